/*
 * Shows one ad slot in the home ranking list, stepping through a queue of candidate ads held by
 * its RankAdDescriptor. refreshAd, reached through retryLoad and after each failure, clears the
 * card and takes the descriptor's current ad. It then either shows cached aggregated-platform
 * material in the embedded AdWebView, requests that material, or fetches a plain ad item and shows
 * its image, title and text natively. Async callbacks only draw when the child position captured
 * at request time still equals the descriptor's current one. On failure the current ad (or run of
 * integrated ads) is removed and refreshAd tries the next; an empty queue notifies the close
 * listener.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.HomeRankThemeEntity.TopAd.Ads;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.JsonCacheManager;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeRankAdView extends BaseCustomRlView {

    private TextView titleView;//广告title
    private TextView contentView;//广告简介
    private TextView closeView;//关闭广告按钮
    private SimpleDraweeView coverImage;//广告封面
    private TextView lookView;//查看广告按钮
    /**
     * Null until setDescriptor is called; the click handler and refreshAd check for null, but the
     * request callbacks read it directly.
     */
    private RankAdDescriptor adDescriptor;//广告描述类
    /**
     * Shared loader instance, passed to AdSignHelper when the ad sign image is drawn.
     */
    private ImageLoader imageConfig = ImageLoader.getInstance();
    /**
     * Optional; receives group and child positions when the user closes the ad or when no ad can
     * be shown for this slot.
     */
    private CloseAdListener closeAdListener;
    private RecycledImageView adMarkView;

    // 聚合平台对应的WebView
    private AdWebView adWebView;
    // 广点通的广告标识
    private ImageView gdtImageView;

    public HomeRankAdView(Context context) {
        super(context);
    }

    public HomeRankAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRankAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adview_rank1;
    }

    @Override
    protected void initView(Context context) {

        adMarkView = (RecycledImageView) findViewById(R.id.iv_ad_mark);
        coverImage = (SimpleDraweeView) findViewById(R.id.iv_ad_conver);
        titleView = (TextView) findViewById(R.id.tv_ad_title);
        contentView = (TextView) findViewById(R.id.tv_ad_content);
        closeView = (TextView) findViewById(R.id.tv_ad_close);
        lookView = (TextView) findViewById(R.id.tv_ad_look);
        // Both start hidden; showAd and showPlatformAd later choose between the close button and
        // the look button.
        lookView.setVisibility(GONE);
        // Only the close button gets a listener here; refreshAd also clears any listener on the
        // whole view.
        closeView.setOnClickListener(createClickListener());
        adMarkView.setVisibility(GONE);

        // Used only for aggregated-platform material; showAd hides it again for native ads.
        adWebView = (AdWebView) findViewById(R.id.adwebview);

        gdtImageView = (ImageView) findViewById(R.id.iv_gdt);
        // Made visible only by showGdtAd and never hidden again by the other show paths.
        gdtImageView.setVisibility(GONE);

    }

    @Override
    public boolean retryLoad() {
        // Always reports false; the actual loading happens asynchronously from refreshAd.
        refreshAd();
        return false;
    }

    /**
     * 创建点击事件
     */
    private OnClickListener createClickListener() {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                // An ad id of -1 means the descriptor holds no real ad, so the click is ignored.
                if (adDescriptor == null || adDescriptor.getAdId() == -1) {
                    return;
                }

                // Records the close time, current milliseconds as a string, in the JSON cache
                // under type 17 and this ad's id.
                JsonCacheManager.saveJsonWithTime("",
                        17, adDescriptor.getAdId(),
                        System.currentTimeMillis() + "");

                if (closeAdListener != null) {
                    closeAdListener.onAdClose(adDescriptor.getGroupPosition(), adDescriptor.getChildPosition());
                }
            }
        };
    }

    /**
     * Reports the request, then asks the API for the ad item; the result is cached on the Ads
     * object whether or not it is drawn.
     */
    private void fetchAdItem(final Ads ad, int adPosition, final int childPosition) {
        String title = "";
        if (null != ad.getGetAditem()) {
            title = ad.getGetAditem().getAdTitle();
        }
        // The title is taken from an item fetched earlier for this ad, so a first request reports
        // an empty title; the vendor name falls back to "未知".
        AdEventTracker.reportHomeTop10Request(getContext(),ad.getVendorPid(),adPosition,title,StringUtils.defaultIfEmpty(ad.getVendorName(),"未知"));
        MangaApi.getAdItem(ad.getAdId(), new
                MHRCallbackListener<GetAditemBean>() {
                    Ads tempAd = ad;
                    int position = childPosition;

                    @Override
                    public void onSuccess(GetAditemBean result) {
                        // Cached on the ad so a later request report for the same ad carries the
                        // fetched title.
                        if (tempAd != null && result != null) {
                            tempAd.setGetAditem(result);
                        }

                        // If the view has since moved to another child position, the response is
                        // only cached, not drawn.
                        if (position == adDescriptor.getChildPosition() && null != result) {
                            showAd(result.getAdImage(), result.getAdTitle(),
                                    result.getAdContent(), tempAd, result.getAdTitle());
                        }
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        if (position == adDescriptor.getChildPosition()) {
                            // Drops the failed ad and retries with the next one; once the queue is
                            // empty refreshAd calls the close listener instead.
                            getDescriptor().removeCurrentAd();
                            refreshAd();
                        }
                    }

                    @Override
                    public void onCustomException(String code, String msg) {

                        if (position == adDescriptor.getChildPosition()) {
                            getDescriptor().removeCurrentAd();
                            refreshAd();
                        }
                    }
                });
    }

    // 获取讯飞的广告
    private Request requestXunfeiAd(String verdorPid, final int position, final Ads ad) {
        if (ad != null) {
            AdEventTracker.reportHomeTop10Request(getContext(), ad.getVendorPid() + "", getDescriptor().getGroupPosition(), "xunfei",StringUtils.defaultIfEmpty(ad.getVendorName(),"未知"));
        }
        // Defaults to the app's width and height, replaced by the ad's own size whenever an ad is
        // given.
        int width = ManhuarenApplication.getWidth();
        int height = ManhuarenApplication.getHeight();
        if (ad != null) {
            width = ad.getWidth();
            height = ad.getHeight();
        }
        return MangaApi.getXfAds(verdorPid, width, height, String.valueOf(System.currentTimeMillis()), 0, 1
                , new MHRCallbackListener<XFAdBean>() {
                    Ads tempAd = ad;
                    int tempPosition = position;

                    @Override
                    public void onSuccess(XFAdBean result) {

                        ad.setLoadingAd(false);
                        // Success needs rc "1000" and a non-empty batch_ma list; only the first
                        // material entry is used.
                        if (result != null && StringUtils.isEqual(result.getRc(), "1000")
                                && !StringUtils.isListEmpty(result.getBatch_ma())) {
                            if (tempPosition == adDescriptor.getChildPosition()) {
                                showAd(result.getBatch_ma().get(0).getImage(),
                                        result.getBatch_ma().get(0).getTitle(),
                                        result.getBatch_ma().get(0).getSub_title(),
                                        tempAd, "xunfei");
                                // Impression URLs are tracked only when the material was actually
                                // drawn.
                                XFConsumeUtil.trackUrls(result.getBatch_ma().get(0).getImpr_url());
                            }
                            if (tempAd != null) {
                                tempAd.setMaterialBean(result.getBatch_ma().get(0));
                            }
                        } else {

                            // Unlike the failure callbacks below, an empty or bad response closes
                            // the whole slot instead of moving to the next ad.
                            if (closeAdListener != null) {
                                closeAdListener.onAdClose(adDescriptor.getGroupPosition(), adDescriptor.getChildPosition());
                            }
                        }
                    }

                    @Override
                    public void onAsyncPreSuccess(XFAdBean response) {
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        // Network or custom errors drop the current ad, clear its loading flag and
                        // try the next one.
                        getDescriptor().removeCurrentAd();
                        ad.setLoadingAd(false);
                        refreshAd();
                    }

                    @Override
                    public void onCustomException(String code, String msg) {
                        getDescriptor().removeCurrentAd();
                        ad.setLoadingAd(false);
                        refreshAd();
                    }
                });
    }

    public void setCloseAdCallback(CloseAdListener closeAd) {
        closeAdListener = closeAd;
    }

    public interface CloseAdListener {
        public void onAdClose(int groupPosition, int childPosition);
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast throws ClassCastException for any descriptor that is not a RankAdDescriptor.
        adDescriptor = (RankAdDescriptor) descriptor;
    }

    @Override
    public RankAdDescriptor getDescriptor() {
        // With no descriptor set, each call returns a new empty descriptor; calls such as
        // removeCurrentAd on it are not kept.
        return adDescriptor == null ? new RankAdDescriptor() : adDescriptor;
    }

    /**
     * Shows the material's title and subtitle natively and its HTML through the AdWebView; a null
     * material leaves the view unchanged.
     */
    private void showPlatformAd(final Ads ad, MangaPlatformAdBean.MaterialBean materialBean) {

        if (materialBean == null) {
            return;
        }

        // 隐藏广告标示
        adMarkView.setVisibility(GONE);
        titleView.setText(materialBean.getTitle());
        contentView.setText(materialBean.getSub_title());
        // A flag of 0 makes the close button INVISIBLE, keeping its layout space, and shows the
        // look button; any other value or a null ad shows close.
        if (ad != null && ad.getShouldShowClose() == 0) {
            closeView.setVisibility(View.INVISIBLE);
            lookView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(VISIBLE);
            lookView.setVisibility(GONE);
        }

        adWebView.setVisibility(View.VISIBLE);

        // Every setting is put on the web view's descriptor before retryLoad is called.
        adWebView.getDescriptor().setHtml(materialBean.getHtml());

        if (null != ad) {
            adWebView.getDescriptor().setVendorPid(ad.getVendorPid());
        }
        adWebView.getDescriptor().setMaterialBean(materialBean);
        adWebView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
        // getDimension returns pixels as a float; the cast drops the fraction.
        adWebView.getDescriptor().setHeight((int) mContext.getResources().getDimension(R.dimen.space_72));

        adWebView.retryLoad();
        if (null != ad) {
            AdEventTracker.reportHomeTop10Show(getContext(),ad.getVendorPid(),getDescriptor().getGroupPosition(),"manyPlatformAd",StringUtils.toNonNullString(ad.getVendorName()));
        }
    }

    private void refreshAd() {
        // Nothing to load without a descriptor holding a real ad id.
        if (adDescriptor == null || adDescriptor.getAdId() == -1) {
            return;
        }
        // Clears the previous ad's image and text and makes the whole card unclickable before the
        // next ad is chosen.
        coverImage.setImageURI(Uri.parse(""));
        titleView.setText("");
        contentView.setText("");
        setOnClickListener(null);
        setClickable(false);
        Ads ad = adDescriptor.getCurrentAd();
        // The queue is exhausted, so the slot is handed back to the listener to close.
        if (ad == null) {
            if (closeAdListener != null) {
                closeAdListener.onAdClose(adDescriptor.getGroupPosition(), adDescriptor.getChildPosition());
            }
            return;
        }
        // A request for this ad is already in flight; its callback will draw, so no second request
        // is made.
        if (ad.isLoadingAd()) {
            return;
        }

        // Integrated ads are loaded here; any other ad has its ad item requested.
        if (ad.getIsIntergrated() == 1) {// 加载新的聚合平台

            // Material cached by an earlier request is shown again without a network call; the
            // loading flag is set and cleared around the synchronous show.
            if (ad.getmMangaPlatformAdBean() != null && !StringUtils.isListEmpty(ad.getmMangaPlatformAdBean().getBatch_ma())) {
                ad.setLoadingAd(true);
                showPlatformAd(ad, ad.getmMangaPlatformAdBean().getBatch_ma().get(0));
                ad.setLoadingAd(false);
            } else {
                // The whole ad list is passed because the request bundles the leading run of
                // integrated ads.
                requestMangaPlatformAd(adDescriptor.getAds(), ad, adDescriptor.getChildPosition());
            }

        } else {
            // Non-integrated ads are shown from their own ad item.
            fetchAdItem(ad, adDescriptor.getGroupPosition(), adDescriptor.getChildPosition());
        }
    }

    private void showAd(String imgUrl, String title, String content, Ads ad, String adDes) {

        adWebView.setVisibility(View.GONE);

        if (ad != null) {
            // The ad sign helper decides from the ad's flag and URL whether the mark is shown.
            AdSignHelper.applyRankAdSign(adMarkView, ad.getIsShowAdSign(), ad.getAdSignUrl(), imageConfig);
        } else {
            adMarkView.setVisibility(GONE);
        }

        NightModeUtils.applyNightAlpha(getContext(), coverImage);
        coverImage.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(StringUtils.toNonNullString(imgUrl)))
                .build());
        // An empty title is replaced by the default ad title string resource.
        titleView.setText(StringUtils.defaultIfEmpty(
                title, ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
        contentView.setText(content);

        if (ad != null && ad.getShouldShowClose() == 0) {
            closeView.setVisibility(View.INVISIBLE);
            lookView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(VISIBLE);
            lookView.setVisibility(GONE);
        }

        if (null != ad) {
            // adDes labels the source in tracking, for example "xunfei" or the item title.
            AdEventTracker.reportHomeTop10Show(getContext(),ad.getVendorPid(),getDescriptor().getGroupPosition(),adDes,StringUtils.toNonNullString(ad.getVendorName()));
        }
    }

    private void showGdtAd(String imgUrl, String title, String content, Ads ad) {
        gdtImageView.setVisibility(VISIBLE);
        // Shows the platform mark first, then the ordinary native layout.
        showAd(imgUrl, title, content, ad, "guangdiantong");
    }

    // 请求聚合平台广告
    public Request requestMangaPlatformAd(ArrayList<Ads> ads, final Ads ad, final int position) {

        // With no ads there is nothing to request and null is returned.
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }

        String abstractTime = StringUtils.toNonNullString(System.currentTimeMillis());

        // 组参数
        ArrayList<HashMap<String, Object>> params = buildAdParams(ads);

        // Example: if the first ad is not integrated, buildAdParams returns an empty list; the run
        // is skipped and refreshAd moves on without a request.
        if (StringUtils.isListEmpty(params)) {
            skipInvalidAds();
            refreshAd();
            return null;
        }

        // The request is reported with all place ids from the built params, not just the current
        // ad's.
        AdEventTracker.reportHomeTop10Request(getContext(),AdEventTracker.joinAdPlaceIds(params),getDescriptor().getGroupPosition(),"manyPlatformAd","api");
        if (ad != null) {
            // Marks the ad so refreshAd does not start a second request while this one runs.
            ad.setLoadingAd(true);
        }

        return MangaApi.getAdList(params, "0", "0", "0", abstractTime, new MHRCallbackListener<MangaPlatformAdBean>() {
            Ads tempAd = ad;
            int tempPosition = position;

            @Override
            public void onSuccess(MangaPlatformAdBean result) {
                if (tempAd != null) {
                    // The loading flag is cleared on every outcome so the ad can be requested or
                    // shown again.
                    tempAd.setLoadingAd(false);
                }
                if (result != null && StringUtils.isEqual(result.getRc(), "1000")
                        && !StringUtils.isListEmpty(result.getBatch_ma())) {
                    // Only drawn if the view still shows the same child position; impressions are
                    // reported only in that case.
                    if (tempPosition == adDescriptor.getChildPosition()) {
                        showPlatformAd(tempAd, result.getBatch_ma().get(0));
                        ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
                    }

                    if (tempAd != null) {
                        // The full result is cached so the next refreshAd for this ad shows its
                        // first material without a request.
                        tempAd.setmMangaPlatformAdBean(result);
                    }
                } else {
                    // A bad rc or empty list skips the whole run of integrated ads, not just the
                    // current one.
                    if (tempPosition == adDescriptor.getChildPosition()) {
                        skipInvalidAds();
                        refreshAd();
                    }
                }

            }

            @Override
            public void onFailure(HttpException result) {
                if (tempAd != null) {
                    tempAd.setLoadingAd(false);
                }
                // Failures are ignored for display when the view has moved to another position.
                if (tempPosition == adDescriptor.getChildPosition()) {
                    skipInvalidAds();
                    refreshAd();
                }
            }

            @Override
            public void onCustomException(String code, String msg) {
                if (tempAd != null) {
                    tempAd.setLoadingAd(false);
                }
                if (tempPosition == adDescriptor.getChildPosition()) {
                    skipInvalidAds();
                    refreshAd();
                }
            }

        });
    }

    // 组聚合平台的params
    public ArrayList<HashMap<String, Object>> buildAdParams(ArrayList<Ads> ads) {
        // Returns null for an empty or null list, otherwise a list that may be empty.
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }

        ArrayList<HashMap<String, Object>> mangaPlatformAdParams = new ArrayList<>();

        // Stops at the first non-integrated ad: for ads [I, I, N, I] only the first two are used,
        // and null params from AdParamsUtils are skipped.
        for (Ads adItem : ads) {
            if (adItem.getIsIntergrated() != 1) {
                break;
            }
            HashMap<String, Object> params = AdParamsUtils.adParams(adItem.getVendor(), adItem.getVendorPid(), adItem.getWidth(), adItem.getHeight());
            if (params != null) {
                mangaPlatformAdParams.add(params);
            }
        }
        return mangaPlatformAdParams;
    }

    /**
     * Removes the current ad, then keeps removing while the new current ad is integrated; a queue
     * [I, I, N] ends at N, and [N, I, I] ends empty.
     */
    private void skipInvalidAds() {
        getDescriptor().removeCurrentAd();
        while (getDescriptor().getCurrentAd() != null
                && getDescriptor().getCurrentAd().getIsIntergrated() == 1) {
            getDescriptor().removeCurrentAd();
        }
    }
}
