/*
 * Callbacks for chapter changes and payment requests from web reading. Implementers supply
 * onAppPay, onSectionChange and onCheckPay. The three default methods are aliases that forward to
 * them with the same arguments and results.
 */
package com.soltetia.cartoon.common.impl;

/**
 * 网页阅读（ReadWebController）中的章节跳转与付费回调。
 */
public interface AcgReadCallback {

    /** 网页请求购买章节。 */
    void onAppPay(String comicId, String chapterId);

    /** 网页要求跳到某章节，返回是否已处理。 */
    boolean onSectionChange(String url, String comicId, String chapterId);

    /** 打开带 key 的章节地址前检查付费，返回是否已处理。 */
    boolean onCheckPay(String url, String comicId, String chapterId);

    default void onPayRequest(String comicId, String chapterId) {
        onAppPay(comicId, chapterId);
    }

    default boolean onReadChapter(String url, String comicId, String chapterId) {
        return onSectionChange(url, comicId, chapterId);
    }

    default boolean onOpenChapterUrl(String url, String comicId, String chapterId) {
        return onCheckPay(url, comicId, chapterId);
    }
}
