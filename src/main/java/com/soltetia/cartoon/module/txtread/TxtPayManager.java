/*
 * Wraps BookSectionClickController for the reading page's pay flow. showPayDialog raises isPaying
 * and has the controller open the chapter; the controller's ready or dismiss callback clears its
 * processing flag and then reports success or cancel to the optional OnPayListener.
 * getPaidSectionMap exposes the controller's per-book status map, keyed by book id.
 */
package com.soltetia.cartoon.module.txtread;

import android.app.Activity;
import android.util.SparseArray;

import com.soltetia.cartoon.bean.TxtBookWordBean;

import java.util.HashMap;

/**
 * 阅读页的付费章节处理：已购章节表，以及付费章节的购买框（由 {@link BookSectionClickController}
 * 检查章节状态并购买，购买成功才回调 onPaySuccess）。
 */
public class TxtPayManager {

    /** 正在处理付费，回调方在回调里清除 */
    public static boolean isPaying = false;

    /**
     * Called once per showPayDialog call, either onPaySuccess with the chapter that became
     * readable or onPayCancel.
     */
    public interface OnPayListener {
        void onPaySuccess(TxtBookWordBean wordInfo);

        void onPayCancel();
    }

    /**
     * 当前用户各本书的章节状态（以书 id 为 key），没有时返回 null。
     */
    public static SparseArray<HashMap<String, Integer>> getPaidSectionMap() {
        // Returns the controller's map itself, so callers read the live per-book status.
        return BookSectionClickController.getSectionStatusMap();
    }

    public static void showPayDialog(Activity activity, int bookId, TxtBookWordBean wordInfo,
                                     final OnPayListener listener, String toastStr) {
        // Set before openSection so it is already true if the controller answers synchronously.
        isPaying = true;
        BookSectionClickController.openSection(activity, bookId, wordInfo,
                new BookSectionClickController.SectionClickListener() {
                    @Override
                    public void onSectionReady(TxtBookWordBean entity) {
                        // Clears the controller's busy flag before the listener runs, so the
                        // listener can start another chapter request.
                        BookSectionClickController.processing = false;
                        if (listener != null) {
                            listener.onPaySuccess(entity);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Also cleared on dismissal so a cancelled purchase does not leave the
                        // controller busy.
                        BookSectionClickController.processing = false;
                        if (listener != null) {
                            listener.onPayCancel();
                        }
                    }
                }, toastStr);
    }
}
