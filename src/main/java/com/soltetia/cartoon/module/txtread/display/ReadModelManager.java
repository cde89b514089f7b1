/*
 * Creates one of five reading widgets for the chosen model and dispatches every reader command to
 * it by instanceof, because the widget classes share no common API here. The constructor and reset
 * both create a widget and then replay stored settings into it. hasChapter decides whether the
 * next showChapter opens a chapter or appends one, keptPageInfos holds pages to remove at that
 * point, and autoPausedByMenu links setMenuHidden with setAutoRead. Battery and time broadcasts
 * update the widget's status bar.
 */
package com.soltetia.cartoon.module.txtread.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.readview.BaseOverlappedUpDownView;
import com.soltetia.cartoon.module.txtread.readview.BaseReadView;
import com.soltetia.cartoon.module.txtread.readview.CurlReadView;
import com.soltetia.cartoon.module.txtread.readview.HorizontalPageCurlView;
import com.soltetia.cartoon.module.txtread.readview.ReadViewListener;
import com.soltetia.cartoon.module.txtread.readview.RollTxtWidget;
import com.soltetia.cartoon.module.txtread.readview.SimulationWidget;
import com.soltetia.cartoon.module.txtread.readview.VerticalPageCurlView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 小说阅读页的翻页模式管理：按阅读模式创建对应的阅读控件，并把阅读页的操作转给它。
 *
 * 阅读模式（与 PageAnimationView 一致）：0 左右覆盖，1 上下平移（滚动），2 仿真，3 上下覆盖，4 无动画。
 */
public class ReadModelManager {

    /**
     * The values must match the widget order in createReadView; anything outside 0 to 4 falls back
     * to the no-animation widget.
     */
    public static final int MODEL_LEFT_RIGHT_COVERAGE = 0;
    public static final int MODEL_UP_DOWN_TRANSLATION = 1;
    public static final int MODEL_SIMULATION = 2;
    public static final int MODEL_UP_DOWN_COVERAGE = 3;
    public static final int MODEL_NO_ANIMATION = 4;

    private final Context context;
    private final ReadViewListener listener;
    /**
     * Fixed for the manager's lifetime, so reset always builds a widget of the same kind.
     */
    private final int readModel;
    private final int readHeight;
    /**
     * Updated from battery broadcasts and replayed into each new widget by applySettings.
     */
    private int batteryLevel;
    private boolean isCharging;

    /**
     * Replaced by reset; every dispatch method reads this field at call time, so they always act
     * on the current widget.
     */
    private View readView;
    // 当前控件是否已经显示过章节（第一章走初始化，之后的章节追加）
    private boolean hasChapter = false;
    // 被重绘章节的旧页面，下一次显示章节前移除
    private ArrayList<PageInfoBean> keptPageInfos;
    // 显示菜单时暂停了自动阅读
    private boolean autoPausedByMenu = false;

    public ReadModelManager(Activity activity, ReadViewListener listener, int readModel, int batteryLevel,
                            int readHeight, boolean isCharging) {
        this.context = activity;
        this.listener = listener;
        this.readModel = readModel;
        this.batteryLevel = batteryLevel;
        this.readHeight = readHeight;
        this.isCharging = isCharging;
        // Must come before applySettings, since every setter dispatches on readView and would do
        // nothing while it is null.
        readView = createReadView();
        applySettings();
    }

    /**
     * context, listener and readHeight are the same for every widget, so only the class changes
     * with readModel.
     */
    private View createReadView() {
        switch (readModel) {
            case MODEL_LEFT_RIGHT_COVERAGE:
                return new HorizontalPageCurlView(context, listener, readHeight);
            case MODEL_UP_DOWN_TRANSLATION:
                return new RollTxtWidget(context, listener, readHeight);
            case MODEL_SIMULATION:
                return new SimulationWidget(context, listener, readHeight);
            case MODEL_UP_DOWN_COVERAGE:
                return new VerticalPageCurlView(context, listener, readHeight);
            case MODEL_NO_ANIMATION:
            // The default also catches unknown model numbers, e.g. 7 gives a CurlReadView.
            default:
                return new CurlReadView(context, listener, readHeight);
        }
    }

    /**
     * 新建的控件按保存的设置初始化：电量、充电、时间、左手模式、主题、简繁、自动阅读速度。
     */
    private void applySettings() {
        // A negative level, e.g. -1, skips the battery call and leaves the widget's default
        // battery display.
        if (batteryLevel >= 0) {
            setBattery(batteryLevel);
        }
        setCharging(isCharging);
        setTime(formatNow());
        setLeftRightModel(ReadSettings.isLeft());
        // Night mode overrides the saved theme with THEME_7, the same choice setTheme makes.
        applyTheme(ReadSettings.isNightMode() ? ThemeUtils.THEME_7 : ReadSettings.getTheme());
        setSimpleStyle(ReadSettings.isSimpleStyle());
        setAutoSpeed(ReadSettings.getAutoSpeed());
    }

    public int getReadModel() {
        return readModel;
    }

    public View getReadView() {
        return readView;
    }

    // ========== 章节 ==========

    /**
     * 显示章节：控件还没有章节时作为第一章打开，否则按 loadState（HttpReadStatus 的序号）加入。
     */
    public void showChapter(int theme, GetTxtReadBean bean, int loadState) {
        // Returns before touching keptPageInfos or hiding the loading state, so a null bean leaves
        // both as they were.
        if (bean == null || readView == null) {
            return;
        }
        // Old pages of a redrawn chapter are removed before the new content goes in, and the field
        // is cleared so they are removed only once.
        if (keptPageInfos != null) {
            removePages(keptPageInfos);
            keptPageInfos = null;
        }
        // The flag is set before the widget call, so every later chapter takes the append branch
        // until reset clears it.
        if (!hasChapter) {
            hasChapter = true;
            // Branches are tried in order and the first matching type wins; the theme argument is
            // used only by the simulation and scroll widgets.
            if (readView instanceof BaseReadView) {
                ((BaseReadView) readView).initChapter((int) bean.getBookSectionId(), bean);
            } else if (readView instanceof BaseOverlappedUpDownView) {
                ((BaseOverlappedUpDownView) readView).initChapter((int) bean.getBookSectionId(), bean);
            } else if (readView instanceof CurlReadView) {
                ((CurlReadView) readView).onFirstPageLoaded(ReadSettings.getDefaultFontSize(), bean);
            } else if (readView instanceof SimulationWidget) {
                ((SimulationWidget) readView).initBook(theme, bean);
            } else if (readView instanceof RollTxtWidget) {
                ((RollTxtWidget) readView).loadInitialBook(theme, bean);
            }
        } else {
            // Appending uses loadState to tell the widget how the chapter arrived; the
            // first-chapter path ignores it.
            if (readView instanceof BaseReadView) {
                ((BaseReadView) readView).onPageLoaded(bean, loadState);
            } else if (readView instanceof BaseOverlappedUpDownView) {
                ((BaseOverlappedUpDownView) readView).onPageLoaded(bean, loadState);
            } else if (readView instanceof CurlReadView) {
                ((CurlReadView) readView).onPageLoaded(bean, loadState);
            } else if (readView instanceof SimulationWidget) {
                ((SimulationWidget) readView).onPageLoaded(bean, loadState);
            } else if (readView instanceof RollTxtWidget) {
                ((RollTxtWidget) readView).onSectionLoaded(bean, loadState);
            }
        }
        // Reached for every non-null bean, so showing a chapter always ends the loading state.
        hideLoading();
    }

    /** 预先排版下一章（不需要付费的章节） */
    public void prepareChapter(GetTxtReadBean bean) {
        if (bean == null || readView == null) {
            return;
        }
        // Unlike showChapter, this checks the concrete horizontal and vertical classes rather than
        // their base classes.
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).showNext(bean);
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).showNext(bean);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).loadNextPage(bean);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).updateBean(bean);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).updateBook(bean);
        }
    }

    /** 预先排版上一章（不需要付费的章节） */
    public void preparePreChapter(GetTxtReadBean bean) {
        if (bean == null || readView == null) {
            return;
        }
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).showPrevious(bean);
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).showPrevious(bean);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).loadPreviousPage(bean);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).loadBean(bean);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setBook(bean);
        }
    }

    /**
     * 记下被重绘章节的旧页面，显示重绘后的章节前移除，避免同一章出现两份。
     */
    public void keepPageInfos(ArrayList<PageInfoBean> pageInfos) {
        // A null or empty list is ignored and any pages already kept stay in place.
        if (pageInfos == null || pageInfos.isEmpty()) {
            return;
        }
        // Stores a copy, so later changes to the caller's list do not change which pages get
        // removed.
        keptPageInfos = new ArrayList<>(pageInfos);
    }

    /**
     * Called only from showChapter, just before the new chapter is shown.
     */
    private void removePages(ArrayList<PageInfoBean> pages) {
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).removePages(pages);
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).removePages(pages);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).removePages(pages);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).removePages(pages);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).removePages(pages);
        }
    }

    /**
     * 换成一个新的同模式控件（跳章、重新加载时），放在原控件的位置上，下一次显示的章节作为第一章打开。
     */
    public void reset() {
        // The old widget is kept only long enough to find where it sits in the layout.
        View oldView = readView;
        readView = createReadView();
        // Clearing these makes the next showChapter open a first chapter on the new widget and
        // forgets pending removals and menu pauses tied to the old one.
        hasChapter = false;
        keptPageInfos = null;
        autoPausedByMenu = false;
        // Runs after readView is replaced, so settings go to the new widget.
        applySettings();
        // If the old widget was never attached to a ViewGroup the new one is not attached either
        // and the caller must place getReadView itself.
        if (oldView != null && oldView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) oldView.getParent();
            // The index is read before removal; the new widget goes back at that index so it keeps
            // the old widget's place among its siblings.
            int index = parent.indexOfChild(oldView);
            ViewGroup.LayoutParams lp = oldView.getLayoutParams();
            parent.removeView(oldView);
            // Reuses the old layout params when present, so the new widget keeps the old size and
            // margins.
            if (lp != null) {
                parent.addView(readView, index, lp);
            } else {
                parent.addView(readView, index);
            }
        }
    }

    // ========== 翻页 ==========

    public void jumpToPage(int position, long sectionId) {
        // position and sectionId are passed through unchanged; only the method name differs per
        // widget.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).jumpToSection(position, sectionId);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).jumpToSection(position, sectionId);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).skipToSection(position, sectionId);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).jumpToSection(position, sectionId);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).jumpToSection(position, sectionId);
        }
    }

    /** 下一页，最后一页时请求下一章 */
    public void turnNextPage() {
        // Each widget type has its own method for advancing, matched branch by branch.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).refreshIfLoaded();
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).refreshIfLoaded();
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).refreshPageStatus();
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).refreshLoadState();
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).scrollToNextPage();
        }
    }

    /** 上一页，第一页时请求上一章 */
    public void turnPrevPage() {
        // Mirrors turnNextPage with the widgets' backward or refresh-when-ready methods.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).refreshWhenReady();
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).refreshWhenReady();
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).refreshIfLoaded();
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).refreshPage();
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).scrollToPreviousPage();
        }
    }

    // ========== 自动阅读 ==========

    public boolean isAutoReading() {
        // Each branch returns the widget's own auto-reading flag.
        if (readView instanceof HorizontalPageCurlView) {
            return ((HorizontalPageCurlView) readView).isAuto();
        } else if (readView instanceof VerticalPageCurlView) {
            return ((VerticalPageCurlView) readView).isAuto();
        } else if (readView instanceof CurlReadView) {
            return ((CurlReadView) readView).isAuto();
        } else if (readView instanceof SimulationWidget) {
            return ((SimulationWidget) readView).isAutoActive();
        } else if (readView instanceof RollTxtWidget) {
            return ((RollTxtWidget) readView).isAutoPlaying();
        }
        // Reached only when readView is none of the five types, e.g. null.
        return false;
    }

    public void setAutoRead(boolean auto) {
        // Cleared first so an explicit choice, on or off, ends any pending resume left by the
        // menu.
        autoPausedByMenu = false;
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).setAuto(auto);
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).setAuto(auto);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setAuto(auto);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setAuto(auto);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setAuto(auto);
        }
    }

    public void setAutoSpeed(int speed) {
        // The speed value goes to the widget unchanged, with no range check here.
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).setSpeed(speed);
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).setSpeed(speed);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setSpeed(speed);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setSpeed(speed);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setSpeed(speed);
        }
    }

    /** 暂停自动阅读（离开页面时） */
    public void onPause() {
        // Nothing is paused when auto-reading is off; unlike setMenuHidden, this does not set
        // autoPausedByMenu, so hiding the menu later will not resume.
        if (!isAutoReading()) {
            return;
        }
        pauseAuto();
    }

    /**
     * Pauses the widget without touching autoPausedByMenu, so callers decide whether a resume is
     * owed.
     */
    private void pauseAuto() {
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).stopAutoFlip();
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).stopAutoFlip();
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).pauseAuto();
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).onAutoPause();
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).pauseAutoScroll();
        }
    }

    /**
     * 菜单显示时暂停自动阅读，菜单隐藏后继续。
     */
    public void setMenuHidden(boolean hidden) {
        // Menu shown while auto-reading: pause and remember it. Menu shown while idle: the flag
        // stays false, so hiding the menu starts nothing.
        if (!hidden) {
            if (isAutoReading()) {
                pauseAuto();
                autoPausedByMenu = true;
            }
        } else if (autoPausedByMenu) {
            // Resumes through setAutoRead, which also clears the flag, so one hide resumes once.
            setAutoRead(true);
        }
    }

    /**
     * 付费框关闭且没有购买：等待中的章节不会来了，结束加载状态。
     */
    public void onPayDismiss() {
        hideLoading();
    }

    // ========== 加载状态 ==========

    public void showLoading() {
        // Each widget names its loading indicator differently; the branches pair with hideLoading
        // below.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).startDegreesAnimation();
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).startDegreesAnimation();
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).startProgressAnimation();
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).startLoadingAnimation();
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).showProgress();
        }
    }

    public void hideLoading() {
        // Also called at the end of showChapter and by onPayDismiss.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).stopDegreesAnimation();
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).stopDegreesAnimation();
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).stopProgressAnimation();
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).stopLoadingAnimation();
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).hideProgress();
        }
    }

    // ========== 显示设置 ==========

    /**
     * 文字大小变化后重新排版当前章和预读的章节。
     */
    public void setTextSize(int textSize, HashMap<Long, GetTxtReadBean> preReadBeans) {
        // preReadBeans lets the widget lay out already loaded neighbour chapters again at the new
        // size as well as the current one.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).reloadFontSize(textSize, preReadBeans);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).reloadFontSize(textSize, preReadBeans);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).updateFontSize(textSize, preReadBeans);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).reloadPages(textSize, preReadBeans);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).reloadWithFontSize(textSize, preReadBeans);
        }
    }

    /**
     * 夜间模式使用夜间主题（7），否则使用所选主题。
     */
    public void setTheme(Activity activity, boolean isNight, int theme) {
        applyTheme(isNight ? ThemeUtils.THEME_7 : theme);
    }

    private void applyTheme(int theme) {
        // The same colour is used for both text colour arguments.
        int textColor = ContextCompat.getColor(context, ThemeUtils.getTextColorRes(theme));
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).setTextColors(textColor, textColor);
            ((BaseReadView) readView).setTheme(theme);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).setTextColors(textColor, textColor);
            ((BaseOverlappedUpDownView) readView).setTheme(theme);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setColors(textColor, textColor);
            ((CurlReadView) readView).setTheme(theme);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setTextColors(textColor, textColor);
            ((SimulationWidget) readView).setTheme(theme);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setColors(textColor, textColor);
            // The scroll widget gets its background from ThemeUtils instead of a setTheme call on
            // the widget.
            ThemeUtils.setThemeBackground(theme, readView);
        }
    }

    public void setSimpleStyle(boolean isSimple) {
        // Applied from saved settings in applySettings for every new widget.
        if (readView instanceof HorizontalPageCurlView) {
            ((HorizontalPageCurlView) readView).setTextSimpleStyle(isSimple);
        } else if (readView instanceof VerticalPageCurlView) {
            ((VerticalPageCurlView) readView).setTextSimpleStyle(isSimple);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setTextSimpleStyle(isSimple);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setTextSimpleStyle(isSimple);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setTextSimpleStyle(isSimple);
        }
    }

    /** 左手模式：点左边翻下一页 */
    public void setLeftRightModel(boolean isLeft) {
        // The scroll widget has no branch here, so the setting leaves it unchanged.
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).setLeftModel(isLeft);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).setLeftModel(isLeft);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setLeftModel(isLeft);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setLeftModel(isLeft);
        }
    }

    // ========== 电量与时间 ==========

    /**
     * 电量变化更新电量和充电图标，每分钟的时间广播更新时间。
     */
    public void handleBroadcast(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Only battery-changed and time-tick intents are handled; any other action is ignored.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // The raw level extra is kept as sent, with 0 if it is missing, and stored so a widget
            // made later by reset shows the same value.
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so the lightning icon stays on while plugged in
            // at full charge; a missing status (-1) counts as not charging.
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
            setBattery(batteryLevel);
            setCharging(isCharging);
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // Time-tick arrives once a minute, matching the minute-precision format.
            setTime(formatNow());
        }
    }

    private void setBattery(int level) {
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).setBattery(level);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).setBattery(level);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setBattery(level);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setBattery(level);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setBattery(level);
        }
    }

    private void setCharging(boolean charging) {
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).setShowLightning(charging);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).setShowLightning(charging);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setShowLightning(charging);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setShowLightning(charging);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setShowLightning(charging);
        }
    }

    private void setTime(String time) {
        if (readView instanceof BaseReadView) {
            ((BaseReadView) readView).setTime(time);
        } else if (readView instanceof BaseOverlappedUpDownView) {
            ((BaseOverlappedUpDownView) readView).setTime(time);
        } else if (readView instanceof CurlReadView) {
            ((CurlReadView) readView).setTime(time);
        } else if (readView instanceof SimulationWidget) {
            ((SimulationWidget) readView).setTime(time);
        } else if (readView instanceof RollTxtWidget) {
            ((RollTxtWidget) readView).setTime(time);
        }
    }

    /**
     * A new formatter per call; e.g. 9:05 pm is shown as 21:05 because HH is the 24-hour field.
     */
    private static String formatNow() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
