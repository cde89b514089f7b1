/*
 * Records, per book, whether the detail-page activity popup has been shown, under a key made of a
 * fixed prefix plus the bookId.
 */
package com.soltetia.cartoon.module.save;

/**
 * 小说详情页活动弹窗是否已经显示过，按小说记录（底层实现在 {@link AppSettings}）。
 */
public class ActivityPopupRecord {

    private static final String KEY_POPUP_SHOWN = "txt_activity_popup_shown_";

    /**
     * -1 表示从未记录，1 表示已经显示过。
     */
    public static int getPopupState(int bookId) {
        return AppSettings.getIntOrDefault(KEY_POPUP_SHOWN + bookId, -1);
    }

    public static void markPopupShown(int bookId) {
        AppSettings.putInt(KEY_POPUP_SHOWN + bookId, 1);
    }
}
