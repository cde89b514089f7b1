/*
 * Shows one banner slot of a text home feed, filling it with an ad chosen from per-position lists
 * of MultiBannerAdBean entries. bindAds stores the lists and, when the descriptor asks for
 * loading, starts the chain dropVendorAndReload → loadCurrentAd → requestManyPlatformAd. Each
 * failure, frequency cap or empty reply removes the current vendor and reloads, so the next vendor
 * is tried until none remain. Frequency events are recorded as type 1 before a request, type 2 on
 * a loaded ad and type 3 on a click. The result is rendered in an AdWebView inside the inflated ad
 * layout, and the listener hears about loaded banners or empty slots.
 */
package com.soltetia.cartoon.fragments.txt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.drawee.interfaces.DraweeController;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.bean.ad.MultiDetailAdBean;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.fragments.home.HomeFeedItem;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.request.Request;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

public class TxtBannerCommView extends BaseCustomRlView {
    /**
     * Passed as the page tag to every AdEventTracker report from this view.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Inflated item_banner_ad layout; the ad image and the ad web view are both looked up inside
     * it.
     */
    View adView;
    private RelativeLayout adContainer;
    private ClickXYSimpleDraweeView adImageView;
    private HomeFeedItem descriptor;
    /**
     * Lets bindAds run once per view instance.
     */
    private boolean adsRequested = false;
    private boolean banner;
    /**
     * Ad lists indexed by the slot derived from position (see loadCurrentAd); dropVendorAndReload
     * replaces entries in place as vendors are dropped.
     */
    private ArrayList<MultiBannerAdBean> ads;
    /**
     * Sizes sent with the platform ad request and given to the web view; set them before bindAds,
     * since loading can start there.
     */
    int viewWidth;
    int viewHeight;
    private ImageLoader imageOptions = ImageLoader.getInstance();
    /**
     * Feed position; 0 and 1 both map to list index 0, any higher n maps to n - 1.
     */
    int position;
    BannerCommListener bannerCommListener;

    public TxtBannerCommView(Context context) {
        super(context);
    }

    public TxtBannerCommView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TxtBannerCommView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_txt_home_banner_vp;
    }

    /**
     * Builds the shared-preference key from vendor, key and control settings and counts the event
     * under the given type.
     */
    final void recordAdEvent(int type, Object contBean, int vendor, String vendorPid) {
        AdControl.recordDeviceCount(type, AdControl.buildSharedPre(vendor, vendorPid, contBean));
    }

    private void hideAdTag() {
        // 广告图标
        RecycledImageView iv_ad_tag = (RecycledImageView) this.findViewById(R.id.iv_ad_tag);
        iv_ad_tag.setVisibility(View.GONE);
    }

    private void showAdSign(MultiDetailAdBean ad) {
        String adSignUrl = ad.getAdSignUrl();
        RecycledImageView iv_ad_tag = (RecycledImageView) this.findViewById(R.id.iv_ad_tag);
        AdSignHelper.applyAdMarkSign(iv_ad_tag, ad.getIsShowAdSign(), adSignUrl, imageOptions);
    }

    /**
     * Position 0 or 1 gives idx 0; position 3 gives idx 2.
     */
    private void loadCurrentAd() {
        int idx = position == 0 ? 0 : position - 1;
        if (ads == null || StringUtils.isListEmpty(ads)) {
            //no ad
            if (!StringUtils.isIndexInRange(idx, ads.size())) {
                if (bannerCommListener != null) {
                    bannerCommListener.onNoAd();
                }
            }
            return;
        }
        // An index beyond the list leaves adDetails null, which is treated as no ad below.
        ArrayList<MultiDetailAdBean> adDetails = null;
        if (StringUtils.isIndexInRange(idx, ads.size())) {
            adDetails = ads.get(idx).getAds();
        }
        if (StringUtils.isListEmpty(adDetails)) {
            //no ad
            if (bannerCommListener != null) {
                bannerCommListener.onNoAd();
            }
            return;
        }
        // Only the first detail and its first vendor are used; fallbacks come from
        // dropVendorAndReload removing that vendor and calling back here.
        MultiDetailAdBean adDetail = adDetails.get(0);
        ArrayList<VendorBean> vendors = adDetail.getVendors();
        // Returns without calling onNoAd, so the listener is not told about this case.
        if (StringUtils.isListEmpty(vendors)) {
            //no ad
            return;
        }
        int adId = adDetail.getAdId();
        MultiAdControlBean frequencyControl = adDetail.getFrequencyControl();
        VendorBean vendorBean = vendors.get(0);
        int isIntergrated = vendorBean.getIsIntergrated();
        int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();

        // Frequency key for vendor 1 is the ad id, e.g. adId 57 gives "57"; every other vendor is
        // keyed by its vendorPid.
        String key = "" + adId;
        String frequencyKey = vendor == 1 ? key : vendorPid;
        boolean capped = AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendor, frequencyKey, frequencyControl));
        AppLogger.error("AdControl bool " + capped);
        // A capped vendor is dropped and this method runs again on the shortened list, ending at
        // an empty list and onNoAd.
        if (capped) {
            // 有限频
            dropVendorAndReload(vendor, vendorPid);
        } else {
            // Counts the attempt (type 1) before the request is sent, under the same key that was
            // checked for the cap.
            recordAdEvent(1, frequencyControl, vendor, vendor == 1 ? key : vendorPid);

            //广告tag
            showAdSign(adDetail);

            ImageView iv_gdt = (ImageView) findViewById(R.id.iv_gdt);
            iv_gdt.setVisibility(View.GONE);
            // Vendors not marked integrated get no request here, so the slot stays as it is.
            if (isIntergrated == 1) {
                // 一方平台接口
                requestManyPlatformAd(adDetail);
            }
        }
    }

    /**
     * Removes the given vendor from the current slot's ad details and loads again; with vendor 0
     * and an empty pid it acts as the initial load from bindAds.
     */
    final void dropVendorAndReload(int vendor, String vendorPid) {
        int idx = position == 0 ? 0 : position - 1;
        // Each guard returns without reloading, so nothing is loaded and the listener is not
        // called.
        if (StringUtils.isListEmpty(ads)) {
            return;
        }
        if (!StringUtils.isIndexInRange(idx, ads.size())) {
            return;
        }
        MultiBannerAdBean bannerAdBean = ads.get(idx);
        if (null == bannerAdBean) {
            return;
        }
        ArrayList<MultiDetailAdBean> details = bannerAdBean.getAds();
        if (StringUtils.isListEmpty(details)) {
            return;
        }
        ArrayList<MultiDetailAdBean> adDetails;
        adDetails = AdControl.removeVendorFromDetailAds(vendor, vendorPid, details);
        // The filtered list is written back into the shared ads list, so the removal persists
        // across later reloads of this slot.
        ads.get(idx).setAds(adDetails);
        loadCurrentAd();
    }

    @Override
    protected void initViews(Context context) {
        adContainer = (RelativeLayout) findViewById(R.id.rl_ad_content);
        // Inflated without a parent and then added by hand to the ad container.
        adView = LayoutInflater.from(context).inflate(R.layout.item_banner_ad, null);
        adImageView = adView.findViewById(R.id.iv_ads_item);
        adContainer.addView(adView);

    }

    @Override
    public boolean bindAdView() {
        // Returns false only when no descriptor has been set; every later path returns true.
        if (null == descriptor || descriptor == null) {
            return false;
        }

        ImageView iv_gdt = (ImageView) findViewById(R.id.iv_gdt);
        // True only for a non-banner view whose iv_gdt exists and is visible; passed on to the
        // cropped image controller.
        boolean r = (!banner && iv_gdt != null && iv_gdt.getVisibility() == View.VISIBLE) ? true : false;
        DraweeController controller = FrescoHelper.createCroppedController(StringUtils.toNonNullString(descriptor.getImageUrl()), r);
        adImageView.setController(controller);

        final HomeFeedItem ad = descriptor;
        // A positive manga id makes the whole view open that book's detail page; later
        // setOnClickListener calls replace this listener.
        if (ad.getMangaId() > 0) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openBookDetailById(getContext(), descriptor.getMangaId());
                }
            });
        }

        int idx = position == 0 ? 0 : position - 1;

        if (descriptor == null || StringUtils.isListEmpty(ads)) {
            //no ad
            return true;
        }
        ArrayList<MultiDetailAdBean> adDetails = null;
        if (ads != null && StringUtils.isListEmpty(ads) && ads.get(idx) == null) {
            adDetails = ads.get(idx).getAds();
        }
        if (StringUtils.isListEmpty(adDetails)) {
            //no ad
            return true;
        }
        MultiDetailAdBean adDetail = adDetails.get(0);

        return true;
    }

    /**
     * Loads a single ad item by ad id, as an alternative to the platform request; its callbacks
     * drop the first vendor and reload on any failure or null result.
     */
    public void loadAdDetail(final MultiDetailAdBean adDetail1) {
        ArrayList<VendorBean> vendors = adDetail1.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            //no ad
            return;
        }
        int adId = adDetail1.getAdId();
        MultiAdControlBean frequencyControl = adDetail1.getFrequencyControl();
        VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();

        // Reported before the request with the ad id as the place id, the current position and the
        // vendor name.
        AdEventTracker.reportAdRequestForPage(getContext(), adId + "", position, "guangdiantong", vendorName, TAG);
        MangaApi.getAdItem(adId, new MHRCallbackListener<GetAditemBean>() {
            @Override
            public void onCustomException(String resultCode, String message) {
                dropVendorAndReload(vendor, vendorPid);
            }

            @Override
            public void onFailure(HttpException e) {
                dropVendorAndReload(vendor, vendorPid);
            }

            @Override
            public void onSuccess(final GetAditemBean result) {
                if (result == null) {
                    //no ad
                    dropVendorAndReload(vendor, vendorPid);
                    return;
                }
                // Stores the ad image on the descriptor so bindAdView can draw it; if no
                // descriptor is set, getDescriptor returns a new item and the URL is lost.
                getDescriptor().setImageUrl(result.getAdImage());
                if (bannerCommListener != null) {
                    bannerCommListener.onBannerLoaded(position, StringUtils.toNonNullString(result.getAdTitle()), result.getAdImage());
                }

                // Type 2 event keyed here by the ad id for every vendor, unlike loadCurrentAd
                // where non-1 vendors use vendorPid.
                recordAdEvent(2, frequencyControl, vendor, adId + "");
                bindAdView();
                // Replaces any earlier click listener; each click records a type 3 event and then
                // routes with the item's route URL and parameters.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordAdEvent(3, frequencyControl, vendor, adId + "");
                        //自营协议跳转
                        PromoteRouter.openPromoteRouteSimple(context, result.getAdId() + "", result.getAdRouteUrl(), result.getAdRouteParams());
                    }
                });
            }
        });
    }

    /**
     * Returns null for a null detail or one without vendors, an empty list when the first vendor
     * is not integrated or has no params, and otherwise a one-entry list.
     */
    public ArrayList<HashMap<String, Object>> buildPlatformAdList(MultiDetailAdBean adDetail1, int width, int height) {
        if (null == adDetail1) {
            return null;
        }
        ArrayList<HashMap<String, Object>> adList = new ArrayList<>();
        ArrayList<VendorBean> vendors = adDetail1.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            //no ad
            return null;
        }
        VendorBean vendorBean = vendors.get(0);
        int isIntergrated = vendorBean.getIsIntergrated();
        if (isIntergrated == 1) {
            HashMap<String, Object> params = AdParamsUtils.adParams(vendorBean.getVendor(), vendorBean.getVendorPid(), width, height);
            if (params != null) {
                adList.add(params);
            }
        }
        return adList;
    }

    /**
     * Requests a platform ad for the first vendor and renders its first material in the web view;
     * returns the request, or null when nothing was sent.
     */
    public Request requestManyPlatformAd(MultiDetailAdBean adDetail1) {
        ArrayList<VendorBean> vendors = adDetail1.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            //no ad
            return null;
        }
        final MultiAdControlBean frequencyControl = adDetail1.getFrequencyControl();
        VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final String vendorPid = vendorBean.getVendorPid();

        // Current time in milliseconds, as a string, is sent as the request nonce.
        String nonce = StringUtils.toNonNullString(System.currentTimeMillis());
        ArrayList<HashMap<String, Object>> adList = buildPlatformAdList(adDetail1, viewWidth, viewHeight);
        // No params means this vendor cannot be requested, so it is dropped and the next one
        // tried.
        if (StringUtils.isListEmpty(adList)) {
            dropVendorAndReload(vendor, vendorPid);
            return null;
        }
        String adPlaceIds = AdEventTracker.joinAdPlaceIds(adList);
        AdEventTracker.reportAdRequestForPage(getContext(), adPlaceIds, position, "manyPlatformAd", "api", TAG);
        Request request = MangaApi.getAdList(adList, "0", "0", "0", nonce, new MHRCallbackListener<MangaPlatformAdBean>() {

            @Override
            public void onCustomException(String resultCode, String message) {
                dropVendorAndReload(vendor, vendorPid);
            }

            @Override
            public void onFailure(HttpException e) {
                dropVendorAndReload(vendor, vendorPid);

            }

            @Override
            public void onSuccess(final MangaPlatformAdBean result) {
                // An empty batch counts as a failure, like an HTTP error, and moves on to the next
                // vendor.
                if (result == null || StringUtils.isListEmpty(result.getBatch_ma())) {
                    dropVendorAndReload(vendor, vendorPid);
                } else {
                    recordAdEvent(2, frequencyControl, vendor, vendorPid);
                    //上报曝光
                    AdEventTracker.reportAdShowForPage(getContext(), result.getAdplace_id(), position, result.getBatch_ma().get(0).getTitle(), "api", TAG);
                    // Only the first material in the batch is reported, shown and rendered.
                    ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
                    AdWebView webView = (AdWebView) adView.findViewById(R.id.ad_web_view);
                    webView.setVisibility(VISIBLE);

                    MangaPlatformAdBean.MaterialBean adData = result.getBatch_ma().get(0);
                    webView.setVisibility(VISIBLE);
                    webView.getDescriptor().setHtml(adData.getHtml());
                    webView.getDescriptor().setMaterial(adData);
                    webView.getDescriptor().setAdPlaceId(result.getAdplace_id());
                    webView.getDescriptor().setViewWidth(viewWidth);
                    webView.getDescriptor().setViewHeight(viewHeight);
                    // Clicks inside the web view record a type 3 event under the same key as the
                    // impression.
                    webView.setAdWebViewClicklistener(new AdWebView.AdWebViewClickListener() {
                        @Override
                        public void onClick() {
                            recordAdEvent(3, frequencyControl, vendor, vendorPid);
                        }
                    });
                    // Called after the descriptor is filled so the web view renders the new HTML
                    // at the stored size.
                    webView.refresh();
                }
            }
        });
        return request;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (HomeFeedItem) descriptor;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public boolean isBanner() {
        return banner;
    }

    /**
     * Only the first call takes effect; later calls with other lists, positions or listeners are
     * ignored. setDescriptor must come first, since the descriptor is read here.
     */
    public void bindAds(ArrayList<MultiBannerAdBean> ads, int position, BannerCommListener bannerCommListener) {
        if (adsRequested) {
            return;
        }
        adsRequested = true;
        this.ads = ads;
        this.bannerCommListener = bannerCommListener;
        this.position = position;
        if (descriptor.isShowLoading()) {
            // Vendor 0 with an empty pid starts the first load of this slot through the
            // drop-and-reload path.
            dropVendorAndReload(0, "");
            // Clearing the flag stops another instance bound to the same descriptor from loading
            // it again.
            descriptor.setShowLoading(false);
        }
    }

    @Override
    public HomeFeedItem getDescriptor() {
        // Returns a new empty item when none is set, so callers get no null; changes made to that
        // item are not kept.
        return descriptor == null ? new HomeFeedItem() : descriptor;
    }

    public interface BannerCommListener {

        /**
         * Called after a single-item ad loads, with its title (never null) and image.
         */
        void onBannerLoaded(int position, String title, String image);

        /**
         * Called when the slot has no ad list or its details run out, including once every vendor
         * has been dropped.
         */
        void onNoAd();

    }

}
