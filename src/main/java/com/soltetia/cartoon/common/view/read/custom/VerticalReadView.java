/*
 * Shows its stacked child views through a transform matrix instead of real scrolling, so one
 * vertical strip of items can be dragged, pinched, flung, stepped and auto-scrolled. Each of these
 * moves edits userMatrix; getDrawMatrix combines it with baseMatrix, and draw applies the result
 * to the canvas. After each change adjustMatrix clamps the content to the view edges, reports edge
 * and boundary events, and hands the scroll offset and scale to ItemTracker. ItemTracker, posted
 * with a short delay, maps that offset to child indexes and tells the listener which items are
 * visible and which range to keep loaded. Most gesture and scroll paths call the listener
 * unconditionally, so it must be set before touch input starts.
 */
package com.soltetia.cartoon.common.view.read.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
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
import com.soltetia.cartoon.common.utils.AppUtils;
import com.brinotor.http.util.HttpConfig;

import uk.co.senab.photoview.e.d_2;

/**
 * Besides touch and global-layout events, it implements an interface whose methods b, d and e are
 * defined below: b applies a drag, d a pinch step and e starts a fling.
 */
public class VerticalReadView extends LinearLayout implements View.OnTouchListener, uk.co.senab.photoview.e.e_2, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs one auto-scroll step while autoPlay is on; restartAutoScroll and setAutoTimer schedule
     * it.
     */
    private AutoScroll autoScrollTask;
    private boolean autoPlay;
    /**
     * Pixels moved per interval unit in auto-scroll: screen height / 1000, so 1.92 px on a 1920 px
     * screen.
     */
    private float autoScrollStep;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; an auto-scroll step does nothing
     * while it is set.
     */
    private boolean touching;

    private onCurItemListener curItemListener;
    protected ItemTracker itemTracker;
    private GestureDetectorCompat gestureDetector;
    private FlingRunnable flingRunnable;

    private static final int SHORT_DELAY = 20;
    private ScrollStopper resetTask;
    private d_2 attacher;
    /**
     * Matrix that draw sets on the canvas; setmMatrix stores the given reference, which is usually
     * the shared combinedMatrix rather than a copy.
     */
    private Matrix transformMatrix;

    /**
     * Both drawable sizes are recomputed on every draw and read by adjustMatrix, updateBaseMatrix
     * and the fling bounds.
     */
    private int drawableWidth = 0;
    private int drawableHeight = 0;
    /**
     * Vertical offset added to the focal point when a too-small zoom springs back on touch up.
     */
    private float focusOffset = 0.0F;

    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Negative two-thirds of the screen height; SmoothScroll uses its absolute value as the
     * distance, e.g. -1280 on a 1920 px screen.
     */
    private float scrollLimit;

    /**
     * Item index to pixel height; draw sums these, and any index without an entry counts as
     * screenHeight.
     */
    private SparseIntArray itemHeights;
    /**
     * Set by drag direction and passed to onBoundary to say which way the reader was moving.
     */
    private boolean scrollDown;
    /**
     * True while any scroll is in progress; ScrollStopper clears it 800 ms after the last
     * movement, and adjustMatrix fires most edge callbacks only while it is true.
     */
    private boolean scrolling;
    /**
     * Set by setHorizontalScreen; draw then rescales the content height to the swapped screen
     * width.
     */
    private boolean rotated;

    private boolean scrollToPending;
    private int pendingItemIndex;

    Runnable invalidateTask;

    /**
     * Easing curve and duration in milliseconds used by AnimatedZoom.
     */
    final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    int animationDuration = DEFAULT_DURATION;
    public VerticalReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        transformMatrix = new Matrix();
        drawableWidth = 0;
        drawableHeight = 0;
        scrollDown = false;
        scrolling = false;
        scrollToPending = false;
        pendingItemIndex = -1;
        // Lets invalidation be posted as a Runnable.
        invalidateTask = new Runnable() {

            @Override
            public void run() {
                invalidateFromTask();
            }

        };
        // Field initializers such as baseMatrix and userMatrix have already run here, so init can
        // use them.
        init();
    }

    public VerticalReadView(Context context) {
        super(context);
        transformMatrix = new Matrix();
        drawableWidth = 0;
        drawableHeight = 0;
        scrollDown = false;
        scrolling = false;
        scrollToPending = false;
        pendingItemIndex = -1;
        invalidateTask = new Runnable() {

            @Override
            public void run() {
                invalidateFromTask();
            }

        };
        init();
    }


    // Maximum zoom scale
    public static final float MAX_SCALE = 3.0f;

    // Medium zoom scale
    public static final float MEDIUM_SCALE = 1.75f;

    // Minimum zoom scale
    public static final float MIN_SCALE = 1.0f;

    // Default duration of animated zoom, in milliseconds
    public static final int DEFAULT_DURATION = 200;

    static final int POSITION_NONE = -1;
    static final int POSITION_START = 0;
    static final int POSITION_END = 1;
    static final int POSITION_BOTH = 2;

    private float minimumScale = MIN_SCALE;
    private float maximumScale = MAX_SCALE;
    private float mediumScale = MEDIUM_SCALE;
    /**
     * Maps the drawable size onto the view size; rebuilt only in updateBaseMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Output buffer of getDrawMatrix; callers get this same instance, so it changes on the next
     * call.
     */
    private final Matrix combinedMatrix = new Matrix();

    /**
     * Accumulates every user translation and scale; the base mapping is kept apart so it can be
     * rebuilt without touching it.
     */
    private final Matrix userMatrix = new Matrix();
    /**
     * Shared result of getMappedRect; the next call overwrites what an earlier caller holds.
     */
    private final RectF tempRect = new RectF();
    private final float[] matrixValues = new float[9];

    /**
     * Cleared when a fling ends or is cancelled; scrollToItem uses it to decide when
     * scrollToItemActive may drop.
     */
    private boolean flingRunning = true;

    /**
     * Maps a square whose side is the view width through the matrix; callers use only its left,
     * top and width and derive height from drawableHeight.
     */
    private RectF getMappedRect(Matrix matrix)
    {
        tempRect.set(0.0F, 0.0F, getWidth(), getWidth());
        matrix.mapRect(tempRect);
        return tempRect;
    }

    private float getMatrixValue(Matrix matrix, int whichValue)
    {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[whichValue];
    }


    /**
     * Reads screen size from the application class, so scroll distances and item defaults depend
     * on the screen rather than the view.
     */
    private void init() {
        autoPlay = false;
        touching = false;

        resetTask = new ScrollStopper();
        screenWidth = ManhuarenApplication.getWidth();
        screenHeight = ManhuarenApplication.getScreenHeight();
        // screenHeight must be set above before these two derived values are computed.
        scrollLimit = -screenHeight * (2 / 3F);
        autoScrollStep = screenHeight / 1000F;

        attacher = uk.co.senab.photoview.e.f.a(getContext(), this);
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (curItemListener != null && itemTracker != null) {
                    int x = (int) e.getX();
                    // Converts the touch y into unscaled content coordinates: with y 500, currentY
                    // 1500 and scale 2, (500 + 1500) / 2 = 1000.
                    int y = (int) ((e.getY() + itemTracker.getCurrentY()) / itemTracker.getScale2());
                    int index = getItemIndexAt(x, y, null);
                    curItemListener.onItemLongPress(onCurItemListener.TOUCH_MODE.TOUCH_LONG, index);
                }
            }
        });
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
        // Created after autoScrollStep is set, because AutoScroll computes its step in its field
        // initializer.
        autoScrollTask = new AutoScroll();
        itemTracker = new ItemTracker();
        RectF rectf = new RectF(0.0F, 0.0F, (float) getWidth(), (float) getHeight());
        transformMatrix.mapRect(rectf);
        // All touch input goes through onTouch below.
        setOnTouchListener(this);
        itemHeights = new SparseIntArray();
    }

    /**
     * Drops all user pan and zoom, then adjusts with isMove true so the item tracker is
     * rescheduled for the new position.
     */
    private void resetBaseMatrix()
    {
        this.userMatrix.reset();
        setmMatrix(getDrawMatrix());
        adjustMatrix(true);
    }

    /**
     * FILL stretches drawable width and height to the view on each axis separately, so the aspect
     * ratio may change.
     */
    private void updateBaseMatrix()
    {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int drawWidth = this.drawableWidth;
        int drawHeight = this.drawableHeight;

        this.baseMatrix.reset();
        RectF rectF1 = new RectF(0.0F, 0.0F, drawWidth, drawHeight);
        RectF rectF2 = new RectF(0.0F, 0.0F, viewWidth, viewHeight);
        this.baseMatrix.setRectToRect(rectF1, rectF2, Matrix.ScaleToFit.FILL);
        resetBaseMatrix();
    }

    /**
     * Stops the running fling, which also resets flingRunning and scrollToItemActive, and forgets
     * it so a later fling starts fresh.
     */
    private void cancelFling()
    {
        if (this.flingRunnable != null)
        {
            this.flingRunnable.cancel();
            this.flingRunnable = null;
        }
    }

    /**
     * Clamps the content to the view and reports edges. The displayed height is drawableHeight
     * times the horizontal scale, not the mapped rect height. Vertical clamping happens only when
     * content is at least as wide as the view; horizontal content narrower than the view is
     * centred, wider content is pinned to the nearer edge. The translation is added to userMatrix,
     * then ItemTracker receives the scale and the negated top.
     */
    private boolean adjustMatrix(boolean isMove)
    {
        // Get the current drawable dimensions
        RectF displayRect = getMappedRect(getDrawMatrix());
        if (displayRect == null) {
            return false;
        }

        float matchX = 0F;
        float matchY = 0F;


        // Get the view's dimensions
        float viewWidth = this.getWidth();
        // Horizontal zoom factor against the unscaled content, e.g. 2160 / 1080 = 2.
        float scale = displayRect.width()/drawableWidth;
        int displayHeight = (int)(drawableHeight*scale);

        // Keep the content inside the view vertically and notify the listener when an edge is reached

        if (displayRect.width() < viewWidth){
            // Width is smaller than view width, no vertical correction

        } else if (displayRect.top > 0 ) {
            // Need to move image down so there is no gap
            matchY = -displayRect.top;
            // Over-scrolling past the top by 50 px or more reports onEdgeReached, but only for
            // content taller than the screen and while a scroll is active.
            if(drawableHeight > screenHeight) {
                if(scrolling && displayRect.top>=50 ) {
                    curItemListener.onEdgeReached();
                }
            }
        } else if (displayHeight + displayRect.top <= screenHeight) {
            // Need to move image up so there is no gap
            matchY =  screenHeight - (displayHeight+displayRect.top);
            // Here the content's bottom is above the screen bottom. Example: screen 1920,
            // displayHeight 6000, top -4500 gives 1500 ≤ 1920, so matchY = 420 pulls the bottom
            // flush with the screen.
            if (-displayRect.top > screenHeight && scrolling) {
                curItemListener.onBoundary(scrollDown);
            } else if (displayHeight < screenHeight && scrolling) {
                // For content shorter than one screen, onBoundary is asked first and onEdgeReached
                // fires only if it returns true.
                boolean turn = curItemListener.onBoundary(false);
                if (turn)
                    curItemListener.onEdgeReached();
            } else if( displayHeight - displayRect.top  >= screenHeight + 10){
                curItemListener.onBoundary(scrollDown);
            }
        }
        // Distance from the content top to the screen centre, e.g. 960 + 300 = 1260 for a 1920 px
        // screen with top -300.
        if(displayRect.width() <= viewWidth) {
            focusOffset = screenHeight / 2 - displayRect.top;
        }

        if(displayRect.width() <= viewWidth) {
            // Centres narrow content: view 1080, content width 900 at left 30 gives (180) / 2 - 30
            // = 60.
            matchX =  (viewWidth - displayRect.width())/2 - displayRect.left;
        } else if (displayRect.left > 0) {
            // Need to move image right so there is no gap
            matchX = -displayRect.left;
        } else if (displayRect.right < viewWidth) {
            // Need to move image left so there is no gap
            matchX = viewWidth - displayRect.right;
        }

        // Finally actually translate the matrix
        userMatrix.postTranslate(matchX, matchY);
        setmMatrix(getDrawMatrix());

        itemTracker.setScale(scale);
        itemTracker.setCurrentY((int)-displayRect.top);
        // Removing before posting collapses a burst of moves into one tracker run after
        // scrollDelay (80 or 20 ms).
        if(isMove) {
            removeCallbacks(itemTracker);
            postDelayed(itemTracker, scrollDelay);
        }
        return true;
    }

    /**
     * adjust the height of the last view
     */
    public void setLastItemHeight(int height) {
        // Stores under the index of the current last child, so it must be called after that child
        // has been added.
        int index = getChildCount()-1;
        itemHeights.put(index, height);
    }

    public void setFirstItemHeight(){
        int height = (int)getContext().getResources().getDimension(R.dimen.space_45);
        itemHeights.put(0, height);
    }

    public void invalidateView() {
        super.invalidate();
    }

    /**
     * Moves the content so that at least the first item's header space is scrolled past,
     * then records that space as the first item's height.
     */
    public void adjustFirstItem(){
        // Height reserved above the first item, taken from a dimension resource.
        float golden = getContext().getResources().getDimension(R.dimen.space_45);
        // If the reader is still inside that reserved space, the content is shifted up past it,
        // e.g. currentY 10 with a 45 px space moves it up 45.
        if (this.itemTracker.currentY < golden) {

            this.userMatrix.postTranslate(0F, -golden);
            itemTracker.setCurrentY(golden);
        }
        // Stores the reserved space as item 0's height; applyScroll then runs adjustMatrix a
        // second time.
        updateItemHeight(0, (int) golden);
        applyScroll();
    }

    public void postScrollToItem(final int position){
        // The position is applied two message-loop turns later, since scrollToItem posts again,
        // which lets pending layout finish first.
        invalidate();
        post(new Runnable() {
            @Override
            public void run() {
                scrollToPending=true;
                pendingItemIndex = position;
                scrollToItem(position);
            }
        });
    }

    public boolean isAuto() {
        return this.autoPlay;
    }

    public void setAuto(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCurItemListener(onCurItemListener curItemListener) {
        this.curItemListener = curItemListener;
    }

    public void clearItemHeights() {
        this.itemHeights.clear();
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    /**
     * Reads only userMatrix, so the base FILL scale is excluded; a pure 2x scale gives sqrt(4 + 0)
     * = 2.
     */
    public float getScale() {
        return (float) Math.sqrt(Math.pow(getMatrixValue(this.userMatrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getMatrixValue(this.userMatrix, Matrix.MSKEW_Y), 2));
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public Matrix getmMatrix() {
        return transformMatrix;
    }

    public boolean isHorizontalScreen() {
        return horizontalScreen;
    }

    /**
     * Same effect as clearItemHeights.
     */
    public void resetItemHeights() {
        this.itemHeights.clear();
    }

    /**
     * Clamps the index to 0..childCount-1 and does nothing without a listener or children.
     */
    public void scrollToItem(int item) {
        if(curItemListener == null )
            return;

        int itemCount = this.getChildCount();
        if(item <= 0)
            item = 0;
        else if(item >= itemCount)
            item = itemCount-1;

        // After clamping, item is negative only when there are no children: item 5 with zero
        // children becomes -1.
        if((item < 0) || (itemCount <= 0))
            return ;

        final int index = item;
        this.post(new Runnable() {
            @Override
            public void run() {

                // While set, a running fling stops feeding its own position to ItemTracker so it
                // cannot overwrite this jump.
                scrollToItemActive = true;
                if(getChildAt(index)!=null)
                {
                    int top = getChildAt(index).getTop();
                    // Translation is current offset minus the child's layout top, e.g. currentY
                    // 3000 and top 5000 shift by -2000.
                    float itemY = itemTracker.currentY - top;
                    userMatrix.postTranslate(0, itemY);


                    itemTracker.setCurrentY(itemY);
                    setmMatrix(getDrawMatrix());
                    adjustMatrix(true);
                    // Cleared now unless a fling is running; otherwise FlingRunnable clears it
                    // when the fling ends or is cancelled.
                    if (!flingRunning)
                        scrollToItemActive = false;
                }
            }
        });

    }

    public void invalidateFromTask() {
        super.invalidate();
    }


    /**
     * Linear scan over children in layout coordinates; when itemAndXY is given it receives the
     * point relative to the hit child.
     */
    protected int getItemIndexAt(int x, int constrainedY, int[] itemAndXY) {
        Rect childRect = new Rect();
        for (int index = 0; index < this.getChildCount(); index++) {
            this.getChildAt(index).getHitRect(childRect);
            if (childRect.contains(x, constrainedY)) {
                if (itemAndXY != null) {
                    itemAndXY[0] = x - childRect.left;
                    itemAndXY[1] = constrainedY - childRect.top;
                }
                return index;
            }
        }
        // A miss returns 0, the same as the first item; ItemTracker treats a bottom result of 0 as
        // past the last child.
        return 0;
    }


    /**
     * Down moves content up in 150 px steps until at least |scrollLimit| is covered: for 1280,
     * nine steps of 150 give 1350.
     */
    public void startScrollDown()
    {
        post(new SmoothScroll(scrollLimit, false));
    }

    /**
     * Same distance and step size, moving content down.
     */
    public void startScrollUp()
    {
        post(new SmoothScroll(scrollLimit, true));
    }


    public void refreshLayout(){

        adjustMatrix(false);
        invalidate();
    }

    /**
     * Copies the height at index+1 (screenHeight if absent) to index+offset, then stores the new
     * height at index+1; other entries stay put. Example: offset 2, index 3 copies entry 4 to 5
     * and writes the new height at 4.
     */
    public void insertItemHeight(int offset, int index, int height){
        itemHeights.put(index+offset, itemHeights.get(index+1, screenHeight));
        itemHeights.put(index+1, height);

    }
    public void putItemHeight(int index, int height){
        itemHeights.put(index, height);
    }

    /**
     * update the item height and translate if the stored height has changed
     */
    public void updateItemHeight(int index, int height){
        int lastHeight = itemHeights.get(index, screenHeight);
        if(height != lastHeight) {
            itemHeights.put(index, height);
            adjustMatrix(true);
        } else
            adjustMatrix(false);
    }

    /**
     * Zoom around the center of the view.
     *
     * @param targetZoom The zoom scale to target
     * @param animate Whether to animate the zoom
     */
    public void zoomToCenter(float targetZoom, boolean animate) {
        // Focal point is half the right and bottom edges, which is the view centre when the view
        // sits at its parent's origin.
        this.zoomTo(targetZoom, getRight() / 2, getBottom() / 2, animate);
    }

    public void updateScroll() {
        applyScroll();
    }

    public void setScreenHeight(int screenHeight) {
    }

    /**
     * Adjusts with isMove true, so clamping is followed by a delayed tracker run.
     */
    public void applyScroll()
    {
        adjustMatrix(true);
    }

    public void zoomTo(float scale, float focalX, float focalY, final boolean animate) {
        // The target scale must lie within the allowed range
        if (scale < minimumScale || scale > maximumScale) {
            // Out-of-range targets are logged and ignored.
            HttpConfig.logWarn("Scale must be within the range of minScale and maxScale");
            return;
        }

        if (animate) {
            // Animate to the target scale
            post(new AnimatedZoom(getScale(), scale, focalX, focalY));
        } else {
            // Apply the scale directly without animation
            userMatrix.setScale(scale, scale, focalX, focalY);
            setmMatrix(getDrawMatrix());

            applyScroll();
        }
    }

    private boolean horizontalScreen;
    /**
     * Static, so shared by all instances; setHorizontalScreen sets it to 20 on larger screens and
     * 80 otherwise, and ItemTracker also uses it to choose memory thresholds.
     */
    private static int scrollDelay = 80;

    /**
     * ItemTracker widens the preload range toward the current direction.
     */
    private enum ScrollDirection {
        UP,
        NORMAL,
        DOWM
    }

    private class AutoScroll implements Runnable {
        private int interval = 1;
        private float step = interval*autoScrollStep;

        /**
         * Step per run is interval times autoScrollStep, e.g. interval 3 on a 1920 px screen gives
         * 5.76 px.
         */
        public void setInterval(int interval) {
            this.interval = interval;
            step = interval*autoScrollStep;
        }

        @Override
        public void run() {
            if(autoPlay)
            {
                // While a finger is down this run does nothing; restartAutoScroll on touch up
                // posts it again.
                if(!touching)
                {
                    scrolling = true;
                    curItemListener.onScrollStart();
                    itemTracker.setScrollDirection(ScrollDirection.DOWM);
                    userMatrix.postTranslate(0, -step);
                    setmMatrix(getDrawMatrix());
                    uk.co.senab.photoview.b_2.d(VerticalReadView.this, this);
                    // Adjusts without scheduling the delayed tracker because it is posted
                    // immediately below.
                    adjustMatrix(false);
                    removeCallbacks(itemTracker);
                    post(itemTracker);
                    // Each step pushes back ScrollStopper so scrolling stays true while
                    // auto-scroll keeps moving.
                    removeCallbacks(resetTask);
                    postDelayed(resetTask, 800);
                }
            }
        }
    }

    /**
     * Moves the content by a fixed distance in 150 px steps, one step per run.
     */
    class SmoothScroll implements Runnable {
        private int distance = 0;
        private int scrolled = 0;
        private int stepSize = -150;

        public SmoothScroll(float yMove, boolean arrow) {
            scrolling = true;
            // arrow true moves content down (+150) toward earlier items; otherwise it moves up
            // (-150).
            if (arrow) {
                stepSize = 150;
                itemTracker.setScrollDirection(ScrollDirection.UP);
            } else
                itemTracker.setScrollDirection(ScrollDirection.DOWM);
            distance = (int) yMove;
        }

        @Override
        public void run() {
            // Checked before each step, so the last step can overshoot the distance; the final
            // adjust schedules the tracker and clears scrolling.
            if (Math.abs(scrolled) >= Math.abs(distance)) {
                adjustMatrix(true);
                scrolling = false;
                return;
            }else {
                curItemListener.onScrollStart();
                userMatrix.postTranslate(0, stepSize);
                setmMatrix(getDrawMatrix());
                scrolled+=stepSize;

                adjustMatrix(false);
                uk.co.senab.photoview.b_2.d(VerticalReadView.this, this);
            }

        }
    }

    /**
     * Zooms from startZoom to targetZoom about a fixed focal point over animationDuration, using
     * wall-clock time so dropped frames shorten the animation rather than lengthen it.
     */
    private class AnimatedZoom implements Runnable
    {
        private final float focalX;
        private final float focalY;
        private final long startTime;
        private final float startZoom;
        private final float targetZoom;

        public AnimatedZoom(final float startZoom, final float targetZoom, final float focalX, final float focalY)
        {
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = System.currentTimeMillis();
            this.startZoom = startZoom;
            this.targetZoom = targetZoom;
        }

        private float getProgress()
        {
            // Elapsed time over duration, capped at 1, then eased.
            float progress = Math.min(1.0F, 1.0F * (System.currentTimeMillis() - this.startTime) / animationDuration);
            return VerticalReadView.this.interpolator.getInterpolation(progress);
        }

        public void run()
        {
            float progress = getProgress();
            float newZoom = this.startZoom + (this.targetZoom - this.startZoom) * progress;

            // Scaling by target-now over current keeps the result absolute: start 1, target 3 at
            // progress 0.5 gives 2; at current 1.6 the factor is 1.25.
            float scaleFactor = (newZoom / VerticalReadView.this.getScale());
            VerticalReadView.this.userMatrix.postScale(scaleFactor, scaleFactor, this.focalX, this.focalY);
            setmMatrix(getDrawMatrix());

            // Runs again only while progress is below 1; the last run lands exactly on targetZoom.
            if (progress < 1.0F)
                uk.co.senab.photoview.b_2.d(VerticalReadView.this, this);

            adjustMatrix(true);
        }
    }

    private class FlingRunnable implements Runnable
    {
        private int lastX;
        private int lastY;
        private final uk.co.senab.photoview.g.d_2 scroller;

        public FlingRunnable(Context context)
        {
            scroller = uk.co.senab.photoview.g.d_2.f(context);
        }

        public void cancel()
        {
            HttpConfig.logDebug("Cancel Fling");
            flingRunning = false;
            scrollToItemActive = false;
            scroller.c(true);
            adjustMatrix(false);
        }

        public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY)
        {
            // getDisplayRect clamps the matrix first, so the fling starts from a corrected
            // position.
            RectF displayRect = VerticalReadView.this.getDisplayRect();
            if (displayRect == null) {
                return;
            }

            int startX = Math.round(-displayRect.left);
            int minX;
            int maxX;

            // Horizontal fling range exists only when content is wider than the given width;
            // otherwise x is pinned to its start.
            if (viewWidth < displayRect.width()) {
                minX = 0;
                maxX = Math.round(displayRect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }

            int startY = Math.round(-displayRect.top);

            // Full content height at the current scale, e.g. 1080 / 1080 * 20000 = 20000, giving
            // maxY = 20000 - 1920 = 18080.
            float realHeight =  displayRect.width() / drawableWidth * drawableHeight;

            int minY;
            int maxY;

            if (displayRect.height() < realHeight) {
                minY = 0;
                maxY = Math.round(realHeight - screenHeight);
            } else {
                minY = maxY = startY;
            }

            this.lastX = startX;
            this.lastY = startY;

            // The fling is started only when the start is not already at the maximum on both axes.
            if ((startX != maxX) || (startY != maxY)) {
                this.scroller.b(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        public void run()
        {
            // When g() reports true the fling is over: both flags drop and no further work is
            // scheduled from here.
            if (this.scroller.g()) {
                flingRunning = false;
                scrollToItemActive = false;
                return;
            }else
                flingRunning = true;

            scrolling = true;
            curItemListener.onScrollStart();
            VerticalReadView view = VerticalReadView.this;
            if (view != null)
            {
                if (this.scroller.a())
                {
                    int newX = this.scroller.d();
                    int newY = this.scroller.e();

                    // Moves by the difference from the last position, so each run adds only the
                    // new increment to userMatrix.
                    userMatrix.postTranslate(this.lastX - newX, this.lastY - newY);
                    setmMatrix(getDrawMatrix());

                    this.lastX = newX;
                    this.lastY = newY;

                    uk.co.senab.photoview.b_2.d(view, this);
                    // While scrollToItem owns the position, fling steps do not feed ItemTracker.
                    if(!scrollToItemActive) {
                        itemTracker.setCurrentY((float) lastY);
                        removeCallbacks(itemTracker);
                        postDelayed(itemTracker, SHORT_DELAY);
                    }
                    removeCallbacks(resetTask);
                    // Each fling step pushes back ScrollStopper, keeping scrolling true until 800
                    // ms after the last step.
                    postDelayed(resetTask, 800);
                }
            }
        }
    }

    public interface onCurItemListener {
        /**
         * The returned value is used only when content is shorter than a screen: true makes
         * adjustMatrix also call onEdgeReached.
         */
        boolean onBoundary(boolean top);
        void onPositionChanged(final int visible1, final int visible2, int offset);
        void onEdgeReached();
        void onScrollStart();
        void onVisibleRangeChanged(final int startPage, final int currentPage, final int endPage);
        void onItemLongPress(onCurItemListener.TOUCH_MODE touch_mode, int index);
        void onTouchMode(onCurItemListener.TOUCH_MODE touch_mode);
        boolean onPageCheck(final int visible1, final int visible2, int offset);

        /**
         * Only TOUCH and TOUCH_LONG are sent from this class.
         */
        enum TOUCH_MODE {
            TOUCH,
            TOUCH_LEFT,
            TOUCH_CENTER,
            TOUCH_RIGHT,
            TOUCH_LONG
        }
    }

    /**
     * Holds the latest offset and scale set by adjustMatrix and fling; each run turns them into
     * the visible item indexes and a preload range for the listener.
     */
    protected class ItemTracker implements Runnable {
        private int lastStart = -1;
        private int lastEnd = -1;
        private float currentY;
        private float scale = 1F;
        private ScrollDirection direction = ScrollDirection.DOWM;

        protected float getCurrentY() {
            return this.currentY;
        }

        public ScrollDirection getScrollDirection() {
            return direction;
        }

        protected float getScale2() {
            return this.scale;
        }

        @Override
        public void run() {
            if(curItemListener != null) {
                int childCount = VerticalReadView.this.getChildCount();
                // Heap currently reserved by the runtime, in MB, compared below with a fraction of
                // the application's memory class.
                int currentMemorySize = (int)(Runtime.getRuntime().totalMemory() / 1024 / 1024);
                float diff = this.currentY + VerticalReadView.this.screenHeight;
                // Viewport top and bottom in unscaled content coordinates, matching child layout
                // positions.
                float topIndexY = currentY / this.scale;
                float bottomIndexY = diff / this.scale;

                // currentY 3000 at scale 1.5 gives 2000 + 960 = 2960 on a 1920 px screen; the
                // screen half is not divided by scale.
                float centerIndexY = currentY / this.scale + VerticalReadView.this.screenHeight/2;
                int positionY = (int) (centerIndexY);
                int centerPosition = VerticalReadView.this.getItemIndexAt(0, positionY, null);

                // Probes a third of a screen above the viewport, so the previous item counts as
                // top while it is still near.
                int topPosition = VerticalReadView.this.getItemIndexAt(0, (int) (topIndexY-VerticalReadView.this.screenHeight/3), null);
                int bottomPosition = VerticalReadView.this.getItemIndexAt(0, (int) (bottomIndexY), null);
                int offset = 0;
                if (bottomPosition == 0)
                    bottomPosition = childCount - 1;

                if( bottomPosition >= 0 && bottomPosition < childCount){
                    Rect rect = new Rect();
                    VerticalReadView.this.getChildAt(bottomPosition).getHitRect(rect);
                    // Distance from the viewport bottom down to that child's bottom edge, in
                    // content coordinates.
                    offset = (int)(rect.bottom - bottomIndexY);
                }
                curItemListener.onPositionChanged(topPosition, bottomPosition, offset);

                // default range when the top is at the start
                int start = 0;
                // Cases: both probes 0 gives 0..1; top > 0 with bottom 0 gives
                // childCount-4..top+2; both > 0 gives top..bottom; top 0 with bottom > 0 keeps
                // 0..3.
                int end = 3;
                if (topPosition <= 0 && bottomPosition <= 0) {
                    end = 1;
                } else if (topPosition > 0) {
                    if (bottomPosition <= 0) {
                        start = childCount - 4;
                        end = topPosition + 2;
                    } else {
                        start = topPosition;
                        end = bottomPosition;
                    }
                }
                // end is capped here but the widening below can push start below 0 or end past
                // childCount-1 again, so the listener receives those values as they are.
                if (end >= childCount - 1)
                    end = childCount - 1;

                // widen the range in the scroll direction, depending on memory in use
                if(scrollDelay == 80){
                    // With scrollDelay 80 the threshold is half the memory class and growth is
                    // small; with 20 it is 70% and growth is larger. Example: memory class 256,
                    // 100 MB in use, delay 20, scrolling down: 100 < 179.2, so end grows by 2.
                    if (currentMemorySize < ManhuarenApplication.memoryClass * 0.5) {
                        if (direction == ScrollDirection.UP)
                            start -= 2;
                        else if (direction == ScrollDirection.DOWM)
                            end += 1;
                        else {
                            start -= 1;
                            end += 1;
                        }
                    } else {
                        if (direction == ScrollDirection.UP)
                            start -= 1;
                        else if (direction == ScrollDirection.DOWM)
                            end += 1;
                        else {
                            start -= 1;
                            end += 1;
                        }
                    }
                }else{
                    if (currentMemorySize < ManhuarenApplication.memoryClass * 0.7) {
                        if (direction == ScrollDirection.UP)
                            start -= 2;
                        else if (direction == ScrollDirection.DOWM)
                            end += 2;
                        else {
                            start -= 2;
                            end += 1;
                        }
                    } else {
                        if (direction == ScrollDirection.UP)
                            start -= 1;
                        else if (direction == ScrollDirection.DOWM)
                            end += 1;
                        else {
                            start -= 1;
                            end += 1;
                        }
                    }
                }


                // During auto-play the listener hears only range changes; otherwise every run
                // reports.
                if( !autoPlay || (lastStart != start || lastEnd != end) ) {
                    lastStart = start;
                    lastEnd = end;
                    curItemListener.onVisibleRangeChanged(start, centerPosition, end);
                }
            }
        }

        protected void setCurrentY(float y) {
            this.currentY = y;
        }

        public void setScrollDirection(ScrollDirection delayLoadType) {
            direction = delayLoadType;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

    }


    /**
     * Posted 800 ms after movement and re-posted on each move, so scrolling drops only after
     * motion stops.
     */
    private class ScrollStopper implements Runnable {
        @Override
        public void run() {
            scrolling = false;
        }

    }
    /**
     * Set by scrollToItem and cleared by it or by the fling; blocks fling updates to ItemTracker
     * while set.
     */
    boolean scrollToItemActive=false;


    @Override
    public void b(float dx, float dy) {
        // Drags are ignored while attacher.c() returns true.
        if(attacher.c()){
            return;
        }else if (dy > 25) {
            scrollDown = false;
            itemTracker.setScrollDirection(ScrollDirection.UP);
        } else if(dy > 10) {
            itemTracker.setScrollDirection(ScrollDirection.NORMAL);
        } else if(dy < 0) {
            scrollDown = true;
            itemTracker.setScrollDirection(ScrollDirection.DOWM);
        }
        curItemListener.onScrollStart();
        userMatrix.postTranslate(dx, dy);
        setmMatrix(getDrawMatrix());
        applyScroll();
    }

    @Override
    public void d(float scaleFactor, float focusX, float focusY) {
        // Growing is allowed below maximumScale and shrinking above 0.7, so one step can end just
        // under 0.7, e.g. 0.72 * 0.9 = 0.648; touch up animates back to minimumScale.
        if (getScale() < maximumScale && scaleFactor >1 || (scaleFactor <1 && getScale() > 0.7F) ) {
            curItemListener.onScrollStart();
            userMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            setmMatrix(getDrawMatrix());
            applyScroll();
        }
    }

    @Override
    public void draw( Canvas canvas ) {
        canvas.setMatrix( transformMatrix );

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // When the canvas is screen-sized the content height is the sum of item heights: three
        // children with only item 0 set to 120 give 120 + 1920 + 1920 = 3960.
        if( height == screenHeight || height == ManhuarenApplication.getScreenHeight() ) {
            int itemCount = 0;
            for(int i=0; i<getChildCount(); i++) {
                itemCount += itemHeights.get(i,  screenHeight);
            }
            height = itemCount;
        }

        drawableWidth = width;
        drawableHeight = height;

        // Rescales height to the swapped width, e.g. width 1920, height 3960, screenWidth 1080
        // gives 7040.
        if(rotated)
            drawableHeight=width*height/screenWidth;
        super.draw(canvas);
    }

    @Override
    public void e(float startX, float startY, float velocityX, float velocityY) {
        // Direction comes from comparing velocityY with startY.
        if (velocityY > startY) {
            itemTracker.setScrollDirection(ScrollDirection.DOWM);
        } else if(velocityY < startY) {
            itemTracker.setScrollDirection(ScrollDirection.NORMAL);
        }
        curItemListener.onScrollStart();
        flingRunnable = new FlingRunnable(getContext());
        // Drawable dimensions are passed as the view size, so horizontal bounds compare the mapped
        // width with content width.
        flingRunnable.fling( getDrawableWidth(),getDrawableHeight(),(int)velocityX, (int)velocityY );
        post( flingRunnable );
    }

    public onCurItemListener getCurItemListener() {
        return this.curItemListener;
    }

    /**
     * Copies, because getDrawMatrix returns the shared combinedMatrix.
     */
    public Matrix getDisplayMatrix()
    {
        return new Matrix(getDrawMatrix());
    }

    public RectF getDisplayRect()
    {
        // corrects display matrix
        adjustMatrix(true);
        return getMappedRect(getDrawMatrix());
    }

    public Matrix getDrawMatrix()
    {
        // Base mapping first, then user pan and zoom on top.
        this.combinedMatrix.set(this.baseMatrix);
        this.combinedMatrix.postConcat(this.userMatrix);
        return this.combinedMatrix;
    }

    @Override
    public void onGlobalLayout() {
        // Rebuilds the base mapping and discards userMatrix, so each call returns scroll and zoom
        // to the start.
        updateBaseMatrix();
        adjustMatrix(false);
    }

    @Override
    public boolean onTouch( View v, MotionEvent ev ) {
        ViewParent parent = v.getParent();
        int action = ev.getAction();
        boolean handled = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scrolling = true;
                // First, disable the Parent from intercepting the touch
                // event
                if (parent != null)
                {
                    // Keeps an enclosing scroller from taking the gesture away mid-drag.
                    parent.requestDisallowInterceptTouchEvent(true);

                } else {
                    HttpConfig.logWarn("onTouch getParent() returned null");
                }

                // If we're flinging, and the user presses down, cancel
                // fling
                cancelFling();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // If the user has zoomed less than min scale, zoom back
                // to min scale
                {
                    touching = false;
                    scrollDown = false;

                    // Restarts the 800 ms countdown so scrolling clears only after the finger
                    // leaves.
                    removeCallbacks(resetTask);
                    postDelayed(resetTask, 800);
                    restartAutoScroll();
                    if (getScale() < minimumScale) {
                        RectF rect = getDisplayRect();
                        if (rect != null) {
                            // Springs back about the rect centre shifted by focusOffset, so zoom
                            // returns toward what was at screen centre.
                            v.post(new AnimatedZoom(getScale(), minimumScale, rect.centerX(), rect.centerY() + focusOffset));
                            handled = true;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Try the Gesture Detectors in turn
        if (this.gestureDetector != null && this.gestureDetector.onTouchEvent(ev))
        {
            handled = true;
        }
        // next, check for pinch/zoom events
        if ((this.attacher != null) && (this.attacher.onTouchEvent(ev)==true))
            handled = true;

        if(this.curItemListener != null) {
            onCurItemListener.TOUCH_MODE touch = onCurItemListener.TOUCH_MODE.TOUCH;
            this.curItemListener.onTouchMode(touch);
        }
        return handled;
    }

    @Override
    public void removeAllViews() {
        // Resets the position while children still exist, before heights and views are cleared.
        setItemY(0);
        this.clearItemHeights();
        super.removeAllViews();
    }

    public void setDrawableHeight(int drawableHeight)
    {
        this.drawableHeight = drawableHeight;
    }

    public void setDrawableWidth(int drawableWidth)
    {
        this.drawableWidth = drawableWidth;
    }
    public void setHorizontalScreen(boolean horizontal) {
        horizontalScreen = horizontal;
        screenWidth = ManhuarenApplication.getScreenWidth();
        screenHeight = ManhuarenApplication.getScreenHeight();

        // we must switch the width and height when screen orientation is LANDSCAPE but the screen temporarily is PORTRAIT.
        rotated = false;
        // Swaps only when landscape is requested, the reported height exceeds the width, and
        // either hasHoneycomb() is false or the API level is N or higher; rotated is set only in
        // the N case.
        if( horizontal && (!AppUtils.hasHoneycomb() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && screenHeight > screenWidth) {
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
                rotated = true;
            // Swaps without a temporary: 1080 x 1920 becomes width 1920, height 1080.
            screenHeight += screenWidth;
            screenWidth = screenHeight - screenWidth;
            screenHeight -= screenWidth;
        }

        // Portrait needs more than 480 x 800, landscape more than 800 x 480, for the 20 ms delay;
        // e.g. 720 x 1280 portrait gives 20, 480 x 800 gives 80.
        if( (screenWidth > 480 && screenHeight > 800 || horizontal) && (screenHeight > 480 && screenWidth > 800 || !horizontal ))
            scrollDelay = SHORT_DELAY;
        else
            scrollDelay = 80;

        scrollLimit = -screenHeight * (2 / 3F);
    }

    /**
     * Moves the content so that the given item's top is at the current position.
     */
    public void setItemY(int visiblePosition) {
        if(curItemListener == null )
            return;

        int itemCount = this.getChildCount();
        if(visiblePosition <= 0)
            visiblePosition = 0;
        else if(visiblePosition >= itemCount)
            visiblePosition = itemCount-1;

        if((visiblePosition < 0) || (itemCount <= 0))
            return ;

        int childAtY = this.getChildAt(visiblePosition).getTop() - getPaddingTop();
        // Translates by the current offset minus the scaled child top: currentY 0, scale 1, top
        // 2000 gives -2000, bringing that child to the top.
        userMatrix.postTranslate( 0, this.itemTracker.currentY - this.itemTracker.scale*childAtY );
        itemTracker.setCurrentY((float)childAtY);
        adjustMatrix(true);
    }

    /**
     * Stores the reference as given; postInvalidate lets this be called from any thread.
     */
    public void setmMatrix(final Matrix matrix) {
        transformMatrix = matrix;
        postInvalidate();
    }

    public void restartAutoScroll() {
        // Removing first keeps at most one auto-scroll run queued from here; with autoPlay off,
        // auto-scroll simply stays stopped.
        removeCallbacks(autoScrollTask);
        if( !autoPlay )
            return;

        post(autoScrollTask);
    }

    public void setAutoTimer( final int timer ) {
        // New step size takes effect on the next run, which is posted right away if auto-play is
        // on.
        autoScrollTask.setInterval(timer);
        restartAutoScroll();
    }
}
