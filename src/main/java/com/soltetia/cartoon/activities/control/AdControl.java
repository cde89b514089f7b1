/*
 * Fetches ad strategies for comic and chapter pages from the server, keeps per-device daily counts
 * of ad requests, shows and clicks in preferences, and reorders vendor lists by weight.
 * requestStrategy maps a page type to a view name and calls loadMultiAdsStrategy. On success, that
 * method seeds a counter record for each vendor of the returned ads through updateFrequencyRecord,
 * then hands the strategy to the callback. Each record is a JSON string stored under a key made
 * from the vendor number and the hash of the vendor's placement id (the ad id for vendor 1), and
 * it is reset when the strategy version or the day changes. buildSharedPre builds a bean of caps
 * under the same key, recordDeviceCount raises the stored counts up to those caps, and
 * isFrequencyCapped compares the two, while the removeVendor methods drop one vendor and, for
 * random shunting, move a weight-picked vendor to the front.
 */
package com.soltetia.cartoon.activities.control;

import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.ad.GetMultiAdsStrategyBean;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.bean.ad.MultiAdStrategySharedPre;
import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.bean.ad.MultiDetailAdBean;
import com.soltetia.cartoon.bean.ad.MultiReadAds;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;
import com.soltetia.cartoon.bean.ad.RecVendorBean;
import com.soltetia.cartoon.bean.ad.StrategyDetailAd;
import com.soltetia.cartoon.bean.ad.StrategyReadAd;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.brinotor.request.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * 广告位控制类
 */
public class AdControl {

    /**
     * Holds the most recent strategy request so cancelStrategyRequest can cancel it; each
     * loadMultiAdsStrategy call overwrites it.
     */
    private Request strategyRequest;

    public void requestStrategy(final int type, int mangaId, final AdStrategyCallback callback) {
        // Type 1 maps to "comic" and 2 to "chapter"; any other type leaves the name empty, which
        // neither success branch matches, so then only errors reach the callback.
        String viewName = "";
        if (type == 1) {
            viewName = "comic";
        } else if (type == 2) {
            viewName = "chapter";
        }
        // mangaId is sent as its string form, and the club id is always empty from this path.
        loadMultiAdsStrategy(viewName, StringUtils.toNonNullString(mangaId), "", callback);
    }

    private void cancelStrategyRequest() {
        // A null field means no request has been made yet; checking isCancelled avoids cancelling
        // the same request twice.
        if (strategyRequest != null && !strategyRequest.isCancelled()) {
            strategyRequest.cancel();
        }
    }

    private void loadMultiAdsStrategy(final String viewName, String mangaId, String clubId, final AdStrategyCallback callback) {
        strategyRequest = MangaApi.getMultiAdsStrategy(viewName, mangaId, clubId, new MHRCallbackListener<GetMultiAdsStrategyBean>() {

            @Override
            public void onSuccess(GetMultiAdsStrategyBean data) {
                super.onSuccess(data);
                AppLogger.error("AdControl getMultiadsstrategy onSuccess -------");
                // A null body ends handling without calling the callback, so the caller gets
                // neither onSuccess nor onError.
                if (data == null) {
                    return;
                }

                StrategyReadAd readingAd = data.getReadingAd();
                StrategyDetailAd detailAd = data.getDetailAd();

                String jsonString = FastJsonTools.toJson(readingAd);
                AppLogger.error("AdControl onSuccess jsonString \n" + jsonString);

                // For chapter pages the read-ad counters are seeded before the callback, so later
                // recordDeviceCount calls find a stored record for each vendor key; onSuccess gets
                // the StrategyReadAd even when it has no ads.
                if (viewName.equals("chapter") && readingAd != null) {
                    MultiReadAds ads = readingAd.getAds();
                    if (ads != null) {
                        recordReadAdControls(ads);
                    }

                    if(callback != null){
                        callback.onSuccess(readingAd);
                    }
                } else if (viewName.equals("comic") && detailAd != null) {
                    // Of the detail strategy, only the ads above the chapter section are recorded
                    // and reported here.
                    ArrayList<MultiDetailAdBean> ads = detailAd.getAds().getAdAboveChapterSection();
                    // For comics the callback fires only when ads above the chapter section exist.
                    // Otherwise the caller gets neither onSuccess nor onError.
                    if (!StringUtils.isListEmpty(ads)) {
                        recordDetailAdControls(ads);
                        if(callback != null){
                            callback.onSuccess(detailAd);
                        }
                    }
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.error("AdControl getMultiadsstrategy onCustomException -------");
                if(callback != null){
                    // Server-reported errors pass their message straight to the callback.
                    callback.onError(errorMessage);
                }
            }

            @Override
            public void onFailure(HttpException error) {
                AppLogger.error("AdControl getMultiadsstrategy onFailure -------");
                if(callback != null){
                    // Network failures pass the HttpException message to the callback.
                    callback.onError(error.getErrorMessage());
                }
            }
        });
    }

    /**
     * 纪录Banner内广告的频次控制记录
     */
    public static void recordBannerAdControls(ArrayList<MultiBannerAdBean> bannerAds) {
        // Null or empty input leaves nothing to record.
        if(StringUtils.isListEmpty(bannerAds)){
            return;
        }

        // Banners with no ads are removed from the caller's list in place; i-- keeps the index on
        // the element that shifted into the freed slot, e.g. with [A(empty), B], A is removed, i
        // drops to -1, then rises to 0 and B is checked.
        for (int i = 0; i < bannerAds.size(); i++) {
            ArrayList<MultiDetailAdBean> ads = bannerAds.get(i).getAds();

            if (StringUtils.isListEmpty(ads)) {
                bannerAds.remove(i--);
                continue;
            }

            for (int j = 0; j < ads.size(); j++) {
                int adId = ads.get(j).getAdId();
                ArrayList<VendorBean> vendors = ads.get(j).getVendors();
                if (StringUtils.isListEmpty(ads)) {
                    ads.remove(j);
                    continue;
                }

                // The strategy version is stored with each record; a missing frequency control
                // gives the empty version, and a later version change resets the counters.
                MultiAdControlBean frequencyControl = ads.get(j).getFrequencyControl();
                String version = "";
                if (frequencyControl != null) {
                    version = frequencyControl.getVersion();
                }
                if (!StringUtils.isListEmpty(vendors)) {
                    for (int k = 0; k < vendors.size(); k++) {
                        int vendor = vendors.get(k).getVendor();
                        String vendorPid = vendors.get(k).getVendorPid();
                        // For vendor 1 the ad id replaces the placement id, so its key does not
                        // depend on getVendorPid.
                        if (vendor == 1) {
                            vendorPid = "" + adId;
                        }

                        // The key is the vendor number and the Java String hash of the id, e.g.
                        // vendor 2 with pid "abc" gives "2_96354", and vendor 1 with ad id 15
                        // hashes "15" to give "1_1572".
                        String hashCode = "" + vendorPid.hashCode();
                        AppLogger.error("AdControl ------- id " + vendorPid + "\n hashCode " + hashCode);

                        String vendorKey = vendor + "_" + hashCode;
                        // Each vendor of each ad gets a record, so two ads sharing a vendor and
                        // the same id string share one record.
                        updateFrequencyRecord(version, vendorKey);
                    }
                }
            }
        }
    }

    /**
     * 纪录阅读页广告的频次控制记录
     */
    private void recordReadAdControls(MultiReadAds ads) {
        // A null read-ad block records nothing.
        if (ads == null) return;

        // Recommended ads use RecVendorBean and MultiAdRecContBean, so they are walked separately
        // from the after-last-page ads, but with the same key rule.
        ArrayList<MultiRecAdBean> adRecommend = ads.getAdRecommend();
        if (!StringUtils.isListEmpty(adRecommend)) {
            for (int i = 0; i < adRecommend.size(); i++) {
                int adId = adRecommend.get(i).getAdId();
                ArrayList<RecVendorBean> vendors = adRecommend.get(i).getVendors();
                MultiAdRecContBean frequencyControl = adRecommend.get(i).getFrequencyControl();
                String version = "";
                if (frequencyControl != null) {
                    version = frequencyControl.getVersion();
                }
                if (!StringUtils.isListEmpty(vendors)) {
                    for (int j = 0; j < vendors.size(); j++) {
                        int vendor = vendors.get(j).getVendor();
                        String vendorPid = vendors.get(j).getVendorPid();
                        if (vendor == 1) {
                            vendorPid = "" + adId;
                        }

                        String hashCode = "" + vendorPid.hashCode();
                        AppLogger.error("AdControl ------- id " + vendorPid + "\n hashCode " + hashCode);

                        String vendorKey = vendor + "_" + hashCode;
                        updateFrequencyRecord(version, vendorKey);
                    }
                }
            }
        }

        // After-last-page ads are recorded the same way into the same preference store, so a key
        // equal to a recommended ad's key updates that one record.
        ArrayList<MultiAdBean> adAfterLastPage = ads.getAdAfterLastPage();
        if (!StringUtils.isListEmpty(adAfterLastPage)) {
            for (int i = 0; i < adAfterLastPage.size(); i++) {
                int adId = adAfterLastPage.get(i).getAdId();
                ArrayList<VendorBean> vendors = adAfterLastPage.get(i).getVendors();
                MultiAdControlBean frequencyControl = adAfterLastPage.get(i).getFrequencyControl();
                String version = "";
                if (frequencyControl != null) {
                    version = frequencyControl.getVersion();
                }
                if (!StringUtils.isListEmpty(vendors)) {
                    for (int j = 0; j < vendors.size(); j++) {
                        int vendor = vendors.get(j).getVendor();
                        String vendorPid = vendors.get(j).getVendorPid();
                        if (vendor == 1) {
                            vendorPid = "" + adId;
                        }
                        String hashCode = "" + vendorPid.hashCode();
                        AppLogger.error("AdControl ------- id " + vendorPid + "\n hashCode " + hashCode);
                        String vendorKey = vendor + "_" + hashCode;
                        updateFrequencyRecord(version, vendorKey);
                    }
                }
            }
        }
    }

    /**
     * 纪录频次控制例表
     */
    private static void updateFrequencyRecord(String version,  String vendorKey) {
        // The record is read back by vendor key; a blank value or a failed parse leads to a new
        // record.
        String temp = PreferenceFacade.getString(vendorKey);
        MultiAdStrategySharedPre preBean = null;
        if (!StringUtils.isBlank(temp)) {
            preBean = FastJsonTools.fromJson(temp, MultiAdStrategySharedPre.class);
        }
        String today = DateUtils2.getToday();
        // A new record carries only the key, the version and today's date; its counters keep the
        // bean's defaults.
        if (preBean == null) {
            preBean = new MultiAdStrategySharedPre();
            preBean.setVendorKey(vendorKey);
            preBean.setVersion(version);
            preBean.setDateTime(today);
        } else {
            String preVersion = preBean.getVersion();
            String preDate = preBean.getDateTime();

            // Counters are zeroed when either the version or the date differs, e.g. a record saved
            // yesterday with version "3" and fetched today with version "3" still resets. A record
            // matching both keeps its counts, so refetching the strategy on the same day does not
            // clear them.
            if (!version.equals(preVersion) || !today.equals(preDate)) {
                preBean.setVendorKey(vendorKey);
                preBean.setDeviceDayRequests(0);
                preBean.setDeviceDayShows(0);
                preBean.setDeviceDayHits(0);
                preBean.setVersion(version);
                preBean.setDateTime(today);
            }
        }
        // The record is always written back, so the key exists for recordDeviceCount, which
        // returns early when nothing is stored.
        PreferenceFacade.putString(vendorKey, FastJsonTools.toJson(preBean));
    }

    private void recordDetailAdControls(ArrayList<MultiDetailAdBean> detailAds) {
        if (StringUtils.isListEmpty(detailAds)) {
            return;
        }

        if (!StringUtils.isListEmpty(detailAds)) {
            // Each detail ad's vendors get records keyed the same way as the banner and read ads.
            for (int j = 0; j < detailAds.size(); j++) {
                int adId = detailAds.get(j).getAdId();
                ArrayList<VendorBean> vendors = detailAds.get(j).getVendors();
                MultiAdControlBean frequencyControl = detailAds.get(j).getFrequencyControl();
                String version = "";
                if (frequencyControl != null) {
                    version = frequencyControl.getVersion();
                }
                if (!StringUtils.isListEmpty(vendors)) {
                    for (int k = 0; k < vendors.size(); k++) {
                        int vendor = vendors.get(k).getVendor();
                        String vendorPid = vendors.get(k).getVendorPid();
                        if (vendor == 1) {
                            vendorPid = "" + adId;
                        }
                        String hashCode = "" + vendorPid.hashCode();
                        AppLogger.error("AdControl ------- id " + vendorPid + "\n hashCode " + hashCode);
                        String vendorKey = vendor + "_" + hashCode;
                        updateFrequencyRecord(version, vendorKey);
                    }
                }
            }
        }
    }

    /**
     * 按照广告位加载请求
     * @param adId 广告位 id
     */
    public static void pullAdItemYouxi(int adId, final AdItemCallback callback) {
        // The request is not kept in a field, so it cannot be cancelled through this class.
        MangaApi.getAdItem(adId, new MHRCallbackListener<GetAditemBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.error("AdControl getAditem onCustomException errorCode " + errorCode + " errorMessage " + errorMessage);
                if(callback != null){
                    // Every failure reports an empty message to the callback; the error details go
                    // only to the log.
                    callback.onError("");
                }
            }

            @Override
            public void onFailure(HttpException error) {
                AppLogger.error("AdControl getAditem onFailure " + error.getErrorMessage());
                if(callback != null){
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(GetAditemBean data) {
                AppLogger.error("AdControl getAditem onSuccess " + (data == null));
                // A null body is treated as an error, so the caller gets exactly one of the two
                // callbacks.
                if (data == null) {
                    if(callback != null){
                        callback.onError("");
                    }
                    return;
                }

                if(callback != null){
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 广告策略加载回调接口
     */
    public static interface AdStrategyCallback {

        /**
         * 广告加载异常
         */
        void onError(String error);
        /**
         * 请求成功
         * @param data {@code StrategyReadAd} 或 {@code StrategyDetailAd}
         */
        void onSuccess(Object data);
    }

    /**
     * 获取按照广告位加载广告回调接口
     */
    public static interface AdItemCallback{
        /**
         * From pullAdItemYouxi this always receives an empty string.
         */
        void onError(String error);
        /**
         * Receives only a non-null item bean.
         */
        void onSuccess(GetAditemBean data);
    }

    /**
     * 移除详情页广告指定广告商，并重新计算优先级
     * @param outerVendorId 需要移除的广告商
     * @return 返回移除之后的数据
     */
    public static ArrayList<MultiDetailAdBean> removeVendorFromDetailAdsSafe(int outerVendorId, String vendorPid, ArrayList<MultiDetailAdBean> multiAdBeanList){
        // Null or empty input returns null rather than an empty list; otherwise the same list is
        // changed in place and returned.
        if(StringUtils.isListEmpty(multiAdBeanList)) return null;

        // Iterator removal keeps traversal valid while ads are dropped; otherwise the steps match
        // removeVendorFromDetailAds.
        Iterator<MultiDetailAdBean> adBeanIterator = multiAdBeanList.iterator();
        while(adBeanIterator.hasNext()){
            MultiDetailAdBean multiAdBean = adBeanIterator.next();

            // 分流类型，1-随机方式
            int shuntType = multiAdBean.getShuntType();
            ArrayList<VendorBean> vendors = multiAdBean.getVendors();

            // Ads with no vendors are dropped before any search.
            if(StringUtils.isListEmpty(vendors)){
                adBeanIterator.remove();
                continue;
            }

            Iterator<VendorBean> vendorBeanIterator = vendors.iterator();
            // Only the first vendor matching both the vendor number and the pid is removed.
            while(vendorBeanIterator.hasNext()){
                VendorBean vendorBean = vendorBeanIterator.next();

                int vendor0 = vendorBean.getVendor(); // 广告商
                String vendorPid0 = vendorBean.getVendorPid(); // 广告 id

                if(vendor0 == outerVendorId && vendorPid0.equals(vendorPid)){
                    vendorBeanIterator.remove();
                    break;
                }
            }

            // If removal emptied the vendor list the ad is dropped; otherwise its vendors are
            // re-prioritised.
            if(StringUtils.isListEmpty(vendors)){
                adBeanIterator.remove();
            } else {
                // With a shunt type other than 1 this stays -1, so the scan below moves a vendor
                // only if its weight is -1, and the order is otherwise kept.
                int weightRandom = -1;
                // 1-随机方式
                if (shuntType == 1) {
                    int[] weights = new int[vendors.size()];
                    int weightTotal = 0;

                    // Zero-weight vendors are removed, and weights is filled by the shifted index,
                    // so its trailing slots stay 0, e.g. vendor weights 0, 2, 3 give {2, 3, 0} and
                    // a total of 5.
                    for (int j = 0; j < vendors.size(); j++) {
                        int weight = vendors.get(j).getWeight();// 权重
                        if(weight == 0){
                            vendors.remove(j--);
                            continue;
                        }

                        weights[j] = weight;
                        weightTotal = weightTotal + weight;
                    }

                    // The result is a weight value, not an index; the scan below maps it back to
                    // vendors.
                    weightRandom = pickWeightedRandom(weightTotal, weights);
                }

                int picked = -1;
                int matches = 0;
                for (int j = 0; j < vendors.size(); j++) {
                    int weight = vendors.get(j).getWeight();// 权重
                    int vendor1 = vendors.get(j).getVendor();// 广告商
                    String vendorPid1 = vendors.get(j).getVendorPid(); // 广告 id

                    // Among vendors whose weight equals the picked value, each match replaces the
                    // pick with probability 1/matches, so ties are chosen evenly, e.g. with two
                    // weight-3 vendors the first is taken, then the second replaces it half the
                    // time.
                    if (weightRandom == weight && Math.random() * ++matches < 1) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("nextReadMultiAd \nweight " + weightRandom + " original " + weight + " vendor1 " + vendor1 + " vendorPid1 " + vendorPid1 + "\n");
                        AppLogger.debug(builder.toString());
                        picked = j;
                    }
                }
                // The chosen vendor is swapped into index 0 and the vendor there takes its old
                // index; the other vendors keep their places.
                if (picked >= 0) {
                    Collections.swap(multiAdBean.getVendors(), picked, 0);
                }
            }
        }

        return multiAdBeanList;
    }

    /**
     * 移除详情页广告指定广告商，并重新计算优先级
     * @param outerVendorId 需要移除的广告商
     * @return 返回移除之后的数据
     */
    public static ArrayList<MultiDetailAdBean> removeVendorFromDetailAds(int outerVendorId, String vendorPid, ArrayList<MultiDetailAdBean> multiAdBeanList){
        // Null or empty input returns null; otherwise the list is changed in place by index and
        // returned.
        if(StringUtils.isListEmpty(multiAdBeanList)) return null;

        for(int i = 0; i < multiAdBeanList.size(); ++i){
            MultiDetailAdBean multiAdBean = multiAdBeanList.get(i);

            // 分流类型，1-随机方式
            int shuntType = multiAdBean.getShuntType();
            ArrayList<VendorBean> vendors = multiAdBean.getVendors();

            if(StringUtils.isListEmpty(vendors)){
                // i-- makes the loop revisit index i, where the next ad now sits.
                multiAdBeanList.remove(i--);
                continue;
            }

            for(int j = 0; j < vendors.size(); ++j){
                int vendor0 = vendors.get(j).getVendor(); // 广告商
                String vendorPid0 = vendors.get(j).getVendorPid(); // 广告 id

                // Only the first vendor matching both the vendor number and the pid is removed.
                if(vendor0 == outerVendorId && vendorPid0.equals(vendorPid)){
                    vendors.remove(j);
                    break;
                }
            }

            if(StringUtils.isListEmpty(vendors)){
                // Dropping the ad after its last vendor is removed also needs i-- so the next ad
                // is not skipped.
                multiAdBeanList.remove(i--);
            } else {
                int weightRandom = -1;
                // 1-随机方式
                if (shuntType == 1) {

                    // Same weighted pick as the detail methods: zero weights are removed and the
                    // rest summed.
                    int[] weights = new int[vendors.size()];
                    int weightTotal = 0;
                    for (int j = 0; j < vendors.size(); j++) {
                        int weight = vendors.get(j).getWeight();// 权重
                        if(weight == 0) {
                            vendors.remove(j--);
                            continue;
                        }

                        weights[j] = weight;
                        weightTotal = weightTotal + weight;
                    }

                    weightRandom = pickWeightedRandom(weightTotal, weights);
                }

                int picked = -1;
                int matches = 0;
                for (int j = 0; j < vendors.size(); j++) {
                    int weight = vendors.get(j).getWeight();// 权重
                    int vendor1 = vendors.get(j).getVendor();// 广告商
                    String vendorPid1 = vendors.get(j).getVendorPid(); // 广告 id

                    // Ties on the picked weight are resolved evenly by the 1/matches replacement
                    // rule.
                    if (weightRandom == weight && Math.random() * ++matches < 1) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("nextReadMultiAd \nweight " + weightRandom + " original " + weight + " vendor1 " + vendor1 + " vendorPid1 " + vendorPid1 + "\n");
                        AppLogger.debug(builder.toString());
                        picked = j;
                    }
                }
                if (picked >= 0) {
                    // This vendor list is the same object as vendors, so the swap reorders the
                    // ad's own list.
                    Collections.swap(multiAdBeanList.get(i).getVendors(), picked, 0);
                }
            }
        }

        return multiAdBeanList;
    }

    /**
     * 按照权重从数组中随机取一个权重值
     * @param total 权重总数
     */
    private static int pickWeightedRandom(int total, int array[]){
        // The random double is scaled to [0, total) and truncated, so random is an integer from 0
        // to total - 1.
        double random2 = Math.random();
        random2 = random2 * total;

        int random = (int) random2;
        System.out.println("random " + random + " total " + total);

        // A single entry is returned as is, whatever the random value.
        if(array.length == 1){
            return array[0];
        }

        // Sorting ascending puts zero entries first, where they are skipped, and the largest
        // weight last.
        Arrays.sort(array);
        int weight = 0;
        int startSection = 0;
        int endSection = 0;
        for (int i = 0; i < array.length; i++) {
            weight = array[i];
            if(weight == 0) continue;

            // Sections run from endSection + 1 to endSection + weight, e.g. {3, 1} sorts to {1, 3}
            // with total 4, giving sections [1, 1] and [2, 4]; random 1 returns 1, random 2 or 3
            // returns 3.
            startSection = endSection + 1;
            endSection = endSection + weight;

            if (startSection <= random && random <= endSection) {
                AppLogger.error("nextReadMultiAd startSection=== " + startSection + " endSection === " + endSection + " random " + random + " weight " + weight);
                break;
            }
        }
        // When no section matches, as for random 0, the loop ends on the last and largest weight,
        // so in the example 3 is returned for 3 of the 4 values.
        return weight;
    }

    /**
     * 移除推荐广告指定广告商，并重新计算优先级
     * @param outerVendorId 需要移除的广告商
     * @return 返回移除之后的数据
     */
    public static ArrayList<MultiRecAdBean> removeVendorFromRecAds(int outerVendorId, String vendorPid, ArrayList<MultiRecAdBean> multiAdBeanList){
        // Works like removeVendorFromDetailAds on recommended ads: null for empty input, otherwise
        // the same list changed in place.
        if(StringUtils.isListEmpty(multiAdBeanList)) return null;

        for(int i = 0; i < multiAdBeanList.size(); ++i){
            MultiRecAdBean multiAdBean = multiAdBeanList.get(i);

            // 分流类型，1-随机方式
            int shuntType = multiAdBean.getShuntType();
            // Recommended ads hold RecVendorBean vendors, but removal and weighting follow the
            // same rules.
            ArrayList<RecVendorBean> vendors = multiAdBean.getVendors();

            if(StringUtils.isListEmpty(vendors)){
                multiAdBeanList.remove(i--);
                continue;
            }

            for(int j = 0; j < vendors.size(); ++j){
                int vendor0 = vendors.get(j).getVendor(); // 广告商
                String vendorPid0 = vendors.get(j).getVendorPid(); // 广告 id

                if(vendor0 == outerVendorId && vendorPid0.equals(vendorPid)){
                    vendors.remove(j);
                    break;
                }
            }

            // An ad left with no vendors is dropped, and i-- keeps the next ad from being skipped.
            if(StringUtils.isListEmpty(vendors)){
                multiAdBeanList.remove(i--);
            } else {
                int weightRandom = -1;
                // 1-随机方式
                if (shuntType == 1) {

                    int[] weights = new int[vendors.size()];
                    int weightTotal = 0;
                    for (int j = 0; j < vendors.size(); j++) {
                        int weight = vendors.get(j).getWeight();// 权重
                        if(weight == 0) {
                            vendors.remove(j--);
                            continue;
                        }

                        weights[j] = weight;
                        weightTotal = weightTotal + weight;
                    }

                    // The picked weight is matched back to vendors below, with ties chosen evenly.
                    weightRandom = pickWeightedRandom(weightTotal, weights);
                }

                int picked = -1;
                int matches = 0;
                for (int j = 0; j < vendors.size(); j++) {
                    int weight = vendors.get(j).getWeight();// 权重
                    int vendor1 = vendors.get(j).getVendor();// 广告商
                    String vendorPid1 = vendors.get(j).getVendorPid(); // 广告 id

                    if (weightRandom == weight && Math.random() * ++matches < 1) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("nextReadMultiAd \nweight " + weightRandom + " original " + weight + " vendor1 " + vendor1 + " vendorPid1 " + vendorPid1 + "\n");
                        AppLogger.debug(builder.toString());
                        picked = j;
                    }
                }
                if (picked >= 0) {
                    Collections.swap(multiAdBeanList.get(i).getVendors(), picked, 0);
                }
            }
        }

        return multiAdBeanList;
    }

    /**
     * 移除翻页广告指定广告商，并重新计算优先级
     * @param outerVendorId 需要移除的广告商
     */
    public static ArrayList<MultiAdBean> removeVendorFromAds(int outerVendorId, String vendorPid, ArrayList<MultiAdBean> multiAdBeanList){
        // Works like removeVendorFromDetailAds on page-turn ads: null for empty input, otherwise
        // the same list changed in place.
        if(StringUtils.isListEmpty(multiAdBeanList)) return null;

        for(int i = 0; i < multiAdBeanList.size(); ++i){
            MultiAdBean multiAdBean = multiAdBeanList.get(i);

            // 分流类型，1-随机方式
            int shuntType = multiAdBean.getShuntType();
            ArrayList<VendorBean> vendors = multiAdBean.getVendors();

            if(StringUtils.isListEmpty(vendors)){
                multiAdBeanList.remove(i--);
                continue;
            }

            for(int j = 0; j < vendors.size(); ++j){
                int vendor0 = vendors.get(j).getVendor(); // 广告商
                String vendorPid0 = vendors.get(j).getVendorPid(); // 广告 id

                // Only the first vendor matching both the vendor number and the pid is removed.
                if(vendor0 == outerVendorId && vendorPid0.equals(vendorPid)){
                    vendors.remove(j);
                    break;
                }
            }

            if(StringUtils.isListEmpty(vendors)){
                multiAdBeanList.remove(i--);
            } else {
                int weightRandom = -1;
                // 1-随机方式
                if (shuntType == 1) {

                    int[] weights = new int[vendors.size()];
                    int weightTotal = 0;
                    for (int j = 0; j < vendors.size(); j++) {
                        int weight = vendors.get(j).getWeight();// 权重
                        if(weight == 0) {
                            vendors.remove(j--);
                            continue;
                        }

                        weights[j] = weight;
                        weightTotal = weightTotal + weight;
                    }

                    // The picked weight is matched back to vendors below, and the chosen vendor is
                    // swapped to the front.
                    weightRandom = pickWeightedRandom(weightTotal, weights);
                }

                int picked = -1;
                int matches = 0;
                for (int j = 0; j < vendors.size(); j++) {
                    int weight = vendors.get(j).getWeight();// 权重
                    int vendor1 = vendors.get(j).getVendor();// 广告商
                    String vendorPid1 = vendors.get(j).getVendorPid(); // 广告 id

                    if (weightRandom == weight && Math.random() * ++matches < 1) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("nextReadMultiAd \nweight " + weightRandom + " original " + weight + " vendor1 " + vendor1 + " vendorPid1 " + vendorPid1 + "\n");
                        AppLogger.debug(builder.toString());
                        picked = j;
                    }
                }
                if (picked >= 0) {
                    Collections.swap(multiAdBeanList.get(i).getVendors(), picked, 0);
                }
            }
        }

        return multiAdBeanList;
    }

    /**
     * 生成广告策略持久化类
     * @param obj {@code MultiAdControlBean} 或 {@code MultiAdRecContBean} 频次控制
     */
    public static MultiAdStrategySharedPre buildSharedPre(int vendor, String vendorPid, Object obj){
        // A null control object gives null; vendorPid must be non-null for the hash below.
        if(obj == null) return null;

        // The key matches the stored records only when vendorPid is the same string the record
        // methods hashed, which for vendor 1 is the ad id.
        String hashCode = vendorPid.hashCode()  + "";
        AppLogger.error("AdControl ------- vendorPid " + vendorPid + "\n hashCode " + hashCode);

        String vendorKey = vendor + "_" + hashCode;

        // The bean carries the server's daily caps, not counts, under the key; version and date
        // stay unset, and an object of another type leaves the caps at their defaults.
        MultiAdStrategySharedPre preBean = new MultiAdStrategySharedPre();
        preBean.setVendorKey(vendorKey);

        if(obj instanceof MultiAdControlBean){
            MultiAdControlBean bean = (MultiAdControlBean) obj;
            preBean.setDeviceDayRequests(bean.getDeviceDayRequests());
            preBean.setDeviceDayShows(bean.getDeviceDayShows());
            preBean.setDeviceDayHits(bean.getDeviceDayHits());
        } else if(obj instanceof MultiAdRecContBean){
            MultiAdRecContBean bean = (MultiAdRecContBean) obj;
            preBean.setDeviceDayRequests(bean.getDeviceDayRequests());
            preBean.setDeviceDayShows(bean.getDeviceDayShows());
            preBean.setDeviceDayHits(bean.getDeviceDayHits());
        }

        return preBean;
    }

    /**
     * 增加广告记录例表
     * @param type 3-点击，2-展示，1-请求
     */
    public static void recordDeviceCount(int type, MultiAdStrategySharedPre curPreBean) {
        if(curPreBean == null) return;

        String vendorKey = curPreBean.getVendorKey();
        String temp = PreferenceFacade.getString(vendorKey);
        // With no stored record nothing is counted, so the strategy must be recorded for this key
        // first.
        if (StringUtils.isBlank(temp)) {
            return;
        }
        int deviceDayRequests = curPreBean.getDeviceDayRequests(); // 	一人每天请求上限
        int deviceDayShows = curPreBean.getDeviceDayShows(); // 	一人每天展示上限
        int deviceDayHits = curPreBean.getDeviceDayHits(); // 一人每天点击上限

        MultiAdStrategySharedPre preBean = FastJsonTools.fromJson(temp, MultiAdStrategySharedPre.class);
        if (preBean == null) return;

        int deviceDayRequests0 = preBean.getDeviceDayRequests(); // 	一人当天累计请求总数
        int deviceDayShows0 = preBean.getDeviceDayShows(); // 	一人当天累计展示总数
        int deviceDayHits0 = preBean.getDeviceDayHits(); // 一人当天累计点击总数

        // A count rises only while it is below its cap, e.g. with a cap of 3 a stored 2 becomes 3,
        // but a stored 3 stays 3; a cap of 0 never lets it rise.
        if (type == 1 && deviceDayRequests0 < deviceDayRequests) {
            preBean.setDeviceDayRequests(deviceDayRequests0 + 1);
            AppLogger.error("AdControl addAdControl type " + type + " jsonString " + "\n" + FastJsonTools.toJson(preBean));
        }

        if (type == 2 && deviceDayShows0 < deviceDayShows) {
            preBean.setDeviceDayShows(deviceDayShows0 + 1);
            AppLogger.debug("AdControl addAdControl type " + type + " jsonString " + "\n" + FastJsonTools.toJson(preBean));
        }

        if (type == 3 && deviceDayHits0 < deviceDayHits) {
            preBean.setDeviceDayHits(deviceDayHits0 + 1);
            AppLogger.error("AdControl addAdControl type " + type + " jsonString " + "\n" + FastJsonTools.toJson(preBean));
        }

        // The record is rewritten even when no count changed, including for type values other than
        // 1, 2 or 3.
        PreferenceFacade.putString(vendorKey, FastJsonTools.toJson(preBean));
    }

    /**
     * 广告请求是否达到频次
     * @return true 代表请求达到频次
     */
    public static boolean isFrequencyCapped(MultiAdStrategySharedPre curPreBean) {
        // A null bean means not capped.
        if(curPreBean == null) return false;

        String vendorKey = curPreBean.getVendorKey();
        int deviceDayRequests = curPreBean.getDeviceDayRequests(); // 	一人每天请求上限
        int deviceDayShows = curPreBean.getDeviceDayShows(); // 	一人每天展示上限
        int deviceDayHits = curPreBean.getDeviceDayHits(); // 一人每天点击上限

        String temp = PreferenceFacade.getString(vendorKey);

        MultiAdStrategySharedPre preBean = null;
        if (!StringUtils.isBlank(temp)) {
            preBean = FastJsonTools.fromJson(temp, MultiAdStrategySharedPre.class);
        }

        // A missing or unreadable stored record means not capped.
        if(preBean == null){
            return false;
        }

        int deviceDayRequests0 = preBean.getDeviceDayRequests(); // 	一人当天累计请求总数
        int deviceDayShows0 = preBean.getDeviceDayShows(); // 	一人当天累计展示总数
        int deviceDayHits0 = preBean.getDeviceDayHits(); // 一人当天累计点击总数

        // A cap of 0 counts as no limit, and any one reached cap is enough, e.g. a shows cap of 5
        // with 5 stored shows returns true even when the request cap is 0.
        return (deviceDayRequests != 0 && deviceDayRequests0 >= deviceDayRequests) || (deviceDayShows != 0 && deviceDayShows0 >= deviceDayShows) || (deviceDayHits != 0 && deviceDayHits0 >= deviceDayHits);
    }
}
