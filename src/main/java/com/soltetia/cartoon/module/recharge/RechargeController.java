/*
 * Starts recharge payments and opens the recharge and VIP screens. requestOwnTrade sends the trade
 * request and checks the signature of the "introducer" payload against an embedded public key. It
 * then parses the payload into a trade bean and hands it, by pay channel, to one of the start*
 * methods. Each of those copies bean fields into a channel-specific parameter object and passes it
 * to the shared PayManager. The open* methods store a single static buy listener that other
 * screens can read back through getBuyListener. initPayListener must run before any start* method
 * except startGooglePay, because those methods call payManager, which stays null until then.
 */
package com.soltetia.cartoon.module.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soltetia.cartoon.activities.MyVipActivity;
import com.soltetia.cartoon.activities.RechargeDialogActivity;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.soltetia.cartoon.api.endpoints.RequestHeaders;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AmountBean;
import com.soltetia.cartoon.bean.HuaWeiOwntradeBean;
import com.soltetia.cartoon.bean.OwntradeBean;
import com.soltetia.cartoon.bean.YqUserAgentBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.RsaUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.recharge.RechargeParamsEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.melsavex.pay.PayManager;
import com.melsavex.pay.adyen.AdyenParameter;
import com.melsavex.pay.alipay.AliPayParameter;
import com.melsavex.pay.gangupay.GanguPayParameter;
import com.melsavex.pay.listener.PayListener;
import com.melsavex.pay.paypal.PaypalParameter;
import com.melsavex.pay.webpay.WebPayParameter;
import com.melsavex.pay.wxpay.WXPayParameter;

import java.util.HashMap;
import java.util.Map;

public class RechargeController {
    public interface PayResultCodes {
        int CODE_1000 = 1000;
        int CODE_1001 = 1001;
        int CODE_1002 = 1002;
        int CODE_1003 = 1003;
        int CODE_1004 = 1004;
        int CODE_1005 = 1005;
    }

    public static int environmentType = 1;
    /**
     * Single slot shared by every open* method: each call overwrites the previous listener.
     * openRechargeWithoutListener, clearBuyListener and openVip (which passes null) reset it.
     */
    private static RechargeBuyListener buyListener;

    public static String currentOrderId = "";
    public static int pendingPayState;

    /**
     * This field can be changed. startGooglePay compares it with the default "com.soltetia.payment"
     * to decide whether to put it in the user agent.
     */
    public static String paymentPackageName = "com.soltetia.payment";
    /**
     * Intent action that startGooglePay launches; the activity that resolves this action receives
     * the goods, header and parameter bundles.
     */
    public static String googlePayAction = "yqpay.google";

    /**
     * Null until initPayListener runs; startPaypal, startAlipay, startWxPay, startGanguPay,
     * startWebPay and startAdyenPay all dereference it.
     */
    private static PayManager payManager;

    /**
     * Reads paymentPackageName at call time, so reassigning that field changes which package is
     * checked.
     */
    public static boolean isPaymentPluginInstalled(Context context) {
        return AppUtils.isPackageExists(context, paymentPackageName);
    }

    /**
     * Caches the instance returned by PayManager.getInstance and sets the listener on it; calling
     * again replaces the listener.
     */
    public static void initPayListener(PayListener listener) {
        payManager = PayManager.getInstance();
        payManager.setListener(listener);
    }

    /**
     * True only when the package named here is present on the device.
     */
    public static boolean isWeChatInstalled(Context context) {
        return AppUtils.isPackageExists(context, "com.tencent.mm");
    }

    /**
     * Callback order used by requestOwnTrade: onStart fires before the request, and onFinish fires
     * first on every completion. onError follows onFinish on each failure path. On success
     * onTradeCode fires before a payment is launched. onPayStarted(false) fires only after the
     * wxpay and adyen launches, and onHuaWeiTrade receives the huaweipay bean without launching
     * anything here.
     */
    public interface OwnTradeCallbackListener {
        void onStart();

        void onFinish();

        void onTradeCode(String tradeCode);

        void onPayStarted(boolean isWaitForPayState);

        void onError();

        void onHuaWeiTrade(HuaWeiOwntradeBean huaWeiOwnTrade);
    }

    /***********************************************************************
     **
     * 充值渠道
     *
     **
     ***********************************************************************/
    // Paypal
    public static final String CHANNEL_PAYPAL = "paypal";
    // 支付宝
    public static final String CHANNEL_ALIPAY = "alipay";
    /**
     * requestOwnTrade sends any channel starting with this prefix to startGanguPay, so the prefix
     * test already covers each onepaid constant below.
     */
    public static final String CHANNEL_ONEPAID_PREFIX = "onepaid-";
    public static final String CHANNEL_ONEPAID_SQCODE = CHANNEL_ONEPAID_PREFIX + "sqcode"; // 扫码
    public static final String CHANNEL_ONEPAID_SQBARCODE = CHANNEL_ONEPAID_PREFIX + "sqbarcode"; // 条码
    public static final String CHANNEL_ONEPAID_NETATM = CHANNEL_ONEPAID_PREFIX + "netatm"; // 网络ATM
    public static final String CHANNEL_ONEPAID_ETATM = CHANNEL_ONEPAID_PREFIX + "etatm"; // 实体ATM
    public static final String CHANNEL_ONEPAID_CREDIT = CHANNEL_ONEPAID_PREFIX + "credit"; // 信用卡
    // Adyen
    public static final String CHANNEL_ADYEN = "adyen";
    // 微信
    public static final String CHANNEL_WXPAY = "wxpay";
    // Google
    public static final String CHANNEL_GOOGLEPAY = "googlepay";
    // HuaweiPay
    public static final String CHANNEL_HUAWEIPAY = "huaweipay";

    /**
     * channel must be non-null: null fails the first two equals checks and then reaches
     * channel.startsWith. Prefix tests accept unlisted values too, e.g. "adyen-card" or
     * "onepaid-anything" return true.
     */
    public static boolean isSupportedChannel(String channel) {
        return CHANNEL_ALIPAY.equals(channel) || CHANNEL_PAYPAL.equals(channel) ||
                channel.startsWith(CHANNEL_ONEPAID_PREFIX) || CHANNEL_ONEPAID_SQCODE.equals(channel) || CHANNEL_ONEPAID_SQBARCODE.equals(channel) ||
                CHANNEL_ONEPAID_ETATM.equals(channel) || CHANNEL_ONEPAID_CREDIT.equals(channel) || CHANNEL_WXPAY.equals(channel) ||
                channel.startsWith(CHANNEL_ADYEN) || CHANNEL_GOOGLEPAY.equals(channel) || CHANNEL_HUAWEIPAY.equals(channel);
    }

    /**
     * Converts the verified JSON payload into an OwntradeBean; callers pass the result to
     * rejectIfNull before using it.
     */
    private static OwntradeBean parseOwnTrade(String data) {
        return FastJsonTools.parseObject(data, OwntradeBean.class);
    }

    public interface RechargeBuyListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Returns whatever the latest open* call stored, possibly null.
     */
    public static RechargeBuyListener getBuyListener() {
        return buyListener;
    }

    /**
     * bean.getAmountBean() must be non-null; requestOwnTrade only calls this when the amount JSON
     * parsed. Optional text fields go through toNonNullString, but environment, title, client id
     * and amount value are passed as-is.
     */
    public static void startPaypal(Context context, OwntradeBean bean) {
        PaypalParameter parameter = new PaypalParameter();
        parameter.setEnvironment(bean.getEnvironmentTxt());
        parameter.setTitle(bean.getDisplayName());
        parameter.setClientId(bean.getClientId());
        parameter.setNotifyUri(StringUtils.toNonNullString(bean.getNotifyUri()));
        parameter.setAmount(bean.getAmountBean().getValue());
        parameter.setUnit(StringUtils.toNonNullString(bean.getAmountBean().getUnit()));
        parameter.setSubject(StringUtils.toNonNullString(bean.getSubject()) + "");
        parameter.setTradeCode(StringUtils.toNonNullString(bean.getTradeCode()));
        parameter.setExtra(StringUtils.toNonNullString(bean.getExtra()));
        parameter.setMerchantName(StringUtils.toNonNullString(bean.getMerchantName()));
        parameter.setMerchantPrivacyPolicyUri(StringUtils.toNonNullString(bean.getMerchantPrivacyPolicyUri()));
        parameter.setMerchantUserAgreementUri(StringUtils.toNonNullString(bean.getMerchantUserAgreementUri()));
        payManager.startPaypal(context, parameter);
    }

    /**
     * The server-supplied order string is used when it is non-blank; otherwise buildOrderInfo
     * assembles one from the bean's separate fields.
     */
    public static void startAlipay(Context context, OwntradeBean bean) {
        String payInfo = !StringUtils.isBlank(bean.getOrderInfo()) ? bean.getOrderInfo() : buildOrderInfo(bean);
        AliPayParameter parameter = new AliPayParameter();
        parameter.setTitle(bean.getDisplayName());
        parameter.setPayInfo(payInfo);
        payManager.startAliPay(context, parameter);
    }

    /**
     * All fields are copied unconverted, so nulls from the server reach the WXPay parameter;
     * requestOwnTrade reports onPayStarted(false) right after this call.
     */
    public static void startWxPay(Context context, OwntradeBean bean) {
        WXPayParameter parameter = new WXPayParameter();
        parameter.setAppid(bean.getAppid());
        parameter.setTitle(bean.getDisplayName());
        parameter.set_package(bean.getPackageStr());
        parameter.setPartnerid(bean.getPartnerid());
        parameter.setPrepayid(bean.getPrepayid());
        parameter.setNoncestr(bean.getNoncestr());
        parameter.setTimestamp(bean.getTimestamp());
        parameter.setSign(bean.getSign());
        parameter.setNotifyUri(bean.getNotifyUri());
        payManager.startWXPay(context, parameter);
    }

    /**
     * Needs bean.getAmountBean() set, which requestOwnTrade does before dispatching. The unit
     * string is converted with StringUtils.toIntOr using 1 as the fallback value.
     */
    public static void startGanguPay(Context context, OwntradeBean bean) {
        GanguPayParameter parameter = new GanguPayParameter();
        parameter.setMerID(bean.getMerId());
        parameter.setMerKey(bean.getHashKey());
        parameter.setTitle(bean.getDisplayName());
        parameter.setUnit(StringUtils.toIntOr(bean.getAmountBean().getUnit(), 1));
        parameter.setTradeCode(bean.getTradeCode());
        parameter.setNotifyUri(bean.getNotifyUri());
        parameter.setIntroduction(bean.getIntroduction());
        parameter.setAmount(bean.getAmountBean().getValue());
        parameter.setiPayType(bean.getPaywayType());
        // Environment 1 sets bSet true and 2 sets it false; any other value leaves bSet at the
        // parameter's default.
        if (bean.getEnvironment() == 1) {
            parameter.setbSet(true);
        } else if (bean.getEnvironment() == 2) {
            parameter.setbSet(false);
        }
        parameter.setSubject(bean.getSubject());
        parameter.setExtra(bean.getExtra());
        parameter.setPaymentType(bean.getPaymentType());
        parameter.setRemark(bean.getRemark());
        payManager.startGanguPay(context, parameter);
    }

    /**
     * Sends the shared request headers plus a Referer taken from the bean, then loads either a URL
     * or inline HTML; the check URL lets the pay page query the result.
     */
    public static void startWebPay(Context context, OwntradeBean bean) {
        WebPayParameter parameter = new WebPayParameter();
        HashMap<String, String> head = RequestHeaders.buildHeaders();
        head.put("Referer", StringUtils.toNonNullString(bean.getReferer()));
        parameter.setWebHead(head);
        parameter.setGonePage(bean.isHideBrowser());
        parameter.setTitle(StringUtils.toNonNullString(bean.getDisplayName()));
        // payType 0 loads payUrl; every other value loads payHtml. requestOwnTrade only calls this
        // with 0 and a non-blank URL, or 1 and non-blank HTML.
        if (bean.getPayType() == 0) {
            parameter.setWebUrl(StringUtils.toNonNullString(bean.getPayUrl()));
        } else {
            parameter.setWebHtml(StringUtils.toNonNullString(bean.getPayHtml()));
        }
        parameter.setWebCheckResult(StringUtils.toNonNullString(bean.getCheckPayStatusUrl()));
        parameter.setUseEb(bean.isUseEb());
        parameter.setBrowsers(bean.getBrowsers());
        payManager.startWebPay(context, parameter);
    }

    /**
     * isWebPay takes precedence over the channel: when true, the bean always goes to startWebPay.
     * Otherwise rechargeParamsEntity.getPayChannel() picks the launcher, and a channel it does not
     * recognise ends in onError. activity is the context for every launch and, for googlepay, the
     * caller of startActivityForResult.
     */
    public static void requestOwnTrade(final Activity activity, final RechargeParamsEntity rechargeParamsEntity,
                                       final RequestParams params, final boolean isWebPay, final OwnTradeCallbackListener ownTradeCallBackListener) {
        MangaApi.getOwnTrade(
                params,
                new MHRCallbackListener<HashMap<String, String>>() {
                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        if (ownTradeCallBackListener != null) {
                            ownTradeCallBackListener.onFinish();
                            ownTradeCallBackListener.onError();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        if (ownTradeCallBackListener != null) {
                            ownTradeCallBackListener.onFinish();
                            ownTradeCallBackListener.onError();
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        if (ownTradeCallBackListener != null) {
                            ownTradeCallBackListener.onStart();
                        }
                        // The listener's onStart runs before the base class's own pre-execute
                        // handling.
                        super.onPreExecute();
                    }

                    @Override
                    public void onSuccess(HashMap<String, String> data) {
                        // onFinish fires before the null check, so a null response still reports
                        // onFinish followed by onError.
                        if (ownTradeCallBackListener != null) {
                            ownTradeCallBackListener.onFinish();
                        }
                        if (data == null) {
                            if (ownTradeCallBackListener != null) {
                                ownTradeCallBackListener.onError();
                            }
                            return;
                        }
                        // The "introducer" JSON is parsed only when its "sign" value verifies
                        // against this embedded public key; a failed check goes straight to
                        // onError.
                        boolean success = RsaUtils.verifySign(data.get("introducer"), data.get("sign"), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzQAvTOu/+74XbeqaPFfzdYhRGjgjW5Agvd5XdQ0OHPA75kNpgQbpvOrxq7rNNAz62SHo0TKu2W1puUR/iDcsxomJe5r6lFJm7N/tm/Q6ViK2PtRW8G4ZonjXjytwqx9H8zsQsRuU94MnndRtza6yGdhU3H7/86yH4An9Awh+hxQIDAQAB");
                        if (success) {
                            // Web payment flow: reports the trade code, then opens the pay page if
                            // the content matching payType is present.
                            if (isWebPay) {
                                OwntradeBean bean = parseOwnTrade(data.get("introducer"));
                                if (rejectIfNull(bean, ownTradeCallBackListener)) {
                                    return;
                                }
                                if (ownTradeCallBackListener != null) {
                                    ownTradeCallBackListener.onTradeCode(StringUtils.toNonNullString(bean.getTradeCode()));
                                }
                                // The display name from the request entity replaces whatever the
                                // server sent, and becomes the pay screen title.
                                bean.setDisplayName(rechargeParamsEntity.getDisplayName());
                                // E.g. payType 1 with blank payHtml, or payType 2, matches neither
                                // branch and ends in onError.
                                if (bean.getPayType() == 0 && !StringUtils.isBlank(bean.getPayUrl())) {
                                    startWebPay(activity, bean);
                                } else if (bean.getPayType() == 1 && !StringUtils.isBlank(bean.getPayHtml())) {
                                    startWebPay(activity, bean);
                                } else {
                                    if (ownTradeCallBackListener != null) {
                                        ownTradeCallBackListener.onError();
                                    }
                                }
                            } else {
                                String payChannel = rechargeParamsEntity.getPayChannel();
                                // huaweipay is handled before the generic bean is parsed. It hands
                                // its own bean to the listener and returns without launching a
                                // payment in this class.
                                if (CHANNEL_HUAWEIPAY.equals(payChannel)) {
                                    HuaWeiOwntradeBean huaWeiOwntradeBean = FastJsonTools.parseObject(data.get("introducer"), HuaWeiOwntradeBean.class);
                                    if (huaWeiOwntradeBean == null) {
                                        if (ownTradeCallBackListener != null) {
                                            ownTradeCallBackListener.onError();
                                        }
                                        return;
                                    }
                                    if (ownTradeCallBackListener != null) {
                                        ownTradeCallBackListener.onTradeCode(StringUtils.toNonNullString(huaWeiOwntradeBean.getTradeCode()));
                                        ownTradeCallBackListener.onHuaWeiTrade(huaWeiOwntradeBean);
                                    }
                                    return;
                                }
                                OwntradeBean bean = parseOwnTrade(data.get("introducer"));
                                if (rejectIfNull(bean, ownTradeCallBackListener)) {
                                    return;
                                }
                                if (ownTradeCallBackListener != null) {
                                    ownTradeCallBackListener.onTradeCode(StringUtils.toNonNullString(bean.getTradeCode()));
                                }
                                bean.setDisplayName(rechargeParamsEntity.getDisplayName());
                                // The amount arrives as a JSON string and is parsed here, so
                                // startPaypal and startGanguPay can read its value and unit.
                                bean.setAmountBean(FastJsonTools.parseObject(bean.getAmount(), AmountBean.class));
                                // A paypal order whose amount failed to parse fails this test. It
                                // matches none of the later channel tests either, so it ends in
                                // onError.
                                if (CHANNEL_PAYPAL.equals(payChannel) && bean.getAmountBean() != null) {
                                    startPaypal(activity, bean);
                                } else if (CHANNEL_ALIPAY.equals(payChannel)) {
                                    startAlipay(activity, bean);
                                } else if (CHANNEL_WXPAY.equals(payChannel)) {
                                    startWxPay(activity, bean);
                                    if (ownTradeCallBackListener != null) {
                                        ownTradeCallBackListener.onPayStarted(false);
                                    }
                                } else if (payChannel.startsWith(CHANNEL_ONEPAID_PREFIX)
                                        || CHANNEL_ONEPAID_SQCODE.equals(payChannel)
                                        || CHANNEL_ONEPAID_SQBARCODE.equals(payChannel)
                                        || CHANNEL_ONEPAID_ETATM.equals(payChannel)
                                        || CHANNEL_ONEPAID_CREDIT.equals(payChannel)) {
                                    startGanguPay(activity, bean);
                                } else if (payChannel.startsWith(CHANNEL_ADYEN)) {
                                    startAdyenPay(activity, bean);
                                    if (ownTradeCallBackListener != null) {
                                        ownTradeCallBackListener.onPayStarted(false);
                                    }
                                } else if (CHANNEL_GOOGLEPAY.equals(payChannel)) {
                                    // Goods id, name and price come from the request entity, not
                                    // the server bean; only the developer payload is taken from
                                    // the bean.
                                    startGooglePay(activity, bean, rechargeParamsEntity.getGoodsId(), rechargeParamsEntity.getGoodsName(), rechargeParamsEntity.getGoodsAmount());
                                } else {
                                    if (ownTradeCallBackListener != null) {
                                        ownTradeCallBackListener.onError();
                                    }
                                }
                            }
                        } else {
                            if (ownTradeCallBackListener != null) {
                                ownTradeCallBackListener.onError();
                            }
                        }
                    }

                }
        );
    }

    /**
     * Returns true after reporting onError when bean is null, so callers can return at once;
     * returns false for any non-null bean.
     */
    private static boolean rejectIfNull(OwntradeBean bean, OwnTradeCallbackListener listener) {
        if (bean == null) {
            if (listener != null) {
                listener.onError();
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the raw amount string rather than the parsed AmountBean, so this launcher does not
     * depend on the amount JSON parsing.
     */
    public static void startAdyenPay(Context context, OwntradeBean bean) {
        AdyenParameter parameter = new AdyenParameter();
        parameter.setSubject(bean.getSubject());
        parameter.setAmount(bean.getAmount());
        parameter.setTradeCode(bean.getTradeCode());
        parameter.setV1(bean.getV1());
        parameter.setV2(bean.getV2());
        payManager.startAdyenPay(context, parameter);
    }

    /**
     * Launches the external payment activity through googlePayAction with three bundles: goods
     * data, HTTP headers and identity parameters. The result returns to activity with request code
     * 110. Any exception thrown while building or starting the intent is caught, and no callback
     * fires for it.
     */
    public static void startGooglePay(Activity activity, OwntradeBean bean, String goodsId, String goodsName, String goodsPrice) {
        try {
            Intent intent = new Intent(googlePayAction);
            Bundle extrasBundle = new Bundle();
            extrasBundle.putString("goodsId", goodsId);
            extrasBundle.putString("goodsName", goodsName);
            extrasBundle.putString("goodsAmount", goodsPrice);
            // The notify address is built by appending a fixed path to ApiEndpoints.payApiUrl.
            extrasBundle.putString("notifyUri", ApiEndpoints.payApiUrl + "notify/googlepay/coin/asyncclient");
            extrasBundle.putString("Extra", bean.getDeveloperPayload());
            intent.putExtra("goodsBundle", extrasBundle);

            Bundle httpHeadBundle = new Bundle();
            Map<String, String> headerList = RequestHeaders.buildHeaders();
            for (String key : headerList.keySet()) {
                httpHeadBundle.putString(key, headerList.get(key));
            }
            // The pt field is set only when paymentPackageName differs from the default package
            // name. The object returned by clone() is then serialised to JSON in the X-Yq-Yqci
            // header.
            YqUserAgentBean agentBean = ManhuarenApplication.getInstance().getYqUserAgent().clone();
            if (!StringUtils.isEqual("com.soltetia.payment", paymentPackageName)) {
                agentBean.setPt(paymentPackageName);
            }
            httpHeadBundle.putString("X-Yq-Yqci", FastJsonTools.toJson(agentBean));
            intent.putExtra("httpHeadBundle", httpHeadBundle);

            Bundle httpParamsBundle = new Bundle();
            // The timestamp comes from the server-synchronised clock; the ids and user type are
            // turned into strings by appending "".
            httpParamsBundle.putString("gts", ServerTimeSync.getFormattedGmtNow());
            httpParamsBundle.putString("gaui", UserSession.getAnonyUserId() + "");
            httpParamsBundle.putString("gui", UserSession.getUserIdFromSession() + "");
            httpParamsBundle.putString("gut", UserSession.getUserType() + "");
            intent.putExtra("httpParamsBundle", httpParamsBundle);
            // Request code 110 identifies this launch in the activity's result handling.
            activity.startActivityForResult(intent, 110);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the listener before starting RechargeDialogActivity, with the source, entry type and
     * manga title as extras.
     */
    public static void openRechargeActivity(Context context, int source, int type, String title, RechargeBuyListener listener) {
        buyListener = listener;
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("INT_RECHARGE_SOURCE", source);
        intent.putExtra("INT_RECHARGE_ENTER_TYPE", type);
        intent.putExtra("mangaName", title);
        context.startActivity(intent);
    }

    /**
     * Opens the dialog with no extras, so it sees only its own defaults for source and entry type.
     */
    public static void openRecharge(Context context, RechargeBuyListener listener) {
        buyListener = listener;
        context.startActivity(new Intent(context, RechargeDialogActivity.class));
    }

    /**
     * Event variant: passes the event type, activity id, page title and entry type instead of the
     * recharge source extras.
     */
    public static void openEventRecharge(Context context, RechargeBuyListener listener, int eventType, String activityId, String title, int type) {
        buyListener = listener;
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("INT_EVENT_TYPE", eventType);
        intent.putExtra("STR_ACTIVITY_ID", activityId);
        intent.putExtra("webTitle", title);
        intent.putExtra("INT_ACTIVITY_ENTER_TYPE", type);
        context.startActivity(intent);
    }

    public static void clearBuyListener() {
        buyListener = null;
    }

    /**
     * Clears the listener first, so getBuyListener returns null during this session instead of a
     * listener left by an earlier open call.
     */
    public static void openRechargeWithoutListener(Context context, int source, int type) {
        clearBuyListener();
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        intent.putExtra("INT_RECHARGE_SOURCE", source);
        intent.putExtra("INT_RECHARGE_ENTER_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Passes a null listener, which also clears any listener stored earlier.
     */
    public static void openVip(Context context, int from) {
        openVipWithListener(context, from, null);
    }

    /**
     * The listener is stored before MyVipActivity starts, so it is already set when that screen
     * opens.
     */
    public static void openVipWithListener(Context context, int from, RechargeBuyListener listener) {
        buyListener = listener;
        MyVipActivity.start(context, from);
    }

    /**
     * Used only when the server returns no prebuilt order string. It adds each field under its key
     * in this fixed order, and RequestParams.build() joins them into the string passed to
     * startAlipay.
     */
    private static String buildOrderInfo(OwntradeBean bean) {
        RequestParams para = new RequestParams();
        para.put("partner", bean.getPartner()); //合作者身份id
        para.put("seller_id", bean.getSeller_id()); //卖家支付宝账号
        para.put("out_trade_no", bean.getOut_trade_no()); //订单号
        para.put("subject", bean.getSubject()); //商品名称
        para.put("body", bean.getBody()); //商品详情
        para.put("total_fee", bean.getTotal_fee()); //商品金额
        para.put("notify_url", bean.getNotify_url()); //通知路径
        para.put("service", bean.getService());
        para.put("payment_type", bean.getPayment_type());
        para.put("_input_charset", bean.getInput_charset());
        para.put("sign", bean.getSign());
        para.put("sign_type", bean.getSign_type());
        return para.build();
    }
}
