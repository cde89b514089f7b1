/*
 * Runs one rewarded-video ad session and claims its reward. Subclasses supply the vendor-specific
 * createAdInstance, loadAd, showAd, retryLoad and onAdCancel. initRewardAd copies the ad bean into
 * shared fields and starts creation and loading. reportShowAd and reportAdClick stamp times that
 * requestReward later sends through AdRewardControl. The result comes back in onRewardGained,
 * which picks between the retry dialog, the pay callback, the gain dialog or a toast. Every step
 * is logged under the current adKey through saveRewardLog.
 */
package com.soltetia.cartoon.ad.reward;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.activities.control.AdRewardControl;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ad.GainIncentiveVideoAdRewardBean;
import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.bean.event.CostEventBean;
import com.soltetia.cartoon.common.dialog.CircularProgressDialog;
import com.soltetia.cartoon.common.dialog.RewardAdDialog;
import com.soltetia.cartoon.common.dialog.RewardAdRetryDialog;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.config.VideoCompleteListener;
import com.soltetia.cartoon.module.incentivelog.RewardLogBean;
import com.soltetia.cartoon.module.incentivelog.RewardLogger;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.UUID;

public abstract class BaseRewardManager {
    // 广告出现位置
    public static final int PAGE_DETAIL = 1;
    /**
     * Compared against pageType, which initRewardAd copies from the ad bean. In this class
     * PAGE_DETAIL selects the Direct timestamps and PAGE_GAIN selects the pay-success path.
     */
    public static final int PAGE_READ = 2;
    public static final int PAGE_GAIN = 3;
    public static final int PAGE_LIST = 4;
    public static final int PAGE_VIP = 6;
    public static final int PAGE_PAY = 7;
    public static final int PAGE_SIGN = 8;
    public static final int PAGE_SHELF = 9;
    public static final int PAGE_OTHER = 11;
    // 日志页面位置
    public static final int POSITION_DETAIL = 1;
    /**
     * Returned by getPageTypeCode for the hosting activity.
     */
    public static final int POSITION_READ = 2;
    public static final int POSITION_OTHER = 3;

    /**
     * Fired for every non-null reward result, and also by the gain dialog's confirm when pageType
     * is 5.
     */
    protected VideoCompleteListener rewardCallback;
    private MangaSectionClickController.SectionActionListener clickCallback;
    private MangaSectionClickController.PayResultListener paySectionCallback;
    /**
     * Copied from the bean in initRewardAd, sent with the reward claim, and written as the vendor
     * name in every log entry.
     */
    private int vendorId;

    protected int pageType;
    protected String adId;
    protected String placementId;
    /**
     * Groups one ad session's log entries and its reward claim. A new UUID replaces it for
     * PAGE_GAIN or a blank bean key, and again after a successful non-pay claim.
     */
    protected String adKey;

    protected Activity activity;
    private int mangaId;
    private int sectionId;
    private String sectionName;

    protected boolean skipCheck = false;
    /**
     * Set true by each initRewardAd so the first load is a preload. Subclass callbacks clear it
     * once through disableAdvance, so later loads go on to play.
     */
    protected boolean isAdvance = true; // 是否预加载视频
    /**失败重试弹框*/
    private RewardAdRetryDialog rewardDialog;
    /**加载loading*/
    private CircularProgressDialog loadingDialog;
    /**点击时间*/
    protected long clickTimeOther;
    /**
     * The Direct time is written only when pageType is PAGE_DETAIL, while the Other time is
     * written on every report. requestReward reads the matching pair.
     */
    protected long clickTimeDirect;
    /**显示广告时间*/
    protected long showTimeOther;
    protected long showTimeDirect;
    /**视频信息*/
    private GetIncentiveVideoAdBean videoAdBean;
    /**领取奖励*/
    private AdRewardControl rewardControl = new AdRewardControl() {
        @Override
        public void onRewardGained(GainIncentiveVideoAdRewardBean bean, int pageType) {
            dismissLoadingDialog();
            if (bean == null) {
                return;
            }
            if (rewardCallback != null){
                rewardCallback.onVideoComplete();
            }

            // Status 0 opens the type 1 retry dialog, whose confirm re-sends the claim. Status 1
            // is success. Statuses 2 and 3 only show different toasts.
            switch (bean.getGainRewardStatus()) {
                case 0:
                    showRewardDialog(1);
                    break;
                case 1:
                    // This pageType is the callback parameter passed back by the control, and it
                    // hides the field of the same name.
                    if (pageType == PAGE_GAIN){
                        // 付费弹框，直接领取
                        if (paySectionCallback != null){
                            paySectionCallback.onPaySuccess();
                            // Clearing the callback makes onPaySuccess run at most once for each
                            // bindPaySection.
                            paySectionCallback = null;
                        }
                        ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_reward_ad_gain_success));

                        //上报大数据参数
                        CostEventBean costEventBean= new CostEventBean(
                                null,
                                mangaId,
                                (long)sectionId,
                                null,
                                6,
                                null,
                                null,
                                null,
                                true,
                                getLogPageType(),
                                ChapterCacheStore.getMangaName(mangaId)+sectionName
                        );
                        // Reports the cost event using the log page type from getLogPageType and a
                        // description made of the cached manga name followed by sectionName.
                        BigDataTracker.trackEvent(132,costEventBean,true);

                    }else {
                        // 其它广告领取成功，弹出领取结果
                        adKey = UUID.randomUUID().toString();
                        showGainDialog(bean);
                    }
                    break;
                case 2:
                    ToastUtils.showToastMessage(ManhuarenApplication.getInstance().getString(R.string.str_reward_ad_load_gain), Toast.LENGTH_SHORT);
                    break;
                case 3:
                    ToastUtils.showToastMessage(ManhuarenApplication.getInstance().getString(R.string.str_reward_ad_load_section), Toast.LENGTH_SHORT);
                    break;
            }
            // Every non-null result is logged with the server time, whatever its status.
            long date = ServerTimeSync.getGmtMillisDefault();
            logAdReward(pageType, bean.getGainReward(), "gainAd", date);
        }

        @Override
        public void onRewardError(String error) {
            dismissLoadingDialog();
            // The retry dialog reuses the stored times and adKey, so a retry sends the same claim
            // again.
            showRewardDialog(1);
        }
    };

    public abstract void showAd();
    protected abstract void createAdInstance();
    public abstract void loadAd();
    public abstract void onAdCancel();
    public abstract void retryLoad();

    /**
     * The activity may be null. The dialog methods then return without showing anything, and
     * isActivityFinishing reports true.
     */
    public BaseRewardManager(Activity act, int mangaId, int sectionId) {
        this.activity = act;
        this.mangaId = mangaId;
        this.sectionId = sectionId;
    }

    /**
     * Maps DetailActivity to 4, ReadActivity to 2 and any other activity to 0. These codes differ
     * from the POSITION_ constants and are used only in the cost event.
     */
    private int getLogPageType(){
        int pageType = 0;
        if (activity instanceof DetailActivity) {
            pageType = 4;
        } else if (activity instanceof ReadActivity) {
            pageType = 2;
        }
        return pageType;
    }

    public void setSectionName(String mSectionName){
        sectionName = mSectionName;
    }

    /**
     * A missing activity counts as finishing, so callers skip showing dialogs.
     */
    public boolean isActivityFinishing(){
        if (activity != null) {
            return activity.isFinishing();
        }
        return true;
    }

    /**
     * Maps DetailActivity to POSITION_DETAIL, ReadActivity to POSITION_READ and anything else to
     * 0.
     */
    private int getPageTypeCode() {
        int pageType = 0;
        if (activity instanceof DetailActivity) {
            pageType = POSITION_DETAIL;
        } else if (activity instanceof ReadActivity) {
            pageType = POSITION_READ;
        }
        return pageType;
    }

    /**
     * Replaces any showing loading dialog instead of stacking a second one. Cancelling it goes to
     * the subclass's onAdCancel, which decides whether the dialog state is cleared.
     */
    protected void showLoadingDialog() {
        if (activity == null) return;
        dismissLoadingDialog();
        loadingDialog = new CircularProgressDialog(activity);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onAdCancel();
            }
        });
        if (!activity.isFinishing()) loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // The reference is cleared only when the dialog was showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**领取广告奖励*/
    protected void requestReward() {
        /**点击时间*/
        long clickTime;
        /**显示广告时间*/
        long showTime;
        // For example, pageType 1 sends showTimeDirect and clickTimeDirect, while pageType 3 sends
        // the Other pair.
        if (pageType == PAGE_DETAIL) {
            showTime = showTimeDirect;
            clickTime = clickTimeDirect;
        }else {
            showTime = showTimeOther;
            clickTime = clickTimeOther;
        }

        // The dialog stays up until onRewardGained or onRewardError dismisses it.
        showLoadingDialog();
        rewardControl.gainIncentiveVideoAdReward(pageType, vendorId, adId, mangaId, sectionId, clickTime, showTime, adKey);
    }

    /** controller 弹出领取相关 **/

    /**
     * 绑定付费监听
     * @param paySectionCallback    付费回调
     * @param videoAdBean           广告对象
     */
    public void bindPaySection(MangaSectionClickController.PayResultListener paySectionCallback, GetIncentiveVideoAdBean videoAdBean){
        // Stored before initRewardAd so that a PAGE_GAIN success in onRewardGained can call it.
        this.paySectionCallback = paySectionCallback;
        initRewardAd(videoAdBean);
    }

    /**
     * 广告失败重试弹窗
     * @param type 1-领取奖励失败 2-广告加载失败 其它-没有广告
     */
    public void showRewardDialog(final int type) {
        if (activity == null) return;
        // A showing dialog is dismissed and then reused; otherwise a new one is created. Its
        // callback, title and colors are reset below in either case.
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }else {
            rewardDialog = new RewardAdRetryDialog(activity);
        }
        rewardDialog.setCallback(new RewardAdRetryDialog.RetryCallback() {
            @Override
            public void onConfirm() {
                // Type 1 re-sends the reward claim and type 2 asks the subclass to reload. For any
                // other type, confirm triggers nothing further.
                if (type == 1) {
                    requestReward();
                } else if (type == 2) {
                    retryLoad();
                }
            }

            @Override
            public void cancel() {
                dismissLoadingDialog();
            }

            @Override
            public void close() {
                // Closing the dialog tells the section click listener that the section was
                // skipped. This happens only if setClickCallback received a SectionActionListener.
                if (clickCallback != null){
                    clickCallback.onSectionSkipped();
                }
            }
        });
        rewardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissLoadingDialog();
            }
        });

        // These defaults apply to type 2 and the no-ad case. Type 1 overrides them with white text
        // and the failure gradient.
        int colorEnd, colorStart, colorText;
        String title, confirmText;
        colorStart = R.color.color_reward_ad_start;
        colorEnd = R.color.color_reward_ad_end;
        colorText = R.color.color_reward_ad_confirm;
        if (type == 1) {
            title = activity.getString(R.string.str_reward_ad_gain_title);
            confirmText = activity.getString(R.string.str_reward_ad_gain_confirm);
            colorText = R.color.color_white;
            colorStart = R.color.color_reward_ad_fail_start;
            colorEnd = R.color.color_reward_ad_fail_end;
        } else if (type == 2){
            title = activity.getString(R.string.str_reward_ad_load_fail_title);
            confirmText = activity.getString(R.string.str_reward_ad_fail_retry_confirm);
        } else {
            title = activity.getString(R.string.str_reward_ad_load_empty_title);
            confirmText = activity.getString(R.string.str_ok);
        }
        rewardDialog.setTitle(title);
        rewardDialog.setConfirmText(confirmText);
        rewardDialog.setConfirmTextColor(colorText);
        rewardDialog.setConfirmGradient(colorStart, colorEnd);

        if (!activity.isFinishing()) rewardDialog.show();
    }

    /**
     * 弹出领取成功弹框
     * @param gainRewardBean 领取奖励的结果
     */
    public void showGainDialog(final GainIncentiveVideoAdRewardBean gainRewardBean) {
        if (activity == null) return;
        // A new dialog is created on each call. With a null bean it shows with no content and no
        // confirm callback.
        RewardAdDialog dialog = new RewardAdDialog(activity);
        if (gainRewardBean != null) {
            dialog.setContentText(gainRewardBean.getGainRewardDescrition());
            dialog.setValidity(gainRewardBean.getGainRewardRemark());
            // When pageType is 5, the button text and icon change and confirm fires
            // rewardCallback. Every other pageType follows the reward's route.
            if (pageType == 5){
                dialog.setConfirmText(activity.getString(R.string.str_vip_limite_dialog_btn));
                dialog.setIconResource(R.mipmap.read_free_ad);
            }
            dialog.setConfirmCallback(new RewardAdDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    if (pageType == 5){
                        if (rewardCallback != null){
                            rewardCallback.onVideoComplete();
                        }
                    }else {
                        // 按奖励的路由跳转
                        IntentUtils.route(activity, gainRewardBean.getRouteUrl(), gainRewardBean.getRouteParams());
                    }

                }
            });
        }
        if (!isActivityFinishing()) {
            dialog.show();
        }
    }

    /**
     * 初始化视频
     * @param videoAdBean 视频广告数据
     */
    public void initRewardAd(GetIncentiveVideoAdBean videoAdBean) {
        // A null bean is ignored, and the previous ad configuration stays in place.
        if (videoAdBean == null) return;
        isAdvance = true;
        this.videoAdBean = videoAdBean;
        pageType = videoAdBean.getAdPageType();
        adKey = videoAdBean.getAdKey();
        // For example, a PAGE_GAIN bean (3) always gets a new UUID, even when it carries its own
        // key.
        if (pageType == PAGE_GAIN || StringUtils.isBlank(adKey)) {
            adKey = UUID.randomUUID().toString();
        }
        //广告供应商
        vendorId = this.videoAdBean.getAdVendorId();
        //广告id(供应商)
        adId = this.videoAdBean.getAdSDKId();
        //广告id
        placementId = this.videoAdBean.getPlacementId();
        AppLogger.error("RewardVideoManager initRewardAd mangaId " + mangaId + " mangaSectionId " + sectionId);
        // Failures in creation or loading are only logged, so reportShowAd below still stamps and
        // logs the show.
        try {
            createAdInstance();
            loadAd();
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
        // The show time is stamped here at setup, right after loading starts.
        reportShowAd();
    }

    /**
     * 上报展示时间
     */
    private void reportShowAd() {
        long date;
        // The Direct time is stamped only on the detail page, and the Other time on every call.
        // The same variable also stamps the log entry.
        if (pageType == PAGE_DETAIL){
            showTimeDirect = ServerTimeSync.getGmtMillisDefault();
        }
        showTimeOther = date = ServerTimeSync.getGmtMillisDefault();
        logAdReward(pageType, "显示", "showAd", date);
    }

    /**
     * 上报点击广告
     */
    public void reportAdClick() {
        long date;
        if (pageType == PAGE_DETAIL){
            clickTimeDirect = ServerTimeSync.getGmtMillisDefault();
        }
        // The same rule as reportShowAd applies: the Other click time is always updated, and the
        // Direct one only for PAGE_DETAIL.
        clickTimeOther = date = ServerTimeSync.getGmtMillisDefault();
        logAdReward(pageType, "点击", "clickAd", date);
    }

    /** controller 设置相关 **/

    public void setSkipCheck(boolean isSkip) {
        skipCheck = isSkip;
    }

    /**
     * 设置视频完成回调
     * @param rewardCallback 回调
     */
    public void setRewardCallback(VideoCompleteListener rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    /**
     * 关闭预加载，加载完成后直接播放
     */
    protected void disableAdvance() {
        isAdvance = false;
    }

    public void setClickCallback(MangaSectionClickController.SectionClickListener clickListener) {
        if (clickListener instanceof MangaSectionClickController.SectionActionListener){
            this.clickCallback = (MangaSectionClickController.SectionActionListener) clickListener;
        }
    }

    /** log设置 **/

    /**
     * 广告行为
     * @param pageType      广告显示位置
     * @param event         事件类型
     * @param adDesc        描述信息
     */
    public void logAdDesc(int pageType, String event, String adDesc) {
        // Description entries leave the reward field empty, and logAdReward entries leave the
        // description empty.
        saveRewardLog(pageType, "", adDesc, event, ServerTimeSync.getGmtMillisDefault());
    }

    /**
     * 奖励行为
     * @param pageType      广告显示位置
     * @param adReward      广告奖励描述
     * @param event         事件类型
     * @param date          时间戳
     */
    public void logAdReward(int pageType, String adReward, String event, long date) {
        saveRewardLog(pageType, adReward, "", event, date);
    }

    protected void saveRewardLog(int pageType, String adReward, String adDesc, final String event, long date) {
        // Each entry takes adKey, adId and vendorId as they are at call time, so an entry logged
        // before initRewardAd carries their unset values.
        RewardLogBean logBean = new RewardLogBean();
        logBean.setUserId(UserSession.getLoginUserId());
        logBean.setAnonymousId(UserSession.getAnonyUserId());
        logBean.setAdKey(adKey);
        logBean.setAdDesc(adDesc);
        logBean.setAdPosition(pageType);
        logBean.setAdId(adId);
        logBean.setVendorName(StringUtils.toNonNullString (vendorId));
        logBean.setAdReward(adReward);
        logBean.setPackagename(ManhuarenApplication.getInstance().getPackageName());
        logBean.setDate(StringUtils.toNonNullString(date));
        AppLogger.error("addRewardAdLog " + logBean.toString());
        // The event string, such as "loadAd" or "gainAd", selects the log category.
        RewardLogger.log(event, logBean);
    }
}
