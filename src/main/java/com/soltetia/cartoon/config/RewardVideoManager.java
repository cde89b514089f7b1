package com.soltetia.cartoon.config;

import android.app.Activity;

import com.soltetia.cartoon.ad.reward.BaseRewardManager;
import com.soltetia.cartoon.ad.reward.MbRewardManager;
import com.soltetia.cartoon.ad.reward.OpenMediationRewardManager;
import com.soltetia.cartoon.ad.reward.TtRewardAd;
import com.soltetia.cartoon.bean.GetAdStrategyBean;
import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.UserSettings;

/**
 * 激励视频广告：阅读页每日次数与章节间隔的计数，以及加载/播放。
 * 加载与播放交给 ad.reward 里按广告商选出的管理器（与其它广告代码一样经由广告 SDK）；没有填充时由管理器弹出
 * “暂无视频”提示框，关闭时回调 SectionActionListener.onSectionSkipped，onVideoComplete 不会被回调，也不发奖励。
 */
public class RewardVideoManager {

    private static final String KEY_SHOW_AD_COUNT = "reward_video_show_ad_count";
    private static final String KEY_LAST_SHOW_DAY = "reward_video_last_show_day";
    private static final String KEY_READ_PLAY_AD_TIME = "reward_video_read_play_ad_time";
    private static final String KEY_READ_SECTION_COUNT = "reward_video_read_section_count";
    /** 看完一次视频后阅读页免广告的时长。 */
    private static final long AD_FREE_MILLIS = 30 * 60 * 1000L;

    /**
     * 看完视频的回调（与 config.VideoCompleteListener 相同）。
     */
    public interface VideoCompleteListener extends com.soltetia.cartoon.config.VideoCompleteListener {
    }

    private final Activity activity;
    private final int mangaId;
    private final int sectionId;
    private final String sectionName;
    private com.soltetia.cartoon.config.VideoCompleteListener videoCompleteListener;
    private MangaSectionClickController.SectionClickListener sectionClickListener;
    private MangaSectionClickController.PayResultListener payResultListener;
    private GetAdStrategyBean.AdShowStrategy adShowStrategy;
    private boolean loaded;
    private BaseRewardManager rewardManager;

    public RewardVideoManager(Activity activity) {
        this(activity, -1, -1, "");
    }

    public RewardVideoManager(Activity activity, int mangaId, int sectionId, String sectionName) {
        this.activity = activity;
        this.mangaId = mangaId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public void setVideoCompleteListener(com.soltetia.cartoon.config.VideoCompleteListener listener) {
        this.videoCompleteListener = listener;
        if (rewardManager != null) {
            rewardManager.setRewardCallback(listener);
        }
    }

    public void setSectionClickListener(MangaSectionClickController.SectionClickListener listener) {
        this.sectionClickListener = listener;
        if (rewardManager != null) {
            rewardManager.setClickCallback(listener);
        }
    }

    // ---- 阅读页计数 ----

    /** 今天已显示次数；-1 表示用户选择不再显示。 */
    public int getShowAdCount() {
        return UserSettings.getIntOrDefault(KEY_SHOW_AD_COUNT, 0);
    }

    public void setShowAdCount(int count) {
        UserSettings.putInt(KEY_SHOW_AD_COUNT, count);
    }

    /** 上次显示的时间（毫秒），从未显示为 0。 */
    public long getLastShowDay() {
        return UserSettings.getLongOrDefault(KEY_LAST_SHOW_DAY, 0L);
    }

    /** 新的一天：次数与章节计数清零。 */
    public void resetDailyCount() {
        UserSettings.putInt(KEY_SHOW_AD_COUNT, 0);
        UserSettings.putInt(KEY_READ_SECTION_COUNT, 0);
    }

    /** 记一次显示。 */
    public void recordAdShown() {
        UserSettings.putInt(KEY_SHOW_AD_COUNT, Math.max(0, getShowAdCount()) + 1);
        UserSettings.putLong(KEY_LAST_SHOW_DAY, System.currentTimeMillis());
    }

    /** 免广告截止时间（毫秒）。 */
    public long getReadPlayAdTime() {
        return UserSettings.getLongOrDefault(KEY_READ_PLAY_AD_TIME, 0L);
    }

    /** 看完视频后记下免广告截止时间。 */
    public void saveReadPlayAdTime() {
        UserSettings.putLong(KEY_READ_PLAY_AD_TIME, System.currentTimeMillis() + AD_FREE_MILLIS);
    }

    /** 阅读章节计数加 step（0 表示不计）。 */
    public void addReadSectionCount(int step) {
        UserSettings.putInt(KEY_READ_SECTION_COUNT, getReadSectionCount() + step);
    }

    public int getReadSectionCount() {
        return UserSettings.getIntOrDefault(KEY_READ_SECTION_COUNT, 0);
    }

    public GetAdStrategyBean.AdShowStrategy getAdShowStrategy() {
        return adShowStrategy;
    }

    public void setAdShowStrategy(GetAdStrategyBean.AdShowStrategy adShowStrategy) {
        this.adShowStrategy = adShowStrategy;
    }

    // ---- 加载与播放 ----

    /**
     * 按广告商选管理器（2 adtiming，3 穿山甲，其余 Mintegral）并预加载；没有广告数据时不加载。
     */
    public void loadRewardVideo(GetIncentiveVideoAdBean adBean) {
        loaded = false;
        rewardManager = null;
        if (adBean == null) {
            AppLogger.debug("RewardVideoManager loadRewardVideo: no ad");
            return;
        }
        if (adBean.getAdVendorId() == 2) {
            rewardManager = new OpenMediationRewardManager(activity, mangaId, sectionId);
        } else if (adBean.getAdVendorId() == 3) {
            rewardManager = new TtRewardAd(activity, mangaId, sectionId);
        } else {
            rewardManager = new MbRewardManager(activity, mangaId, sectionId);
        }
        rewardManager.setSectionName(sectionName);
        rewardManager.setRewardCallback(videoCompleteListener);
        rewardManager.setClickCallback(sectionClickListener);
        if (payResultListener != null) {
            rewardManager.bindPaySection(payResultListener, adBean);
        } else {
            rewardManager.initRewardAd(adBean);
        }
        loaded = true;
    }

    /**
     * 付费弹框里的“看视频免费读”：看完由管理器领取奖励后回调 listener.onPaySuccess。
     */
    public void loadPayRewardVideo(MangaSectionClickController.PayResultListener listener, GetIncentiveVideoAdBean adBean) {
        this.payResultListener = listener;
        loadRewardVideo(adBean);
    }

    /**
     * 预加载的结果这里不知道，所以播放时关掉预加载重新加载：有填充就直接播放，无填充时管理器弹出“暂无视频”。
     * 没有广告数据时不播放、不回调。
     */
    public void playRewardVideo() {
        if (!loaded || rewardManager == null) {
            AppLogger.debug("RewardVideoManager playRewardVideo: nothing loaded (manga " + mangaId + ", section " + sectionId + ")");
            return;
        }
        rewardManager.reportAdClick();
        rewardManager.retryLoad();
    }

    /**
     * 关闭激励视频入口的统计（只记本地日志）。
     */
    public void reportAdClose(int pageType, int closeType) {
        AppLogger.debug("RewardVideoManager reportAdClose pageType " + pageType + " closeType " + closeType);
    }

    public void destroyVendorAd() {
        loaded = false;
        rewardManager = null;
        videoCompleteListener = null;
        payResultListener = null;
    }
}
