/*
 * Shows a start-page ad whose content is one image loaded with Fresco. loadAd only calls
 * loadImage, which gives adImageView a controller carrying an ImageLoadListener. Once the image
 * decodes, the listener calls showImageAd, which runs showAd with the decoded size. showAd starts
 * the countdown and skip button, scales the view to screen width, attaches a click handler for
 * most vendors and reports the impression. With no view or no image URL the page moves on without
 * loading.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.ClickAreaDescriptor;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片类型的LOGO广告
 */
public class ImageLogoAd extends BaseStartPageAd {

    /**
     * Ad marker view, filled by AdSignHelper at the end of showAd.
     */
    private RecycledImageView adSignView;
    /**
     * Null when the activity layout has no R.id.iv_ad; showAd and loadImage both stop early in
     * that case.
     */
    private ClickXYSimpleDraweeView adImageView;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Both views are looked up here, so the activity's content view must already be set when this
     * runs.
     */
    public ImageLogoAd(Activity activity, String htmlUrl, boolean isAnimationComplete, AdFinishListener listener) {
        super(activity, htmlUrl, isAnimationComplete, listener);
        adSignView = activity.findViewById(R.id.iv_ad_tag);
        adImageView = activity.findViewById(R.id.iv_ad);
    }

    /**
     * Entry point for ImageLoadListener and ImageSizeSubscriber; it always passes false for
     * isYeahmobi, so only the vendor checks in showAd decide the click handler and the show
     * report.
     */
    final void showImageAd(int width, int height, final GetStartPageAdsBean startAdsEntity, final GetStartPageAdsBean.Ads adsCache) {
        showAd(width, height, startAdsEntity, adsCache, false);
    }

    private void showAd(int width, int height, final GetStartPageAdsBean startAdsEntity, final GetStartPageAdsBean.Ads adsCache, boolean isYeahmobi) {
        if (adImageView == null) {
            return;
        }
        // A missing or non-positive duration falls back to 3.
        showDuration = adsCache.getShowDuration() > 0 ? adsCache.getShowDuration() : 3;
        setupSkipButton(adsCache, startAdsEntity);
        showAdWithCountdown(startAdsEntity, adsCache, true);

        int destWidth = ManhuarenApplication.getWidth();
        // Vendors 15 and 25 get a centred layout: the background image is shown and the content
        // frame is placed above R.id.iv_bottom.
        if (adsCache.getVendor() == 15 || adsCache.getVendor() == 25) {
            ImageView ivBg = activity.findViewById(R.id.iv_yahoo_bg);
            ivBg.setVisibility(View.VISIBLE);
            FrameLayout frame = (FrameLayout) activity.findViewById(R.id.fl_ad_content);
            if (frame != null) {
                frame.setBackgroundResource(R.color.color_05white);
                RelativeLayout.LayoutParams paramsFrame = (RelativeLayout.LayoutParams) frame.getLayoutParams();
                if (null == paramsFrame) {
                    paramsFrame = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                paramsFrame.addRule(RelativeLayout.ABOVE, R.id.iv_bottom);
                frame.setLayoutParams(paramsFrame);
            }
            // Height keeps the image's aspect ratio at full screen width, e.g. a 720x1280 image on
            // a 1080-wide screen gives 1280*1080/720 = 1920; multiplying before dividing limits
            // integer rounding, and width must be non-zero.
            int destHeightAd = height * destWidth / width;
            // This cast needs adImageView to sit inside a FrameLayout for these vendors.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adImageView.getLayoutParams();
            params.width = destWidth;
            params.height = destHeightAd;
            params.gravity = Gravity.CENTER;
            adImageView.setLayoutParams(params);
        } else {
            int destHeightAd = height * destWidth / width;
            ViewGroup.LayoutParams params = adImageView.getLayoutParams();
            params.width = destWidth;
            params.height = destHeightAd;
            adImageView.setLayoutParams(params);
        }
        adImageView.setVisibility(View.VISIBLE);
        // Vendors 15 and 25 and isYeahmobi calls get no click handler here, so taps on the image
        // do nothing in this class.
        if (adsCache.getVendor() != 15 && adsCache.getVendor() != 25 && !isYeahmobi) {
            //点击计算坐标
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClicked = true;
                    // One click raises both the show counter and the click counter of the ad.
                    adsCache.setAppShowNum(adsCache.getAppShowNum() + 1);
                    adsCache.setAppClickNum(adsCache.getAppClickNum() + 1);

                    if (adsCache.getMaterial() != null && v instanceof ClickXYSimpleDraweeView) {
                        ClickAreaDescriptor clickAreaDescriptor = ((ClickXYSimpleDraweeView) v).getDescriptor();
                        // Coordinates are reported only when the view recorded all four down and
                        // up points; otherwise that report is skipped.
                        if (clickAreaDescriptor.getPointMap().containsKey("IT_CLK_PNT_DOWN_X") &&
                                clickAreaDescriptor.getPointMap().containsKey("IT_CLK_PNT_DOWN_Y") &&
                                clickAreaDescriptor.getPointMap().containsKey("IT_CLK_PNT_UP_X") &&
                                clickAreaDescriptor.getPointMap().containsKey("IT_CLK_PNT_UP_Y")
                        ) {
                            String downX = clickAreaDescriptor.getPointMap().get("IT_CLK_PNT_DOWN_X");
                            String downY = clickAreaDescriptor.getPointMap().get("IT_CLK_PNT_DOWN_Y");
                            String upX = clickAreaDescriptor.getPointMap().get("IT_CLK_PNT_UP_X");
                            String upY = clickAreaDescriptor.getPointMap().get("IT_CLK_PNT_UP_Y");
                            XFConsumeUtil.reportClickWithPoints(adsCache.getMaterial(), downX, downY, upX, upY);
                        }
                    }

                    // Counters are saved before the home screen opens with the ad and the start
                    // page finishes.
                    StartupAdUtils.saveStartPageAds(startAdsEntity);
                    StartupAdUtils.openHomeWithAd(activity, adsCache);
                    AnalyticsEvents.trackLogoAdsClick(activity, adsCache.getMangaId());
                    // The click report needs a non-blank ad id; the home jump above happens either
                    // way.
                    if (!StringUtils.isBlank(adsCache.getAdsId())) {
                        reportAdClick(adsCache, false);
                    }

                    activity.finish();
                }
            });
        }

        // Impression URLs fire whenever material is present, with or without an ad id.
        if (null != adsCache.getMaterial()) {
            XFConsumeUtil.trackUrls(adsCache.getMaterial().getImpr_url());
        }

        if (!StringUtils.isBlank(adsCache.getAdsId())) {
            // Only vendor 15 is left out here, so vendor 25 still reports its show.
            if (adsCache.getVendor() != 15
                    && !isYeahmobi) {
                reportAdShow(adsCache, false);
            }
        }

        //应用广告标示
        AdSignHelper.applyAdMarkSign(adSignView, adsCache.getIsShowAdSign(), adsCache.getAdSignUrl(), imageLoader);
    }

    private void loadImage(final GetStartPageAdsBean startAdsEntity, final GetStartPageAdsBean.Ads adsCache) {
        String imageUrl = adsCache.getAdsImageUrl();
        // A missing view or a blank URL skips the ad and goes straight to the next page.
        if (adImageView == null || StringUtils.isBlankObject(imageUrl)) {
            jumpToNextPage();
            return;
        }
        AppLogger.debug("imageUrl:" + imageUrl);

        // Animated images play automatically; the listener gets the ad and page bean so it can
        // call back into showImageAd or onAdLoadFailed.
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(Uri.parse(StringUtils.toNonNullString(imageUrl)))
                        .setControllerListener(new ImageLoadListener(this, adsCache, startAdsEntity))
                        .build();
        // isLoading is set before the controller starts the load, and the listener clears it on
        // the final image.
        isLoading = true;
        adImageView.setVisibility(View.VISIBLE);
        adImageView.setController(controller);
    }

    @Override
    public void loadAd(GetStartPageAdsBean startAdsEntity, GetStartPageAdsBean.Ads adsCache) {
        loadImage(startAdsEntity, adsCache);
    }
}
