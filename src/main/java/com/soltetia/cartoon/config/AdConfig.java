package com.soltetia.cartoon.config;

/**
 * 广告开关与广告事件名。开关是全局静态值，阅读页按服务端策略修改。
 */
public class AdConfig {

    /** 广告平台的应用 id（服务端下发）。 */
    public static String adAppId = "";
    /** 阅读后广告是否可用（用户关闭后在有效期内为 false）。 */
    public static boolean adEnabled = true;
    /** 推荐广告是否可用（用户关闭后在有效期内为 false）。 */
    public static boolean adClickEnabled = true;
    /** 阅读页是否插入阅读后广告。 */
    public static boolean insertAfterReadAd = true;
    /** 阅读页广告总开关（VIP 免广告时为 false）。 */
    public static boolean readPageAdsEnabled = true;
    /** 购买后是否需要刷新阅读页广告。 */
    public static boolean isAdRefreshPending = false;

    /**
     * 用户在 closeTimeMillis 关闭广告，关闭有效期 effectiveSeconds 秒；有效期已过（可再显示）时返回 true。
     * 从未关闭（0）时返回 true。
     */
    public static boolean isAdCloseExpired(long closeTimeMillis, long effectiveSeconds) {
        if (closeTimeMillis <= 0) {
            return true;
        }
        return System.currentTimeMillis() - closeTimeMillis > effectiveSeconds * 1000L;
    }

    /**
     * 视频相关统计事件，名称即事件 id。
     */
    public enum PlusVideoEvent {
        VIDEO_EVENT_TYPE_BARRAGE,
        VIDEO_EVENT_TYPE_INDEX,
        VIDEO_EVENT_TYPE_INTERSTITIAL,
        VIDEO_EVENT_TYPE_INTERSTITIAL_SHOW,
        VIDEO_EVENT_TYPE_LAUNCH,
        VIDEO_EVENT_TYPE_LAUNCH_SHOW,
        VIDEO_EVENT_TYPE_LIKE,
        VIDEO_EVENT_TYPE_PLAY,
        VIDEO_EVENT_TYPE_PLAY_BY_ID_TIMES,
        VIDEO_EVENT_TYPE_SHELF
    }
}
