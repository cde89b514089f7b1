package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;

/**
 * 讯飞广告
 */
class XfAdCallback extends MHRCallbackListener<XFAdBean> {
		/**
		 * Handles the 讯飞 response for one entry. Every failure path moves on to the next entry.
		 */
		XfAdCallback(final LastRecommendPageViewHolder outer, final MultiAdRecContBean controlBean, final int vendor, final String vendorPid, final int adId, final String vendorName, final View viewItem, final ImageView recommendImage) {
			this.outer = outer;
			this.controlBean = controlBean;
			this.vendor = vendor;
			this.vendorPid = vendorPid;
			this.adId = adId;
			this.vendorName = vendorName;
			this.viewItem = viewItem;
			this.recommendImage = recommendImage;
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
		public void onSuccess(XFAdBean result) {
			// Success requires rc "1000" and a non-empty batch. Anything else advances the
			// waterfall.
			if (result != null && StringUtils.isEqual(result.getRc(), "1000")
					&& !StringUtils.isListEmpty(result.getBatch_ma())) {

				// The show is counted and reported before the first material is checked. A null
				// material therefore still counts as shown but displays nothing.
				outer.addAdControl(2, controlBean, vendor, vendorPid);
				outer.showAdMangaReadingRecommend(vendor, adId, vendorPid, vendorName, true);
				final MaterialBean materialBean = result.getBatch_ma().get(0);
				if (materialBean == null) {
					return;
				}
				TextView tvAdSource = (TextView) viewItem.findViewById(R.id.tv_ad_source);
				if (tvAdSource != null && !StringUtils.isBlankObject(materialBean.getAd_source_mark())) {
					tvAdSource.setText(StringUtils.toNonNullString(materialBean.getAd_source_mark()));
					tvAdSource.setVisibility(View.VISIBLE);
				}
				recommendImage.setScaleType(ImageView.ScaleType.FIT_XY);
				recommendImage.setBackgroundResource(R.color.color_white);
				String urlpic = materialBean.getImage();
				// Stores the material and pid on the view for later lookup.
				viewItem.setTag(R.id.tag_afterlastpage_xunfei, materialBean);
				viewItem.setTag(R.id.tag_afterlastpage_xunfeiid, vendorPid);
				recommendImage.setVisibility(View.VISIBLE);
				// Impression URLs are tracked before the image load is started.
				XFConsumeUtil.trackUrls(result.getBatch_ma().get(0).getImpr_url());
				ManhuarenApplication.getInstance().imageLoader.displayImage(urlpic, recommendImage, outer.optionsIconVer);

				recommendImage.setOnClickListener(new XfAdClickListener(this, materialBean));
			} else {
				outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
			}
		}

		final LastRecommendPageViewHolder outer;
		final MultiAdRecContBean controlBean;
		final int vendor;
		final String vendorPid;
		final int adId;
		final String vendorName;
		final View viewItem;
		final ImageView recommendImage;
	}
