/*
 * Shows its child views as one tall vertical strip that the user can drag, fling, pinch-zoom,
 * step-scroll and auto-scroll, all by changing mSuppMatrix, which getDrawMatrix combines with a
 * base fit matrix and draw applies to the whole canvas. onTouch sends every event to a
 * GestureDetectorCompat and to photoAttacher, and the overrides b, d and e move or scale the
 * matrix; FlingTask, AutoScrollTask, SmoothScrollTask and ZoomAnimation do the same over several
 * frames. Most paths end in applyBoundsLimits, which snaps the content back on screen, reports
 * edges to the onCurItemListener and stores scale and offset in PreloadTask. PreloadTask turns
 * that offset into a range of child indexes for the listener to load.
 */
package com.soltetia.cartoon.readview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;

@SuppressLint("FloatMath")
public class VerticalReadView extends LinearLayout implements View.OnTouchListener, uk.co.senab.photoview.e.e_2,
		ViewTreeObserver.OnGlobalLayoutListener {

	static final int STATE_UNSET = -1;

	static final int STATE_IDLE = 0;

	static final int STATE_ACTIVE = 1;

	static final int STATE_DONE = 2;

	/**
	 * Limits for zoomTo, which ignores requests outside them; d stops enlarging at the maximum,
	 * and touch-up animates back to the minimum.
	 */
	public static final float MAX_SCALE = 3.0f;
	public static final float MEDIUM_SCALE = 1.75f;
	public static final float MIN_SCALE = 1.0f;

	
	/**
	 * Delay in ms between a fling frame and the preload run it schedules, reset on every frame.
	 */
	private static final int flingRefreshDelay = 150;
	public static final int DEFAULT_ANIMATION_DURATION = 200;
	
	/**
	 * Static, so a setHorizontalScreen call on one instance changes it for every instance; set to
	 * 30 or 80, and PreloadTask chooses its preload margins by whether it equals 80.
	 */
	private static int scrollDelayMs = 80;
	/** 滑动的操作 */
	private GestureDetectorCompat gestureDetector;
	/** 加载图片的回调 */
	private onCurItemListener itemListener;
	
	/** 同步缩放拖动值 */
	private Matrix canvasMatrix = new Matrix();
	/**
	 * Both are recomputed in draw on every frame; applyBoundsLimits and FlingTask divide the
	 * content rect width by drawableWidth to get the current scale.
	 */
	private int drawableWidth = 0;
	private int drawableHeight = 0;
	/**
	 * Sets scrolling back to false; it is reposted 1000 ms after touch-up and after each fling or
	 * auto-scroll frame, so the flag clears about a second after motion stops.
	 */
	private ClearScrollingTask clearScrollingTask;
	/**
	 * Only refreshed when the content is no wider than the view; it is added to the rect centre to
	 * give the focus y for the zoom-back on touch-up.
	 */
	private float focusOffsetY = 0;
	/** 当前手机横/竖屏状态 */
	private boolean horizontalScreen;
	/**
	 * Read from display metrics in initialize; setHorizontalScreen may swap the two.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;
	/**
	 * Holds the shared currentY and scaleFactor that applyBoundsLimits, the fling and the
	 * long-press mapping read and write, as well as the preload logic.
	 */
	protected PreloadTask preloadTask;
	/**
	 * screenHeight / 1000, so a 1920 px screen moves 1.92 px per auto-scroll frame at interval 1.
	 */
	private float autoScrollStep = 0;
	/** 是否自动滚动 */
	private boolean autoScroll = false;
	/** 是否按着手机屏幕 */
	private boolean touching = false;
	/**
	 * Set to minus two thirds of screenHeight; SmoothScrollTask uses its absolute value as the
	 * distance to travel.
	 */
	private float scrollDistance = 0;
	/**
	 * Non-null from e until cancelFling runs on the next ACTION_DOWN.
	 */
	private FlingTask flingTask;
	/**
	 * Child index to unscaled height in px; a missing key reads as screenHeight wherever it is
	 * looked up.
	 */
	private SparseIntArray itemHeights = new SparseIntArray();
	/**
	 * True from ACTION_DOWN until ClearScrollingTask runs; applyBoundsLimits needs it for the top
	 * overscroll callback and for most of its edge callbacks.
	 */
	private boolean scrolling = false;
	private int lastItemHeight;
	
	private AutoScrollTask autoScrollTask;

	private float mMinScale = MIN_SCALE;
	private float mMidScale = MEDIUM_SCALE;
	private float mMaxScale = MAX_SCALE;

	/**
	 * Maps drawableWidth by drawableHeight onto the view with ScaleToFit.FILL; rebuilt by
	 * setBaseMatrix on every global layout.
	 */
	private final Matrix mBaseMatrix = new Matrix();

	/**
	 * Scratch matrix rebuilt by each getDrawMatrix call; setmMatrix stores this same object as
	 * canvasMatrix, so any later getDrawMatrix call also changes what draw applies.
	 */
	private final Matrix mDrawMatrix = new Matrix();

	/**
	 * The user's translation and zoom; every gesture and task posts onto it, and resetDrawMatrix
	 * clears it.
	 */
	private final Matrix mSuppMatrix = new Matrix();

	/**
	 * Shared result buffer of getRectForMatrix, so a returned rect is overwritten by the next
	 * call.
	 */
	private final RectF mDisplayRectBuffer = new RectF();

	private final float[] mMatrixValues = new float[9];

	// Gets the display rect of the image
	private RectF getRectForMatrix(Matrix matrix) {
		// Maps a getWidth() by getWidth() rect; callers take the width, left and top from it and
		// derive the content height from drawableHeight instead.
		mDisplayRectBuffer.set(0, 0, getWidth(), getWidth());
		matrix.mapRect(mDisplayRectBuffer);
		return mDisplayRectBuffer;
	}

	private float getMatrixValue(Matrix matrix, int whichValue) {
		// Copies all nine entries into the shared array, then picks one by a Matrix index constant
		// such as MSCALE_X.
		matrix.getValues(mMatrixValues);
		return mMatrixValues[whichValue];
	}

	public VerticalReadView(Context context) {
		super(context);
		initialize();
	}

	public VerticalReadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	/**
	 * 重置 Scale和Translate
	 */
	private void resetDrawMatrix() {
		// Drops all user zoom and scroll so the draw matrix equals the base matrix, then clamps
		// and schedules a preload.
		mSuppMatrix.reset();
		setmMatrix(getDrawMatrix());
		applyBoundsLimits(true);
	}


	/**
	 * Implemented by the host; b, d, e, the fling, auto-scroll and smooth-scroll tasks and part of
	 * applyBoundsLimits call it without a null check, so set it before the view gets touch input.
	 */
	public interface onCurItemListener{

		/** 滚动到边缘 */
		public void onScrollEdge();

		/** 滚动超过底部 */
		public void onAutoScrollEnd();

		/** 滚动开始 */
		public void onScrollStart();

		/** 需要载入图片 */
		public void onItemChanged(int first, int mid, int last);
		
		/** 滑动顶部超过40时 */
		public void onTopOverscroll();

		/**
		 * 是否已加载完毕
		 */
		public boolean isItemLoaded(int first, int last, int previews);
		/**
		 * 点击事件
		 */
		public void onItemClick(TOUCH_MODE feedback, int index);

		/**
		 * 点击左/中/右
		 */
		public void onTouchArea(TOUCH_MODE feedback);
		
		/**
		 * Passed to onItemClick and onTouchArea; the long-press handler in initialize sends
		 * TOUCH_LONG.
		 */
		public enum TOUCH_MODE{
			TOUCH_LEFT, TOUCH_CENTER, TOUCH_RIGHT, TOUCH_LONG
		}
		
	}

	/**
	 * PreloadTask widens its range upward for UP, downward for DOWM and to both sides for NORMAL;
	 * UP also suppresses onAutoScrollEnd in applyBoundsLimits.
	 */
	private enum ScrollDirection {
		UP, NORMAL,DOWM
	}

	/**
	 * Stops the running scroller and clamps without scheduling a preload.
	 */
	private void cancelFling() {
		if (null != flingTask) {
			flingTask.cancelFling();
			flingTask = null;
		}
	}

	/**
	 * 设置初始相关量
	 */
	private void setBaseMatrix() {
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		int drawableWidth = this.drawableWidth;
		int drawableHeight = this.drawableHeight;

		mBaseMatrix.reset();

		RectF mTempSrc = new RectF(0, 0, drawableWidth, drawableHeight);
		RectF mTempDst = new RectF(0, 0, viewWidth, viewHeight);
		// FILL scales each axis on its own: content 1080 by 5760 into a 1080 by 1920 view gives x
		// 1.0 and y 1920/5760 ≈ 0.333.
		mBaseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL);
		// Also resets mSuppMatrix, so every global layout discards the current zoom and scroll.
		resetDrawMatrix();

	}
	/**
	 * 限制拖动边界并回弹
	 * @param updateCurrentItem 为true时延迟刷新需要载入的图片
	 */
	private boolean applyBoundsLimits(boolean updateCurrentItem) {
		// 拖动回弹效果
		RectF rect = getRectForMatrix(getDrawMatrix());
		if (rect == null) {
			return false;
		}
		float deltaY = 0, deltaX = 0;
		float scrollMatrix = rect.width();
		int width = getWidth();
		// Current scale relative to the unscaled content: a 2160 px wide rect over a 1080 px
		// drawableWidth gives 2.0, and a 10000 px drawableHeight becomes 20000.
		scrollMatrix = (scrollMatrix / drawableWidth);
		int scaledHeight = (int) (drawableHeight * scrollMatrix);

		// Vertical snapping only happens when the content is at least as wide as the view.
		if (!(rect.width() < width)) {
			if (rect.top > 0) {
				deltaY = -rect.top;//向上偏移
				// Top overscroll is reported only while scrolling and once the content is pulled
				// more than 40 px below the top edge.
				if (drawableHeight > screenHeight  && scrolling && rect.top > 40) {
					if(itemListener!=null){
						itemListener.onTopOverscroll();
					}
				}else if(scrolling && scaledHeight <= screenHeight && rect.top > 40){
					if(itemListener!=null){
						itemListener.onTopOverscroll();
					}
				}
			} else if (rect.top + scaledHeight <= screenHeight) {
				// The content bottom is above the screen bottom, so it is shifted down until the
				// two line up.
				deltaY = screenHeight - (rect.top + scaledHeight);//向下偏移
				if (-rect.top >screenHeight  && scrolling) {
					if(itemListener!=null) 
					itemListener.onScrollEdge();
					
					 // With screenHeight 1920, the viewport bottom must pass the content end by
					 // more than 1920/15 = 128 px, outside upward scrolling and on a call that
					 // schedules preload.
					 if( -rect.top+screenHeight >scaledHeight+screenHeight/15 
							 && preloadTask.getScrollDirection() != ScrollDirection.UP){
						 if(updateCurrentItem){
							 itemListener.onAutoScrollEnd();
						 }
					 }
				} else if(scaledHeight <  screenHeight && scrolling){
					if(itemListener!=null) 
					itemListener.onScrollEdge();
				}else{
					// Runs whether or not scrolling is set.
					if (scaledHeight - rect.top >= screenHeight+10 ) {
						if(itemListener!=null) 
						itemListener.onScrollEdge();
					}
				}
			}

		}
		if (rect.width() <= width) {
			focusOffsetY = -rect.top +  screenHeight/2 ;
		}
		// Narrower content is centred, e.g. view 1080, rect width 900, left 50 gives deltaX 90 -
		// 50 = 40; wider content is pinned so no gap shows at either side.
		if (rect.width() <= width) {
			deltaX = (width - rect.width()) / 2 - rect.left;
		} else {
			if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < width) {
				deltaX = width - rect.right;
			}

		}
		mSuppMatrix.postTranslate(deltaX, deltaY);
		// Republishes the corrected matrix so draw picks up the snap.
		setmMatrix(getDrawMatrix());

		// Stores the scale and the offset read before this call's shift, for PreloadTask, setItemY
		// and the long-press mapping.
		preloadTask.setScaleFactor(scrollMatrix);
		preloadTask.setCurrentY((int)-rect.top);
		
		if (updateCurrentItem) {
			// Removing first debounces: many calls in a row end in one preload run scrollDelayMs
			// after the last.
			removeCallbacks(preloadTask);
			postDelayed(preloadTask, scrollDelayMs);
		}

		return true;
	}
	/**
	 * 获得状态栏高度
	 * @param context
	 * @return
	 */
	public int getStatusBarHeight(Context context){
		int statusBarHeight = 0;
		try {
			// Reads the status_bar_height id from com.android.internal.R$dimen by reflection and
			// resolves it to pixels; any exception leaves the result at 0.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object RO= clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height").get(RO)
					.toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(height);											
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.debugException(e);
		}
		return statusBarHeight;
	}

	public boolean isAuto() {
		return autoScroll;
	}

	public boolean isHorizontalScreen() {
		return horizontalScreen;
	}

	/** 根据x,y轴获取index，y轴已转换 */
	protected int findChildAt(int x, int y, int[] contains) {
		// Hit rects are in unscaled layout coordinates, so callers divide the scaled y by the
		// scale first; when no child contains the point, or there are no children, it returns 0.
		Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			view.getHitRect(rect);
			if (rect.contains(x, y)) {
				if (contains != null) {
					contains[0] = x - rect.left;
					contains[1] = y - rect.top;
				}
				return i;
			}
		}
		return 0;
	}

	/**
	 * 下滑
	 * 距离不准确
	 */
	public void scrollDown() {
		// SmoothScrollTask with isUp false moves the content up 50 px per frame.
		post(new SmoothScrollTask(scrollDistance,false));
	}

	/**
	 * 上滑
	 * 距离不准确
	 */
	public void scrollUp() {
		post(new SmoothScrollTask(scrollDistance,true));
	}
	
	public void invalidateView(){
		postInvalidate();
	}
	public void insertItemHeight(int count, int which, int value){
		// Does not shift other keys: with count 10 and which 2, key 12 gets the old height of key
		// 3 (or screenHeight) and key 3 gets value.
		itemHeights.put(count+which, itemHeights.get(which+1, screenHeight));
		itemHeights.put(which+1, value);
	}
	public void putItemHeight(int which, int value){
		itemHeights.put(which, value);
	}
	/**
	 * 修改图片实际高度
	 * @param which
	 * @param height
	 */
	public void updateItemHeight(int which, int height){
		// Compares with the stored height, which defaults to screenHeight; a change also schedules
		// a preload, while an equal value only clamps.
		if(height != itemHeights.get(which, screenHeight)){
			itemHeights.put(which, height);
			applyBoundsLimits(true);
		}else{
			applyBoundsLimits(false);
		}
	}

	/** Allows this view to be scaled/zoomed to the passed xy */
	public void zoomTo(float scaleInput, float focusX, float focusY,
			boolean shouldAnimateZoom) {

		// Tidy up the input
		if (scaleInput < mMinScale || scaleInput > mMaxScale) {
			AppLogger.info("Scale must be within the range of minScale and maxScale");
			return;
		}

		// The animated path starts from getScale(); the direct path uses setScale, which drops any
		// translation in mSuppMatrix before clamping.
		if (shouldAnimateZoom) {
			post(new ZoomAnimation(getScale(), scaleInput, focusX, focusY));
		} else {
			mSuppMatrix.setScale(scaleInput, scaleInput, focusX, focusY);
			setmMatrix(getDrawMatrix());
			refreshLayout();
		}
	}
	/** Allows this view to be scaled/zoomed to the passed scale */
	public void zoomToCenter(float scaleInput, boolean shouldAnimateZoom) {
		int right = getRight();
		// Focus is half of getRight() and getBottom().
		int centerX = right / 2;
		int centerY = getBottom() / 2;
		zoomTo(scaleInput, centerX, centerY , shouldAnimateZoom);
	}
	@Override
	public void b(float dx, float dy) {
		
		// Drags are ignored while photoAttacher.c() returns true.
		if (photoAttacher.c()) {
			return;
		}
		// 判断滚动方向
		if(dy > 25 ){
			preloadTask.setScrollDirection(ScrollDirection.UP);
		}else if(dy > 10){
			preloadTask.setScrollDirection(ScrollDirection.NORMAL);
		}else if(dy<0){
			preloadTask.setScrollDirection(ScrollDirection.DOWM);
		}
		itemListener.onScrollStart();
		mSuppMatrix.postTranslate(dx, dy);		
		// Clamps and schedules a preload after each drag step.
		refreshLayout();

	}

	@Override
	public void d(float scaleFactor, float focusX, float focusY) {
		// At or above mMaxScale only shrinking factors pass, e.g. 0.9 is applied and 1.1 ignored;
		// shrinking below mMinScale is allowed here and undone on touch-up.
		if (getScale() < mMaxScale || scaleFactor < 1f) {
			itemListener.onScrollStart();
			mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			refreshLayout();
		}
	}
	@Override
	public void draw(Canvas canvas) {
		// Applies the shared draw matrix to the whole canvas so every child is drawn zoomed and
		// scrolled.
		canvas.setMatrix(canvasMatrix);
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		drawableWidth = width;
		// At screen height the content height is the sum of the stored height of each child
		// (screenHeight when missing); at any other canvas height the canvas height is used.
		if(height == screenHeight || height == ManhuarenApplication.getScreenHeight()){
			int allHeight = 0;
			for (int i = 0; i < getChildCount(); i++) {
				allHeight += itemHeights.get(i, screenHeight);
			}
			drawableHeight = allHeight;
		}else{
			drawableHeight = height;
		}
		super.draw(canvas);
	}


	@Override
	public void e(float mLastX, float mLastY, float velocityX, float velocityY) {
		// Compares the y velocity with the last y position as given: greater picks DOWM, smaller
		// picks NORMAL, equal keeps the current direction.
		if (velocityY > mLastY) {
			preloadTask.setScrollDirection(ScrollDirection.DOWM);
		} else if (velocityY < mLastY) {
			preloadTask.setScrollDirection(ScrollDirection.NORMAL);
		}
		itemListener.onScrollStart();
		flingTask = new FlingTask(getContext());
		// drawableWidth and drawableHeight are passed as the viewWidth and viewHeight parameters.
		flingTask.fling(drawableWidth, drawableHeight,
				(int) velocityX, (int) velocityY);
		post(flingTask);
	}
	public onCurItemListener getCurItemListener() {
		return itemListener;
	}
	public Matrix getDisplayMatrix() {
		// Returns a copy, so the caller cannot change the matrix draw uses.
		return new Matrix(getDrawMatrix());
	}
	public RectF getDisplayRect() {
		// Calling this also clamps the content and schedules a preload.
		applyBoundsLimits(true);
		return getRectForMatrix(getDrawMatrix());
	}

	public Matrix getDrawMatrix() {
		mDrawMatrix.set(mBaseMatrix);
		// postConcat applies mSuppMatrix after the base fit, so its translations are in screen
		// pixels.
		mDrawMatrix.postConcat(mSuppMatrix);
		return mDrawMatrix;
	}

	public int getDrawableHeight() {
		return drawableHeight;
	}

	public int getDrawableWidth() {
		return drawableWidth;
	}

	public float getMaximumScale() {
		return mMaxScale;
	}

	public float getMediumScale() {
		return mMidScale;
	}

	public float getMinimumScale() {
		return mMinScale;
	}

	/** 根据matrix获取scale值 */
	public float getScale() {
		// Taken from mSuppMatrix only, so the base fit scale is left out; a plain 2x zoom gives
		// sqrt(4 + 0) = 2.
		double scale = Math.pow(getMatrixValue(mSuppMatrix, Matrix.MSCALE_X), 2)
				+ (float) Math.pow(getMatrixValue(mSuppMatrix, Matrix.MSKEW_Y), 2);
		
		return (float) Math.sqrt(scale);
	}
	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public Matrix getmMatrix() {
		return canvasMatrix;
	}

	public float getmScale() {
		// Unlike getScale, this is the full rect width over drawableWidth from the last
		// applyBoundsLimits, so it includes the base scale.
		return preloadTask.getScaleFactor();
	}

	@Override
	public void onGlobalLayout() {
		// Rebuilds the base fit, resets the user transform and clamps with a preload, then clamps
		// once more without one.
		setBaseMatrix();
		applyBoundsLimits(false);
	}
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		boolean handled = false;
		// v is this view, since initialize registers it as its own touch listener.
		ViewParent parent = v.getParent();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touching = true;
			scrolling = true;
			if (null != parent) {
				// Keeps the parent from taking over the rest of the gesture.
				parent.requestDisallowInterceptTouchEvent(true);
				
			} else {
				AppLogger.info("onTouch getParent() returned null");
			}
			// A new touch stops the fling so the finger catches the content.
			cancelFling();
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touching = false;
			removeCallbacks(clearScrollingTask);
			postDelayed(clearScrollingTask, 1000);
			// Auto-scroll does not repost itself while touching, so release has to start it again.
			restartAutoScroll();
			// If the user has zoomed below the min scale, zoom back
			if (getScale() < mMinScale) {
				RectF rect = getDisplayRect();
				if (null != rect) {
					// The y focus adds focusOffsetY to the rect centre.
					v.post(new ZoomAnimation(getScale(), mMinScale, rect
							.centerX(), focusOffsetY + rect.centerY()));
					handled = true;
				}
			}
			break;
		}

		// Try the Gesture Detector
		if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
			handled = true;
		}
		// Check if we have a Scale Detecture and handle the event
		if (null != photoAttacher && photoAttacher.onTouchEvent(ev)) {
			handled = true;
		}
		return handled;

	}

	public void restartAutoScroll() {
			
		// Removing first means a restart never leaves two loops running; nothing is posted while
		// autoScroll is off.
		removeCallbacks(autoScrollTask);
		if(!autoScroll)
			return;
		else
			post(autoScrollTask);
	}
	public void setAutoScrollInterval(int timer){
		// Values below 1 become 1; interval 3 with a 1.92 px step moves 5.76 px per frame.
		if(timer<=0){
			timer = 1;
		}
		autoScrollTask.setScrollInterval(timer);
		restartAutoScroll();
	}
	
	public void removeAllViews() {

		// Runs before the children are removed, since setItemY reads the child count and stored
		// heights.
		setItemY(0);
		clearItemHeights();
		super.removeAllViews();
	}
	
	public void refreshLayout(){
		applyBoundsLimits(true);
	}
	
	public void setAuto(boolean isAuto){
		// Only sets the flag; restartAutoScroll must run for scrolling to start.
		autoScroll = isAuto;
	}

	public void setCurItemListener(onCurItemListener itemListener) {
		this.itemListener = itemListener;
	}
	public void setDrawableHeight(int drawableHeight) {
		this.drawableHeight = drawableHeight;
	}
	public void setDrawableWidth(int drawableWidth) {
		this.drawableWidth = drawableWidth;
	}
	public void setHorizontalScreen(boolean mHorizontalScreen) {
		this.horizontalScreen = mHorizontalScreen;

		if (mHorizontalScreen && !AppUtils.hasHoneycomb()
				&& (screenWidth < screenHeight)) {
			// Swaps without a temporary: 480 and 800 become 1280 and 480, then 800 and 480.
			screenWidth = screenWidth + screenHeight;
			screenHeight = screenWidth - screenHeight;
			screenWidth = screenWidth - screenHeight;
		}
		// 30 ms when the screen is larger than 480 by 800 in the chosen orientation, e.g. 720 by
		// 1280 portrait, else 80 ms.
		if((screenWidth >480 && screenHeight >800 || mHorizontalScreen ) && 
				(screenHeight >480 && screenWidth >800  || !mHorizontalScreen )){
			scrollDelayMs = 30;
		}else{
			scrollDelayMs = 80;
		}
		
	}
	public void setItemY(int curY) {
		if(itemListener==null){
			return;
		}
		int allHeight =0;
		int item;
		int count = getChildCount();
		// Target is clamped to 0, to curY - 1, or to the last child.
		if(curY<= 0){
			item=0;
		}else if(curY < count-1){
			item = curY-1;
		}else{
			item = count-1;
		}
		
		for (int i = 0; i < count; i++) {
			// Sums the scaled heights through the target child, so the viewport top lands on the
			// next child: heights 100, 2000, 2000 at scale 1 with curY 2 give item 1 and offset
			// 2100.
			allHeight += itemHeights.get(i, screenHeight)*preloadTask.scaleFactor;
			if (i == item) {
				mSuppMatrix.postTranslate(0,
						preloadTask.currentY - allHeight);
				preloadTask.setCurrentY((float) allHeight);
				applyBoundsLimits(true);
				return;
			}
		}
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setmMatrix(Matrix matrix) {
		// Stores the reference, not a copy; postInvalidate lets this be called off the UI thread.
		canvasMatrix = matrix;
		postInvalidate();

	}
	public void clearItemHeights(){
		itemHeights.clear();
	}
	public void resetItemHeights() {
		itemHeights.clear();
	}
	protected int getHorizontalOffset() {
		// Goes through getDisplayRect, so it also clamps and schedules a preload; returns how far
		// the content is shifted left.
		RectF displayRect = getDisplayRect();
		if (null == displayRect) {
			return 0;
		}
		return Math.round(-displayRect.left);
	}
	/**保存最后一个图片高度*/
	public void setLastItemHeight(int lastItemHeight) {
		this.lastItemHeight = lastItemHeight;
		// Keyed by the current child count minus one, so call it after the last child is added.
		itemHeights.put(getChildCount()-1, lastItemHeight);
	}
	/**
	 *初始化第一个图片高度为默认间距 space_45
	 */
	public void initFirstItemHeight(){
		float spaceHeight = getContext().getResources().getDimension(R.dimen.space_45);
		// Key 0 gets the space_45 dimension in pixels, truncated to int.
		itemHeights.put(0, (int)spaceHeight);
	}
	public void scrollByDefaultSpace(){
		float spaceHeight = getContext().getResources().getDimension(R.dimen.space_45);
		// Only when the offset is smaller than the space does it shift the content up by the whole
		// space and set currentY to it.
		if(preloadTask.currentY < spaceHeight){
			mSuppMatrix.postTranslate(0, -spaceHeight);
			preloadTask.setCurrentY(spaceHeight);
		}
		updateItemHeight(0, (int) spaceHeight);
		refreshLayout();
	}

	/**
	 * 计算需要载入的图片范围
	 *
	 */
	protected class PreloadTask implements Runnable {
		/**
		 * Scaled offset of the viewport top from the content top; applyBoundsLimits, FlingTask,
		 * setItemY and scrollByDefaultSpace set it, and run divides it by scaleFactor to find
		 * children and sends the index range to onItemChanged.
		 */
		private float currentY;
		private float scaleFactor = 1.0f;
		private ScrollDirection scrollDirection = ScrollDirection.DOWM;

		protected float getCurrentY() {
			return currentY;
		}

		public ScrollDirection getScrollDirection() {
			return scrollDirection;
		}


		protected float getScaleFactor() {
			return scaleFactor;
		}

		protected void setCurrentY(float currentY) {
			this.currentY = currentY;
		}

		public void setScrollDirection(ScrollDirection scrollDirection) {
			this.scrollDirection = scrollDirection;
		}
		public void setScaleFactor(float scaleFactor) {
			this.scaleFactor = scaleFactor;
		}
		/**
		 * Range last sent, starting at -1, compared only in auto-scroll mode.
		 */
		private int lastFirstIndex = -1;
		private int lastLastIndex;
		{
			lastLastIndex = -1;
		}

		@Override
		public void run() {
			if(itemListener==null){
				return;
			}
			int count = getChildCount();

			int index = -1;
			// Converts the viewport edges to layout y: currentY 3000, screenHeight 1920 and scale
			// 1.5 give 2000 and 3280.
			float top = currentY / scaleFactor;
			float bottom = (currentY + screenHeight) / scaleFactor;
			// 获得顶部值所在的index
			index = findChildAt(0, (int)(top), null);
			int lastIndex = findChildAt(0, (int)(bottom), null);
			
			// 得到上下值最中间
			int centerIndex = -1;
			
			// A 0 from findChildAt also means no hit, so both edges 0 give 0 to 1, top 0 gives 0
			// to 3, and bottom 0 gives index + 2 with index set to count - 4.
			if(index <= 0 && lastIndex<=0){
				index = 0;
				lastIndex = 1;
			}else if(index <= 0){
				index = 0;
				lastIndex = 3;
			}else if(lastIndex <= 0){
				lastIndex = index + 2;
				index = count-4;
			}
			if (lastIndex >= count - 1) {
				lastIndex = count - 1;
				centerIndex = lastIndex - 1;
			} else if (index != -1 && lastIndex != -1) {
				// index 4 and lastIndex 7 give centre 5.
				centerIndex = (index + lastIndex) / 2;
			}else{
				centerIndex = lastIndex <= 0 ? index : lastIndex;
			}
			if(scrollDelayMs == 80){
				// When total heap in MB is below half of memoryClass, the range widens more in the
				// scroll direction; index may go below 0 and is passed on unclamped.
				if(Runtime.getRuntime().totalMemory() / 1024 / 1024 <  ManhuarenApplication.memoryClass * 0.5){
					if(scrollDirection == ScrollDirection.UP){
						index = index-2;
					}else if(scrollDirection == ScrollDirection.DOWM){
						lastIndex+=1;
					}else{
						index--;
						lastIndex+=1;
					}
				}else{
					if(scrollDirection == ScrollDirection.UP){
						index--;
					}else if(scrollDirection == ScrollDirection.DOWM){
						lastIndex+=1;
					}else{
						index--;
						lastIndex+=1;
					}
				}
			}else{
				if(Runtime.getRuntime().totalMemory() / 1024 / 1024 <  ManhuarenApplication.memoryClass * 0.5){
					if(scrollDirection == ScrollDirection.UP){
						index = index-3;
					}else if(scrollDirection == ScrollDirection.DOWM){
						lastIndex+=2;
					}else{
						index=index-2;
						lastIndex+=1;
					}
				}else{
					if(scrollDirection == ScrollDirection.UP){
						index--;
					}else if(scrollDirection == ScrollDirection.DOWM){
						lastIndex+=1;
					}else{
						index--;
						lastIndex+=1;
					}
				}
			}
			// In auto-scroll, an unchanged range is not sent again; other modes always notify.
			if(autoScroll && (lastFirstIndex == index && lastLastIndex == lastIndex)){
				return;
			}
			lastFirstIndex = index;
			lastLastIndex = lastIndex;
			itemListener.onItemChanged(index,centerIndex,lastIndex);
		}
	}

	/**
	 * Drives a fling through scroller, moving mSuppMatrix by the change in scroller position each
	 * frame without clamping.
	 */
	private class FlingTask implements Runnable {
		/**
		 * Last scroller position; each frame translates by its difference from the new one.
		 */
		private int startX;

		private int startY;
		private final uk.co.senab.photoview.g.d_2 scroller;
		public FlingTask(Context context) {
			scroller = uk.co.senab.photoview.g.d_2.f(context);
		}
		public void cancelFling() {
			AppLogger.debug("Cancel Fling");
			scroller.c(true);
			applyBoundsLimits(false);
		}

		public void fling(int viewWidth, int viewHeight, int velocityX,
				int velocityY) {
			final RectF rect = getDisplayRect();

			if (null == rect) {
				return;
			}

			final int startX = Math.round(-rect.left);
			final int minX, maxX;

			// Horizontal movement is allowed only when the content is wider than viewWidth;
			// otherwise min and max equal the start.
			if (viewWidth < rect.width()) {
				minX = 0;
				maxX = Math.round(rect.width() - viewWidth);
			} else {
				minX = maxX = startX;
			}

			final int startY = Math.round(-rect.top);
			int minY, maxY;
			float scrollMatrix = rect.width() / drawableWidth;
			float scaledHeight = scrollMatrix * drawableHeight;
			if (rect.height() < scaledHeight) {
				minY = 0;
				// Scaled height 20000 on a 1920 px screen gives maxY 18080.
				maxY = Math.round(scaledHeight - screenHeight);
			} else {
				minY = maxY = startY;
			}
			this.startX = startX;
			this.startY = startY;

			// The scroller is not started when it is already at the maximum on both axes.
			if (startX != maxX || startY != maxY) {
				scroller.b(startX, startY, velocityX, velocityY, minX, maxX,
						minY, maxY, 0, 0);
			}
		}

		@Override
		public void run() {
			if (scroller.g()) {
				return;// fling already finished
			}

			// Set on every frame; ClearScrollingTask is reposted below, so the flag clears a
			// second after the last frame.
			scrolling = true;
			itemListener.onScrollStart();
			VerticalReadView imageView = VerticalReadView.this;
			if (null != imageView && scroller.a()) {
				final int newX = scroller.d();
				final int newY = scroller.e();

				// Scroller offsets grow downward while content moves the other way: startY 500 to
				// newY 560 translates by -60.
				mSuppMatrix.postTranslate(startX - newX, startY - newY);
				setmMatrix(getDrawMatrix());

				startX = newX;
				startY = newY;

				// Post On animation
				uk.co.senab.photoview.b_2.d(imageView, this);
				// Preloads are debounced by flingRefreshDelay until the fling stops producing
				// frames.
				preloadTask.setCurrentY(startY);

				removeCallbacks(preloadTask);
				postDelayed(preloadTask, flingRefreshDelay);
				removeCallbacks(clearScrollingTask);
				postDelayed(clearScrollingTask, 1000);
			}
		}
	}

	/**
	 * 自动翻页
	 * autoScrollStep = screenHeight/1000
	 *
	 */
	private class AutoScrollTask implements Runnable {
		
		/** 倍率 */
		private int interval = 1;

		/**
		 * Computed when the task is built, so initialize must set autoScrollStep before creating
		 * it.
		 */
		private float stepDistance = 1 * autoScrollStep;

		public void setScrollInterval(int scroolInterval) {
			this.interval = scroolInterval;
			stepDistance = scroolInterval * autoScrollStep;
		}

		@Override
		public void run() {
			// Stops reposting once autoScroll is off or a finger is down; restartAutoScroll
			// resumes it.
			if (autoScroll && !touching) {
				scrolling = true;
				itemListener.onScrollStart();
				preloadTask.setScrollDirection(ScrollDirection.DOWM);
				mSuppMatrix.postTranslate(0, -stepDistance);
				setmMatrix(getDrawMatrix());
				uk.co.senab.photoview.b_2.d(VerticalReadView.this, this);
				// Clamps without scheduling, then posts the preload at once with no delay.
				applyBoundsLimits(false);
				removeCallbacks(preloadTask);
				post(preloadTask);
				removeCallbacks(clearScrollingTask);
				postDelayed(clearScrollingTask, 1000);
			}
		}
	}
	/**
	 * Steps 50 px per frame until the moved amount reaches the total: a total of 1280 takes 26
	 * steps and moves 1300 px.
	 */
	class SmoothScrollTask implements Runnable {
		private int totalDistance = 0;
		private int movedDistance = 0;
		private int stepSize = -50;

		public SmoothScrollTask(float scrollDistance,boolean isUp) {
			if(isUp){
				stepSize = 50;
				preloadTask.setScrollDirection(ScrollDirection.UP);
			}else{
				preloadTask.setScrollDirection(ScrollDirection.DOWM);
			}
			
			this.totalDistance = (int) scrollDistance;
		}

		public void run() {
			if (Math.abs(movedDistance) >= Math.abs(totalDistance)) {
				// The final clamp also schedules a preload; per-frame clamps do not.
				applyBoundsLimits(true);
				return;
			}
			itemListener.onScrollStart();
			mSuppMatrix.postTranslate(0, stepSize);

			movedDistance = movedDistance + stepSize;
			applyBoundsLimits(false);
			uk.co.senab.photoview.b_2.d(VerticalReadView.this, this);
		}
	}
	/**
	 * Eases from mZoomStart to mZoomEnd over zoomDuration ms about a fixed focus point, clamping
	 * on each frame.
	 */
	private class ZoomAnimation implements Runnable {

		private final float mFocalX, mFocalY;
		private final long mStartTime;
		private final float mZoomStart, mZoomEnd;

		public ZoomAnimation(float currentZoom, float targetZoom, float focalX,
				float focalY) {
			mFocalX = focalX;
			mFocalY = focalY;
			mStartTime = System.currentTimeMillis();
			mZoomStart = currentZoom;
			mZoomEnd = targetZoom;
		}

		private float getProgress() {
			float progress = (System.currentTimeMillis() - mStartTime) * 1.0F
					/ zoomDuration;
			progress = Math.min(1f, progress);
			return interpolator.getInterpolation(progress);
		}

		@Override
		public void run() {

			float progress = getProgress();
			float deltaScale = mZoomStart + progress
					* (mZoomEnd - mZoomStart);
			// Turns the target into a relative factor: start 0.8, end 1.0 at progress 0.5 gives
			// 0.9, and a current 0.85 gives a factor of about 1.059.
			float scale = deltaScale / getScale();

			mSuppMatrix.postScale(scale,
					scale, mFocalX, mFocalY);
			setmMatrix(getDrawMatrix());

			// We haven't hit our target scale yet, so post ourselves
			// again
			if (progress < 1f) {
				uk.co.senab.photoview.b_2.d(VerticalReadView.this, this);
			}
			applyBoundsLimits(true);
		}
	}
	private class ClearScrollingTask implements Runnable{

		@Override
		public void run() {
			scrolling = false;
		}
		
	}

	/**
	 * Built in initialize with this view passed in; onTouch sends every event to it.
	 */
	private uk.co.senab.photoview.e.d_2 photoAttacher;
	final Interpolator interpolator = new AccelerateDecelerateInterpolator();
	/**
	 * Duration in ms of each ZoomAnimation.
	 */
	int zoomDuration = DEFAULT_ANIMATION_DURATION;
	private void initialize() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		autoScroll = false;
		touching = false;
		clearScrollingTask = new ClearScrollingTask();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// A 1920 px screen gives -1280.
		scrollDistance = -screenHeight * 0.6666667f;
		autoScrollStep = screenHeight / 1000.0f;
		photoAttacher = uk.co.senab.photoview.e.f.a(getContext(), this);

		gestureDetector = new GestureDetectorCompat(getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public void onLongPress(MotionEvent e) {
						super.onLongPress(e);
						if (itemListener != null && preloadTask != null) {
							int index;
							// Maps the press to layout y: y 400, currentY 3000 and scale 1.5 give
							// (400 + 3000) / 1.5 ≈ 2266.
							index = findChildAt((int) (e.getX()),
									(int) ((e.getY() + preloadTask
											.getCurrentY())
											/ preloadTask.getScaleFactor()),
									null);

							itemListener.onItemClick(onCurItemListener.TOUCH_MODE.TOUCH_LONG, index);
						}

					}
				});

		gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));

		autoScrollTask = new AutoScrollTask();
		preloadTask = new PreloadTask();
		RectF r = new RectF(0, 0, getWidth(), getHeight());
		canvasMatrix.mapRect(r);

		// Makes onTouch receive this view's own events, with v set to this view.
		setOnTouchListener(this);
	}
}
