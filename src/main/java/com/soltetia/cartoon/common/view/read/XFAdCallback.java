/*
 * Receives the response to the getXFAds request and shows its first material as an image in
 * mAd2Iv. A failure, or a response without result code "1000" or without materials, goes back to
 * the holder's nextVenderId. A usable response records and reports a show, sizes the image from
 * the adw and adh captured at request time, tracks the impression urls and installs an
 * XFClickListener for the material.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;

class XFAdCallback extends MHRCallbackListener<XFAdBean> {
    final AdLastPageViewHolder outer;
    final MultiAdControlBean controlBean;
    final int vendor;
    final String vendorPid;
    final int adId;
    final String vendorName;
    final View viewItem;
    final ImageView mAd2Iv;
    final int adw;
    final int adh;

    XFAdCallback(final AdLastPageViewHolder outer, final MultiAdControlBean controlBean, final int vendor, final String vendorPid, final int adId, final String vendorName, final View viewItem, final ImageView mAd2Iv, final int adw, final int adh) {
        this.outer = outer;
        this.controlBean = controlBean;
        this.vendor = vendor;
        this.vendorPid = vendorPid;
        this.adId = adId;
        this.vendorName = vendorName;
        this.viewItem = viewItem;
        this.mAd2Iv = mAd2Iv;
        this.adw = adw;
        this.adh = adh;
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
    public void onSuccess(XFAdBean result) {
        if (result == null || !StringUtils.isEqual(result.getRc(), "1000") || StringUtils.isListEmpty(result.getBatch_ma())) {
            outer.nextVenderId(viewItem, mAd2Iv, vendor, vendorPid);
            return;
        }
        // The show is recorded and reported before the first material is read; a null material
        // then just returns.
        outer.addAdControl(2, controlBean, vendor, vendorPid);
        outer.showAdReadingLastPage(vendor, adId, vendorPid, vendorName, true);
        MaterialBean bean = result.getBatch_ma().get(0);
        if (bean == null) {
            return;
        }
        TextView mAdSourceTv = viewItem.findViewById(R.id.tv_ad_source);
        // The source label is shown only when the material has one; otherwise it keeps the
        // visibility set when the item was reset.
        if (mAdSourceTv != null && !StringUtils.isBlankObject(bean.getAd_source_mark())) {
            mAdSourceTv.setText(StringUtils.toNonNullString(bean.getAd_source_mark()));
            mAdSourceTv.setVisibility(View.VISIBLE);
        }
        mAd2Iv.setScaleType(ImageView.ScaleType.FIT_XY);
        mAd2Iv.setBackgroundResource(R.color.color_white);
        String imageUrl = bean.getImage();
        // The material and the pid are kept on the item view under their own tags.
        viewItem.setTag(R.id.tag_afterlastpage_xunfei, bean);
        viewItem.setTag(R.id.tag_afterlastpage_xunfeiid, vendorPid);
        mAd2Iv.setVisibility(View.VISIBLE);
        // adw and adh are the size mAd2Iv had when the request started; if either was 0, the
        // layout is left as is.
        outer.setAdAfterLastImage(mAd2Iv, (RelativeLayout.LayoutParams) mAd2Iv.getLayoutParams(), 1080, 1530, adw, adh);
        // Impressions are tracked from the first material's urls before the image loads.
        XFConsumeUtil.trackUrls(result.getBatch_ma().get(0).getImpr_url());
        ManhuarenApplication.getInstance().imageLoader.displayImage(imageUrl, mAd2Iv, outer.optionsIconVer);
        mAd2Iv.setOnClickListener(new XFClickListener(this, bean));
    }
}
