/*
 * Shows one ad styled as a topic comment, taking ads in order from its descriptor and falling
 * through to the next ad on any failure. reset clears the widgets and calls showCurrentAd. For
 * integrated ads, showCurrentAd requests one batch covering the leading integrated ads and draws
 * the first material in an AdWebView; for other ads, it fetches a single ad item by id and draws
 * it as an image with title and text. Fetched results are cached on the ad object. Both async
 * callbacks compare the position they captured with the descriptor's current position and draw
 * nothing once the view has been rebound. Each request and show is reported under either the plain
 * or the "more" events, chosen by the hot-comment flag.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 专题评论广告
 */
public class TopicDetailCommentAdView extends BaseCustomRlView {

    public interface CloseAdListener {
        void onClose(int adId);
    }

    private RecycledImageView adImageView;
    private TextView adContentView;
    private TextView userNameView;
    private TextView niceView;
    private TextView timeView;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private CloseAdListener closeAdCallback;
    private RecycledImageView adTagView;
    private View lineView;
    private AdWebView adWebView;
    private ImageView gdtView;
    private View webLineView;
    /**
     * Set by setDescriptor. While it is null, getDescriptor hands out a new default instance on
     * every call.
     */
    private TopicCommentAdDescriptor adDescriptor;
    private boolean adShown;

    public TopicDetailCommentAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        adShown = false;
    }

    public TopicDetailCommentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        adShown = false;
    }

    public TopicDetailCommentAdView(Context context) {
        super(context);
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        adShown = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adview_detail_topic_comment;
    }

    @Override
    protected void initViews(Context context) {
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        niceView = (TextView) findViewById(R.id.tv_comment_nice);
        timeView = (TextView) findViewById(R.id.tv_time);
        adContentView = (TextView) findViewById(R.id.tv_ad_context);
        lineView = findViewById(R.id.line);
        adImageView = (RecycledImageView) findViewById(R.id.iv_ad_image);
        NightModeUtils.applyNightAlpha(context, adImageView);
        adTagView = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        adWebView = (AdWebView) findViewById(R.id.adwebview);
        gdtView = (ImageView) findViewById(R.id.iv_gdt);
        gdtView.setVisibility(GONE);
        webLineView = findViewById(R.id.web_line);
        niceView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_nice));
        // 时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is taken once when the views are built and reset does not refresh it, so the
        // view keeps showing its build date.
        String dateString = simpleDateFormat.format(new Date());
        timeView.setText(dateString);
    }

    @Override
    public boolean reset() {
        gdtView.setVisibility(GONE);
        adImageView.setVisibility(GONE);
        userNameView.setText("");
        adContentView.setText("");
        adWebView.setVisibility(GONE);
        adTagView.setVisibility(GONE);
        webLineView.setVisibility(GONE);
        // Removes any click handler left from a previous binding.
        setOnClickListener(null);
        setClickable(false);
        // Rendering starts only after every widget is cleared, so a cached result is drawn onto
        // blank views.
        showCurrentAd();
        return false;
    }

    /**
     * Does nothing without a descriptor or once the cursor has run past the list. Integrated ads
     * (flag 1) are requested as a batch; any other current ad is loaded on its own.
     */
    private void showCurrentAd() {
        if (adDescriptor == null) {
            return;
        }
        AdEntity.Ad.Ads ad = adDescriptor.getCurrentAd();
        if (ad == null) {
            return;
        }
        if (ad.getIsIntergrated() == 1) {// 聚合广告
            // A batch cached by an earlier request is reused without a new fetch, and only its
            // first material is shown.
            if (ad.getmMangaPlatformAdBean() == null ||
                    StringUtils.isListEmpty(ad.getmMangaPlatformAdBean().getBatch_ma())) {
                // Passes the whole ad list because buildVendorList gathers every leading
                // integrated ad into a single request.
                requestMangaPlatformAd(adDescriptor.getAds(), ad, adDescriptor.getPosition());
            } else {
                showWebAd(ad, ad.getmMangaPlatformAdBean().getBatch_ma().get(0));
            }
        } else {
            loadAd(ad, adDescriptor.getPosition());
        }
    }

    /**
     * Moves the cursor past the current ad and then past any integrated ads that follow, so the
     * next attempt is a single-item ad or the end. With flags [1, 1, 0] and cursor 0 the cursor
     * stops at 2. With [1, 1] it also ends at 2, where getCurrentAd returns null and showCurrentAd
     * stops.
     */
    private void skipIntegratedAds() {
        getDescriptor().nextAd();
        while (getDescriptor().getCurrentAd() != null &&
                getDescriptor().getCurrentAd().getIsIntergrated() == 1) {
            getDescriptor().nextAd();
        }
    }

    private void loadAd(final AdEntity.Ad.Ads ad, final int position) {
        // A request is reported only when the ad already carries a cached item, because the
        // reported title comes from that item; the fetch below runs either way.
        if (ad != null && ad.getGetAditem() != null) {
            String adTitle = ad.getGetAditem().getAdTitle();
            if (getDescriptor().isHotCommentAd()) {
                // A blank vendor name is replaced by a fixed fallback text before reporting.
                AdEventTracker.reportPostDetailMoreRequest(getContext(), ad.getVendorPid(),
                        getDescriptor().getPosition(), adTitle,
                        StringUtils.defaultIfEmpty(ad.getVendorName(), "\u672a\u77e5"));
            } else {
                AdEventTracker.reportPostDetailRequest(getContext(), ad.getVendorPid(),
                        getDescriptor().getPosition(), adTitle,
                        StringUtils.defaultIfEmpty(ad.getVendorName(), "\u672a\u77e5"));
            }
        }
        // A null ad is treated like a failed one: advance and try the next.
        if (ad == null) {
            getDescriptor().nextAd();
            showCurrentAd();
            return;
        }
        // Each failure path advances the cursor and calls showCurrentAd again, so a run of failing
        // ads is tried one request at a time until one succeeds or the list ends.
        MangaApi.getAdItem(ad.getAdId(), new MHRCallbackListener<GetAditemBean>() {

            // Captured at request time so onSuccess can tell whether the view was rebound to
            // another position while the call was in flight.
            private int tempPosition = position;
            private AdEntity.Ad.Ads tempAd = ad;

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                getDescriptor().nextAd();
                showCurrentAd();
            }

            @Override
            public void onFailure(HttpException result) {
                getDescriptor().nextAd();
                showCurrentAd();
            }

            @Override
            public void onSuccess(GetAditemBean result) {
                if (tempAd != null && result != null) {
                    // Cached on the ad even when the view has moved on, so a later loadAd for the
                    // same ad can report its title.
                    tempAd.setGetAditem(result);
                }
                // With a null result or a changed position, nothing is drawn and the cursor is not
                // advanced.
                if (tempPosition == adDescriptor.getPosition() && result != null) {
                    // The ad title is passed twice: once as the displayed title and once as the
                    // description sent with the show event.
                    showImageAd(result.getAdImage(), result.getAdTitle(), result.getAdContent(),
                            tempAd, result.getAdTitle());
                }
            }
        });
    }

    private void showWebAd(final AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {

        // A null material leaves the view as reset cleared it, and no show event is sent.
        if (material == null) {
            return;
        }
        gdtView.setVisibility(GONE);
        adImageView.setVisibility(View.GONE);
        userNameView.setText(material.getTitle());
        adContentView.setText(material.getSub_title());
        webLineView.setVisibility(View.VISIBLE);
        adWebView.getDescriptor().setHtml(material.getHtml());
        if (ad != null) {
            adWebView.getDescriptor().setVendorPid(ad.getVendorPid());
            // The ad's height is given in dp and converted to pixels; the width is the full screen
            // width. Both are set before adWebView.reset().
            adWebView.getDescriptor().setHeight((int) ManhuarenApplication.getDpToPx(ad.getHeight()));
        }
        adWebView.getDescriptor().setMaterial(material);
        adWebView.getDescriptor().setWidth(ManhuarenApplication.getScreenWidth());
        adWebView.reset();
        adWebView.setVisibility(View.VISIBLE);
        // 应用在这里手动打点
        if (ad != null) {
            // The show event names every leading integrated ad in the descriptor, joined into one
            // id string, which matches the ids sent with the batch request.
            if (getDescriptor().isHotCommentAd()) {
                AdEventTracker.reportPostDetailMoreShow(getContext(),
                        AdEventTracker.joinAdPlaceIds(buildVendorList(getDescriptor().getAds())),
                        getDescriptor().getPosition(), "manyPlatformAd", "api");
            } else {
                AdEventTracker.reportPostDetailShow(getContext(),
                        AdEventTracker.joinAdPlaceIds(buildVendorList(getDescriptor().getAds())),
                        getDescriptor().getPosition(), "manyPlatformAd", "api");
            }
        }
    }

    private void showImageAd(String url, String title,
                             String content, final AdEntity.Ad.Ads ad, final String adDes) {
        webLineView.setVisibility(View.GONE);
        adImageView.setVisibility(View.VISIBLE);
        // Clears the previous bitmap so a reused view does not show the old image while the new
        // one loads.
        adImageView.setImageResource(0);
        userNameView.setText("");
        adContentView.setText("");
        lineView.setVisibility(getDescriptor().isShowLine() ? VISIBLE : GONE);

        adWebView.setVisibility(View.GONE);

        // A null url is turned into a non-null string before it is handed to the image loader.
        imageLoader.displayImage(
                StringUtils.toNonNullString(url),
                adImageView,
                DisplayOptions.getFadeOptions());
        if (ad != null) {
            // AdSignHelper sets the corner mark from the ad's sign flag and sign url; without an
            // ad the mark stays hidden.
            AdSignHelper.applyAdMarkSign(adTagView, ad.getIsShowAdSign(), ad.getAdSignUrl(),
                    imageLoader);
        } else {
            adTagView.setVisibility(View.GONE);
        }
        // A blank title falls back to the default ad title string.
        userNameView.setText(StringUtils.defaultIfEmpty(title, ManhuarenApplication
                .getInstance().getString(R.string.str_ad_def_title)));
        adContentView.setText(StringUtils.toNonNullString(content));
        // Blank content sets the text view to GONE, so it takes no space in the layout.
        if (StringUtils.isBlank(content)) {
            adContentView.setVisibility(View.GONE);
        } else {
            adContentView.setVisibility(View.VISIBLE);
        }
        if (ad != null) {
            if (getDescriptor().isHotCommentAd()) {
                AdEventTracker.reportPostDetailMoreShow(getContext(), ad.getVendorPid(),
                        getDescriptor().getPosition(), adDes, StringUtils.toNonNullString(ad.getVendorName()));
            } else {
                AdEventTracker.reportPostDetailShow(getContext(), ad.getVendorPid(),
                        getDescriptor().getPosition(), adDes, StringUtils.toNonNullString(ad.getVendorName()));
            }
        }
    }

    /**
     * Collects request params for the run of integrated ads at the head of the list and stops at
     * the first ad that is not integrated. For flags [1, 1, 0, 1] at most two entries come back,
     * and entries whose params are null are skipped. Returns null for an empty input, and an empty
     * list when the first ad is not integrated.
     */
    public ArrayList<HashMap<String, Object>> buildVendorList(ArrayList<AdEntity.Ad.Ads> ads) {
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> vendors = new ArrayList<>();
        for (AdEntity.Ad.Ads adBean : ads) {
            if (adBean.getIsIntergrated() != 1) {
                break;
            }
            HashMap<String, Object> params = AdParamsUtils
                    .adParams(adBean.getVendor(), adBean.getVendorPid(),
                            adBean.getWidth(), adBean.getHeight());
            if (params != null) {
                vendors.add(params);
            }
        }
        return vendors;
    }

    /**
     * Returns the pending request, or null when no request is sent.
     */
    public Request requestMangaPlatformAd(
            ArrayList<AdEntity.Ad.Ads> vendors, final AdEntity.Ad.Ads ad, final int position) {
        if (StringUtils.isListEmpty(vendors)) {
            return null;
        }
        // The current time in milliseconds, as a string, is sent with the batch request.
        String timestamp = StringUtils.toNonNullString(System.currentTimeMillis());
        ArrayList<HashMap<String, Object>> list = buildVendorList(vendors);
        // With no usable vendor params, the integrated run is skipped and the next ad is tried at
        // once, without a network call.
        if (StringUtils.isListEmpty(list)) {
            skipIntegratedAds();
            showCurrentAd();
            return null;
        }
        if (getDescriptor().isHotCommentAd()) {
            AdEventTracker.reportPostDetailMoreRequest(getContext(),
                    AdEventTracker.joinAdPlaceIds(list), getDescriptor().getPosition(),
                    "manyPlatformAd", "api");
        } else {
            AdEventTracker.reportPostDetailRequest(getContext(),
                    AdEventTracker.joinAdPlaceIds(list), getDescriptor().getPosition(),
                    "manyPlatformAd", "api");
        }
        return MangaApi.getAdList(list, "0", "0", "0",
                timestamp, new MHRCallbackListener<MangaPlatformAdBean>() {

                    // Captured so that onSuccess can compare it with the descriptor's position
                    // when the response arrives.
                    private int tempPosition = position;
                    private AdEntity.Ad.Ads tempAd = ad;

                    @Override
                    public void onFailure(HttpException result) {
                        skipIntegratedAds();
                        showCurrentAd();
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        skipIntegratedAds();
                        showCurrentAd();
                    }

                    @Override
                    public void onSuccess(MangaPlatformAdBean result) {
                        // Any response other than rc equal to "1000" with a non-empty batch is
                        // handled like a failure.
                        if (result == null ||
                                !StringUtils.isEqual(result.getRc(), "1000") ||
                                StringUtils.isListEmpty(result.getBatch_ma())) {
                            skipIntegratedAds();
                            showCurrentAd();
                        } else {
                            // Shown and reported only if the view still holds the requesting
                            // position. Caching below happens either way.
                            if (tempPosition == adDescriptor.getPosition()) {
                                showWebAd(tempAd,
                                        result.getBatch_ma().get(0));
                                // An impression is reported only when the material is actually
                                // drawn.
                                ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(),
                                        result.getBatch_ma().get(0).getClient_report());
                            }
                            if (tempAd != null) {
                                // Cached whether or not it was drawn, so the next showCurrentAd
                                // for this ad renders from the cache.
                                tempAd.setmMangaPlatformAdBean(result);
                            }

                        }
                    }
                });
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The descriptor must be a TopicCommentAdDescriptor; any other type fails the cast.
        adDescriptor = (TopicCommentAdDescriptor) descriptor;
    }

    @Override
    public TopicCommentAdDescriptor getDescriptor() {
        // Never returns null. Without a bound descriptor it returns a new default instance, so
        // reads get defaults and cursor moves on it are not kept.
        return adDescriptor == null ? new TopicCommentAdDescriptor() : adDescriptor;
    }

    public void setCloseAdCallback(CloseAdListener callback) {
        closeAdCallback = callback;
    }
}
