package com.soltetia.cartoon.module.txtread.readview;

import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;

/**
 * Events from the txt reader's page controller to the reading screen.
 */
public interface ReadListener {

    /** The page shown changed. */
    void onPageChanged(PageInfoBean bookpage);

    /** A chapter could not be laid out or loaded. */
    void onLoadChapterFailure(int chapterIndex);

    /** The middle of the page was tapped (menu). */
    void onCenterClick();

    /** A page turn started. */
    void onFlip();

    /** The current chapter's page count or position changed. */
    void onChapterTotalPagesChanged(int totalPages, int curPage);

    /** Auto reading asks to show or hide its panel. */
    void onShowAutoView(boolean isShow);

    /** The last page was passed: the next section is needed. */
    void onNextSection(long nextId);

    /** The first page was passed backwards: the previous section is needed. */
    void onPreSection(long preId);
}
