/*
 * Static pass-through for novel detail, comment, recommendation, purchase and coupon requests.
 * Each method hands its arguments straight to the matching MangaApi call and returns nothing, so
 * results arrive only through the supplied HttpCallback. No state is kept, so the methods can be
 * called in any order.
 */
package com.soltetia.cartoon.module.http;

import com.brinotor.http.callback.HttpCallback;
import com.brinotor.http.core.RequestParams;
import com.soltetia.cartoon.api.MangaApi;

/**
 * 小说详情与评论弹窗使用的接口，请求统一由 {@link MangaApi} 发出。
 */
public class CommentApi {

    /**
     * 评论对话列表（分页）。
     * @param start     起始位置
     * @param limit     每页数量
     * @param commentId 评论id
     * @param topicId   话题id
     */
    public static void getCommentDialogs(int start, int limit, int commentId, int topicId, HttpCallback callback) {
        // start and limit are forwarded as given, so the caller works out the paging: with limit
        // 20, the second page uses start 20.
        MangaApi.getCommentDialogDetail(start, limit, commentId, topicId, callback);
    }

    /**
     * 发表小说评论。
     */
    public static void sendComment(int bookId, String userName, String content, HttpCallback callback) {
        MangaApi.postBookComment(bookId, userName, content, callback);
    }

    /**
     * 回复小说评论。
     */
    public static void replyComment(int bookId, int topicId, int commentId, String userName,
                                    String toUserId, String toUserName, String content, HttpCallback callback) {
        // Four String arguments are passed by position, so swapping any two of them, such as
        // toUserId and toUserName, still compiles but sends the wrong values.
        MangaApi.replyBookComment(bookId, topicId, commentId, userName, toUserId, toUserName, content, callback);
    }

    /** 小说详情 */
    public static void getTxtDetail(int bookId, HttpCallback callback) {
        MangaApi.getBookDetail(bookId, callback);
    }

    /**
     * 猜你喜欢。
     * @param type 推荐位类型，目前只有 0（详情页推荐），接口不区分
     */
    public static void getTxtRecommend(int bookId, int type, HttpCallback callback) {
        // type is not passed on, so every type value sends the same request for bookId.
        MangaApi.recommendBooks(bookId, callback);
    }

    /** 活动信息 */
    public static void getActivityInfo(int bookId, HttpCallback callback) {
        MangaApi.getActivityInfo(bookId, callback);
    }

    /** 小说章节列表 */
    public static void getTxtSections(int bookId, HttpCallback callback) {
        MangaApi.getBookSections(bookId, callback);
    }

    /** 小说评论总数 */
    public static void getTxtCommentTotal(int bookId, HttpCallback callback) {
        MangaApi.getCommentTotal(bookId, callback);
    }

    /** 推荐游戏 */
    public static void getRecommendedGame(int bookId, HttpCallback callback) {
        MangaApi.getRecommendedGame(bookId, callback);
    }

    /** 领取阅读券 */
    public static void gainReadingCoupon(String readingCouponId, HttpCallback callback) {
        MangaApi.gainReadingCoupon(readingCouponId, callback);
    }

    /**
     * 购买整本小说。
     * @param volumeId 使用阅读券的类型，0 为不使用
     */
    public static void buyTxtBook(int bookId, int volumeId, HttpCallback callback) {
        // volumeId is forwarded unchanged, so 0 reaches MangaApi as the choice not to use a
        // coupon.
        MangaApi.purchaseWholeBookChapter(bookId, volumeId, callback);
    }

    /** 购买小说章节 */
    public static void buyTxtChapters(int bookId, Long[] chapterIds, HttpCallback callback) {
        // The boxed Long array is handed over as it is; this method neither copies it nor filters
        // out nulls.
        MangaApi.purchaseBookChapter(bookId, chapterIds, callback);
    }

    /** 下载多章需要的花费，参数为 bookId 和 chapterIds */
    public static void getMoreDownChapterNeedCost(RequestParams params, HttpCallback callback) {
        // Unlike the other methods here, the caller builds the RequestParams, so the bookId and
        // chapterIds entries must already be set.
        MangaApi.getMoreDownBookChapterNeedCost(params, callback);
    }
}
