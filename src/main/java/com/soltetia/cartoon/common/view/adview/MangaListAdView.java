/*
 * Shows an advertisement tile inside a manga list by overriding the bind hooks of AbstractAdView.
 * refresh() puts the tile into a loading state, builds a tag from the manga id and index, sizes
 * the cover, and loads at once unless the descriptor asks for lazy loading. bindMaterial() draws
 * HTML material in a web view. bindAd() draws a cover, title and section label, and
 * bindGuangdiantong() reuses bindAd() and adds an icon. Each bind reports the show with the
 * descriptor's ad tag.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.FrescoHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 漫画列表广告
 */
public class MangaListAdView extends AbstractAdView {

    private SimpleDraweeView adImage;
    private TextView titleText;
    private TextView sectionText;
    private RecycledImageView adTag;
    private AdWebView adWebView;
    private ImageView gdtIcon;

    private MangaListAdDescriptor descriptor;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public MangaListAdView(Context context) {
        super(context);
    }

    public MangaListAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MangaListAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_manga_ad;
    }

    @Override
    protected void initViews(Context context) {
        adImage = (SimpleDraweeView) findViewById(R.id.iv_cover);
        titleText = (TextView) findViewById(R.id.tv_cartoon_name);
        sectionText = (TextView) findViewById(R.id.tv_manga_label);
        adTag = (RecycledImageView) findViewById(R.id.iv_ad_tag);
        adWebView = (AdWebView) findViewById(R.id.adwebview);
        gdtIcon = (ImageView) findViewById(R.id.iv_gdt);
    }

    @Override
    public boolean refresh() {
        adImage.setImageResource(R.drawable.icon_loading_default);
        titleText.setText(ManhuarenApplication.getInstance().getString(R.string.str_ad_default_title_loading));
        sectionText.setText("");
        adTag.setVisibility(View.GONE);
        adWebView.setVisibility(View.GONE);
        sectionText.setVisibility(View.INVISIBLE);
        gdtIcon.setVisibility(View.GONE);
        // The tag joins manga id and index: manga 123 at index 2 gives "mangalist-123-2". It is
        // set before super.refresh() and loadAd() run.
        getDescriptor().setAdTag("mangalist-" + getDescriptor().getMangaId() + "-" + getDescriptor().getIndex());
        super.refresh();
        // The cover size comes from the descriptor and replaces the width and height in a copy of
        // the current layout params.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adImage.getLayoutParams());
        params.width = getDescriptor().getImageWidth();
        params.height = getDescriptor().getImageHeight();
        adImage.setLayoutParams(params);
        // With lazy loading, refresh() does not load, and the tile stays in its loading state.
        if (!getDescriptor().isLazyLoad()) {
            loadAd();
        }
        return false;
    }

    @Override
    protected void bindMaterial(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean materialBean) {
        // A blank material title falls back to the default ad title string.
        titleText.setText(StringUtils.defaultIfEmpty(materialBean.getTitle(), ManhuarenApplication.getInstance().getString(R.string.str_ad_default_title)));
        // The section template is filled with StringUtils.randomDigit() on every material bind, so
        // the label can change between binds.
        sectionText.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_ad_section), StringUtils.randomDigit()));
        sectionText.setVisibility(getDescriptor().isShowSection() ? View.VISIBLE : View.GONE);

        // 素材化显示
        adWebView.getDescriptor().setHtml(materialBean.getHtml());
        if (ad != null) {
            adWebView.getDescriptor().setVendorPid(ad.getVendorPid());
            // The ad's height is treated as dp and converted to pixels.
            adWebView.getDescriptor().setHeight((int) ManhuarenApplication.getDpToPx(ad.getHeight()));
        }
        adWebView.getDescriptor().setMaterialBean(materialBean);
        adWebView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
        adWebView.refresh();
        adWebView.setVisibility(View.VISIBLE);

        if (ad != null) {
            // Placement IDs are joined from the whole descriptor ad list.
            AdEventTracker.reportAdShowWithPosition(getContext(), AdEventTracker.joinAdPlaceIds(buildAdParams(getDescriptor().getAds())), getDescriptor().getAdTag(), "manyPlatformAd", "api");
        }
    }

    @Override
    protected void bindAd(String coverImage, final String title, String introduce, AdEntity.Ad.Ads ad, String adDes) {
        titleText.setText(title);
        // The random section name is generated once and stored on the ad, so the label stays the
        // same when the same ad is bound again.
        if (StringUtils.isBlank(ad.getCustomAdSectionName())) {
            ad.setCustomAdSectionName(String.format(ManhuarenApplication.getInstance().getString(R.string.str_ad_section), StringUtils.randomDigit()));
        }
        sectionText.setText(ad.getCustomAdSectionName());
        sectionText.setVisibility(getDescriptor().isShowSection() ? View.VISIBLE : View.GONE);

        adImage.setController(FrescoHelper.createControllerForUrl(coverImage));
        AdSignHelper.applyAdMarkSign(adTag,
                ad.getIsShowAdSign(), ad.getAdSignUrl(), imageLoader);
        AdEventTracker.reportAdShowWithPosition(getContext(), ad.getVendorPid(), getDescriptor().getAdTag(), adDes, StringUtils.toNonNullString(ad.getVendorName()));
        // Only integrated ads get a click listener on the cover, and that listener only reports
        // the click.
        if (ad.getIsIntergrated() == 1) {
            adImage.setOnClickListener(createClickListener());
        }
    }

    @Override
    protected void bindGuangdiantong(String cover, String title, String introduce, AdEntity.Ad.Ads ad) {
        // "guangdiantong" labels the show report. The icon made visible here is hidden again by
        // the next refresh().
        bindAd(cover, title, introduce, ad, "guangdiantong");
        gdtIcon.setVisibility(View.VISIBLE);
    }

    private OnClickListener createClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is read at click time, so the click is judged by whichever ad is current
                // then, not by the one that was bound.
                AdEntity.Ad.Ads currentAd = getDescriptor().getCurrentAd();
                if (currentAd == null) return;
                if (currentAd.getIsIntergrated() == 1) {
                    AdEventTracker.reportAdClick(context, AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(getDescriptor().getAds())), getDescriptor().getAdTag(), "manyPlatformAd", "api");
                }
            }
        };
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (MangaListAdDescriptor) descriptor;
    }

    @Override
    public MangaListAdDescriptor getDescriptor() {
        // With no descriptor set, every call returns a fresh empty MangaListAdDescriptor, so
        // changes made through it are lost, but callers never get null.
        return descriptor == null ? new MangaListAdDescriptor() : descriptor;
    }
}
