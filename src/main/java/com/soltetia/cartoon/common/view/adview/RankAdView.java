/*
 * Shows one ad in a ranking list row, taken from the current ad of a RankAdDescriptor2 that walks
 * through a list of ads. refresh clears the row and calls refreshAd. For an integrated ad,
 * refreshAd shows a cached batch in an AdWebView or requests a batch for the leading integrated
 * ads. For any other ad, it requests the ad item and shows it as cover, title and content.
 * Callbacks keep the position they started for and draw only if the descriptor is still there, but
 * they cache a successful result on the ad object. Failed requests skip or remove the ad and call
 * refreshAd again, so the row falls through to the next candidate.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.GetRankBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;

import java.util.ArrayList;
import java.util.HashMap;

public class RankAdView extends BaseCustomRlView {
	private TextView titleView,closeView,contentView,lookView,gradeView;
	private SimpleDraweeView coverView;
	private RecycledImageView markImage;
	private AdWebView webView;
	private ImageView gdtImage;

	private RankAdDescriptor2 descriptor;
	private CloseAdCallback closeAd;
	private boolean initialized = false;

	/**
	 * onAdFailed is called only from requestXunfeiAd, with code 0 and the descriptor's position,
	 * when the response has no usable batch.
	 */
	public interface CloseAdCallback {
		/**
		 * 广告请求失败时回调
		 */
		void onAdFailed(int code, int position);
	}
	public void setCloseAdCallback(CloseAdCallback listener) {
		closeAd = listener;
	}
	
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public RankAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public RankAdView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public RankAdView(Context context) {
		super(context);
	}

	@Override
	public void setDescriptor(ViewDescriptor ad) {
		this.descriptor = (RankAdDescriptor2)ad;
	}
	
	@Override
	public RankAdDescriptor2 getDescriptor() {
		return descriptor == null ? new RankAdDescriptor2() : descriptor;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.adview_rank1;
	}
	
	@Override
	protected void initViews(Context context) {
		markImage = (RecycledImageView) findViewById(R.id.iv_ad_mark);
		coverView = (SimpleDraweeView) findViewById(R.id.iv_ad_conver);
		titleView = (TextView) findViewById(R.id.tv_ad_title);
		contentView = (TextView) findViewById(R.id.tv_ad_content);
		closeView = (TextView) findViewById(R.id.tv_ad_close);
		lookView = (TextView) findViewById(R.id.tv_ad_look);
		// Initial state: the look label is shown, and the close label and ad mark are hidden. The
		// grade label is INVISIBLE, so it keeps its space in the layout.
		lookView.setVisibility(VISIBLE);
		closeView.setVisibility(GONE);
		markImage.setVisibility(GONE);
		gradeView= (TextView) findViewById(R.id.tv_grade);
        gradeView.setVisibility(INVISIBLE);
		webView = (AdWebView)findViewById(R.id.adwebview);
		gdtImage = (ImageView) findViewById(R.id.iv_gdt);
		gdtImage.setVisibility(GONE);
	}
	
	@Override
	public boolean refresh() {
		markImage.setVisibility(GONE);
		titleView.setText("");
		contentView.setText("");
		webView.setVisibility(GONE);
		gdtImage.setVisibility(GONE);
		// Clearing the listener and clickability makes the row ignore taps from the previous ad.
		setOnClickListener(null);
		setClickable(false);
		AppLogger.warn("notifyDataSetChanged==============");
		refreshAd();
		return false;
	}

	/**
	 * 解析所有漫画平台的广告代码位，遇到非漫画平台的广告即停止
	 */
	public ArrayList<HashMap<String, Object>> buildAdParams(ArrayList<GetRankBean.TopAd.Ad.Ads> ads) {
		// Returns null for a null or empty list, and an empty list when the first ad is not
		// integrated. Only the leading run of integrated ads is collected. For [integrated,
		// integrated, non-integrated, integrated], the loop stops at the third ad and yields at
		// most two maps; a null map from AdParamsUtils is dropped.
		if (StringUtils.isListEmpty(ads)) {
			return null;
		}
		ArrayList<HashMap<String, Object>> array = new ArrayList<HashMap<String, Object>>();
		for (GetRankBean.TopAd.Ad.Ads ad : ads) {
			if (ad.getIsIntergrated() == 1) {
				HashMap<String, Object> paramMap = AdParamsUtils.adParams(ad.getVendor(), ad.getVendorPid(), ad.getWidth(), ad.getHeight());
				if (paramMap != null) {
					array.add(paramMap);
				}
			} else {
				break;
			}
		}
		return array;
	}

	/**
	 * 请求漫画推出的广告接口
	 */
	public Request requestMangaPlatformAd(ArrayList<GetRankBean.TopAd.Ad.Ads> ads, final GetRankBean.TopAd.Ad.Ads ad, final int position) {
		if (StringUtils.isListEmpty(ads)) {
			return null;
		}
		String requestTimeStamp = StringUtils.toNonNullString(System.currentTimeMillis());
		ArrayList<HashMap<String, Object>> syncJson = buildAdParams(ads);
		// With no usable params, the ad is skipped, along with the integrated ads after it, and
		// the row loads again, but only if the ad still belongs to the descriptor.
		if (StringUtils.isListEmpty(syncJson)) {
			if (!StringUtils.isListEmpty(getDescriptor().getAds()) && getDescriptor().getAds().contains(ad)) {
				skipAd(ad);
				refreshAd();
			}
			return null;
		}
		/**
		 * 广告请求统计
		 */
		AdEventTracker.reportRankRequest(getContext(), AdEventTracker.joinAdPlaceIds(syncJson), getDescriptor().getRankName(), getDescriptor().getPosition(), "manyPlatformAd", "api");
		
		return MangaApi.getAdList(syncJson, "0", "0", "0", requestTimeStamp, new MHRCallbackListener<MangaPlatformAdBean>() {

			// Position and ad are copied into the callback, so the response can be checked against
			// where the descriptor is when it arrives.
			int tempPosition = position;
			GetRankBean.TopAd.Ad.Ads tempAd = ad;

			@Override
			public void onSuccess(MangaPlatformAdBean result) {
				// Success needs rc "1000" and a non-empty batch. Only the first material is shown
				// and its impression reported, and only while the descriptor is still at the
				// requesting position. The result is cached on the ad so refreshAd can show it
				// later without a new request.
				if (result != null && StringUtils.isEqual(result.getRc(), "1000") && !StringUtils.isListEmpty(result.getBatch_ma())) {
					if (tempPosition == descriptor.getPosition()) {
						showMangaPlatformAd(tempAd, result.getBatch_ma().get(0));
						ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(), result.getBatch_ma().get(0).getClient_report());
					}
					if (tempAd != null) {
						tempAd.setmMangaPlatformAdBean(result);
					}
				} else {
					// The contains check stops a late response for an ad no longer in the list
					// from moving the descriptor.
					if (!StringUtils.isListEmpty(getDescriptor().getAds()) && getDescriptor().getAds().contains(tempAd)) {
						skipAd(tempAd);
						refreshAd();
					}
				}
			}

			@Override
			public void onCustomException(String rc, String rm) {
				if (!StringUtils.isListEmpty(getDescriptor().getAds()) && getDescriptor().getAds().contains(tempAd)) {
					skipAd(tempAd);
					refreshAd();
				}
			}

			@Override
			public void onFailure(HttpException e) {
				if (!StringUtils.isListEmpty(getDescriptor().getAds()) && getDescriptor().getAds().contains(tempAd)) {
					skipAd(tempAd);
					refreshAd();
				}
			}
			
		});
	}

	/**
	 * 请求迅飞广告
	 */
	private Request requestXunfeiAd(String verdorPid, final int position, final GetRankBean.TopAd.Ad.Ads ad) {
		if (ad != null) {
			// The request is reported before sending, with "未知" as the vendor name when the ad has
			// none.
			AdEventTracker.reportRankRequest(getContext(), ad.getVendorPid()+"", getDescriptor().getRankName(), getDescriptor().getPosition(), "xunfei", StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
		}
		// Size defaults to the app's width and height, and is replaced by the ad's own size when
		// an ad is given.
		int width = ManhuarenApplication.getWidth();
		int height = ManhuarenApplication.getHeight();
		if (ad != null) {
			width = ad.getWidth();
			height = ad.getHeight();
		}
		return MangaApi.getXfAds(verdorPid, width, height, String.valueOf(System.currentTimeMillis()), 0, 1, new MHRCallbackListener<XFAdBean>() {

			int tempPosition = position;
			GetRankBean.TopAd.Ad.Ads tempAd = ad;

			@Override
			public void onSuccess(XFAdBean e) {
				if (e != null && StringUtils.isEqual(e.getRc(), "1000") && !StringUtils.isListEmpty(e.getBatch_ma())) {
					if (tempPosition == descriptor.getPosition()) {
						showAd(e.getBatch_ma().get(0).getImage(), e.getBatch_ma().get(0).getTitle(), e.getBatch_ma().get(0).getSub_title(), tempAd, "xunfei");
						XFConsumeUtil.trackUrls(e.getBatch_ma().get(0).getImpr_url());
					}
					if (tempAd != null) {
						tempAd.setMaterialBean(e.getBatch_ma().get(0));
					}
				} else {
					// A response without usable material does not skip the ad. Instead it passes
					// the descriptor's position to the close callback.
					if (closeAd != null) {
						closeAd.onAdFailed(0, descriptor.getPosition());
					}
				}
			}

			@Override
			public void onCustomException(String path, String errorMsg) {
				// Errors remove the ad from the descriptor instead of moving the index as skipAd
				// does, then load whatever ad is now current.
				getDescriptor().removeAd(tempAd);
				refreshAd();
			}

			@Override
			public void onFailure(HttpException e) {
				getDescriptor().removeAd(tempAd);
				refreshAd();
			}

			@Override
			public void onAsyncPreSuccess(XFAdBean e) {

			}
		});
	}

	/**
	 * 请求广告详情，成功后在当前位置显示
	 */
	private void requestAdItem(final GetRankBean.TopAd.Ad.Ads ad, final int position) {
		// ad must be non-null, because its fields are read before the request is sent.
		String adTitle = ad.getGetAditem() != null ? ad.getGetAditem().getAdTitle() : "";
		AdEventTracker.reportRankRequest(getContext(), ad.getVendorPid(), getDescriptor().getRankName(), position, adTitle, StringUtils.defaultIfEmpty(ad.getVendorName(), "未知"));
		MangaApi.getAdItem(ad.getAdId(), new MHRCallbackListener<GetAditemBean>() {

			int tempPosition = position;
			GetRankBean.TopAd.Ad.Ads tempAd = ad;

			@Override
			public void onCustomException(String rc, String rm) {
				getDescriptor().removeAd(tempAd);
				refreshAd();
			}

			@Override
			public void onFailure(HttpException e) {
				getDescriptor().removeAd(tempAd);
				refreshAd();
			}

			@Override
			public void onSuccess(GetAditemBean result) {
				// The item is cached on the ad even when the view has moved to another position. A
				// null result neither shows nor removes the ad.
				if (tempAd != null && result != null) {
					tempAd.setGetAditem(result);
				}
				if (tempPosition == descriptor.getPosition() && result != null) {
					showAd(result.getAdImage(), result.getAdTitle(), result.getAdContent(), tempAd, result.getAdTitle());
				}
			}
		});
	}

	/**
	 * 加载广告内容
	 */
	private void refreshAd() {
        AppLogger.warn("initData==============");
		// Without a descriptor nothing is cleared. Otherwise the cover, texts and click state are
		// reset before the current ad is looked up, and a null current ad leaves the row blank.
		if (descriptor == null) {
			return;
		}
		coverView.setImageURI(Uri.parse(""));
		titleView.setText("");
		contentView.setText("");
		setOnClickListener(null);
		setClickable(false);

		// 当前显示广告的数据
		GetRankBean.TopAd.Ad.Ads ad = descriptor.getCurrentAd();
		if (ad == null) {
			return;
		}

		// Integrated ads load here. A batch already cached on the ad is shown directly, so
		// rebinding that ad makes no new request. Any other ad has its ad item requested.
		if (ad.getIsIntergrated() == 1) {
			// 本地有缓存广告数据先显示出来
			if (ad.getmMangaPlatformAdBean() != null && !StringUtils.isListEmpty(ad.getmMangaPlatformAdBean().getBatch_ma())) {
				showMangaPlatformAd(ad, ad.getmMangaPlatformAdBean().getBatch_ma().get(0));
			} else {
				// The params come from the leading integrated run of the whole list; the current
				// ad and position only decide where the response is shown.
				requestMangaPlatformAd(descriptor.getAds(), ad, descriptor.getPosition());
			}
		} else {
			requestAdItem(ad, descriptor.getPosition());
		}
	}
	
	/**
	 * 跳过不显示的广告
	 */
	private void skipAd(GetRankBean.TopAd.Ad.Ads ad) {
		// Moves on once, then keeps moving while the current ad is integrated. A failed batch
		// request therefore skips the whole run of integrated ads that follows, stopping on a
		// non-integrated ad or when the current ad becomes null.
		getDescriptor().moveToNext();
		while (getDescriptor().getCurrentAd() != null && getDescriptor().getCurrentAd().getIsIntergrated() == 1) {
			getDescriptor().moveToNext();
		}
	}
	
	/**
	 * 显示渠道平台的广告数据
	 */
	private void showAd(String imageUrl, String adTitle, String adContent, GetRankBean.TopAd.Ad.Ads ads, String adDes) {
		// The web view used by platform ads is hidden so the cover layout shows. With no ad, the
		// mark is simply hidden.
		webView.setVisibility(GONE);
		
		if (ads != null) {
			AdSignHelper.applyRankAdSign(markImage, ads.getIsShowAdSign(), ads.getAdSignUrl(), imageLoader);
		} else {
			markImage.setVisibility(GONE);
		}

		String imgUrl = StringUtils.toNonNullString(imageUrl);
		DraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse(imgUrl)).build();
		coverView.setController(mDraweeController);
		titleView.setText(StringUtils.defaultIfEmpty(adTitle, ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
		contentView.setText(adContent);
		// The grade label is made visible only when the rank name equals the top-30 string
		// resource; a null rank name is compared as a non-null string.
		if (StringUtils.toNonNullString(getDescriptor().getRankName()).equals(ManhuarenApplication.getInstance().getString(R.string.str_rank_top30))) {
			gradeView.setVisibility(VISIBLE);
		}
		if (ads != null) {
			AdEventTracker.reportRankShow(getContext(), ads.getVendorPid(), getDescriptor().getRankName(), getDescriptor().getPosition(), adDes, StringUtils.toNonNullString(ads.getVendorName()));
		}
	}

	/**
	 * 显示漫画平台的广告数据
	 */
	private void showMangaPlatformAd(GetRankBean.TopAd.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {
		// A null material returns before any view changes, leaving the row as refreshAd cleared
		// it.
		if (material == null) {
			return;
		}

		markImage.setVisibility(GONE);
		titleView.setText(material.getTitle());
		contentView.setText(material.getSub_title());
		webView.getDescriptor().setHtml(material.getHtml());
		if (ad != null) {
			webView.getDescriptor().setVendorPid(ad.getVendorPid());
		}
		webView.getDescriptor().setMaterial(material);
		// The web view is sized to the app width and a fixed space_72 height, regardless of the
		// ad's own size.
		webView.getDescriptor().setWidth(ManhuarenApplication.getWidth());
		webView.getDescriptor().setHeight((int) context.getResources().getDimension(R.dimen.space_72));
		webView.refresh();
		webView.setVisibility(VISIBLE);

		if (ad != null) {
			AdEventTracker.reportRankShow(getContext(), ad.getVendorPid(), getDescriptor().getRankName(), getDescriptor().getPosition(), "manyPlatformAd", "api");
		}
	}
}
