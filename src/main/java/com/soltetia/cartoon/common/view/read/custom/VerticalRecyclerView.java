/*
 * Turns a RecyclerView into a vertical reading surface that can be zoomed by pinch or double tap,
 * dragged while zoomed, paged and auto-scrolled. Zoom is applied to the whole view through
 * setScaleX/setScaleY and panning through setX/setY. onTouchEvent, the gesture listener and the
 * posted runnables all share mScaleFactor, mPosX/mPosY and the maxWidth/maxHeight bounds. Paging
 * and auto-reading scroll the list one animation frame at a time and also shift the view itself
 * when a zoomed list can't scroll further. Taps are sorted into left, center and right thirds and
 * reported, with long presses, to an OnTouchLocationListener.
 */
package com.soltetia.cartoon.common.view.read.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.senab.photoview.Compat;

public class VerticalRecyclerView extends RecyclerView {

    /**
     * One interpolator shared by every AnimatedZoomRunnable; it eases the double-tap zoom in and
     * out over ZOOM_DURATION.
     */
    static final Interpolator sInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Double tap cycles through these three levels, and pinch zoom is clamped between MIN and MAX.
     */
    public static final float DEFAULT_MAX_SCALE = 3.0f;
    public static final float DEFAULT_MID_SCALE = 1.75f;
    public static final float DEFAULT_MIN_SCALE = 1.0f;
    /**
     * 缩放动画的时间
     */
    public static final int DEFAULT_ZOOM_DURATION = 200;
    /**
     * Milliseconds an AnimatedZoomRunnable takes to reach its target; read in getProgress.
     */
    private int ZOOM_DURATION = DEFAULT_ZOOM_DURATION;
    //自定义加载器
    private CustomLinearLayoutManager customLinearLayoutManager = (CustomLinearLayoutManager) getLayoutManager();
    /**
     * Auto-read pixels per frame for each unit passed to autoRead(int); init sets it to 3.
     */
    private float autoSpace = 0;
    private boolean isAuto = false;
    /**
     * While true, AutoReadRunnable.run neither scrolls nor reposts itself.
     */
    private boolean autoTouch = false;
    private AutoReadRunnable autoRead;
    private GestureDetector gestureDetector;

    private OnTouchLocationListener onTouchLocationListener;

    public VerticalRecyclerView(Context context) {
        super(context);
        init();
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Current zoom, kept between 1.0 and 3.0 by the pinch code; at exactly 1 dragging is off and
     * the offsets reset to 0.
     */
    private float mScaleFactor = 1.0f;
    /**
     * maxWidth and maxHeight are how far the zoomed view may be offset in each direction; width
     * and height come from the last measure specs.
     */
    private float startDis, maxWidth = 0, maxHeight = 0, width, height;

    int lastX, lastY;//记录移动的最后的位置
    /**
     * Offsets passed to setX and setY to pan the zoomed view, normally kept within plus or minus
     * maxWidth and maxHeight.
     */
    private int mPosX, mPosY;//整个图片的位移
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    /**
     * Set to 0 when a second finger lifts, so later moves only call setScroll(true) until the next
     * ACTION_DOWN.
     */
    private int mode = 0;//用于记录拖拉图片移动的模式

    /**
     * Set when a drag moves more than 10 px in one event and cleared 300 ms after the last drag
     * move; onSingleTapConfirmed ignores taps meanwhile.
     */
    boolean isZoomMoveRunnable = false;
    Runnable zoomMoveRunnable = new Runnable() {
        @Override
        public void run() {
            isZoomMoveRunnable = false;
        }
    };

    /**
     * Posted 1000 ms after each zoom step, with any pending copy removed first, so setScroll(true)
     * runs only after zooming has paused for a second.
     */
    Runnable customLinearLayoutManagerRunnable = new Runnable() {
        @Override
        public void run() {
            customLinearLayoutManager.setScroll(true);
        }
    };

    /**
     * 检查边界，回弹
     */
    private void checkMatrixBounds() {
        // Clamps each offset to plus or minus the floor of its bound and touches the view only
        // when a value is out of range; maxWidth 432.5 with mPosX -500 gives -432.
        if (-mPosX > maxWidth) {
            mPosX = (int) -Math.floor(maxWidth);
            this.setX(mPosX);
        }
        if (mPosX > maxWidth) {
            mPosX = (int) Math.floor(maxWidth);
            this.setX(mPosX);
        }
        if (-mPosY > maxHeight) {
            mPosY = (int) -Math.floor(maxHeight);
            this.setY(mPosY);
        }
        if (mPosY > maxHeight) {
            mPosY = (int) Math.floor(maxHeight);
            this.setY(mPosY);
        }
    }

    /**
     * 计算两点之间的距离
     */
    private float distance(MotionEvent event) {
        // Reading index 1 needs a second pointer; if that fails, 0 is returned, which the caller's
        // over-10 check then skips.
        try {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        } catch (Exception | Error exception) {
            return 0;
        }
    }

    private void init() {
        // The runnable is built while autoSpace is still 0, so its scrollStep stays 0 until
        // setAutoTimer is called.
        autoRead = new AutoReadRunnable();
        autoSpace = 3;
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // RecyclerView handles the event first so list scrolling keeps working; raw screen
        // coordinates are used because this view is itself moved and scaled, which would shift its
        // local coordinates.
        super.onTouchEvent(event);
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //两指
                mode = MODE_ZOOM;
                // Baseline spacing for the pinch; each accepted zoom step replaces it with the
                // latest spacing.
                startDis = distance(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_UP:
                // On lift a zoomed view is pulled back inside its bounds, and an unzoomed one is
                // put back at offset 0.
                if (mScaleFactor != 1) {
                    //回弹
                    checkMatrixBounds();
                } else {
                    //将非拖动模式设定为初始情况
                    mPosX = 0;
                    mPosY = 0;
                    this.setX(mPosX);
                    this.setY(mPosY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //是否缩放模式
                if (mode == MODE_ZOOM) {
                    float newDis = distance(event);
                    // Skips spacings of 10 px or less, including the 0 returned when the second
                    // pointer can't be read.
                    if (newDis > 10f) {
                        customLinearLayoutManager.setScroll(false);
                        // The ratio is taken against the spacing of the previous zoom step and
                        // multiplied into mScaleFactor on every move. The result is then
                        // clamped to the range 1.0 to 3.0.
                        float scale = newDis / startDis;// 得到缩放倍数
                        float lastWidth = width;
                        mScaleFactor *= scale;
                        // Example: startDis 100 and newDis 120 give scale 1.2, so 1.5 becomes 1.8
                        // and 120 becomes the new baseline; a startDis of 0 makes the ratio
                        // infinite, and the clamp then yields 3.0.
                        startDis = newDis;
                        mScaleFactor = Math.max(DEFAULT_MIN_SCALE, Math.min(mScaleFactor, DEFAULT_MAX_SCALE));
                        this.setScaleX(mScaleFactor);
                        this.setScaleY(mScaleFactor);
                        // At 1.0 the offset resets; otherwise it is clamped against the previous
                        // step's bounds, since those are recomputed only below.
                        if (mScaleFactor == 1) {
                            mPosX = 0;
                            mPosY = 0;
                            this.setX(mPosX);
                            this.setY(mPosY);
                        } else {
                            checkMatrixBounds();
                        }
                        //每次缩放后更新最大边界
                        maxWidth = lastWidth * (mScaleFactor - 1) / 2;
                        maxHeight = height * (mScaleFactor - 1) / 2;
                        removeCallbacks(customLinearLayoutManagerRunnable);
                        postDelayed(customLinearLayoutManagerRunnable, 1000);
                    }
                } else if (mode == MODE_DRAG && mScaleFactor != 1) {
                    //拖动
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // lastX and lastY move forward on every event, so dx and dy are per-event
                    // deltas.
                    lastX = x;
                    lastY = y;
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        isZoomMoveRunnable = true;
                    }
                    mPosX += Math.floor(dx);
                    //防止边界溢出
                    if (-mPosX > maxWidth && dx < 0) {
                        mPosX = (int) -Math.floor(maxWidth);
                    }
                    // X is clamped only in the direction of travel, so an offset left outside its
                    // bound by a zoom step can still move back toward the middle.
                    if (mPosX > maxWidth && dx > 0) {
                        mPosX = (int) Math.floor(maxWidth);
                    }
                    this.setX(mPosX);

                    //处理Y方向的边界
                    if (dy > 0 && mPosY >= 0 && mPosY <= maxHeight) {
                        translationY(dy);
                    } else {
                        if (dy < 0 && mPosY <= 0 && mPosY >= -maxHeight) {
                            translationY(dy);
                        } else {
                            if (dy < 0 && mPosY > 0 && mPosY <= maxHeight) {
                                translationY((mPosY + dy) < 0 ? -mPosY : dy);
                            } else {
                                if (dy > 0 && mPosY < 0 && mPosY >= -maxHeight) {
                                    translationY((mPosY + dy) > 0 ? -mPosY : dy);
                                }
                            }
                        }
                    }
                    // Restarts the 300 ms timer that clears isZoomMoveRunnable.
                    removeCallbacks(zoomMoveRunnable);
                    postDelayed(zoomMoveRunnable, 300);
                } else {
                    // Reached by a single finger on an unzoomed view or by moves after a pointer
                    // lifted.
                    customLinearLayoutManager.setScroll(true);
                }
                break;
        }
        // TOUCH is reported for every event, then the detector gets it for double-tap, long-press
        // and tap callbacks; returning true keeps the whole gesture in this view.
        setTouchLocation(OnTouchLocationListener.TOUCH_MODE.TOUCH);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void pageDown() {
        // Two thirds of the height divided by zoom keeps the on-screen move about the same; height
        // 1800 at scale 1.5 gives 600 * 2 / 1.5 = 800.
        int scroll = (int) (height / 3);
        post(new PageScrollRunnable(scroll * 2 / mScaleFactor, false));
    }

    public void pageUp() {
        int scroll = (int) (height / 3);
        post(new PageScrollRunnable(-scroll * 2 / mScaleFactor, true));
    }

    public void autoRead(final int length) {
        // setAutoTimer sets the per-frame step; the loop starts only if setAuto(true) was called
        // first.
        autoRead.setAutoTimer(length);
        autoRead();
    }

    public void autoRead() {
        // View.removeCallbacks also drops a run queued for the next animation frame, so repeated
        // calls don't stack loops.
        removeCallbacks(autoRead);
        if (!isAuto) {
            return;
        }
        post(autoRead);
    }

    public boolean isAuto() {
        return isAuto;
    }

    /**
     * Turning this off ends the auto-read loop at its next frame, because run checks it before
     * reposting.
     */
    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // A range of 0 means no scrolling either way; downward, the list counts as at its end
        // within 1 px, so range 5000 and offset 4999 give false.
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Stores the spec sizes, not the measured result; they drive the zoom bounds, the page
        // distance and the tap thirds.
        width = MeasureSpec.getSize(widthSpec);
        height = MeasureSpec.getSize(heightSpec);
        super.onMeasure(widthSpec, heightSpec);

    }

    public CustomLinearLayoutManager getCustomLinearLayoutManager() {
        return customLinearLayoutManager;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Keeps the cached manager in step with the one RecyclerView uses.
        customLinearLayoutManager = (CustomLinearLayoutManager) layout;
        super.setLayoutManager(layout);
    }

    public void setOnTouchLocationListener(OnTouchLocationListener onTouchLocationListener) {
        this.onTouchLocationListener = onTouchLocationListener;
    }

    public float getViewHeight() {
        return height;
    }

    public float getViewWidth() {
        return width;
    }

    private class AnimatedZoomRunnable implements Runnable {

        private final float startZoom;
        private final float targetZoom;
        /**
         * Captured at construction, so time spent waiting in the post queue counts toward the
         * animation.
         */
        private final long startTime = System.currentTimeMillis();

        public AnimatedZoomRunnable(final float currentZoom,
                                    final float targetZoom) {
            this.startZoom = currentZoom;
            this.targetZoom = targetZoom;
        }

        private float getProgress() {
            // Elapsed time over duration, capped at 1, then eased; at 100 ms of 200 the
            // accelerate-decelerate curve gives 0.5.
            final float t = Math
                    .min(1f,
                            (float) (System.currentTimeMillis() - startTime)
                                    / ZOOM_DURATION);
            return sInterpolator.getInterpolation(t);
        }

        @Override
        public void run() {
            final float t = getProgress();
            // Dividing by the current scale and then multiplying sets mScaleFactor to the
            // interpolated zoom; going from 1.0 to 1.75 at progress 0.5 gives 1.375.
            float delta = (startZoom + (targetZoom - startZoom) * t)
                    / mScaleFactor;
            mScaleFactor *= delta;
            customLinearLayoutManager.setScroll(false);
            VerticalRecyclerView.this.setScaleX(mScaleFactor);
            VerticalRecyclerView.this.setScaleY(mScaleFactor);
            if (mScaleFactor == 1) {
                mPosX = 0;
                mPosY = 0;
                VerticalRecyclerView.this.setX(mPosX);
                VerticalRecyclerView.this.setY(mPosY);
            } else {
                // Only X is clamped here, against the previous frame's bounds; Y is left as it is.
                if (-mPosX > maxWidth) {
                    mPosX = (int) -Math.floor(maxWidth);
                }
                if (mPosX > maxWidth) {
                    mPosX = (int) Math.floor(maxWidth);
                }
                VerticalRecyclerView.this.setX(mPosX);
            }
            maxWidth = width * (mScaleFactor - 1) / 2;
            maxHeight = height * (mScaleFactor - 1) / 2;
            removeCallbacks(customLinearLayoutManagerRunnable);
            postDelayed(customLinearLayoutManagerRunnable, 1000);
            // Reposts on each frame until progress reaches 1.
            if (t < 1f) {
                Compat.postOnAnimation(VerticalRecyclerView.this, this);
            }
        }
    }

    /**
     * Scrolls the list by scrollStep on every animation frame while isAuto is on and autoTouch is
     * off.
     */
    private class AutoReadRunnable implements Runnable {
        private int timer = 1;
        private int scrollStep = (int) (timer * autoSpace);

        public void setAutoTimer(int timer) {
            this.timer = timer + 1;
            // Uses the value passed in rather than the stored timer; autoRead(5) gives 5 * 3 = 15
            // px per frame.
            this.scrollStep = (int) (timer * autoSpace);
        }

        private void moveBy(int yStep) {
            float lastPosY = mPosY;
            mPosY += yStep;
            // Clamps to the floor of maxHeight only when the move went past a bound in its
            // direction of travel.
            if (-mPosY > maxHeight && lastPosY > mPosY) {
                mPosY = (int) -Math.floor(maxHeight);
            }
            if (mPosY > maxHeight && lastPosY < mPosY) {
                mPosY = (int) Math.floor(maxHeight);
            }
            VerticalRecyclerView.this.setY(mPosY);
        }

        @Override
        public void run() {
            if (isAuto) {
                if (!autoTouch) {
                    // When zoomed and the list can't scroll further down, the view's own offset is
                    // shifted as well.
                    if (mScaleFactor > 1 && !canScrollVertically(1)) {
                        moveBy(scrollStep);
                    }
                    VerticalRecyclerView.this
                            .scrollBy(0, scrollStep);
                    Compat.postOnAnimation(VerticalRecyclerView.this,
                            this);
                }
            }
        }

    }

    /**
     * Moves the list 150 px per animation frame until the distance covered reaches totalDistance.
     */
    class PageScrollRunnable implements Runnable {

        private int totalDistance = 0;
        private int scrolledDistance = 0;
        private int step = 150;

        public PageScrollRunnable(float totalDistance, boolean isUp) {
            if (isUp) {
                step = -step;
            }
            // Only the size matters because run compares absolute values; the step's sign comes
            // from isUp.
            this.totalDistance = (int) totalDistance;
        }

        private void moveBy(int yStep, boolean isUp) {
            float lastPosY = mPosY;
            if (isUp) {
                mPosY -= yStep;
            } else {
                mPosY += yStep;
            }
            if (-mPosY > maxHeight && lastPosY > mPosY) {
                mPosY = (int) -Math.floor(maxHeight);
            }
            if (mPosY > maxHeight && lastPosY < mPosY) {
                mPosY = (int) Math.floor(maxHeight);
            }
            VerticalRecyclerView.this.setY(mPosY);
        }

        @Override
        public void run() {
            // The check comes before each step, so the distance rounds up to a multiple of 150:
            // 800 px takes 6 steps, or 900 px, and 0 does nothing.
            if (Math.abs(scrolledDistance) >= Math.abs(totalDistance)) {
                return;
            }
            if (step < 0) {
                // When zoomed and the list can't scroll further in the step's direction, the
                // view's own offset is shifted too.
                if (mScaleFactor > 1 && !canScrollVertically(-1)) {
                    moveBy(step, true);
                }
            } else {
                if (mScaleFactor > 1 && !canScrollVertically(1)) {
                    moveBy(step, false);
                }
            }
            VerticalRecyclerView.this
                    .scrollBy(0, step);
            scrolledDistance += step;
            Compat.postOnAnimation(VerticalRecyclerView.this, this);
        }

    }

    private class GestureListener extends
            GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Cycles 1.0 to 1.75 to 3.0 to 1.0; a zoom between levels jumps to the next one up, so
            // 2.2 goes to 3.0.
            final float targetScale = mScaleFactor < DEFAULT_MID_SCALE ? DEFAULT_MID_SCALE
                    : (mScaleFactor < DEFAULT_MAX_SCALE ? DEFAULT_MAX_SCALE
                    : DEFAULT_MIN_SCALE);
            post(new AnimatedZoomRunnable(mScaleFactor, targetScale));
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Reports the position of the item under the press; nothing is sent over empty space
            // or without a listener.
            View itemView = findChildViewUnder(e.getX(), e.getY());
            if (itemView != null) {
                RecyclerView.ViewHolder holder = getChildViewHolder(itemView);
                if (holder != null) {
                    if (onTouchLocationListener != null) {
                        onTouchLocationListener.onItemLongPress(holder.getPosition());
                    }
                }
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps are ignored right after a drag, so releasing a pan isn't read as a page tap.
            if (isZoomMoveRunnable) {
                return true;
            }
            setTouchLocation(OnTouchLocationListener.TOUCH_MODE.TOUCH);
            // Splits the width into thirds by raw screen X: width 1080 gives gap 360, so X below
            // 360 is left, above 720 is right, and anything else is center.
            int gap = (int) (width / 3.0f);
            if (e.getRawX() < gap) {
                setTouchLocation(OnTouchLocationListener.TOUCH_MODE.TOUCH_LEFT);
            } else if (e.getRawX() > gap * 2) {
                setTouchLocation(OnTouchLocationListener.TOUCH_MODE.TOUCH_RIGHT);
            } else {
                setTouchLocation(OnTouchLocationListener.TOUCH_MODE.TOUCH_CENTER);
            }
            return true;
        }
    }

    /**
     * Every report passes through here and is dropped when no listener is set.
     */
    private void setTouchLocation(OnTouchLocationListener.TOUCH_MODE touchMode) {
        if (onTouchLocationListener != null) {
            onTouchLocationListener.onTouchLocation(touchMode);
        }
    }

    private void translationY(float value) {
        // Floors the delta, then clamps both ways to plus or minus the floor of maxHeight, unlike
        // the direction-aware clamps in the runnables.
        mPosY += Math.floor(value);
        //防止边界溢出
        if (-mPosY > maxHeight) {
            mPosY = (int) -Math.floor(maxHeight);
        }
        if (mPosY > maxHeight) {
            mPosY = (int) Math.floor(maxHeight);
        }
        this.setY(mPosY);
    }

    /**
     * Receives item long presses and tap zones; onTouchLocation also gets TOUCH for every raw
     * touch event.
     */
    public interface OnTouchLocationListener {

        enum TOUCH_MODE {
            TOUCH, TOUCH_LEFT, TOUCH_CENTER, TOUCH_RIGHT,TOUCH_LONG
        }

        void onItemLongPress(int position);

        /**
         * view额点击事件
         *
         * @param location
         */
        void onTouchLocation(TOUCH_MODE location);
    }

}
