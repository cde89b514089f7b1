/*
 * Shows a novel one section at a time and keeps the reading position, menus and settings in step
 * with it. A section is fetched through MangaApi, and the load callback first looks in
 * SectionCache (memory) and then LocalTxtCache (disk). It then checks whether the section must be
 * paid for and hands the bean to a ReadPageController, which paginates it and draws into
 * readContainer. The controller reports page turns, taps and section-boundary events back through
 * PageListener, which updates the title and seek bar and loads the neighbouring section; after a
 * forward load the next section is prefetched into prefetchedBeans. The flags loading and
 * preloading let one foreground request and one prefetch run at a time, and settings changed
 * elsewhere are picked up in onResume by rebuilding the controller. History is written on pause,
 * on layout changes and before rebuilds, and leaving may offer to add the book to the collection.
 */
package com.soltetia.cartoon.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.TxtReadhistoryInfoBean;
import com.soltetia.cartoon.common.dialog.ConfirmDialog;
import com.soltetia.cartoon.common.dialog.LoadingDialog;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.common.read.ReadAnimUtil;
import com.soltetia.cartoon.common.read.ReadLayoutUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.ReadRecordUtils;
import com.soltetia.cartoon.common.utils.LogUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.NetworkUtils;
import com.soltetia.cartoon.common.view.BeginLoadView;
import com.soltetia.cartoon.common.view.TxtReadLoadView;
import com.soltetia.cartoon.common.view.VitualKeyRelativeLayout;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.HistorySaver;
import com.soltetia.cartoon.module.save.LocalTxtCache;
import com.soltetia.cartoon.module.save.CollectSaver;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.TxtPayManager;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ThemeUtils;
import com.soltetia.cartoon.module.txtread.core.ReadPageController;
import com.soltetia.cartoon.module.txtread.core.ReadPrefs;
import com.soltetia.cartoon.module.txtread.core.SectionCache;
import com.soltetia.cartoon.module.txtread.dialog.ChapterListDialog;
import com.soltetia.cartoon.module.txtread.readview.AutoReadView;
import com.soltetia.cartoon.module.txtread.readview.HttpReadStatus;
import com.soltetia.cartoon.module.txtread.readview.ReadListener;
import com.soltetia.cartoon.module.txtread.readview.SettingView;
import com.soltetia.cartoon.module.txtread.readview.ReadTipController;
import com.soltetia.cartoon.module.txtread.utils.ReadSettingUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * TXT读小说页面
 */
public class TxtReadActivity extends BaseActivity {

    private static final int REQUEST_CODE_READ = 1;
    /**
     * Full-screen first-load view; its onLoad callback (set in startBeginLoad) starts the request,
     * and it is stopped in onFailure and onOver.
     */
    private BeginLoadView beginLoadView;
    /**
     * Overlay for loading and error messages, and for the first-section and last-section tips.
     */
    private TxtReadLoadView loadView;

    /**
     * Its visibility serves as the "menu is open" flag, checked by toggleMenu, hideBars, showMenu
     * and onBackPressed.
     */
    private LinearLayout titleLayout;
    /** 字体大小 */
    private int textSize = 0;

    /** 当前页信息 */
    private PageInfoBean currentPage;

    /** 当前章节内容 */
    private GetTxtReadBean currentBean;

    /**
     * Reports navigation-bar height changes through OnLayoutKeyChange, and also receives the theme
     * background from applyReadMode.
     */
    private VitualKeyRelativeLayout rootLayout; // 根布局
    private RelativeLayout rootTitleLayout; // 根布局标题
    /**
     * Holds only the current controller's view; rebuildReader clears it before adding the new one.
     */
    private FrameLayout readContainer;
    private ImageView backButton;
    /**
     * progressText shows "-current/total" using one-based page numbers, and updateProgressMargins
     * keeps titleText clear of it.
     */
    private TextView titleText, progressText;
    /**
     * Zero-based page index within the current section, so max is total pages minus one; a
     * one-page section is shown with both max and progress set to 1.
     */
    private SeekBar progressSeekBar;
    private ImageView moreButton, downloadButton;
    private LinearLayout titleRightLayout;
    /**
     * Drop-down under the "more" button; it is toggled by iv_more, hidden by hideBars and closed
     * after opening the detail page.
     */
    private LinearLayout moreLayout;
    private TextView bookDetailText, reportText;
    private RelativeLayout progressLayout;
    private ImageView prevProgressButton, nextProgressButton;
    private LinearLayout bottomLayout;
    private TextView sectionText, readModelText, settingText, commentText;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Replaced by a new instance each time rebuildReader runs, so theme, content and text size
     * must be pushed to it again after every rebuild (see reloadWithMode).
     */
    private  ReadPageController readController;

    /**
     * Registered in initView for battery, time-tick and power events and unregistered in
     * onDestroy.
     */
    private StatusReceiver batteryReceiver = new StatusReceiver();
    private IntentFilter intentFilter = new IntentFilter();
    /**
     * -1 means no book is known yet; a loaded result with a positive book id overwrites it.
     */
    private int bookId = -1;
    /**
     * Section to load next, and the section the comment, seek and volume-key actions target; it
     * follows the displayed page through onPageChanged, and initView replaces the initial 1 with
     * the intent extra (default -1).
     */
    private long bookSectionId = 1;
    /**
     * Lets onResume skip the settings comparison on the first call, because initView has just
     * applied the same settings.
     */
    private boolean firstResume = true;
    /**
     * Last "level" extra seen from ACTION_BATTERY_CHANGED; it stays -1 until the first such
     * broadcast and is passed to every controller that rebuildReader creates.
     */
    private int batteryLevel = -1;
    private com.soltetia.cartoon.module.txtread.readview.SettingView settingView;
    private com.soltetia.cartoon.module.txtread.readview.AutoReadView autoReadView;

    /**
     * autoMode is only forwarded to the settings screen as the "iaAuto" extra.
     */
    public void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }

    /**
     * A null context is ignored; the "bookId" and "bookSectionId" extra keys must match the ones
     * read in initView.
     */
    public static void start(Context context, int bookId, long bookSectionId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TxtReadActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookSectionId", bookSectionId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_read;
    }

    @Override
    protected boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new com.gyf.immersionbar.a.b_2().a(this);
        ReadLayoutUtils.initWindow(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initView() {
        //获取下载开关，默认关闭
        if (ManhuarenApplication.getInstance().configBean!= null){
            // configBean and its global config may be null, and download then stays disabled; only
            // a getNovelDownloadShow() value of 1 enables it.
            if (ManhuarenApplication.getInstance().configBean.getGlobalConfig()!=null){
                downloadEnabled = ManhuarenApplication.getInstance().configBean.getGlobalConfig().getNovelDownloadShow()==1;
            }
        }
        //获取屏幕底部虚拟菜单的高度
        int bottomMenuHeight = ScreenUtils.getNavigationBarHeight(this);
        beginLoadView = (BeginLoadView) findViewById(R.id.begin_load_view);
        loadView = (TxtReadLoadView) findViewById(R.id.load_view);
        rootTitleLayout = (RelativeLayout)findViewById(R.id.rl_root_title);
        rootLayout = (VitualKeyRelativeLayout) findViewById(R.id.rl_book_read_root);
        readContainer = (FrameLayout) findViewById(R.id.fl_read_widget);

        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleRightLayout = (LinearLayout) findViewById(R.id.ll_title_right);
        downloadButton = (ImageView) findViewById(R.id.iv_download);
        // INVISIBLE rather than GONE keeps the button's space in the title row, so the other title
        // icons keep their position either way.
        downloadButton.setVisibility(downloadEnabled?View.VISIBLE:View.INVISIBLE);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        moreLayout = (LinearLayout) findViewById(R.id.ll_title_more);
        bookDetailText = (TextView) findViewById(R.id.tv_book_detail);
        reportText = (TextView) findViewById(R.id.tv_report);
        progressText = (TextView) findViewById(R.id.tv_read_progress);
        progressLayout = (RelativeLayout) findViewById(R.id.rl_read_progress);
        prevProgressButton = (ImageView) findViewById(R.id.iv_read_progress_left);
        progressSeekBar = (SeekBar) findViewById(R.id.read_seek_bar);
        nextProgressButton = (ImageView) findViewById(R.id.iv_read_progress_right);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        // Bottom padding equal to the navigation-bar height keeps the bar above the virtual keys;
        // autoReadView and the read tip get the same padding.
        bottomLayout.setPadding(0,0,0,bottomMenuHeight);
        sectionText = (TextView) findViewById(R.id.tv_section);
        readModelText = (TextView) findViewById(R.id.tv_read_model);
        settingText = (TextView) findViewById(R.id.tv_setting);
        commentText = (TextView) findViewById(R.id.tv_comment);
        settingView = (com.soltetia.cartoon.module.txtread.readview.SettingView) findViewById(R.id.setting_view);
        // Both panels start GONE, because showSettingView and showAutoReadView only act when the
        // view is GONE.
        settingView.setVisibility(View.GONE);
        autoReadView = (com.soltetia.cartoon.module.txtread.readview.AutoReadView) findViewById(R.id.auto_read_view);
        autoReadView.setPadding(0, 0, 0, bottomMenuHeight);
        autoReadView.setVisibility(View.GONE);
        // 注册电量接收器
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns its current intent;
        // rebuildReader reads the charging status from this snapshot, which is assigned only here.
        batteryStatusIntent = registerReceiver(batteryReceiver, intentFilter);

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to -1 when they are missing.
            bookId = intent.getIntExtra("bookId", -1);
            bookSectionId = intent.getLongExtra("bookSectionId", -1);
        }

        // Page mode 0 is flip mode and 1 is the other mode (onVerticalModeClick passes 1,
        // onHorizontalModeClick passes 0). The controller must exist before loadReadPrefs, whose
        // applyReadMode pushes the theme into it.
        rebuildReader(ReadSettingUtils.isFlipPageMode() ? 0 : 1);

        loadReadPrefs();
        // Snapshot of the full-screen and hide-virtual-key settings, which onResume compares
        // against to decide whether to rebuild.
        isFullScreen = ReadSettingUtils.isFullScreen();
        isVirtualKeyHidden = ReadSettingUtils.isHideVirtualKey();
        // The actual first fetch starts from BeginLoadView's onLoad callback, using the
        // bookSectionId read from the intent above.
        startBeginLoad();
        refreshStatusBar();

        RelativeLayout rootReadTip = (RelativeLayout) findViewById(R.id.v_read_tip);
        rootReadTip.setPadding(0,0,0,bottomMenuHeight);
        // Created last; onResume and the setting callbacks null-check it.
        tipController = new ReadTipController(this, rootReadTip);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brightness is reapplied on every resume, including the first.
        ReadPrefs.applyBrightness(this, ReadPrefs.getBrightness());

        if (tipController != null) {
            // The tip is offered only in flip mode, and only if the user has not closed it; in the
            // other mode it is hidden.
            if (ReadSettingUtils.isFlipPageMode()) {
                tipController.showTip(!ReadPrefs.isTipClosed());
            } else {
                tipController.setTipVisible(false);
            }
        }
        //设置打开阅读页时状态栏高度及位置
        int statusBarHeight = ScreenUtils.getStatusBarHeight((Context) this);
        // The status-bar padding is applied on every resume, before the first-resume early return.
        loadView.setPadding(0,statusBarHeight,0,0);
        rootTitleLayout.setPadding(0,statusBarHeight,0,0);
        if (firstResume) { // 首次进入不刷新
            firstResume = false;
            return;
        }
        // 检查阅读设置是否变更
        boolean newIsFullScreen = ReadSettingUtils.isFullScreen();
        boolean newIsVirtualKeyHidden = ReadSettingUtils.isHideVirtualKey();
        int newDirection = ReadSettingUtils.isFlipPageMode() ? 0 : 1;
        boolean needChange = false;
        // A page-mode change is ignored while auto-read is running, so auto-read keeps the mode it
        // chose; otherwise a change in the full-screen or virtual-key setting also forces a
        // rebuild.
        if (readController != null && readController.getPageMode()!=newDirection && !readController.isAutoRead()) {
            needChange = true;
        }else if (this.isFullScreen != newIsFullScreen || this.isVirtualKeyHidden != newIsVirtualKeyHidden){
            needChange = true;
        }

        if (needChange) {
            this.isFullScreen = newIsFullScreen;
            this.isVirtualKeyHidden = newIsVirtualKeyHidden;

            // Same rebuild order as reloadWithMode: new controller, theme, content, then text
            // size. If no section has loaded yet, loading restarts from the begin view instead.
            rebuildReader(newDirection);
            refreshReadMode(readMode);
            if (currentBean != null) {
                showBean(currentBean);
                // A textSize of 0 means no size has been read from ReadPrefs yet.
                if (textSize == 0) {
                    textSize = ReadPrefs.getTextSize();
                }
                if (readController != null) {
                    readController.setTextSize(textSize, prefetchedBeans);
                }
            } else {
                startBeginLoad();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys turn pages only when that reading setting is on; otherwise they fall through
        // to the default handling.
        if (ReadSettingUtils.isVolumeKeyPaging()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

                if (progressSeekBar == null) {
                    return true;
                }
                // Volume-down moves forward one page inside the section. At the last page, or when
                // max is 1 or less, the controller's nextPage is used instead. Example: max 9 and
                // progress 4 jumps to index 5, while max 9 and progress 9 calls nextPage.
                // Returning true consumes the key.
                if (progressSeekBar.getMax() > progressSeekBar.getProgress() && progressSeekBar.getMax() > 1) {
                    progressSeekBar.setProgress(progressSeekBar.getProgress() + 1);
                    // jumpToPage takes the zero-based index held by the seek bar, plus the section
                    // it belongs to.
                    readController.jumpToPage(progressSeekBar.getProgress(),bookSectionId);
                } else {
                    if (readController != null) {
                        readController.nextPage();
                    }
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

                if (progressSeekBar == null) {
                    return true;
                }
                // Mirror of volume-down: it steps back while the index is above 0, and otherwise
                // prevPage moves across the section boundary.
                if (progressSeekBar.getProgress() > 0 && progressSeekBar.getMax() > 1) {
                    progressSeekBar.setProgress(progressSeekBar.getProgress() - 1);
                    readController.jumpToPage(progressSeekBar.getProgress(),bookSectionId);
                } else {
                    if (readController != null) {
                        readController.prevPage();
                    }
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back first closes whatever is open (setting panel, auto-read panel, menu) or stops
        // auto-read; the reader is left only when none of these applies.
        if ((settingView != null && settingView.getVisibility() == View.VISIBLE)
                || (autoReadView != null && autoReadView.getVisibility() == View.VISIBLE)
                || (titleLayout != null && titleLayout.getVisibility() == View.VISIBLE)
                || (readController != null && readController.isAutoRead())) {
            hideAutoReadView();
            hideSettingView();
            // false keeps the status bar as it is while the bars are hidden.
            hideBars(false);
            if (readController != null && readController.isAutoRead()) {
                exitAutoRead();
            }
            return;
        }
        // exitReader may show the collect prompt instead of finishing at once.
        exitReader();
    }

    /**
     * Measures the progress label's text width, gives titleText a right margin of that width plus
     * space_5, and pulls progressText left by the same negative margin so the label sits in the
     * reserved gap. Example: a 40px label and a 10px space_5 give the title a 50px right margin
     * and the label a -50px left margin.
     */
    private void updateProgressMargins() {
        if (progressText != null && titleText != null) {
            String preTxt = StringUtils.toStringSafe(progressText.getText());
            Rect rect = new Rect();
            progressText.getPaint().getTextBounds(preTxt, 0, preTxt.length(), rect);
            Resources resources = ManhuarenApplication.getInstance().getResources();
            int left = rect.width() + (int)resources.getDimension(R.dimen.space_5);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            lp.setMargins(0, 0, left, 0);
            titleText.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) progressText.getLayoutParams();
            lp.setMargins(-left, 0, 0, 0);
            progressText.setLayoutParams(lp);
        }
    }

    @Override
    protected void bindListeners() {
        // title bar
        downloadButton.setOnClickListener(createClickListener());
        moreButton.setOnClickListener(createClickListener());
        reportText.setOnClickListener(createClickListener());
        bookDetailText.setOnClickListener(createClickListener());
        backButton.setOnClickListener(createClickListener());
        // progress bar
        prevProgressButton.setOnClickListener(createClickListener());
        nextProgressButton.setOnClickListener(createClickListener());
        sectionText.setOnClickListener(createClickListener());
        // bottom bar
        readModelText.setOnClickListener(createClickListener());
        settingText.setOnClickListener(createClickListener());
        commentText.setOnClickListener(createClickListener());

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Page index chosen during the current drag; -1 (reset when each touch starts) means
            // no change arrived yet, and the release then does not jump.
            private int progress = -1;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.debug("progress=" + progress);
                // The label is one-based: progress 0 with max 9 shows "-1/10".
                if (progressSeekBar != null && progressSeekBar.getMax()>=progress) {
                    progressText.setText("-" + (progress + 1) + "/" + (progressSeekBar.getMax() + 1));
                    this.progress = progress;
                    updateProgressMargins();
                }
                if (progressSeekBar != null && progressSeekBar.getMax()==1){
                    this.progress = 0 ;
                    progressSeekBar.setProgress(1);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progress = -1;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The jump uses the current bookSectionId, which onPageChanged keeps equal to the
                // displayed section.
                if (this.progress != -1 && readController != null) {
                    // 跳转页面
                    readController.jumpToPage(this.progress, bookSectionId);
                }
            }
        });

        settingView.setCallback(new SettingView.Callback() {

            @Override
            public void onReadModeSelected(int readMode) {
                // 点击阅读模式
                ReadPrefs.setNightMode(false);
                applyReadMode(false, readMode);
                refreshStatusBar();
            }

            @Override
            public void onTextSizeDecrease() {
                decreaseTextSize();
            }

            @Override
            public void onTextSizeIncrease() {
                increaseTextSize();
            }

            @Override
            public void onScreenOnChanged(boolean turnOn) {
                // Keeping the screen on also disables the reading tip, and turning it off enables
                // the tip again.
                if (readController != null) {
                    readController.setScreenOn(turnOn);
                }
                if (tipController != null) {
                    tipController.setTipEnabled(!turnOn);
                }
            }

            @Override
            public void onAutoReadClick() {
                // 开始自动阅读
                hideSettingView();
                // Only the controller is switched to auto-read here; the setting panel has already
                // been hidden.
                if (readController != null) {
                    readController.setAutoRead(true);
                }
            }

            @Override
            public void onMoreSettingClick() {
                // 点击更多设置
                hideSettingView();
                Intent intentSetting = new Intent(TxtReadActivity.this, SettingTxtReadActivity.class);
                // The extras carry autoMode under the key "iaAuto", plus the book id.
                intentSetting.putExtra("iaAuto", autoMode);
                intentSetting.putExtra("bookId", bookId);
                startActivity(intentSetting);
            }

            @Override
            public void onOptionChanged(boolean turnOn) {
                if (readController != null) {
                    readController.setOption(turnOn);
                }
            }

        });

        // 设置自动阅读回调
        autoReadView.setCallback(new AutoReadView.Callback() {
            @Override
            public void onSpeedChanged(int speed) {
                // 设置滚动速度
                if (readController != null) {
                    readController.setAutoSpeed(speed);
                }
            }

            @Override
            public void onVerticalModeClick() {
                // Does nothing if the controller is already in the requested mode; otherwise
                // switchPageDirection rebuilds in that mode and resumes auto-read.
                if (readController != null && readController.getPageMode() == 1) {
                    return;
                }
                switchPageDirection(1);
            }

            @Override
            public void onHorizontalModeClick() {
                if (readController != null && readController.getPageMode() == 0) {
                    return;
                }
                switchPageDirection(0);
            }

            @Override
            public void onExitClick() {
                // 退出
                exitAutoRead();
            }
        });
        //监听布局高度变化
        rootLayout.setOnLayoutKeyChange(new VitualKeyRelativeLayout.OnLayoutKeyChangeListener() {
            @Override
            public void onKeyHeightChanged(int keyHeight) {
                // The new height replaces the cached value that getScreenHeight passes to the next
                // controller; history is written from currentPage before the controller is
                // replaced.
                virtualKeyHeight = keyHeight;
                saveHistory();
                int newDirection = ReadSettingUtils.isFlipPageMode() ? 0 : 1;
                reloadWithMode(newDirection);
            }
        });
    }

    /**
     * Rebuilds the controller in the given mode and reapplies the theme; when a section is loaded
     * it shows it again and reapplies the remembered text size together with the prefetched
     * sections.
     */
    private void reloadWithMode(int newDirection){
        rebuildReader(newDirection);
        refreshReadMode(readMode);
        if (currentBean != null) {
            showBean(currentBean);

            if (textSize == 0) {
                textSize = ReadPrefs.getTextSize();
            }
            if (readController != null) {
                readController.setTextSize(textSize,prefetchedBeans);
            }
        }
    }

    //获得屏幕高度
    private int virtualKeyHeight = 0;
    /**
     * Returns the last height reported by rootLayout. While no height is known (0), it falls back
     * to the application's screen height and caches it. Example: 0 becomes the screen height,
     * while a reported 1920 is returned unchanged.
     */
    private int getScreenHeight(){
        if (virtualKeyHeight == 0){
            virtualKeyHeight = ManhuarenApplication.getScreenHeight();
        }
        return virtualKeyHeight;
    }

    /**
     * Stops auto-read, hides its panel and saves history. Because the auto-read panel can switch
     * page direction without changing the setting, the controller is rebuilt only if its mode
     * differs from the configured one. The current section is then shown again.
     */
    private void exitAutoRead() {
        if (readController != null) {
            readController.setAutoRead(false);
        }
        hideAutoReadView();
        saveHistory();
        int newDirection = ReadSettingUtils.isFlipPageMode() ? 0 : 1;
        if (readController != null) {
            if (readController.getPageMode() != newDirection) {
                rebuildReader(newDirection);
                refreshReadMode(readMode);
            }
        }
        if (currentBean != null) {
            // 重新显示小说
            showBean(currentBean);
        }
        ToastUtils.show("\u9000\u51fa\u81ea\u52a8\u9605\u8bfb");
    }

    /**
     * Changes page direction while auto-read is running: auto-read stops, history is saved and the
     * controller is rebuilt in the requested mode. Auto-read restarts only if a section is loaded
     * to show. The reading setting is not changed, so exitAutoRead later goes back to the
     * configured mode.
     */
    private void switchPageDirection(int mode){
        if (readController != null) {
            readController.setAutoRead(false);
        }
        saveHistory();
        rebuildReader(mode);
        refreshReadMode(readMode);
        if (currentBean != null) {
            showBean(currentBean);
            if (readController != null) {
                readController.setAutoRead(true);
            }
        }
        hideAutoReadView();
    }

    /**
     * Returns a new listener on each call, and it dispatches on the clicked view's id.
     */
    private View.OnClickListener createClickListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_back) {
                    exitReader();

                } else if (id == R.id.iv_read_progress_left) {// 上一章

                    if (currentPage == null) {
                        return;
                    }
                    // A previous id of -1 marks the first section and a next id of -2 marks the
                    // last (see onPreSection and onNextSection); the tip is shown instead of
                    // loading.
                    if (currentPage.getPreviousId() == -1) {
                        if (loadView != null) {
                            loadView.showFirstSectionTip();
                        }
                        return;
                    }

                    bookSectionId = currentPage.getPreviousId();
                    // Reloads with a position reset, and shows the loading dialog if the section
                    // is in neither cache.
                    reloadCurrentSection();

                } else if (id == R.id.iv_read_progress_right) {// 下一章

                    if (currentPage == null) {
                        return;
                    }
                    if (currentPage.getNextId() == -2) {
                        if (loadView != null) {
                            loadView.showLastSectionTip();
                        }
                        return;
                    }

                    bookSectionId = currentPage.getNextId();
                    reloadCurrentSection();

                } else if (id == R.id.iv_download) {
                    if (currentPage != null) {
                        // Requires a displayed page, because the book name comes from currentPage.
                        TxtOfflineActivity.start(TxtReadActivity.this, false, bookId, currentPage.getBookName());
                    }
                } else if (id == R.id.iv_more) {
                    // 点击更多
                    if (moreLayout == null) {
                        return;
                    }
                    if (moreLayout.getVisibility() == View.VISIBLE) {
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                } else if (id == R.id.tv_book_detail) {
                    // 跳转去详情页
                    if (bookId == -1) {
                        return;
                    }
                    TxtDetailActivity.start(TxtReadActivity.this, bookId);
                    moreLayout.setVisibility(View.GONE);
                } else if (id == R.id.tv_report) {
                    // 举报
                    if (currentBean == null) {
                        return;
                    }
                    // The report uses the ids and names of the loaded bean, not those of the
                    // displayed page.
                    ReportHelper.showReport(TxtReadActivity.this, 1, bookId, currentBean.getBookSectionId(),
                            currentBean.getBookName(), currentBean.getBookSectionName());
                } else if (id == R.id.tv_section) {
                    // 弹窗点击目录
                    showChapterList();
                } else if (id == R.id.tv_read_model) {
                    // 设置阅读模式（日/夜）
                    boolean isNightMode = ReadPrefs.isNightMode();
                    // Flips the stored night flag and saves it, reapplies it with the current
                    // colour mode, then refreshes the status bar and reapplies brightness.
                    isNightMode = !isNightMode;
                    // 保存设置
                    ReadPrefs.setNightMode(isNightMode);
                    applyReadMode(isNightMode, readMode);
                    refreshStatusBar();
                    ReadPrefs.applyBrightness(TxtReadActivity.this, ReadPrefs.getBrightness());
                } else if (id == R.id.tv_setting) {
                    // 点击设置
                    hideMenu();
                    showSettingView();

                } else if (id == R.id.tv_comment) {
                    // 跳转小说评论
                    if (bookId != -1 && bookSectionId != -1) {
                        Intent intentComment = new Intent(TxtReadActivity.this, CommentTxtActivity.class);
                        intentComment.putExtra("bookId", bookId);
                        intentComment.putExtra("bookSectionId", bookSectionId);
                        startActivity(intentComment);
                    } else {
                        showToastRes(R.string.str_section_comment);
                    }

                }
            }
        };
        return listener;
    }

    /**
     * Created at the end of initView; it shows or hides the reading tip depending on page mode and
     * the screen-on option.
     */
    private ReadTipController tipController;

    /**
     * Created on first use and reused afterwards, so its selection listener is attached only once.
     */
    private ChapterListDialog chapterDialog;

    private void showChapterList() {
        if (chapterDialog == null) {
            chapterDialog = new ChapterListDialog(this);
            chapterDialog.setOnChapterSelectedListener(new ChapterListDialog.OnChapterSelectedListener() {

                @Override
                public void onChapterSelected(TxtBookWordBean wordInfo) {
                    if(wordInfo == null){
                        return;
                    }
                    // Picking the section already on screen does nothing; any other pick restarts
                    // the full begin-load for that section, with a position reset.
                    if(currentPage!=null && currentPage.getBookSectionId()==wordInfo.getSectionId()){
                        return;
                    }
                    bookSectionId = wordInfo.getSectionId();
                    startBeginLoad();
                }
            });
        }
        // The list opens only after a page has been displayed, because the book and section ids
        // come from currentPage.
        if (currentPage != null) {
            chapterDialog.showChapters(currentPage.getBookId(), currentPage.getBookSectionId(), currentPage.getBookName());
        }
    }

    /**
     * Colour-mode index, default 1; applyReadMode ignores values of 0 or below.
     */
    private int readMode = 1;

    /**
     * Stores and saves the colour mode, passes it to the controller and sets the background. Night
     * mode uses theme 5 no matter which mode is chosen, but readMode is still kept. Example: mode
     * 3 by day gives theme 3, mode 3 at night gives theme 5, and going back to day restores 3. The
     * button then offers the opposite of the current day/night state.
     */
    private void applyReadMode(boolean isNightMode, int mode) {
        if (mode <= 0) {
            return;
        }
        // 保存至最新模式
        readMode = mode;
        // 保存设置
        ReadPrefs.saveReadMode(readMode);
        if (readController != null) {
            // 设置阅读模式
            readController.setReadTheme(this, isNightMode, readMode);
        }
        // 设置阅读主题
        int theme = 5;
        if (!isNightMode) {
            theme = readMode;
        }
        // 设置背景、字体颜色
        ThemeUtils.setThemeBackground(theme, rootLayout);
        // 设置显示目前处于夜间模式（点击后换成日间模式）
        readModelText.setText(isNightMode ? getString(R.string.str_txt_read_daytime) : getString(R.string.str_txt_read_night));
        int iconResId = isNightMode ? R.mipmap.icon_txt_read_daytime : R.mipmap.icon_txt_read_night;
        Drawable drawableLeft = ContextCompat.getDrawable(this, iconResId);
        // setCompoundDrawables does not size the drawable, so its bounds are set explicitly to its
        // minimum size; it is placed in the top slot.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        readModelText.setCompoundDrawables(null, drawableLeft, null, null);
    }

    /**
     * Passes only the stored night flag and the given mode to the current controller, without
     * saving or changing the background; used after rebuilds.
     */
    private void refreshReadMode(int mode) {
        // 如果当前处于夜间模式
        boolean isNightMode = ReadPrefs.isNightMode();
        if (readController != null) {

            readController.setReadTheme(this, isNightMode, mode);
        }
    }

    /**
     * Restores the colour mode, night flag and text size saved in ReadPrefs; applyReadMode also
     * saves the mode back.
     */
    private void loadReadPrefs() {
        // 读取保存的设置
        readMode = ReadPrefs.getReadMode();
        // 设置日、夜模式
        applyReadMode(ReadPrefs.isNightMode(), readMode);
        // 设置文字大小
        textSize = ReadPrefs.getTextSize();
    }

    /**
     * Sticky battery intent captured at registration in initView.
     */
    private Intent batteryStatusIntent;
    private boolean autoMode = false;

    /**
     * 是否全屏 true表示 设置中是全屏，false表示 设置中不是全屏
     */
    private boolean isFullScreen = true;
    /**
     * 是否隐藏底部虚拟键
     */
    private boolean isVirtualKeyHidden = false;

    /**
     * 重建阅读器
     */
    private void rebuildReader(int type) {
        // The device counts as charging when the status is CHARGING or FULL; without the sticky
        // intent it counts as not charging.
        boolean isCharging = false;
        if (batteryStatusIntent != null) {
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
        }

        // Each controller gets a new PageListener, the mode, the last battery level, the cached
        // screen height and the charging state, and its view replaces the container's contents.
        readController = new ReadPageController(this, new PageListener(), type, batteryLevel, getScreenHeight(), isCharging);
        readContainer.removeAllViews();
        readContainer.addView(readController.getView());
    }

    /**
     * 显示小说
     */
    private void showBean(GetTxtReadBean bean) {
        // NOTHING is the state for plain redisplay, with no section-loading transition.
        showBeanWithState(bean, HttpReadStatus.NOTHING.ordinal());
    }


    /**
     * 按加载状态显示小说
     */
    private void showBeanWithState(GetTxtReadBean bean, int state) {
        // A null bean, or a missing controller, makes this a no-op.
        if (bean == null) {
            return;
        }
        if (readController != null) {
            readController.showContent(readMode, bean, state);
        }
    }

    /**
     * 切换菜单显示
     */
    private synchronized void toggleMenu() {
        // Closes only the first open item in this order: menu, setting panel, auto-read panel. The
        // menu opens only when all of them are closed.
        if (titleLayout.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else if (settingView.getVisibility() == View.VISIBLE) {
            hideSettingView();
        } else if (autoReadView.getVisibility() == View.VISIBLE) {
            hideAutoReadView();
        } else {
            showMenu();
        }
    }

    private synchronized void hideMenu() {
        // Unlike the back-press path, tapping also hides the status bar.
        hideBars(true);
    }

    private synchronized void hideBars(boolean changeStatus) {
        if (titleLayout != null && titleLayout.getVisibility() == View.VISIBLE) {
            // The controller is told about menu visibility; the progress row, right-hand title
            // icons and "more" drop-down are hidden at once, and the bars slide out.
            readController.setMenuHidden(true);
            hideViews(progressLayout, titleRightLayout, moreLayout);
            ReadAnimUtil.hide(rootTitleLayout, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.hide(titleLayout, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.hide(bottomLayout, ReadAnimUtil.AnimLocation.BOTTOM);
            // 隐藏状态栏
            if (changeStatus) {
                ReadLayoutUtils.setStatusBarVisible(this, false);
            }
        }
    }

    private synchronized void showMenu() {
        if (titleLayout != null && titleLayout.getVisibility() == View.GONE) {
            readController.setMenuHidden(false);
            showViews(new View[]{progressLayout, titleRightLayout});
            // The status bar is made visible before the title and bottom bars slide in.
            ReadLayoutUtils.setStatusBarVisible(this, true);
            ReadAnimUtil.show(titleLayout, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.show(rootTitleLayout, ReadAnimUtil.AnimLocation.TOP);
            ReadAnimUtil.show(bottomLayout, ReadAnimUtil.AnimLocation.BOTTOM);
        }
    }

    private synchronized void hideSettingView() {
        if (settingView != null && settingView.getVisibility() == View.VISIBLE) {
            // The view is hidden first and the slide-out animation runs on it afterwards.
            hideViews(new View[]{settingView});
            Animation slide = AnimationUtils.loadAnimation(
                    ManhuarenApplication.getInstance(), R.anim.slide_bottom_out);
            settingView.startAnimation(slide);
        }
    }

    private synchronized void showSettingView() {
        if (settingView != null && settingView.getVisibility() == View.GONE) {
            //处理当看书时设置滑动条位置
            if (ReadSettingUtils.isHideVirtualKey()){
                int bottomMenuHeight = ScreenUtils.getNavigationBarHeight(this);
                settingView.setPadding(0,0,0, bottomMenuHeight);
            }else{
                settingView.setPadding(0,0,0,0);
            }
            showViews(new View[]{settingView});
            Animation slide = AnimationUtils.loadAnimation(
                    ManhuarenApplication.getInstance(), R.anim.slide_bottom_in);
            settingView.startAnimation(slide);
        }
    }

    private synchronized void hideAutoReadView() {
        if (autoReadView != null && autoReadView.getVisibility() == View.VISIBLE) {
            hideViews(new View[]{autoReadView});
            Animation slide = AnimationUtils.loadAnimation(
                    ManhuarenApplication.getInstance(), R.anim.slide_bottom_out);
            autoReadView.startAnimation(slide);
        }
    }

    private synchronized void showAutoReadView() {
        if (autoReadView != null && autoReadView.getVisibility() == View.GONE) {
            if(readController!=null){
                // The panel shows the page mode the controller is using at the moment, which may
                // differ from the saved setting during auto-read.
                autoReadView.setCurSelectModel(readController.getPageMode());
            }
            showViews(new View[]{autoReadView});
            Animation slide = AnimationUtils.loadAnimation(
                    ManhuarenApplication.getInstance(), R.anim.slide_bottom_in);
            autoReadView.startAnimation(slide);
        }
    }

    private void increaseTextSize() {
        Resources resources = ManhuarenApplication.getInstance().getResources();
        // One step is the text_size_3 dimension in pixels; decreaseTextSize uses the same step,
        // negated.
        changeTextSize((int) resources.getDimension(R.dimen.text_size_3));
    }

    private void decreaseTextSize() {
        Resources resources = ManhuarenApplication.getInstance().getResources();
        changeTextSize(-(int) resources.getDimension(R.dimen.text_size_3));
    }

    /**
     * 调整字体大小，限制在最小与最大字号之间
     */
    private void changeTextSize(int delta) {
        // The size is loaded from ReadPrefs if it has not been read yet, then kept within
        // text_size_12 and text_size_36. A step at either limit is ignored, and an overshoot is
        // clamped. Example: with min 36, max 108 and step 9, 104 + 9 = 113 becomes 108, and a
        // further increase returns early.
        if (textSize == 0) {
            textSize = ReadPrefs.getTextSize();
        }
        Resources resources = ManhuarenApplication.getInstance().getResources();
        int minSize = (int) resources.getDimension(R.dimen.text_size_12);
        int maxSize = (int) resources.getDimension(R.dimen.text_size_36);
        if (textSize == minSize && delta < 0) {
            return;
        }
        if (textSize == maxSize && delta > 0) {
            return;
        }
        textSize += delta;
        if (textSize <= minSize) {
            textSize = minSize;
        } else if (textSize >= maxSize) {
            textSize = maxSize;
        }
        if (readController != null) {
            // The controller gets the new size together with the prefetched sections.
            readController.setTextSize(textSize, prefetchedBeans);
        }
    }

    private void reloadCurrentSection() {
        // Same load as the chapter buttons use: the current bookSectionId, a position reset, no
        // auto-read resume, and the loading dialog when there is no local copy.
        requestSectionFull(bookId, bookSectionId, HttpReadStatus.NOTHING.ordinal(), true, -1, true);
    }

    @Override
    protected void onPause() {
        // The controller is paused before the base class's onPause, and the position is saved
        // after it.
        if (readController != null) {
            readController.pause();
        }
        super.onPause();
        saveHistory();
    }

    private void saveHistory() {
        // Written only once a page has been displayed. The record holds the section and the page's
        // begin position, with a server-adjusted timestamp, under the current user, and listeners
        // are then notified of the change.
        if (currentPage != null) {
            TxtReadhistoryInfoBean historyInfo = new TxtReadhistoryInfoBean();
            historyInfo.setBookId(currentPage.getBookId());
            historyInfo.setSectionId(currentPage.getBookSectionId());
            historyInfo.setBookName(currentPage.getBookName());
            historyInfo.setSectionName(currentPage.getBookSectionName());
            historyInfo.setSectionLocation(currentPage.getBeginPos());
            historyInfo.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
            HistorySaver.save(UserSession.getUserId(), historyInfo);
            ReadRecordUtils.notifyHistoryChanged(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught and logged here.
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            LogUtils.error("Receiver not registered");
        }
    }

    /**
     * Stores the battery level from battery broadcasts and forwards every filtered broadcast
     * (battery, time tick, power connected or disconnected) to the current controller.
     */
    class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // "level" is the same key as BatteryManager.EXTRA_LEVEL; 0 is used when it is
                // missing.
                int level = intent.getIntExtra("level", 0);
                batteryLevel = level;
            }
            if (readController != null) {
                readController.handleBroadcast(context, intent);
            }
        }
    }

    /**
     * Receives the controller's callbacks, mapping page and section events onto the activity's UI
     * and loading logic.
     */
    private class PageListener implements ReadListener {

        @Override
        public void onPageChanged(PageInfoBean bookpage) {
            // Pages with no total page count are ignored, which leaves the title and seek bar
            // unchanged.
            if (bookpage == null || progressSeekBar == null ||bookpage.getTotalPageNum()<=0) {
                return;
            }

            LogUtils.debug("ReadListener onPageChanged: bookSectionId = " + bookpage.getBookSectionId()+"-"+bookpage.getPageNum());
            currentPage = bookpage;
            // bookSectionId follows the displayed page, so seek jumps, volume keys and comments
            // act on the section being read.
            bookSectionId = bookpage.getBookSectionId();
            titleText.setText(StringUtils.toStringSafe((Object) bookpage.getBookSectionName()));

            // Example: page 3 of 10 gives max 9, progress 2 and the label "-3/10".
            progressSeekBar.setMax(bookpage.getTotalPageNum() - 1);
            //当前进度小于最大进度
            if (progressSeekBar.getMax() >= bookpage.getPageNum() - 1) {
                progressSeekBar.setProgress(bookpage.getPageNum() - 1);
                progressText.setText("-" + bookpage.getPageNum() + "/" + (progressSeekBar.getMax() + 1));
                updateProgressMargins();
            }
            //总页数只有1页
            if (bookpage.getTotalPageNum()==1){
                // A one-page section shows the bar pinned at its end, with max and progress both
                // set to 1.
                progressSeekBar.setMax(1);
                progressSeekBar.setProgress(1);
            }
        }

        @Override
        public void onLoadChapterFailure(int chapterIndex) {
            LogUtils.debug("ReadListener onLoadChapterFailure:" + chapterIndex);
        }

        @Override
        public void onCenterClick() {
            LogUtils.debug("ReadListener onCenterClick");
            toggleMenu();
        }

        @Override
        public void onFlip() {
            LogUtils.debug("ReadListener onFlip");
            hideMenu();
            hideSettingView();
            hideAutoReadView();
        }
        //更新进度条显示
        @Override
        public void onChapterTotalPagesChanged(int totalPages,int curPage) {
            LogUtils.debug("ReadListener onChapterTotalPagesChanged=="+totalPages +" curPage="+curPage);
            // curPage is one-based. A non-positive total, a non-positive curPage or a curPage
            // beyond the total is rejected.
            if (totalPages <= 0 || totalPages < curPage || curPage<=0){
                return;
            }
            progressSeekBar.setMax(totalPages - 1);
            progressSeekBar.setProgress(curPage - 1);
            //总页数只有1页
            if (totalPages==1){
                progressSeekBar.setMax(1);
                progressSeekBar.setProgress(1);
            }
            // setProgress above fires onProgressChanged, which writes its own label; this line
            // then replaces it with the reported counts. Example: totalPages 1 and curPage 1 show
            // "-1/1".
            progressText.setText("-" + curPage + "/" + totalPages);
        }


        // 设置是否显示自动阅读 isShow：true：显示 false：隐藏
        @Override
        public void onShowAutoView(boolean isShow) {
            // Shows or hides the auto-read panel as the controller asks.
            LogUtils.debug("ReadListener onShowAutoView isShow " + isShow);
            if (isShow) {
                showAutoReadView();
            } else {
                hideAutoReadView();
            }
        }

        // 进入下一章
        @Override
        public void onNextSection(long nextId) {
            // Any move to another section closes the menu and both panels first.
            LogUtils.debug("ReadListener onNextSection nextId " + nextId);
            // 滑动，则菜单、设置隐藏
            hideMenu();
            hideSettingView();
            hideAutoReadView();
            // -2 means there is no next section: the last-section tip is shown and auto-read, if
            // running, stops here.
            if (nextId == -2) {
                if (loadView != null) {
                    loadView.showLastSectionTip();
                }
                // 当前已经是最后一章，停止自动阅读
                if (readController != null && readController.isAutoRead()) {
                    exitAutoRead();
                }
                return;
            }
            // 重新加载
            loadSectionCached(bookId, nextId, HttpReadStatus.NEXT_SECTION_LOADING.ordinal(), false);
        }

        // 进入上一章
        @Override
        public void onPreSection(long preId) {
            LogUtils.debug("ReadListener onPreSection previousId " + preId);
            // 滑动，则菜单、设置隐藏
            hideMenu();
            hideSettingView();
            hideAutoReadView();
            // -1 means there is no previous section.
            if (preId == -1) {
                if (loadView != null) {
                    loadView.showFirstSectionTip();
                }
                return;
            }
            // Previous sections are not prefetched, so the loading indicator is shown and a full
            // request is made; PRE_SECTION_LOADING also stops the callback from prefetching
            // afterwards.
            if (readController != null) {
                readController.showLoading();
            }
            // 重新加载
            requestSection(bookId, preId, HttpReadStatus.PRE_SECTION_LOADING.ordinal(), false);

        }

    }

    /**
     * Maps section id to a section loaded ahead of time. It is cleared after each forward
     * foreground load, an entry is removed when used, and the map is passed to the controller when
     * the text size changes.
     */
    private HashMap<Long, GetTxtReadBean> prefetchedBeans = new HashMap<>();

    private void requestSection(int bookId, long sectionId, int LoadingState, boolean isNeedReset) {
        // -1 means auto-read is not resumed after the load.
        requestSection(bookId, sectionId, LoadingState, isNeedReset, -1);

    }

    /**
     * @param isAutoAnim   isAutoAnim=1为自动加载章节
     */
    private void requestSection(int bookId, long sectionId, int LoadingState, boolean isNeedReset, int isAutoAnim) {
        // These overloads do not show the loading dialog; only reloadCurrentSection asks for it.
        requestSectionFull(bookId, sectionId, LoadingState, isNeedReset, isAutoAnim, false);

    }

    /**
     * 网络请求
     *
     * @param isBookLoading    阅读状态
     * @param isNeedReset      是否重置阅读位置
     * @param isAutoAnim       是否自动阅读
     * @param isDefaultLoading 是否显示加载框
     */
    private void requestSectionFull(int bookId, long sectionId, int isBookLoading, boolean isNeedReset, int isAutoAnim, boolean isDefaultLoading) {

        // A request made while another is in flight is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;

        // The callback keeps the loading state, reset flag, ids, auto-read flag and dialog flag
        // for use once the data arrives.
        MangaApi.getBookRead(bookId, sectionId, createLoadCallback(isBookLoading, isNeedReset, bookId, sectionId, isAutoAnim, isDefaultLoading));

    }

    /**
     * 读取章节，优先使用预加载的内容
     */
    private void loadSectionCached(int bookId, long sectionId, int LoadingState, boolean isNeedReset) {
        // Fast path: when a section is already loaded and this one was prefetched, it is shown
        // from the map, the entry is removed and the loading flag is not touched. If the new
        // section's next one is neither paid nor the last marker and the map is now empty, that
        // next section is prefetched.
        if (currentBean != null && prefetchedBeans.containsKey(sectionId) && prefetchedBeans.get(sectionId) != null) {
            // 直接使用预加载的内容
            currentBean = prefetchedBeans.get(sectionId);
            showBeanWithState(currentBean, HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal());
            prefetchedBeans.remove(sectionId);

            // 如果下一章没有预加载，则进行后台预加载
            if (currentBean.getNextIsPay() != 1 && currentBean.getNextId() != -2) {
                // Prefetching happens only when the map is empty.
                if (prefetchedBeans.size() < 1) {
                    requestPreload(currentBean.getBookId(), currentBean.getNextId());
                }
            }
            return;
        }
        // Slow path: the same one-request guard as requestSectionFull, with the controller's
        // loading indicator shown first.
        if (loading) {
            return;
        }
        loading = true;
        if (readController != null) {
            readController.showLoading();
        }
        MangaApi.getBookRead(bookId, sectionId, createLoadCallback(LoadingState, isNeedReset, bookId, sectionId, -1, false));
    }

    private void requestPreload(int bookId, long sectionId) {
        // Only one prefetch runs at a time; a second call while one runs is dropped.
        if (preloading) {
            return;
        }
        preloading = true;
        MangaApi.getBookRead(bookId, sectionId, createPrefetchCallback(bookId, sectionId));
    }

    /** 正在加载 */
    private boolean loading = false;
    /** 正在预加载 */
    private boolean preloading = false;

    /**
     * Foreground load callback. onAsyncPreRequest supplies a local copy, onAsyncPreParams sends
     * the remembered version, and onAsyncCustomData turns a result into a map of pay flag, bean
     * and redraw flag. onCustomData acts on that map. onFailure, onSuccess, onOver and
     * onCustomException each clear loading.
     */
    private MHRCallbackListener<GetTxtReadBean> createLoadCallback(final int loadingState, final boolean isNeedReset, final int
            bookId, final long sectionId, final int isAutoAnim, final boolean isDefaultLoading) {
        MHRCallbackListener<GetTxtReadBean> callback = new MHRCallbackListener<GetTxtReadBean>() {
            // Version of the last result this callback handled; it starts empty and is sent as the
            // "version" parameter.
            String version = "";
            // Whether memory or disk held the section when the request started; it decides whether
            // errors are shown and whether a redraw is needed.
            boolean isLocalHaveData = false;

            @Override
            public GetTxtReadBean onAsyncPreRequest() {
                GetTxtReadBean getTxtReadBean = null;
                //优先读取内存数据
                if (SectionCache.contains(bookId, sectionId)) {
                    getTxtReadBean = SectionCache.get(bookId, sectionId);
                }
                //内存没有，读取本地数据
                if (getTxtReadBean == null) {
                    getTxtReadBean = LocalTxtCache.read(bookId, sectionId);
                }
                // When nothing is cached locally and the caller asked for it, the loading dialog
                // is shown.
                if (getTxtReadBean != null){
                    isLocalHaveData = true;
                }else{
                    isLocalHaveData = false;
                    if (isDefaultLoading){
                        showLoadingDialog();
                    }
                }
                return getTxtReadBean;
            }

            @Override
            public Object onAsyncCustomData(GetTxtReadBean result, boolean isSamePreResultAsLast) {
                if (result==null){
                    return null;
                }
                //返回数据与本地版本相同
                if (isSamePreResultAsLast && version.equals(result.getVersion()) && isLocalHaveData ){
                    return null;
                }
                int isNowPay = 0;
                //版本不同需要重绘
                int review = 0;
                // A flagged result whose version differs from the local copy is marked for redraw:
                // pages are redrawn and the user is told the section changed.
                if (isSamePreResultAsLast && !version.equals(result.getVersion()) && isLocalHaveData){
                    review = 1;
                }
                version = StringUtils.toStringSafe((Object) result.getVersion());

                // Payment is needed when the section is unpaid and bit 0 of authority is set,
                // unless TxtPayManager's map (book id, then section id as a string) holds Integer
                // 1. Example: authority 3, hasPayed 0 and no map entry give isNowPay 1.
                if (result.getHasPayed() == 0
                        && (result.getAuthority() & 1) == 1) {
                    boolean isHave = false;

                    if (TxtPayManager.getPaidSectionMap() != null) {
                        HashMap bookSectionPayIdMap = (HashMap) TxtPayManager.getPaidSectionMap().get(result.getBookId());
                        if (bookSectionPayIdMap != null
                                && bookSectionPayIdMap.get(result.getBookSectionId() + "") != null
                                && 1 == ((Integer) bookSectionPayIdMap.get(result.getBookSectionId() + "")).intValue()) {
                            isHave = true;
                        }
                    }
                    isNowPay = !isHave ? 1 : 0;

                }
                // Only readable sections (isNowPay 0) are saved to the controller.
                if (isNowPay == 0) {
                    // 保存阅读信息
                    if (readController != null) {
                        readController.saveReadInfo(result);
                    }
                }
                //存放数值
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put(key_isNowPay,isNowPay);
                requestMap.put(key_getTxtReadBean,result);
                requestMap.put(key_review,review);
                // The first section loaded and its time are recorded once per activity; exitReader
                // uses them for the collect prompt.
                if (firstLoadedSectionId == -1){
                    firstLoadedSectionId = result.getBookSectionId();
                    firstLoadTime = System.currentTimeMillis();
                }
                return requestMap;
            }

            @Override
            public void onAsyncPreSuccess(GetTxtReadBean result) {
                if (result == null) {
                    return;
                }
                // A positive book id from the result becomes the activity's bookId.
                if (result.getBookId() > 0) {
                    TxtReadActivity.this.bookId = result.getBookId();
                }
                // Only beans with section text go into the memory cache.
                if (!StringUtils.isEmpty(result.getBookSectionContent())) {
                    SectionCache.put(result, result.getBookId(), result.getBookSectionId());
                }
            }

            @Override
            public void onCustomData(Object data, boolean cacheResult) {
                if (data == null) {
                    return;
                }
                HashMap<String,Object> requestMap = (HashMap<String,Object>)data;
                int isNowPay = StringUtils.toInt(requestMap.get(key_isNowPay),0);

                if (requestMap.get(key_getTxtReadBean)!=null) {
                    final GetTxtReadBean result = (GetTxtReadBean)requestMap.get(key_getTxtReadBean);
                    
                    // On the pay path auto-read is stopped first, and whether it was running is
                    // passed on as 1 or -1, so a successful payment reload resumes it.
                    if (isNowPay==1) {
                        boolean isAuto = false;
                        if (readController != null) {
                            isAuto = readController.isAutoRead();

                            readController.setAutoRead(false);
                        }

                        showPayDialog(result.getBookSectionId(), result.getAuthority(), result.getBookSectionName(), "", loadingState, isAuto ? 1 : -1);
                        return;
                    }

                    //是否重绘
                    int review = StringUtils.toInt(requestMap.get(key_review), 0);
                    //重绘时刷新当前页面
                    if (review == 1){
                        // The redraw uses the old currentBean's pages, before currentBean is
                        // replaced by the result below.
                        if (readController!= null && currentBean!=null){
                            readController.redrawPages(currentBean.getPageInfoBeans());
                        }
                    }

                    currentBean = result;
                    // With isNeedReset set the controller is reset before the new content is
                    // shown.
                    if (isNeedReset && readController != null) {
                        readController.reset();
                    }
                    showBeanWithState(result, loadingState);

                    // 自动阅读中切换章节，继续自动阅读
                    if (readController != null && isAutoAnim == 1) {
                        readController.setAutoRead(true);
                    }
                    if (review == 1) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(TxtReadActivity.this);
                        confirmDialog.setTitleText(StringUtils.toStringSafe((Object) result.getBookName()));
                        confirmDialog.setMessageText(getString(R.string.str_txt_read_redraw, StringUtils.orDefault(result.getBookSectionName(),"")));
                        confirmDialog.setRightButton(getString(R.string.str_confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                        // The notice is not shown once the activity is finishing.
                        if (!isFinishing()) {
                            confirmDialog.show();
                        }
                    }
                    // Loads of the previous section return here without touching the prefetch map.
                    if (loadingState == HttpReadStatus.PRE_SECTION_LOADING.ordinal()) {
                        return;
                    }
                    if (prefetchedBeans == null) {
                        prefetchedBeans = new HashMap<Long, GetTxtReadBean>();
                    }
                    // Any older prefetch is dropped, and the section after this one is prefetched
                    // unless it is marked as paid; currentBean is already the result at this
                    // point.
                    prefetchedBeans.clear();

                    if (currentBean == null || currentBean.getNextIsPay() != 1) {
                        requestPreload(result.getBookId(), result.getNextId());
                    }
                }
            }

            @Override
            public Map<String, Object> onAsyncPreParams() {
                // Adds the remembered version to the base parameters so the request carries the
                // version already held.
                Map<String, Object> params = super.onAsyncPreParams();
                params.put("version", version);
                return params;
            }

            @Override
            public void onFailure(HttpException error) {
                // 加载失败
                if (beginLoadView != null) {
                    // Both loaders are stopped. An error message is shown only when no local copy
                    // exists, and for a null error only when the network is connected.
                    beginLoadView.stopLoad();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (error == null) {
                    if (NetworkUtils.isConnected(ManhuarenApplication.getInstance())) {
                        if(!isLocalHaveData) {
                            showToastRes(R.string.str_apperr);
                            if (loadView != null) {
                                loadView.showError("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                            }
                        }
                    }
                } else {
                    if(!isLocalHaveData) {
                        showToast(StringUtils.toStringSafe((Object) error.getErrorMessage()));
                        if (loadView != null) {
                            loadView.showError("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    }
                }
                if (readController != null) {
                    readController.hideLoading();
                }
                // If no section has ever loaded there is nothing to read, so the activity closes.
                if (currentBean == null && !isFinishing()) {
                    finish();
                }

                loading = false;

            }

            @Override
            public void onSuccess(GetTxtReadBean data, boolean isCache) {
                // Only clears the in-flight flag; the content is handled in onCustomData.
                loading = false;
                if (data == null) {
                    return;
                }
            }

            @Override
            public void onOver() {
                // 加载完成
                if (beginLoadView != null) {
                    // Runs after every request and hides all loading indicators.
                    beginLoadView.stopLoad();
                }
                if (loadView != null) {
                    loadView.hideLoading();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (readController != null) {
                    readController.hideLoading();
                }

                loading = false;
            }

            @Override
            public void onCustomException(String flag, String msg) {
                // 自定义异常
                if (!"00002".equals(flag))
                {
                    if (loadView != null) {
                        loadView.showError("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                    if (currentBean == null && !isFinishing()) {
                        ToastUtils.show("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        finish();
                    }
                    if (readController != null) {
                        readController.hideLoading();
                    }
                }

                loading = false;
            }
        };
        return callback;
    }

    /**
     * Prefetch callback. It uses the same local lookups and version and pay checks as
     * createLoadCallback, but shows nothing, saves through savePreloadInfo and stores the result
     * in prefetchedBeans for loadSectionCached.
     */
    private MHRCallbackListener<GetTxtReadBean> createPrefetchCallback(final int bookId, final long sectionId) {
        MHRCallbackListener<GetTxtReadBean> callback = new MHRCallbackListener<GetTxtReadBean>() {

            String version = "";
            boolean isLocalHaveData = false;

            @Override
            public GetTxtReadBean onAsyncPreRequest() {
                GetTxtReadBean getTxtReadBean = null;
                //优先读取内存数据
                if (SectionCache.contains(bookId, sectionId)) {
                    getTxtReadBean = SectionCache.get(bookId, sectionId);
                }
                //内存没有，读取本地数据
                if (getTxtReadBean == null) {
                    getTxtReadBean = LocalTxtCache.read(bookId, sectionId);
                }
                if (getTxtReadBean != null){
                    isLocalHaveData = true;
                }else{
                    isLocalHaveData = false;
                }
                return getTxtReadBean;
            }

            @Override
            public Object onAsyncCustomData(GetTxtReadBean result, boolean isSamePreResultAsLast) {
                if (result==null){
                    return null;
                }
                //返回数据与本地版本相同
                if (isSamePreResultAsLast && version.equals(result.getVersion()) && isLocalHaveData ){
                    return null;
                }
                int isNowPay = 0;
                //最新文本是否重绘
                int review = 0;
                if (isSamePreResultAsLast && !version.equals(result.getVersion()) && isLocalHaveData){
                    review = 1;
                }
                version = StringUtils.toStringSafe((Object) result.getVersion());

                if (result.getHasPayed() == 0
                        && (result.getAuthority() & 1) == 1) {
                    boolean isHave = false;

                    if (TxtPayManager.getPaidSectionMap() != null) {
                        HashMap bookSectionPayIdMap = (HashMap) TxtPayManager.getPaidSectionMap().get(result.getBookId());
                        if (bookSectionPayIdMap != null
                                && bookSectionPayIdMap.get(result.getBookSectionId() + "") != null
                                && 1 == ((Integer) bookSectionPayIdMap.get(result.getBookSectionId() + "")).intValue()) {
                            isHave = true;
                        }
                    }
                    isNowPay = !isHave ? 1 : 0;

                }
                if (isNowPay == 0) {
                    // 保存阅读信息
                    if (readController != null) {
                        // Only sections that can be read without payment are saved to the
                        // controller.
                        readController.savePreloadInfo(result);
                    }
                }
                //存放数值
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put(key_isNowPay,isNowPay);
                requestMap.put(key_getTxtReadBean,result);
                requestMap.put(key_review,review);
                return requestMap;
            }

            @Override
            public void onAsyncPreSuccess(GetTxtReadBean result) {
                if (result == null) {
                    return;
                }
                if (!StringUtils.isEmpty(result.getBookSectionContent())) {
                    SectionCache.put(result, result.getBookId(), result.getBookSectionId());
                }
            }

            @Override
            public void onCustomData(Object data, boolean cacheResult) {
                if (data == null) {
                    return;
                }
                HashMap<String, Object> requestMap = (HashMap<String, Object>) data;
                if (requestMap.get(key_getTxtReadBean) != null) {
                    final GetTxtReadBean result = (GetTxtReadBean) requestMap.get(key_getTxtReadBean);


                    //同步重绘后文本
                    int review = StringUtils.toInt(requestMap.get(key_review),0);
                    // With the redraw flag set the older entry is removed, then the newer bean is
                    // stored below.
                    if (review == 1 && prefetchedBeans.containsKey(result.getBookSectionId())) {
                        prefetchedBeans.remove(result.getBookSectionId());
                    }
                    //保存预加载内容
                    prefetchedBeans.put(result.getBookSectionId(), result);
                }
            }

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();
                params.put("version", version);
                return params;
            }

            @Override
            public void onFailure(HttpException error) {
                // 加载失败
                preloading = false;
            }

            @Override
            public void onSuccess(GetTxtReadBean data, boolean isCache) {
                preloading = false;
                if (data == null) {
                    return;
                }
            }

            @Override
            public void onOver() {
                // 加载完成
                preloading = false;
            }

            @Override
            public void onCustomException(String flag, String msg) {
                // 自定义异常
                preloading = false;
            }
        };
        return callback;
    }

    /**
     * Keys shared by onAsyncCustomData and onCustomData in both callbacks.
     */
    private static final String key_isNowPay = "key_isNowPay";
    private static final String key_getTxtReadBean = "key_getTxtReadBean";
    private static final String key_review = "key_review";
    /**
     * 显示付费框
     */
    private void showPayDialog(final long sectionId, int authority,
                               final String sectionName, String sectionTitle, final int isBookLoading, final int isAutoAnim) {
        // The section described to the pay dialog is built from the result's id, authority and
        // name; the title passed in is empty.
        TxtBookWordBean wordInfo = new TxtBookWordBean();
        wordInfo.setSectionId(sectionId);
        wordInfo.setAuthority(authority);
        wordInfo.setSectionName(sectionName);
        wordInfo.setSectionTitle(sectionTitle);
        TxtPayManager.showPayDialog(this, bookId, wordInfo, new TxtPayManager.OnPayListener() {

            @Override
            public void onPaySuccess(TxtBookWordBean wordInfo) {
                // After payment the same section is requested again with the original loading
                // state and auto-read flag, without a position reset.
                requestSection(bookId, sectionId, isBookLoading, false, isAutoAnim);
                TxtPayManager.isPaying = false;
            }

            @Override
            public void onPayCancel() {
                // On cancel the static isPaying flag is cleared, auto-read stops if it is running,
                // and the controller is told about the cancel.
                TxtPayManager.isPaying = false;
                if (readController != null && readController.isAutoRead()) {
                    exitAutoRead();
                }
                if (readController != null) {
                    readController.onPayCancel();
                }
            }
        }, ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
    }

    private boolean downloadEnabled = false;
    private LoadingDialog loadingDialog = null;

    private void showLoadingDialog() {
        // Posted to the UI thread, so it works whichever thread onAsyncPreRequest runs on; the
        // dialog is created once and reused.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(TxtReadActivity.this);
                    loadingDialog.setLoadingText("\u6b63\u5728\u8bfb\u53d6\u5185\u5bb9\uff0c\u8bf7\u7a0d\u7b49\u2026");
                }
                loadingDialog.show();
            }
        });
    }

    private void startBeginLoad() {
        if (beginLoadView != null) {
            // The callback is replaced on every call and reads bookSectionId when onLoad fires, so
            // the section chosen last is the one loaded, with a position reset.
            beginLoadView.setCallback(new BeginLoadView.Callback() {
                @Override
                public void onLoad() {
                    // 加载数据
                    requestSection(bookId, bookSectionId, HttpReadStatus.NOTHING.ordinal(), true);

                }
            });
            beginLoadView.startLoad();
        }
    }

    //阅读超过三分钟且换过章节后退出时提示收藏
    private long firstLoadedSectionId = -1;
    /**
     * 0 until the first section loads, which turns off the collect prompt.
     */
    private long firstLoadTime = 0;
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes.
     */
    private long readTimeLimit = 3 * 60 * 1000;

    /**
     * The collect prompt appears only if more than three minutes have passed since the first load
     * and the section now loaded differs from the first. Example: starting at section 12 and
     * reading section 14 after 200000 ms prompts, while staying on 12 just finishes.
     */
    private void exitReader(){
        if (currentBean!=null){
            if (firstLoadTime > 0
                    && System.currentTimeMillis()-firstLoadTime > readTimeLimit
                    && firstLoadedSectionId != currentBean.getBookSectionId()){
                showCollectDialog();
                return;
            }
        }
        finish();

    }
    private void showCollectDialog() {
        // A book already in the collection skips the prompt and closes the reader.
        boolean isCollected = CollectSaver.isCollected(UserSession.getUserId(), bookId);
        if (!isCollected) {
            final ConfirmDialog cd = new ConfirmDialog(this);
            cd.setMessageText(getString(R.string.str_txt_r_finish));
            cd.setLeftButton(getString(R.string.str_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons close the reader. Confirm first saves a collection
                            // record (book id as text, hide reason, name and server timestamp) and
                            // notifies listeners.
                            finish();
                            cd.dismiss();
                        }
                    });
            cd.setRightButton(getString(R.string.str_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentBean != null) {
                        TxtCollectInfoBean bookCollection = new TxtCollectInfoBean();
                        bookCollection.setBookId(StringUtils.toText(currentBean.getBookId()));
                        bookCollection.setBookHideReason(StringUtils.toStringSafe((Object) currentBean.getBookHideReason()));
                        bookCollection.setBookName(StringUtils.toStringSafe((Object) currentBean.getBookName()));
                        bookCollection.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
                        CollectSaver.save(UserSession.getUserId(), bookCollection);
                        ReadRecordUtils.notifyCollectChanged(TxtReadActivity.this);
                    }
                    finish();
                    cd.dismiss();
                }
            });
            // The dialog is not shown when the activity is already finishing.
            if (!isFinishing()) {
                cd.show();
            }
        } else {
            finish();
        }
    }
}
