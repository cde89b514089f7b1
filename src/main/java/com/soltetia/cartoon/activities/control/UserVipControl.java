/*
 * Loads the VIP center page and a recommended topic list, and claims the weekly reading coupon and
 * the daily gift coins. Each action is one MangaApi call whose outcome goes to a subclass through
 * a pair of abstract error and loaded callbacks. All four share one shape: server errors pass the
 * server's message, transport failures pass the exception's toString(), a null body becomes an
 * error with an empty message, and onOver is overridden with an empty body. The class holds no
 * fields, so no call depends on another having run first.
 */
package com.soltetia.cartoon.activities.control;

import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.bean.user.GainGiftCoinEventDayBean;
import com.soltetia.cartoon.bean.user.GainReadingCouponWeekBean;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.bean.user.GetVipCenter;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

public abstract class UserVipControl {

    public UserVipControl() {

    }

    /** 获取VIP页内容 */
    public void loadVipCenter() {
        MangaApi.getVipCenter(new MHRCallbackListener<GetVipCenter>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onVipCenterError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onVipCenterError(error.toString());
            }

            // Empty override: the error and success callbacks already carry the whole outcome, so
            // nothing more runs when the request ends.
            @Override
            public void onOver() {
            }

            @Override
            public void onSuccess(GetVipCenter entity) {
                if (entity == null) {
                    onVipCenterError("");
                    return;
                }
                onVipCenterLoaded(entity);
            }
        });
    }

    public abstract void onVipCenterError(String errorMessage);

    public abstract void onVipCenterLoaded(GetVipCenter bean);

    /** VIP 推荐专题 */
    public void loadTopicByPayType() {
        // The topic list is always requested with the fixed pay type "3"; callers cannot choose
        // another.
        MangaApi.getTopicByPayTypeName("3", new MHRCallbackListener<GetTopicByPayTypeBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onTopicError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onTopicError(error.toString());
            }

            @Override
            public void onOver() {
            }

            @Override
            public void onSuccess(GetTopicByPayTypeBean entity) {
                if (entity == null) {
                    onTopicError("");
                    return;
                }
                onTopicLoaded(entity);
            }

        });
    }

    public abstract void onTopicError(String errorMessage);

    public abstract void onTopicLoaded(GetTopicByPayTypeBean bean);

    /** VIP：每周领取阅读券 */
    public void loadReadingCouponWeek(String readId) {
        // readId is passed on as given, with no check here for null or empty values.
        MangaApi.gainReadingCouponWeek(readId, new MHRCallbackListener<GainReadingCouponWeekBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onReadingCouponWeekError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onReadingCouponWeekError(error.toString());
            }

            @Override
            public void onOver() {
            }

            @Override
            public void onSuccess(GainReadingCouponWeekBean entity) {
                if (entity == null) {
                    onReadingCouponWeekError("");
                    return;
                }
                onReadingCouponWeekLoaded(entity);
            }
        });
    }

    public abstract void onReadingCouponWeekError(String errorMessage);

    public abstract void onReadingCouponWeekLoaded(GainReadingCouponWeekBean bean);

    /** VIP 领取每天免费礼币 */
    public void loadGiftCoinEventDay() {
        // Each call sends a separate claim request. This class keeps no record of a claim already
        // made, so any limit on repeats rests with the caller or the server.
        MangaApi.gainGiftCoinEventDay(new MHRCallbackListener<GainGiftCoinEventDayBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onGiftCoinEventError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onGiftCoinEventError(error.toString());
            }

            @Override
            public void onOver() {
            }

            // A null body goes to onGiftCoinEventError, so onGiftCoinEventLoaded only ever
            // receives a bean.
            @Override
            public void onSuccess(GainGiftCoinEventDayBean entity) {
                if (entity == null) {
                    onGiftCoinEventError("");
                    return;
                }
                onGiftCoinEventLoaded(entity);
            }
        });
    }

    public abstract void onGiftCoinEventError(String errorMessage);

    public abstract void onGiftCoinEventLoaded(GainGiftCoinEventDayBean bean);
}
