/*
 * Shows one ad in a manga-list grid cell, in one of three forms set by the override hooks: HTML
 * material in an AdWebView (bindMaterial), an image ad with cover, title and section line
 * (bindImageAd), or that image ad plus a GDT badge (bindGdtAd). refresh first resets every child
 * to a loading placeholder, so a reused cell starts from that state and not from the previous ad.
 * Layout choices come from a MangaMoreAdDescriptor, which must be set through setDescriptor before
 * refresh: gravity, update time or hot count, location and position. Clicks are routed and
 * reported through AdEventTracker.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.DisplayOptions;

public class MangaMoreAdView extends AbstractAdView {
	private RecycledImageView adTagImage;
	private RecycledImageView coverImage;
	private TextView nameView, sectionView, timeView;
	private AdWebView webView;
	private ImageView gdtImage;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	public MangaMoreAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public MangaMoreAdView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public MangaMoreAdView(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.view_cartoon_ad;
	}
	
	@Override
	protected void initViews(Context context) {
		adTagImage = (RecycledImageView) findViewById(R.id.iv_ad_tag);
		coverImage = (RecycledImageView) findViewById(R.id.iv_cover);
		nameView = (TextView) findViewById(R.id.tv_cartoon_name);
		sectionView = (TextView) findViewById(R.id.tv_cartoon_section);
		timeView = (TextView) findViewById(R.id.tv_update_time);
		webView = (AdWebView)findViewById(R.id.adwebview);
		gdtImage = (ImageView) findViewById(R.id.iv_gdt);
        // Cover width is a third of the app width after subtracting space_36, and height is width
        // / 0.75, which gives a 3:4 portrait cover. For example, an app width of 1080 px with
        // space_36 = 108 px gives 324 px wide and 432 px tall.
        int width = (ManhuarenApplication.getWidth() - (int) context.getResources().getDimension(R.dimen.space_36)) / 3;
        int space3 = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_3);
		// A new RelativeLayout params object is built from the current one and replaces it, with
		// the computed size and a space_3 margin on the top and right.
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(coverImage.getLayoutParams());
		imageParams.width = width;
		imageParams.height = (int) (width / 0.75f);
		imageParams.setMargins(0, space3, space3, 0);
		coverImage.setLayoutParams(imageParams);
	}
	
	@Override
	public boolean refresh() {
		// Resets to the loading state before the new ad binds. The web view, ad tag, section and
		// GDT badge are hidden, and the cover and title are set to placeholders.
		webView.setVisibility(GONE);
		adTagImage.setVisibility(GONE);
		coverImage.setImageResource(R.drawable.icon_loading_default);
		nameView.setText(ManhuarenApplication.getInstance().getString(R.string.str_ad_default_title_loading));
		sectionView.setText("");
		timeView.setText("");
		sectionView.setVisibility(GONE);
		gdtImage.setVisibility(GONE);

		// The stat tag is written before super.refresh() and loadAd() run. It only persists if a
		// descriptor was set, because a null descriptor makes getDescriptor() return a new
		// instance.
		getDescriptor().setStatTag("mangamore-" + getDescriptor().getLocation());

		// 父类函数
		super.refresh();
		loadAd();
		return true;
	}

	/**
	 * 创建广告的点击事件监听器
	 */
	private OnClickListener createClickListener() {
		// The listener reads the descriptor's current ad at click time, not at bind time. For an
		// integrated ad it only reports a click, using the joined place ids of the descriptor's
		// integrated ads. For a non-integrated vendor-1 ad with a loaded ad item, it opens the
		// promote route tagged "hotPosts-" plus the location, then reports the click with the item
		// title.
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				AdEntity.Ad.Ads adDetails = getDescriptor().getCurrentAd();
				if (adDetails == null) {
					return;
				}
				if (adDetails.getIsIntergrated() == 1) {
					/**
					 * 广告点击统计（点击时）
					 */
					AdEventTracker.reportAdClick(context, AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(getDescriptor().getAds())), getDescriptor().getPosition(), "manyPlatformAd", "api");
					return;
				} else if (adDetails.getIsIntergrated() == 0) {
					if (adDetails.getVendor() == 1) {
						if (adDetails.getGetAditem() != null) {
							PromoteRouter.openPromoteRoute(context, adDetails.getAdId() + "", adDetails.getGetAditem().getAdRouteUrl(), adDetails.getGetAditem().getAdRouteParams(), "hotPosts-" + getDescriptor().getLocation(), StringUtils.toNonNullString(adDetails.getVendorName()));
							/**
							 * 广告点击统计（点击时）
							 */
							AdEventTracker.reportAdClick(context, adDetails.getVendorPid(), getDescriptor().getPosition(), adDetails.getGetAditem().getAdTitle(), adDetails.getVendorName());
						}
					} else {
						adDetails.getVendor();
					}
				}
			}
		};
	}

	@Override
	protected void bindMaterial(AdEntity.Ad.Ads adDetails, MangaPlatformAdBean.MaterialBean material) {
		// The section text gets a new random digit on each bind here. bindImageAd instead stores
		// the value on the ad.
		nameView.setText(StringUtils.defaultIfEmpty(material.getTitle(), ManhuarenApplication.getInstance().getString(R.string.str_ad_default_title)));
		nameView.setGravity(descriptor.getGravity());
		sectionView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_ad_section), StringUtils.randomDigit()));
		sectionView.setVisibility(VISIBLE);
		// Update time takes priority over the hot count. If neither flag is set, the time line is
		// hidden.
		if (descriptor.isShowUpdateTime()) {
			timeView.setVisibility(VISIBLE);
			timeView.setText(StringUtils.toNonNullString(descriptor.getUpdateTime()));
		} else if (descriptor.isShowHot()) {
			timeView.setVisibility(VISIBLE);
			timeView.setText(StringUtils.formatCount(descriptor.getHotCount()));
			Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.mipmap.icon_classify_hot, context.getTheme()) : getResources().getDrawable(R.mipmap.icon_classify_hot);
			// setCompoundDrawables draws using the drawable's own bounds, so these are set to its
			// minimum size first; without bounds the icon would not show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			timeView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
			timeView.setCompoundDrawables(drawable, null, null, null);
		} else {
			timeView.setVisibility(GONE);
		}
		webView.getDescriptor().setHtml(material.getHtml());
		// Vendor pid and height are set only when adDetails exists; the height is the ad's dp
		// value converted to px. Width is always the screen width, and the web view is refreshed
		// only after every field is set.
		if (adDetails != null) {
			webView.getDescriptor().setVendorPid(adDetails.getVendorPid());
			webView.getDescriptor().setHeight((int) ManhuarenApplication.getDpToPx(adDetails.getHeight()));
		}
		webView.getDescriptor().setMaterial(material);
		webView.getDescriptor().setWidth(ManhuarenApplication.getScreenWidth());
		webView.refresh();
		webView.setVisibility(VISIBLE);

		// The show event uses params built from all of the descriptor's ads, not this ad's pid. It
		// is skipped when adDetails is null.
		if (adDetails != null)
			AdEventTracker.reportAdShowWithPosition(getContext(), AdEventTracker.joinAdPlaceIds(buildPlatformAdParams(getDescriptor().getAds())), getDescriptor().getPosition(), "manyPlatformAd", "api");
		webView.setOnClickListener(createClickListener());
	}

	@Override
	protected void bindImageAd(String coverUrl, String title, String desc, AdEntity.Ad.Ads adDetails, String adDes) {
		nameView.setText(title);
		nameView.setGravity(descriptor.getGravity());
		// The generated section name is saved on the ad, so rebinding the same ad keeps its number
		// instead of drawing a new one.
		if (StringUtils.isBlank(adDetails.getCustomAdSectionName())) {
			adDetails.setCustomAdSectionName(String.format(ManhuarenApplication.getInstance().getString(R.string.str_ad_section), StringUtils.randomDigit()));
		}
		sectionView.setVisibility(VISIBLE);
		sectionView.setText(adDetails.getCustomAdSectionName());
		imageLoader.displayImage(StringUtils.toNonNullString(coverUrl), coverImage, DisplayOptions.getFadeOptions());
		if (descriptor.isShowUpdateTime()) {
			timeView.setVisibility(VISIBLE);
			timeView.setText(StringUtils.toNonNullString(descriptor.getUpdateTime()));
		} else if (descriptor.isShowHot()) {
			timeView.setVisibility(VISIBLE);
			timeView.setText(StringUtils.formatCount(descriptor.getHotCount()));
			Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.mipmap.icon_classify_hot, context.getTheme()) : getResources().getDrawable(R.mipmap.icon_classify_hot);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			timeView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
			timeView.setCompoundDrawables(drawable, null, null, null);
		} else {
			timeView.setVisibility(GONE);
		}
		AdSignHelper.applyAdMarkSign(adTagImage, adDetails.getIsShowAdSign(), adDetails.getAdSignUrl(), imageLoader);
		AdEventTracker.reportAdShowWithPosition(getContext(), adDetails.getVendorPid(), getDescriptor().getPosition(), adDes, StringUtils.toNonNullString(adDetails.getVendorName()));
		// Only non-integrated ads from vendor 1 or 16 get a click listener on the cover.
		if (adDetails.getIsIntergrated() == 0 && (adDetails.getVendor() == 1 || adDetails.getVendor() == 16)) {
			coverImage.setOnClickListener(createClickListener());
		}
	}

	@Override
	protected void bindGdtAd(String imageUrl, String title, String desc, AdEntity.Ad.Ads adDetails) {
		// Binds as an image ad with "guangdiantong" as the report description, then shows the GDT
		// badge that refresh hides.
		bindImageAd(imageUrl, title, desc, adDetails, "guangdiantong");
		gdtImage.setVisibility(VISIBLE);
	}
		
	@Override
	public void setDescriptor(ViewDescriptor descriptor) {
		// The cast throws ClassCastException if any other ViewDescriptor type is passed.
		this.descriptor = (MangaMoreAdDescriptor)descriptor;
	}
	
	@Override
	public MangaMoreAdDescriptor getDescriptor() {
		// With no descriptor set, each call returns a new empty one, so values written through it
		// are not kept.
		return descriptor == null ? new MangaMoreAdDescriptor() : descriptor;
	}

	private MangaMoreAdDescriptor descriptor;
}
