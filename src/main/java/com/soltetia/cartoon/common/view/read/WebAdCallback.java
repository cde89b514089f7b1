/*
 * Receives the multi-platform ad response requested by AdLastPageViewHolder.getManyPlatformAd. A
 * failure, an unusable response or a missing placeholder sends the holder on to its next candidate
 * through nextVenderId. Otherwise the first material is shown as HTML in an AdWebView inside the
 * placeholder, a show is recorded and reported, and the material's impression urls are reported.
 * Clicks come back through WebClickListener, which reads this object's fields.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

class WebAdCallback extends MHRCallbackListener<MangaPlatformAdBean> {
    final AdLastPageViewHolder outer;
    final View viewItem;
    final ImageView mAd2Iv;
    final int vendor;
    final String vendorPid;
    final MultiAdControlBean controlBean;
    final int adId;
    final String vendorName;

    WebAdCallback(final AdLastPageViewHolder outer, final View viewItem, final ImageView mAd2Iv, final int vendor, final String vendorPid, final MultiAdControlBean controlBean, final int adId, final String vendorName) {
        this.outer = outer;
        this.viewItem = viewItem;
        this.mAd2Iv = mAd2Iv;
        this.vendor = vendor;
        this.vendorPid = vendorPid;
        this.controlBean = controlBean;
        this.adId = adId;
        this.vendorName = vendorName;
    }

    @Override
    public void onCustomException(String errorCode, String failureMsg) {
        outer.nextVenderId(viewItem, mAd2Iv, vendor, vendorPid);
    }

    @Override
    public void onFailure(HttpException he) {
        outer.nextVenderId(viewItem, mAd2Iv, vendor, vendorPid);
    }

    @Override
    public void onSuccess(MangaPlatformAdBean result) {
        // A response is usable only with result code "1000" and at least one material.
        if (result == null || !StringUtils.isEqual(result.getRc(), "1000") || StringUtils.isListEmpty(result.getBatch_ma())) {
            outer.nextVenderId(viewItem, mAd2Iv, vendor, vendorPid);
            return;
        }
        RelativeLayout mRlAdPlaceholder = (RelativeLayout) viewItem.findViewById(R.id.rl_adplaceholder);
        if (mRlAdPlaceholder == null) {
            outer.nextVenderId(viewItem, mAd2Iv, vendor, vendorPid);
            return;
        }
        // The show is recorded before the view is built.
        outer.addAdControl(2, controlBean, vendor, vendorPid);
        if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
            viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
        }
        // Both the platform mark and the ad mark are hidden on this path.
        RecycledImageView mAdMarkIv = (RecycledImageView) viewItem.findViewById(R.id.iv_ad_mark);
        if (mAdMarkIv != null) {
            mAdMarkIv.setVisibility(View.GONE);
        }
        viewItem.setVisibility(View.VISIBLE);
        // Removes any earlier ad before the web view is added.
        mRlAdPlaceholder.removeAllViews();

        // Only the first material is displayed.
        MangaPlatformAdBean.MaterialBean bean = result.getBatch_ma().get(0);
        outer.showAdReadingLastPage(vendor, adId, vendorPid, vendorName, true);
        AdWebView mWebView = new AdWebView(outer.activity);
        mWebView.getDescriptor().setHtml(bean.getHtml());
        mWebView.getDescriptor().setMaterial(bean);
        mWebView.getDescriptor().setVendorPid(vendorPid);
        mWebView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
        // The descriptor height is 1.5 times the app width, so 1080 gives 1620.
        int height = ManhuarenApplication.getWidth() * 1200 / 800;
        mWebView.getDescriptor().setHeight(height);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.setAdWebViewClicklistener(new WebClickListener(this));
        // With client_center 1 the web view gets a fixed size in density-scaled units, defaulting
        // to 320x480 when adw or adh is not positive, which gives 960x1440 at density 3. Otherwise
        // it fills the placeholder.
        RelativeLayout.LayoutParams pram = bean.getClient_center() == 1 ?
                new RelativeLayout.LayoutParams(
                        (int) ((bean.getAdw() > 0 ? bean.getAdw() : 320) * ManhuarenApplication.getDensity()),
                        (int) ((bean.getAdh() > 0 ? bean.getAdh() : 480) * ManhuarenApplication.getDensity()))
                : new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mRlAdPlaceholder.setVisibility(View.VISIBLE);
        mRlAdPlaceholder.addView(mWebView, pram);
        // Refreshed only after it has been attached with its layout params.
        mWebView.refresh();

        // Impression reporting uses the same first material.
        ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
    }
}
