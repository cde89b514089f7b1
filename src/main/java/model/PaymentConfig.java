/*
 * Static fields hold the payment flow's shared state: context and activity, merchant id and
 * security code, server address, and the latest order, results and payment method lists. Nothing
 * here sets or clears them, so each stays null or false until other code assigns it, and then
 * keeps that value for the life of the process.
 */
package model;

import android.app.Activity;
import android.content.Context;

import privilio.gangutech.com.privilio.PayResultInfo;

/**
 * 支付 SDK 的全局状态:商户资料、服务器地址与最近一次的订单和结果
 */
public class PaymentConfig {
    public static Context context;
    public static Activity activity;
    public static String merchantId;
    public static String securityCode;
    public static String baseUrl;
    public static boolean isProduction;
    public static boolean productionMode;
    public static OrderInfo orderInfo;
    public static OrderInfo pendingOrder;
    public static OrderInfo request;
    public static PaymentResult result;
    public static PaymentResult payResult;
    public static PaymentResult lastResult;
    public static PaymentResult o2oResult;
    public static PaymentResult queryResult;
    public static ApiResult confirmResult;
    public static PaymentMethodList paymentMethods;
    public static PaymentMethodList methodList;
    public static PayResultInfo payResultInfo;
}
