/*
 * Loads a user's balance and three paged histories (gift coins, payments and recharges) through
 * MangaApi, and hands each result or failure to a subclass through paired abstract callbacks. Each
 * history request asks for PAGE_SIZE records from the caller's start value, and a null response
 * body is treated as an error. The balance request also reads and writes CartoonCache under the
 * current session user id and, unlike the histories, has no error callback.
 */
package com.soltetia.cartoon.activities.control;

import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetGiftCoinsBean;
import com.soltetia.cartoon.bean.GetRechargeHistoryBean;
import com.soltetia.cartoon.bean.user.GetPayHistoryBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

public abstract class CostHistoryControl {
    public static final int TRANS_TYPE_CONSUME = 1;
    public static final int TRANS_TYPE_RECHARGE = 2;

    /**
     * Not final, and read at each request, so changing it changes the page size of gift coin,
     * payment and recharge requests for every instance.
     */
    public static int PAGE_SIZE = 10;

    /** 加载余额 */
    public void loadBalance() {
        // 刷新余额信息
        MangaApi.getBalanceIncludeCoupon(new MHRCallbackListener<GetBalanceBean>() {
            // Supplies the balance cached for the current user id. The hook below stores a new
            // balance under that same id, so cached balances are kept per user.
            @Override
            public GetBalanceBean onAsyncPreRequest() {
                return CartoonCache.getBalance(UserSession.getUserIdFromSession());
            }

            @Override
            public void onAsyncPreSuccess(GetBalanceBean bean) {
                CartoonCache.saveBalance(bean, UserSession.getUserIdFromSession());
            }

            // Only success is forwarded; no error method is overridden here, so the subclass gets
            // no call on failure.
            @Override
            public void onSuccess(GetBalanceBean result) {
                onBalanceLoaded(result);
            }

        });
    }

    public abstract void onBalanceLoaded(GetBalanceBean bean);

    /** 下载礼币数历史 */
    public void loadGiftCoins(final String start, final int dataType) {

        // dataType is echoed to both callbacks so a subclass loading several gift coin lists can
        // tell which one answered. Every error passes an empty message.
        MangaApi.getGiftCoins(start, PAGE_SIZE, dataType, new MHRCallbackListener<GetGiftCoinsBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onGiftCoinsError("", dataType);
            }

            @Override
            public void onFailure(HttpException error) {
                onGiftCoinsError("", dataType);
            }

            @Override
            public void onSuccess(GetGiftCoinsBean entity) {
                if (entity == null) {
                    onGiftCoinsError("", dataType);
                    return;
                }
                onGiftCoinsLoaded(entity, dataType);
            }

        });
    }

    public abstract void onGiftCoinsError(String message, int dataType);

    public abstract void onGiftCoinsLoaded(GetGiftCoinsBean bean, int dataType);

    /** 下载消费(支付)历史 */
    public void loadPayHistory(final String start, final int transType) {
        MangaApi.getPayHistory(start, PAGE_SIZE, transType, new MHRCallbackListener<GetPayHistoryBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onPayHistoryError(errorMessage);
            }

            // Unlike the other failure paths in this class, the message here is the exception's
            // toString().
            @Override
            public void onFailure(HttpException error) {
                onPayHistoryError(error.toString());
            }

            // Overridden with an empty body, so this class adds nothing when the request ends.
            @Override
            public void onOver() {
            }

            @Override
            public void onSuccess(GetPayHistoryBean entity) {
                if (entity == null) {
                    onPayHistoryError("");
                    return;
                }
                onPayHistoryLoaded(entity);
            }
        });
    }

    public abstract void onPayHistoryLoaded(GetPayHistoryBean bean);

    public abstract void onPayHistoryError(String message);

    /** 下载充值历史记录 */
    public void loadRechargeHistory(String start) {
        // Every failure, including one carrying a server message, is reduced to an empty string,
        // so onRechargeHistoryError never receives the cause.
        MangaApi.getRechargeHistory(start, PAGE_SIZE, new MHRCallbackListener<GetRechargeHistoryBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onRechargeHistoryError("");
            }

            @Override
            public void onFailure(HttpException error) {
                onRechargeHistoryError("");
            }

            @Override
            public void onSuccess(GetRechargeHistoryBean entity) {
                if (entity == null) {
                    onRechargeHistoryError("");
                    return;
                }
                onRechargeHistoryLoaded(entity);
            }
        });

    }

    public abstract void onRechargeHistoryLoaded(GetRechargeHistoryBean bean);

    public abstract void onRechargeHistoryError(String errorMessage);
}
