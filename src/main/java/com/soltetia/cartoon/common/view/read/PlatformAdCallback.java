/*
 * Handles the reply to a platform ad-list request made by
 * LastRecommendPageViewHolder.getManyPlatformAd. A reply with rc "1000" and at least one material
 * is rendered as HTML in an AdWebView inside the slot's rl_adplaceholder. The display is then
 * recorded and reported, and the material's impression data is sent. A failure, another code, an
 * empty list or a missing placeholder calls the holder's nextRecommendAds, so the next vendor is
 * tried. PlatformAdClickListener reads this object's fields when the web view is clicked.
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

class PlatformAdCallback extends MHRCallbackListener<MangaPlatformAdBean> {
		PlatformAdCallback(final LastRecommendPageViewHolder outer, final View viewItem, final ImageView mAd2Iv, final int vendor, final String vendorPid, final MultiAdRecContBean recContBean, final int vendorAdId, final String vendorName, final int adType) {
			this.outer = outer;
			this.viewItem = viewItem;
			this.recommendImage = mAd2Iv;
			this.vendor = vendor;
			this.vendorPid = vendorPid;
			this.recContBean = recContBean;
			this.adId = vendorAdId;
			this.vendorName = vendorName;
			this.adType = adType;
		}

		@Override
		public void onFailure(HttpException error) {
			outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
		}

		@Override
		public void onCustomException(String failure, String message) {
			outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
		}

		@Override
		public void onSuccess(MangaPlatformAdBean result) {
			if (result != null && StringUtils.isEqual(result.getRc(), "1000")
					&& !StringUtils.isListEmpty(result.getBatch_ma())) {
				RelativeLayout layout = (RelativeLayout) viewItem
						.findViewById(R.id.rl_adplaceholder);
				// Without a placeholder the ad cannot be placed, so the vendor is dropped just as
				// on a failed request.
				if (layout == null) {
					outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
				} else {
					// Both mark views are hidden and the slot made visible before the old
					// placeholder content is removed.
					if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
						viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
					}
					ImageView ivMark = (RecycledImageView) viewItem.findViewById(R.id.iv_ad_mark);
					if (ivMark != null) {
						ivMark.setVisibility(View.GONE);
					}
					viewItem.setVisibility(View.VISIBLE);
					layout.removeAllViews();
					MangaPlatformAdBean.MaterialBean materialBean = result.getBatch_ma().get(0);
					outer.addAdControl(2, recContBean, vendor, vendorPid);

					outer.showAdMangaReadingRecommend(vendor, adId, vendorPid, vendorName, true);
					AdWebView webView = new AdWebView(outer.activity);
					webView.getDescriptor().setHtml(materialBean.getHtml());
					webView.getDescriptor().setMaterial(materialBean);
					webView.getDescriptor().setVendorPid(vendorPid);
					webView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
					// The web view height is 1.5 times the app width, with the multiplication done
					// before the division: a width of 1080 gives 1080 * 1200 / 800 = 1620.
					int height = ManhuarenApplication.getWidth() * 1200 / 800;
					webView.getDescriptor().setHeight(height);
					webView.setVisibility(View.VISIBLE);
					webView.setAdWebViewClicklistener(new PlatformAdClickListener(this));
					layout.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT));
					// Content loads only after the view is attached to the placeholder.
					webView.loadContent();
					// 曝光上报
					ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
				}

			} else {
				outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
			}
		}

		final LastRecommendPageViewHolder outer;
		final View viewItem;
		final ImageView recommendImage;
		final int vendor;
		final String vendorPid;
		final MultiAdRecContBean recContBean;
		final int adId;
		final String vendorName;
		final int adType;
	}
