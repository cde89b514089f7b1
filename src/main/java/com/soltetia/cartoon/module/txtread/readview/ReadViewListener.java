/*
 * Callbacks a read view uses to report chapter loads and changes, page readiness and position, end
 * of reading, auto-read pause state, menu taps and speed changes.
 */
package com.soltetia.cartoon.module.txtread.readview;

import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;

public interface ReadViewListener {
    void onChapterLoad(long chapterId);

    void onPageReady(PageInfoBean page);

    void onChapterChanged(long chapterId);

    void onReadEnd();

    void onAutoStateChanged(boolean isPaused);

    void onPageChanged(int currentIndex, int totalWords);

    void onMenuClick();

    void onSpeedChanged(int speed);
}
