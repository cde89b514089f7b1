/*
 * Records ad lifecycle events (request, show, click, install, download) and a few video,
 * orientation and plugin events to Umeng MobclickAgent, and offers helpers that reorder or flatten
 * ad lists. The page-specific request, show and click reporters and the install and download
 * reporters return early when analyticsEnabled is false. Otherwise they build a map of adId,
 * adPosition, adDesc, vendorName and date and hand it to sendAdEvent, which writes it to
 * AdsRequestLogger and then sends it to Umeng when a context is present. Dispatcher methods pick
 * the page-specific reporter from a page class simple name or a numeric view tag. The only shared
 * state is the analyticsEnabled flag, fixed when the class loads, so methods can be called in any
 * order.
 */
package com.soltetia.cartoon.analytics;

import android.content.Context;

import com.soltetia.cartoon.activities.game.GameCenterHomeActivity;
import com.soltetia.cartoon.cache.log.DebugLog;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.fragments.CircleFragment;
import com.soltetia.cartoon.fragments.HomeFragment;
import com.soltetia.cartoon.module.log.AdsRequestLogger;
import com.soltetia.cartoon.module.log.LogManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告及视频事件统计上报（友盟）。
 */
public class AdEventTracker {

    /**
     * Read once during class initialization, so toggling logging in LogManager later does not
     * change whether the guarded reporters send anything for the life of the loaded class.
     */
    private static final boolean analyticsEnabled = LogManager.getInstance().isLogEnabled();

    // ======================== 通用工具方法 ========================

    /**
     * 获取今天的日期字符串
     */
    private static String currentDate() {
        // Supplies the "date" value that goes into every ad event map; whatever
        // DateUtils2.emptyString returns passes through StringUtils.toNonNullString first.
        return StringUtils.toNonNullString(DateUtils2.emptyString());
    }

    /**
     * 获取广告平台名称
     */
    private static String normalizeVendor(String vendorName) {
        // Every "vendorName" entry goes through this, so the vendor reaches the map via
        // StringUtils.toNonNullString rather than as the raw argument.
        return StringUtils.toNonNullString(vendorName);
    }

    /**
     * 将 values 升序排序，并同步交换 ads 中对应位置的元素
     */
    public static void sortAdsByValue(final int[] values, ArrayList<AdEntity.Ad> ads) {
        // Exchange sort in place, quadratic in values.length: for each m, every later n whose
        // value is smaller is swapped into slot m. Example: values [3,1,2] with ads [A,B,C] gives
        // [1,3,2]/[B,A,C] at m=0, then [1,2,3]/[B,C,A] at m=1.
        for (int m = 0; m < values.length; m++) {
            for (int n = m + 1; n < values.length; n++) {
                // Only a strictly greater left value triggers a swap, so equal values are never
                // exchanged with each other directly.
                if (values[m] > values[n]) {
                    int temp = values[m];
                    values[m] = values[n];
                    values[n] = temp;
                    // The paired swap in ads happens only when both indices exist in ads; if ads
                    // is shorter than values, slots past its end are reordered in values alone.
                    if (m < ads.size() && n < ads.size()) {
                        AdEntity.Ad adTemp = ads.get(m);
                        ads.set(m, ads.get(n));
                        ads.set(n, adTemp);
                    }
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when baiduAds is empty by StringUtils.isListEmpty.
     * Otherwise it keeps only the leading run of integrated ads: flags [1,1,0,1] yield maps for
     * the first two and never look at the fourth.
     */
    public static ArrayList<HashMap<String, Object>> buildIntegratedAdMaps(ArrayList<AdEntity.Ad.Ads> baiduAds) {
        // Stays null unless the input list has content, so callers must check for null before
        // iterating the result.
        ArrayList<HashMap<String, Object>> integratedAds = null;
        if (!StringUtils.isListEmpty(baiduAds)) {
            integratedAds = new ArrayList<>();
            for (AdEntity.Ad.Ads ad : baiduAds) {
                // Width and height are passed with vendor and vendorPid to AdParamsUtils.adParams,
                // which builds one request map per integrated ad.
                if (ad.getIsIntergrated() == 1) {
                    HashMap<String, Object> params =
                            AdParamsUtils.adParams(ad.getVendor(), ad.getVendorPid(), ad.getWidth(), ad.getHeight());
                    // A null map from adParams is skipped, so the result can be shorter than the
                    // integrated run, or even an empty list.
                    if (params != null) {
                        integratedAds.add(params);
                    }
                } else {
                    // The first ad whose flag is not 1 ends the walk; integrated ads after it are
                    // ignored.
                    break;
                }
            }
        }
        return integratedAds;
    }

    /**
     * 上报谷歌插件安装事件
     */
    public static void reportGooglePluginInstalling(Context mContext, int rateNum) {
        // Not guarded by analyticsEnabled, so the event always reaches sendAdEvent; rateNum goes
        // in under "googlePluginFromStore" and the event name is "installing".
        Map<String, Object> params = new HashMap<>();
        params.put("googlePluginFromStore", rateNum);
        sendAdEvent(mContext, "installing", params);
    }

    /**
     * Same single-key map as the installing report, sent as event "installed"; it is also
     * unguarded by analyticsEnabled.
     */
    public static void reportGooglePluginInstalled(Context mContext, int rateNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("googlePluginFromStore", rateNum);
        sendAdEvent(mContext, "installed", params);
    }

    /**
     * 上报广告请求事件
     */
    public static void reportAdRequest(Context context, String adId, String adPosition, String adDesc,
                                       String vendorName) {
        // Generic request form: the caller's adPosition is stored as given, and the event name is
        // "requestAd", the name shared by every request reporter below that differs only in how
        // adPosition is built.
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * adPosition is "circleBanner-" plus the index by string concatenation, e.g. position 0 gives
     * "circleBanner-0"; a negative index simply yields "circleBanner--1".
     */
    public static void reportCircleBannerRequest(Context context, String adId, int position, String adDesc,
                                                 String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "circleBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Post list slots are reported as "postList-" plus the index, e.g. position 5 gives
     * "postList-5", under event "requestAd".
     */
    public static void reportPostListRequest(Context context, String adId, int position, String adDesc,
                                             String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postList-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Game banner requests use "gameBanner-" plus the index, e.g. 1 gives "gameBanner-1";
     * reportAdRequestForPage routes GameCenterHomeActivity here.
     */
    public static void reportGameBannerRequest(Context context, String adId, int position, String adDesc,
                                               String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "gameBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Home banner requests use "homeBanner-" plus the index, e.g. 2 gives "homeBanner-2";
     * reportAdRequestForPage routes HomeFragment here.
     */
    public static void reportHomeBannerRequest(Context context, String adId, int position, String adDesc,
                                               String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "homeBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Requests for the home top-10 area are labeled "homeTop10-" plus the index, e.g. 9 gives
     * "homeTop10-9".
     */
    public static void reportHomeTop10Request(Context context, String adId, int position, String adDesc,
                                              String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "homeTop10-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Hot post slots use "hotPosts-" plus the index; reportAdRequestByTag sends view tag 1 here.
     */
    public static void reportHotPostsRequest(Context context, String adId, int position, String adDesc,
                                             String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "hotPosts-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * The splash position is the fixed label "startupSplash" with no index, so repeated requests
     * are distinguished only by adId, adDesc and vendor.
     */
    public static void reportStartupSplashRequest(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "startupSplash");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * 漫画详情界面广告请求事件
     */
    public static void reportMangaDetailRequest(Context context, String adId, String adDesc, String vendorName) {
        // Fixed label "mangaDetail" with no index appended, sent as "requestAd".
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetail");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Comment-list slots on the manga detail page use "mangaDetailComments-" plus the index, e.g.
     * 4 gives "mangaDetailComments-4".
     */
    public static void reportMangaDetailCommentsRequest(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetailComments-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Hot-comment slots use "mangaDetailHotComments-" plus the index, kept apart from the plain
     * comments label so the two lists can be counted separately.
     */
    public static void reportMangaDetailHotCommentsRequest(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetailHotComments-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Fixed label "readingLastPage", no index.
     */
    public static void reportReadingLastPageRequest(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "readingLastPage");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * Fixed label "readingRecommend", no index.
     */
    public static void reportReadingRecommendRequest(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "readingRecommend");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * adPosition joins a type and an index: type "week" with position 2 gives "top-week-2"; a null
     * type becomes the text "top-null-2" through Java string concatenation.
     */
    public static void reportRankRequest(Context context, String adId, String type, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "top-" + type + "-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * 上报不带 position 的广告请求事件
     */
    public static void reportAdRequestWithoutPosition(Context context, String adId, String adDesc, String vendorName) {
        // Unlike every other request reporter here, this map has no "adPosition" key at all, so
        // anything reading the logged map must tolerate its absence.
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * 帖子详情广告请求事件
     */
    public static void reportPostDetailRequest(Context context, String adId, int position, String adDesc, String vendorName) {
        // Post detail slots use "postDetail-" plus the index, e.g. 0 gives "postDetail-0".
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postDetail-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * The "more" area of post detail uses "postDetailMore-" plus the index, separate from the
     * "postDetail-" slots.
     */
    public static void reportPostDetailMoreRequest(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postDetailMore-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "requestAd", params);
    }

    /**
     * 根据界面分类上报广告请求（Banner 类）
     */
    public static void reportAdRequestForPage(Context context, String adId, int position, String adDesc,
                                              String vendorName, String pageName) {
        // pageName must be non-null because equals is called on it; it is matched against simple
        // class names in the order home, circle, game, and an unmatched name reports nothing. The
        // analyticsEnabled check happens inside the chosen reporter.
        if (pageName.equals(HomeFragment.class.getSimpleName())) {
            reportHomeBannerRequest(context, adId, position, adDesc, vendorName);
        } else if (pageName.equals(CircleFragment.class.getSimpleName())) {
            reportCircleBannerRequest(context, adId, position, adDesc, vendorName);
            // 游戏界面的广告请求统计
        } else if (pageName.equals(GameCenterHomeActivity.class.getSimpleName())) {
            reportGameBannerRequest(context, adId, position, adDesc, vendorName);
        }
    }

    /**
     * 根据 viewTag 上报广告请求
     */
    public static void reportAdRequestByTag(int viewTag, Context context, String adId, int position, String adDesc, String vendorName) {
        // Tag 1 goes to the hot-posts label and tag 2 to the post-list label; any other tag is
        // dropped without a report.
        if (viewTag == 1) {
            reportHotPostsRequest(context, adId, position, adDesc, vendorName);
        } else if (viewTag == 2) {
            reportPostListRequest(context, adId, position, adDesc, vendorName);
        }
    }

    // ======================== ShowAd 系列 ========================

    /**
     * 上报广告显示事件（带 position）
     */
    public static void reportAdShowWithPosition(Context context, String adId, String adPosition, String adDesc,
                                                String vendorName) {
        // Generic show form: caller's adPosition stored unchanged, event name "showAd", the name
        // shared by all show reporters below.
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Same "circleBanner-" plus index label as the request side, so requests and shows for one
     * slot can be paired, e.g. "circleBanner-3".
     */
    public static void reportCircleBannerShow(Context context, String adId, int position, String adDesc,
                                              String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "circleBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "postList-" plus the index under "showAd"; reportAdShowByTag sends tag 2 here.
     */
    public static void reportPostListShow(Context context, String adId, int position, String adDesc,
                                          String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postList-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "gameBanner-" plus the index under "showAd"; chosen for GameCenterHomeActivity by
     * reportAdShowForPage.
     */
    public static void reportGameBannerShow(Context context, String adId, int position, String adDesc,
                                            String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "gameBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "homeBanner-" plus the index under "showAd"; chosen for HomeFragment by reportAdShowForPage.
     */
    public static void reportHomeBannerShow(Context context, String adId, int position, String adDesc,
                                            String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "homeBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "homeTop10-" plus the index, matching the label used when the slot was requested.
     */
    public static void reportHomeTop10Show(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "homeTop10-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "hotPosts-" plus the index under "showAd"; reportAdShowByTag sends tag 1 here.
     */
    public static void reportHotPostsShow(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "hotPosts-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Fixed "startupSplash" label under "showAd".
     */
    public static void reportStartupSplashShow(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "startupSplash");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Fixed "mangaDetail" label under "showAd".
     */
    public static void reportMangaDetailShow(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetail");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "mangaDetailComments-" plus the index under "showAd".
     */
    public static void reportMangaDetailCommentsShow(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetailComments-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "mangaDetailHotComments-" plus the index under "showAd".
     */
    public static void reportMangaDetailHotCommentsShow(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetailHotComments-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Fixed "readingLastPage" label under "showAd".
     */
    public static void reportReadingLastPageShow(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "readingLastPage");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Fixed "readingRecommend" label under "showAd".
     */
    public static void reportReadingRecommendShow(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "readingRecommend");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Same "top-" type "-" index format as the rank request, e.g. "top-month-1".
     */
    public static void reportRankShow(Context context, String adId, String type, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "top-" + type + "-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * Parameter order here is adDesc before position, unlike most neighbors; the label is "mine-"
     * plus the index, e.g. 0 gives "mine-0".
     */
    public static void reportMineShow(Context context, String adId, String adDesc, int position, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mine-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "postDetail-" plus the index under "showAd".
     */
    public static void reportPostDetailShow(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postDetail-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * "postDetailMore-" plus the index under "showAd".
     */
    public static void reportPostDetailMoreShow(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postDetailMore-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "showAd", params);
    }

    /**
     * 根据界面分类上报广告显示（Banner 类）
     */
    public static void reportAdShowForPage(Context context, String adId, int position, String adDesc,
                                           String vendorName, String pageName) {
        // Same page matching as the request dispatcher: pageName must be non-null, is compared
        // with simple class names, and an unknown page produces no show event.
        if (pageName.equals(HomeFragment.class.getSimpleName())) {
            reportHomeBannerShow(context, adId, position, adDesc, vendorName);
        } else if (pageName.equals(CircleFragment.class.getSimpleName())) {
            reportCircleBannerShow(context, adId, position, adDesc, vendorName);
        } else if (pageName.equals(GameCenterHomeActivity.class.getSimpleName())) {
            reportGameBannerShow(context, adId, position, adDesc, vendorName);
        }
    }

    /**
     * 根据 viewTag 上报广告显示
     */
    public static void reportAdShowByTag(int viewTag, Context context, String adId, int position, String adDesc, String vendorName) {
        // Tag 1 maps to hot posts and tag 2 to the post list; other values are ignored.
        if (viewTag == 1) {
            reportHotPostsShow(context, adId, position, adDesc, vendorName);
        } else if (viewTag == 2) {
            reportPostListShow(context, adId, position, adDesc, vendorName);
        }
    }

    // ======================== ClickAd 系列 ========================

    /**
     * 上报广告点击事件
     */
    public static void reportAdClick(Context context, String adId, String adPosition, String adDesc,
                                     String vendorName) {
        // Generic click form with the caller's adPosition, sent under event name "clickAd".
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * Returns the adPosition it reported, e.g. position 1 gives "circleBanner-1", and returns ""
     * without sending when analyticsEnabled is false; reportAdClickForPage passes this value on.
     */
    public static String reportCircleBannerClick(Context context, String adId, int position, String adDesc,
                                                 String vendorName) {
        if (!analyticsEnabled) {
            return "";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "circleBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
        return params.get("adPosition").toString();
    }

    /**
     * "postList-" plus the index under "clickAd"; unlike the banner click reporters it returns
     * nothing.
     */
    public static void reportPostListClick(Context context, String adId, int position, String adDesc,
                                           String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postList-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * Returns the reported label such as "gameBanner-2", or "" when analytics is off; reached from
     * reportAdClickForPage for GameCenterHomeActivity.
     */
    public static String reportGameBannerClick(Context context, String adId, int position, String adDesc,
                                               String vendorName) {
        if (!analyticsEnabled) {
            return "";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "gameBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
        return params.get("adPosition").toString();
    }

    /**
     * Returns the reported label such as "homeBanner-0", or "" when analytics is off; reached from
     * reportAdClickForPage for HomeFragment.
     */
    public static String reportHomeBannerClick(Context context, String adId, int position, String adDesc,
                                               String vendorName) {
        if (!analyticsEnabled) {
            return "";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "homeBanner-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
        return params.get("adPosition").toString();
    }

    /**
     * "homeTop10-" plus the index under "clickAd".
     */
    public static void reportHomeTop10Click(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "homeTop10-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * "hotPosts-" plus the index under "clickAd".
     */
    public static void reportHotPostsClick(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "hotPosts-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * Fixed "startupSplash" label under "clickAd".
     */
    public static void reportStartupSplashClick(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "startupSplash");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * Fixed "mangaDetail" label under "clickAd".
     */
    public static void reportMangaDetailClick(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetail");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * "mangaDetailComments-" plus the index under "clickAd".
     */
    public static void reportMangaDetailCommentsClick(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetailComments-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * "mangaDetailHotComments-" plus the index under "clickAd".
     */
    public static void reportMangaDetailHotCommentsClick(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mangaDetailHotComments-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * Fixed "readingLastPage" label under "clickAd".
     */
    public static void reportReadingLastPageClick(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "readingLastPage");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * Fixed "readingRecommend" label under "clickAd".
     */
    public static void reportReadingRecommendClick(Context context, String adId, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "readingRecommend");
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * "top-" type "-" index under "clickAd", e.g. "top-day-5".
     */
    public static void reportRankClick(Context context, String adId, String type, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "top-" + type + "-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * As with the mine show reporter, adDesc comes before position; label "mine-" plus the index
     * under "clickAd".
     */
    public static void reportMineClick(Context context, String adId, String adDesc, int position, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "mine-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * "postDetail-" plus the index under "clickAd".
     */
    public static void reportPostDetailClick(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postDetail-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * "postDetailMore-" plus the index under "clickAd".
     */
    public static void reportPostDetailMoreClick(Context context, String adId, int position, String adDesc, String vendorName) {
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", "postDetailMore-" + position);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "clickAd", params);
    }

    /**
     * 根据界面分类上报广告点击（Banner 类）
     * @return 上报的 adPosition，未上报时为空字符串
     */
    public static String reportAdClickForPage(Context context, String adId, int position, String adDesc,
                                              String vendorName, String pageName) {
        // pageName must be non-null; home, circle and game are tried in that order and the first
        // match's return value is passed straight back.
        if (pageName.equals(HomeFragment.class.getSimpleName())) {
            return reportHomeBannerClick(context, adId, position, adDesc, vendorName);
        } else if (pageName.equals(CircleFragment.class.getSimpleName())) {
            return reportCircleBannerClick(context, adId, position, adDesc, vendorName);
        } else if (pageName.equals(GameCenterHomeActivity.class.getSimpleName())) {
            return reportGameBannerClick(context, adId, position, adDesc, vendorName);
        }
        return "";
    }

    // ======================== InstallAd 系列 ========================

    /**
     * 上报广告安装事件
     */
    public static void reportInstallAd(Context context, String adId, String adPosition, String adDesc, String vendorName) {
        // The adPosition arrives fully formed from the caller; event name "installAd".
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "installAd", params);
    }

    /**
     * 上报广告安装完成事件
     */
    public static void reportInstallAdFinish(Context context, String adId, String adPosition, String adDesc, String vendorName) {
        // Same five keys as the install report, sent as "installAdFinish" so start and finish can
        // be counted apart.
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "installAdFinish", params);
    }

    // ======================== DownloadAd 系列 ========================

    /**
     * 上报广告下载事件
     */
    public static void reportAdDownload(Context context, String adId, String adPosition, String adDesc, String vendorName) {
        // Caller-supplied adPosition, event name "downloadAd".
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "downloadAd", params);
    }

    /**
     * 上报广告下载完成事件
     */
    public static void reportAdDownloadFinish(Context context, String adId, String adPosition, String adDesc, String vendorName) {
        // Caller-supplied adPosition, event name "downloadAdFinish".
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPosition", adPosition);
        params.put("adDesc", adDesc);
        params.put("vendorName", normalizeVendor(vendorName));
        params.put("date", currentDate());
        sendAdEvent(context, "downloadAdFinish", params);
    }

    // ======================== 其他上报 ========================

    /**
     * 横竖屏切换事件上报
     */
    public static void reportOrientationChange(Context ct, int orientationValue) {
        // Guarded by analyticsEnabled like the ad reporters, but its map holds only an
        // "orientation" key.
        if (!analyticsEnabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // 0 maps to "horizontal" and 1 to "vertical"; any other value leaves the map empty, and
        // the event is still sent.
        if (orientationValue == 0) { // 横屏
            params.put("orientation", "horizontal");
        } else if (orientationValue == 1) { // 竖屏
            params.put("orientation", "vertical");
        }
        // Calls MobclickAgent directly instead of sendAdEvent, so nothing goes to AdsRequestLogger
        // and the context is passed on without the null check sendAdEvent applies.
        MobclickAgent.onEventObject(ct, "changeOrientation", params);
    }

    /**
     * 视频播放事件上报
     */
    public static void reportPlusVideoEvent(Context context, int videoId, long playTime, String videoName, AdConfig.PlusVideoEvent videoEvent) {
        // Not guarded by analyticsEnabled; the Umeng event name is videoEvent.toString(), so a
        // null videoEvent throws before anything is sent. Values are converted to strings because
        // onEvent takes a String-valued map.
        Map<String, String> params = new HashMap<>();
        params.put("videoId", StringUtils.toNonNullString(videoId));
        params.put("playTime", StringUtils.toNonNullString(playTime));
        params.put("videoName", StringUtils.toNonNullString(videoName));
        DebugLog.debug("addPlusVideo : " + videoId + " videoEvent ： " + videoEvent.toString());
        // Goes straight to MobclickAgent.onEvent, bypassing AdsRequestLogger and the context null
        // check in sendAdEvent.
        MobclickAgent.onEvent(context, videoEvent.toString(), params);
    }

    /**
     * 使用默认 videoId 上报视频事件
     */
    public static void reportDefaultPlusVideoEvent(Context context, AdConfig.PlusVideoEvent videoEvent) {
        // Delegates with the fixed videoId 123123, so every call reports that same id.
        reportPlusVideoEventById(context, 123123, videoEvent);
    }

    /**
     * 根据 videoId 上报视频事件
     */
    public static void reportPlusVideoEventById(Context context, int videoId, AdConfig.PlusVideoEvent videoEvent) {
        // Like reportPlusVideoEvent but the map holds only "videoId"; it is unguarded by
        // analyticsEnabled and not logged through AdsRequestLogger.
        Map<String, String> params = new HashMap<>();
        params.put("videoId", StringUtils.toNonNullString(videoId));
        DebugLog.debug("addPlusVideo : " + videoId + " videoEvent ： " + videoEvent.toString());
        MobclickAgent.onEvent(context, videoEvent.toString(), params);
    }

    /**
     * 将 adplace_id 以逗号拼接
     */
    public static String joinAdPlaceIds(ArrayList<HashMap<String, Object>> adPlaceList) {
        // Joins each map's "adplace_id" entry in list order: [{adplace_id:"a"}, {adplace_id:"b"}]
        // gives "a,b". A null or empty list returns "".
        String adById = "";
        if (null == adPlaceList || adPlaceList.size() == 0) {
            return "";
        }
        for (int i = 0; i < adPlaceList.size(); i++) {
            // A comma goes before every item except the first, so there is no leading or trailing
            // comma.
            if (i != 0) {
                adById += ",";
            }
            // Each entry goes through StringUtils.toNonNullString, so a map without "adplace_id"
            // still takes a slot between the commas.
            adById += StringUtils.toNonNullString(adPlaceList.get(i).get("adplace_id"));
        }
        return adById;
    }

    // ======================== 核心发送方法 ========================

    /**
     * 先交给 AdsRequestLogger 记录，context 非空时再发送友盟事件。
     */
    private static void sendAdEvent(Context context, String eventName, Map<String, Object> params) {
        // 无论 context 是否为空都会记录
        AdsRequestLogger.log(eventName, params);

        if (null == context) {
            return;
        }

        // onEventObject sends the Object-valued map unchanged; every ad event name used above
        // (requestAd, showAd, clickAd, installAd, installAdFinish, downloadAd, downloadAdFinish,
        // installing, installed) reaches Umeng only through this call.
        MobclickAgent.onEventObject(context, eventName, params);
    }

    // ---- 以下广告事件只写本地日志（不上报） ----

    public static void reportRequest(Context context, String adId, int adPosition, String adType, String vendorName, String page) {
        // Writes one space-separated debug line in parameter order, e.g. "ad request: a1 2 banner
        // v page"; analyticsEnabled is not consulted.
        DebugLog.debug("ad request: " + adId + " " + adPosition + " " + adType + " " + vendorName + " " + page);
    }

    public static void reportShow(Context context, String adId, int adPosition, String adType, String vendorName, String page) {
        // Same format as reportRequest with the prefix "ad show:"; analyticsEnabled is not
        // consulted.
        DebugLog.debug("ad show: " + adId + " " + adPosition + " " + adType + " " + vendorName + " " + page);
    }

    /**
     * Same format with the prefix "ad click:"; analyticsEnabled is not consulted.
     */
    public static void reportClick(Context context, String adId, int adPosition, String adType, String vendorName, String page) {
        DebugLog.debug("ad click: " + adId + " " + adPosition + " " + adType + " " + vendorName + " " + page);
    }

    /**
     * 请求中各广告位的平台（vendor），以逗号分隔。
     */
    public static String getAdPlatform(java.util.ArrayList<java.util.HashMap<String, Object>> adParamsList) {
        // A null list returns "". A null element adds an empty segment, and a missing "vendor" key
        // becomes "null" via String.valueOf, so [{vendor:"x"}, null, {}] gives "x,,null".
        StringBuilder sb = new StringBuilder();
        if (adParamsList != null) {
            for (java.util.HashMap<String, Object> params : adParamsList) {
                // The comma is written before every element after the first, checked by builder
                // length, so the output never starts with a comma.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(params == null ? "" : String.valueOf(params.get("vendor")));
            }
        }
        return sb.toString();
    }
}
