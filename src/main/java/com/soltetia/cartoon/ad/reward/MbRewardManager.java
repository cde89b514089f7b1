/*
 * Drives a rewarded video through MBRewardVideoHandler. createAdInstance builds the handler from
 * placementId and adId, and loadAd starts a muted load. While isAdvance is set, a load success
 * only clears the flag, and a showAd call only opens the loading dialog and clears it. Whichever
 * of the two comes second therefore plays the ad. When the viewer closes the ad after watching it
 * fully, a reward claim follows; failures lead to retry dialogs or reloads.
 */
package com.soltetia.cartoon.ad.reward;

import android.app.Activity;
import android.widget.Toast;

import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.UUID;

/*
 * Mintegral 激励视频广告管理器
 */
public class MbRewardManager extends BaseRewardManager {
    /**
     * Null until createAdInstance succeeds, and every use checks for that.
     */
    private MBRewardVideoHandler mbRewardHandler;

    public MbRewardManager(Activity context, int mangaId, int sectionId) {
        super(context, mangaId, sectionId);
    }

    private RewardVideoListener createAdListener() {
        return new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                AppLogger.error("RewardVideoManager onLoadSuccess: unitId " + unitId + " " + Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                AppLogger.error("RewardVideoManager onVideoLoadSuccess: unitId " + unitId
                                + " isAdvance "+isAdvance);
                // This closes the loading dialog opened by showAd or retryLoad before the preload
                // check.
                dismissLoadingDialog();
                // Preload finished with no show request pending. Clearing the flag lets a later
                // showAd play at once.
                if (isAdvance) {
                    disableAdvance();
                    return;
                }
                showAd();
            }

            @Override
            public void onVideoLoadFail(final String errorMsg) {
                AppLogger.error("RewardVideoManager onVideoLoadFail errorMsg:" + errorMsg + " isAdvance "+isAdvance );
                dismissLoadingDialog();

                logAdDesc(pageType, "errorAd", errorMsg);
                // A failed preload stays silent. A later showAd then finds the ad not ready and
                // reloads it through retryLoad.
                if (isAdvance) {
                    disableAdvance();
                    return;
                }
                // The empty-result error opens the no-ad dialog (type 3). Any other error opens
                // the reload dialog (type 2).
                if (errorMsg.equals("EXCEPTION_RETURN_EMPTY")){
                    showRewardDialog(3);
                }else {
                    showRewardDialog(2);
                }
            }

            @Override
            public void onAdShow() {
                dismissLoadingDialog();
                AppLogger.error("RewardVideoManager onAdShow");
            }

            @Override
            public void onAdClose(boolean isCompleteView, String RewardName, float amout) {
                AppLogger.error("RewardVideoManager onAdClose isCompleteView：" + isCompleteView
                        + " RewardName " + RewardName + "amout:" + amout
                        + " mAdPlayTime " + clickTimeOther);
                // Only a complete view claims the reward. A skipped view is logged as unconverted
                // along with its reward name.
                if (isCompleteView) {
                    requestReward();
                }else {
                    logAdDesc(pageType, "unconvertedAd", "unconvertedAd : " + StringUtils.toNonNullString(RewardName));
                }

            }

            @Override
            public void onShowFail(final String errorMsg) {
                logAdDesc(pageType, "playErrorAd", errorMsg);
                dismissLoadingDialog();
                ToastUtils.showShortToast("播放失败 ");
                AppLogger.error("RewardVideoManager onShowFail = " + errorMsg);
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {

            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
            }
        };
    }

    @Override
    public void showAd() {
        if (mbRewardHandler == null) return;
        // This is a show request made during preload. The spinner stays up until
        // onVideoLoadSuccess, which now sees the flag cleared and calls showAd again.
        if (isAdvance) {
            showLoadingDialog();
            disableAdvance();
            return;
        }
        // When the ad is not ready, retryLoad reloads it with preload off, so the next load
        // success plays it.
        if (mbRewardHandler.isReady()) {
            String rewardId = UUID.randomUUID().toString();
            mbRewardHandler.show("1", rewardId);
            // This entry is stamped with the last click time, not the current time.
            logAdReward(pageType, "播放", "playAd", clickTimeOther);
        } else {
            logAdDesc(pageType, "errorAd", "Ad wasn't ready");
            retryLoad();
        }
    }

    public void mutePlayback() {
        if (mbRewardHandler != null) mbRewardHandler.playVideoMute(1);
    }

    public void unmutePlayback() {
        if (mbRewardHandler != null){
            Toast.makeText(activity, "bt_unmute", Toast.LENGTH_SHORT).show();
            mbRewardHandler.playVideoMute(2);
        }
    }

    @Override
    protected void createAdInstance() {
        // If construction throws, the handler stays null and loadAd only closes the loading
        // dialog.
        try {
            //构造激励视频的请求handler
            mbRewardHandler = new MBRewardVideoHandler(activity, placementId, adId);
            mbRewardHandler.setRewardVideoListener(createAdListener());
        } catch (Exception e) {
            AppLogger.error("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void loadAd() {
        if (mbRewardHandler == null) {
            dismissLoadingDialog();
            return;
        }
        mbRewardHandler.load();
        // Each load request is immediately followed by muting the handler's playback.
        mutePlayback();
        long date = ServerTimeSync.getGmtMillisDefault();
        logAdReward(pageType, "加载", "loadAd", date);
    }

    @Override
    public void onAdCancel() {
        // For PAGE_GAIN and pageType 5, cancelling the spinner does not run dismissLoadingDialog.
        boolean isType = (pageType == PAGE_GAIN || pageType == 5);
        if (!isType) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void retryLoad() {
        try {
            // 视频失败重试
            showLoadingDialog();
            disableAdvance();
            loadAd();
        } catch (Exception e) {
            AppLogger.error("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }
}
