/*
 * Draws a bitmap into a custom view and picks which horizontal part of it to draw from the
 * location type: the full width for NORMAL and for any other value not handled, the left half for
 * LEFT, the right half for RIGHT. setBitmap stores the bitmap and asks for a redraw through
 * postInvalidate. draw then sets load to true each time it paints a live bitmap, and
 * setBitmap(null) clears it. topY, bottomY, wh and uri are only stored and returned here.
 */
package com.soltetia.cartoon.common.view.read.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.utils.TraceLog;

/**
 * 竖版bitmap视图
 */

public class VerticalBitmapView extends View {
	/**
	 * 图片文件
	 */
	private Bitmap bitmap;
	private Bitmap cutBitmap;
	/**
	 * 绘图画笔
	 */
	private Paint paint;
	/**
	 * 是否加载完成
	 */
	private boolean load = false;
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

	/**
	 * 区域画图
	 *
	 * @param canvas 画布
	 * @param srcX 画布X
	 * @param srcY 画布Y
	 * @param srcWidth 画布宽度
	 * @param srcHeight 画布高度
	 * @param desX 画图X
	 * @param desY 画图Y
	 * @param desWidth 画图宽度
	 * @param desHeight 画图高度
	 */
	private void drawPart(Canvas canvas, Bitmap bitmap, int srcX, int srcY,
						  int srcWidth, int srcHeight, int desX, int desY,
						  int desWidth, int desHeight) {
		// The rectangle built from the des* values is passed to Canvas as the bitmap region to
		// read. The one built from the src* values is passed as the canvas area that region is
		// scaled into.
		canvas.drawBitmap(bitmap, new Rect(desX, desY, desX + desWidth, desY + desHeight), new Rect(srcX, srcY, srcX + srcWidth, srcX + srcHeight), paint);
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		// Anti-aliasing, bitmap filtering and dithering smooth the bitmap when drawPart scales it.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}

	public VerticalBitmapView(Context context) {
		super(context);
		initPaint();
	}

	public VerticalBitmapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalBitmapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public VerticalBitmapView(Context context, AttributeSet attrs, int defStyleAttr,
							  int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public boolean isLoad() {
		return load;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Recycled bitmaps are skipped, since Canvas throws when asked to draw one.
		if (bitmap != null && !bitmap.isRecycled()) {
			TraceLog.begin("draw");
			// load turns true only once a live bitmap actually reaches draw, and isLoad reports
			// it.
			load = true;
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			int srcX = 0;
			int srcY = 0;
			int srcWidth = getWidth();
			int srcHeight = getHeight();
			int desX;
			int desY = 0;
			int desWidth;
			// The bitmap region always spans the full height; only its start and width change with
			// location. For example, an 800x1200 bitmap with RIGHT gives desX 400, desWidth 400
			// and desHeight 1200.
			int desHeight = h;
			switch (location) {
			case NORMAL:
				desX = 0;
				desWidth = w;
				// NORMAL also paints the bitmap unscaled at the view's top-left, in addition to
				// the drawPart call below.
				canvas.drawBitmap(bitmap, 0, 0, paint);
				break;
			case LEFT:
				desX = 0;
				// Integer division: with an odd width such as 801, LEFT takes 400 columns and
				// RIGHT takes the 400 starting at column 400.
				desWidth = w / 2;
				break;
			case RIGHT:
				desX = w / 2;
				desWidth = w / 2;
				break;
			default:
				desX = 0;
				desWidth = w;
				break;
			}
			drawPart(canvas, bitmap, srcX, srcY, srcWidth, srcHeight, desX, desY, desWidth, desHeight);
		}
		TraceLog.end("draw");
	}

	public int getBottomY() {
		return bottomY;
	}

	public ReadLocationType getLocation() {
		return location;
	}

	public int getTopY() {
		return topY;
	}

	public String getUri() {
		return uri;
	}

	public int getWh() {
		return wh;
	}

	/**
	 * Only a null bitmap resets load; a non-null one sets load only once draw runs. postInvalidate
	 * allows this to be called off the UI thread.
	 */
	public void setBitmap(Bitmap bitmap) {
		if (null == bitmap) {
			load = false;
		}
		this.bitmap = bitmap;
		postInvalidate();
	}

	public void setBottomY(int bottomY) {
		this.bottomY = bottomY;
	}

	public void setLoad(boolean load) {
		this.load = load;
	}

	public void setLocation(ReadLocationType location) {
		this.location = location;
	}

	public void setTopY(int topY) {
		this.topY = topY;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setWh(int wh) {
		this.wh = wh;
	}

}
