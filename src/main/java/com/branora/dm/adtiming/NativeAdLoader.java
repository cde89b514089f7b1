/*
 * Loads OpenMediation native ads for six ad positions and turns each ready ad into a NativeAdView
 * built from one of five layouts. The result goes to the caller through AdListener.onAdLoaded.
 * Every loadPositionN call goes through loadNativeAd, which creates a NativeAd, stores it in the
 * shared nativeAd field and starts loading. When the SDK reports the ad ready, the listener picks
 * a layout builder from the bean's position. Each builder registers its view against the nativeAd
 * field, so that field must point at the ready ad while the builder runs.
 */
package com.branora.dm.adtiming;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.nativead.AdIconView;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.MediaView;
import com.openmediation.sdk.nativead.NativeAd;
import com.openmediation.sdk.nativead.NativeAdListener;
import com.openmediation.sdk.nativead.NativeAdView;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.BaseAdLoader;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.ad.comm.StringUtils;

public class NativeAdLoader extends BaseAdLoader {

    /**
     * Holds the most recently created native ad. Builders register against it and destroy()
     * releases it, so while one ad's callback runs, a newer load may already have replaced it.
     */
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private View adView;
    private BannerAd bannerAd;

    public NativeAdLoader(Activity context, AdType adType) {
        super(context, adType);
    }

    /**
     * Loads a banner for the bean's vendor placement, or for the built-in fallback id when the
     * bean is null or its id is blank. Failures and clicks are only logged, so adListener hears
     * only of a successful load.
     */
    private void loadBannerAd(CommonAdBean adBean, final AdListener adListener) {
        String placementId = adBean != null ? adBean.getVendorPid() : "";
        if (StringUtils.isBlank(placementId)) {
            placementId = "5582";
        }
        bannerAd = new BannerAd((Activity) context, placementId, new BannerAdListener() {
            @Override
            public void onAdFailed(String s) {
                Log.e("RewardVideoManager", "onAdFailed error " + s);
            }

            @Override
            public void onAdReady(View view) {
                Log.e("RewardVideoManager", "onAdReady");
                // Detaches the banner view from any earlier parent so the caller can add it to its
                // own container. Android rejects adding a view that already has a parent.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (adListener != null) {
                    adListener.onAdLoaded(view);
                }
            }

            @Override
            public void onAdClicked() {
                Log.e("RewardVideoManager", "onAdClicked");
            }
        });
        bannerAd.loadAd();
    }

    private void loadNativeAd(final CommonAdBean adBean, final AdListener adListener) {
        Log.e("RewardVideoManager", "loadAd: " + AdtimingAdsManager.isInitialized());
        // Returns without calling adListener when the SDK is not initialized, so callers must run
        // AdtimingAdsManager.initAds first and get no error callback otherwise.
        if (!AdtimingAdsManager.isInitialized()) {
            return;
        }
        String placementId = adBean != null ? adBean.getVendorPid() : "";
        if (StringUtils.isBlank(placementId)) {
            placementId = "5577";
        }
        // The layout builders call registerNativeAdView on this field, so onAdReady points it at
        // the ad that became ready while they run.
        final NativeAd[] loadedAd = new NativeAd[1];
        // The listener needs the NativeAd this call creates, which does not exist until the
        // constructor returns, so it reads that ad later through the one-element array.
        nativeAd = new NativeAd((Activity) context, placementId, new NativeAdListener() {
            @Override
            public void onAdReady(final AdInfo adInfo) {
                // The layout is chosen from the bean's position, not from which loadPositionN was
                // called. A null bean gives 0, which matches no branch, so nothing is built and
                // adListener is never called.
                int adType = adBean != null ? adBean.getPosition() : 0;
                Log.e("RewardVideoManager", "onAdReady: adType " + adType + " adInfo " + adInfo.getDesc());
                NativeAd latestAd = nativeAd;
                nativeAd = loadedAd[0];
                // Positions map to layouts as follows: 2 is home, 3 detail, 4 comment and 6
                // recommend, while both 1 and 5 use the read layout.
                if (adType == 2) {
                    loadHomeAdView(adInfo, adListener);
                } else if (adType == 3) {
                    loadDetailAdView(adInfo, adListener);
                } else if (adType == 4) {
                    loadCommentAdView(adInfo, adListener);
                } else if (adType == 5) {

                    loadReadAdView(adInfo, adBean.getWidth(), adBean.getHeight(), adListener);

                } else if (adType == 6) {

                    loadRecommendAdView(adInfo, adListener);
                }  else if (adType == 1) {

                    loadReadAdView(adInfo, adBean.getWidth(), adBean.getHeight(), adListener);

                }
                // Puts back whichever ad was newest when the callback began, so destroy() and
                // later loads still target that ad rather than this one.
                nativeAd = latestAd;

            }

            @Override
            public void onAdFailed(String s) {
                Log.e("RewardVideoManager", "onAdFailed: s " + s);
                // Load failures reach the caller as onError with no detail; the SDK's message is
                // only logged.
                if (adListener != null) {
                    adListener.onError();
                }
            }

            @Override
            public void onAdClicked() {
                Log.e("RewardVideoManager", "onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        // Filled before loadAd starts the request, so the array already holds this ad when
        // onAdReady reads it.
        loadedAd[0] = nativeAd;
        nativeAd.loadAd();
    }

    /**
     * All six position entry points run the same native load.
     */
    @Override
    public void loadPosition1(CommonAdBean adBean, AdListener adListener) {
        loadNativeAd(adBean, adListener);
    }

    @Override
    public void loadPosition2(CommonAdBean adBean, AdListener adListener) {
        loadNativeAd(adBean, adListener);
    }

    @Override
    public void loadPosition3(CommonAdBean adBean, AdListener adListener) {
        loadNativeAd(adBean, adListener);
    }

    @Override
    public void loadPosition4(CommonAdBean adBean, AdListener adListener) {
        loadNativeAd(adBean, adListener);
    }

    @Override
    public void loadPosition5(CommonAdBean adBean, AdListener adListener) {
        loadNativeAd(adBean, adListener);
    }

    @Override
    public void loadPosition6(CommonAdBean adBean, AdListener adListener) {
        loadNativeAd(adBean, adListener);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Builds the comment layout. Title and button text are filled, title and media are bound, and
     * the icon and call-to-action slots are hidden only if the view reports them. The button is
     * not bound as the call-to-action.
     */
    public void loadCommentAdView(final AdInfo mAdInfo, final AdListener adListener) {

        nativeAdView = new NativeAdView(context);
        adView = View.inflate(context, R.layout.native_ad_comment, null);
        TextView title = adView.findViewById(R.id.ad_title);
        title.setText(mAdInfo.getTitle());
        Button btn = adView.findViewById(R.id.ad_btn);
        btn.setText(mAdInfo.getCallToActionText());
        MediaView mediaViewContainer = adView.findViewById(R.id.ad_media);
        nativeAdView.addView(adView);
        nativeAdView.setTitleView(title);
        nativeAdView.setMediaView(mediaViewContainer);
        if (nativeAdView.getAdIconView() != null) {
            nativeAdView.getAdIconView().setVisibility(View.GONE);
        }
        if (nativeAdView.getCallToActionView() != null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        }
        // As in every builder, this registers against the nativeAd field, which onAdReady has
        // pointed at the ad being shown.
        nativeAd.registerNativeAdView(nativeAdView);
        // Layout params exist only after the addView above. View.inflate with a null root leaves
        // the child without any, and ViewGroup.addView supplies defaults.
        adView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        adView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (adListener != null) {
            adListener.onAdLoaded(nativeAdView);
        }
    }

    /**
     * Builds the detail layout with title, media and the button bound as call-to-action. The
     * layout's own icon is hidden and left unbound.
     */
    public void loadDetailAdView(AdInfo mAdInfo, AdListener adListener) {
        nativeAdView = new NativeAdView(context);
        adView = View.inflate(context, R.layout.native_ad_detail, null);
        TextView title = adView.findViewById(R.id.ad_title);
        title.setText(mAdInfo.getTitle());
        Button btn = adView.findViewById(R.id.ad_btn);
        btn.setText(mAdInfo.getCallToActionText());
        MediaView mediaViewContainer = adView.findViewById(R.id.ad_media);
        AdIconView mAdIcon = adView.findViewById(R.id.ad_icon_media);
        mAdIcon.setVisibility(View.GONE);
        nativeAdView.addView(adView);
        nativeAdView.setTitleView(title);
        nativeAdView.setMediaView(mediaViewContainer);
        nativeAdView.setCallToActionView(btn);
        if (nativeAdView.getAdIconView() != null) {
            nativeAdView.getAdIconView().setVisibility(View.GONE);
        }
        nativeAd.registerNativeAdView(nativeAdView);
        adView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        adView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (adListener != null) {
            adListener.onAdLoaded(nativeAdView);
        }
    }

    /**
     * Builds the home layout from media alone: no text is filled, and the title, icon and
     * call-to-action slots are hidden if the view reports them. It fills the parent in both
     * directions.
     */
    public void loadHomeAdView(AdInfo mAdInfo, AdListener adListener) {
        nativeAdView = new NativeAdView(context);
        adView = View.inflate(context, R.layout.native_ad_home, null);
        MediaView mediaViewContainer = adView.findViewById(R.id.ad_media);
        AdIconView mAdIcon = adView.findViewById(R.id.ad_icon_media);
        mAdIcon.setVisibility(View.GONE);
        nativeAdView.addView(adView);
        nativeAdView.setMediaView(mediaViewContainer);
        if (nativeAdView.getTitleView() != null) {
            nativeAdView.getTitleView().setVisibility(View.GONE);
        }
        if (nativeAdView.getAdIconView() != null) {
            nativeAdView.getAdIconView().setVisibility(View.GONE);
        }
        if (nativeAdView.getCallToActionView() != null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        }
        nativeAd.registerNativeAdView(nativeAdView);
        adView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        adView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        if (adListener != null) {
            adListener.onAdLoaded(nativeAdView);
        }
    }

    /**
     * Builds the recommend layout with title and media bound, hides the icon and call-to-action
     * slots if present, and wraps the content in height.
     */
    public void loadRecommendAdView(AdInfo mAdInfo, AdListener adListener) {
        nativeAdView = new NativeAdView(context);
        adView = View.inflate(context, R.layout.native_ad_recommend, null);
        TextView title = adView.findViewById(R.id.ad_title);
        title.setText(mAdInfo.getTitle());
        MediaView mediaViewContainer = adView.findViewById(R.id.ad_media);
        nativeAdView.addView(adView);
        nativeAdView.setTitleView(title);
        nativeAdView.setMediaView(mediaViewContainer);
        if (nativeAdView.getAdIconView() != null) {
            nativeAdView.getAdIconView().setVisibility(View.GONE);
        }
        if (nativeAdView.getCallToActionView() != null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        }
        nativeAd.registerNativeAdView(nativeAdView);
        adView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        adView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (adListener != null) {
            adListener.onAdLoaded(nativeAdView);
        }
    }

    /**
     * Builds the read layout, the only one that binds all four slots (title, media, icon and
     * call-to-action button) and fills the parent in both directions.
     */
    public void loadReadAdView(AdInfo mAdInfo, int width, int height, AdListener adListener) {
        nativeAdView = new NativeAdView(context);
        adView = View.inflate(context, R.layout.native_ad_read, null);
        TextView title = adView.findViewById(R.id.ad_title);
        title.setText(mAdInfo.getTitle());
        Button btn = adView.findViewById(R.id.ad_btn);
        btn.setText(mAdInfo.getCallToActionText());
        MediaView mediaViewContainer = adView.findViewById(R.id.ad_media);
        AdIconView mAdIcon = adView.findViewById(R.id.ad_icon_media);
        nativeAdView.addView(adView);
        nativeAdView.setTitleView(title);
        nativeAdView.setMediaView(mediaViewContainer);
        nativeAdView.setAdIconView(mAdIcon);
        nativeAdView.setCallToActionView(btn);
        nativeAd.registerNativeAdView(nativeAdView);
        adView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        adView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        if (adListener != null) {
            adListener.onAdLoaded(nativeAdView);
        }
    }

}
