/*
 * Renders an ad as a vertical manga card with a cover, title and section label, overriding
 * bindWebAd, bindImageAd and showGdtAd of AbstractAdView. reset fills in placeholders and builds
 * the slot's position string from column and position. It then runs the base reset, resizes the
 * cover to the descriptor's size and calls showCurrentAd. bindWebAd fills an AdWebView from
 * multi-platform material, and bindImageAd loads the cover through Fresco. showGdtAd reuses
 * bindImageAd and then shows the source mark. Show and click events carry the position string
 * built in reset.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.image.FrescoHelper;

public class VerticalMangaAdView extends AbstractAdView {

    private SimpleDraweeView coverView;
    private ImageView gdtView;//广点通数据源标识
    private TextView labelView;
    private TextView titleView;
    private RecycledImageView adTagView;
    private AdWebView adWebView;


    @Override
    protected void initViews(Context context) {
        coverView = (SimpleDraweeView) findViewById(R.id.iv_cover);

        titleView = (TextView) findViewById(R.id.tv_manga_name);
        labelView = (TextView) findViewById(R.id.tv_manga_label);
        adTagView = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        adWebView = (AdWebView) findViewById(R.id.adwebview);
        gdtView = (ImageView) findViewById(R.id.iv_gdt);
    }

    @Override
    public MangaAdDescriptor getDescriptor() {
        return adDescriptor == null ? new MangaAdDescriptor() : adDescriptor;
    }

    @Override
    public boolean reset() {

        // 初始化一下
        coverView.setImageResource(R.drawable.icon_loading_default);
        titleView.setText(ManhuarenApplication.getInstance().getString(R.string.str_ad_default_title_loading));
        labelView.setText("");
        adTagView.setVisibility(View.GONE);
        adWebView.setVisibility(View.GONE);
        labelView.setVisibility(View.INVISIBLE);
        gdtView.setVisibility(View.GONE);
        // Built before super.reset() and showCurrentAd so every event of this binding uses it;
        // column 2 and position 5 give "column-2-5".
        getDescriptor().setAdPosition("column-" + getDescriptor().getColumn() + "-" + getDescriptor().getPosition());

        super.reset();

        // Reuses the existing params, then overrides only width and height with the descriptor's
        // cover size.
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = getDescriptor().getCoverWidth();
        layoutParams.height = getDescriptor().getCoverHeight();
        coverView.setLayoutParams(layoutParams);

        // Drawing starts only after the placeholders and the cover size are in place.
        showCurrentAd();

        return false;
    }

    @Override
    protected void bindWebAd(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {
        titleView.setText(StringUtils.defaultIfEmpty(material.getTitle(), ManhuarenApplication
                .getInstance().getString(R.string.str_ad_default_title)));
        // The section label is filled with StringUtils.randomDigit() afresh on each web-ad bind
        // and is not stored on the ad.
        labelView.setText(String.format(ManhuarenApplication.getInstance()
                .getString(R.string.str_ad_section), StringUtils.randomDigit()));
        // INVISIBLE is used rather than GONE, so the label keeps its space whether it is shown or
        // not.
        labelView.setVisibility(getDescriptor().isShowLabel()
                ? VISIBLE
                : INVISIBLE);
        adWebView.getDescriptor().setHtml(material.getHtml());
        if (ad != null) {
            adWebView.getDescriptor().setVendorPid(ad.getVendorPid());
            adWebView.getDescriptor().setHeight((int) ManhuarenApplication.getDpToPx(ad.getHeight()));
        }
        adWebView.getDescriptor().setMaterial(material);
        adWebView.getDescriptor().setWidth(ManhuarenApplication.getScreenWidth());
        adWebView.reset();
        adWebView.setVisibility(View.VISIBLE);

        // 应用在这里手动打点
        if (ad != null) {
            // Reports every leading integrated ad in the descriptor as one joined id string, under
            // this slot's position string.
            AdEventTracker.reportAdShowWithPosition(getContext(),
                    AdEventTracker.joinAdPlaceIds(buildVendorList(getDescriptor().getAds())),
                    getDescriptor().getAdPosition(), "manyPlatformAd", "api");
        }
    }

    @Override
    protected void bindImageAd(String url, String title, String content, AdEntity.Ad.Ads ad, String adDes) {
        // The ad must not be null, because its fields are read below without a check.
        titleView.setText(title);
        // The section label is generated once and stored on the ad, so rebinding the same ad shows
        // the same label.
        if (StringUtils.isBlank(ad.getCustomAdSectionName())) {
            ad.setCustomAdSectionName(String.format(ManhuarenApplication.getInstance()
                    .getString(R.string.str_ad_section), StringUtils.randomDigit()));
        }
        labelView.setText(ad.getCustomAdSectionName());
        labelView.setVisibility(getDescriptor().isShowLabel()
                ? VISIBLE
                : INVISIBLE);
        coverView.setController(FrescoHelper.createControllerForUrl(url));
        AdSignHelper.applyAdMarkSign(adTagView, ad.getIsShowAdSign(), ad.getAdSignUrl(), ManhuarenApplication.getInstance().imageLoader);
        AdEventTracker.reportAdShowWithPosition(getContext(), ad.getVendorPid(),
                getDescriptor().getAdPosition(), adDes, StringUtils.toNonNullString(ad.getVendorName()));
        // A cover click handler is set only for integrated ads and for single ads from vendor 1 or
        // 16; other ads get none here.
        if (ad.getIsIntergrated() == 1) {
            coverView.setOnClickListener(createClickListener());
        } else if (ad.getIsIntergrated() == 0) {
            if (ad.getVendor() == 1 || ad.getVendor() == 16) {
                coverView.setOnClickListener(createClickListener());
            }
        }
    }

    @Override
    protected void showGdtAd(String url, String title, String content, AdEntity.Ad.Ads ad) {
        // Binds as an image ad with the fixed description "guangdiantong", then shows the source
        // mark that reset hid.
        bindImageAd(url, title, content, ad, "guangdiantong");
        gdtView.setVisibility(View.VISIBLE);
    }

    /**
     * Null until setDescriptor is called; until then getDescriptor returns a new default instance.
     */
    private MangaAdDescriptor adDescriptor;

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        adDescriptor = (MangaAdDescriptor) descriptor;
    }

    public VerticalMangaAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalMangaAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalMangaAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_vertical_manga_ad;
    }


    /**
     * The handler reads the current ad at tap time rather than the ad that was bound, so it
     * follows any later cursor change.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdEntity.Ad.Ads ad = getDescriptor().getCurrentAd();
                if (ad == null) {
                    return;
                }
                if (ad.getIsIntergrated() == 1) {
                    // Integrated clicks are only reported, with ids that buildIntegratedAdMaps
                    // builds over the whole ad list.
                    AdEventTracker.reportAdClick(context,
                            AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(getDescriptor().getAds())),
                            getDescriptor().getAdPosition(),
                            "manyPlatformAd",
                            "api");

                } else if (ad.getIsIntergrated() == 0) {
                    if (ad.getVendor() == 1) {// 平台广告
                        // A vendor-1 click needs the fetched item, and without it the tap is
                        // ignored. The route source is "hotPosts-" plus the slot position.
                        if (ad.getGetAditem() != null) {
                            PromoteRouter.openPromoteRoute(context, ad.getAdId() + "",
                                    ad.getGetAditem().getAdRouteUrl(), ad.getGetAditem().getAdRouteParams(),
                                    "hotPosts-" + getDescriptor().getPosition(),
                                    StringUtils.toNonNullString(ad.getVendorName()));
                            AdEventTracker.reportAdClick(context, ad.getVendorPid(),
                                    getDescriptor().getAdPosition(), ad.getGetAditem().getAdTitle(),
                                    ad.getVendorName());
                        }
                    } else if (ad.getVendor() == 16) {// 广点通广告
                        // Vendor-16 clicks are only reported; no route is opened here.
                        AdEventTracker.reportAdClick(context, ad.getVendorPid(),
                                getDescriptor().getAdPosition(), "guangdiantong", ad.getVendorName());
                    }
                }
            }
        };
    }

}
