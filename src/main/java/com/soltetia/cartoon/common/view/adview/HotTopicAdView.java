/*
 * Fills a circle-style "hot post" row with an advertisement: either HTML material from the
 * multi-platform ad API, or a custom ad item drawn to look like a post. refresh() resets every
 * widget, stamps lastRequestTime and calls loadNextAd(), which reads the descriptor's current ad.
 * Integrated ads use cached material or requestMangaPlatformAd(), and other ads go through
 * requestAdItem(). Failed or empty responses advance the descriptor's ad cursor and call
 * loadNextAd() again, so the descriptor's ad list works as an ordered fallback chain. Every async
 * callback compares its captured time with lastRequestTime and drops results that belong to an
 * earlier refresh.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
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
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

/**
 * 热门动态帖子
 */
public class HotTopicAdView extends BaseCustomRlView {

    private PostHeadView headView;
    private TextView nameText;
    private TextView timeText;
    private SourceView sourceView;
    private LinearLayout rewardLayout;
    private ImageView wonderfulIcon;
    private ImageView supportIcon;
    private ImageView hotIcon;
    private TextView centerText;
    private RelativeLayout commentaryLayout;
    private TextView commentaryText;
    private SimpleDraweeView adImage;
    private RecycledImageView adTag;
    private RelativeLayout praiseLayout;
    private ImageView praiseIcon;
    private TextView praiseText;
    private AdWebView adWebView;
    private ImageView gdtIcon;
    private View lineView;

    /**
     * Set by setDescriptor(). It is read directly where a null descriptor must be noticed, and
     * through getDescriptor() elsewhere.
     */
    private FeedAdDescriptor descriptor;
    private CloseAdCallback closeAdCallback;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Millisecond stamp of the latest refresh(). Each request captures it, and its callbacks
     * return early once it no longer matches. A response that arrives after the row was refreshed
     * therefore neither draws anything nor moves the ad cursor.
     */
    private long lastRequestTime = 0;

    public HotTopicAdView(Context context) {
        super(context);
    }

    public HotTopicAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotTopicAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adview_circle_hot_post;
    }

    @Override
    protected void initViews(Context context) {
        headView = (PostHeadView) findViewById(R.id.iv_left_head);
        nameText = (TextView) findViewById(R.id.tv_left_name);
        timeText = (TextView) findViewById(R.id.tv_left_time);
        sourceView = (SourceView) findViewById(R.id.tv_from_circle);
        rewardLayout = (LinearLayout) findViewById(R.id.ll_right_post_reward);
        wonderfulIcon = (ImageView) findViewById(R.id.iv_right_wonderful);
        supportIcon = (ImageView) findViewById(R.id.iv_right_support);
        hotIcon = (ImageView) findViewById(R.id.iv_right_hot);
        centerText = (TextView) findViewById(R.id.tv_center);
        commentaryLayout = (RelativeLayout) findViewById(R.id.rl_bottom_commentary);
        commentaryText = (TextView) findViewById(R.id.tv_bottom_commentary);
        adImage = (SimpleDraweeView) findViewById(R.id.ad_image);
        adTag = (RecycledImageView) findViewById(R.id.ad_tag);
        praiseLayout = (RelativeLayout) findViewById(R.id.ib_bottom_praise);
        praiseIcon = (ImageView) findViewById(R.id.iv_bottom_praise);
        praiseText = (TextView) findViewById(R.id.tv_bottom_praise);
        adWebView = (AdWebView) findViewById(R.id.adwebview);
        gdtIcon = (ImageView) findViewById(R.id.iv_gdt);
        lineView = findViewById(R.id.v_line);
        // Hidden here and again on each refresh and bind; no path in this class makes it visible.
        gdtIcon.setVisibility(GONE);
    }

    @Override
    public boolean refresh() {
        // Every part is hidden and every text cleared first, so nothing from the ad previously
        // bound to this recycled row shows while the new one loads.
        lineView.setVisibility(GONE);
        adImage.setVisibility(GONE);
        praiseLayout.setVisibility(GONE);
        commentaryLayout.setVisibility(GONE);
        sourceView.setVisibility(GONE);
        gdtIcon.setVisibility(GONE);
        wonderfulIcon.setVisibility(GONE);
        supportIcon.setVisibility(GONE);
        hotIcon.setVisibility(GONE);
        adWebView.setVisibility(GONE);
        nameText.setText("");
        timeText.setText("");
        centerText.setText("");
        adTag.setVisibility(GONE);
        // Must be stamped before loadNextAd(), so the requests it starts carry the new value.
        lastRequestTime = System.currentTimeMillis();
        loadNextAd();
        // Returns false in every case; the ad is drawn later, from a callback or from cache.
        return false;
    }

    /**
     * Builds one parameter map per integrated ad at the head of the list, for requesting and
     * reporting the aggregated placement. It returns null for an empty list, and the result itself
     * may be empty. Example: for ads [integrated, integrated, custom, integrated], only the first
     * two become maps. A null map from AdParamsUtils is left out.
     */
    public ArrayList<HashMap<String, Object>> buildAdParams(ArrayList<AdEntity.Ad.Ads> adDetailses) {
        if (StringUtils.isListEmpty(adDetailses)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> imap = new ArrayList<>();
        HashMap<String, Object> map = null;
        for (AdEntity.Ad.Ads add : adDetailses) {// 拼接聚合广告位ID
            if (add.getIsIntergrated() != 1) {// 从第一个广告元素开始遇到自定义广告，不管后边还有没有，直接跳出循环
                break;
            }
            map = AdParamsUtils.adParams(add.getVendor(), add.getVendorPid(), add.getWidth(), add.getHeight());
            if (map != null) {
                imap.add(map);
            }
        }

        return imap;
    }

    /**
     * Requests material for the integrated placements in add. ad, position and time are captured
     * so the callback can cache on the right ad and check staleness. Returns the pending Request,
     * or null when nothing was sent.
     */
    public Request requestMangaPlatformAd(ArrayList<AdEntity.Ad.Ads> add, final AdEntity.Ad.Ads ad, final int position, final long time) {
        if (StringUtils.isListEmpty(add)) {
            return null;
        }

        String timestamp = StringUtils.toNonNullString(System.currentTimeMillis());
        ArrayList<HashMap<String, Object>> imap = buildAdParams(add);
        // With no usable placement parameters, the whole integrated run is skipped and the next ad
        // is tried synchronously, instead of sending an empty request.
        if (StringUtils.isListEmpty(imap)) {
            skipIntegratedAds();
            loadNextAd();
            return null;
        }
        // The request is reported before it is sent, with the placement IDs joined from imap.
        AdEventTracker.reportAdRequestByTag(getDescriptor().getAdTag(), getContext(), AdEventTracker.joinAdPlaceIds(imap), getDescriptor().getPosition(), "manyPlatformAd", "api");
        return MangaApi.getAdList(imap, "0", "0", "0", timestamp, new MHRCallbackListener<MangaPlatformAdBean>() {
            AdEntity.Ad.Ads tempAd = ad;
            int tempPosition = position;
            long tempTime = time;

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // A newer refresh owns the ad cursor now, so this stale chain stops without
                // touching it.
                if (tempTime != lastRequestTime) {
                    return;
                }
                // Any error moves past all integrated ads at once, since they share this one
                // request.
                skipIntegratedAds();
                loadNextAd();
            }

            @Override
            public void onFailure(HttpException result) {
                if (tempTime != lastRequestTime) {
                    return;
                }
                skipIntegratedAds();
                loadNextAd();
            }

            @Override
            public void onSuccess(final MangaPlatformAdBean result) {
                if (tempTime != lastRequestTime) {
                    return;
                }
                // Success needs a non-null result, rc "1000" and at least one material; otherwise
                // it falls back the same way as a failure.
                if (result == null || !StringUtils.isEqual(result.getRc(), "1000")
                        || StringUtils.isListEmpty(result.getBatch_ma())) {// 漫任意接口请求数据为空
                    skipIntegratedAds();
                    loadNextAd();
                    return;
                }
                // The view may have been rebound to another position while the request ran. The
                // material is drawn and reported only when the position still matches, but it is
                // cached either way.
                if (tempPosition == descriptor.getPosition()) {
                    showMaterialAd(tempAd, result.getBatch_ma().get(0));
                    //当前位置的广告直接显示
                    ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
                }

                // Caching lets a later loadNextAd() for the same ad draw the first material
                // without a new request.
                if (tempAd != null) {
                    tempAd.setmMangaPlatformAdBean(result);
                }
            }
        });
    }


    /**
     * Does nothing when there is no descriptor or no current ad. Integrated ads are loaded here
     * from the cache or by request. For any other current ad the custom ad item is requested.
     */
    private void loadNextAd() {
        if (descriptor == null) return;
        AdEntity.Ad.Ads ad = descriptor.getCurrentAd();
        if (ad == null) {// 不显示
            return;
        }

        // Click handling left from the previous ad is removed before every load.
        disableClick();
        if (ad.getIsIntergrated() == 1) {// 聚合广告
            if (ad.getmMangaPlatformAdBean() == null || StringUtils.isListEmpty(ad.getmMangaPlatformAdBean().getBatch_ma())) {// 无缓存素材则请求
                // The full ad list is passed, not only this ad, so the parameters cover the
                // integrated run from the start of the list.
                requestMangaPlatformAd(descriptor.getAds(), ad, descriptor.getPosition(), lastRequestTime);
            } else {// 缓存中还有数据
                // No request is sent and reportImpression is not called on this path, though
                // showMaterialAd still reports a show.
                showMaterialAd(ad, ad.getmMangaPlatformAdBean().getBatch_ma().get(0));
            }
        } else {// 自定义广告
            requestAdItem(ad, descriptor.getPosition(), lastRequestTime);
        }

    }

    /**
     * 显示素材化广告
     */
    private void showMaterialAd(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean materialBean) {
        // A null material leaves the view exactly as refresh() left it.
        if (materialBean == null) return;
        lineView.setVisibility(GONE);
        adImage.setVisibility(GONE);
        praiseLayout.setVisibility(GONE);
        commentaryLayout.setVisibility(GONE);
        sourceView.setVisibility(GONE);
        gdtIcon.setVisibility(GONE);
        adTag.setVisibility(GONE);
        // The three badge icons follow the descriptor flags in both the material layout and the
        // custom layout.
        wonderfulIcon.setVisibility(getDescriptor().isShowWonderful() ? VISIBLE : GONE);
        supportIcon.setVisibility(getDescriptor().isShowSupport() ? VISIBLE : GONE);
        hotIcon.setVisibility(getDescriptor().isShowHot() ? VISIBLE : GONE);

        // 素材化广告
        adWebView.getDescriptor().setHtml(materialBean.getHtml());
        if (ad != null) {
            adWebView.getDescriptor().setVendorPid(ad.getVendorPid());
            // The ad's height is treated as dp and converted to pixels for the web view.
            adWebView.getDescriptor().setHeight((int) ManhuarenApplication.getDpToPx(ad.getHeight()));
        }
        adWebView.getDescriptor().setMaterialBean(materialBean);
        adWebView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
        // The descriptor is filled completely before refresh(), so the web view renders with the
        // new html and size.
        adWebView.refresh();
        adWebView.setVisibility(VISIBLE);

        if (ad != null) {
            // The show report joins placement IDs from the whole ad list, as the request did.
            AdEventTracker.reportAdShowByTag(getDescriptor().getAdTag(), getContext(), AdEventTracker.joinAdPlaceIds(buildAdParams(getDescriptor().getAds())), getDescriptor().getPosition(), "manyPlatformAd", "api");
        }
    }

    /**
     * Lays a custom ad out as a post: title as the author name, today's date as the time,
     * introduce as the body and coverImage as the picture. adDes is used only in the show report.
     */
    private void showAdContent(String coverImage, final String title, String introduce, AdEntity.Ad.Ads ad, String adDes) {
        gdtIcon.setVisibility(GONE);
        lineView.setVisibility(VISIBLE);
        wonderfulIcon.setVisibility(getDescriptor().isShowWonderful() ? VISIBLE : GONE);
        supportIcon.setVisibility(getDescriptor().isShowSupport() ? VISIBLE : GONE);
        hotIcon.setVisibility(getDescriptor().isShowHot() ? VISIBLE : GONE);
        praiseLayout.setVisibility(VISIBLE);
        commentaryLayout.setVisibility(VISIBLE);
        sourceView.setVisibility(getDescriptor().isShowSource() ? VISIBLE : INVISIBLE);
        Random random = new Random();
        sourceView.setText("来自腐女专区");
        // Comment and praise counts are random, each from 100 to 299 (100 + nextInt(200)), and
        // change on every bind.
        commentaryText.setText(StringUtils.toNonNullString(100 + random.nextInt(200)));
        praiseText.setText(StringUtils.toNonNullString(100 + random.nextInt(200)));
        adWebView.setVisibility(GONE);
        nameText.setText(StringUtils.defaultIfEmpty(title, ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
        // The time line always shows the current day in yyyy-MM-dd form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        timeText.setText(sdf.format(new Date()));
        centerText.setText(StringUtils.toNonNullString(introduce));
        if (StringUtils.isBlank(introduce)) {
            centerText.setVisibility(GONE);
        } else {
            centerText.setVisibility(VISIBLE);
        }

        if (StringUtils.isBlank(coverImage)) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            int width = (int) context.getResources().getDimension(R.dimen.space_170);
            ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
            layoutParams.width = width;
            // Height keeps a 1280:720 ratio. For a 340 px width it is 340 * 720 / 1280 = 191 px,
            // because integer division drops the fraction.
            layoutParams.height = width * 720 / 1280;
            adImage.setLayoutParams(layoutParams);
            adImage.setImageURI(Uri.parse(coverImage));
        }

        if (ad != null) {
            AdSignHelper.applyAdMarkSign(adTag,
                    ad.getIsShowAdSign(), ad.getAdSignUrl(), imageLoader);
        } else {
            adTag.setVisibility(GONE);
        }
        if (ad != null) {
            AdEventTracker.reportAdShowByTag(getDescriptor().getAdTag(), getContext(), ad.getVendorPid(), getDescriptor().getPosition(), adDes, StringUtils.toNonNullString(ad.getVendorName()));
        }
    }

    /**
     * Advances the cursor at least once, then past every following integrated ad, until the
     * current ad is null or custom. Example: with the cursor on index 0 of [integrated,
     * integrated, custom], it ends on index 2.
     */
    private void skipIntegratedAds() {
        // 跳过聚合广告
        getDescriptor().nextAd();
        while (getDescriptor().getCurrentAd() != null && getDescriptor().getCurrentAd().getIsIntergrated() == 1) {
            getDescriptor().nextAd();
        }
    }

    private void requestAdItem(final AdEntity.Ad.Ads ad, final int position, final long time) {
        // The request is reported only when the ad already holds an item, such as one cached by an
        // earlier success.
        if (ad != null && ad.getGetAditem() != null) {// 上报广告请求
            String adDes = ad.getGetAditem().getAdTitle();
            AdEventTracker.reportAdRequestByTag(getDescriptor().getAdTag(), getContext(), ad.getVendorPid(), getDescriptor().getPosition(), adDes, StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
        }
        // A null ad is skipped by moving the cursor one step and loading again.
        if (ad == null) {// 为空就跳过
            getDescriptor().nextAd();
            loadNextAd();
            return;
        }
        MangaApi.getAdItem(ad.getAdId(), new MHRCallbackListener<GetAditemBean>() {
            AdEntity.Ad.Ads tempAd = ad;
            int tempPosition = position;
            long tempTime = time;

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (tempTime != lastRequestTime) {
                    return;
                }
                // Unlike integrated failures, a failed custom ad moves the cursor only one step.
                getDescriptor().nextAd();
                loadNextAd();
            }

            @Override
            public void onFailure(HttpException result) {
                if (tempTime != lastRequestTime) {
                    return;
                }
                getDescriptor().nextAd();
                loadNextAd();
            }

            @Override
            public void onSuccess(final GetAditemBean result) {
                if (tempTime != lastRequestTime) {
                    return;
                }

                // The item is cached on the ad even when the row has moved on, but it is drawn
                // only if the position still matches. A null result changes nothing.
                if (tempAd != null && result != null) {
                    tempAd.setGetAditem(result);
                }
                if (tempPosition == descriptor.getPosition() && result != null) {
                    showAdContent(result.getAdImage(), result.getAdTitle(), result.getAdContent(), tempAd, result.getAdTitle());
                }
            }
        });
    }

    public void setCloseAdCallback(CloseAdCallback closeAd) {
        closeAdCallback = closeAd;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (FeedAdDescriptor) descriptor;
    }

    @Override
    public FeedAdDescriptor getDescriptor() {
        // With no descriptor set, every call returns a fresh empty FeedAdDescriptor, so changes
        // made through it are lost, but callers never get null.
        return descriptor == null ? new FeedAdDescriptor() : descriptor;
    }

    private void disableClick() {
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * 关闭广告回调
     */
    public interface CloseAdCallback {
        void onAdClosed(int position);
    }
}
