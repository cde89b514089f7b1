/*
 * Builds on SectionDailog, which provides the chapter list and its pay check. This subclass only
 * renames the entry points: the selection listener is wrapped so SectionDailog's callback reaches
 * an OnChapterSelectedListener, and showChapters forwards to showForBook.
 */
package com.soltetia.cartoon.module.txtread.dialog;

import android.content.Context;

import com.soltetia.cartoon.bean.TxtBookWordBean;

/**
 * 阅读页的章节目录弹窗：{@link SectionDailog} 的目录列表与章节付费检查，选中可读的章节后回调。
 */
public class ChapterListDialog extends SectionDailog {

    public interface OnChapterSelectedListener {
        void onChapterSelected(TxtBookWordBean wordInfo);
    }

    public ChapterListDialog(Context context) {
        super(context);
    }

    /**
     * Wraps the listener in a SectionSelectListener, and a null listener is allowed: selections
     * are then ignored.
     */
    public void setOnChapterSelectedListener(final OnChapterSelectedListener listener) {
        setSelectListener(new SectionSelectListener() {
            @Override
            public void onSectionSelected(TxtBookWordBean word) {
                if (listener != null) {
                    listener.onChapterSelected(word);
                }
            }
        });
    }

    /** 显示目录并加载章节，当前章节会被标出 */
    public void showChapters(int bookId, long sectionId, String bookName) {
        showForBook(bookId, sectionId, bookName);
    }
}
