/*
 * Renders one advertisement inside a row laid out like a comic-detail comment, choosing how to
 * fetch and draw it from the current ad's integrated flag and vendor code. setDescriptor supplies
 * a HotCommentAdDescriptor, and reset clears the widgets and calls showAd. showAd either draws
 * data already cached on the ad object or starts an asynchronous load through the app API or a
 * vendor SDK. Load callbacks cache results on the ad and draw only if the descriptor position
 * still matches. On failure they advance the descriptor and call showAd again, so the view walks
 * down the ad list, and each request, display and click is reported through AdEventTracker as a
 * hot-comment or an all-comment event.
 */
package com.soltetia.cartoon.common.view.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.BaseAdLoader;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.pubnative.PubNativeAdLoader;
import com.melsavex.yeahmob.YeahmobAdManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 漫画详情评论广告View
 */

public class DetailCommentAdView extends BaseCustomRlView {

    /**
     * Singleton image loader used for every picture this view draws, including the ad-mark tag
     * that AdSignHelper applies.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    private TextView userNameView, niceView, areaView, timeView, adContentView;
    private RelativeLayout adContentLayout;
    private RecycledImageView adImageView;
    private RecycledImageView adTagView;
    private ImageView gdtImageView;
    private View spaceView, lineSpaceView, lineView;
    private AdWebView adWebView;

    /**
     * Holds the ad list, the current ad and the list position. It stays null until setDescriptor
     * runs, and until then getDescriptor hands out a throwaway default.
     */
    private HotCommentAdDescriptor adSource;
    private Activity mActivity;
    private CloseAdCallback closeAdCallback;
    private RelativeLayout uparpuHolder;
    /**
     * Last native ad loaded through YeahmobAdManager. It is kept across showAd calls, so a
     * vendor-24 ad is redrawn from it instead of being loaded again.
     */
    private CFAdvanceNative cfNativeAd;

    /**
     * Set while a TTAdNative feed request is outstanding, so repeated showAd calls do not start a
     * second one. Each exit from loadToutiaoFeedAd's early check and from its callbacks clears it
     * again.
     */
    private boolean isFeedRequesting = false;

    public DetailCommentAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailCommentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCommentAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adview_detail_comment;
    }

    @Override
    protected void initViews(Context context) {
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        niceView = (TextView) findViewById(R.id.tv_comment_nice);
        areaView = (TextView) findViewById(R.id.tv_area);
        timeView = (TextView) findViewById(R.id.tv_time);
        adContentView = (TextView) findViewById(R.id.tv_ad_context);
        spaceView = findViewById(R.id.space);
        lineSpaceView = findViewById(R.id.line_space);
        lineView = findViewById(R.id.line);
        adImageView = (RecycledImageView) findViewById(R.id.iv_ad_image);
        adTagView = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        adWebView = (AdWebView) findViewById(R.id.adwebview);
        adWebView.setOpenHardware(true);
        gdtImageView = (ImageView) findViewById(R.id.iv_gdt);
        gdtImageView.setVisibility(View.GONE);

        // Comment-row fields that an ad does not supply are filled once, at inflation, with fixed
        // text and with today's date formatted as yyyy-MM-dd.
        niceView.setText("点赞");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        timeView.setText(sdf.format(new Date()));
        areaView.setText("中国");

        adContentLayout = (RelativeLayout) findViewById(R.id.rl_ad_content);
        uparpuHolder = (RelativeLayout) findViewById(R.id.rl_uparpu_holder);
    }

    @Override
    public boolean reset() {
        // Clears what the previous ad may have left, including SDK views added to adContentLayout
        // and the click listener, before showAd draws the current ad. uparpuHolder is not cleared
        // here; showAd or showNativeAd clears it, depending on the vendor.
        adContentLayout.removeAllViews();
        adImageView.setVisibility(GONE);
        gdtImageView.setVisibility(View.GONE);
        userNameView.setText("");
        adContentView.setText("");
        adWebView.setVisibility(View.GONE);
        adTagView.setVisibility(View.GONE);
        setOnClickListener(null);
        setClickable(false);
        showAd();
        return false;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setCloseAdCallback(CloseAdCallback callback) {
        closeAdCallback = callback;
    }

    /**
     * 接收AD数据源
     */
    @Override
    public void setDescriptor(ViewDescriptor viewData) {
        // The cast requires callers to pass a HotCommentAdDescriptor; any other ViewDescriptor
        // type throws ClassCastException.
        adSource = (HotCommentAdDescriptor) viewData;
    }

    /**
     * Integrated ads (getIsIntergrated() == 1) go through the batch API, and every other ad is
     * routed by its vendor code. Each branch shows cached data when it exists and loads otherwise;
     * a vendor code not listed here draws nothing.
     */
    private void showAd() {
        if (adSource == null) return;

        AdEntity.Ad.Ads ad = adSource.getCurrentAd();
        if (ad == null) return;

        // uparpuHolder content survives only for vendor 63, which this method leaves untouched
        // along with vendor 70.
        if (ad.getVendor() != 63) {
            uparpuHolder.removeAllViews();
        }
        //聚合广告
        if (ad.getIsIntergrated() == 1) {
            // A cached batch response from requestManyPlatformAd is shown from its first material.
            // Otherwise a request starts, unless one is already pending for this ad, which keeps
            // repeated reset calls from firing duplicate requests.
            if (ad.getmMangaPlatformAdBean() != null && !StringUtils.isListEmpty(ad.getmMangaPlatformAdBean().getBatch_ma())) {
                showManyPlatformMaterial(ad, ad.getmMangaPlatformAdBean().getBatch_ma().get(0));
            } else {
                if (!ad.isRequestApiAds()) {
                    requestManyPlatformAd(adSource.getAds(), ad, adSource.getPosition());
                }
            }
        } else if (ad.getVendor() == 1) {
            if (ad.getGetAditem() != null) {
                // Vendor 1 uses the item fetched by loadAdDetail. The title is passed twice: once
                // as display text and once as the platform name used in the display event.
                showNativeAd(ad.getGetAditem().getAdImage(), ad.getGetAditem().getAdTitle(), ad.getGetAditem().getAdContent(), ad, ad.getGetAditem().getAdTitle());
            } else {
                loadAdDetail(ad, adSource.getPosition());
            }
        } else if (ad.getVendor() == 24) {
            if (cfNativeAd != null) {
                showNativeAd(cfNativeAd.getImageUrl(), cfNativeAd.getTitle(), cfNativeAd.getDesc(), ad, "yeahmobi_sdk");
                // Registers the whole row as the ad's click area again, exactly as after a fresh
                // load.
                cfNativeAd.registeADClickArea(DetailCommentAdView.this);
            } else {
                loadYeahmobiAd(ad, adSource.getPosition(), ad.getVendorPid());
            }
        } else if (ad.getVendor() == 63 || ad.getVendor() == 70) {
            //这两类广告不在此处理
        } else if (ad.getVendor() == 53) {
            setAdtimingSDK(ad);
        } else if (ad.getVendor() == 46) {
            adImageView.setImageBitmap(null);
            // Below API level 14 this vendor is skipped: the descriptor advances and showAd
            // recurses to the next ad.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getDescriptor().nextAd();
                showAd();
                return;
            }
            if (ad.getFeedAd() != null) {
                showToutiaoFeedAd(ad, ad.getFeedAd(), adSource.getPosition());
            } else {
                loadToutiaoFeedAd(ad, adSource.getPosition(), ad.getVendorPid());
            }
        } else if (ad.getVendor() == 74) {
            // Vendor 74 has no cache check, so every showAd call builds a new loader and sends a
            // new request.
            showPubnativeAd(ad);
        }
    }

    /**
     * Fetches the ad item from MangaApi by ad id and draws it as a native ad. Any failure advances
     * the descriptor and recurses into showAd, so failing ads are skipped one by one until one
     * renders or getCurrentAd returns null.
     */
    private void loadAdDetail(final AdEntity.Ad.Ads ad, final int position) {
        //统计广告，请求广告
        if (ad != null && ad.getGetAditem() != null) {
            String adTitle = ad.getGetAditem().getAdTitle();
            if (getDescriptor().isHotCommentAd()) {
                //热门评论广告
                AdEventTracker.reportMangaDetailHotCommentsRequest(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                        adTitle, StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
            } else {
                //所有评论广告
                AdEventTracker.reportMangaDetailCommentsRequest(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                        adTitle, StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
            }
        }
        if (ad == null) {
            getDescriptor().nextAd();
            showAd();
            return;
        }
        MangaApi.getAdItem(ad.getAdId(), new MHRCallbackListener<GetAditemBean>() {
            // Captures the ad and the position the request was made for, so the response can be
            // compared with the descriptor when it arrives.
            AdEntity.Ad.Ads tempAd = ad;
            int tempPosition = position;

            @Override
            public void onFailure(HttpException result) {
                getDescriptor().nextAd();
                showAd();
            }

            @Override
            public void onSuccess(GetAditemBean result) {
                if (tempAd != null && result != null) {
                    // Caching happens before the position check, so even a stale response saves
                    // the next showAd of this ad from fetching again.
                    tempAd.setGetAditem(result);
                }
                // Draws only if the descriptor still has the requesting position. For example, a
                // request made at position 3 whose response arrives after the view moved to
                // position 7 is cached but not shown.
                if (tempPosition != adSource.getPosition())
                    return;
                if (result == null) return;
                showNativeAd(result.getAdImage(), result.getAdTitle(),
                        result.getAdContent(), tempAd, result.getAdTitle());
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                getDescriptor().nextAd();
                showAd();
            }
        });
    }

    /**
     * Draws an image-and-text ad from plain strings for both the item-API path and the
     * YeahmobAdManager path. It hides the web view and the SDK content container, then reports a
     * display event tagged with platformName.
     */
    private void showNativeAd(final String imagePic, final String adTitle, final String adContent, final AdEntity.Ad.Ads ad, String platformName) {
        adContentLayout.setVisibility(GONE);
        // Clearing the old image first keeps the previous ad's picture from showing while the new
        // one loads asynchronously.
        adImageView.setImageResource(0);
        adImageView.setVisibility(VISIBLE);
        userNameView.setText("");
        adContentView.setText("");
        // Only the "uparpu" platform keeps uparpuHolder; every other caller empties and hides it.
        // platformName must be non-null, because equals is called on it.
        if (!platformName.equals("uparpu")) {
            uparpuHolder.removeAllViews();
            uparpuHolder.setVisibility(GONE);
        }

        // isShowLine picks either the divider pair or the plain spacer, so exactly one of the two
        // separators is visible.
        lineView.setVisibility(getDescriptor().isShowLine() ? VISIBLE : GONE);
        lineSpaceView.setVisibility(getDescriptor().isShowLine() ? VISIBLE : GONE);
        spaceView.setVisibility(getDescriptor().isShowLine() ? GONE : VISIBLE);
        adWebView.setVisibility(GONE);

        imageLoader.displayImage(
                StringUtils.toNonNullString(imagePic), adImageView,
                DisplayOptions.getFadeOptions());

        if (ad != null)
            AdSignHelper.applyAdMarkSign(adTagView, ad.getIsShowAdSign(), ad.getAdSignUrl(),
                    imageLoader);
        else
            adTagView.setVisibility(View.GONE);
        // An empty title falls back to the app's default ad title string.
        userNameView.setText(StringUtils.defaultIfEmpty(adTitle, ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));

        // Blank content hides the text view; the text is still set, so the view holds an empty
        // string rather than old content.
        if (StringUtils.isBlank(adContent)) {
            adContentView.setVisibility(View.GONE);
        } else {
            adContentView.setVisibility(View.VISIBLE);
        }
        adContentView.setText(StringUtils.toNonNullString(adContent));

        if (ad != null) {
            if (getDescriptor().isHotCommentAd()) {
                //热门评论广告显示
                AdEventTracker.reportMangaDetailHotCommentsShow(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                        platformName, StringUtils.toNonNullString(ad.getVendorName()));
            } else {
                //所有评论广告显示
                AdEventTracker.reportMangaDetailCommentsShow(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                        platformName, StringUtils.toNonNullString(ad.getVendorName()));
            }
        }
    }

    /**
     * Requests one feed ad through TTAdNative, using the ad's vendor pid as the code id and the
     * ad's width and height as the accepted image size.
     */
    private void loadToutiaoFeedAd(final AdEntity.Ad.Ads ad, final int position, String vendorId) {
        if (isFeedRequesting) {
            return;
        }
        isFeedRequesting = true;

        // A missing ad or a blank pid cannot be requested, so the flag is released and the next ad
        // is tried.
        if (ad == null || StringUtils.isBlank(vendorId)) {
            isFeedRequesting = false;
            getDescriptor().nextAd();
            showAd();
            return;
        }

        if (getDescriptor().isHotCommentAd()) {
            AdEventTracker.reportMangaDetailHotCommentsRequest(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                    "toutiao_sdk", StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
        } else {
            AdEventTracker.reportMangaDetailCommentsRequest(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                    "toutiao_sdk", StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
        }

        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(mContext);
        AdSlot.Builder adbuilder = new AdSlot.Builder()
                .setCodeId(vendorId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ad.getWidth(), ad.getHeight())
                .setAdCount(1);
        AdSlot adBean = adbuilder.build();
        mTTAdNative.loadFeedAd(adBean, new TTAdNative.FeedAdListener() {
            int tempPosition;
            AdEntity.Ad.Ads tempAd;

            {
                tempAd = ad;
                tempPosition = position;
            }

            @Override
            public void onError(int code, String message) {
                AppLogger.warn("onError==" + code + " message==" + message);
                isFeedRequesting = false;
                getDescriptor().nextAd();
                showAd();
            }

            @Override
            public void onFeedAdLoad(final List<TTFeedAd> ads) {
                // An empty result only releases the flag and logs; the slot is neither advanced
                // nor redrawn.
                if (ads == null || ads.isEmpty()) {
                    isFeedRequesting = false;
                    AppLogger.warn("on FeedAdLoaded: ad is null!");
                    return;
                }

                AppLogger.warn("on FeedAdLoaded: ad is success!");
                if (tempAd != null) {
                    // The first feed ad is cached on the ad object before the position check, so
                    // showAd can draw it later without reloading.
                    tempAd.setFeedAd(ads.get(0));
                }

                if (tempPosition == adSource.getPosition()) {
                    showToutiaoFeedAd(tempAd, ads.get(0), tempPosition);
                }

                isFeedRequesting = false;
            }
        });
    }

    /**
     * Draws a loaded TTFeedAd and registers this row with it for interaction. The display and
     * click events are reported from the SDK's listener callbacks, not at draw time.
     */
    private void showToutiaoFeedAd(final AdEntity.Ad.Ads ad, final TTFeedAd ttFeedAd, final int position) {
        adImageView.setImageResource(0);
        adImageView.setVisibility(VISIBLE);
        // Caps the image at the application width across and twice that value down; for example, a
        // width of 1080 allows an image up to 1080 by 2160.
        adImageView.setMaxWidth(ManhuarenApplication.getWidth());
        adImageView.setMaxHeight(ManhuarenApplication.getWidth() * 2);
        userNameView.setText("");
        adContentView.setText("");

        lineView.setVisibility(getDescriptor().isShowLine() ? VISIBLE : GONE);
        lineSpaceView.setVisibility(getDescriptor().isShowLine() ? VISIBLE : GONE);
        spaceView.setVisibility(getDescriptor().isShowLine() ? GONE : VISIBLE);
        adWebView.setVisibility(GONE);

        // Uses the first image in the image list, or else the icon if it is valid. With neither,
        // the image stays cleared.
        if (!StringUtils.isListEmpty(ttFeedAd.getImageList())) {
            imageLoader.displayImage(StringUtils
                            .toNonNullString(ttFeedAd.getImageList().get(0).getImageUrl()),
                    adImageView, DisplayOptions.getFadeOptions());
        } else if (ttFeedAd.getIcon() != null && ttFeedAd.getIcon().isValid()) {
            imageLoader.displayImage(StringUtils
                            .toNonNullString(ttFeedAd.getIcon().getImageUrl()), adImageView,
                    DisplayOptions.getFadeOptions());
        }

        if (ad != null)
            AdSignHelper.applyAdMarkSign(adTagView, ad.getIsShowAdSign(), ad.getAdSignUrl(),
                    imageLoader);
        else
            adTagView.setVisibility(View.GONE);
        userNameView.setText(StringUtils.defaultIfEmpty(ttFeedAd.getTitle(), ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));

        if (StringUtils.isBlank(ttFeedAd.getDescription())) {
            adContentView.setVisibility(View.GONE);
        } else {
            adContentView.setVisibility(View.VISIBLE);
        }
        adContentView.setText(StringUtils.toNonNullString(ttFeedAd.getDescription()));

        // The whole row serves as both the ordinary click view and the creative view.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(DetailCommentAdView.this);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(DetailCommentAdView.this);

        ttFeedAd.registerViewForInteraction(this, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                AppLogger.warn("onAdClicked=====");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    AppLogger.warn("广告" + ttNativeAd.getTitle() + "被创意按钮被点击");
                    // Interaction type 4 additionally shows a short download toast before the
                    // click is reported.
                    if (ttFeedAd.getInteractionType() == 4) {
                        //开始下载
                        ToastUtils.showShortToast("开始下载");
                    }

                    if (ad == null) return;
                    if (getDescriptor().isHotCommentAd()) {
                        // Click events use the position captured when the ad was drawn, while the
                        // show events below read the descriptor's current position.
                        AdEventTracker.reportMangaDetailHotCommentsClick(mContext, ad.getVendorPid(), position,
                                "toutiao_sdk", StringUtils.toNonNullString(ad.getVendorName()));
                    } else {
                        AdEventTracker.reportMangaDetailCommentsClick(mContext, ad.getVendorPid(), position,
                                "toutiao_sdk", StringUtils.toNonNullString(ad.getVendorName()));
                    }
                }
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                if (ttNativeAd == null || ad == null) return;

                if (getDescriptor().isHotCommentAd()) {
                    AdEventTracker.reportMangaDetailHotCommentsShow(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                            "toutiao_sdk", StringUtils.toNonNullString(ad.getVendorName()));
                } else {
                    AdEventTracker.reportMangaDetailCommentsShow(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                            "toutiao_sdk", StringUtils.toNonNullString(ad.getVendorName()));
                }
            }
        });
    }

    /**
     * Converts the leading run of integrated ads into request parameter maps with
     * AdParamsUtils.adParams, dropping null maps. The loop stops at the first non-integrated ad:
     * for [integrated A, integrated B, plain C, integrated D], only A and B are used. Returns null
     * for an empty list and an empty list when the first ad is not integrated.
     */
    public ArrayList<HashMap<String, Object>> buildVendorList(ArrayList<AdEntity.Ad.Ads> ads) {
        if (StringUtils.isListEmpty(ads)) return null;
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        for (AdEntity.Ad.Ads ad : ads) {
            if (ad.getIsIntergrated() != 1) break;
            HashMap<String, Object> map = AdParamsUtils.adParams(ad.getVendor(), ad.getVendorPid(), ad.getWidth(), ad.getHeight());
            if (map != null) result.add(map);
        }
        return result;
    }

    /**
     * Loads a native ad through YeahmobAdManager for vendor 24. Bad input or a load error advances
     * the descriptor and recurses into showAd.
     */
    private void loadYeahmobiAd(final AdEntity.Ad.Ads ad, final int position, String vendorId) {
        if (ad == null || StringUtils.isBlank(vendorId)) {
            getDescriptor().nextAd();
            showAd();
            return;
        }

        //统计广告，请求广告
        if (getDescriptor().isHotCommentAd()) {
            //热门评论广告
            AdEventTracker.reportMangaDetailHotCommentsRequest(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                    "yeahmobi_sdk", StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
        } else {
            //所有评论广告
            AdEventTracker.reportMangaDetailCommentsRequest(getContext(), ad.getVendorPid(), getDescriptor().getPosition(),
                    "yeahmobi_sdk", StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
        }

        // A new loader is created for each request, and the vendor pid is the only field set on
        // the request bean.
        final YeahmobAdManager axLoader = new YeahmobAdManager(mContext, AdType.TYPE_NATIVE);
        CommonAdBean commonAd = new CommonAdBean();
        commonAd.setVendorPid(vendorId);
        axLoader.loadAd(commonAd, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (adView == null)
                    return;
                // The cast requires this loader's onAdLoaded to deliver a CFAdvanceNative. Storing
                // it in cfNativeAd lets later showAd calls reuse it.
                cfNativeAd = (CFAdvanceNative) adView;
                showNativeAd(cfNativeAd.getImageUrl(), cfNativeAd.getTitle(), cfNativeAd.getDesc(), ad, "yeahmobi_sdk");
                //注册广告点击区域
                cfNativeAd.registeADClickArea(DetailCommentAdView.this);
            }

            @Override
            public void onAdClicked() {
                //广告点击
                if (ad == null) return;
                if (getDescriptor().isHotCommentAd()) {
                    AdEventTracker.reportMangaDetailHotCommentsClick(mContext, ad.getVendorPid(), position, "yeahmobi_sdk", StringUtils.toNonNullString(ad.getVendorName()));
                } else {
                    AdEventTracker.reportMangaDetailCommentsClick(mContext, ad.getVendorPid(), position, "yeahmobi_sdk", StringUtils.toNonNullString(ad.getVendorName()));
                }
            }

            @Override
            public void onError() {
                //广告加载失败
                getDescriptor().nextAd();
                showAd();
            }
        });
    }

    /**
     * Shows a batch-API material as HTML in adWebView. The web view's descriptor receives the
     * HTML, the material, the pid, the ad height converted from dp to pixels and the application
     * width.
     */
    private void showManyPlatformMaterial(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {
        if (material == null) {
            return;
        }

        adImageView.setVisibility(GONE);
        gdtImageView.setVisibility(GONE);

        userNameView.setText(material.getTitle());
        adContentView.setText(material.getSub_title());

        // Every descriptor field is filled before refresh, so the redraw sees the complete set.
        adWebView.getDescriptor().setHtml(material.getHtml());
        if (ad != null) {
            adWebView.getDescriptor().setVendorPid(ad.getVendorPid());
            adWebView.getDescriptor().setHeight((int) ManhuarenApplication.getDpToPx(ad.getHeight()));
        }
        adWebView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
        adWebView.getDescriptor().setMaterial(material);
        adWebView.refresh();

        adWebView.setVisibility(VISIBLE);

        if (ad != null) {
            if (getDescriptor().isHotCommentAd()) {
                // The display event is keyed by the joined place ids of all leading integrated ads
                // in the descriptor's list, the same ids the request event reported, rather than
                // by this ad alone.
                AdEventTracker.reportMangaDetailHotCommentsShow(getContext(),
                        AdEventTracker.joinAdPlaceIds(buildVendorList(getDescriptor().getAds())), getDescriptor().getPosition(), "manyPlatformAd", "api");
            } else {
                AdEventTracker.reportMangaDetailCommentsShow(getContext(),
                        AdEventTracker.joinAdPlaceIds(buildVendorList(getDescriptor().getAds())), getDescriptor().getPosition(), "manyPlatformAd", "api");
            }
        }
    }

    /**
     * Loads a native view through PubNativeAdLoader and places it in adContentLayout instead of
     * the text body. The title comes from a cached ad item or from the default title string, and
     * mContext is cast to Activity.
     */
    private void showPubnativeAd(final AdEntity.Ad.Ads ad) {
        final BaseAdLoader pubNativeAdLoader = new PubNativeAdLoader((Activity) mContext, AdType.TYPE_NATIVE);

        if (ad != null)
            AdSignHelper.applyAdMarkSign(adTagView, ad.getIsShowAdSign(), ad.getAdSignUrl(),
                    imageLoader);
        else
            adTagView.setVisibility(View.GONE);
        if (ad.getGetAditem() != null) {
            userNameView.setText(StringUtils.defaultIfEmpty(ad.getGetAditem().getAdTitle(), ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
        } else {
            userNameView.setText(ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title));
        }

        // The ad is converted to a CommonAdBean once; its pid, vendor name and position feed every
        // event reported below.
        final CommonAdBean commonAd = AdListTransformUtils.commentConversion(ad);
        pubNativeAdLoader.loadByPosition(commonAd, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (getDescriptor().isHotCommentAd()) {
                    AdEventTracker.reportMangaDetailHotCommentsShow(getContext(), commonAd.getVendorPid(), getDescriptor().getPosition(),
                            "pubnative_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                } else {
                    AdEventTracker.reportMangaDetailCommentsShow(getContext(), commonAd.getVendorPid(), getDescriptor().getPosition(),
                            "pubnative_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                }

                adContentView.setVisibility(View.GONE);
                adContentLayout.setVisibility(View.VISIBLE);
                // Removing old children first keeps only the newest SDK view when the row is
                // redrawn or loads overlap.
                adContentLayout.removeAllViews();
                adContentLayout.addView(adView);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onAdClicked() {
                if (getDescriptor().isHotCommentAd()) {
                    // Click events take the position from the converted bean, not from the
                    // descriptor.
                    AdEventTracker.reportMangaDetailHotCommentsClick(mContext, commonAd.getVendorPid(), commonAd.getPosition(), "pubnative_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                } else {
                    AdEventTracker.reportMangaDetailCommentsClick(mContext, commonAd.getVendorPid(), commonAd.getPosition(), "pubnative_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                }
            }
        });
    }


    /**
     * Follows the same flow as showPubnativeAd for vendor 53, but loads through
     * NativeAdLoader.loadPosition4 and tags its events adtiming_sdk.
     */
    private void setAdtimingSDK(final AdEntity.Ad.Ads ad) {
        final NativeAdLoader pubNativeAdLoader = new NativeAdLoader((Activity) mContext, AdType.TYPE_NATIVE);

        if (ad != null)
            AdSignHelper.applyAdMarkSign(adTagView, ad.getIsShowAdSign(), ad.getAdSignUrl(),
                    imageLoader);
        else
            adTagView.setVisibility(View.GONE);

        if (ad.getGetAditem() != null) {
            userNameView.setText(StringUtils.defaultIfEmpty(ad.getGetAditem().getAdTitle(), ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
        } else {
            userNameView.setText(ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title));
        }

        // Converted once so the display and click events share one pid, name and position.
        final CommonAdBean commonAd = AdListTransformUtils.commentConversion(ad);
        pubNativeAdLoader.loadPosition4(commonAd, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                if (getDescriptor().isHotCommentAd()) {
                    AdEventTracker.reportMangaDetailHotCommentsShow(getContext(), commonAd.getVendorPid(), getDescriptor().getPosition(),
                            "adtiming_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                } else {
                    AdEventTracker.reportMangaDetailCommentsShow(getContext(), commonAd.getVendorPid(), getDescriptor().getPosition(),
                            "adtiming_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                }

                adContentView.setVisibility(View.GONE);
                adContentLayout.setVisibility(View.VISIBLE);
                adContentLayout.removeAllViews();
                adContentLayout.addView(adView);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onAdClicked() {
                if (getDescriptor().isHotCommentAd()) {
                    AdEventTracker.reportMangaDetailHotCommentsClick(mContext, commonAd.getVendorPid(), commonAd.getPosition(), "adtiming_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                } else {
                    AdEventTracker.reportMangaDetailCommentsClick(mContext, commonAd.getVendorPid(), commonAd.getPosition(), "adtiming_sdk", StringUtils.toNonNullString(commonAd.getVendorName()));
                }
            }
        });
    }

    /**
     * Advances at least once, then keeps advancing past integrated ads until it reaches a
     * non-integrated ad or null. With [I0 (current), I1, N2], it ends on N2, so one failed batch
     * request skips the whole integrated group that request covered.
     */
    private void skipIntegratedAds() {
        getDescriptor().nextAd();
        while (getDescriptor().getCurrentAd() != null) {
            if (getDescriptor().getCurrentAd().getIsIntergrated() != 1) {
                break;
            }

            getDescriptor().nextAd();
        }
    }

    /**
     * Sends one batch request covering the leading integrated ads and returns its Request, or null
     * when nothing is sent. If no parameters can be built, it skips the integrated group and shows
     * the next ad directly.
     */
    public Request requestManyPlatformAd(ArrayList<AdEntity.Ad.Ads> ads, final AdEntity.Ad.Ads ad, final int position) {
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }

        // The request carries the current time in milliseconds, as a string.
        String timestamp = StringUtils.toNonNullString(System.currentTimeMillis());
        ArrayList<HashMap<String, Object>> vendorList = buildVendorList(ads);

        if (StringUtils.isListEmpty(vendorList)) {
            skipIntegratedAds();
            showAd();
            return null;
        }

        if (getDescriptor().isHotCommentAd()) {
            //热门评论广告请求
            AdEventTracker.reportMangaDetailHotCommentsRequest(getContext(),
                    AdEventTracker.joinAdPlaceIds(vendorList), getDescriptor().getPosition(), "manyPlatformAd", "api");
        } else {
            //所有评论广告请求
            AdEventTracker.reportMangaDetailCommentsRequest(getContext(),
                    AdEventTracker.joinAdPlaceIds(vendorList), getDescriptor().getPosition(), "manyPlatformAd", "api");
        }

        // Marked pending before sending, so showAd does not start another request for this ad;
        // each callback clears the mark.
        ad.setRequestApiAds(true);
        return MangaApi.getAdList(vendorList, "0", "0", "0", timestamp, new MHRCallbackListener<MangaPlatformAdBean>() {
            int tempPosition;
            AdEntity.Ad.Ads tempAd;

            {
                tempPosition = position;
                tempAd = ad;
            }

            @Override
            public void onSuccess(MangaPlatformAdBean result) {
                ad.setRequestApiAds(false);
                // Only rc "1000" with a non-empty batch counts as success; any other outcome skips
                // the integrated group and moves on.
                if (result == null || !StringUtils.isEqual(result.getRc(), "1000") || StringUtils.isListEmpty(result.getBatch_ma())) {
                    skipIntegratedAds();
                    showAd();
                    return;
                }

                // Drawn, with its impression URL reported, only at the requesting position. The
                // response is cached on the ad either way, so a later showAd can draw it.
                if (tempPosition == adSource.getPosition()) {
                    showManyPlatformMaterial(tempAd, result.getBatch_ma().get(0));
                    ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
                }

                if (tempAd != null) {
                    tempAd.setmMangaPlatformAdBean(result);
                }

            }

            @Override
            public void onFailure(HttpException result) {
                ad.setRequestApiAds(false);
                skipIntegratedAds();
                showAd();
            }

            @Override
            public void onOver() {
                // Clears the pending mark once the request is over, whatever its outcome.
                ad.setRequestApiAds(false);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ad.setRequestApiAds(false);
                skipIntegratedAds();
                showAd();
            }
        });
    }


    @Override
    public HotCommentAdDescriptor getDescriptor() {
        // Never returns null. Without a descriptor, a new default is created on each call, so
        // nextAd and other state changes made on it are not kept.
        return adSource == null ? new HotCommentAdDescriptor() : adSource;
    }

    /**
     * Callback taking an int position, installed through setCloseAdCallback.
     */
    public interface CloseAdCallback {
        void onClose(int position);
    }
}
