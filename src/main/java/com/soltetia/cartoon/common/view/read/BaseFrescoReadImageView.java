/*
 * Image view for a split-page reader that records where its picture sits in the split page. onDraw
 * catches any Exception thrown while Fresco draws and calls onDrawError in its place, so a failed
 * frame does not propagate.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.bean.ReadLocationType;

/**
 * 图片浏览支持多图片显示的ImageView
 * 
 */
public class BaseFrescoReadImageView extends SimpleDraweeView {
	//图片在分割图中所处的位置
	private ReadLocationType picLocation = ReadLocationType.NORMAL;
	
	public BaseFrescoReadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseFrescoReadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseFrescoReadImageView(Context context) {
		super(context);
	}

	/**
	 * Empty by default. It runs in place of a draw that threw, so overriding it is how a subclass
	 * reacts to that failure.
	 */
	public void onDrawError(){

    }

	public ReadLocationType getPicLocation() {
		return picLocation;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			onDrawError();
		}
	}

	public void setPicLocation(ReadLocationType picLocation) {
		this.picLocation = picLocation;
	}

}
