package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;
import com.soltetia.cartoon.bean.ad.RecVendorBean;

/**
 * Callback for one recommend-ad request. It keeps everything needed to fill the slot on success,
 * or to hand the same slot back to the owner on error.
 */
class RecommendAdCallback implements AdControl.AdItemCallback {
        final int pageIndex;
        final int itemIndex;
        final String controlBean;
        final String vendorName;
        final MultiRecAdBean currentRecommend;
        final RecVendorBean recVendor;
        final MultiAdRecContBean contBean;
        final View recommendView;
        final ImageView imageView;
        final LeftRightReadView owner;


        RecommendAdCallback(LeftRightReadView owner, MultiAdRecContBean contBean, int pageIndex, int itemIndex, View recommendView,
                            MultiRecAdBean currentRecommend, ImageView imageView, RecVendorBean recVendor, String vendorName, String controlBean) {
            this.owner = owner;
            this.contBean = contBean;
            this.pageIndex = pageIndex;
            this.itemIndex = itemIndex;
            this.recommendView = recommendView;
            this.currentRecommend = currentRecommend;
            this.imageView = imageView;
            this.recVendor = recVendor;
            this.vendorName = vendorName;
            this.controlBean = controlBean;
        }

        @Override
        public void onError(String error) {
            // On failure the same view, image and page go to owner.loadNextRecommendAd together
            // with this vendor name. No event is reported here.
            owner.loadNextRecommendAd(recommendView, imageView, pageIndex, vendorName);
        }

        @Override
        public void onSuccess2(final GetAditemBean getAditemBean) {
            // A null bean counts as no result. No event, image, click listener or fallback
            // happens.
            if (getAditemBean == null) {
                return;
            }
            owner.reportAdEvent(2, contBean, pageIndex, "" + itemIndex);
            // The mark view is optional in the layout, so it is hidden only when present.
            if (recommendView.findViewById(R.id.iv_gdt_mark) != null) {
                recommendView.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            // The view carries the recommend bean that filled it under this tag.
            recommendView.setTag(R.id.tag_recomment_comm_ad, currentRecommend);
            ManhuarenApplication.getInstance().imageLoader.displayImage(getAditemBean.getAdImage(),
                    imageView, owner.adSignImageOptions);
            imageView.setOnClickListener(new RecommendAdClickListener(this, getAditemBean));

            // The show report comes last, after the image and click listener are in place. Event 2
            // above is the success event, and the click listener uses 3.
            owner.reportRecommendAdShow(pageIndex, itemIndex, vendorName, controlBean, false);
        }

}
