/*
 * Loads a native ad through a vendor ad manager and builds the start page card itself, from
 * layout_yeahmobi, showing the ad's image, icon, title and description in the placeholder. On
 * success it marks the load, reports the show, raises the cached show count, persists the page
 * ads, then starts the skip button and countdown. A click raises and persists the click count and
 * reports it. The onPause override then moves to the next page once, while a click is in progress.
 */
package com.soltetia.cartoon.module.logoad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.colorfast.kern.core.CFAdvanceNative;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StartupAdUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.yeahmob.YeahmobAdManager;

import com.nostra13.universalimageloader.core.ImageLoader;

/*
*
* 悦目
* */
public class VendorTwentyFourAd extends BaseStartPageAd {

    private ImageLoader imageLoader;

    public VendorTwentyFourAd(Activity activity, String jumpActionUrl, boolean isAnimComplete, AdFinishListener adFinishListener) {
        super(activity, jumpActionUrl, isAnimComplete, adFinishListener);
        imageLoader= ImageLoader.getInstance();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd(GetStartPageAdsBean pageBean, GetStartPageAdsBean.Ads adsCache) {
        loadYeahmobAd(pageBean, adsCache);
        reportAdRequest(adsCache.getVendorPid(), adsCache.getVendorName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jumps once per click, clearing isClickInProgress so later pauses only run super.onPause.
        if(isClickInProgress){
            isClickInProgress = false;
            isLoading = false;
            isAnimComplete = true;
            jumpToNextPage();
        }
    }
    /**
     * A new manager is created on every call, and isLoading stays true until onPause clears it
     * after a click.
     */
    public void loadYeahmobAd(final GetStartPageAdsBean pageBean, final GetStartPageAdsBean.Ads adsCache) {
        isLoading = true;
        YeahmobAdManager yeahmobAdManager = new YeahmobAdManager(activity, AdType.TYPE_NATIVE);

        // Only the vendor pid is set on the request bean.
        CommonAdBean bean = new CommonAdBean();
        bean.setVendorPid(adsCache.getVendorPid());//广告ID
        yeahmobAdManager.loadAd(bean, new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                if(isTimeout){
                    return;
                }
                // A null view is treated like a load error and goes to the fallback.
                if (view == null) {
                    onAdLoadFailed(adsCache,pageBean);
                    return;
                }
                // The cast assumes the loaded view is a CFAdvanceNative; any other type throws
                // here, outside any catch.
                CFAdvanceNative cfAdvanceNative = (CFAdvanceNative)view;
                AppLogger.warn("onReceiveAdSucceed");
                isLoadSuccess = true;
                isLoadFailed = true;
                reportAdShow(adsCache, true);
                canCountShow = false;
                adsCache.setAppShowNum(adsCache.getAppShowNum()+1);//内存中闪屏广告展示次数+1
                StartupAdUtils.saveStartPageAds(pageBean);

                // Same duration rule as the other vendors: 0 or less becomes 3 seconds.
                showDuration = adsCache.getShowDuration()>0? adsCache.getShowDuration():3;
                setupSkipButton(adsCache, pageBean);
                showAdWithCountdown(pageBean, adsCache, true);
                // 创建一个 LayoutInflater 对象
                LayoutInflater inflater = LayoutInflater.from(activity);

                // Inflated with a null root, so the layout_ attributes on the XML root are not
                // applied.
                View viewYeahmob = inflater.inflate(R.layout.layout_yeahmobi, null);
                FrameLayout flContainer = activity.findViewById(R.id.fl_adplaceholder);

                //加载内容
                ImageView iv = viewYeahmob.findViewById(R.id.iv_image);
                ImageView iv_icon = viewYeahmob.findViewById(R.id.iv_icon);

                TextView tv_title = viewYeahmob.findViewById(R.id.tv_title);
                TextView tv_content = viewYeahmob.findViewById(R.id.tv_content);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                // 设置iv尺寸
                int imgWidth = ManhuarenApplication.getWidth();
                // Keeps a 564:294 aspect ratio, multiplying before dividing; a width of 1080 gives
                // 1080*294/564 = 562 after integer division.
                int imgHeight = imgWidth * 294 / 564;
                // Used only when the XML gives no params; otherwise the existing RelativeLayout
                // params from the cast above are resized.
                if (null == lp) {
                    lp = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
                }
                lp.width = imgWidth;
                lp.height = imgHeight;
                iv.setLayoutParams(lp);
                // Each ad field goes through toNonNullString before it reaches the loader or a
                // TextView.
                imageLoader.displayImage(StringUtils.toNonNullString(cfAdvanceNative.getImageUrl()), iv);
                imageLoader.displayImage(StringUtils.toNonNullString(cfAdvanceNative.getIconUrl()), iv_icon);
                tv_title.setText(StringUtils.toNonNullString(cfAdvanceNative.getTitle()));
                tv_content.setText(StringUtils.toNonNullString(cfAdvanceNative.getDesc()));
                flContainer.addView(viewYeahmob);
                // The whole placeholder, not just the inflated card, is passed as the click area.
                cfAdvanceNative.registeADClickArea(flContainer);
            }

            @Override
            public void onAdClicked() {
                // No delayed jump is scheduled here; leaving the page depends on onPause seeing
                // isClickInProgress.
                isClicked = true;
                isClickInProgress = true;
                adsCache.setAppClickNum(adsCache.getAppClickNum()+1);
                StartupAdUtils.saveStartPageAds(pageBean);
                reportAdClick(adsCache, true);

            }

            @Override
            public void onError() {
                onAdLoadFailed(adsCache,pageBean);
            }
        });
    }


}
