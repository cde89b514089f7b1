/*
 * Pages through a user's current and expired reading coupons and fetches coupon usage records
 * through MangaApi. Each result or error message goes to a subclass through paired abstract
 * callbacks. Every request asks for PAGE_SIZE entries. Server errors pass the server's message and
 * transport failures pass HttpException.getErrorMessage(). A null response body becomes an error
 * with an empty message, so the loaded and success callbacks never receive null.
 */
package com.soltetia.cartoon.activities.control;

import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.bean.user.GetExpiredReadingCouponsBean;
import com.soltetia.cartoon.bean.user.GetReadingCouponsBean;
import com.soltetia.cartoon.bean.user.GetUseReadingCouponBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

public abstract class ReadingNotesControl {

    /** 一页获取的条数 */
    public static final int PAGE_SIZE = 10;

    public ReadingNotesControl() {
    }

    /** 下载阅读券记录 */
    public void loadReadingCoupons(final int pageIndex, String version) {
        // pageIndex and version are forwarded as given. Page size is fixed at PAGE_SIZE, so
        // callers only advance pageIndex.
        MangaApi.getReadingCoupons(pageIndex, PAGE_SIZE, version, new MHRCallbackListener<GetReadingCouponsBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onReadingCouponsError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onReadingCouponsError(error.getErrorMessage());
            }

            @Override
            public void onSuccess(GetReadingCouponsBean entity) {
                if (entity == null) {
                    onReadingCouponsError("");
                    return;
                }
                onReadingCouponsLoaded(entity);
            }

        });
    }

    public abstract void onReadingCouponsError(String errorMessage);

    public abstract void onReadingCouponsLoaded(GetReadingCouponsBean entity);

    /** 下载已过期阅读券记录 */
    public void loadExpiredCoupons(final int pageIndex, String version) {
        // Same flow as the current-coupon request, but with its own callback pair so a screen can
        // load both lists without mixing their results.
        MangaApi.getExpiredReadingCoupons(pageIndex, PAGE_SIZE, version, new MHRCallbackListener<GetExpiredReadingCouponsBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onExpiredCouponsError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onExpiredCouponsError(error.getErrorMessage());
            }

            @Override
            public void onSuccess(final GetExpiredReadingCouponsBean entity) {
                if (entity == null) {
                    onExpiredCouponsError("");
                    return;
                }
                onExpiredCouponsLoaded(entity);
            }
        });
    }

    public abstract void onExpiredCouponsError(String errorMessage);

    public abstract void onExpiredCouponsLoaded(GetExpiredReadingCouponsBean entity);

    /** 获取阅读券使用记录 */
    public void useReadingCoupon(String total) {
        // The total string takes the position that the other two requests give to the page index,
        // and it is passed on unparsed.
        MangaApi.getUseReadingCoupon(total, PAGE_SIZE, new MHRCallbackListener<GetUseReadingCouponBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onUseCouponError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onUseCouponError(error.getErrorMessage());
            }

            @Override
            public void onSuccess(final GetUseReadingCouponBean entity) {
                // The guard keeps onUseCouponSuccess from receiving null; the subclass sees the
                // error callback instead.
                if (entity == null) {
                    onUseCouponError("");
                    return;
                }
                onUseCouponSuccess(entity);
            }

        });
    }

    public abstract void onUseCouponSuccess(GetUseReadingCouponBean entity);

    public abstract void onUseCouponError(String errorMessage);
}
