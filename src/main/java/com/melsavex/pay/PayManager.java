/*
 * Dispatches payment requests by channel: Adyen, Alipay, Gangu, PayPal and web requests open
 * YQPayActivity with a numeric channel code and the parameter, while WeChat requests go straight
 * to WXPayHelper. The shared instance also holds one PayListener that other code, such as the
 * Adyen card form, reads through getListener to pass results on. That listener must be set before
 * an Adyen submit for the result to be delivered.
 */
package com.melsavex.pay;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melsavex.pay.activity.YQPayActivity;
import com.melsavex.pay.adyen.AdyenParameter;
import com.melsavex.pay.alipay.AliPayParameter;
import com.melsavex.pay.gangupay.GanguPayParameter;
import com.melsavex.pay.listener.PayListener;
import com.melsavex.pay.paypal.PaypalParameter;
import com.melsavex.pay.webpay.WebPayParameter;
import com.melsavex.pay.wxpay.WXPayHelper;
import com.melsavex.pay.wxpay.WXPayParameter;

import java.io.Serializable;

public class PayManager {

    private PayListener listener;
    private static PayManager instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two racing threads from both constructing one.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * A null context throws NullPointerException. FLAG_ACTIVITY_NEW_TASK allows starting from a
     * non-activity context, and the extras int_pay_channel and str_pay_param carry the channel
     * code and the Serializable parameter.
     */
    private void startPayActivity(Context context, int channel, Serializable parameter) {
        if (context == null) {
            throw new NullPointerException("Context 不能为null");
        }
        Intent intent = new Intent(context, YQPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("int_pay_channel", channel);
        intent.putExtra("str_pay_param", parameter);
        context.startActivity(intent);
    }

    public void startAdyenPay(Context context, AdyenParameter parameter) {
        startPayActivity(context, 6, parameter);
    }

    public void startAliPay(Context context, AliPayParameter parameter) {
        startPayActivity(context, 1, parameter);
    }

    public void startGanguPay(Context context, GanguPayParameter parameter) {
        startPayActivity(context, 5, parameter);
    }

    public PayListener getListener() {
        return listener;
    }

    public void startPaypal(Context context, PaypalParameter parameter) {
        startPayActivity(context, 3, parameter);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void startWebPay(Context context, WebPayParameter parameter) {
        startPayActivity(context, 4, parameter);
    }

    /**
     * Skips YQPayActivity; the parameter's app id both creates and registers the API object before
     * the helper starts the payment.
     */
    public void startWXPay(Context context, WXPayParameter parameter) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, parameter.getAppid(), false);
        wxapi.registerApp(parameter.getAppid());
        WXPayHelper.getInstance().pay(parameter, wxapi);
    }
}
