/*
 * Opens the recharge flow through RechargeController and maps its success and failure callbacks
 * onto RechargeCallback, so every failure reaches the caller as a cancel. The listener stays held
 * in RechargeController until release clears it.
 */
package com.soltetia.cartoon.module.recharge;

import android.content.Context;

/**
 * 余额不足时打开充值页，充值结果通过 {@link RechargeCallback} 返回（底层实现在 {@link RechargeController}）。
 * 回调方在回调里调用 {@link #release()}。
 */
public class RechargeHelper {

    public interface RechargeCallback {
        void onRechargeSuccess();

        void onRechargeCancel();
    }

    public static void startRecharge(Context context, final RechargeCallback callback) {
        RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
            @Override
            public void onSuccess() {
                // A null callback is allowed: the recharge page still opens, and the result is
                // simply dropped.
                if (callback != null) {
                    callback.onRechargeSuccess();
                }
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onRechargeCancel();
                }
            }
        });
    }

    /** 充值流程结束，不再持有回调 */
    public static void release() {
        RechargeController.clearBuyListener();
    }
}
