/*
 * Shows one ad slot on the manga detail screen. It walks an ordered list of ad entries sent by the
 * server and tries the first vendor of the current entry until one of them renders.
 * notifyDataSetChanged asks for the strategy, loadAdStrategy stores the list in the shared
 * AdDescriptor and calls tryNextAd, and loadAdByVendor sends the current entry to a loader for its
 * vendor. Each loader either draws into this view through a show method or, on failure, calls
 * tryNextAd, which drops that vendor from the list and dispatches again. Load, show and click
 * counts go through reportEvent to AdControl, and analytics go to AdEventTracker.
 */
package com.soltetia.cartoon.common.view.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.bean.ad.MultiAdStrategySharedPre;
import com.soltetia.cartoon.bean.ad.MultiDetailAdBean;
import com.soltetia.cartoon.bean.ad.StrategyDetailAd;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.ClickAreaDescriptor;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.JsonCacheManager;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.pubnative.PubNativeAdLoader;
import com.melsavex.yeahmob.YeahmobAdManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 漫画详情页广告
 *
 */
public class MangaDetailAdView extends BaseCustomRlView {

    /**
     * Shared state for the slot: the remaining ad list, the entry being tried, cached responses
     * and the loading flags. It stays null until setDescriptor or getDescriptor runs.
     * loadAdByVendor, tryNextAd, loadManyPlatformAd and createCloseListener read this field
     * directly, so it must be set before they run.
     */
    private AdDescriptor descriptor;
    /**
     * Host activity given through setActivity. Only loadPubNativeAd uses it, so it must be set
     * before a vendor routed there is tried.
     */
    private Activity activity;

    /**
     * Image loader used for the ad-mark icons and the feed ad poster. Fresco loads the other ad
     * images in this view.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Optional listener told about each visibility change made through setVisibility. This
     * includes the GONE set by the close button and the GONE set by loadAdByVendor when no ad is
     * left.
     */
    private VisibilityCallback visibilityCallback;

    /**
     * Native ad from loadYeahmobiAd. It is kept after the first successful load, so later tries of
     * vendor 24 in loadAdByVendor show it again instead of requesting a new one.
     */
    private CFAdvanceNative yeahmobiNativeAd;

    /**
     * Handler created by each loadMtgAd call, which replaces the one stored before.
     * releaseNativeHandler releases whichever handler is current.
     */
    private MBNativeHandler mtgNativeHandler;

    /**
     * With 0, the default, each inflated layout hides its view_space spacer. Any other value
     * leaves the spacer visible.
     */
    private int positionType = 0;

    /**
     * Records one occurrence of event for the frequency-control bean, under a key built from
     * vendor and pid. In this file event is 1 just before a vendor is loaded, 2 when an ad is
     * shown or delivered, and 3 on a click. loadAdByVendor and the direct-ad paths pass the ad id
     * as text for vendor 1 (adId 42 gives "42"); the other paths pass the vendor pid.
     */
    final void reportEvent(int event, Object contBean, int vendor, String pid) {
        MultiAdStrategySharedPre sharedpre = AdControl.buildSharedPre(vendor, pid, contBean);
        AdControl.recordDeviceCount(event, sharedpre);
    }

    //直投
    private void showStyleOneAd(final GetAditemBean bean, final MultiDetailAdBean detailAdBean, String parameter) {
        // Draws the icon-and-title layout used for direct ads whose adType is 1. detailAdBean must
        // have at least one vendor, because vendors.get(0) is read before anything else. The show
        // count is recorded after the old views are removed and before the new layout is inflated.
        this.setVisibility(VISIBLE);
        this.removeAllViews();
        final MultiAdControlBean frequencyControlBean = detailAdBean.getFrequencyControl();
        final int adId = detailAdBean.getAdId();
        List<VendorBean> vendors = detailAdBean.getVendors();
        final VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final String pid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();
        reportEvent(2, frequencyControlBean, vendor, vendor == 1 ? (adId + "") : pid);
        LayoutInflater.from(getContext()).inflate(R.layout.ad_manga_detail_view1, this);
        if (positionType == 0) {
            findViewById(R.id.view_space).setVisibility(GONE);
        }
        DraweeView ivAdHead = (SimpleDraweeView) findViewById(R.id.iv_ad_head);
        TextView tvAdContent = (TextView) findViewById(R.id.tv_ad_content);
        RecycledImageView ivAdTag = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        // The ad-mark here comes from the descriptor's current ad, not from detailAdBean. When
        // there is no current ad, the mark is hidden.
        if (descriptor != null && descriptor.getCurrentAd() != null) {
            AdSignHelper.applyAdMarkSign(ivAdTag, descriptor.getCurrentAd().getIsShowAdSign(), descriptor.getCurrentAd().getAdSignUrl(), imageLoader);
        } else {
            ivAdTag.setVisibility(GONE);
        }
        NightModeUtils.applyNightAlpha(context, ivAdHead);
        // Fresco loads the ad image and plays it if it is animated. A null adImage is turned into
        // a non-null string before Uri.parse sees it.
        ivAdHead.setController(Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(Uri.parse(StringUtils.toNonNullString(bean.getAdImage())))
            .build());
        tvAdContent.setText(bean.getAdTitle());
        // The close button is visible only when shouldShowClose is exactly 1. A value of 0, any
        // other value, or no current ad leaves it INVISIBLE, so it still takes up its space in the
        // layout.
        if (descriptor != null && descriptor.getCurrentAd() != null && descriptor.getCurrentAd().getShouldShowClose() == 0) {
            ivClose.setVisibility(INVISIBLE);
        } else if (descriptor != null && descriptor.getCurrentAd() != null && descriptor.getCurrentAd().getShouldShowClose() == 1) {
            ivClose.setVisibility(VISIBLE);
        } else {
            ivClose.setVisibility(INVISIBLE);
        }
        // The whole view is the click target, so a tap anywhere runs createAdClickListener.
        // showStyleTwoAd makes only its image clickable.
        this.setOnClickListener(createAdClickListener(bean, detailAdBean));
        ivClose.setOnClickListener(createCloseListener());
        //统计上报
        AdEventTracker.reportMangaDetailShow(context, pid, parameter, vendorName);
    }

    //大图样式广告
    private void showStyleTwoAd(final Object adObj, String adImage, final MultiDetailAdBean detailAd, String parameter) {
        // Draws the full-width banner layout. It is used for direct ads with adType 0 and for the
        // material returned by loadXfAd. adObj is passed on to the click listener, which uses its
        // runtime type to pick routing or material reporting. A null entry or an empty vendor list
        // returns before anything changes, so the previous content stays.
        if (detailAd == null) {
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAd.getFrequencyControl();
        final int adId = detailAd.getAdId();
        final VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final String pid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();
        reportEvent(2, frequencyControlBean, vendor, vendor == 1 ? (adId + "") : pid);
        this.setVisibility(VISIBLE);
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.ad_manga_detail_view2, this);
        if (positionType == 0) {
            findViewById(R.id.view_space).setVisibility(GONE);
        }
        SimpleDraweeView ivAdHead = (SimpleDraweeView) findViewById(R.id.iv_ad_head);
        RecycledImageView ivAdTag = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ImageView ivGdt = (ImageView) findViewById(R.id.iv_gdt);

        // The banner keeps a 640:100 ratio at screen width, using integer pixels. A screen 1080 px
        // wide gives 1080 * 100 / 640 = 168, since 168.75 is truncated.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdHead.getLayoutParams();
        layoutParams.width = ManhuarenApplication.getWidth();
        layoutParams.height = layoutParams.width * 100 / 640;
        ivAdHead.setLayoutParams(layoutParams);
        ivAdHead.getHierarchy().setActualImageFocusPoint(new PointF(0, 0));//解决图片顶部切割问题
        // The ad-mark and close flag here come from detailAd itself, not from the descriptor's
        // current ad as in showStyleOneAd. Only a shouldShowClose of 1 shows the close button.
        AdSignHelper.applyAdMarkSign(ivAdTag, detailAd.getIsShowAdSign(), detailAd.getAdSignUrl(), imageLoader);
        NightModeUtils.applyNightAlpha(context, ivAdHead);
        ivAdHead.setController(Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(Uri.parse(StringUtils.toNonNullString(adImage)))
            .build());
        if (detailAd.getShouldShowClose() == 0) {
            ivClose.setVisibility(INVISIBLE);
        } else if (detailAd.getShouldShowClose() == 1) {
            ivClose.setVisibility(VISIBLE);
        } else {
            ivClose.setVisibility(INVISIBLE);
        }
        // Only the image receives clicks. When the image is a ClickXYSimpleDraweeView, the
        // listener can read the touch points it recorded.
        ivAdHead.setOnClickListener(createAdClickListener(adObj, detailAd));
        ivClose.setOnClickListener(createCloseListener());
        // This method never shows the iv_gdt badge of this layout.
        ivGdt.setVisibility(GONE);
        //统计上报
        AdEventTracker.reportMangaDetailShow(context, pid, parameter, vendorName);
    }

    //聚合平台广告
    private void showManyPlatformWebAd(final MultiDetailAdBean detailAdBean, final MangaPlatformAdBean ad, String parameter) {
        // Draws an aggregated-platform ad as HTML inside an AdWebView. ad must hold at least one
        // batch material. In this file it comes from loadManyPlatformAd, which caches and passes a
        // result only after checking that this list is not empty. Clicks are counted through the
        // web view's own listener, not a View.OnClickListener.
        if (detailAdBean == null) {
            return;
        }
        List<VendorBean> vendors = detailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAdBean.getFrequencyControl();
        final VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final String pid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();
        this.setVisibility(VISIBLE);
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.ad_manga_detail_view3, this);
        if (positionType == 0) {
            findViewById(R.id.view_space).setVisibility(GONE);
        }
        // The show count is keyed by the pid on this path, never by the ad id.
        reportEvent(2, frequencyControlBean, vendor, pid);
        AdWebView adwebview = (AdWebView) findViewById(R.id.adwebview);
        adwebview.setOpenHardware(true);
        RecycledImageView ivAdTag = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        // Only the first material of the batch is used, both for its HTML and as the material
        // stored on the web view's descriptor.
        adwebview.getDescriptor().setHtml(ad.getBatch_ma().get(0).getHtml());
        adwebview.getDescriptor().setMaterial(ad.getBatch_ma().get(0));
        adwebview.getDescriptor().setVendorPid(pid);
        adwebview.setAdWebViewClicklistener(new AdWebView.AdWebViewClickListener() {
            @Override
            public void onClick() {
                reportEvent(3, frequencyControlBean, vendor, pid);
                AdEventTracker.reportMangaDetailClick(context, pid, "manyPlatformAd", vendorName);
            }
        });
        // The size is set twice. It goes to the web view's descriptor for the content and to the
        // layout params for the view, both at screen width with the 640:100 ratio.
        // notifyDataSetChanged is called only after the html, material, pid and size are all on
        // the descriptor.
        adwebview.getDescriptor().setWidth(ManhuarenApplication.getWidth());
        adwebview.getDescriptor().setHeight(ManhuarenApplication.getWidth() * 100 / 640);
        adwebview.notifyDataSetChanged();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adwebview.getLayoutParams();
        layoutParams.width = ManhuarenApplication.getWidth();
        layoutParams.height = layoutParams.width * 100 / 640;
        adwebview.setLayoutParams(layoutParams);
        if (descriptor != null && descriptor.getCurrentAd() != null) {
            AdSignHelper.applyAdMarkSign(ivAdTag, descriptor.getCurrentAd().getIsShowAdSign(), descriptor.getCurrentAd().getAdSignUrl(), imageLoader);
        } else {
            ivAdTag.setVisibility(GONE);
        }
        if (descriptor != null && descriptor.getCurrentAd() != null && descriptor.getCurrentAd().getShouldShowClose() == 0) {
            ivClose.setVisibility(INVISIBLE);
        } else if (descriptor != null && descriptor.getCurrentAd() != null && descriptor.getCurrentAd().getShouldShowClose() == 1) {
            ivClose.setVisibility(VISIBLE);
        } else {
            ivClose.setVisibility(INVISIBLE);
        }
        ivClose.setOnClickListener(createCloseListener());
        //统计上报
        AdEventTracker.reportMangaDetailShow(context, pid, parameter, vendorName);
    }

    //mtgSDK
    private void showMtgCampaign(Campaign campaign, MBNativeHandler NativeHandler, final MultiDetailAdBean detailAd) {
        // Draws the campaign's icon and app name in the small icon layout. It then hands the whole
        // view to the handler with registerView, and clicks come back through onAdClick in
        // loadMtgAd. No show count is recorded here, because loadMtgAd records it in onAdLoaded.
        // Both the ad-mark and the iv_yeahmobi badge are hidden.
        if (campaign == null || NativeHandler == null) {
            return;
        }
        if (detailAd == null) {
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final VendorBean vendor = vendors.get(0);
        final String pid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        this.setVisibility(VISIBLE);
        this.removeAllViews();
        // 显示图标
        LayoutInflater.from(getContext()).inflate(R.layout.ad_manga_detail_view_yeahmobi, this);
        if (positionType == 0) {
            findViewById(R.id.view_space).setVisibility(GONE);
        }
        SimpleDraweeView ivAdHead = (SimpleDraweeView) findViewById(R.id.iv_ad_head);
        TextView tvAdContent = (TextView) findViewById(R.id.tv_ad_content);
        RecycledImageView ivAdTag = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        ImageView ivYeahmobi = (ImageView) findViewById(R.id.iv_yeahmobi);
        ivYeahmobi.setVisibility(GONE);
        ivAdTag.setVisibility(GONE);

        NightModeUtils.applyNightAlpha(context, ivAdHead);
        ivAdHead.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(StringUtils.toNonNullString(campaign.getIconUrl())))
                .build());
        tvAdContent.setText(campaign.getAppName());
        NativeHandler.registerView(this, campaign);
        //统计上报
        AdEventTracker.reportMangaDetailShow(context, pid,"mtg_sdk", vendorName);
    }

    //yeahmobiSDK
    private void showYeahmobiNative(final MultiDetailAdBean detailAd) {
        // Shows the icon and title of the cached yeahmobiNativeAd in the same small layout that
        // showMtgCampaign uses. It then registers the whole view as the ad's click area. It
        // returns early until loadYeahmobiAd has stored an ad. The show count is recorded here,
        // and clicks are counted by the listener in loadYeahmobiAd.
        if (yeahmobiNativeAd == null || detailAd == null) {
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAd.getFrequencyControl();
        final VendorBean vendor = vendors.get(0);
        final int vendorType = vendor.getVendor();
        final String pid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        reportEvent(2, frequencyControlBean, vendorType, pid);
        this.removeAllViews();
        this.setVisibility(VISIBLE);
        // 显示图标
        LayoutInflater.from(getContext()).inflate(R.layout.ad_manga_detail_view_yeahmobi, this);
        if (positionType == 0) {
            findViewById(R.id.view_space).setVisibility(GONE);
        }
        SimpleDraweeView ivAdHead = (SimpleDraweeView) findViewById(R.id.iv_ad_head);
        TextView tvAdContent = (TextView) findViewById(R.id.tv_ad_content);
        RecycledImageView ivAdTag = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        ivAdTag.setVisibility(GONE);

        NightModeUtils.applyNightAlpha(context, ivAdHead);
        ivAdHead.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(StringUtils.toNonNullString(yeahmobiNativeAd.getIconUrl())))
                .build());
        tvAdContent.setText(yeahmobiNativeAd.getTitle());
        yeahmobiNativeAd.registeADClickArea(this);

        //统计上报
        AdEventTracker.reportMangaDetailShow(context, pid, "yeahmobi_sdk", vendorName);
    }

    /**
     * Builds the click handler for direct and material ads. At click time it reads the vendor data
     * again and first counts a click, keyed by the ad id for vendor 1 and by the pid otherwise. A
     * GetAditemBean is then opened through PromoteRouter with its route URL and params. A
     * MaterialBean is passed to XFConsumeUtil.handleAdClick. Any other adObj type only gets the
     * click count.
     */
    private View.OnClickListener createAdClickListener(final Object adObj, final MultiDetailAdBean ad) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adObj == null || ad == null) {
                    return;
                }
                List<VendorBean> vendors = ad.getVendors();
                if (StringUtils.isListEmpty(vendors)) {
                    return;
                }
                final MultiAdControlBean adControlBean = ad.getFrequencyControl();
                final int adId = ad.getAdId();
                final VendorBean vendorBean = vendors.get(0);
                final int vendor = vendorBean.getVendor();
                final String pid = vendorBean.getVendorPid();
                final String vendorName = vendorBean.getVendorName();
                reportEvent(3, adControlBean, vendor, vendor == 1 ? (adId + "") : pid);
                if (adObj instanceof GetAditemBean) {
                    GetAditemBean bean = (GetAditemBean) adObj;
                    AdEventTracker.reportMangaDetailClick(context, bean.getAdId() + "", bean.getAdRouteParams(), vendorName);
                    PromoteRouter.openPromoteRoute(context, bean.getAdId() + "",
                            bean.getAdRouteUrl(), bean.getAdRouteParams(), "", vendorName);
                } else if (adObj instanceof MaterialBean) {
                    MaterialBean b = ((MaterialBean) adObj);
                    XFConsumeUtil.handleAdClick(context, pid, b);
                    AdEventTracker.reportMangaDetailClick(context, pid, "xunfei", vendorName);
                    // Touch coordinates are sent only when the tapped view is a
                    // ClickXYSimpleDraweeView and all four down/up keys were recorded. A tap that
                    // lacks any key has still been handled by handleAdClick, but it is reported
                    // without points.
                    if (v instanceof ClickXYSimpleDraweeView) {
                        ClickAreaDescriptor descriptor = ((ClickXYSimpleDraweeView) v).getDescriptor();
                        if (descriptor.getClickPoints().containsKey("IT_CLK_PNT_DOWN_X")
                                && descriptor.getClickPoints().containsKey("IT_CLK_PNT_DOWN_Y")
                                && descriptor.getClickPoints().containsKey("IT_CLK_PNT_UP_X")
                                && descriptor.getClickPoints().containsKey("IT_CLK_PNT_UP_Y")) {
                            //有上报点击坐标回传的
                            XFConsumeUtil.reportClickWithPoints(b,
                                    descriptor.getClickPoints().get("IT_CLK_PNT_DOWN_X"),
                                    descriptor.getClickPoints().get("IT_CLK_PNT_DOWN_Y"),
                                    descriptor.getClickPoints().get("IT_CLK_PNT_UP_X"),
                                    descriptor.getClickPoints().get("IT_CLK_PNT_UP_Y"));
                        }
                    }
                }
            }
        };
    }

    /**
     * Hides the slot, which also notifies visibilityCallback. It then saves the current time in
     * milliseconds, as text, through JsonCacheManager under the descriptor's adId. In this file
     * setAdId is called only by loadAdStrategy with the first entry's id, so closing any entry
     * writes under that id.
     */
    final View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (descriptor != null) {
                    JsonCacheManager.saveJsonWithTime("", 18, descriptor.getAdId(), System.currentTimeMillis() + "");
                }
            }
        };
    }

    //加载直投广告
    private void loadDirectAd(final MultiDetailAdBean detailAd) {
        // Shows a direct ad for the entry. If the descriptor holds a cached GetAditemBean, it is
        // used without a request; otherwise the item is fetched by the entry's adId. A failure, a
        // custom error or a null result falls back through tryNextAd. adType picks the layout: 0
        // gives the banner of showStyleTwoAd and 1 the icon-and-title of showStyleOneAd, while
        // other values draw nothing.
        if (detailAd == null) {
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        GetAditemBean respon = getDescriptor().getAditemBean();
        final VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final int adId = detailAd.getAdId();
        final String pid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();

        AdEventTracker.reportMangaDetailRequest(getContext(), pid, "直投", vendorName);
        if (null == respon) {
            MangaApi.getAdItem(adId, new MHRCallbackListener<GetAditemBean>() {
                @Override
                public void onFailure(HttpException e) {
                    tryNextAd(vendor, pid);
                }

                @Override
                public void onCustomException(String code, String message) {
                    tryNextAd(vendor, pid);
                }

                @Override
                public void onSuccess(GetAditemBean result) {
                    if (result == null) {
                        tryNextAd(vendor, pid);
                        return;
                    }
                    // The item is cached before it is drawn, so a later loadDirectAd reuses it.
                    // clearAdState clears this cache when the strategy asks for a refresh on
                    // reappear.
                    getDescriptor().setAditemBean(result);

                    if (result.getAdType() == 0) {
                        showStyleTwoAd(result, result.getAdImage(), detailAd, result.getAdRouteParams());
                    } else if (result.getAdType() == 1) {
                        showStyleOneAd(result, detailAd, result.getAdRouteParams());
                    }
                }
            });
        } else {
            if (respon.getAdType() == 0) {
                showStyleTwoAd(respon, respon.getAdImage(), detailAd, respon.getAdRouteParams());
            } else if (respon.getAdType() == 1) {
                showStyleOneAd(respon, detailAd, respon.getAdRouteParams());
            }
        }
    }

    //获取广告流程
    private void loadAdStrategy(int objId) {
        // Requests the ad strategy and starts the fallback chain. With objId -1 nothing is
        // requested; the request itself uses the fixed arguments shown. On success only a
        // StrategyDetailAd with a non-empty above-chapter list is used. Errors are only logged,
        // and the slot stays as it was.
        if (objId == -1) {
            return;
        }
        AdControl ctrl = new AdControl();
        ctrl.requestStrategy(1, 36385, new AdControl.AdStrategyCallback() {
            @Override
            public void onError(String error) {
                AppLogger.error("getMultiadsstrategy multiAdStrategyFailure ------- " + error);
            }

            @Override
            public void onSuccess(Object obj) {
                AppLogger.error("getMultiadsstrategy multiAdStrategySuccess -------");
                if ((obj instanceof StrategyDetailAd)) {
                    StrategyDetailAd detailAd = (StrategyDetailAd) obj;
                    if (detailAd == null) {
                        return;
                    }
                    ArrayList<MultiDetailAdBean> list = detailAd.getAds().getAdAboveChapterSection();
                    if (StringUtils.isListEmpty(list)) return;

                    // Clearing the loading flag here stops notifyDataSetChanged from requesting
                    // the strategy again while the flag stays false.
                    getDescriptor().setLoadingAds(false);//重置加载状态
                    getDescriptor().setRefreshIfReappear(detailAd.getAdAboveRefreshIfReappear());
                    getDescriptor().setAdList(list);
                    if (!StringUtils.isListEmpty(getDescriptor().getAdList())) {
                        //先加载第一个位的广告
                        getDescriptor().setAdId(list.get(0).getAdId());
                        // The first entry's effective close time is stored next to its id. The
                        // close listener saves its timestamp under that same id.
                        getDescriptor().setEffectiveCloseTime(list.get(0).getEffectiveCloseTime());
                        // Starts the chain through the same path used for fallbacks. The list
                        // first goes through AdControl.removeVendorFromDetailAdsSafe for vendor 0,
                        // and then loadAdByVendor dispatches the current entry.
                        tryNextAd(0, "");
                    }
                }
            }
        });
    }

    //加载讯飞广告
    private Request loadXfAd(final MultiDetailAdBean detailAd) {
        // Requests one material from MangaApi.getXfAds for the entry's pid, width and height,
        // sending the current time in milliseconds as a string. A failure or a custom error falls
        // back through tryNextAd. A response is drawn only when rc equals "1000" and batch_ma is
        // not empty.
        if (detailAd == null) {
            return null;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return null;
        }
        final VendorBean vendorsBean = vendors.get(0);
        final int vendor = vendorsBean.getVendor();
        final String pid = vendorsBean.getVendorPid();
        AdEventTracker.reportMangaDetailRequest(getContext(), vendorsBean.getVendorPid(), "xunfei", vendorsBean.getVendorName());
        return MangaApi.getXfAds(pid, detailAd.getWidth(), detailAd.getHeight(), String.valueOf(System.currentTimeMillis()), 0, 1, new MHRCallbackListener<XFAdBean>() {
            @Override
            public void onSuccess(XFAdBean result) {
                // The first material is cached in the descriptor and drawn with showStyleTwoAd.
                // Only after that are its impression URLs tracked, so tracking comes after
                // drawing.
                if (result != null && StringUtils.isEqual(result.getRc(), "1000") && !StringUtils.isListEmpty(result.getBatch_ma())) {
                    getDescriptor().setXfMaterial(result.getBatch_ma().get(0));
                    showStyleTwoAd(getDescriptor().getXfMaterial(), getDescriptor().getXfMaterial().getImage(), detailAd, "xunfei");
                    XFConsumeUtil.trackUrls(result.getBatch_ma().get(0).getImpr_url());
                }
            }

            @Override
            public void onAsyncPreSuccess(XFAdBean result) {
            }

            @Override
            public void onCustomException(String errCode, String errMsg) {
                tryNextAd(vendor, pid);
            }

            @Override
            public void onFailure(HttpException e) {
                tryNextAd(vendor, pid);
            }
        });
    }

    /**
     * Sends the descriptor's current entry to a loader chosen by its first vendor. With no entry
     * or no vendors the slot is hidden, which ends the chain. A frequency-capped vendor is skipped
     * through tryNextAd before any load is counted. Otherwise event 1 is recorded, isIntergrated 1
     * takes priority over the vendor code and goes to loadManyPlatformAd, and the other codes pick
     * a direct, material or SDK loader.
     */
    private void loadAdByVendor() {
        MultiDetailAdBean detailAd = descriptor.getCurrentAd();
        if (detailAd == null) {
            setVisibility(GONE);
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            setVisibility(GONE);
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAd.getFrequencyControl();
        final int adId = detailAd.getAdId();
        final VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final int isIntergrated = vendorBean.getIsIntergrated();
        // vpid 这边要区分 对直投的限制
        final String pid = vendorBean.getVendorPid();

        // The cap key matches the key reportEvent uses for the same entry, so counts and caps line
        // up. For vendor 1 it is the ad id as text, for example "42"; for other vendors it is the
        // pid.
        boolean capped = AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendor, vendor == 1 ? (adId + "") : pid, frequencyControlBean));
        AppLogger.error("AdControl bool " + capped);
        if (capped) {
            tryNextAd(vendor, pid);
            return;
        }
        this.reportEvent(1, frequencyControlBean, vendor, vendor == 1 ? (adId + "") : pid);
        AppLogger.warn("bean.getIsIntergrated()==============" + isIntergrated + " bean.getVendor()==" + vendor);
        if (isIntergrated == 1) {
            loadManyPlatformAd(detailAd);
        } else if (vendor == 1) {
            loadDirectAd(detailAd);
        } else if (vendor == 7) {
            loadXfAd(detailAd);
        } else if (vendor == 24) {
            // A native ad already held in yeahmobiNativeAd is shown again without a new request.
            if (yeahmobiNativeAd == null) {
                loadYeahmobiAd(detailAd);
            } else {
                showYeahmobiNative(detailAd);
                yeahmobiNativeAd.registeADClickArea(this);
            }
        } else if (vendor == 70) {
        } else if (vendor == 46) {
            // On devices below the API level this branch checks, the vendor is dropped and the
            // next entry is tried, just as for a load failure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                tryNextAd(vendor, pid);
                return;
            }
            loadToutiaoAd(detailAd);
        } else if (vendor == 53) {
            // The same rule as above applies here, with Jelly Bean as the lowest API level
            // allowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                tryNextAd(vendor, pid);
                return;
            }
            setAdtimingSDK(detailAd);
        } else if (vendor == 60) {
            loadMtgAd(detailAd);
        } else if (vendor == 63) {
        } else if (vendor == 74) {
            loadPubNativeAd(detailAd);
        }
    }


    /**
     * Besides the normal change, passes the visibility to visibilityCallback on the main thread.
     * On the main thread it calls the callback directly. On any other thread it posts to a
     * main-looper Handler, so the callback runs after this method returns. Only the direct call
     * and the posting itself are inside the try.
     */
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        if (visibilityCallback != null) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    visibilityCallback.onVisibilityChanged(visibility);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        dispatchVisibility(visibility);
                    });
                }

            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
        }

    }

    /**
     * Run by the task that setVisibility posts. It reads visibilityCallback when the task runs,
     * not when the task was posted.
     */
    private void dispatchVisibility(int visibility) {
        visibilityCallback.onVisibilityChanged(visibility);
    }

    //mtgSDK
    private void loadMtgAd(final MultiDetailAdBean detailAd) {
        // Builds a new MBNativeHandler for the entry's placement id and pid, attaches load and
        // tracking listeners, then calls load. A loaded campaign and its handler are stored in the
        // descriptor so clearAdState can release them. Load errors fall back to the next entry.
        if (detailAd == null) {
            return;
        }
        final List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAd.getFrequencyControl();
        final VendorBean vendor = vendors.get(0);
        final int vendorType = vendor.getVendor();
        final String pid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        AdEventTracker.reportMangaDetailRequest(getContext(), pid, "mtg_sdk", vendorName);

        // ad_num is set to 1, and onAdLoaded uses only the first campaign of the list.
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(vendor.getPlacementId(), pid);
        properties.put("ad_num", 1);
        mtgNativeHandler = new MBNativeHandler(properties, context);
        mtgNativeHandler.setAdListener(new NativeListener.NativeAdListener() {

            // Forwards to tryNextAd. Inside this method its int vendor parameter hides the outer
            // VendorBean that is also named vendor.
            private void retryNextAd(final int vendor, final String pid) {
                tryNextAd(vendor, pid);
            }

            @Override
            public void onAdLoaded(List<Campaign> list, int template) {
                // The show count is recorded on each load callback before the list is checked, so
                // a null or empty list is still counted.
                reportEvent(2, frequencyControlBean, vendorType, pid);
                AppLogger.warn("mtgAd============onAdLoaded");
                if (list != null && list.size() > 0) {
                    Campaign campaign = list.get(0);
                    getDescriptor().setCampaign(campaign);
                    getDescriptor().setMtgNativeHandler(mtgNativeHandler);
                    showMtgCampaign(campaign, mtgNativeHandler, detailAd);
                }
            }

            @Override
            public void onAdLoadError(String s) {
                // The fallback is posted to the main looper, so tryNextAd and any layouts it
                // inflates run on the UI thread whichever thread reports the error.
                new Handler(Looper.getMainLooper()).post(() -> {
                    retryNextAd(vendorType, pid);
                });
            }

            @Override
            public void onAdClick(Campaign campaign) {
                reportEvent(3, frequencyControlBean, vendorType, pid);
                AdEventTracker.reportMangaDetailClick(context, pid, "mtg_sdk", vendorName);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onLoggingImpression(int i) {

            }

        });

        // The tracking callbacks only log. onInterceptDefaultLoadingDialog returns false.
        mtgNativeHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {

            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                AppLogger.warn("MtgAd---finish---");
            }

            @Override
            public void onDownloadProgress(int i) {
                AppLogger.warn("MtgAd---progress----" + i);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                AppLogger.warn("MtgAd---start---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onFinishRedirection---" + s);
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onRedirectionFailed---");
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onStartRedirection---");
            }
        });
        // Both listeners are attached before load starts the request.
        mtgNativeHandler.load();

    }

    /**
     * Central fallback. It removes the failing vendor/pid pair from the descriptor's list through
     * AdControl.removeVendorFromDetailAdsSafe, stores the returned list, and dispatches again with
     * loadAdByVendor. With an empty list it returns at once and leaves the view as it is. Each
     * loader in this file calls it on failure, loadAdByVendor calls it for capped vendors, and
     * loadAdStrategy uses it to start.
     */
    final void tryNextAd(int vendorType, String vPid) {
        ArrayList<MultiDetailAdBean> list = descriptor.getAdList();
        if (StringUtils.isListEmpty(list)) {
            return;
        }
        ArrayList<MultiDetailAdBean> adList = AdControl.removeVendorFromDetailAdsSafe(vendorType, vPid, list);
        descriptor.setAdList(adList);
        loadAdByVendor();
    }

    /**
     * pubnative
     *
     * @param detailAdBean
     */
    private void loadPubNativeAd(final MultiDetailAdBean detailAdBean) {
        // Loads a native view from PubNativeAdLoader, using the activity field and a CommonAdBean
        // converted from the entry. The SDK's finished view replaces this view's children. The
        // listener records the show and click counts, and errors fall back to the next entry.
        AppLogger.warn("pubNativeSdk==========");
        if (detailAdBean == null) {
            return;
        }
        List<VendorBean> vendors = detailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAdBean.getFrequencyControl();
        final VendorBean vendorBean = vendors.get(0);
        if (vendorBean == null) {
            return;
        }
        final int vendor = vendorBean.getVendor();
        final String pid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();
        AdEventTracker.reportMangaDetailRequest(getContext(), pid, "pubnative_sdk", vendorName);

        PubNativeAdLoader pubNativeAdLoader = new PubNativeAdLoader(activity, AdType.TYPE_NATIVE);
        CommonAdBean adBean = AdListTransformUtils.detailConversion(detailAdBean);
        pubNativeAdLoader.loadAd(adBean, new AdListener() {

            @Override
            public void onAdLoaded(View adView) {
                AppLogger.warn("pubNativeSdk onAdLoaded adView:" + adView);
                if (adView == null) {
                    return;
                }
                removeAllViews();
                setVisibility(VISIBLE);
                addView(adView);
                //宽高是否是动态的
                if (detailAdBean.getWidth() != 0) {
                    // getLayoutParams is cast to RelativeLayout.LayoutParams, so this view must
                    // sit in a RelativeLayout parent, or the cast throws.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = ManhuarenApplication.getWidth();
                    layoutParams.height = ScreenUtils.dpToPx(60);
                    setPadding(0, ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5));
                    AppLogger.warn("layout.height===" + layoutParams.height);
                    setLayoutParams(layoutParams);
                }
                reportEvent(2, frequencyControlBean, vendor, pid);
                //统计上报
                AdEventTracker.reportMangaDetailShow(context, pid, "pubnative_sdk", vendorName);

            }

            @Override
            public void onAdClicked() {
                reportEvent(3, frequencyControlBean, vendor, pid);
                AdEventTracker.reportMangaDetailClick(context, pid, "pubnative_sdk", vendorName);
            }

            @Override
            public void onError() {
                tryNextAd(vendor, pid);
            }
        });
    }

    /**
     * 头条
     *
     * @param detailBean
     */
    private void loadToutiaoAd(final MultiDetailAdBean detailBean) {
        // Requests feed ads through TTAdNative. The entry pid is the code id, deep links are
        // allowed, and the entry's width and height are the accepted image size. Results and
        // errors go to a FeedAdLoader that carries this entry's vendor data.
        if (detailBean == null) {
            return;
        }
        List<VendorBean> vendors = detailBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailBean.getFrequencyControl();
        final VendorBean vendorbean = vendors.get(0);
        final int vendor = vendorbean.getVendor();
        String pid = vendorbean.getVendorPid();
        final String vendorName = vendorbean.getVendorName();
        AdEventTracker.reportMangaDetailRequest(getContext(), pid, "toutiao_sdk", vendorName);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(detailBean.getWidth(), detailBean.getHeight())
                .build();
        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(context);
        mTTAdNative.loadFeedAd(adSlot, new FeedAdLoader(vendor, pid, detailBean, frequencyControlBean, vendorName));
    }

    /**
     * Listener for one feed request. It holds the vendor, pid, entry, control bean and vendor name
     * captured when the request was made. A late callback therefore reports against the entry that
     * asked, not the descriptor's current one.
     */
    class FeedAdLoader implements TTAdNative.FeedAdListener {
        final int vendor;
        final String pid;
        final MultiDetailAdBean detailBean;
        final MultiAdControlBean frequencyControlBean;
        final String vendorName;

        FeedAdLoader(final int vendor, final String pid, final MultiDetailAdBean detailBean, final MultiAdControlBean frequencyControlBean, final String vendorName) {
            this.vendor = vendor;
            this.pid = pid;
            this.detailBean = detailBean;
            this.frequencyControlBean = frequencyControlBean;
            this.vendorName = vendorName;
        }

        @Override
        public void onError(int code, String message) {
            tryNextAd(vendor, pid);
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            // Uses only the first feed ad. A null list, a null first ad, a null image list or a
            // null entry returns before any view changes.
            if (ads == null) {
                return;
            }
            final TTFeedAd ttFeedAd = ads.get(0);
            if (ttFeedAd == null || ttFeedAd.getImageList() == null || detailBean == null) {
                return;
            }
            removeAllViews();
            setVisibility(VISIBLE);
            LayoutInflater.from(getContext()).inflate(R.layout.detail_native_ad, MangaDetailAdView.this);
            ImageView poster = (ImageView) findViewById(R.id.img_poster);
            TextView textVw = (TextView) findViewById(R.id.text_title2);
            TextView descVw = (TextView) findViewById(R.id.text_desc2);
            textVw.setText(ttFeedAd.getTitle());
            descVw.setText(ttFeedAd.getDescription());
            // The first image is preferred. With an empty image list, the icon is used if it is
            // valid; otherwise the poster stays blank. These images load through imageLoader with
            // fade options, not through Fresco.
            if (!StringUtils.isListEmpty(ttFeedAd.getImageList())) {
                imageLoader.displayImage(StringUtils.toNonNullString(ttFeedAd.getImageList().get(0).getImageUrl()), poster,
                        DisplayOptions.getFadeOptions());
            } else {
                if (ttFeedAd.getIcon() != null && ttFeedAd.getIcon().isValid()) {
                    imageLoader.displayImage(StringUtils.toNonNullString(ttFeedAd.getIcon().getImageUrl()), poster,
                            DisplayOptions.getFadeOptions());
                }
            }

            //宽高是否是动态的
            if (detailBean.getWidth() != 0 && detailBean.getHeight() != 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.width = ManhuarenApplication.getWidth();
                layoutParams.height = ScreenUtils.dpToPx(detailBean.getHeight());
                setPadding(0, ScreenUtils.dpToPx(10), 0, 0);
                AppLogger.warn("layout.height===" + layoutParams.height);
                setLayoutParams(layoutParams);
            }
            //广告标记
            if (detailBean.getIsShowAdSign() == 1) {
                // The ad-mark is created in code and added on top of the inflated layout.
                // setMargins takes pixels, so the mark sits 10 px from the top and left edges.
                RecycledImageView ivAdTag = new RecycledImageView(context);
                LayoutParams layoutParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 0, 0);
                addView(ivAdTag, layoutParams);
                AdSignHelper.applyAdMarkSign(ivAdTag, detailBean.getIsShowAdSign(), detailBean.getAdSignUrl(), imageLoader);
            }
            // The close button is added only when shouldShowClose is 1. It is aligned to the right
            // edge and uses the same close listener as the other layouts.
            if (detailBean.getShouldShowClose() == 1) {
                ImageView ivClose = new ImageView(context);
                LayoutParams layoutParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ivClose.setImageResource(R.mipmap.icon_ad_close);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ivClose.setOnClickListener(createCloseListener());
                addView(ivClose, layoutParams);
            }
            // The whole view is registered both as a click view and as a creative view, so taps
            // anywhere on it reach FeedAdInteractionListener.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(MangaDetailAdView.this);

            List<View> creativeViewList = new ArrayList<>();
            creativeViewList.add(MangaDetailAdView.this);
            ttFeedAd.registerViewForInteraction(MangaDetailAdView.this, clickViewList, creativeViewList, new FeedAdInteractionListener(ttFeedAd));
        }

        /**
         * Counts clicks and shows for the registered feed ad. Clicks are counted only in
         * onAdCreativeClick, which also shows a short toast when the interaction type is 4;
         * onAdClicked only logs. Shows are counted when the SDK calls onAdShow, and only while the
         * descriptor still has a current ad.
         */
        class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
            final TTFeedAd ttFeedAd;

            FeedAdInteractionListener(final TTFeedAd ttFeedAd) {
                this.ttFeedAd = ttFeedAd;
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                reportEvent(3, frequencyControlBean, vendor, pid);
                AdEventTracker.reportMangaDetailClick(context, pid, "toutiao_sdk", vendorName);
                if (ttFeedAd.getInteractionType() == 4) {
                    ToastUtils.showShortToast("开始下载");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (getDescriptor().getCurrentAd() != null) {
                    reportEvent(2, frequencyControlBean, vendor, pid);
                    //统计上报
                    AdEventTracker.reportMangaDetailShow(context, pid, "toutiao_sdk", vendorName);
                }
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLogger.warn("onAdClicked=====");
            }
        }

    }

    private void onToutiaoAdLoaded(final TTFeedAd ttFeedAd, final MultiDetailAdBean detailBean,
                                   final int vendor, final String vendorpId, final String vendorName,
                                   final MultiAdControlBean frequencyControlBean) {
    }

    private void loadCommonNativeAd(final CommonAdBean commonAdBean, final AdListener adListener) {
    }

    //yeahmobiSDK
    private void loadYeahmobiAd(final MultiDetailAdBean detailAd) {
        // Requests a native ad from YeahmobAdManager, with only the pid set on the CommonAdBean.
        // The listener expects the delivered view to be a CFAdvanceNative, as its cast requires.
        // That view is cached in yeahmobiNativeAd and then shown. Clicks are counted here, and
        // errors fall back to the next entry.
        AppLogger.warn("yeahmobi_sdk==========");
        if (detailAd == null) {
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAd.getFrequencyControl();
        final VendorBean vendor = vendors.get(0);
        if (vendor == null) {
            return;
        }
        final int vendorType = vendor.getVendor();
        final String pid = vendor.getVendorPid();
        final String vendorName = vendor.getVendorName();
        AdEventTracker.reportMangaDetailRequest(getContext(), pid, "yeahmobi_sdk", vendorName);

        YeahmobAdManager yeahmobAdManager = new YeahmobAdManager(context, AdType.TYPE_NATIVE);
        CommonAdBean adBean = new CommonAdBean();
        adBean.setVendorPid(pid);
        yeahmobAdManager.loadAd(adBean, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (adView == null) {
                    return;
                }
                yeahmobiNativeAd = (CFAdvanceNative) adView;
                showYeahmobiNative(detailAd);
            }

            @Override
            public void onAdClicked() {
                reportEvent(3, frequencyControlBean, vendorType, pid);
                AdEventTracker.reportMangaDetailClick(context, pid, "yeahmobi_sdk", vendorName);
            }

            @Override
            public void onError() {
                tryNextAd(vendorType, pid);
            }
        });
    }

    /**
     * Inflates the generic ad_manga_detail layout, applies the current ad's mark, then asks
     * NativeAdLoader for a view by position. context is cast to Activity, so this path needs the
     * view to be built with an Activity context. On load, the SDK view replaces the contents of
     * rl_ad_content and the slot becomes visible. On error, the inflated layout is removed before
     * falling back.
     */
    private void setAdtimingSDK(final MultiDetailAdBean detailAd) {
        if (detailAd == null) {
            return;
        }
        List<VendorBean> vendors = detailAd.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final MultiAdControlBean frequencyControlBean = detailAd.getFrequencyControl();
        final VendorBean vendorBean = vendors.get(0);
        final int vendor = vendorBean.getVendor();
        final String pid = vendorBean.getVendorPid();

        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.ad_manga_detail, MangaDetailAdView.this);
        if (positionType == 0) {
            findViewById(R.id.view_space).setVisibility(GONE);
        }
        final RelativeLayout rlAdContent = findViewById(R.id.rl_ad_content);
        final RecycledImageView ivAdTag = findViewById(R.id.iv_ad_tag);
        if (descriptor != null && descriptor.getCurrentAd() != null) {
            AdSignHelper.applyAdMarkSign(ivAdTag, descriptor.getCurrentAd().getIsShowAdSign(), descriptor.getCurrentAd().getAdSignUrl(), imageLoader);
        } else {
            ivAdTag.setVisibility(GONE);
        }

        NativeAdLoader adloader = new NativeAdLoader((Activity) context, AdType.TYPE_NATIVE);
        CommonAdBean adBean = AdListTransformUtils.detailConversion(detailAd);
        adloader.loadByPosition(adBean, new AdListener() {
            @Override
            public void onAdClicked() {
                reportEvent(3, frequencyControlBean, vendor, pid);
            }

            @Override
            public void onAdLoaded(View adView) {
                // The show count is recorded as soon as the view arrives, before it is attached.
                // This path sends no AdEventTracker events.
                reportEvent(2, frequencyControlBean, vendor, pid);
                rlAdContent.removeAllViews();
                rlAdContent.addView(adView);
                setVisibility(VISIBLE);
            }

            @Override
            public void onError() {
                removeAllViews();
                tryNextAd(vendor, pid);
            }
        });
    }

    //聚合平台请求参数
    public ArrayList<HashMap<String, Object>> buildAdRequestParams(MultiDetailAdBean detailAdBean) {
        // Builds the request list for the aggregated platform. It returns null for a null entry or
        // an empty vendor list. It returns an empty list when the first vendor is not integrated
        // or when AdParamsUtils gives null. Otherwise it returns one map built from that vendor's
        // code and pid and the entry's width and height.
        if (detailAdBean == null) {
            return null;
        }
        List<VendorBean> vendors = detailAdBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> adRequest = new ArrayList<HashMap<String, Object>>();
        if (vendors.get(0).getIsIntergrated() == 1) {
            HashMap<String, Object> adParams = AdParamsUtils.adParams(vendors.get(0).getVendor(), vendors.get(0).getVendorPid(),
                    detailAdBean.getWidth(), detailAdBean.getHeight());
            if (adParams != null) {
                adRequest.add(adParams);
            }
        }
        return adRequest;
    }

    /**
     * Loads an ad for an integrated vendor. A platform ad already cached in the descriptor is
     * shown at once with no request. Otherwise one request is sent, with the current time in
     * milliseconds as text and the three "0" arguments shown. A non-empty result has its first
     * material's impression reported, is cached and is then drawn; an empty result, a failure or a
     * custom error falls back to the next entry.
     */
    public void loadManyPlatformAd(final MultiDetailAdBean detailBean) {
        if (detailBean == null) {
            return;
        }
        List<VendorBean> vendors = detailBean.getVendors();
        if (StringUtils.isListEmpty(vendors)) {
            return;
        }
        final VendorBean vendorbean = vendors.get(0);
        final int vendor = vendorbean.getVendor();
        final String pid = vendorbean.getVendorPid();
        String data = StringUtils.toNonNullString(System.currentTimeMillis());
        ArrayList<HashMap<String, Object>> list = buildAdRequestParams(detailBean);
        // The null returns of buildAdRequestParams cannot happen here, because the same checks ran
        // above. An empty list, meaning the vendor is not integrated or no params were built,
        // falls back.
        if (StringUtils.isListEmpty(list)) {
            tryNextAd(vendor, pid);
            return;
        }
        // The cache check comes after the params are built, so an entry that yields no params
        // falls back even when a platform ad is cached.
        MangaPlatformAdBean detailAd = descriptor.getPlatformAd();
        if (detailAd != null) {
            showManyPlatformWebAd(detailBean, detailAd, "manyPlatformAd");
            return;
        }
        AdEventTracker.reportMangaDetailRequest(getContext(), AdEventTracker.joinAdPlaceIds(list), "manyPlatformAd", "api");
        MangaApi.getAdList(list, "0", "0", "0", data, new MHRCallbackListener<MangaPlatformAdBean>() {

            @Override
            public void onSuccess(MangaPlatformAdBean result) {
                if (result != null && !StringUtils.isListEmpty(result.getBatch_ma())) {
                    ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
                    descriptor.setPlatformAd(result);
                    showManyPlatformWebAd(detailBean, result, "manyPlatformAd");
                } else {
                    tryNextAd(vendor, pid);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                tryNextAd(vendor, pid);
            }

            @Override
            public void onCustomException(String errCode, String errMsg) {
                tryNextAd(vendor, pid);
            }

            @Override
            public void onOver() {

            }
        });
    }


    /**
     * Releases the handler in mtgNativeHandler, if there is one, and keeps the field as it is. The
     * copy held by the descriptor is released separately by clearAdState.
     */
    public void releaseNativeHandler() {
        AppLogger.warn("onDestroy===========");
        if (mtgNativeHandler != null) {
            mtgNativeHandler.release();
        }
    }

    /**
     * Drops cached ad data, but only when the strategy set refreshIfReappear to 1; otherwise it
     * does nothing. It clears the material, the direct item, the ad list and the campaign, and it
     * releases and clears the descriptor's MBNativeHandler. An empty list is one of the two
     * conditions notifyDataSetChanged checks before it asks again.
     */
    public void clearAdState() {
        if (getDescriptor().getRefreshIfReappear() != 1) {
            return;
        }
        getDescriptor().setXfMaterial(null);
        getDescriptor().setAditemBean(null);
        getDescriptor().setAdList(null);
        getDescriptor().setCampaign(null);
        if (getDescriptor().getMtgNativeHandler() != null) {
            getDescriptor().getMtgNativeHandler().release();
            getDescriptor().setMtgNativeHandler(null);
        }
    }

    @Override
    protected void init(Context context) {

    }

    /**
     * Returns -1 instead of a layout id. Each show method inflates its own layout into this view
     * once an ad is ready.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    /**
     * Requests the strategy only when the descriptor has no ad list and its loading flag is set.
     * loadAdStrategy clears that flag after it stores a list, so repeated calls do not send new
     * requests while the flag stays false. Returns false in every case.
     */
    @Override
    public boolean notifyDataSetChanged() {
        AppLogger.warn("AdControl notifyDataSetChanged ======= isLoadingAds " + getDescriptor().isLoadingAds());
        //避免多次请求广告
        if (StringUtils.isListEmpty(getDescriptor().getAdList()) && getDescriptor().isLoadingAds()) {
            loadAdStrategy(getDescriptor().getMangaId());
        }
        return false;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Casts to AdDescriptor, so any other ViewDescriptor type throws ClassCastException. The same
     * object is kept, so the caller sees every change this view makes to it.
     */
    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (AdDescriptor) descriptor;
    }

    public MangaDetailAdView(Context context) {
        super(context);
    }

    public MangaDetailAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MangaDetailAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置广告位置类型
     *
     * @param positionType
     */
    public void setPositionType(int positionType) {
        // Takes effect on the next layout inflated; a spacer that is already showing is not
        // changed.
        this.positionType = positionType;
    }

    /**
     * Receives the value passed to setVisibility, on the main thread.
     */
    public interface VisibilityCallback {
        void onVisibilityChanged(int visibility);
    }

    /**
     * Stores the listener that setVisibility and dispatchVisibility read.
     */
    public void setmCallback(final VisibilityCallback mCallback) {
        this.visibilityCallback = mCallback;
    }

    /**
     * Creates an empty AdDescriptor on first use when none was set, so this getter never returns
     * null. The new object is stored in the field that the other methods read directly.
     */
    @Override
    public AdDescriptor getDescriptor() {
        if (descriptor == null) {
            descriptor = new AdDescriptor();
        }
        return descriptor;
    }

}
