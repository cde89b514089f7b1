/*
 * Shows one home-feed banner slot by working through an ordered list of ad entries. It tries the
 * first vendor of the first entry and moves on whenever that vendor fails. showBannerAds stores
 * the list and listener and starts the chain. dispatchVendorAd checks the frequency cap, records
 * event 1 and routes to one loader by the integrated flag or the vendor code. Each loader then
 * fills the descriptor and calls bindAdContent, puts a vendor view into the content layout, or
 * calls fallbackToVendor, which trims the list and dispatches again. setDescriptor must come
 * before showBannerAds, and setViewWidth/setViewHeight must come before any integrated request.
 */
package com.soltetia.cartoon.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.bean.ad.MultiDetailAdBean;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.pubnative.PubNativeAdLoader;
import com.melsavex.yeahmob.YeahmobAdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 首页banner  选择广告平台加载
 */
public class BannerCommView extends BaseCustomRlView {

	/**
	 * Passed as the last argument of every AdEventTracker call here, so all request, show and
	 * click reports from this view carry this one source label.
	 */
	private static final String FRAGMENT_TAG = "HomeFragment";

    private View adBgView;

    /**
     * Candidate ad entries; only index 0 is ever tried, and fallbackToVendor replaces this field
     * with the list AdControl.removeVendorFromDetailAds returns before each retry.
     */
    private ArrayList<MultiDetailAdBean> ads;

    private RelativeLayout adContentLayout;
    /**
     * Set through setBanner; when false, bindAdContent rounds the image corners and may pass isAd
     * to the cropped controller.
     */
    private boolean isBanner;
    /**
     * Turned on by the first showBannerAds call and never reset here, so a view loads at most
     * once; bindAdContent also uses it to decide whether to install the default placeholder and
     * failure images.
     */
    private boolean loaded = false;
    private Activity activity;

    /**
     * Inflated by initViews and added to adContentLayout; it holds adImageView and the AdWebView
     * used by integrated ads. loadAdTimingAd and loadPubnativeAd remove it when they insert their
     * own view.
     */
    View bannerItemView;

    /**
     * Receives onAdReady and onAdEmpty; it may be null, and every call site here checks for that
     * first.
     */
    BannerAdListener2 bannerListener;
    /**
     * Image target for image ads; bindAdContent sets rounding and placeholders on its drawee
     * hierarchy, and registerToutiaoInteraction registers it as the clickable creative.
     */
    private ClickXYSimpleDraweeView adImageView;
    /**
     * Slot index passed to every tracker call and to onAdReady; set by showBannerAds.
     */
    int adPosition;
    /**
     * Sizes sent with integrated ad requests and handed to the AdWebView; they stay 0 unless
     * setViewWidth and setViewHeight run before loadManyPlatformAd.
     */
    int viewWidth;
    int viewHeight;
    private int showDurationMillisecond;
    /**
     * Passed to AdSignHelper to load the ad-mark image.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Data behind the banner, set through setDescriptor; showBannerAds dereferences it without a
     * check, while bindAdContent returns false when it is null.
     */
    private HomeFeedItem homeDescriptor;

    /**
     * Banner广告监听
     *
     */
    public interface BannerAdListener2 {
        /**
         * 广告加载完成
         */
        void onAdReady(int position, String title, String imgUrl);

        /**
         * 广告为空
         */
        void onAdEmpty();
    }

    /**
     * Each loader's error path ends here: the failed vendor is passed to AdControl, the returned
     * list becomes the working list, and the new first entry is dispatched. If isListEmpty reports
     * the list empty, it returns without telling the listener. The chain instead ends when
     * dispatchVendorAd finds the list empty and calls onAdEmpty.
     */
    final void fallbackToVendor(int vendor, String vendorPid) {
        if(StringUtils.isListEmpty(this.ads)){
            return;
        }

        ads = AdControl.removeVendorFromDetailAds(vendor, vendorPid, ads);
        dispatchVendorAd();
    }

    /**
     * Loads a native view for the first vendor and swaps it into adContentLayout. Unlike the image
     * loaders, it neither updates the descriptor nor calls onAdReady. A load records event 2, a
     * click records event 3 plus a click report, and an error falls back.
     */
    private void loadPubnativeAd(MultiDetailAdBean multiDetailAdBean) {
        MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();
        final String vendorName = bean.getVendorName();

        // mContext must be an Activity here, or the cast throws ClassCastException.
        PubNativeAdLoader adLoader = new PubNativeAdLoader((Activity) mContext, AdType.TYPE_NATIVE);

        adLoader.loadAd(AdListTransformUtils.bannerConversion(multiDetailAdBean), new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                reportAdEvent(2, frequencyControl, vendor, vendorPid);
                // removeAllViews also drops bannerItemView and its adImageView from the layout, so
                // the vendor view replaces the image banner.
                adContentLayout.removeAllViews();
                adContentLayout.addView(view);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, frequencyControl, vendor, vendorPid);
                AdEventTracker.reportClick(getContext(), vendorPid, adPosition, "pubnative_sdk", vendorName, FRAGMENT_TAG);
            }

            @Override
            public void onError() {
                fallbackToVendor(vendor, vendorPid);
            }
        });
    }

    public BannerCommView(Context context) {
        super(context);
    }

    public BannerCommView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerCommView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_banner_vp;
    }

    /**
     * Shows the backdrop and sizes the content layout to the screen width at a 375:202 ratio,
     * pinned to the parent bottom with 16 and 45 dimen margins and rounded corners.
     */
    private void showAdContainer(){
        adBgView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContentLayout.getLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = AppContextUtils.getDimensionPixelSize(R.dimen.space_16);
        layoutParams.bottomMargin = AppContextUtils.getDimensionPixelSize(R.dimen.space_45);
        // Integer arithmetic: a screen 1080 pixels wide gives 1080 * 202 / 375 = 581 pixels, with
        // the fraction dropped.
        layoutParams.height = ScreenUtils.getScreenWidth() * 202 / 375;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        CommonUtils.setRoundCorners(adContentLayout, 8);
    }

    /**
     * Hooks a loaded feed ad to this view: the whole banner is the interaction view and
     * adImageView is the creative view. onAdShow records event 2 and a show report, and
     * onAdCreativeClick records event 3 and a click report. onAdClicked only logs, and callbacks
     * with a null ad are ignored.
     */
    private void registerToutiaoInteraction(TTFeedAd feedAd, MultiDetailAdBean multiDetailAdBean){
        MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();
        final String vendorName = bean.getVendorName();

        List<View> interactionViews = new ArrayList<>();
        interactionViews.add(this);

        List<View> creativeViews = new ArrayList<>();
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        creativeViews.add(adImageView);

        feedAd.registerViewForInteraction(this, interactionViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLogger.debug("onAdClicked=====");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    reportAdEvent(3, frequencyControl, vendor, vendorPid);
                    AppLogger.debug("广告" + ad.getTitle() + "被创意按钮被点击");
                    if (ad.getInteractionType() == com.bytedance.sdk.openadsdk.TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ToastUtils.show("开始下载");
                    }
                    AdEventTracker.reportClick(getContext(), vendorPid, adPosition, "toutiao_sdk", vendorName, FRAGMENT_TAG);
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    reportAdEvent(2, frequencyControl, vendor, vendorPid);
                    AppLogger.debug("广告" + ad.getTitle() + "展示");
                    AdEventTracker.reportShow(getContext(), vendorPid, adPosition, "toutiao_sdk", vendorName, FRAGMENT_TAG);
                }
            }
        });
    }

    /**
     * Requests one feed ad sized by the entry. On success it picks an image, updates the
     * descriptor, notifies the listener, binds the image, stores the ad on the descriptor and
     * registers interaction. A missing size, an SDK error or an empty result falls back.
     */
    private void loadToutiaoFeedAd(final MultiDetailAdBean multiDetailAdBean){
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();
        final String vendorName = bean.getVendorName();

        // A zero or negative width or height skips to the next vendor before any request report or
        // SDK request is made.
        if (multiDetailAdBean.getWidth() <= 0 || multiDetailAdBean.getHeight() <= 0) {
            fallbackToVendor(vendor, vendorPid);
            return;
        }

        AdEventTracker.reportRequest(getContext(), vendorPid, adPosition, "toutiao_sdk", vendorName, FRAGMENT_TAG);

        TTAdManager ttAdManager = AdSdkManager.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(mContext);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vendorPid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(multiDetailAdBean.getWidth(), multiDetailAdBean.getHeight())
                .setAdCount(1)
                .build();

        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.debug("onError==" + code + " message==" + message);
                fallbackToVendor(vendor, vendorPid);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    fallbackToVendor(vendor, vendorPid);
                    return;
                }
                //success
                final TTFeedAd ad = ads.get(0);
                AppLogger.debug("on FeedAdLoaded: ad is success!");
                // Image choice: the first image-list entry wins, and a valid icon is used only
                // when the list is empty. With neither, the descriptor keeps its earlier URL.
                if (!StringUtils.isListEmpty(ad.getImageList())) {
                    getDescriptor().setImageUrl(ad.getImageList().get(0).getImageUrl());
                } else if (ad.getIcon() != null && ad.getIcon().isValid()) {
                    getDescriptor().setImageUrl(ad.getIcon().getImageUrl());
                }
                if (bannerListener != null) {
                    if (!StringUtils.isListEmpty(ad.getImageList())) {
                        bannerListener.onAdReady(adPosition, StringUtils.toNonNullString(ad.getTitle()), ad.getImageList().get(0).getImageUrl());
                    } else if (ad.getIcon() != null && ad.getIcon().isValid()) {
                        bannerListener.onAdReady(adPosition, StringUtils.toNonNullString(ad.getTitle()), ad.getIcon().getImageUrl());
                    } else {
                        fallbackToVendor(vendor, vendorPid);
                    }
                }
                // bindAdContent reads the URL stored in the descriptor just above, so the
                // setImageUrl call must come first.
                bindAdContent();
                if (homeDescriptor != null) {
                    homeDescriptor.setFeedAd(ad);
                }
                // The frequency control bean and vendor details are re-read from the entry inside
                // registerToutiaoInteraction for its event keys.
                registerToutiaoInteraction(ad, multiDetailAdBean);
            }
        });
    }

    /**
     * Requests a native ad by pid. The returned view is cast to CFAdvanceNative, whose image and
     * title fill the descriptor and onAdReady before bindAdContent. registeADClickArea then makes
     * the whole banner clickable. A null view or an error falls back, and a click records event 3
     * plus a click report.
     */
    private void loadYeahmobiAd(MultiDetailAdBean multiDetailAdBean){
        final MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();
        final String vendorName = bean.getVendorName();

        AdEventTracker.reportRequest(getContext(), vendorPid, adPosition, "yeahmobi_sdk", vendorName, FRAGMENT_TAG);

        YeahmobAdManager adManager = new YeahmobAdManager(mContext, AdType.TYPE_NATIVE);
        CommonAdBean commonAdBean = new CommonAdBean();
        commonAdBean.setVendorPid(vendorPid);
        adManager.loadAd(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                if (view == null) {
                    fallbackToVendor(vendor, vendorPid);
                    return;
                }

                reportAdEvent(2, frequencyControl, vendor, vendorPid);

                // The cast throws ClassCastException if the loader hands back any other View type.
                CFAdvanceNative yeahmobAd = (CFAdvanceNative) view;
                getDescriptor().setImageUrl(yeahmobAd.getImageUrl());
                if (bannerListener != null) {
                    bannerListener.onAdReady(adPosition, StringUtils.toNonNullString(yeahmobAd.getTitle()), yeahmobAd.getImageUrl());
                }
                bindAdContent();
                yeahmobAd.registeADClickArea(BannerCommView.this);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, frequencyControl, vendor, vendorPid);
                AdEventTracker.reportClick(getContext(), vendorPid, adPosition, "yeahmobi_sdk", vendorName, FRAGMENT_TAG);
            }

            @Override
            public void onError() {
                fallbackToVendor(vendor, vendorPid);
            }
        });
    }

    /**
     * Records an event count under the key AdControl.buildSharedPre builds from vendor, pid and
     * control bean; dispatchVendorAd passes a key from the same builder to isFrequencyCapped. This
     * class records 1 on dispatch, 2 on load or show, and 3 on click.
     */
    final void reportAdEvent(int evType, Object contBean, int vendor, String vendorPid) {
        AdControl.recordDeviceCount(evType, AdControl.buildSharedPre(vendor, vendorPid, contBean));
    }

    /**
     * Same flow as loadPubnativeAd but through NativeAdLoader.loadByPosition. The vendor view
     * replaces the layout's children, a load records event 2, a click records event 3 plus a click
     * report, and an error falls back.
     */
    private void loadAdTimingAd(MultiDetailAdBean multiDetailAdBean){
        final MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();
        final String vendorName = bean.getVendorName();

        // As in loadPubnativeAd, mContext must be an Activity, or the cast throws
        // ClassCastException.
        NativeAdLoader adLoader = new NativeAdLoader((Activity) mContext, AdType.TYPE_NATIVE);

        adLoader.loadByPosition(AdListTransformUtils.bannerConversion(multiDetailAdBean), new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                reportAdEvent(2, frequencyControl, vendor, vendorPid);
                adContentLayout.removeAllViews();
                adContentLayout.addView(view);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent(3, frequencyControl, vendor, vendorPid);
                AdEventTracker.reportClick(getContext(), vendorPid, adPosition, "yeahmobi_sdk", vendorName, FRAGMENT_TAG);
            }

            @Override
            public void onError() {
                fallbackToVendor(vendor, vendorPid);
            }
        });
    }

    /**
     * Hides the ad-mark image; only the unknown-vendor branch of dispatchVendorAd calls it.
     */
    private void hideAdTag(){
        ((RecycledImageView)findViewById(R.id.iv_ad_tag)).setVisibility(GONE);
    }

    /**
     * Passes the entry's ad-sign flag and image URL to AdSignHelper, together with the shared
     * imageLoader.
     */
    private void showAdSignTag(MultiDetailAdBean multiDetailAdBean){
        RecycledImageView adSignTagIv = findViewById(R.id.iv_ad_tag);
        AdSignHelper.applyAdMarkSign(adSignTagIv, multiDetailAdBean.getIsShowAdSign(), multiDetailAdBean.getAdSignUrl(), imageLoader);
    }

    /**
     * Tries the first vendor of the first entry. An empty list ends the chain with onAdEmpty, and
     * an entry with no vendors ends it without notice. A capped vendor is skipped through
     * fallbackToVendor. Otherwise it records event 1, shows the ad sign, hides iv_gdt and runs the
     * matching loader.
     */
    private void dispatchVendorAd(){
        if(null == ads || StringUtils.isListEmpty(ads)){
            if(null != bannerListener){
                bannerListener.onAdEmpty();
            }
            return;
        }

        MultiDetailAdBean multiDetailAdBean = ads.get(0);
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        int adId = multiDetailAdBean.getAdId();
        MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        VendorBean bean = vendors.get(0);
        final int isIntergrated = bean.getIsIntergrated();
        final int vendor = bean.getVendor();
        // For vendor 1, the cap check and the event-1 key use the entry's adId as text (adId 42
        // gives the pid "42"), which matches the key loadGdtAd records. Other vendors use
        // vendorPid, and fallbackToVendor receives vendorPid in every case.
        final String vendorPid = bean.getVendorPid();
        //广告频控
        if (AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendor, vendor == 1 ? "" + adId : vendorPid,
                frequencyControl))) {
            fallbackToVendor(vendor, vendorPid);
            return;
        }
        reportAdEvent(1, frequencyControl, vendor, vendor == 1 ? "" + adId : vendorPid);
        //显示是否为广告的标志
        showAdSignTag(multiDetailAdBean);
        //腾讯、百度标志隐藏
        ((ImageView)findViewById(R.id.iv_gdt)).setVisibility(GONE);

        // The integrated flag is tested first, so an entry whose vendor has isIntergrated 1 goes
        // to loadManyPlatformAd whatever its vendor code.
        if(isIntergrated == 1){
            loadManyPlatformAd(multiDetailAdBean);
        }else if(vendor == 1){
            loadGdtAd(multiDetailAdBean);
        }else if(vendor == 24){//yeahmobi
            loadYeahmobiAd(multiDetailAdBean);
        }else if(vendor == 46){ //今日头条
            loadToutiaoFeedAd(multiDetailAdBean);
        }else if(vendor == 70){
            // nothing is loaded for this vendor
            fallbackToVendor(vendor, vendorPid);
        }else if(vendor == 53){//adtiming
            loadAdTimingAd(multiDetailAdBean);
        }else if(vendor == 63){
            // nothing is loaded for this vendor
            fallbackToVendor(vendor, vendorPid);
        }else if(vendor == 74){//pubnative
            loadPubnativeAd(multiDetailAdBean);
        }else {//未知平台
            // Unknown vendor codes hide the ad tag, then either drop the vendor and continue or
            // report empty when no entries remain.
            hideAdTag();
            if(StringUtils.isListEmpty(this.ads)){
                if(null != bannerListener){
                    bannerListener.onAdEmpty();
                }
            }else{
                fallbackToVendor(vendor, vendorPid);
            }
        }
    }

    @Override
    protected void initViews(Context context) {
        // The views found here are used without null checks by showAdContainer, bindAdContent and
        // the loaders, so the layout must contain these ids.
        adContentLayout = (RelativeLayout) findViewById(R.id.rl_ad_content);
        adBgView = findViewById(R.id.iv_adBg);
        // Inflating with a null root leaves the item's root layout attributes unapplied; addView
        // then gives it the parent's default params.
        bannerItemView = LayoutInflater.from(context).inflate(R.layout.item_banner_ad,null);
        adImageView = bannerItemView.findViewById(R.id.iv_ads_item);
        adContentLayout.addView(bannerItemView);

    }

    /**
     * Shows the descriptor's image in adImageView through FrescoHelper's cropped controller. When
     * the descriptor has a positive mangaId, it also makes the banner open a detail screen. It
     * returns false only when no descriptor is set, and the loaders call it after writing the
     * image URL.
     */
    @Override
    public boolean bindAdContent(){
        if(homeDescriptor == null){
            return false;
        }
        if (!isBanner && adImageView.hasHierarchy()) {
            AppLogger.info("设置专题圆角大小");
            RoundingParams params = new RoundingParams();
            params.setCornersRadius(AppContextUtils.getDimension(R.dimen.space_8));
            adImageView.getHierarchy().setRoundingParams(params);
        }
        ImageView ivGDT = (ImageView) findViewById(R.id.iv_gdt);
        // isAd holds only for non-banner views whose iv_gdt is visible; dispatchVendorAd hides
        // iv_gdt before its loaders run, so it is false for banners bound from a loader.
        boolean isAd = !isBanner && ivGDT != null && ivGDT.getVisibility() == View.VISIBLE;
        // Placeholders are set only after showBannerAds has set loaded; a bind before that
        // configures no default image here.
        if (adImageView.hasHierarchy() && loaded) {
            AppLogger.info("加载广告设置占位图");
            adImageView.getHierarchy().setPlaceholderImage(R.drawable.icon_home_ad_default);
            adImageView.getHierarchy().setFailureImage(R.drawable.icon_home_ad_default);
        }
        DraweeController controller = FrescoHelper.createCroppedController(StringUtils.toNonNullString(homeDescriptor
                .getImageUrl()), isAd);
        adImageView.setController(controller);
        // Only a positive mangaId installs the detail click. loadGdtAd sets its own listener after
        // calling this method, and that listener replaces this one.
        if (homeDescriptor.getMangaId() > 0) {
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Novels open TxtDetailActivity; anything else starts DetailActivity with the
                    // id under the "mangaId" extra.
                    if(homeDescriptor.isNovel()){
                        TxtDetailActivity.intoActivity(getContext(), homeDescriptor.getMangaId());
                    }else {
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        intent.putExtra("mangaId", homeDescriptor.getMangaId());
                        getContext().startActivity(intent);
                    }
                }
            });
        }
        return true;
    }

    /**
     * With no descriptor set, each call returns a new HomeFeedItem. The loaders' setImageUrl
     * writes on it are then discarded, and bindAdContent returns false.
     */
    @Override
    public HomeFeedItem getDescriptor() {
        return homeDescriptor == null ? new HomeFeedItem() : homeDescriptor;
    }

    public int getShowDurationMillisecond() {
        return showDurationMillisecond;
    }

    /**
     * Fetches the ad item for the entry's adId from MangaApi. On success it fills the descriptor
     * and listener from the item's image and title, records event 2, binds, and sets a click that
     * records event 3 and opens the item's route. A null item, an HTTP failure or a custom error
     * falls back using vendorPid.
     */
    public void loadGdtAd(MultiDetailAdBean multiDetailAdBean){

        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final int adId = multiDetailAdBean.getAdId();
        final MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();
        final String vendorName = bean.getVendorName();

        // The request report uses the adId rather than the pid, in line with the adId key
        // dispatchVendorAd used for vendor 1.
        AdEventTracker.reportRequest(getContext(), "" + adId, adPosition, "guangdiantong", vendorName, FRAGMENT_TAG);

        MangaApi.getAdItem(adId, new MHRCallbackListener<GetAditemBean>() {
            @Override
            public void onSuccess(final GetAditemBean t) {
                if (t == null) {
                    fallbackToVendor(vendor, vendorPid);
                    return;
                }
                getDescriptor().setImageUrl(t.getAdImage());
                if (bannerListener != null) {
                    bannerListener.onAdReady(adPosition, StringUtils.toNonNullString(t.getAdTitle()), t.getAdImage());
                }
                reportAdEvent(2, frequencyControl, vendor, "" + adId);
                bindAdContent();
                // Set after bindAdContent so that this route click replaces any detail click
                // bindAdContent installed.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportAdEvent(3, frequencyControl, vendor, "" + adId);
                        PromoteRouter.openPromoteRouteSimple(mContext, "" + t.getAdId(), t.getAdRouteUrl(), t.getAdRouteParams());
                    }
                });
            }

            @Override
            public void onFailure(HttpException result) {
                fallbackToVendor(vendor, vendorPid);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                fallbackToVendor(vendor, vendorPid);
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // A descriptor that is not a HomeFeedItem makes this cast throw ClassCastException.
        homeDescriptor = (HomeFeedItem)descriptor;
    }

    public void setShowDurationMillisecond(int showDurationMillisecond) {
        this.showDurationMillisecond = showDurationMillisecond;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Builds integrated-request params from the first vendor. It returns null for a null entry or
     * empty vendors. It returns an empty list when that vendor is not integrated or AdParamsUtils
     * returns null, and otherwise a single-element list.
     */
    public ArrayList<HashMap<String, Object>> buildAdParamsList(MultiDetailAdBean multiDetailAdBean, int viewWidth, int viewHeight){
        if(multiDetailAdBean == null){
            return null;
        }else{
            ArrayList<HashMap<String, Object>> adParamsList = new ArrayList<>();
            ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
            if (StringUtils.isListEmpty(vendors)) {
                return null;
            }

            // only the first vendor decides whether the integrated request is used
            VendorBean vendorBeanVendor = vendors.get(0);
            if(vendorBeanVendor.getIsIntergrated() == 1){
                HashMap<String, Object> paramsMap = AdParamsUtils.buildParams(vendorBeanVendor.getVendor(), vendorBeanVendor.getVendorPid(), viewWidth, viewHeight);
                if(null != paramsMap){
                    adParamsList.add(paramsMap);
                }
            }
            return adParamsList;
        }
    }

    /**
     * Sends the integrated request through MangaApi.getAdList and returns its Request, or null
     * when no request is made. On success the first material's HTML is shown in the AdWebView
     * inside bannerItemView, with an impression report and event 2. An empty param list, an empty
     * batch or any failure falls back.
     */
    public Request loadManyPlatformAd(final MultiDetailAdBean multiDetailAdBean){
        ArrayList<VendorBean> vendors = multiDetailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return null;
        }
        final MultiAdControlBean frequencyControl = multiDetailAdBean.getFrequencyControl();
        VendorBean bean = vendors.get(0);
        final int vendor = bean.getVendor();
        final String vendorPid = bean.getVendorPid();

        // The current time in milliseconds, as text, is sent with the request.
        String timestamp = StringUtils.toNonNullString(System.currentTimeMillis());

        // Vendors were already checked non-empty, so this list is non-null. It is empty only when
        // the first vendor is not integrated or no params were built.
        ArrayList<HashMap<String, Object>> adParamsList = buildAdParamsList(multiDetailAdBean, viewWidth, viewHeight);
        if(StringUtils.isListEmpty(adParamsList)){
            fallbackToVendor(vendor, vendorPid);
            return null;
        }

        // The platform label for the request report is taken from the param list.
        String adPlatForm = AdEventTracker.getAdPlatform(adParamsList);
        AdEventTracker.reportRequest(getContext(), adPlatForm, adPosition, "manyPlatformAd", "api", FRAGMENT_TAG);

        return MangaApi.getAdList(adParamsList, "0", "0", "0",timestamp,new MHRCallbackListener<MangaPlatformAdBean>() {
            @Override
            public void onSuccess(final MangaPlatformAdBean t) {
                if (t == null || StringUtils.isListEmpty(t.getBatch_ma())) {
                    fallbackToVendor(vendor, vendorPid);
                    return;
                }
                reportAdEvent(2, frequencyControl, vendor, vendorPid);
                AdEventTracker.reportShow(getContext(), t.getAdplace_id(), adPosition, t.getBatch_ma().get(0).getTitle(), "api", FRAGMENT_TAG);

                // The first material's impression URL and client-report value go to
                // reportImpression before the web view is bound.
                ManyPlatformConsumeUtil.reportImpression(t.getBatch_ma().get(0).getImpr_url(), t.getBatch_ma().get(0).getClient_report());

                AdWebView adWebView = (AdWebView) bannerItemView.findViewById(R.id.ad_web_view);
                adWebView.setVisibility(View.VISIBLE);

                MangaPlatformAdBean.MaterialBean mb= t.getBatch_ma().get(0);
                adWebView.setVisibility(VISIBLE);
                adWebView.getDescriptor().setHtml(mb.getHtml());
                adWebView.getDescriptor().setMaterial(mb);
                adWebView.getDescriptor().setAdPlaceId(t.getAdplace_id());
                adWebView.getDescriptor().setViewWidth(viewWidth);
                adWebView.getDescriptor().setViewHeight(viewHeight);

                // A click on the web ad only records event 3; this path sends no tracker click
                // report.
                adWebView.setAdWebViewClicklistener(new AdWebView.AdWebViewClickListener() {
                    @Override
                    public void onClick() {
                        reportAdEvent(3, frequencyControl, vendor, vendorPid);
                    }
                });

                // The web view is bound only after all its descriptor fields and its click
                // listener are set.
                adWebView.bindAdContent();
            }

            @Override
            public void onFailure(HttpException result) {
                fallbackToVendor(vendor, vendorPid);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                fallbackToVendor(vendor, vendorPid);
            }
        });
    }


    public void release() {
    }

    public boolean isBanner() {
        return isBanner;
    }

    /**
     * Only the first call does any work. It stores the list, listener and position, lays out the
     * container, and starts the chain only when the descriptor's loading flag is set. With the
     * flag off, the view is marked loaded and no dispatch happens. setDescriptor must have run
     * first, or isShowLoading throws NullPointerException.
     */
    public void showBannerAds(ArrayList<MultiDetailAdBean> ads, int adPosition, BannerAdListener2 listener){
        if(loaded){
            return;
        }
        loaded = true;
        this.ads = ads;
        // The container is sized before any load, so it keeps this layout even if every vendor
        // fails.
        showAdContainer();
        bannerListener = listener;
        this.adPosition = adPosition;
        if(homeDescriptor.isShowLoading()){
            // Vendor 0 with an empty pid starts the chain through removeFailedVendor rather than
            // calling dispatchVendorAd directly; an empty list goes to dispatchVendorAd, which
            // tells the listener onAdEmpty. The loading flag is cleared afterwards, so a
            // second descriptor check does not restart it.
            if(StringUtils.isListEmpty(this.ads)){
                dispatchVendorAd();
            }else{
                fallbackToVendor(0, "");
            }
            homeDescriptor.setShowLoading(false);
        }
    }
}
