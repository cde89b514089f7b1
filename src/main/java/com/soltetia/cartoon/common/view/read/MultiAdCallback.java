/*
 * Receives the response of a platform ad request for the item shown after the last page. HTTP
 * failures, custom errors, an rc other than "1000", an empty material batch or a missing
 * placeholder all call readView.loadNextAfterLastAd, so the next ad source is tried. On success it
 * reports the show, hides the ad marks and places an AdWebView for the first material in the
 * placeholder, sized either from the material's dp size or scaled to the screen width, then
 * reports the impression.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

/**
 * Shows a platform HTML ad in the after-last-page item, falling back to the next ad on any failure.
 */
class MultiAdCallback extends MHRCallbackListener<MangaPlatformAdBean> {
    /**
     * MultiAdClickListener reads these fields again, so the click reports carry the same vendor,
     * ad id, pid, name and control bean as the show reports.
     */
    final /* synthetic */ LeftRightReadView readView;
    final /* synthetic */ ImageView adImage;
    final /* synthetic */ int vendor;
    final /* synthetic */ String vendorPid;
    final /* synthetic */ int adId;
    final /* synthetic */ String vendorName;
    final /* synthetic */ MultiAdBean multiAdBean;
    final /* synthetic */ View itemView;
    final /* synthetic */ MultiAdControlBean controlBean;

    MultiAdCallback(final LeftRightReadView readView, final View itemView, final ImageView adImage, final int vendor, final String vendorPid, final MultiAdControlBean controlBean, final int adId, final String vendorName, final MultiAdBean multiAdBean) {
        this.readView = readView;
        this.itemView = itemView;
        this.adImage = adImage;
        this.vendor = vendor;
        this.vendorPid = vendorPid;
        this.controlBean = controlBean;
        this.adId = adId;
        this.vendorName = vendorName;
        this.multiAdBean = multiAdBean;
    }

    /**
     * A server-side error code is handled like a network failure: the next after-last-page ad is
     * tried.
     */
    @Override
    public void onCustomException(String rc, String rs) {
        this.readView.loadNextAfterLastAd(this.itemView, this.adImage, this.vendor, this.vendorPid);
    }

    @Override
    public void onFailure(HttpException error) {

        this.readView.loadNextAfterLastAd(this.itemView, this.adImage, this.vendor, this.vendorPid);
    }

    @Override
    public void onSuccess(MangaPlatformAdBean result) {
        if (result == null || !StringUtils.isEqual(result.getRc(), "1000") || StringUtils.isListEmpty(result.getBatch_ma())) {

            this.readView.loadNextAfterLastAd(this.itemView, this.adImage, this.vendor, this.vendorPid);
        } else {
            RelativeLayout rlAd = this.itemView.findViewById(R.id.rl_adplaceholder);
            if (rlAd == null) {
                this.readView.loadNextAfterLastAd(this.itemView, this.adImage, this.vendor, this.vendorPid);
                return;
            }
            if (this.itemView.findViewById(R.id.iv_gdt_mark) != null) {
                this.itemView.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }

            // The show reports go out once a material and placeholder exist, before the web view
            // is built or loaded.
            this.readView.reportAdEvent(2, this.controlBean, this.vendor, this.vendorPid);
            this.readView.reportAfterLastAdShow(this.vendor, this.adId, this.vendorPid, this.vendorName, true);

            RecycledImageView adMark = this.itemView.findViewById(R.id.iv_ad_mark);
            if (adMark != null) {
                adMark.setVisibility(View.GONE);
            }
            this.itemView.setVisibility(View.VISIBLE);

            // Removes any view left from an earlier ad so the placeholder holds only this web
            // view.
            rlAd.removeAllViews();
            MangaPlatformAdBean.MaterialBean materialBean = result.getBatch_ma().get(0);
            AdWebView ad = new AdWebView(this.readView.activity);
            ad.getDescriptor().setHtml(materialBean.getHtml());
            ad.getDescriptor().setMaterialBean(materialBean);
            ad.getDescriptor().setVendorPid(this.vendorPid);
            ad.getDescriptor().setWidth(ManhuarenApplication.getWidth());
            // The descriptor height keeps a 1200:800 ratio to the app width; for a width of 1080
            // it is 1080 * 1200 / 800 = 1620.
            ad.getDescriptor().setHeight(ManhuarenApplication.getWidth() * 1200 / 800);
            ad.setVisibility(View.VISIBLE);
            ad.setAdWebViewClicklistener(new MultiAdClickListener(this));
            // The 1080 x 1530 fallback is used when the ad config gives no positive size, which
            // also keeps the width divisor below from being zero.
            int width = 1080;
            int height = 1530;
            if (this.multiAdBean.getWidth() > 0) {
                width = this.multiAdBean.getWidth();
            }

            if (this.multiAdBean.getHeight() > 0) {
                height = this.multiAdBean.getHeight();
            }

            int screenWidth = ManhuarenApplication.getScreenWidth();
            // Scales the configured height to the screen width, multiplying before dividing: 1530
            // * 720 / 1080 = 1020 on a 720 px wide screen.
            int screenHeight = height * screenWidth / width;
            RelativeLayout.LayoutParams reParams;
            // With client_center set to 1 the material's own dp size (default 320 x 480) is turned
            // into pixels by the density, e.g. 640 x 960 px at density 2; otherwise the scaled
            // screen-width size is used.
            if (materialBean.getClient_center() == 1) {
                int adw = 320;
                if (materialBean.getAdw() > 0) {
                    adw = materialBean.getAdw();
                }

                int adh = 480;
                if (materialBean.getAdh() > 0) {
                    adh = materialBean.getAdh();
                }

                reParams = new RelativeLayout.LayoutParams((int) ((float) adw * ManhuarenApplication.getDensity()), (int) ((float) adh * ManhuarenApplication.getDensity()));
            } else {
                reParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            }

            rlAd.addView(ad, reParams);
            // The HTML is loaded only after the view is attached with its final layout params.
            ad.refresh();
            ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
        }
    }
}
