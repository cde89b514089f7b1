/*
 * Receives the result of AdControl.pullAdItemYouxi for a vendor 1 entry started by initAdItem. On
 * success it records a display keyed by the ad id, the key changeReadRecMultiAd uses for vendor 1.
 * It then hides the vendor mark, tags the slot with the entry, loads the ad image into the
 * recommend image and attaches RecommendAdClickListener. On error, the holder's nextRecommendAds
 * drops the vendor by its pid and tries the next entry.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;

class RecommendAdCallback implements AdControl.AdItemCallback {
		RecommendAdCallback(final LastRecommendPageViewHolder outer, final MultiAdRecContBean frequencyControl, final int vendor, final int adId, final View viewItem, final MultiRecAdBean currentRecommend, final ImageView mAd2Iv, final String vendorName, final String vendorPid) {
			this.outer = outer;
			this.frequencyControl = frequencyControl;
			this.vendor = vendor;
			this.adId = adId;
			this.viewItem = viewItem;
			this.currentRecommend = currentRecommend;
			this.recommendImage = mAd2Iv;
			this.vendorName = vendorName;
			this.vendorPid = vendorPid;
		}

		@Override
		public void onSuccess(final GetAditemBean result) {
			// Only the frequency count changes here; no display event goes to AdEventTracker on
			// this path.
			outer.addAdControl(2, frequencyControl, vendor, adId + "");
			if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
				viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
			}
			viewItem.setTag(R.id.tag_recomment_comm_ad, currentRecommend);
			ManhuarenApplication.getInstance().imageLoader.displayImage(result.getAdImage(), recommendImage, outer.optionsIconVer);
			recommendImage.setOnClickListener(new RecommendAdClickListener(this, result));
		}

		@Override
		public void onError(String failure) {
			outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
		}

		final LastRecommendPageViewHolder outer;
		final MultiAdRecContBean frequencyControl;
		final int vendor;
		final int adId;
		final View viewItem;
		final MultiRecAdBean currentRecommend;
		final ImageView recommendImage;
		final String vendorName;
		final String vendorPid;
	}
