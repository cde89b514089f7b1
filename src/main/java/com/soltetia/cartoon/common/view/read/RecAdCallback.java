/*
 * Receives the response of a platform ad request for the recommend item in the left-right reader.
 * HTTP failures, custom errors, an rc other than "1000", an empty material batch or a missing
 * placeholder all call readView.loadNextRecommendAd with the item, image and vendor, so the next
 * source is tried. On success it reports the show, hides both ad marks, fills the placeholder with
 * an AdWebView for the first material and then reports its impression. RecAdClickListener reads
 * this object's fields for the click reports.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

/**
 * Shows a platform HTML ad in the recommend item, falling back to the next ad on any failure.
 */
class RecAdCallback extends MHRCallbackListener<MangaPlatformAdBean> {
    final /* synthetic */ LeftRightReadView readView;
    final /* synthetic */ View viewItem;
    final /* synthetic */ ImageView adImage;
    final /* synthetic */ int vendor;
    final /* synthetic */ String vendorPid;
    /**
     * Sent with both the show event and the click event.
     */
    final /* synthetic */ MultiAdRecContBean recContBean;
    final /* synthetic */ int adId;
    final /* synthetic */ String vendorName;
    /**
     * Decides whether clicks also send the reading-recommend tracker event; only a value of 1
     * does.
     */
    final /* synthetic */ int adType;

    RecAdCallback(final LeftRightReadView readView, final View viewItem, final ImageView adImage, final int vendor, final String vendorPid, final MultiAdRecContBean recContBean, final int adId, final String vendorName, final int adType) {
        this.readView = readView;
        this.viewItem = viewItem;
        this.adImage = adImage;
        this.vendor = vendor;
        this.vendorPid = vendorPid;
        this.recContBean = recContBean;
        this.adId = adId;
        this.vendorName = vendorName;
        this.adType = adType;
    }

    @Override
    public void onCustomException(String rc, String rs) {
        this.readView.loadNextRecommendAd(this.viewItem, this.adImage, this.vendor, this.vendorPid);
    }

    @Override
    public void onFailure(HttpException error) {
        this.readView.loadNextRecommendAd(this.viewItem, this.adImage, this.vendor, this.vendorPid);
    }

    @Override
    public void onSuccess(MangaPlatformAdBean result) {
        if (result == null || !StringUtils.isEqual(result.getRc(), "1000") || StringUtils.isListEmpty(result.getBatch_ma())) {

            this.readView.loadNextRecommendAd(this.viewItem, this.adImage, this.vendor, this.vendorPid);
        } else {
            RelativeLayout rlAd = this.viewItem.findViewById(R.id.rl_adplaceholder);
            if (rlAd == null) {
                this.readView.loadNextRecommendAd(this.viewItem, this.adImage, this.vendor, this.vendorPid);
                return;
            }
            // The show reports go out once a material and placeholder exist, before the web view
            // is built.
            this.readView.reportAdEvent(2, this.recContBean, this.vendor, this.vendorPid);
            this.readView.reportRecommendAdShow(this.vendor, this.adId, this.vendorPid, this.vendorName, true);

            // Both ad marks are hidden.
            RecycledImageView adMark = this.viewItem.findViewById(R.id.iv_ad_mark);
            if (adMark != null) {
                adMark.setVisibility(View.GONE);
            }
            if (this.viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                this.viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }

            this.viewItem.setVisibility(View.VISIBLE);

            // Removes any earlier ad view so the placeholder holds only this one.
            rlAd.removeAllViews();
            MangaPlatformAdBean.MaterialBean materialBean = result.getBatch_ma().get(0);
            AdWebView ad = new AdWebView(this.readView.activity);
            ad.getDescriptor().setHtml(materialBean.getHtml());
            ad.getDescriptor().setMaterialBean(materialBean);
            ad.getDescriptor().setVendorPid(this.vendorPid);
            ad.getDescriptor().setWidth(ManhuarenApplication.getWidth());
            // The descriptor gets the app width and a height in a 1200:800 ratio, e.g. a width of
            // 720 gives 720 * 1200 / 800 = 1080.
            ad.getDescriptor().setHeight(ManhuarenApplication.getWidth() * 1200 / 800);
            ad.setVisibility(View.VISIBLE);
            ad.setAdWebViewClicklistener(new RecAdClickListener(this));
            // Unlike the after-last-page ad, this web view fills the placeholder and ignores any
            // configured or material size.
            RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlAd.addView(ad, reParams);
            ad.refresh();
            // The impression is reported for the same first material that was rendered.
            ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
        }
    }
}
