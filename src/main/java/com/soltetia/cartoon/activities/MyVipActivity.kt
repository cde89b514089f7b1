/*
 * Shows the VIP membership purchase screen and runs payment for the chosen plan. init creates the
 * adapters and registers the pay listener, initView attaches them to the lists, and initListener
 * wires the clicks and then calls requestData. That call fetches user info, pay info and
 * activities as three independent requests. Pay info fills the channel and goods lists and selects
 * the first of each; later taps change mVipPayChannelBean and mVipPayGoodsBean. Opening runs
 * startPay, then payConfirm and RechargeController, and ends in showRechargeSuccessDialog or a
 * stored retry. isBeingPaid blocks a second payment while one is running.
 */
package com.soltetia.cartoon.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.user.MemberPrivilegeActivity
import com.soltetia.cartoon.adapter.user.OpenVipActivityAdapter
import com.soltetia.cartoon.adapter.user.OpenVipGoodsAdapter
import com.soltetia.cartoon.adapter.user.OpenVipPaymentAdapter
import com.soltetia.cartoon.adapter.user.OpenVipPrivilegeAdapter
import com.soltetia.cartoon.adapter.user.OpenVipQaAdapter
import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.base.BaseVMActivity
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.bean.GetUserInfoBean
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean.VipOpenPayChannelDto
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto
import com.soltetia.cartoon.bean.HuaWeiOwntradeBean
import com.soltetia.cartoon.bean.event.RechargeVIPEventBean
import com.soltetia.cartoon.bean.user.OpenVipActivityBean
import com.soltetia.cartoon.common.dialog.OpenVipSuccessDialog
import com.soltetia.cartoon.common.dialog.PaymentPlugDialog
import com.soltetia.cartoon.common.dialog.SimpleDialog
import com.soltetia.cartoon.common.dialog.VipAreaLimitDialog
import com.soltetia.cartoon.common.image.loadImageWithOptions
import com.soltetia.cartoon.common.utils.AppLogger
import com.soltetia.cartoon.common.utils.LoginGuard
import com.soltetia.cartoon.common.utils.Router
import com.soltetia.cartoon.common.utils.RsaUtils
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.utils.TextLinkUtils
import com.soltetia.cartoon.config.AppConfig
import com.soltetia.cartoon.databinding.ActivityOpenVipBinding
import com.soltetia.cartoon.entity.recharge.RechargeParamsEntity
import com.soltetia.cartoon.fragments.home.HomeModularFragment
import com.soltetia.cartoon.kit.extensions.showToast
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.recharge.RechargeController
import com.soltetia.cartoon.module.save.KeyValueStore
import com.soltetia.cartoon.module.save.UserSession
import com.soltetia.cartoon.module.save.UserSettings
import com.soltetia.cartoon.module.save.file.PreferenceFacade
import com.soltetia.cartoon.module.statistics.BigDataTracker
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils
import com.soltetia.cartoon.api.MangaApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brinotor.http.core.RequestParams
import com.brinotor.http.exception.HttpException
import com.brinotor.http.util.FastJsonTools
import com.melsavex.pay.config.YQPayStatus
import com.melsavex.pay.listener.PayListener
import com.zyyoona7.itemdecoration.RecyclerViewDivider
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration
import kotlin.concurrent.thread
import model.ConfirmRequest
import privilio.gangutech.com.privilio.PaymentManager as OnePaidClient

class MyVipActivity : BaseVMActivity() {
    /**
     * The five adapters are created in init and attached in initView, so they are null before init
     * runs; every use goes through a safe call.
     */
    private var mVipGoodsAdapter: OpenVipGoodsAdapter? = null
    private var mVipPaymentAdapter: OpenVipPaymentAdapter? = null
    private var mVipActivityAdapter: OpenVipActivityAdapter? = null
    private var mVipPrivilegeAdapter: OpenVipPrivilegeAdapter? = null
    private var mVipQaAdapter: OpenVipQaAdapter? = null
    /**
     * Created the first time the "googlepay" channel is chosen without the payment plugin
     * installed. It is reused after that and dismissed in onResume once the plugin is present.
     */
    private var paymentPlugDialog: PaymentPlugDialog? = null
    /**
     * Created on the first area hint and reused, with new content, on every later pay info refresh
     * that carries a hint.
     */
    private var mVipAreaLimitDialog: VipAreaLimitDialog? = null
    /**
     * The selected pay channel. It defaults to the first channel when pay info loads and changes
     * on payment list taps. startPay only proceeds when both this and mVipPayGoodsBean are
     * non-null.
     */
    private var mVipPayChannelBean: VipOpenPayChannelDto? = null
    /**
     * The selected goods, read by resetRelevantView from the goods adapter at the tapped index, or
     * at index 0 by default.
     */
    private var mVipPayGoodsBean: VipOpenGoodsDto? = null
    /**
     * The channel name used by the last payConfirm; showRechargeSuccessDialog stores it under
     * "vip_recently_paid_config".
     */
    private var payChannel: String? = null
    /**
     * The trade code from the current order. reportData does nothing while this is empty, so
     * onTradeCode sets it before calling reportData.
     */
    private var orderNo: String? = null
    /**
     * The last non-null pay info response. resetRelevantView reads vipInfo and the privilege info
     * from it, so it is assigned before resetRelevantView runs in getOpenVipPayInfo.
     */
    private var mPayInfoBean: GetVipOpenPayInfoBean? = null
    /**
     * True only when the server reports an isVip flag of 1 with a vipStatus of 0, or after a
     * successful payment in this session. It chooses renew or open in reportData and success or
     * failure in onDestroy.
     */
    private var isVip = false
    /**
     * Set before a payment starts. It is cleared by any pay status, by order errors, by cancel
     * results and by every notify outcome. checkPay refuses new payments while it is set.
     */
    var isBeingPaid = false
    private var mOpenVipSuccessDialog: OpenVipSuccessDialog? = null
    /**
     * Pixel sizes read once from the app context. They are used to pad the back icon, which
     * narrows horizontally in dark mode once the title bar is fully shown.
     */
    private val dp10 = AppContextUtils.getAppContext().resources.getDimensionPixelSize(R.dimen.space_10)
    private val dp15 = AppContextUtils.getAppContext().resources.getDimensionPixelSize(R.dimen.space_15)
    /**
     * NONE mode skips locking; the binding is inflated on first access.
     */
    override val mViewBinding: ActivityOpenVipBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOpenVipBinding.inflate(layoutInflater)
    }
    /**
     * Registered with RechargeController in init and also fed by onActivityResult. Any status
     * clears isBeingPaid, but only PAY_SUCCESS starts the success flow.
     */
    private val yqPayResponseListener = object : PayListener() {
        override fun onPayStatus(status: YQPayStatus) {
            isBeingPaid = false
            if (status == YQPayStatus.PAY_SUCCESS) {
                showRechargeSuccessDialog()
            }
        }
    }

    /**
     * Returns true, with a toast, when a payment is already running, so callers return early. It
     * never sets the flag itself; callers set it after a false result.
     */
    private fun checkPay(): Boolean {
        return if (isBeingPaid) {
            com.soltetia.cartoon.kit.extensions.showToastMessage("正在发起支付,请稍后...")
            true
        } else false
    }

    /**
     * 通知服务器
     */
    internal fun ganguNotify(
        notifyUri: String, objOP: OnePaidClient?,
        tradeCode: String?, extra: String?, pd: ProgressDialog?, activity: Activity?
    ) {
        // Sends extra and tradeCode to the given notifyUri. Only a result whose "isSuccess" is
        // true goes on to confirm the order through objOP. A null result, a missing or false flag,
        // or any error ends in ganguFailure.
        val requestParams = RequestParams()
        requestParams.put("extra", extra)
        requestParams.put("tradeCode", tradeCode)
        MangaApi.requestAdsUrl(notifyUri, requestParams, object :
            MHRCallbackListener<HashMap<String, Boolean>>() {
            override fun onFailure(result: HttpException) {
                ganguFailure()
            }

            override fun onCustomException(errCode: String?, errMsg: String?) {
                ganguFailure()
            }

            override fun onSuccess(result: HashMap<String, Boolean>?) {
                if (result?.get("isSuccess") == true) {
                    //成功获取次元币
                    val confirmRequest = ConfirmRequest()
                    confirmRequest.tradeCode = tradeCode
                    // With a null objOP the confirmation step is skipped and nothing else happens.
                    objOP?.confirmOrder(confirmRequest)
                } else {
                    ganguFailure()
                    showToast("获取次元币失败...请联系客服")
                }
            }

            // Shared by both error callbacks and the negative result. It dismisses the passed
            // dialog and finishes the passed activity; either step is skipped when its argument is
            // null.
            private fun ganguFailure() {
                pd?.dismiss()
                activity?.finish()
            }
        })
    }

    /**
     * 刷新会员状态
     */
    private fun getNoticeRefreshUserVip() {
        // The response body is ignored. The call only asks the server to refresh the VIP state
        // after a purchase.
        MangaApi.refreshUserVip(object : MHRCallbackListener<String>() {
            override fun onSuccess(result: String?) {
            }
        })
    }

    /**
     * 获取会员中心活动
     */
    private fun getOpenActivityData() {
        MangaApi.getOpenVipActivity(object : MHRCallbackListener<OpenVipActivityBean>() {
            override fun onSuccess(result: OpenVipActivityBean?) {
                // A null result and an empty list both hide the activity grid. Otherwise the grid
                // is shown and filled.
                if (result?.vipActivitys.isNullOrEmpty()) {
                    mViewBinding.rvActivity.visibility = View.GONE
                } else {
                    mViewBinding.rvActivity.visibility = View.VISIBLE
                    mVipActivityAdapter?.setList(result?.vipActivitys)
                }
            }
        })
    }

    /**
     * 获取会员开通的一些信息
     */
    private fun getOpenVipPayInfo() {
        // Central load of the screen state, run from requestData and again whenever the success
        // dialog is dismissed. A null result returns at once, so the loading view stays visible
        // and the earlier state is kept.
        MangaApi.getVipOpenPayInfo(object : MHRCallbackListener<GetVipOpenPayInfoBean>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: GetVipOpenPayInfoBean?) {
                if (result == null) {
                    return
                }

                mPayInfoBean = result
                // The expiry date is shown whenever the isVip flag is 1, whatever vipStatus is.
                // Everyone else sees the guide text.
                if (result.vipInfo != null && result.vipInfo.getIsVip() == 1) {
                    mViewBinding.tvUserBottomHint.text = "会员到期日：" + result.vipInfo?.vipExpiredTime
                } else {
                    mViewBinding.tvUserBottomHint.text =
                        resources.getString(R.string.open_vip_guide_hint)
                }

                // Anonymous users get the login text. Members whose vipStatus is not 0 get the
                // open text. A member with isVip 1 and vipStatus 0 keeps whatever text the button
                // already had.
                if (UserSession.isAnonymous()) {
                    mViewBinding.tvRenewal.setText(R.string.str_self_login)
                } else {
                    if (result.vipInfo != null && result.vipInfo.getIsVip() == 1
                        && (result.vipInfo == null || result.vipInfo.vipStatus != 0)
                    ) {
                        mViewBinding.tvRenewal.setText(R.string.str_h_vip_info_open)
                    }
                }

                //会员底部是否显示
                mViewBinding.clBottom.visibility =
                    if (result.vipInfo != null && result.vipInfo.getIsVip() == 1 && result.vipInfo.vipStatus == 0) View.GONE else View.VISIBLE

                //保存VIP状态信息
                UserSession.getUser()?.apply {
                    // The cached user object is updated on this thread, and the persist call runs
                    // on a newly started thread.
                    setVip(result.vipInfo)
                    //更新用户信息
                    thread {
                        UserSession.setUser(this)
                    }
                }

                // This uses the same condition that hides the bottom bar, so isVip and a hidden
                // bar always agree right after a load.
                isVip = result.vipInfo != null && result.vipInfo.getIsVip() == 1
                        && result.vipInfo.vipStatus == 0
                // These region fields are kept only so payConfirm can put them into bizArgs. A
                // payment can only start after this callback has set a channel, so they are filled
                // by then.
                areaId = result.areaId
                bizName = result.bizName
                countryCode = result.countryCode
                language = result.language
                // An empty channel list leaves the lists and the current selection as they were.
                if (!StringUtils.isListEmpty(result.channels)) {
                    // The goods come from the first channel so they match the default channel
                    // selected just below.
                    mVipGoodsAdapter?.setList(result.channels[0].vipOpenGoods)
                    mVipPaymentAdapter?.setList(result.channels)

                    // Default selection is channel 0 and goods 0, read back from the adapters
                    // after setList.
                    mVipPayChannelBean = mVipPaymentAdapter?.getItem(0)
                    mVipPayGoodsBean = mVipGoodsAdapter?.getItem(0)

                    // payType is set to the selected channel name, the same way the payment list
                    // tap handler sets it in initListener.
                    mVipPaymentAdapter?.getItem(0).also {
                        mVipPaymentAdapter?.payType = it?.name
                    }
                    // With index 0 this re-reads goods 0 and fills the description, the button
                    // text and the privilege list. It needs mPayInfoBean, which was assigned
                    // above.
                    resetRelevantView()
                    mVipQaAdapter?.setList(result.vipQA)
                    mViewBinding.tvVipQaTitle.visibility =
                        if (result.vipQA.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mViewBinding.tvOpenVipDesc.apply {
                        // Description HTML is rendered into the text view, and LinkMovementMethod
                        // lets the links in it be tapped.
                        text = Html.fromHtml(result.vipOpenDescription)
                        movementMethod = LinkMovementMethod.getInstance()
                    }.also {
                        TextLinkUtils.makeLinksClickable(it)
                    }
                    // The catalog is taken from the first channel that has a non-blank value. For
                    // channels [A with null, B with "x"], A leaves the field empty and B sets it,
                    // which stops the loop. Once the field is non-empty, later refreshes skip
                    // every channel and keep it.
                    for (channel in result.channels) {
                        if (channel != null && TextUtils.isEmpty(huaWeiPayServiceCatalog)) {
                            huaWeiPayServiceCatalog = channel.huaWeiPayServiceCatalog
                            if (!StringUtils.isBlank(huaWeiPayServiceCatalog)) {
                                break
                            }
                        }
                    }
                }

                // The loading view is hidden only after a non-null result has been applied.
                mViewBinding.includeLoading.llLoadData.visibility = View.GONE
                //地区异常提示
                result.areaAbnormalHint?.let {
                    if (mVipAreaLimitDialog == null) {
                        mVipAreaLimitDialog = VipAreaLimitDialog(mActivity)
                    }
                    mVipAreaLimitDialog?.setAreaAndContent(it.areaName, it.hintContent)
                    mVipAreaLimitDialog?.show()
                }
            }
        })
    }

    /**
     * A non-null result loads the head image into both avatar views, with the default icon on
     * error, and shows the nickname. A null result resets only ivUser and the name text.
     */
    private fun getUserData() {
        MangaApi.getUserInfo(object : MHRCallbackListener<GetUserInfoBean>() {
            override fun onSuccess(result: GetUserInfoBean?) {
                if (result != null) {
                    mViewBinding.apply {
                        loadImageWithOptions(
                            this@MyVipActivity,
                            result.headimageUrl,
                            ivUser,
                            1,
                            errorResId = R.drawable.icon_user_default
                        )
                        loadImageWithOptions(
                            this@MyVipActivity,
                            result.headimageUrl,
                            userAvatar,
                            1,
                            errorResId = R.drawable.icon_user_default
                        )
                        tvUserName.text = result.nickname
                    }
                } else {
                    mViewBinding.apply {
                        ivUser.setImageResource(R.drawable.icon_user_default)
                        tvUserName.text = resources.getString(R.string.un_login_hint)
                    }
                }
            }
        })
    }

    private var areaId = 0

    private var bizName: String? = null
    private var countryCode: String? = null
    private var language: String? = null

    /**
     * Called only from startPay, after checkPay passed and both the channel and the goods
     * selections were found non-null.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun payConfirm() {
        payChannel = mVipPayChannelBean?.name
        // Both install checks return before isBeingPaid is set, so the user can pick another
        // channel right away.
        if ("wxpay" == payChannel && !RechargeController.isWeChatInstalled(mActivity)) {
            showToast("请安装微信")
            return
        }
        if ("googlepay" == payChannel && !RechargeController.isPaymentPluginInstalled(mActivity)) {
            if (paymentPlugDialog == null) {
                paymentPlugDialog = PaymentPlugDialog(mActivity)
            }
            paymentPlugDialog?.show()
            return
        }
        // Set before the order request goes out. It is cleared by onError, by onPayStarted(false)
        // or by the pay status that comes later.
        isBeingPaid = true
        // A missing value counts as 0. Only bit 0x01 is tested below, and a clear bit forces the
        // native path.
        val supportProxyType = mVipPayChannelBean?.supportProxyType ?: 0

        val params = RequestParams()
        params.put("deviceType", 1)
        params.put("bizName", bizName)
        // Region, catalog, channel and activity data go into a nested map that is sent as a single
        // "bizArgs" value.
        val bizArgs: HashMap<String?, Any?>? = hashMapOf()
        bizArgs?.run {
            put("platformId", AppConfig.QUALITY_LEVEL)
            put("areaId", areaId)
            put("language", language)
            put("countryCode", countryCode)
            put("huaWeiPaySdkChannel", 1)
            put("huaWeiPayServiceCatalog", huaWeiPayServiceCatalog)
            put("appChannel", ManhuarenApplication.UMENG_CHANNEL)
            put("activityId", mVipPayGoodsBean?.activityId)
        }
        bizArgs?.put("alipay_sdk", "aar")
        params.put("bizArgs", bizArgs)

        params.put("channel", payChannel)
        var isNative: Boolean
        // Proxy mode needs bit 0x01 set, a channel that RechargeController supports and no SDK
        // gate hit. For example, supportProxyType 3 with a supported "alipay" channel on a recent
        // SDK gives isNative false, so proxyType is 1. A supportProxyType of 2 gives isNative
        // true, so proxyType is 0.
        if (supportProxyType and 0x01 == 0x01) {
            isNative = !RechargeController.isSupportedChannel(payChannel)
            // On SDK levels below these gates the listed channels are forced onto the native path
            // even when proxying is allowed.
            if ("alipay" == payChannel && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                isNative = true
            }
            if ("paypal" == payChannel && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                isNative = true
            }
            if (payChannel?.startsWith("onepaid-") == true &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
            ) {
                isNative = true
            }
        } else {
            isNative = true
        }
        val proxyType = if (isNative) {
            0
        } else {
            1
        }
        params.put("proxyType", proxyType)
        // Goods fields go through null-safe conversion. amountV joins the symbol and the amount,
        // so "¥" and "30" give "¥30". It is used only as display text in the recharge entity.
        val pid = StringUtils.toNonNullString(mVipPayGoodsBean?.goodsId)
        val pname = StringUtils.toNonNullString(mVipPayGoodsBean?.goodsName)
        val amountV =
            StringUtils.toNonNullString(mVipPayGoodsBean?.amountSymbol) + StringUtils.toNonNullString(mVipPayGoodsBean?.amount)
        params.put("pid", pid)
        params.put("pname", pname)
        params.put("quantity", 1)
        params.put("userId", StringUtils.toNonNullString(UserSession.getLoginUserId()))

        // The price is sent as a nested map holding the raw amount and its unit.
        val pprices: HashMap<String?, Any?>? = hashMapOf()
        pprices?.run {
            put("value", mVipPayGoodsBean?.amount)
            put("unit", StringUtils.toNonNullString(mVipPayGoodsBean?.amountUnit))
        }
        params.put("price", pprices)
        try {
            // The parameters, including bizArgs and price, are serialized at this point and
            // RSA-encrypted with the embedded public key. Anything put into params after this call
            // would be missing from the encrypted payload.
            params.setEncryptedData(
                RsaUtils.encryptByPublicKey(
                    params.toJsonString(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzQAvTOu/+74XbeqaPFfzdYhRGjgjW5Agvd5XdQ0OHPA75kNpgQbpvOrxq7rNNAz62SHo0TKu2W1puUR/iDcsxomJe5r6lFJm7N/tm/Q6ViK2PtRW8G4ZonjXjytwqx9H8zsQsRuU94MnndRtza6yGdhU3H7/86yH4An9Awh+hxQIDAQAB"
                )
            )
        } catch (e: HttpException) {
        }

        // Carries the channel display name, the goods id, the goods name and the formatted amount
        // to RechargeController with the request.
        val rechargeParamsEntity = RechargeParamsEntity()
        rechargeParamsEntity.displayName = mVipPayChannelBean?.displayName
        rechargeParamsEntity.payChannel = payChannel
        rechargeParamsEntity.goodsId = pid
        rechargeParamsEntity.goodsName = pname
        rechargeParamsEntity.goodsAmount = amountV
        RechargeController.requestOwnTrade(this,
            rechargeParamsEntity,
            params,
            isNative,
            object : RechargeController.OwnTradeCallbackListener {
                override fun onStart() {
                    // The progress indicator is tied to the request lifecycle reported by
                    // RechargeController.
                    showCircularProgress()
                }

                override fun onFinish() {
                    dismissCircularProgress()
                }

                override fun onError() {
                    paymentOrderFailed()
                }

                // RechargeController reports whether the payment actually started; false frees the
                // screen for another attempt.
                override fun onPayStarted(isBeingPaid: Boolean) {
                    this@MyVipActivity.isBeingPaid = isBeingPaid
                }

                override fun onTradeCode(tradeCode: String?) {
                    // orderNo must be set before reportData runs, because reportData returns on an
                    // empty order number. The success dialog starts loading reward info for this
                    // order without being shown yet.
                    orderNo = tradeCode
                    rechargeSuccessDialogLoading(tradeCode)
                    reportData()
                }

                override fun onHuaWeiTrade(huaWeiOwntradeBean: HuaWeiOwntradeBean?) {
                }
            })
    }

    /**
     * Clears the in-progress flag so the user can try again, then shows the failure toast.
     */
    private fun paymentOrderFailed() {
        isBeingPaid = false
        R.string.str_w_payment_order_failed.showToast()
    }

    /**
     * The first non-blank catalog found across the channels in getOpenVipPayInfo. payConfirm sends
     * it in bizArgs.
     */
    private var huaWeiPayServiceCatalog: String? = null

    /**
     * The last failed notify payload and its pay code. rechargeFailure fills them, and
     * setPaypalRetry("", "") resets them when the server rejects the order with status 2.
     */
    var mRetryPayJson: String? = null
    var mRetryPayCode: String? = null

    /**
     * 调用服务器修改订单状态
     */
    internal fun paypalNotify(
        notifyUri: String,
        extra: HashMap<String?, String?>?,
        payCode: String?,
        tradeCode: String?
    ) {
        // Every outcome dismisses the progress shown in onPreExecute and clears isBeingPaid.
        // Errors and unknown statuses all go to rechargeFailure so the notify can be retried.
        val requestParams = RequestParams()
        requestParams.put("extra", extra)
        requestParams.put("payCode", payCode)
        requestParams.put("tradeCode", tradeCode)
        MangaApi.requestAdsUrl(notifyUri, requestParams, object : MHRCallbackListener<HashMap<String, Any>>() {
            override fun onCustomException(errCode: String?, errMsg: String?) {
                dismissCircularProgress()
                isBeingPaid = false
                showToast(StringUtils.toNonNullString(errMsg))
                rechargeFailure(extra, notifyUri, payCode, tradeCode)
            }

            override fun onFailure(result: HttpException) {
                dismissCircularProgress()
                showToast(StringUtils.toNonNullString("网络出错啦"))
                isBeingPaid = false
                rechargeFailure(extra, notifyUri, payCode, tradeCode)
            }

            override fun onSuccess(result: HashMap<String, Any>?) {
                dismissCircularProgress()
                isBeingPaid = false
                // A missing or unparsable status defaults to 0 and falls through to
                // rechargeFailure. Status 1 clears the record stored under id 19 and runs the
                // success flow.
                if (result != null && StringUtils.toIntOrDef(result["status"], 0) == 1) {
                    KeyValueStore.clearType(19)
                    showRechargeSuccessDialog()
                } else if (result != null && StringUtils.toIntOrDef(result["status"], 0) == 2) {
                    showToast("错误订单信息,已经移除")
                    KeyValueStore.clearType(19)
                    setPaypalRetry("", "")
                } else {
                    rechargeFailure(extra, notifyUri, payCode, tradeCode)
                }
            }

            override fun onPreExecute() {
                showCircularProgress()
                super.onPreExecute()
            }
        })
    }

    /**
     * 支付确认失败,加入重新发起队列
     */
    private fun rechargeFailure(
        params: HashMap<String?, String?>?, notifyUri: String,
        payCode: String?, tradeCode: String?
    ) {
        // The caller's extra map is changed in place. Adding notifyUri and tradeCode makes the
        // JSON self-contained, and onRetryConfirm strips them out again before resending.
        params?.apply {
            put("notifyUri", notifyUri)
            put("tradeCode", tradeCode)
        }
        val paypalRetryPayJson: String = FastJsonTools.toJson(params)
        // The same payload is stored under id 19 with payCode as its key. This is the record that
        // a later status 1 or 2 clears.
        KeyValueStore.saveJsonWithId(
            FastJsonTools.toJson(params),
            19,
            payCode
        )

        setPaypalRetry(paypalRetryPayJson, payCode)
        val dialog = SimpleDialog(this)
        dialog.setContentText("很抱歉,订单提交失败")
        dialog.setCancelButton(View.OnClickListener { dialog.dismiss() })
        // The retry button resends the same JSON and pay code through onRetryConfirm, which
        // applies the usual in-progress guard.
        dialog.setRightButtonText("重试", View.OnClickListener {
            onRetryConfirm(paypalRetryPayJson, payCode)
            dialog.dismiss()
        })
    }

    private fun setPaypalRetry(retryPayJson: String?, payCode: String?) {
        mRetryPayJson = retryPayJson
        mRetryPayCode = payCode
    }

    /**
     * 充值成功等待弹框
     */
    private fun rechargeSuccessDialogLoading(orderId: String?) {
        // One dialog instance is created lazily and shared with showRechargeSuccessDialog. This
        // call only preloads the reward info for the order.
        if (mOpenVipSuccessDialog == null) {
            mOpenVipSuccessDialog = OpenVipSuccessDialog(this)
        }
        mOpenVipSuccessDialog?.loadRewardInfo(orderId)
    }

    /**
     * Runs from onTradeCode. vipLevel is 1 for an existing member and 2 otherwise. openVipType is
     * 2 for privilegeType 0, 3 for privilegeType 1 and 1 for any other value. The event type is 3
     * for a renewal and 2 for a first opening. For example, a non-member buying a privilegeType 1
     * goods gives RechargeVIPEventBean(2, vipSource, 3, 2, orderNo), tracked as event 140.
     */
    private fun reportData() {
        if (mVipPayGoodsBean == null || TextUtils.isEmpty(orderNo)) {
            return
        }
        val vipLevel = if (isVip) 1 else 2
        var openVipType = 1
        if (mVipPayGoodsBean != null && mVipPayGoodsBean!!.privilegeType == 0) {
            openVipType = 2
        } else if (mVipPayGoodsBean != null && mVipPayGoodsBean!!.privilegeType == 1) {
            openVipType = 3
        }
        val vipOpenSuccessProperties = if (isVip) {//续费
            RechargeVIPEventBean(vipLevel, vipSource, openVipType, 3, orderNo)
        } else {//开通
            RechargeVIPEventBean(vipLevel, vipSource, openVipType, 2, orderNo)
        }
        BigDataTracker.trackEvent(
            140,
            vipOpenSuccessProperties,
            true
        )
    }

    /**
     * 弹框提示充值成功
     */
    internal fun showRechargeSuccessDialog() {
        // Notifies the user center page, sets isVip so onDestroy reports success, flags the home
        // page for refresh, records the channel and asks the server to refresh the VIP state.
        LiveEventBus.get<Any>("page_event_user_center").post("event_open_vip_success")
        isVip = true
        HomeModularFragment.IS_VIP_REFRESH = true
        UserSettings.putString("vip_recently_paid_config", payChannel)
        getNoticeRefreshUserVip()
        if (mOpenVipSuccessDialog == null) {
            mOpenVipSuccessDialog = OpenVipSuccessDialog(this)
        }
        // Dismissing the dialog reloads the pay info, so the renewal text, the bottom bar and the
        // expiry hint pick up the new membership.
        mOpenVipSuccessDialog?.setOnDismissListener {
            getOpenVipPayInfo()
        }
        // The dialog is not shown once the activity is finishing.
        if (!mActivity.isFinishing)
            mOpenVipSuccessDialog?.show()
    }

    /**
     * 准备开始支付
     */
    internal fun startPay() {
        // The in-progress check comes first, so a running payment only produces its toast. Missing
        // selections show the info error instead.
        if (checkPay()) {
            return
        }
        if (mVipPayChannelBean != null && mVipPayGoodsBean != null) {
            payConfirm()
        } else {
            com.soltetia.cartoon.kit.extensions.showToastMessage("充值信息获取错误")
        }
    }

    private fun requestData() {
        // The three requests do not depend on one another, and each one updates its own part of
        // the screen.
        getUserData()
        getOpenVipPayInfo()
        getOpenActivityData()
    }

    /**
     * An index outside the goods list, including any index when the list is empty, leaves
     * everything unchanged.
     */
    private fun resetRelevantView(index: Int = 0) {
        if (index < 0 || index >= (mVipGoodsAdapter?.itemCount ?: 0)) {
            return
        }
        mVipPayGoodsBean = mVipGoodsAdapter?.getItem(index)
        mViewBinding.tvGoodsDesc.text = mVipPayGoodsBean?.goodsDescription
        //开通还是续费
        val vipText = if (mPayInfoBean != null && mPayInfoBean!!.vipInfo != null &&
            mPayInfoBean!!.vipInfo.getIsVip() == 1
        ) {
            if (mPayInfoBean != null && mPayInfoBean!!.vipInfo != null
                && mPayInfoBean!!.vipInfo.vipStatus == 1
            ) "开通" else "续费"
        } else {
            "开通"
        }
        val payText =
            "立即" + mVipPayGoodsBean?.amountText + vipText + mVipPayGoodsBean?.goodsName
        mViewBinding.tvOpenVip.text = payText

        // privilegeType 1 shows the yearly privileges. Any other value, including a null goods,
        // shows the monthly ones.
        if (mVipPayGoodsBean?.privilegeType == 1) {
            mViewBinding.tvPrivilegeTitle.text = mPayInfoBean?.vipYearPrivilegeInfo?.title
            mVipPrivilegeAdapter?.setList(mPayInfoBean?.vipYearPrivilegeInfo?.privilegeItems)
        } else {
            mViewBinding.tvPrivilegeTitle.text = mPayInfoBean?.vipMonthPrivilegeInfo?.title
            mVipPrivilegeAdapter?.setList(mPayInfoBean?.vipMonthPrivilegeInfo?.privilegeItems)
        }
    }

    private fun setTopUserValue() {
        mViewBinding.apply {
            // Anonymous users get the login icon, a narrower name width and the top hint, and the
            // history link is hidden. Logged-in users get the reverse.
            if (UserSession.isAnonymous()) {
                ivLogin.visibility = View.VISIBLE
                tvUserName.maxWidth = resources.getDimensionPixelSize(R.dimen.space_100)
                includeTitle.tvRight.visibility = View.GONE
                tvUserTopHint.visibility = View.VISIBLE
            } else {
                ivLogin.visibility = View.GONE
                tvUserName.maxWidth = resources.getDimensionPixelSize(R.dimen.space_230)
                includeTitle.tvRight.visibility = View.VISIBLE
                tvUserTopHint.visibility = View.GONE
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The listener is registered before anything else, so pay results reported during this
        // screen reach yqPayResponseListener. vipSource defaults to 0 when the extra is absent.
        RechargeController.initPayListener(yqPayResponseListener)
        BigDataTracker.trackClick(17)
        vipSource = intent.getIntExtra("int_vip_source", 0)
        mVipGoodsAdapter = OpenVipGoodsAdapter()
        mVipPaymentAdapter = OpenVipPaymentAdapter()
        mVipActivityAdapter = OpenVipActivityAdapter()
        mVipPrivilegeAdapter = OpenVipPrivilegeAdapter()
        mVipQaAdapter = OpenVipQaAdapter()
    }

    override fun initView() {
        mViewBinding.includeTitle.apply {
            ivLeft.setImageResource(R.drawable.icon_back_brown)
            // The back icon starts with the light-header look; the scroll listener in initListener
            // switches it once the title bar is opaque.
            ivLeft.setPadding(dp15, dp15, dp15, dp15)
            ivLeft.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onBackPressed()
                }
            })
            tvRight.setText(R.string.str_open_history)
            tvRight.setOnClickListener {
                mActivity.startActivity(Intent(mActivity, VipOpenHistoryActivity::class.java))
            }
            tvTitle.setText(R.string.title_open_vip)
            tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_75482e_333333))
            rlIncludeTitle.setBackgroundColor(Color.TRANSPARENT)
            rlTitleGap.setBackgroundColor(Color.TRANSPARENT)
        }
        mViewBinding.apply {
            // The open button starts unselected; the agreement checkbox listener keeps its
            // selected state in step with the checkbox.
            tvOpenVip.isSelected = false
            rvGoods.adapter = mVipGoodsAdapter
            val linearItemDecoration: LinearItemDecoration =
                RecyclerViewDivider.b().a().d(com.soltetia.cartoon.kit.extensions.dpToPxInt(8)).b()
            linearItemDecoration.addTo(rvGoods)

            rvPayType.adapter = mVipPaymentAdapter
            // Snaps the pay type list so it settles on one item at a time.
            PagerSnapHelper().attachToRecyclerView(rvPayType)

            rvActivity.adapter = mVipActivityAdapter
            val gridItemDecoration: GridItemDecoration =
                RecyclerViewDivider.a().a().d(com.soltetia.cartoon.kit.extensions.dpToPxInt(7)).b()
            gridItemDecoration.addTo(rvActivity)

            rvPrivilege.adapter = mVipPrivilegeAdapter
            rvVipQa.adapter = mVipQaAdapter
        }
    }

    override fun initListener() {
        // A goods tap updates the selection and the texts through resetRelevantView, then moves
        // selectIndex and rebinds every row.
        mVipGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            resetRelevantView(position)
            mVipGoodsAdapter?.apply {
                selectIndex = position
                notifyDataSetChanged()
            }
        }
        // A channel tap swaps in that channel's goods and resets to the first one.
        // resetRelevantView runs after setList, so it reads the new list and not the old one.
        mVipPaymentAdapter?.setOnItemClickListener { adapter, _, position ->
            val payBean = mVipPaymentAdapter?.getItem(position)
            mVipPayChannelBean = payBean
            mVipPaymentAdapter?.payType = payBean?.name
            mVipGoodsAdapter?.apply {
                selectIndex = 0
                setList(payBean?.vipOpenGoods)
                resetRelevantView()
            }
            mViewBinding.rvGoods.scrollToPosition(0)
        }
        mVipActivityAdapter?.setOnItemClickListener { adapter, _, position ->
            mVipActivityAdapter?.getItem(position)?.also {
                if (!it.routeUrl.isNullOrEmpty()) {
                    Router.route(mActivity, it.routeUrl, it.routeParams)
                }
            }
        }
        mVipPrivilegeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mVipPrivilegeAdapter?.getItem(position)
            MemberPrivilegeActivity.start(mActivity, item?.title)
        }
        mVipQaAdapter?.setOnItemClickListener { adapter, view, position ->
            mVipQaAdapter?.getItem(position)?.also {
                if (!it.routeUrl.isNullOrEmpty()) {
                    Router.route(mActivity, it.routeUrl, it.routeParams)
                }
            }
        }
        mViewBinding.apply {
            ivLogin.setOnClickListener {
                LoginGuard.requireLogin(
                    mActivity
                )
            }
            // The open button only starts payment while the box is checked, and its selected state
            // mirrors the box.
            cbAgreement.setOnCheckedChangeListener { _, isChecked ->
                tvOpenVip.isSelected = isChecked
            }
            tvAgreement.setOnClickListener {
                MHRWebActivity.openActivity(
                    mActivity,
                    "http://www.mangasite.example/yhxz-viphy",
                    3
                )
            }
            tvOpenVip.setOnClickListener {
                if (cbAgreement.isChecked) {
                    startPay()
                }
            }
            // Anonymous users are sent to login. Others are scrolled to the top, where the plan
            // choices are.
            tvRenewal.setOnClickListener {
                if (UserSession.isAnonymous()) {
                    LoginGuard.requireLogin(mActivity)
                } else {
                    scrollView.scrollTo(0, 0)
                }
            }
            // On API 23 and above the title background fades in over the first 50dp of scroll,
            // with alpha equal to scrollY / 50dp. At 25dp alpha is 0.5 and the brown icon stays.
            // At 50dp or more the icon switches to the dark-mode or black variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val alpha = scrollY.toFloat() / com.soltetia.cartoon.kit.extensions.dpToPx(50f)
                    AppLogger.debug("scrollY: $scrollY, alpha: $alpha")
                    if (alpha < 1f) {
                        includeTitle.ivLeft.setPadding(dp15, dp15, dp15, dp15)
                        includeTitle.ivLeft.setImageResource(R.drawable.icon_back_brown)
                        includeTitle.tvTitle.setTextColor(resources.getColor(R.color.color_75482e_333333))
                    } else {
                        if (BaseActivity.getDarkModeStatus(this@MyVipActivity)) {//深色模式
                            includeTitle.ivLeft.setPadding(dp10, dp15, dp10, dp15)
                            includeTitle.ivLeft.setImageResource(R.drawable.icon_goback)
                        } else {
                            includeTitle.ivLeft.setPadding(dp15, dp15, dp15, dp15)
                            includeTitle.ivLeft.setImageResource(R.drawable.icon_back_black)
                        }
                        includeTitle.tvTitle.setTextColor(resources.getColor(R.color.color_212121_a7a49d))
                    }
                    includeTitle.viewTitleBg.alpha = alpha
                }
            } else {
                // Below API 23 there is no scroll listener, so the title background is simply left
                // opaque.
                mViewBinding.includeTitle.viewTitleBg.alpha = 1f
            }
            tvPrivilegeMore.setOnClickListener { MemberPrivilegeActivity.start(mActivity) }

            // The box is restored from "hasAgreePayService" after the change listener is attached.
            // A stored true therefore also selects the open button.
            cbAgreement.isChecked = PreferenceFacade.getBooleanOr(
                "hasAgreePayService",
                false
            )
        }
        // Loading starts only after all listeners and adapters are wired, because the callbacks
        // write into the adapters.
        setTopUserValue()
        requestData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 is handled. RESULT_CANCELED and 1002 just free the screen, 1001
        // takes the success path, and any other result goes through PAY_FAIL, which also clears
        // the flag.
        if (requestCode == 110) {
            when (resultCode) {
                RESULT_CANCELED, 1002 -> {
                    isBeingPaid = false
                }
                1001 -> {
                    yqPayResponseListener.onPayStatus(YQPayStatus.PAY_SUCCESS)
                }
                else -> {
                    yqPayResponseListener.onPayStatus(YQPayStatus.PAY_FAIL)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When a buy listener is present, it is told onSuccess if the user is a member at exit,
        // whether from the initial load or from a payment in this session, and onFailed otherwise.
        RechargeController.getBuyListener()?.apply {
            if (isVip) {
                onSuccess()
            } else onFailed()
        }
    }

    override fun onReceiveEvent(data: Any?) {
        if (data is String) {
            // After login, the header is updated and all three requests run again, so the pay info
            // and selection match the new account.
            if ("event_login_success" == data) {
                setTopUserValue()
                requestData()
            } else if ("event_vip_scroll_top" == data) {
                mViewBinding.scrollView.scrollTo(0, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the user comes back with the plugin now installed, the install prompt is closed.
        if (RechargeController.isPaymentPluginInstalled(mActivity)) {
            if (paymentPlugDialog != null) {
                paymentPlugDialog!!.dismiss()
            }
        }
    }

    fun onRetryConfirm(paypalRetryPayJson: String?, paypalRetryPayCode: String?) {
        // The in-progress guard runs first, and then the flag is set for this notify attempt.
        if (checkPay()) {
            return
        }
        isBeingPaid = true
        val extra = FastJsonTools.jsonToMap(paypalRetryPayJson)
        // A payload that cannot be parsed, or that has no notifyUri, cannot be resent, so the user
        // is asked to pay again.
        if (extra == null || StringUtils.isBlank(extra["notifyUri"])) {
            showToast("亲,请重新支付")
            return
        }
        val notifyUri = extra["notifyUri"]
        val tradeCode = extra["tradeCode"]
        // notifyUri and tradeCode are stripped so that the remaining map matches the extra
        // originally sent by paypalNotify.
        extra.remove("notifyUri")
        extra.remove("tradeCode")
        paypalNotify(StringUtils.toNonNullString(notifyUri), extra, paypalRetryPayCode, tradeCode)
    }

    override fun onRegisterEvent(): String {
        // The event key this screen registers. showRechargeSuccessDialog posts to a different key,
        // "page_event_user_center".
        return "page_event_open_vip"
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            vipSource: Int? = null
        ) {
            context.startActivity(
                Intent(context, MyVipActivity::class.java)
                    .putExtra("int_vip_source", vipSource))
        }
    }

    /**
     * Read from the launching intent in init and sent with the tracked purchase event in
     * reportData.
     */
    private var vipSource = 0
}
