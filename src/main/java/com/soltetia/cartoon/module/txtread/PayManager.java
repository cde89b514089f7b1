/*
 * Gives reader code a small entry point for chapter access, with all real work in
 * BookSectionClickController. readSection marks a request as running and asks the controller to
 * open the chapter, which either reports it ready or dismissed; each outcome clears the
 * controller's processing flag before forwarding to the optional ReadCallback. The two remaining
 * methods pass purchase records straight to the controller.
 */
package com.soltetia.cartoon.module.txtread;

import android.app.Activity;

import com.soltetia.cartoon.bean.TxtBookWordBean;

import java.util.HashMap;

/**
 * 小说章节的阅读权限：已购章节记录，以及点开章节时的付费检查（实际检查由
 * {@link BookSectionClickController} 完成，未购买的付费章节会弹出购买框，不会直接打开）。
 */
public class PayManager {

    /**
     * 正在检查章节状态。调用方在 ReadCallback 的两个回调里清除。
     */
    public static boolean isRequesting = false;

    /**
     * Exactly one of the two methods is called per readSection call, depending on which controller
     * callback fires.
     */
    public interface ReadCallback {
        /** 章节可以阅读（免费、已购买或刚购买成功） */
        void onRead(TxtBookWordBean chapterBean);

        /** 未打开章节（取消购买、未登录、请求失败等） */
        void onCancel();
    }

    /**
     * 检查章节是否可读，可读时回调 onRead，否则走购买/登录流程，结束时回调 onCancel。
     */
    public static void readSection(Activity activity, int bookId, TxtBookWordBean chapterBean,
                                   final ReadCallback callback, String toastStr) {
        // Raised before the controller is called so the flag is already set if the controller
        // answers synchronously.
        isRequesting = true;
        BookSectionClickController.openSection(activity, bookId, chapterBean,
                new BookSectionClickController.SectionClickListener() {
                    @Override
                    public void onSectionReady(TxtBookWordBean entity) {
                        // The controller's busy flag is cleared here, on the callback path, before
                        // the caller's code runs, so a new chapter click from inside onRead is not
                        // blocked.
                        BookSectionClickController.processing = false;
                        // callback may be null; the controller's flag is still cleared in that
                        // case.
                        if (callback != null) {
                            callback.onRead(entity);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Cleared on dismissal as well, otherwise the controller would stay busy
                        // after a cancelled purchase.
                        BookSectionClickController.processing = false;
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }, toastStr);
    }

    /**
     * 以服务端返回的已购列表替换当前用户在这本书的记录。
     */
    public static void setPayedList(HashMap<String, Integer> payedList, int bookId) {
        // Replacement, not merge: whatever the controller held for bookId is superseded by
        // payedList.
        BookSectionClickController.replaceSectionStatus(payedList, bookId);
    }

    /** 记录刚购买的章节 */
    public static void addPayedSection(int bookId, long sectionId) {
        BookSectionClickController.recordPaidSection(bookId, sectionId);
    }
}
