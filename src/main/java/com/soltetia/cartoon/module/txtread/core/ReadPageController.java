/*
 * Adapts ReadModelManager to the reading page. The constructor reduces the page mode to flip or
 * scroll, maps it to one of two ReadModelManager models and wraps the page's ReadListener in
 * ListenerAdapter, so widget events arrive at the page under its own callback names. All other
 * methods forward page actions (chapter display, paging, auto-reading, loading, theme) to the one
 * manager created here.
 */
package com.soltetia.cartoon.module.txtread.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadModelManager;
import com.soltetia.cartoon.module.txtread.readview.ReadListener;
import com.soltetia.cartoon.module.txtread.readview.ReadViewListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 阅读页的翻页控制：0 为左右翻页，1 为上下滚动（与 ReadSettingUtils.isFlipPageMode 对应）。
 * 阅读控件由 {@link ReadModelManager} 创建和驱动，控件的事件转成 {@link ReadListener} 的回调。
 */
public class ReadPageController {

    public static final int PAGE_MODE_FLIP = 0;
    public static final int PAGE_MODE_SCROLL = 1;

    /**
     * Always PAGE_MODE_FLIP or PAGE_MODE_SCROLL, whatever value the caller passed.
     */
    private final int pageMode;
    private final ReadModelManager modelManager;

    public ReadPageController(Activity activity, final ReadListener readListener, int pageMode, int batteryLevel,
                              int readHeight, boolean isCharging) {
        // Any value other than 1 becomes flip, e.g. 2 is treated as 0 and gives the left-right
        // coverage model.
        this.pageMode = pageMode == PAGE_MODE_SCROLL ? PAGE_MODE_SCROLL : PAGE_MODE_FLIP;
        // Only two of ReadModelManager's five models can be reached from here: 1 gives up-down
        // translation, everything else left-right coverage.
        int readModel = this.pageMode == PAGE_MODE_SCROLL
                ? ReadModelManager.MODEL_UP_DOWN_TRANSLATION : ReadModelManager.MODEL_LEFT_RIGHT_COVERAGE;
        modelManager = new ReadModelManager(activity, new ListenerAdapter(readListener), readModel,
                batteryLevel, readHeight, isCharging);
    }

    /**
     * 阅读控件的事件转给阅读页。
     */
    private static class ListenerAdapter implements ReadViewListener {

        /**
         * May be null; every forwarding method checks it, so the widget never has to.
         */
        private final ReadListener readListener;

        ListenerAdapter(ReadListener readListener) {
            this.readListener = readListener;
        }

        /** 第一页之前：需要上一章 */
        @Override
        public void onChapterLoad(long chapterId) {
            // Widget event name and page callback name differ; chapterId is forwarded unchanged so
            // the page can request the chapter before it.
            if (readListener != null) readListener.onPreSection(chapterId);
        }

        @Override
        public void onPageReady(PageInfoBean page) {
            // A null page is dropped, so onPageChanged always receives a page.
            if (readListener != null && page != null) readListener.onPageChanged(page);
        }

        /** 最后一页之后：需要下一章 */
        @Override
        public void onChapterChanged(long chapterId) {
            if (readListener != null) readListener.onNextSection(chapterId);
        }

        /** 开始翻页 */
        @Override
        public void onReadEnd() {
            if (readListener != null) readListener.onFlip();
        }

        /** 自动阅读被点按暂停时显示自动阅读面板，继续时隐藏 */
        @Override
        public void onAutoStateChanged(boolean isPaused) {
            if (readListener != null) readListener.onShowAutoView(isPaused);
        }

        @Override
        public void onPageChanged(int count, int currentIndex) {
            // Forwards the chapter's page count and current index in the same order the widget
            // reported them.
            if (readListener != null) readListener.onChapterTotalPagesChanged(count, currentIndex);
        }

        @Override
        public void onMenuClick() {
            if (readListener != null) readListener.onCenterClick();
        }

        /** 章节排版失败（0 页）时为 0 */
        @Override
        public void onSpeedChanged(int position) {
            // Only position 0 is forwarded, so the page sees onLoadChapterFailure(0) and every
            // non-zero position is ignored.
            if (readListener != null && position == 0) readListener.onLoadChapterFailure(position);
        }
    }

    public int getPageMode() {
        return pageMode;
    }

    public View getView() {
        // Returns the manager's current widget; after reset this is a new view object, so callers
        // should not keep an older reference.
        return modelManager.getReadView();
    }

    public void handleBroadcast(Context context, Intent intent) {
        modelManager.handleBroadcast(context, intent);
    }

    // ========== 章节 ==========

    /** 显示章节，state 为 HttpReadStatus 的序号 */
    public void showContent(int readMode, GetTxtReadBean bean, int state) {
        // state is passed through untouched; the manager decides whether the chapter opens fresh
        // or is appended.
        modelManager.showChapter(readMode, bean, state);
    }

    /** 加载到的章节（不需要付费）先排版，翻到时直接显示 */
    public void saveReadInfo(GetTxtReadBean bean) {
        modelManager.prepareChapter(bean);
    }

    /** 预读的上一章先排版 */
    public void savePreloadInfo(GetTxtReadBean bean) {
        modelManager.preparePreChapter(bean);
    }

    /** 重绘的章节：旧页面在显示新内容前移除 */
    public void redrawPages(ArrayList<PageInfoBean> pageInfos) {
        // Pages are only recorded here; they are removed at the next showContent.
        modelManager.keepPageInfos(pageInfos);
    }

    public void reset() {
        modelManager.reset();
    }

    // ========== 翻页 ==========

    public void jumpToPage(int position, long sectionId) {
        modelManager.jumpToPage(position, sectionId);
    }

    public void nextPage() {
        modelManager.turnNextPage();
    }

    public void prevPage() {
        modelManager.turnPrevPage();
    }

    // ========== 自动阅读 ==========

    public boolean isAutoRead() {
        return modelManager.isAutoReading();
    }

    public void setAutoRead(boolean auto) {
        modelManager.setAutoRead(auto);
    }

    public void setAutoSpeed(int speed) {
        modelManager.setAutoSpeed(speed);
    }

    public void pause() {
        modelManager.onPause();
    }

    public void setMenuHidden(boolean hidden) {
        modelManager.setMenuHidden(hidden);
    }

    /** 付费框取消 */
    public void onPayCancel() {
        modelManager.onPayDismiss();
    }

    // ========== 显示 ==========

    public void showLoading() {
        modelManager.showLoading();
    }

    public void hideLoading() {
        modelManager.hideLoading();
    }

    public void setTextSize(int textSize, HashMap<Long, GetTxtReadBean> preReadBeans) {
        modelManager.setTextSize(textSize, preReadBeans);
    }

    public void setReadTheme(Activity activity, boolean isNightMode, int readMode) {
        modelManager.setTheme(activity, isNightMode, readMode);
    }

    /** 阅读时保持屏幕常亮 */
    public void setScreenOn(boolean keepOn) {
        // A null view is skipped; otherwise the flag keeps the screen on only while this view is
        // attached and visible.
        View view = modelManager.getReadView();
        if (view != null) {
            view.setKeepScreenOn(keepOn);
        }
    }

    /** 左手模式：点左边翻下一页 */
    public void setOption(boolean isLeft) {
        modelManager.setLeftRightModel(isLeft);
    }
}
