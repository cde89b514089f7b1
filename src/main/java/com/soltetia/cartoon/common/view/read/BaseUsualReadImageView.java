/*
 * Image view built on RecycledImageView that tracks a loading flag, a success flag, the split-page
 * location, a source Uri and, for split pictures only, the bitmap it shows. setImageBitmap marks
 * the load successful and keeps the bitmap when the location isn't NORMAL. The onBitmapRecycled
 * hook undoes this: it clears the view, resets both flags and recycles the kept bitmap. The Uri
 * and the flags are otherwise changed only through their setters, for callers to read.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * 图片浏览支持多图片显示的ImageView
 * 
 */
public class BaseUsualReadImageView extends RecycledImageView {
	// 图片是否正在加载
	private boolean loading = false;
	// 图片是否加载成功
	private boolean loadSuccess = false;
	// 当前bitmap
	private Bitmap bitmap;
	//图片在分割图中所处的位置
	private ReadLocationType picLocation = ReadLocationType.NORMAL;
	//uri
	private Uri uri;

	@Override
	public void onBitmapRecycled(){
		// The view drops the bitmap before it is recycled, so it never holds a recycled one.
		setImageBitmap(null);
		loading = false;
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		loadSuccess = false;
		bitmap = null;
	}

	public BaseUsualReadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseUsualReadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseUsualReadImageView(Context context) {
		super(context);
	}

	//是否加载成功
	public boolean isLoadSuccess() {
		return loadSuccess;
	}
	//是否正在加载
	public boolean isLoading() {
		return loading;
	}

	public ReadLocationType getPicLocation() {
		return picLocation;
	}

	public Uri getUri() {
		return uri;
	}


	@Override
	public void setImageBitmap(final Bitmap bm) {
		// Only split pieces are kept, so only they are recycled in onBitmapRecycled. A NORMAL
		// bitmap is never recycled here.
		if (bm != null && !bm.isRecycled() && picLocation!=ReadLocationType.NORMAL) {
			bitmap = bm;
		}
		// Set even when bm is null or the call below throws, because errors from the superclass
		// are swallowed.
		loadSuccess = true;
		try{
			super.setImageBitmap(bm);
		}catch (Exception e){ }catch (Error error){ }
	}

	public void setIsLoadSuccess(boolean isLoadSuccess) {
		this.loadSuccess = isLoadSuccess;
	}

	public void setIsLoading(boolean isLoading) {
		this.loading = isLoading;
	}

	public void setPicLocation(ReadLocationType picLocation) {
		this.picLocation = picLocation;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

}
