/*
 * An ImageView for comic pages that can show part of an image chosen by location: the left half,
 * the right half, a band from topY to bottomY, or the whole image. loadImage clears the current
 * image, cancels this view's pending image-loader task and asks the application's image loader to
 * display uri. The target size comes from presetWidth and presetHeight, plus topY and bottomY for
 * TOP. setImage instead crops a given bitmap on the computation scheduler and passes the result,
 * on the main thread, to the LoadCompleteListener rather than showing it itself. cutBitmap holds
 * the latest crop, and loadImage and clearImage recycle it.
 */
package com.soltetia.cartoon.common.view.read.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.assist.c_2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 竖版imageView视图
 */

public class VerticalImageView extends ImageView {
	/**
	 * 处理后的图片文件
	 */
	private Bitmap cutBitmap;
	/**
	 * 是否加载完成
	 */
	private boolean load = false;
	/**
	 * 文件
	 */
	private Uri uriImage;

	/**
	 * 加载预设宽度
	 */
	private int presetWidth;
	/**
	 * 加载预设高度
	 */
	private int presetHeight;
	/**
	 * 网络地址
	 */
	private String uri = "";
	/**
	 * 漫画不同位置的类型
	 */
	private ReadLocationType location = ReadLocationType.NORMAL;
	/**
	 * 截取上边距
	 */
	private int topY = 0;
	/**
	 * 截取下边距
	 */
	private int bottomY = 0;
	/**
	 * 高度距离
	 */
	private int wh = -1;

	private LoadCompleteListener loadComplete;

	public boolean isLoad() {
		return load;
	}

	public void loadImage(boolean isUri) {
		// The view drops its image before cutBitmap is recycled, so it never draws a recycled
		// bitmap; the old page is gone before the new one arrives.
		load = false;
		setImageBitmap(null);
		if (cutBitmap != null && !cutBitmap.isRecycled()) {
			cutBitmap.recycle();
			cutBitmap = null;
		}
		if (StringUtils.isBlankObject(isUri)) {
			return;
		}
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD) {
			ManhuarenApplication.getInstance().imageLoader.clearMemoryCache();
		}
		// Cancelling first keeps an earlier request for this view from finishing later and
		// replacing the new page.
		ManhuarenApplication.getInstance().imageLoader.cancelDisplayTask(this);
		c_2 targetSize = new c_2(presetWidth, presetHeight);
		b.g.a.b.l.b_2 imageAware = null;
		// Each location picks its own ViewScaleType for the wrapper; only TOP also passes topY and
		// bottomY into the target size.
		if (location == ReadLocationType.LEFT) {
			imageAware = new b.g.a.b.l.b_2(this, ViewScaleType.LEFT_INTERCEPT);
		} else if (location == ReadLocationType.RIGHT) {
			imageAware = new b.g.a.b.l.b_2(this, ViewScaleType.RIGHT_INTERCEPT);
		} else if (location == ReadLocationType.TOP) {
			imageAware = new b.g.a.b.l.b_2(this, ViewScaleType.ANY_INTERCEPT);
			targetSize = new c_2(presetWidth, presetHeight, getTopY(), getBottomY());
		} else {
			imageAware = new b.g.a.b.l.b_2(this);
		}
		ManhuarenApplication.getInstance().imageLoader.displayImage(uri, imageAware, null, targetSize, null, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing a recycled bitmap throws; catching it here keeps the view alive, marks the page
		// as not loaded and logs the error.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {// onDraw usually fails if you're trying to draw
			load = false;
			AppLogger.error("trying to use a recycled bitmap");
		}
	}

	public void setCutImageBitmap(final Bitmap bitmap) {
		// The bitmap is shown directly. For non-NORMAL locations it also becomes cutBitmap, so a
		// later loadImage or clearImage recycles it.
		if (bitmap != null && !bitmap.isRecycled()) {
			// 不是默认类型的才去进行裁剪
			if (location != ReadLocationType.NORMAL) {
				cutBitmap = bitmap;
			}
			setImageBitmap(bitmap);
		} else {
			load = false;
			super.setImageBitmap(null);
		}
	}

	/**
	 * 自定义显示
	 */
	public void setImage(final Bitmap image) {
		if (image != null && !image.isRecycled()) {
			Observable.create(new Observable.OnSubscribe<Bitmap>() {
				@Override
				public void call(Subscriber<? super Bitmap> aSubscriber) {
					// Checked again because the image may be recycled between subscribing and this
					// call running on the computation thread.
					if (image != null && !image.isRecycled()) {
						int width = image.getWidth();
						int height = image.getHeight();
						// Example: for a 1000x1500 image, LEFT crops 500x1500 at x 0 and RIGHT
						// crops 500x1500 at x 500. TOP keeps rows topY up to bottomY, so bottomY
						// must exceed topY and stay within the height or createBitmap throws.
						int halfWidth = width / 2;
						try {
							switch (location) {
								case NORMAL:
									// NORMAL emits the original image uncropped and leaves
									// cutBitmap as it was.
									aSubscriber.onNext(image);
									break;
								case LEFT:
									cutBitmap = Bitmap.createBitmap(image, 0, 0, halfWidth, height);
									aSubscriber.onNext(cutBitmap);
									break;
								case RIGHT:
									cutBitmap = Bitmap.createBitmap(image, halfWidth, 0, halfWidth, height);
									aSubscriber.onNext(cutBitmap);
									break;
								case TOP:
									cutBitmap = Bitmap.createBitmap(image, 0, getTopY(), width, getBottomY() - getTopY());
									aSubscriber.onNext(cutBitmap);
									break;
							}
						} catch (OutOfMemoryError e) {
							try {
								if (image == null || image.isRecycled()) {
									load = false;
									return;
								}
								// 内存溢出，进行缩放
								cutBitmap = ImageUtils.scaleBitmap(image, (int) (width * 0.6f), (int) (height * 0.6f));
								aSubscriber.onNext(cutBitmap);
							} catch (OutOfMemoryError e1) {
								load = false;
							}
						} catch (RuntimeException e) {
							load = false;
						}
					} else {
						load = false;
					}
				}
			}).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(getSubscriber());
		} else {
			load = false;
			super.setImageBitmap(null);
		}
	}

	@NonNull
	private Subscriber<Bitmap> getSubscriber() {
		// onNext passes each bitmap to the listener; the subscriber does nothing on error or
		// completion.
		return new Subscriber<Bitmap>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Bitmap s) {
				setBitmap(s);

			}
		};
	}


	/**
	 * The bitmap is not put into this view here; with no listener set, the result of setImage is
	 * dropped.
	 */
	private void setBitmap(Bitmap bitmap) {
		if (loadComplete != null) {
			loadComplete.onLoadComplete(this,bitmap);
		}
	}

	public int getBottomY() {
		return bottomY;
	}

	public LoadCompleteListener getLoadComplete() {
		return loadComplete;
	}

	public ReadLocationType getLocation() {
		return location;
	}

	public int getPresetHeight() {
		return presetHeight;
	}

	public int getPresetWidth() {
		return presetWidth;
	}

	public int getTopY() {
		return topY;
	}

	public String getUri() {
		return uri;
	}

	public Uri getUriImage() {
		return uriImage;
	}

	public int getWh() {
		return wh;
	}

	public void clearImage() {
		// The same teardown as the start of loadImage: reset load, detach the image before
		// recycling cutBitmap, then cancel any pending display task for this view.
		load = false;
		setImageBitmap(null);
		if (cutBitmap != null && !cutBitmap.isRecycled()) {
			cutBitmap.recycle();
			cutBitmap = null;
		}
		ManhuarenApplication.getInstance().imageLoader.cancelDisplayTask(this);
	}

	public void setBottomY(int bottomY) {
		this.bottomY = bottomY;
	}

	public void setLoad(boolean load) {
		this.load = load;
	}

	public void setLoadComplete(LoadCompleteListener loadComplete) {
		this.loadComplete = loadComplete;
	}

	/**
	 * loadImage and setImage read this when they are called, so set it before calling either.
	 */
	public void setLocation(ReadLocationType location) {
		this.location = location;
	}

	/**
	 * loadImage uses the preset width and height to build the target size it passes to the image
	 * loader.
	 */
	public void setPresetHeight(int presetHeight) {
		this.presetHeight = presetHeight;
	}

	public void setPresetWidth(int presetWidth) {
		this.presetWidth = presetWidth;
	}

	/**
	 * topY and bottomY are used only for TOP: as crop rows in setImage and as target-size bounds
	 * in loadImage.
	 */
	public void setTopY(int topY) {
		this.topY = topY;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setUriImage(Uri uriImage) {
		this.uriImage = uriImage;
	}

	public void setWh(int wh) {
		this.wh = wh;
	}

	public VerticalImageView(Context context) {
		super(context);
	}

	public VerticalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Receives this view and the bitmap produced by setImage, on the main thread; displaying it is
	 * up to the implementation.
	 */
	public interface LoadCompleteListener {
		void onLoadComplete(ImageView imageView, Bitmap loadedBitmap);
	}

}
