package com.soltetia.cartoon.common.view.read;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;

/**
 * Shows an image ad from the XF ad source, either as a recommend ad or as the after-last-page ad.
 */
class XFAdCallback extends MHRCallbackListener<XFAdBean> {
    final /* synthetic */ LeftRightReadView readView;
    final /* synthetic */ Object contBean;
    final /* synthetic */ int vendor;
    final /* synthetic */ String vendorPid;
    final /* synthetic */ View viewItem;
    final /* synthetic */ ImageView adImage;
    final /* synthetic */ boolean isRecommend;
    final /* synthetic */ int adId;
    final /* synthetic */ String vendorName;
    final /* synthetic */ int adw;
    final /* synthetic */ int adh;

    XFAdCallback(final LeftRightReadView readView, final Object contBean, final int vendor, final String vendorPid, final View viewItem, final ImageView adImage, final boolean isRecommend, final int adId, final String vendorName, final int adw, final int adh) {
        this.readView = readView;
        this.contBean = contBean;
        this.vendor = vendor;
        this.vendorPid = vendorPid;
        this.viewItem = viewItem;
        this.adImage = adImage;
        this.isRecommend = isRecommend;
        this.adId = adId;
        this.vendorName = vendorName;
        this.adw = adw;
        this.adh = adh;
    }

    /**
     * Errors are ignored here. Unlike the platform callbacks, no next ad is loaded and the item is
     * left unchanged.
     */
    @Override
    public void onCustomException(String rc, String rs) {
    }

    @Override
    public void onFailure(HttpException error) {
    }

    @Override
    public void onSuccess(XFAdBean xfAdBean) {
        // Success needs a non-null bean, rc "1000" and a non-empty batch_ma. Only the first
        // material is used.
        if (xfAdBean != null && StringUtils.isEqual(xfAdBean.getRc(), "1000") && !StringUtils.isListEmpty(xfAdBean.getBatch_ma())) {
            readView.reportAdEvent(2, contBean, vendor, vendorPid);
            MaterialBean materialBean;
            materialBean = xfAdBean.getBatch_ma().get(0);
            // A null first material ends here with nothing shown.
            if (materialBean == null) {
                return;
            }

            TextView tvAdSource = (TextView) viewItem.findViewById(R.id.tv_ad_source);
            // The source label is set only when the view exists and the mark is not blank.
            // Otherwise its visibility stays as it was.
            if (tvAdSource != null && !StringUtils.isBlankObject(materialBean.getAd_source_mark())) {
                tvAdSource.setText(StringUtils.toNonNullString(materialBean.getAd_source_mark()));
                tvAdSource.setVisibility(View.VISIBLE);
            }

            adImage.setScaleType(ImageView.ScaleType.FIT_XY);
            adImage.setBackgroundResource(R.color.color_white);
            String imageURL = materialBean.getImage();
            // Stores the material and pid on the item view so they can be read back from it later.
            viewItem.setTag(R.id.tag_afterlastpage_xunfei, materialBean);
            viewItem.setTag(R.id.tag_afterlastpage_xunfeiid, vendorPid);
            adImage.setVisibility(View.VISIBLE);
            // Recommend and after-last-page items report to different counters. Only the
            // after-last-page image is resized, from the 1080x1530 base with adw and adh.
            if (isRecommend) {
                readView.reportRecommendAdShow(vendor, adId, vendorPid, vendorName, true);
            } else {
                readView.reportAfterLastAdShow(vendor, adId, vendorPid, vendorName, true);
                readView.adjustAdImageSize(adImage, (RelativeLayout.LayoutParams) adImage.getLayoutParams(), 1080, 1530, adw, adh);
            }


            XFConsumeUtil.trackUrls(xfAdBean.getBatch_ma().get(0).getImpr_url());
            ManhuarenApplication.getInstance().imageLoader.displayImage(imageURL, adImage,
                    readView.adSignImageOptions);
            // The listener holds this material, so its click flag persists across clicks.
            adImage.setOnClickListener(new XFAdClickListener(this, materialBean));
        } else if (!isRecommend) {
            GestureDetector gestureDetector = new GestureDetector(readView.context, readView.gestureListener);
            viewItem.setOnTouchListener(readView.createTouchListener(gestureDetector));
        }
    }
}
