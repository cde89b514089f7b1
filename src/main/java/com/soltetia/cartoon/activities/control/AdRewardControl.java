/*
 * Signs and sends a reward request for a finished incentive video ad through MangaApi, then
 * reports the outcome to a subclass through two abstract callbacks. It can also upload a one-entry
 * play log for an ad. The signature is an MD5 over a per-placement id, the ad key, both user ids
 * from UserSession and an hour-level server timestamp. The log upload reports its failures through
 * the same onRewardError as the reward request, so a subclass cannot tell the two requests' errors
 * apart.
 */
package com.soltetia.cartoon.activities.control;

import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.bean.ad.GainIncentiveVideoAdRewardBean;
import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.bean.ad.RewardAdLogsBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.Md5Utils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * 广告奖励控制器
 */
public abstract class AdRewardControl {

    /**
     * 请求服务器发放激励视频广告奖励
     *
     * @param adPageType    广告来源页面，3：阅读页
     * @param adVendorId    广告供应商ID
     * @param adSDKId       广告供应商第三方 SDK id
     * @param mangaId       当前漫画id，无则为-1
     * @param mangaSectionId 当前集数id，无则为-1
     * @param adPlayTime    视频播放时长
     * @param adShowTime    广告显示时长
     * @param adKey         激励视频广告key
     */
    public void gainIncentiveVideoAdReward(final int adPageType, int adVendorId, String adSDKId, int mangaId, int mangaSectionId, long adPlayTime, long adShowTime, String adKey) {
        AppLogger.error("RewardVideoManager gainIncentiveVideoAdReward adPageType " + adPageType + " adKey " + adKey + " adVendorId " + adVendorId + " \n adSDKId " + adSDKId + " mangaId " + mangaId + " mangaSectionId " + mangaSectionId);
        // Server-synchronised time cut to the hour, so a check key built now stays the same for
        // the rest of that hour and differs in the next.
        String timestamp = ServerTimeSync.getFormattedGmtNowWithFormat("yyyyMMddHH");
        String specId;
        // Reading-page ads are identified by manga, section, vendor and SDK, and every other page
        // type by page type, vendor and SDK. For example, mangaId 12, section 5, vendor 2 and SDK
        // "a" hash "12_5_2_a", while page type 1 with vendor 2 and SDK "a" hashes "1_2_a".
        if (adPageType == 3) {
            specId = Md5Utils.md5Hex16(mangaId + "_" + mangaSectionId + "_" + adVendorId + "_" + adSDKId);
        } else {
            specId = Md5Utils.md5Hex16(adPageType + "_" + adVendorId + "_" + adSDKId);
        }
        // The field order and "_" separators decide the MD5, so any change to them gives a
        // different check key for the same inputs.
        String checkKey = specId + "_" + adKey + "_" + UserSession.getUserIdFromSession() + "_" + UserSession.getAnonyUserId() + "_" + timestamp;
        checkKey = Md5Utils.md5Text(checkKey);
        RequestParams requestParams = new RequestParams();
        // -1 means no manga or section, so the field is left out of the request. On the
        // page-type-3 path the hashed specId still contains the -1.
        if (mangaId != -1) {
            requestParams.put("mangaId", StringUtils.toNonNullString(mangaId));
        }
        if (mangaSectionId != -1) {
            requestParams.put("mangaSectionId", StringUtils.toNonNullString(mangaSectionId));
        }
        requestParams.put("checkKey", StringUtils.toNonNullString(checkKey));
        requestParams.put("adPlayTime", StringUtils.toNonNullString(adPlayTime));
        requestParams.put("adShowTime", StringUtils.toNonNullString(adShowTime));
        requestParams.put("adVendorId", StringUtils.toNonNullString(adVendorId));
        requestParams.put("adSDKId", StringUtils.toNonNullString(adSDKId));
        requestParams.put("adPageType", StringUtils.toNonNullString(adPageType));
        requestParams.put("adKey", StringUtils.toNonNullString(adKey));
        // Both error paths reduce to a message string for onRewardError. The success path passes
        // the bean and the original page type, captured as a final parameter, to onRewardGained.
        MangaApi.gainIncentiveVideoAdReward(requestParams, new MHRCallbackListener<GainIncentiveVideoAdRewardBean>() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onRewardError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onRewardError(error.getErrorMessage());
            }

            @Override
            public void onSuccess(GainIncentiveVideoAdRewardBean result) {
                super.onSuccess(result);
                onRewardGained(result, adPageType);
            }
        });
    }

    public abstract void onRewardError(String errorMessage);

    public abstract void onRewardGained(GainIncentiveVideoAdRewardBean bean, int adPageType);

    /**
     * 上传激励视频播放记录
     */
    public void uploadRewardAdLogs(GetIncentiveVideoAdBean result) {
        // Only key, page type, vendor and SDK id are copied from the fetched ad. The single record
        // is wrapped in a list because logIncentiveVideoAd takes an ArrayList.
        RewardAdLogsBean rewardAdLogsBean = new RewardAdLogsBean();
        rewardAdLogsBean.setAdKey(result.getAdKey());
        rewardAdLogsBean.setAdPageType(result.getAdPageType());
        rewardAdLogsBean.setAdVendorId(result.getAdVendorId());
        rewardAdLogsBean.setAdSDKId(result.getAdSDKId());
        ArrayList<RewardAdLogsBean> list = new ArrayList<>();
        list.add(rewardAdLogsBean);
        MangaApi.logIncentiveVideoAd(list, new MHRCallbackListener() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {
                onRewardError(errorMessage);
            }

            @Override
            public void onFailure(HttpException error) {
                onRewardError(error.getErrorMessage());
            }

            // A successful upload needs no subclass callback; only failures are reported.
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
            }
        });
    }
}
