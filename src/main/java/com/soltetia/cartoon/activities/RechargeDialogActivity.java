/*
 * Runs a bottom-sheet recharge screen. It loads pay channels and goods from the server into a
 * three-column grid adapter, lets the user pick an amount and a channel, then builds and encrypts
 * an order request and hands it to RechargeController. The load path is getRechargeInfo, whose
 * onAsyncCustomData builds the entries and whose onCustomData swaps them into the adapter. That is
 * followed by the group-buy lookup and, from onOver, the topic banner. Payment SDK results come
 * back through yqPayResponseListener, registered in init. Most of them end in onPayStatus, which
 * clears the isBeingPaid flag that CheckPay uses to block a second payment while one is running.
 */
package com.soltetia.cartoon.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.RechargeAdapter;
import com.soltetia.cartoon.adapter.RechargeDialogAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ActivityRechargeBean;
import com.soltetia.cartoon.bean.AdyenAuthoriseBean;
import com.soltetia.cartoon.bean.GetRechargeInfoBean;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.HuaWeiOwntradeBean;
import com.soltetia.cartoon.bean.RechargeGoodsBean;
import com.soltetia.cartoon.bean.RechargeInfoBean;
import com.soltetia.cartoon.bean.RecommendActivityBean;
import com.soltetia.cartoon.bean.event.ActivityRechargeEventBean;
import com.soltetia.cartoon.bean.event.RechargeEventBean;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.common.dialog.RechargeSuccessDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.dialog.PaymentPlugDialog;
import com.soltetia.cartoon.common.dialog.RechargeUnfinishDialog;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.RsaUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.RechargeEntity;
import com.soltetia.cartoon.entity.recharge.RechargeParamsEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.KeyValueStore;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.melsavex.pay.adyen.AdyenParameter;
import com.melsavex.pay.adyen.AdyenPayListener;
import com.melsavex.pay.alipay.AliPayParameter;
import com.melsavex.pay.config.YQPayStatus;
import com.melsavex.pay.gangupay.GanguPayParameter;
import com.melsavex.pay.listener.PayListener;
import com.melsavex.pay.paypal.PaypalParameter;
import com.melsavex.pay.webpay.WebPayParameter;
import com.melsavex.pay.wxpay.WXPayParameter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import privilio.gangutech.com.privilio.PaymentManager;
import model.ConfirmRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's RechargeListener, so the adapter's confirm and retry actions call back
 * into onRechargeConfirm and onRetryConfirm. Failed notifications for payments that return a
 * payCode are stored both in KeyValueStore and on the confirm row, so they can be re-sent instead
 * of placing a new order.
 */
public class RechargeDialogActivity extends BaseActivity implements RechargeDialogAdapter.RechargeListener {
    private RecyclerView mContentRlv;
    private RechargeDialogAdapter rechargeAdapter;
    /**
     * Channel name of the latest payConfirm. toNonNullString makes it non-null there. On success
     * it is saved as the recently paid channel, which the next load preselects.
     */
    private String mPayChannel;
    private RechargeSuccessDialog mRechargeSuccessDialog;
    private PaymentPlugDialog paymentPlugDialog;
    /**
     * Selected goods item taken from the confirm row in payConfirm; reportData reads it later to
     * fill the tracking event.
     */
    private RechargeEntity currentRechargeEntity;
    /**
     * bizName, areaId, countryCode and language are copied from the recharge info response and
     * sent in every order's bizArgs; an empty bizName is sent as "coin".
     */
    private String bizName;
    private int areaId;
    private String countryCode;
    private String language;
    private int rechargeSource;
    private String mangaName;
    /**
     * Keeps the first non-blank catalog value seen across channels. It is never reset, so a reload
     * does not replace a value that is already set.
     */
    private String huaWeiPayServiceCatalog;
    /**
     * Trade code from onTradeCode; reportData does nothing while it is empty.
     */
    private String orderNo;

    /**
     * Returns true when payment must not start, after showing a toast explaining why: either a
     * payment is already in flight, or the confirm row has no selected amount. Callers return as
     * soon as it gives true.
     */
    private boolean CheckPay(RechargeEntity rechargeEntity) {
        if (isBeingPaid) {
            showToast("正在发起支付,请稍后...");
            return true;
        }
        if (rechargeEntity.getCurrentRechargeEntity() == null) {
            showToast("请选择支付金额");
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_reward_dialog;
    }

    /**
     * Index into the adapter list of the content item whose amount digits matched the user's
     * recharge level. isVisActivity sets it and setSelectActivityPosition reads it, so no
     * insertion at the front of the list may happen between the two calls.
     */
    private int selectActivityPosition;

    /**
     * Clears the selection on every entry, marks the matched item as selected, and copies it onto
     * the last list entry, which the other code treats as the confirm row. A later confirm then
     * pays for that item.
     */
    private void setSelectActivityPosition() {
        RechargeEntity rechargeEntity = rechargeAdapter.getList().get(selectActivityPosition);
        for (RechargeEntity recharge : rechargeAdapter.getList()) {
            recharge.setCurrentRechargeEntity(null);
        }
        rechargeEntity.setCurrentRechargeEntity(rechargeEntity);
        rechargeAdapter.getList().get(rechargeAdapter.getList().size() - 1).setCurrentRechargeEntity(rechargeEntity);
        rechargeAdapter.notifyDataSetChanged();
    }


    /**
     * Sets the in-flight flag and swaps the confirm button label to match. Each path that ends an
     * attempt (onPayStatus, paymentOrderFailed, onActivityResult, a failed retry) passes false so
     * that CheckPay lets the user pay again.
     */
    private void isBeingPaidPay(boolean isBeingPaid) {
        this.isBeingPaid = isBeingPaid;
        if (isBeingPaid) {
            rechargeAdapter.setConfirmPay(R.string.str_w_being_paid_pay);
        } else {
            rechargeAdapter.setConfirmPay(R.string.str_w_confirm_pay);
        }
    }

    /**
     * Acts only when a content item matches the user's recharge level. It attaches the first
     * recommended group buy to each confirm row and installs a cart listener. That listener joins
     * the group through getInGroupBuy, and on success it reselects the matched item, reloads the
     * group-buy info and starts payment.
     */
    private void checkoutActivity(RecommendActivityBean recommendActivityBean) {
        if (isVisActivity(recommendActivityBean.getUserRechargeLevel())) {
            List<RechargeEntity> list = rechargeAdapter.getList();
            for (RechargeEntity rechargeEntity : list) {
                // The size check keeps get(0) from running on an empty recommendation list; in
                // that case nothing is attached, but the list is still redrawn.
                if (rechargeEntity.getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM && recommendActivityBean.getRecommendGroupBuy().size() > 0) {
                    rechargeEntity.setRecommendGroupBuy(recommendActivityBean.getRecommendGroupBuy().get(0));
                    rechargeAdapter.setMyChangeCart(new RechargeDialogAdapter.CartChangeListener() {
                        @Override
                        public void onCartChanged(RechargeEntity rechargeEntity) {
                            MangaApi.getInGroupBuy(rechargeEntity.getRecommendGroupBuy().getId(), new MHRCallbackListener<ActivityRechargeBean>() {
                                @Override
                                public void onCustomException(String errorCode, String errorMessage) {

                                }

                                @Override
                                public void onFailure(HttpException result) {

                                }

                                @Override
                                public void onSuccess(ActivityRechargeBean result) {
                                    super.onSuccess(result);
                                    // Selection runs before onRechargeConfirm so the last list
                                    // entry already carries the matched item when CheckPay looks
                                    // for a selected amount; a failed join only shows the server's
                                    // message.
                                    if (result.getIsSuccess()) {
                                        setSelectActivityPosition();
                                        getActivityInfoGroupBuy();
                                        onRechargeConfirm(rechargeEntity);
                                    } else {
                                        ToastUtils.show(result.getMessage());
                                    }
                                }
                            });
                        }
                    });
                }
            }
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Strips every non-digit from each content item's amount text and compares the result with the
     * level string. For example, "1,200 coins" becomes "1200" and matches the level "1200". The
     * index of the first match is saved. A null level never equals anything, so it gives false.
     */
    private boolean isVisActivity(String userRechargeLevel) {
        List<RechargeEntity> list = rechargeAdapter.getList();
        for (int i = 0; i < rechargeAdapter.getList().size(); i++) {
            RechargeEntity rechargeEntity = list.get(i);
            if (rechargeEntity.getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_CONTENT) {
                String regEx = "[^0-9]";
                String level = Pattern.compile(regEx).matcher(rechargeEntity.getCybAmountText()).replaceAll("").trim();
                if (level.equals(userRechargeLevel)) {
                    selectActivityPosition = i;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Before the request, returns any cached user info stored under "my_material" plus the session
     * user id. Any non-null bean passed to onAsyncPreSuccess is written back under that same key.
     * onResume calls this each time the screen comes back.
     */
    public void getUserInfo() {
        MangaApi.getUserInfo(new MHRCallbackListener<GetUserInfoBean>() {

            @Override
            public GetUserInfoBean onAsyncPreRequest() {
                GetUserInfoBean getUserInfoBean = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
                if (getUserInfoBean != null) {
                    return getUserInfoBean;
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(GetUserInfoBean getUserInfoBean) {
                if (getUserInfoBean != null) {
                    ChapterCacheStore.writeCacheObject(getUserInfoBean, "my_material" + UserSession.getUserIdFromSession());
                }
            }

            @Override
            public void onFailure(HttpException result) {
            }

            @Override
            public void onSuccess(GetUserInfoBean result) {
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Asks for topics of pay type 1. Only when the adapter already has entries and topics came
     * back does it insert a banner entry at index 0, which shifts every other position by one. It
     * runs from onOver of each recharge-info load.
     */
    private void getTopicByPayType() {
        MangaApi.getTopicByPayType(1, new MHRCallbackListener<GetTopicByPayTypeBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(GetTopicByPayTypeBean result) {
                if (rechargeAdapter != null) {
                    if (!StringUtils.isListEmpty(rechargeAdapter.getList()) && result != null && !StringUtils.isListEmpty(result.getTopics())) {
                        RechargeEntity entity = new RechargeEntity();
                        entity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_BANNER);
                        entity.setTopics(result.getTopics());
                        rechargeAdapter.getList().add(0, entity);
                        rechargeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Registers the pay listener with RechargeController before any payment can start, so SDK
     * results reach this screen. Intent extras fall back to -1 or 0 for the ints; the string
     * extras may be null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        RechargeController.initPayListener(yqPayResponseListener);
        eventType = getIntent().getIntExtra("INT_EVENT_TYPE", -1);
        activityId = getIntent().getStringExtra("STR_ACTIVITY_ID");
        activityEnterType = getIntent().getIntExtra("INT_ACTIVITY_ENTER_TYPE", 0);
        title = getIntent().getStringExtra("webTitle");
        rechargeSource = getIntent().getIntExtra("INT_RECHARGE_SOURCE", 0);
        rechargeEnterType = getIntent().getIntExtra("INT_RECHARGE_ENTER_TYPE", 0);
        mangaName = getIntent().getStringExtra("mangaName");
    }

    /**
     * A login user id of -1 means nobody is signed in: the screen opens LoginActivity and finishes
     * itself instead of offering a recharge.
     */
    @Override
    protected void initListener() {
        if (UserSession.getLoginUserId() == -1) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sets up a three-column grid in which full-width row types take all spans and goods items
     * take one cell each, so goods sit three per row. It then starts the data load and sizes the
     * window.
     */
    @Override
    protected void initView() {
        mContentRlv = findViewById(R.id.rlv_content);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mContentRlv.setLayoutManager(gridLayoutManager);
        rechargeAdapter = new RechargeDialogAdapter(this);
        rechargeAdapter.setRechargeClickListener(this);
        // The balances arrive as intent strings and are passed on unchanged, null included.
        rechargeAdapter.setMangaCoinBalance(getIntent().getStringExtra("mangaCoinBalance"));
        rechargeAdapter.setGiftCoinBalance(getIntent().getStringExtra("giftCoinBalance"));
        mContentRlv.setAdapter(rechargeAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rechargeAdapter.getItemViewType(position) == RechargeAdapter.ITEM_TYPE.TYPE_DIVISION.ordinal()
                        || rechargeAdapter.getItemViewType(position) == RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM.ordinal()
                        || rechargeAdapter.getItemViewType(position) == RechargeAdapter.ITEM_TYPE.TYPE_BANNER.ordinal()
                        || rechargeAdapter.getItemViewType(position) == RechargeAdapter.ITEM_TYPE.TYPE_OPEN_VIP.ordinal()
                        || rechargeAdapter.getItemViewType(position) == RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()
                        || rechargeAdapter.getItemViewType(position) == RechargeAdapter.ITEM_TYPE.TYPE_ACTIVITY.ordinal()) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        // setFinishOnTouchOutside lets a tap outside the sheet close the screen.
        getRechargeInfo();
        setFinishOnTouchOutside(true);
        // Posted so it runs after layout, when the list's measured height is known. The window
        // height is the larger of the list height plus 21dp and half the screen. For example, on a
        // 2000px screen at density 3 a 700px list gives 700 + 63 = 763, so the half-screen height
        // of 1000 wins; a 1200px list gives 1263. The window is pinned to the bottom.
        mContentRlv.post(new Runnable() {
            @Override
            public void run() {
                Window win = getWindow();
                WindowManager.LayoutParams params = win.getAttributes();
                int halfHeight = ManhuarenApplication.getScreenHeight() / 2;
                params.height = Math.max(mContentRlv.getMeasuredHeight() + ScreenUtils.dpToPx(21.0F), halfHeight);
                params.gravity = Gravity.BOTTOM;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Fetches the recommended group buy and applies it through checkoutActivity now. The adapter's
     * pay-method change callback is also set to apply it again. It runs after each recharge-info
     * load and after a successful group-buy join.
     */
    private void getActivityInfoGroupBuy() {
        MangaApi.getActivityInfoGroupBuy(new MHRCallbackListener<RecommendActivityBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(RecommendActivityBean result) {
                super.onSuccess(result);
                if (rechargeAdapter != null) {
                    if (!StringUtils.isListEmpty(rechargeAdapter.getList()) && result != null) {
                        rechargeAdapter.setMyChangePayMethod(() -> checkoutActivity(result));
                        checkoutActivity(result);
                    }
                }
            }
        });
    }

    /**
     * Builds a click handler that opens PhoneBindingActivity for the tv_bind_phone view and
     * ignores every other id.
     */
    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_bind_phone) {
                    startActivity(new Intent(RechargeDialogActivity.this, PhoneBindingActivity.class));
                }
            }
        };
    }

    /**
     * True from the start of an order until a result or error comes back; CheckPay reads it to
     * refuse a second payment in that window.
     */
    private boolean isBeingPaid = false;
    /**
     * Intent extra with a default of -1. reportData sends event 135 when it equals 134 and event
     * 131 otherwise.
     */
    private int eventType;
    /**
     * Sent as rechargeActivityId in each order and included in the activity tracking event.
     */
    private String activityId;// 充值活动id
    private int activityEnterType;
    private int rechargeEnterType;
    private String title;

    /**
     * Receives each payment SDK's result through RechargeController. onPayStatus is the common
     * sink: it clears the in-flight flag and picks the UI response for each status.
     */
    private PayListener yqPayResponseListener = new PayListener() {
        @Override
        public void onAdyenResult(AdyenParameter adyenParameter, final AdyenPayListener adyenPayListener) {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("tradeCode", adyenParameter.getTradeCode());
            objectMap.put("cardEncryptedJson", adyenParameter.getCardEncryptedJson());
            Map<String, Object> cardJsonMap = new HashMap<>();
            cardJsonMap.put("cardNumber", adyenParameter.getCardNumber());
            cardJsonMap.put("cardHolderName", adyenParameter.getCardHolderName());
            cardJsonMap.put("cvc", adyenParameter.getCvc());
            cardJsonMap.put("expireMonth", adyenParameter.getExpireMonth());
            cardJsonMap.put("expireYear", adyenParameter.getExpireYear());
            objectMap.put("cardJson", cardJsonMap);
            // FastJsonTools serializes the nested card map as an object under "cardJson", so the
            // whole payload is encrypted as one string.
            String notifyJson = FastJsonTools.toJson(objectMap);
            String encryptedNotifyJson = RsaUtils.encryptByPublicKey(notifyJson, adyenParameter.getV2());
            RequestParams requestParams = new RequestParams();
            requestParams.put("encryptedOrderJson", encryptedNotifyJson);
            MangaApi.requestPayUrl("adyen/api/authorise", requestParams, new MHRCallbackListener<AdyenAuthoriseBean>() {
                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    // A server-reported error shows its message, or a generic failure toast when
                    // it is empty, and reports PAY_NONE.
                    showToast(StringUtils.defaultIfEmpty(errorMessage, "支付失败,请重新支付"));
                    if (adyenPayListener != null) {
                        adyenPayListener.onPayStatus(YQPayStatus.PAY_NONE);
                    }
                }

                @Override
                public void onFailure(HttpException result) {
                    if (adyenPayListener != null) {
                        adyenPayListener.onPayStatus(YQPayStatus.PAY_AGAIN);
                    }
                }

                @Override
                public void onSuccess(AdyenAuthoriseBean result) {
                    if (result == null) {
                        if (adyenPayListener != null) {
                            adyenPayListener.onPayStatus(YQPayStatus.PAY_FAIL);
                        }
                        return;
                    }
                    // A result code of 1 passes the redirect URL to onPayError, 0 means success,
                    // and any other code, or a null body, means failure.
                    if (result.getResultCode() == 1) {
                        if (adyenPayListener != null) {
                            adyenPayListener.onPayError(result.getRedirectUrl());
                        }
                    } else if (result.getResultCode() == 0) {
                        if (adyenPayListener != null) {
                            adyenPayListener.onPayStatus(YQPayStatus.PAY_SUCCESS);
                        }
                    } else {
                        if (adyenPayListener != null) {
                            adyenPayListener.onPayStatus(YQPayStatus.PAY_FAIL);
                        }
                    }
                }
            });
        }

        @Override
        public void onAliPayResult(AliPayParameter aliPayParameter, Map<String, String> stringStringMap) {
            UserSettings.setInvolvedInPayment();
        }

        @Override
        public void onGanguPayResult(GanguPayParameter ganguPayParameter, PaymentManager objOP, String merTradeNo, ProgressDialog pd, Activity activity) {
            UserSettings.setInvolvedInPayment();
            ganguNotify(ganguPayParameter.getNotifyUri(), objOP, merTradeNo, ganguPayParameter.getExtra(), pd, activity);
        }

        @Override
        public void onPayStatus(YQPayStatus status) {
            // Clearing the flag first means every status, including cancel, lets the user start
            // another payment.
            isBeingPaidPay(false);
            switch (status) {
                case PAY_SUCCESS:
                    // Success marks payment involvement, and showRechargeSuccessDialog also
                    // reloads the recharge info.
                    UserSettings.setInvolvedInPayment();
                    showRechargeSuccessDialog();
                    break;
                case PAY_AGAIN:
                    // Re-runs confirm with the last list entry, the confirm row. Because the flag
                    // was just cleared, CheckPay passes as long as an amount is still selected. If
                    // that row holds a retry code, the unfinished-order dialog appears instead.
                    if (rechargeAdapter.getList() != null && rechargeAdapter.getList().size() > 0) {
                        RechargeEntity rechargeEntity = rechargeAdapter.getList().get(rechargeAdapter.getList().size() - 1);
                        onRechargeConfirm(rechargeEntity);
                    }
                    break;
                case PAY_CANCEL:
                    showToast("支付取消");
                    break;
                case PAY_FAIL:
                    showToast("支付失败");
                    break;
                case PAY_SUBMIT_ORDER:
                    // The order was accepted and crediting is still pending, so only a toast is
                    // shown and payment involvement is recorded.
                    showToast("支付订单成功,正在获取次元币...");
                    UserSettings.setInvolvedInPayment();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPaypalResult(PaypalParameter paypalParameter, PaymentConfirmation paymentConfirmation) {
            try {
                UserSettings.setInvolvedInPayment();
                JSONObject jsonObj = paymentConfirmation.getPayment().toJSONObject();
                JSONObject detailsObj = paymentConfirmation.toJSONObject();
                if (detailsObj == null) {
                    return;
                }
                JSONObject jsonObj2 = detailsObj.getJSONObject("response");
                if (jsonObj2 == null) {
                    return;
                }
                Map<String, String> extra = new HashMap<>();
                extra.put("amount", jsonObj.getString("amount"));
                extra.put("currency_code", jsonObj.getString("currency_code"));
                extra.put("short_description", jsonObj.getString("short_description"));
                extra.put("intent", jsonObj.getString("intent"));
                extra.put("extra", StringUtils.toNonNullString(paypalParameter.getExtra()));
                paypalNotify(StringUtils.toNonNullString(paypalParameter.getNotifyUri()), extra, jsonObj2.getString("id"), StringUtils.toNonNullString(paypalParameter.getTradeCode()));
            } catch (JSONException e) {
                onPayStatus(YQPayStatus.PAY_FAIL);
            }
        }

        @Override
        public void onWebPayResult(WebPayParameter webPayParameter) {
            MangaApi.requestNone(webPayParameter.getWebCheckResult(), new RequestParams(), new MHRCallbackListener<HashMap<String, Integer>>() {
                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    onPayStatus(YQPayStatus.PAY_FAIL);
                }

                @Override
                public void onFailure(HttpException result) {
                    onPayStatus(YQPayStatus.PAY_FAIL);
                }

                @Override
                public void onSuccess(HashMap<String, Integer> result) {
                    if (result != null && 1 == result.get("payStatus")) {
                        onPayStatus(YQPayStatus.PAY_SUCCESS);
                    } else {
                        onPayStatus(YQPayStatus.PAY_FAIL);
                    }
                }
            });
        }

        @Override
        public void onWXPayResult(WXPayParameter wxPayParameter) {
            try {
                UserSettings.setInvolvedInPayment();
                RequestParams requestParams = new RequestParams();
                requestParams.put("transaction", StringUtils.toNonNullString(wxPayParameter.getTransaction()));
                MangaApi.requestAdsUrl(wxPayParameter.getNotifyUri(), requestParams, new MHRCallbackListener<String>() {
                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                    }

                    @Override
                    public void onFailure(HttpException result) {
                    }
                });
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110) {
            if (resultCode == 0 || resultCode == 1002) {
                isBeingPaidPay(false);
            } else if (resultCode == 1001) {
                yqPayResponseListener.onPayStatus(YQPayStatus.PAY_SUCCESS);
            } else {
                yqPayResponseListener.onPayStatus(YQPayStatus.PAY_FAIL);
            }
        }
    }

    /**
     * 页面销毁时的操作
     */
    @Override
    protected void onDestroy() {
        // Tells RechargeController's buy listener, if one is set, whether the recharge succeeded
        // by reading isPaySuccess when the screen is destroyed.
        super.onDestroy();
        if (RechargeController.getBuyListener() != null) {
            if (isPaySuccess) {
                RechargeController.getBuyListener().onSuccess();
            } else {
                RechargeController.getBuyListener().onFailed();
            }
        }
    }

    @Override
    public void onRechargeConfirm(final RechargeEntity rechargeEntity) {
        if (CheckPay(rechargeEntity)) {
            return;
        }
        if (!StringUtils.isBlank(rechargeEntity.getRetryPayCode())) {
            final RechargeUnfinishDialog dialog = new RechargeUnfinishDialog(this);
            dialog.setGoOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onRetryConfirm(rechargeEntity);
                }
            });
            dialog.show();
        } else {
            payConfirm(rechargeEntity);
        }
    }

    /**
     * Reads the selected goods and channel from the confirm row, checks that the needed app or
     * plugin is present, and marks the payment as in flight. It then builds the order parameters,
     * encrypts the body and hands everything to RechargeController.requestOwnTrade.
     */
    private void payConfirm(RechargeEntity rechargeEntity) {
        this.currentRechargeEntity = rechargeEntity.getCurrentRechargeEntity();
        mPayChannel = StringUtils.toNonNullString(rechargeEntity.getCurrentPayChannel());
        // These checks return before isBeingPaidPay(true), so a missing app does not leave the
        // screen stuck in the paying state.
        if ("wxpay".equals(mPayChannel) && !RechargeController.isWeChatInstalled(this)) {
            showToast("请安装微信");
            return;
        } else if ("googlepay".equals(mPayChannel) && !RechargeController.isPaymentPluginInstalled(this)) {
            // The plugin dialog is created once and reused; onResume dismisses it once the plugin
            // is found.
            if (paymentPlugDialog == null) {
                paymentPlugDialog = new PaymentPlugDialog(this);
            }
            paymentPlugDialog.show();
            return;
        }
        isBeingPaidPay(true);
        // Only the lowest bit of this value is tested below. For example, 3 has it set and may pay
        // directly, while 2 does not and always goes through the proxy.
        int supportProxyTypeBinary = rechargeEntity.getCurrentSupportProxyType();
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceType", 1);
        requestParams.put("bizName", StringUtils.defaultIfEmpty(bizName, "coin"));
        Map<String, Object> bizMap = new HashMap<>();
        bizMap.put("platformId", AppConfig.QUALITY_LEVEL);
        bizMap.put("areaId", areaId);
        bizMap.put("language", language);
        bizMap.put("countryCode", countryCode);
        bizMap.put("huaWeiPaySdkChannel", 1);
        bizMap.put("huaWeiPayServiceCatalog", huaWeiPayServiceCatalog);
        bizMap.put("appChannel", ManhuarenApplication.UMENG_CHANNEL);
        // currentRechargeEntity is non-null here because CheckPay already refused a confirm row
        // without a selected item.
        bizMap.put("activityId", currentRechargeEntity.getActivityId());
        bizMap.put("alipay_sdk", "aar");
        requestParams.put("bizArgs", bizMap);
        requestParams.put("channel", mPayChannel);


        boolean needProxy;
        // Direct payment needs the low bit and a channel that RechargeController supports. Some
        // channels still switch to proxy on old SDK levels. For example, bit set, "alipay" and SDK
        // 15 gives proxy. The proxyType sent is the inverse: 0 for proxy, 1 for direct.
        if ((supportProxyTypeBinary & 1) == 1) { // 是否直接支付 1可以直接支付 0需要代理支付
            if (RechargeController.isSupportedChannel(mPayChannel)) {
                needProxy = false;
            } else {
                needProxy = true;
            }
            if ("alipay".equals(mPayChannel) && Build.VERSION.SDK_INT < 16) {
                needProxy = true;
            }
            if ("paypal".equals(mPayChannel) && Build.VERSION.SDK_INT < 16) {
                needProxy = true;
            }
            if (mPayChannel.startsWith("onepaid-") && Build.VERSION.SDK_INT < 15) {
                needProxy = true;
            }
        } else {
            needProxy = true;
        }
        if (needProxy) {
            requestParams.put("proxyType", 0);
        } else {
            requestParams.put("proxyType", 1);
        }
        // Missing goods fields become empty strings. goodsAmount is the currency symbol followed
        // by the amount text, used only for display in RechargeParamsEntity.
        final String pid = StringUtils.toNonNullString(currentRechargeEntity.getGoodsId());
        final String pName = StringUtils.toNonNullString(currentRechargeEntity.getGoodsName());
        String goodsAmount = StringUtils.toNonNullString(currentRechargeEntity.getAmountSymbol()) + StringUtils.toNonNullString(currentRechargeEntity.getAmount());
        requestParams.put("pid", pid);
        requestParams.put("pname", pName);
        requestParams.put("quantity", 1);
        // The login user id is sent as a string, and the quantity is fixed at 1 per order.
        requestParams.put("userId", StringUtils.toNonNullString(UserSession.getLoginUserId()));
        requestParams.put("rechargeActivityId", activityId);
        // The raw amount and its unit go in a nested price object.
        Map<String, Object> priceMap = new HashMap<>();
        priceMap.put("value", currentRechargeEntity.getAmount());
        priceMap.put("unit", StringUtils.toNonNullString(currentRechargeEntity.getAmountUnit()));
        requestParams.put("price", priceMap);
        // The body JSON is taken only after every field is put, so a field added after this point
        // would be missing from the encrypted body.
        try {
            String body = requestParams.getBodyJson();
            byte[] bodyEncrypted = RsaUtils.encryptBytesByPublicKey(body, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzQAvTOu/+74XbeqaPFfzdYhRGjgjW5Agvd5XdQ0OHPA75kNpgQbpvOrxq7rNNAz62SHo0TKu2W1puUR/iDcsxomJe5r6lFJm7N/tm/Q6ViK2PtRW8G4ZonjXjytwqx9H8zsQsRuU94MnndRtza6yGdhU3H7/86yH4An9Awh+hxQIDAQAB");
            requestParams.setEncryptedBody(bodyEncrypted);
        } catch (HttpException e) {
        }

        // Carries display data for RechargeController: channel, goods id, name, amount text and
        // display name.
        final RechargeParamsEntity rechargeParamsEntity = new RechargeParamsEntity();
        rechargeParamsEntity.setDisplayName(currentRechargeEntity.getDisplayName());
        rechargeParamsEntity.setPayChannel(mPayChannel);
        rechargeParamsEntity.setGoodsId(pid);
        rechargeParamsEntity.setGoodsName(pName);
        rechargeParamsEntity.setGoodsAmount(goodsAmount);
        // onStart and onFinish drive the progress indicator, and onPayStarted mirrors the
        // controller's in-flight state. onTradeCode records the order, preloads gifts and reports
        // it. onError resets the flag with a toast, and onHuaWeiTrade delegates to
        // launchYqHuaWeiPay.
        RechargeController.requestOwnTrade(this, rechargeParamsEntity, requestParams, needProxy, new RechargeController.OwnTradeCallbackListener() {
            @Override
            public void onStart() {
                showCircularProgress();
            }

            @Override
            public void onFinish() {
                dismissCircularProgress();
            }

            @Override
            public void onPayStarted(boolean isBeingPaid) {
                isBeingPaidPay(isBeingPaid);
            }

            @Override
            public void onTradeCode(String tradeCode) {
                // orderNo must be set before reportData, which returns early when it is empty.
                orderNo = tradeCode;
                rechargeSuccessDialogLoading(tradeCode);
                reportData();
            }

            @Override
            public void onError() {
                paymentOrderFailed();
            }

            @Override
            public void onHuaWeiTrade(HuaWeiOwntradeBean huaWeiOwnTradeBean) {
                launchYqHuaWeiPay(huaWeiOwnTradeBean);
            }
        });
    }

    /**
     * Creates the success dialog lazily and loads the gifts for this order into it, so the same
     * instance shown later by showRechargeSuccessDialog already holds them.
     */
    private void rechargeSuccessDialogLoading(String orderId) {
        if (mRechargeSuccessDialog == null) {
            mRechargeSuccessDialog = new RechargeSuccessDialog(RechargeDialogActivity.this, true);
        }
        mRechargeSuccessDialog.loadRechargeGifts(orderId);
    }

    /**
     * Reports the new order once both the goods item and orderNo exist. The amount goes through
     * Float.toString before BigDecimal, so 0.99f is recorded as 0.99 and not as its binary
     * expansion 0.9900000095367431640625. The goods count comes from StringUtils.parseDigitsToInt
     * on the goods name.
     */
    private void reportData() {
        if (currentRechargeEntity == null || TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (eventType != 134) {
            BigDataTracker.trackEvent(131, new RechargeEventBean(rechargeSource, orderNo,
                    new BigDecimal(Float.toString(currentRechargeEntity.getAmount())), currentRechargeEntity.getAmountUnit(), StringUtils.parseDigitsToInt(currentRechargeEntity.getGoodsName()), rechargeEnterType, mangaName), true);
        } else {
            BigDataTracker.trackEvent(135, new ActivityRechargeEventBean(2, orderNo,
                    new BigDecimal(Float.toString(currentRechargeEntity.getAmount())), currentRechargeEntity.getAmountUnit(), StringUtils.parseDigitsToInt(currentRechargeEntity.getGoodsName()), 5, activityId, title, activityEnterType, activityEnterType, activityEnterType, 1, null), true);
        }
    }

    /**
     * Read in onDestroy to pick between the buy listener's onSuccess and onFailed.
     */
    private boolean isPaySuccess = false;

    /**
     * Reloads the recharge info to refresh the sheet, and saves the channel under the key that
     * onAsyncCustomData reads, so the next load preselects it. The dialog is shown only while the
     * activity is not finishing.
     */
    private void showRechargeSuccessDialog() {
        getRechargeInfo();
        UserSettings.putString("recharge_recently_paid_config", mPayChannel);
        if (mRechargeSuccessDialog == null) {
            mRechargeSuccessDialog = new RechargeSuccessDialog(RechargeDialogActivity.this, true);

        }
        if (!isFinishing()) {
            mRechargeSuccessDialog.show();
        }
    }

    /**
     * Ends the in-flight state and tells the user the order could not be created.
     */
    private void paymentOrderFailed() {
        isBeingPaidPay(false);
        showToast(R.string.str_w_payment_order_failed);
    }

    /**
     * Posts the extra and tradeCode to the notify URI. If the server answers isSuccess true, the
     * order is confirmed through the PaymentManager passed in; a false answer or any error closes
     * the progress dialog and the activity passed in. Only the false answer also shows a toast.
     */
    private void ganguNotify(final String notifyUri, final PaymentManager objOP, final String tradeCode, String extra, final ProgressDialog pd, final Activity activity) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("extra", extra);
        requestParams.put("tradeCode", tradeCode);
        MangaApi.requestAdsUrl(notifyUri, requestParams, new MHRCallbackListener<HashMap<String, Boolean>>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ganguFailure();
            }

            @Override
            public void onFailure(HttpException result) {
                ganguFailure();
            }

            @Override
            public void onSuccess(HashMap<String, Boolean> result) {
                if (result.get("isSuccess")) {
                    ConfirmRequest confirmRequest = new ConfirmRequest();
                    confirmRequest.tradeCode = tradeCode;
                    objOP.confirmOrder(confirmRequest);
                } else {
                    ganguFailure();
                    showToast("获取次元币失败...请联系客服");
                }
            }

            private void ganguFailure() {
                if (pd != null) {
                    pd.dismiss();
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Reports a payment to the server. Status 1 clears the stored retry record and shows success.
     * Status 2 means the order was rejected: the record and the confirm row's retry fields are
     * wiped so the next confirm places a fresh order. Any other status or error saves a retry
     * through rechargeFailure. onRetryConfirm reuses this path.
     */
    private void paypalNotify(final String notifyUri, final Map<String, String> extra, final String payCode, final String tradeCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("extra", extra);
        requestParams.put("payCode", payCode);
        requestParams.put("tradeCode", tradeCode);
        MangaApi.requestAdsUrl(notifyUri, requestParams, new MHRCallbackListener<HashMap<String, Object>>() {

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                isBeingPaid = false;
                showToast(StringUtils.toNonNullString("网络出错啦"));
                rechargeFailure(extra, notifyUri, payCode, tradeCode);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                isBeingPaid = false;
                showToast(StringUtils.toNonNullString(errorMessage));
                rechargeFailure(extra, notifyUri, payCode, tradeCode);
            }

            @Override
            public void onSuccess(HashMap<String, Object> result) {
                dismissCircularProgress();
                isBeingPaid = false;
                // toIntOr falls back to 0, so a missing or non-numeric status takes the failure
                // branch.
                if (result != null && StringUtils.toIntOr(result.get("status"), 0) == 1) {
                    KeyValueStore.clearType(19);
                    showRechargeSuccessDialog();
                } else if (result != null && StringUtils.toIntOr(result.get("status"), 0) == 2) {
                    showToast("错误订单信息,已经移除");
                    KeyValueStore.clearType(19);
                    if (rechargeAdapter.getList() != null && rechargeAdapter.getList().size() > 0) {
                        RechargeEntity rechargeEntity = rechargeAdapter.getList().get(rechargeAdapter.getList().size() - 1);
                        if (rechargeEntity.getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM) {
                            rechargeEntity.setRetryPayJson("");///支付错误清除会话
                            rechargeEntity.setRetryPayCode("");
                            rechargeAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    rechargeFailure(extra, notifyUri, payCode, tradeCode);
                }
            }
        });
    }

    /**
     * Adds notifyUri and tradeCode to the caller's extra map, serializes it and stores it in
     * KeyValueStore under type 19 with payCode as the id. It also stores it on the confirm row, so
     * the next confirm offers a retry. onRetryConfirm strips those two keys again, so the server
     * gets the original extra map back.
     */
    private void rechargeFailure(Map<String, String> extra, String notifyUri, final String payCode, String tradeCode) {
        extra.put("notifyUri", notifyUri);
        extra.put("tradeCode", tradeCode);
        String retryPayJson = FastJsonTools.toJson(extra);
        KeyValueStore.saveJsonWithId(retryPayJson, 19, payCode);
        RechargeEntity retryPay = null;
        if (rechargeAdapter.getList() != null && rechargeAdapter.getList().size() > 0) {
            RechargeEntity rechargeEntity = rechargeAdapter.getList().get(rechargeAdapter.getList().size() - 1);
            retryPay = rechargeEntity;
            if (rechargeEntity.getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM) {
                rechargeEntity.setRetryPayJson(retryPayJson);
                rechargeEntity.setRetryPayCode(payCode);
                rechargeAdapter.notifyDataSetChanged();
            }
        }
        // The retry dialog is shown only when the list had a last entry; its retry button re-sends
        // using that entry.
        final SimpleDialog keepOnPaypalDialog = new SimpleDialog(RechargeDialogActivity.this);
        keepOnPaypalDialog.setContentText("很抱歉,订单提交失败");
        keepOnPaypalDialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keepOnPaypalDialog.dismiss();
            }
        });
        // Copied to a final local so the anonymous click listener can capture it.
        final RechargeEntity retryPayFin = retryPay;
        keepOnPaypalDialog.setRightButtonText("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDialogActivity.this.onRetryConfirm(retryPayFin);
                keepOnPaypalDialog.dismiss();
            }
        });
        if (retryPay != null) {
            keepOnPaypalDialog.show();
        }
    }

    /**
     * After the user returns, for example from installing the payment plugin, the plugin prompt is
     * dismissed once the plugin is found, and the user info is refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (RechargeController.isPaymentPluginInstalled(this) && paymentPlugDialog != null) {
            paymentPlugDialog.dismiss();
        }
        getUserInfo();
    }

    @Override
    public void onRetryConfirm(RechargeEntity rechargeEntity) {
        if (CheckPay(rechargeEntity)) {
            return;
        }
        isBeingPaidPay(true);
        String retryPayCode = rechargeEntity.getRetryPayCode();
        Map<String, String> retryPayJson = FastJsonTools.toMap(rechargeEntity.getRetryPayJson());
        if (retryPayJson == null || StringUtils.isBlank(retryPayJson.get("notifyUri"))) {
            isBeingPaidPay(false);
            showToast(R.string.str_w_retry_fail);
            return;
        }
        final String notifyUri = retryPayJson.get("notifyUri");
        final String tradeCode = retryPayJson.get("tradeCode");
        retryPayJson.remove("notifyUri");
        retryPayJson.remove("tradeCode");
        paypalNotify(StringUtils.toNonNullString(notifyUri), retryPayJson, retryPayCode, tradeCode);
    }

    /**
     * Loads channels and goods. onPreExecute shows progress, onAsyncCustomData turns the response
     * into adapter entries, and onCustomData replaces the adapter contents. Any failure shows the
     * retry dialog, and onOver then asks for the topic banner.
     */
    private void getRechargeInfo() {
        MangaApi.getRechargeInfo(new MHRCallbackListener<GetRechargeInfoBean>() {

            @Override
            public void onSuccess(GetRechargeInfoBean result) {

            }

            @Override
            public void onCustomData(Object result, boolean isNetWork) {
                dismissCircularProgress();
                // A null result means onAsyncCustomData found no response or no channels, which is
                // treated the same way as a failed request.
                if (result == null) {
                    rechargeInfoFailed();
                    return;
                }
                // The cast relies on onAsyncCustomData returning a List of RechargeEntity for the
                // same request.
                List<RechargeEntity> rechargeEntities = (List<RechargeEntity>) result;
                rechargeAdapter.clear();
                rechargeAdapter.append(rechargeEntities);
                rechargeAdapter.notifyDataSetChanged();
                // The group buy is applied only after the list is replaced, because
                // checkoutActivity searches the list for the matching item.
                getActivityInfoGroupBuy();
            }

            @Override
            public List<RechargeEntity> onAsyncCustomData(GetRechargeInfoBean result, boolean isNetWork) {
                List<RechargeInfoBean> channels = getRechargeInfoBeen(result);
                if (channels == null) {
                    return null;
                }
                String currentPayChannel = null;
                String displayName = null;
                int currentSupportProxyType = 0;
                List<RechargeGoodsBean> rechargeInfos = null;
                areaId = result.getAreaId();
                bizName = result.getBizName();
                countryCode = result.getCountryCode();
                language = result.getLanguage();
                String description = result.getRechargeDescription();

                List<RechargeEntity> list = new ArrayList<>();

                // Looks for the recently paid channel. The loop does not break, so if the same
                // name appears twice the last one wins.
                String selectedChannel = UserSettings.getString("recharge_recently_paid_config");
                if (!StringUtils.isBlank(selectedChannel)) {
                    // 优先选中最近支付的渠道
                    for (int i = 0; i < channels.size(); i++) {
                        RechargeInfoBean rechargeInfoBean = channels.get(i);
                        if (selectedChannel.equals(rechargeInfoBean.getName())) {
                            currentPayChannel = rechargeInfoBean.getName();
                            displayName = rechargeInfoBean.getDisplayName();
                            currentSupportProxyType = rechargeInfoBean.getSupportProxyType();
                            rechargeInfos = rechargeInfoBean.getRechargeGoods();
                        }
                    }
                }


                ArrayList<RechargeEntity> payChannel = new ArrayList<>();
                // When no saved channel matched, the first channel becomes current, because
                // rechargeInfos is still null on the first pass. For example, with channels [A,
                // B], a saved "B" selects B, while a saved "C" or a blank value selects A. Each
                // entry carries the current channel's name and proxy type as well as its own.
                for (int i = 0; i < channels.size(); i++) {
                    RechargeInfoBean rechargeInfoBean = channels.get(i);
                    if (rechargeInfos == null) {
                        currentPayChannel = rechargeInfoBean.getName();
                        displayName = rechargeInfoBean.getDisplayName();
                        currentSupportProxyType = rechargeInfoBean.getSupportProxyType();
                        rechargeInfos = rechargeInfoBean.getRechargeGoods();
                    }
                    RechargeEntity rechargeEntity = new RechargeEntity();
                    rechargeEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL);
                    rechargeEntity.setItemPosition(i);
                    rechargeEntity.setIconUrl(rechargeInfoBean.getIconUrl());
                    // Keeps the first non-blank catalog value and ignores later channels' values.
                    huaWeiPayServiceCatalog = StringUtils.isBlank(huaWeiPayServiceCatalog) ? rechargeInfoBean.getHuaWeiPayServiceCatalog() : huaWeiPayServiceCatalog;
                    rechargeEntity.setSubscript(rechargeInfoBean.getSubscript());
                    rechargeEntity.setSubscriptText(rechargeInfoBean.getSubscriptText());
                    rechargeEntity.setDisplayName(StringUtils.toNonNullString(rechargeInfoBean.getDisplayName()));
                    rechargeEntity.setCurrentSupportProxyType(currentSupportProxyType);
                    rechargeEntity.setCurrentPayChannel(currentPayChannel);
                    rechargeEntity.setPayChannel(rechargeInfoBean.getName());
                    rechargeEntity.setDescription(description);
                    rechargeEntity.setSupportProxyType(rechargeInfoBean.getSupportProxyType());
                    rechargeEntity.setRechargeGoods(rechargeInfoBean.getRechargeGoods());
                    rechargeEntity.setRechargePromotions(result.getRechargePromotions());
                    payChannel.add(rechargeEntity);
                }
                // All channel entries are wrapped in one full-width TYPE_PAY_CHANNEL row. That row
                // goes first, and the adapter's getRechargeEntities then fills the list from the
                // current channel's goods before it is returned.
                RechargeEntity rechargeEntity = new RechargeEntity();
                rechargeEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL);
                rechargeEntity.setPayChannelList(payChannel);
                list.add(rechargeEntity);

                rechargeAdapter.getRechargeEntities(list, rechargeInfos, currentPayChannel, displayName, currentSupportProxyType, description, result.getRechargePromotions());
                return list;
            }

            @Override
            public void onFailure(HttpException result) {
                rechargeInfoFailed();
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                rechargeInfoFailed();
                dismissCircularProgress();
            }

            @Override
            public void onOver() {
                super.onOver();
                getTopicByPayType();
            }
        });
    }

    @Nullable
    private List<RechargeInfoBean> getRechargeInfoBeen(GetRechargeInfoBean result) {
        if (result == null) {
            return null;
        }
        List<RechargeInfoBean> channels = result.getChannels();
        if (channels == null) {
            return null;
        }
        return channels;
    }

    /**
     * Created once and reused; its text and buttons are set again each time rechargeInfoFailed
     * runs.
     */
    SimpleDialog simpleDialog;

    /**
     * Offers two choices: cancel closes the whole screen, and retry dismisses the dialog and
     * reloads. It is not shown while the activity is finishing.
     */
    private void rechargeInfoFailed() {
        if (simpleDialog == null) {
            simpleDialog = new SimpleDialog(this);
        }
        simpleDialog.setContentText(getString(R.string.str_w_recharge_info_failed));
        simpleDialog.setLeftButtonText(getString(R.string.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
                finish();
            }
        });
        simpleDialog.setRightButtonText(getString(R.string.str_no_network_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
                getRechargeInfo();
            }
        });
        if (!isFinishing()) {
            simpleDialog.show();
        }
    }

    /**
     * Posts a status to onPayStatus on the UI thread, so callers on other threads can report
     * results; the status handling touches views and dialogs.
     */
    private void yqPayStatus(final YQPayStatus yqPayStatus) {
        RechargeDialogActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (yqPayResponseListener != null) {
                    yqPayResponseListener.onPayStatus(yqPayStatus);
                }

            }
        });
    }


    private void launchYqHuaWeiPay(HuaWeiOwntradeBean huaWeiOwnTradeBean) {
    }
}
