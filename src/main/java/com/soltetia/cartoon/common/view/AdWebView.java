/*
 * Shows an HTML ad supplied by the descriptor in an embedded WebView and turns link taps into ad
 * clicks. initView and refresh configure the WebView and load the descriptor's HTML, sizing the
 * WebView when the descriptor gives both dimensions. dispatchTouchEvent records the latest down
 * and up coordinates, which the WebViewClient writes into the click report and into placeholder
 * tokens in the URL. Each link tap on the visible ad notifies the click listener and reports the
 * material click. It then either passes the deeplink and URL to the logo listener in callback mode
 * or opens the target itself, and returns true so the WebView does not load the link.
 */
package com.soltetia.cartoon.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;

public class AdWebView extends BaseCustomRlView {
	/**
	 * Found in initView from the view_ad_webview layout.
	 */
	protected WebView webView;
	/**
	 * Created lazily by getDescriptor when none was set, so reads through getDescriptor never see
	 * null.
	 */
	private AdWebViewDescriptor descriptor;

	/**
	 * 是否开启GPU加速，默认：关
	 */
	private boolean openHardware = false;
	/**
	 * 是否透明背景，默认：不透明
	 */
	protected boolean transparentBg = false;
	/**
	 * Notified on each link tap while the WebView is visible, before the click is reported.
	 */
	private AdWebViewClickListener clickListener;
	/**
	 * In callback mode this listener receives the click instead of the view opening anything; if
	 * it is null in that mode, the tap opens nothing.
	 */
	private AdWebViewLogoListener logoListener;

	private void loadDescriptorHtml() {
		// Blank HTML leaves the WebView at its current visibility, which after initView or refresh
		// is INVISIBLE, so link taps are not handled as ad clicks.
		if (StringUtils.isBlankObject(getDescriptor().getHtml())) {
			return;
		}
		webView.setVisibility(VISIBLE);
		// A null base URL loads the markup as data. The WebView is made visible before loading
		// finishes, and onPageFinished sets it visible again.
		webView.loadDataWithBaseURL(null, getDescriptor().getHtml(), "text/html", "utf-8", null);
		// The size is overridden only when both values are positive, in pixels. The cast needs the
		// WebView's parent to be a RelativeLayout.
		if (getDescriptor().getHeight() > 0 && getDescriptor().getWidth() > 0) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
			params.width = getDescriptor().getWidth();
			params.height = getDescriptor().getHeight();
			webView.setLayoutParams(params);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebSettings(Context context) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDisplayZoomControls(false);
		// Online uses normal caching; offline prefers cached copies, even stale ones, and only
		// then the network.
		if (AppUtils.isNetworkAvailable(context)) {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webSettings.setAllowFileAccess(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		if (webView != null) {
			// resumeTimers acts on every WebView in the process, not only this one.
			webView.resumeTimers();
			webView.onResume();
		}

		// The client installed here drives visibility, layer type and click handling.
		webView.setWebViewClient(new AdWebViewClient());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_ad_webview;
	}

	@Override
	protected void initView(Context context) {
		// Settings and the client are applied before the first load, so the first page already
		// uses them.
		webView = findViewById(R.id.webview);
		setupWebSettings(context);
		webView.setVisibility(INVISIBLE);
		loadDescriptorHtml();
	}

	@Override
	public boolean refresh() {
		// Same sequence as initView: hide, resume, then reload from the current descriptor, so new
		// HTML from setDescriptor appears only after this call.
		webView.setVisibility(INVISIBLE);
		if (webView != null) {
			webView.resumeTimers();
			webView.onResume();
		}
		loadDescriptorHtml();
		return false;
	}

	private class AdWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Makes the ad visible once loaded. With openHardware, the layer goes back to software
			// after the hardware layer set in onPageStarted for loading.
			webView.setVisibility(VISIBLE);
			if (openHardware && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);  // 关闭硬件加速
			}
			// Transparent mode clears the background drawable's alpha; with no background
			// drawable, nothing changes.
			if (transparentBg) {
				if (webView.getBackground() != null) {
					webView.getBackground().setAlpha(0);
					webView.invalidate();
				}
			}
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (openHardware && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);  // 开启硬件加速
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// While the WebView is hidden, returning false lets it follow the link itself, with no
			// listener call or report.
			if (webView.getVisibility() == INVISIBLE) {
				// 广告还没有显示出来,那么所有点击都是无效的!屏蔽点击事件!
				return false;
			}

			if (clickListener != null) {
				clickListener.onClick();
			}
			// Stays empty unless the material allows deeplinks, in which case the deeplink
			// branches below do nothing.
			String deeplinkUrl = "";
			// The report gets the material's previous clicked flag and the last touch coordinates.
			// The flag is then set, so only the first tap on a material reports it as unclicked.
			if (getDescriptor().getMaterial() != null) {
				// 聚合上报
				ManyPlatformConsumeUtil.reportClickWithPosition(getDescriptor().getMaterial().isClicked(),
						getDescriptor().getMaterial().getClick_url(),
						getDescriptor().getMaterial().getClient_report(),
						downX,
						downY,
						upX,
						upY);
				// 标记为已点击
				getDescriptor().getMaterial().setClicked(true);
				if (getDescriptor().getMaterial().getIs_support_deeplink() == 1) {
					deeplinkUrl = getDescriptor().getMaterial().getDeeplink_url();
				}
			}
			// Callback mode hands both the deeplink and the URL with coordinates filled in to the
			// logo listener and opens nothing here.
			if (getDescriptor().isCallbackMode()) {
				if (logoListener != null) {
					url = replaceTouchCoords(url);
					logoListener.onAdClick(deeplinkUrl, url);
				}
			} else {
				// 如果可以启动应用,那么启动应用并回退网页
				if (!StringUtils.isBlank(deeplinkUrl)) {
					// The deeplink is started only when some app can resolve it; otherwise flow
					// falls through to the web URL.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
					if (AppUtils.canResolveIntent(context, intent)) {
						context.startActivity(intent);
						view.goBack();
						return true;
					}
				}
				url = replaceTouchCoords(url);
				// Transparent ads open in an external app for ACTION_VIEW, and any exception is
				// ignored; opaque ads open in MHRWebActivity as an AD page.
				if (transparentBg) {
					// 用外浏览器打开
					try {
						Uri uri = Uri.parse(StringUtils.toNonNullString(url));
						Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(webIntent);
					} catch (Exception e) {
					}
				} else {
					// 打开内置浏览器
					Intent intent = new Intent(context, MHRWebActivity.class);
					intent.putExtra("webType", MHRWebActivity.AD);
					intent.putExtra("webAdUrl", StringUtils.toNonNullString(url));
					context.startActivity(intent);
				}
			}
			// goBack together with returning true keeps the ad page in place and stops the WebView
			// from loading the tapped URL.
			view.goBack();
			return true;
		}
	}

	private int downX = 0;
	private int downY = 0;
	private int upX = 0;
	private int upY = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Coordinates are relative to this view and truncated, e.g. a down at 120.7, 300.2 is
		// stored as 120, 300. Calling super keeps the touch going to the WebView.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				upX = (int) ev.getX();
				upY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private String replaceTouchCoords(String url) {
		// The tokens contain only letters and underscores, so replaceAll matches them literally;
		// e.g. ?x=IT_CLK_PNT_DOWN_X with downX 120 becomes ?x=120. Values come from the latest
		// down and up seen and start at 0.
		if (!url.contains("IT_CLK_PNT_DOWN_X") && !url.contains("IT_CLK_PNT_DOWN_Y") && !url.contains("IT_CLK_PNT_UP_X") && !url.contains("IT_CLK_PNT_UP_Y")) {
			return url;
		}
		return url.replaceAll("IT_CLK_PNT_DOWN_X", downX + "")
				.replaceAll("IT_CLK_PNT_DOWN_Y", downY + "")
				.replaceAll("IT_CLK_PNT_UP_X", upX + "")
				.replaceAll("IT_CLK_PNT_UP_Y", upY + "");

	}

	/**
	 * Releases the inner WebView; the view is not used afterwards.
	 */
	public void destroy() {
		if (webView != null) {
			webView.destroy();
		}
	}

	public void clearAdState() {

	}

	public AdWebViewClickListener getAdWebViewClicklistener() {
		return clickListener;
	}

	public AdWebViewLogoListener getAdWebViewLogoListener() {
		return logoListener;
	}

	public void setAdWebViewClicklistener(AdWebViewClickListener AdWebViewClicklistener) {
		this.clickListener = AdWebViewClicklistener;
	}

	public void setAdWebViewLogoListener(AdWebViewLogoListener AdWebViewLogoListener) {
		this.logoListener = AdWebViewLogoListener;
	}

	@Override
	public void setDescriptor(ViewDescriptor descriptor) {
		// The cast requires an AdWebViewDescriptor. The new HTML is shown only on the next
		// refresh.
		this.descriptor = (AdWebViewDescriptor) descriptor;
	}

	/**
	 * 是否开启硬件加速,默认不开启
	 *
	 * @param openHardware
	 */
	public void setOpenHardware(boolean openHardware) {
		this.openHardware = openHardware;
	}

	public boolean getOpenHardware() {
		return openHardware;
	}

	@Override
	public AdWebViewDescriptor getDescriptor() {
		if (descriptor == null) {
			descriptor = new AdWebViewDescriptor();
		}
		return descriptor;
	}

	/**
	 * Called with no arguments on every link tap handled while visible, in both modes.
	 */
	public interface AdWebViewClickListener {
		void onClick();
	}

	/**
	 * 点击回调
	 * <p>
	 * 传入deeplink地址与替换触摸坐标后的网址
	 */
	public interface AdWebViewLogoListener {
		void onAdClick(String deeplinkUrl, String url);
	}

	public AdWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdWebView(Context context) {
		super(context);
	}

	public AdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
