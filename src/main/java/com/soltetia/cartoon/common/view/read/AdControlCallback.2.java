package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * Shows an own ad item as the after-last-page ad, falling back to the next ad on failure.
 */
class AdControlCallback implements AdControl.AdItemCallback {
    final /* synthetic */ LeftRightReadView readView;
    final /* synthetic */ View itemView;
    final /* synthetic */ MultiAdBean multiAdBean;
    final /* synthetic */ ImageView adImage;
    final /* synthetic */ MultiAdControlBean controlBean;
    final /* synthetic */ int vendor;
    final /* synthetic */ int adId;
    final /* synthetic */ String vendorPid;
    final /* synthetic */ String vendorName;

    AdControlCallback(final LeftRightReadView readView, final View itemView, final MultiAdBean multiAdBean, final ImageView adImage, final MultiAdControlBean controlBean, final int vendor, final int adId, final String vendorPid, final String vendorName) {
        this.readView = readView;
        this.itemView = itemView;
        this.multiAdBean = multiAdBean;
        this.adImage = adImage;
        this.controlBean = controlBean;
        this.vendor = vendor;
        this.adId = adId;
        this.vendorPid = vendorPid;
        this.vendorName = vendorName;
    }

    /**
     * An error moves on to the next after-last-page ad.
     */
    @Override
    public void onError(String error) {
        this.readView.loadNextAfterLastAd(this.itemView, this.adImage, this.vendor, this.vendorPid);
    }

    @Override
    public void onSuccess2(final GetAditemBean getAditemBean) {
        // A null item returns without showing anything and without loading the next ad.
        if (getAditemBean == null) {
            return;
        }
        if (this.itemView.findViewById(R.id.iv_gdt_mark) != null) {
            this.itemView.findViewById(R.id.iv_gdt_mark).setVisibility(8);
        }
        // The MultiAdBean is tagged on the item view so it can be read back from it later.
        this.itemView.setTag(R.id.tag_afterlastpage_comm_ad, this.multiAdBean);
        this.adImage.setVisibility(View.VISIBLE);
        // Own items report event 2 with adId as the pid, while reportAfterLastAdShow gets
        // vendorPid and false. AdItemClickListener does the same for clicks.
        this.readView.reportAdEvent(2, this.controlBean, this.vendor, "" + this.adId);
        this.readView.reportAfterLastAdShow(this.vendor, this.adId, this.vendorPid, this.vendorName, false);
        // Resized from the 1080x1530 base using the MultiAdBean's width and height.
        this.readView.adjustAdImageSize(this.adImage, (RelativeLayout.LayoutParams) this.adImage.getLayoutParams(), 1080, 1530, this.multiAdBean.getWidth(), this.multiAdBean.getHeight());
        this.adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.adImage.setBackgroundResource(R.color.color_white);

        // ll_text is hidden without a null check, so the item layout must contain it.
        this.itemView.findViewById(R.id.ll_text).setVisibility(8);
        String url = StringUtils.toNonNullString(getAditemBean.getAdImage());
        ManhuarenApplication.getInstance().imageLoader.displayImage(url, this.adImage,
                this.readView.adSignImageOptions);
        this.adImage.setOnClickListener(new AdItemClickListener(this, getAditemBean));
    }
}
