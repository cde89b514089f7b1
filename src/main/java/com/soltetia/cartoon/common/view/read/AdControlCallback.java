/*
 * Handles the result of an own-ad item fetch started by AdLastPageViewHolder.initAdItem. An error
 * hands the slot back to the holder's nextVenderId so the next candidate is tried. A success
 * records and reports a show, fills mAd2Iv with the ad image at full screen width, and attaches a
 * CommAdClickListener that reads this object's captured fields.
 */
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

class AdControlCallback implements AdControl.AdItemCallback {
    final AdLastPageViewHolder outer;
    final View viewItem;
    final MultiAdControlBean frequencyControl;
    final int vendor;
    final int adId;
    final String vendorPid;
    final String vendorName;
    final MultiAdBean multiAdBean;

    AdControlCallback(final AdLastPageViewHolder outer, final View viewItem, final MultiAdControlBean frequencyControl, final int vendor, final int adId, final String vendorPid, final String vendorName, final MultiAdBean multiAdBean) {
        this.outer = outer;
        this.viewItem = viewItem;
        this.frequencyControl = frequencyControl;
        this.vendor = vendor;
        this.adId = adId;
        this.vendorPid = vendorPid;
        this.vendorName = vendorName;
        this.multiAdBean = multiAdBean;
    }

    @Override
    public void onError(String msg) {
        // Moves on to the next candidate, passing vendorPid rather than the adId string for
        // removal.
        outer.nextVenderId(viewItem, outer.mAd2Iv, vendor, vendorPid);
    }

    @Override
    public void onSuccess(final GetAditemBean getAditemBean) {
        // A null item returns without touching the view or the fallback chain.
        if (getAditemBean == null) {
            return;
        }

        if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
            viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
        }
        // The show is recorded under the adId string, the same key changeReadMultiAd used for
        // vendor 1 when it checked the cap and recorded the request.
        outer.addAdControl(2, frequencyControl, vendor, adId + "");
        outer.showAdReadingLastPage(vendor, adId, vendorPid, vendorName, false);
        viewItem.setTag(R.id.tag_afterlastpage_comm_ad, multiAdBean);
        outer.mAd2Iv.setVisibility(View.VISIBLE);
        // Passes mAd2Iv's current size as the cached size, so the current aspect is kept at full
        // screen width: a 540x765 view on a 1080-wide screen becomes 1080x1530. Before layout both
        // are 0 and the size is left as is.
        outer.setAdAfterLastImage(outer.mAd2Iv, (RelativeLayout.LayoutParams) outer.mAd2Iv.getLayoutParams(), 1080, 1530, outer.mAd2Iv.getWidth(), outer.mAd2Iv.getHeight());
        outer.mAd2Iv.setScaleType(ImageView.ScaleType.FIT_XY);
        outer.mAd2Iv.setBackgroundResource(R.color.color_white);
        viewItem.findViewById(R.id.ll_text).setVisibility(View.GONE);
        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(getAditemBean.getAdImage()), outer.mAd2Iv, outer.optionsIconVer);
        outer.mAd2Iv.setOnClickListener(new CommAdClickListener(this, getAditemBean));
    }
}
