// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview.PhotoViewAttacher);
// the served 1.2.4 aar does not match its names, so the whole package is replaced.
// Zoom (pinch, double tap), drag and fling of the drawable of an ImageView through its image matrix.
// Obfuscated members of the app's copy: n() = cancelFling, t() = cleanup, x() = getImageView, E() = isAtMinScale,
// F() = isAtMaxScale, H() = zoomIn, I() = zoomOut, Q() = update, O(b) = setIsClipWhite, P(b) = setIsScaleType,
// K(..) = transformTo; nested listeners f = OnMatrixChangedListener, g = OnPhotoTapListener,
// h = photo touch (a(x, y) tap on the photo, b() tap outside it), i = OnScaleChangeListener, j = OnViewTapListener.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.lang.ref.WeakReference;

import uk.co.senab.photoview.e.e_2;

public class PhotoViewAttacher implements d_2, View.OnTouchListener, e_2, ViewTreeObserver.OnGlobalLayoutListener {

    /** OnMatrixChangedListener. */
    public interface f {
        void a(RectF rect);
    }

    /** OnPhotoTapListener: a tap on the photo, x and y as fractions of its width and height. */
    public interface g {
        void a(View view, float x, float y);
    }

    /** A tap: a(x, y) when it falls on the photo (view coordinates), b() when it falls outside. */
    public interface h {
        void a(int x, int y);

        void b();
    }

    /** OnScaleChangeListener. */
    public interface i {
        void a(float scaleFactor, float focusX, float focusY);
    }

    /** OnViewTapListener. */
    public interface j {
        void a(View view, float x, float y);
    }

    /** Reports a fling at minimum scale as a swipe direction. */
    public interface OnPhotoGestureListener {
        enum Gesture {
            UP_WARD, DOWN_WARD, LEFT_WARD, RIGHT_WARD
        }

        void a(Gesture gesture);
    }

    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private int mZoomDuration = DEFAULT_ZOOM_DURATION;
    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMidScale = DEFAULT_MID_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;

    private boolean mAllowParentInterceptOnEdge = true;
    private boolean mBlockParentIntercept = false;
    private boolean mIsClipWhite = false;
    private boolean mIsScaleType = false;

    private WeakReference<ImageView> mImageView;
    private GestureDetector mGestureDetector;
    private uk.co.senab.photoview.e.d_2 mScaleDragDetector;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private f mMatrixChangeListener;
    private g mPhotoTapListener;
    private h mPhotoTouchListener;
    private i mScaleChangeListener;
    private j mViewTapListener;
    private OnPhotoGestureListener mPhotoGestureListener;
    private View.OnLongClickListener mLongClickListener;

    private int mIvTop, mIvRight, mIvBottom, mIvLeft;
    private FlingRunnable mCurrentFlingRunnable;
    private int mScrollEdge = EDGE_BOTH;
    private boolean mZoomEnabled;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;

    public PhotoViewAttacher(ImageView imageView) {
        this(imageView, true);
    }

    public PhotoViewAttacher(ImageView imageView, boolean zoomable) {
        mImageView = new WeakReference<>(imageView);
        imageView.setDrawingCacheEnabled(true);
        imageView.setOnTouchListener(this);
        ViewTreeObserver observer = imageView.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(this);
        }
        setImageViewScaleTypeMatrix(imageView);
        if (imageView.isInEditMode()) {
            return;
        }
        mScaleDragDetector = uk.co.senab.photoview.e.f.a(imageView.getContext(), this);
        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (mLongClickListener != null) {
                            mLongClickListener.onLongClick(x());
                        }
                    }
                });
        mGestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener());
        setZoomable(zoomable);
    }

    private static boolean isSupportedScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            return false;
        }
        if (scaleType == ScaleType.MATRIX) {
            throw new IllegalArgumentException(scaleType.name() + " is not supported in PhotoView");
        }
        return true;
    }

    private static void setImageViewScaleTypeMatrix(ImageView imageView) {
        if (imageView != null && !(imageView instanceof d_2)) {
            if (!ScaleType.MATRIX.equals(imageView.getScaleType())) {
                imageView.setScaleType(ScaleType.MATRIX);
            }
        }
    }

    private static boolean hasDrawable(ImageView imageView) {
        return imageView != null && imageView.getDrawable() != null;
    }

    // ------------------------------------------------------------------ obfuscated members

    /** cancelFling. */
    public void n() {
        if (mCurrentFlingRunnable != null) {
            mCurrentFlingRunnable.cancelFling();
            mCurrentFlingRunnable = null;
        }
    }

    /** cleanup: detaches from the ImageView. */
    public void t() {
        if (mImageView == null) {
            return;
        }
        final ImageView imageView = mImageView.get();
        if (imageView != null) {
            ViewTreeObserver observer = imageView.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(this);
            }
            imageView.setOnTouchListener(null);
            n();
        }
        if (mGestureDetector != null) {
            mGestureDetector.setOnDoubleTapListener(null);
        }
        mMatrixChangeListener = null;
        mPhotoTapListener = null;
        mViewTapListener = null;
        mImageView = null;
    }

    /** getImageView: null once cleaned up or when the view is gone. */
    public ImageView x() {
        return mImageView == null ? null : mImageView.get();
    }

    /** isAtMinScale. */
    public boolean E() {
        return getScale() <= mMinScale + 0.01f;
    }

    /** isAtMaxScale. */
    public boolean F() {
        return getScale() >= mMaxScale - 0.01f;
    }

    /** zoomIn: one level up (min → medium → max). */
    public void H() {
        ImageView iv = x();
        if (iv == null) {
            return;
        }
        float scale = getScale();
        float target = scale < mMidScale - 0.01f ? mMidScale : mMaxScale;
        a(target, iv.getRight() / 2f, iv.getBottom() / 2f, true);
    }

    /** zoomOut: one level down (max → medium → min). */
    public void I() {
        ImageView iv = x();
        if (iv == null) {
            return;
        }
        float scale = getScale();
        float target = scale > mMidScale + 0.01f ? mMidScale : mMinScale;
        a(target, iv.getRight() / 2f, iv.getBottom() / 2f, true);
    }

    /** update: recomputes the base matrix after the drawable changed. */
    public void Q() {
        ImageView imageView = x();
        if (imageView != null) {
            if (mZoomEnabled) {
                setImageViewScaleTypeMatrix(imageView);
                updateBaseMatrix(imageView.getDrawable());
            } else {
                resetMatrix();
            }
        }
    }

    /** setIsClipWhite: kept for the reader setting; this stand-in does not trim white margins. */
    public void O(boolean isClipWhite) {
        mIsClipWhite = isClipWhite;
    }

    /** setIsScaleType: kept for the caller; the base matrix always follows the scale type given (e.g. CENTER_CROP). */
    public void P(boolean isScaleType) {
        mIsScaleType = isScaleType;
        Q();
    }

    /**
     * transformTo: zooms to scale around the focal point, then moves the photo horizontally so that its
     * left edge lands on {@code left} (mode 0) or its right edge on {@code right} (other modes).
     */
    public void K(int mode, float scale, float focalX, float focalY, float left, float right, boolean animate) {
        ImageView iv = x();
        if (iv == null) {
            return;
        }
        a(scale, focalX, focalY, false);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = mode == 0 ? left - rect.left : right - rect.right;
            mSuppMatrix.postTranslate(dx, 0);
            checkAndDisplayMatrix();
        }
    }

    // ------------------------------------------------------------------ d_2

    @Override
    public void a(float scale, float focalX, float focalY, boolean animate) {
        ImageView imageView = x();
        if (imageView == null) {
            return;
        }
        if (scale < mMinScale || scale > mMaxScale) {
            return;
        }
        if (animate) {
            imageView.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            mSuppMatrix.setScale(scale, scale, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void c(float scale, boolean animate) {
        ImageView imageView = x();
        if (imageView != null) {
            a(scale, imageView.getRight() / 2f, imageView.getBottom() / 2f, animate);
        }
    }

    @Override
    public boolean f() {
        return mZoomEnabled;
    }

    @Override
    public boolean g(Matrix finalMatrix) {
        if (finalMatrix == null) {
            throw new IllegalArgumentException("Matrix cannot be null");
        }
        ImageView imageView = x();
        if (imageView == null || imageView.getDrawable() == null) {
            return false;
        }
        mSuppMatrix.set(finalMatrix);
        setImageViewMatrix(getDrawMatrix());
        checkMatrixBounds();
        return true;
    }

    @Override
    public Matrix getDisplayMatrix() {
        return new Matrix(getDrawMatrix());
    }

    @Override
    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    @Override
    public d_2 getIPhotoViewImplementation() {
        return this;
    }

    @Override
    @Deprecated
    public float getMaxScale() {
        return getMaximumScale();
    }

    @Override
    public float getMaximumScale() {
        return mMaxScale;
    }

    @Override
    public float getMediumScale() {
        return mMidScale;
    }

    @Override
    @Deprecated
    public float getMidScale() {
        return getMediumScale();
    }

    @Override
    @Deprecated
    public float getMinScale() {
        return getMinimumScale();
    }

    @Override
    public float getMinimumScale() {
        return mMinScale;
    }

    @Override
    public OnPhotoGestureListener getOnPhotoGestureListener() {
        return mPhotoGestureListener;
    }

    @Override
    public g getOnPhotoTapListener() {
        return mPhotoTapListener;
    }

    @Override
    public h getOnPhotoTouchListener() {
        return mPhotoTouchListener;
    }

    @Override
    public j getOnViewTapListener() {
        return mViewTapListener;
    }

    @Override
    public float getScale() {
        return (float) Math.sqrt((float) Math.pow(getValue(mSuppMatrix, Matrix.MSCALE_X), 2)
                + (float) Math.pow(getValue(mSuppMatrix, Matrix.MSKEW_Y), 2));
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    @Override
    public Bitmap getVisibleRectangleBitmap() {
        ImageView imageView = x();
        return imageView == null ? null : imageView.getDrawingCache();
    }

    @Override
    public void h(float minimumScale, float mediumScale, float maximumScale) {
        checkZoomLevels(minimumScale, mediumScale, maximumScale);
        mMinScale = minimumScale;
        mMidScale = mediumScale;
        mMaxScale = maximumScale;
    }

    private static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("MinZoom has to be less than MidZoom");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("MidZoom has to be less than MaxZoom");
        }
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allow) {
        mAllowParentInterceptOnEdge = allow;
    }

    @Override
    @Deprecated
    public void setMaxScale(float maxScale) {
        setMaximumScale(maxScale);
    }

    @Override
    public void setMaximumScale(float maximumScale) {
        checkZoomLevels(mMinScale, mMidScale, maximumScale);
        mMaxScale = maximumScale;
    }

    @Override
    public void setMediumScale(float mediumScale) {
        checkZoomLevels(mMinScale, mediumScale, mMaxScale);
        mMidScale = mediumScale;
    }

    @Override
    @Deprecated
    public void setMidScale(float midScale) {
        setMediumScale(midScale);
    }

    @Override
    @Deprecated
    public void setMinScale(float minScale) {
        setMinimumScale(minScale);
    }

    @Override
    public void setMinimumScale(float minimumScale) {
        checkZoomLevels(minimumScale, mMidScale, mMaxScale);
        mMinScale = minimumScale;
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener) {
        if (mGestureDetector == null) {
            return;
        }
        mGestureDetector.setOnDoubleTapListener(newOnDoubleTapListener != null ? newOnDoubleTapListener
                : new DefaultOnDoubleTapListener());
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    @Override
    public void setOnMatrixChangeListener(f listener) {
        mMatrixChangeListener = listener;
    }

    @Override
    public void setOnPhotoGestureListener(OnPhotoGestureListener listener) {
        mPhotoGestureListener = listener;
    }

    @Override
    public void setOnPhotoTapListener(g listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public void setOnPhotoTouchListener(h listener) {
        mPhotoTouchListener = listener;
    }

    @Override
    public void setOnScaleChangeListener(i listener) {
        mScaleChangeListener = listener;
    }

    @Override
    public void setOnViewTapListener(j listener) {
        mViewTapListener = listener;
    }

    @Override
    public void setPhotoViewRotation(float rotationDegree) {
        setRotationTo(rotationDegree);
    }

    @Override
    public void setRotationBy(float rotationDegree) {
        mSuppMatrix.postRotate(rotationDegree % 360);
        checkAndDisplayMatrix();
    }

    @Override
    public void setRotationTo(float rotationDegree) {
        mSuppMatrix.setRotate(rotationDegree % 360);
        checkAndDisplayMatrix();
    }

    @Override
    public void setScale(float scale) {
        c(scale, false);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (isSupportedScaleType(scaleType) && scaleType != mScaleType) {
            mScaleType = scaleType;
            Q();
        }
    }

    @Override
    public void setZoomTransitionDuration(int milliseconds) {
        mZoomDuration = milliseconds < 0 ? DEFAULT_ZOOM_DURATION : milliseconds;
    }

    @Override
    public void setZoomable(boolean zoomable) {
        mZoomEnabled = zoomable;
        Q();
    }

    // ------------------------------------------------------------------ gestures (e_2)

    @Override
    public void b(float dx, float dy) {
        if (mScaleDragDetector != null && mScaleDragDetector.c()) {
            return;
        }
        ImageView imageView = x();
        if (imageView == null) {
            return;
        }
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();

        ViewParent parent = imageView.getParent();
        if (mAllowParentInterceptOnEdge && !mScaleDragDetector.c() && !mBlockParentIntercept) {
            if (mScrollEdge == EDGE_BOTH || (mScrollEdge == EDGE_LEFT && dx >= 1f)
                    || (mScrollEdge == EDGE_RIGHT && dx <= -1f)) {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void d(float scaleFactor, float focusX, float focusY) {
        if (getScale() < mMaxScale || scaleFactor < 1f) {
            if (mScaleChangeListener != null) {
                mScaleChangeListener.a(scaleFactor, focusX, focusY);
            }
            mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void e(float startX, float startY, float velocityX, float velocityY) {
        ImageView imageView = x();
        if (imageView == null) {
            return;
        }
        if (mPhotoGestureListener != null && E()) {
            // Velocities come in negated (content moves against the finger).
            if (Math.abs(velocityY) > Math.abs(velocityX)) {
                mPhotoGestureListener.a(velocityY > 0 ? OnPhotoGestureListener.Gesture.UP_WARD
                        : OnPhotoGestureListener.Gesture.DOWN_WARD);
            } else {
                mPhotoGestureListener.a(velocityX > 0 ? OnPhotoGestureListener.Gesture.LEFT_WARD
                        : OnPhotoGestureListener.Gesture.RIGHT_WARD);
            }
        }
        mCurrentFlingRunnable = new FlingRunnable(imageView.getContext());
        mCurrentFlingRunnable.fling(getImageViewWidth(imageView), getImageViewHeight(imageView),
                (int) velocityX, (int) velocityY);
        imageView.post(mCurrentFlingRunnable);
    }

    @Override
    public void onGlobalLayout() {
        ImageView imageView = x();
        if (imageView == null) {
            return;
        }
        if (mZoomEnabled) {
            final int top = imageView.getTop();
            final int right = imageView.getRight();
            final int bottom = imageView.getBottom();
            final int left = imageView.getLeft();
            if (top != mIvTop || bottom != mIvBottom || left != mIvLeft || right != mIvRight) {
                updateBaseMatrix(imageView.getDrawable());
                mIvTop = top;
                mIvRight = right;
                mIvBottom = bottom;
                mIvLeft = left;
            }
        } else {
            updateBaseMatrix(imageView.getDrawable());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handled = false;
        if (mZoomEnabled && hasDrawable((ImageView) v)) {
            ViewParent parent = v.getParent();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    n();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (getScale() < mMinScale) {
                        RectF rect = getDisplayRect();
                        if (rect != null) {
                            v.post(new AnimatedZoomRunnable(getScale(), mMinScale, rect.centerX(), rect.centerY()));
                            handled = true;
                        }
                    }
                    break;
                default:
                    break;
            }
            if (mScaleDragDetector != null) {
                boolean wasScaling = mScaleDragDetector.c();
                boolean wasDragging = mScaleDragDetector.isDragging();
                handled = mScaleDragDetector.onTouchEvent(ev);
                boolean didntScale = !wasScaling && !mScaleDragDetector.c();
                boolean didntDrag = !wasDragging && !mScaleDragDetector.isDragging();
                mBlockParentIntercept = didntScale && didntDrag;
            }
            if (mGestureDetector != null && mGestureDetector.onTouchEvent(ev)) {
                handled = true;
            }
        }
        return handled;
    }

    // ------------------------------------------------------------------ matrix work

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    private void checkAndDisplayMatrix() {
        if (checkMatrixBounds()) {
            setImageViewMatrix(getDrawMatrix());
        }
    }

    private boolean checkMatrixBounds() {
        final ImageView imageView = x();
        if (imageView == null) {
            return false;
        }
        final RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        final float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;
        final int viewHeight = getImageViewHeight(imageView);
        if (height <= viewHeight) {
            switch (mScaleType) {
                case FIT_START:
                    deltaY = -rect.top;
                    break;
                case FIT_END:
                    deltaY = viewHeight - height - rect.top;
                    break;
                default:
                    deltaY = (viewHeight - height) / 2 - rect.top;
                    break;
            }
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        final int viewWidth = getImageViewWidth(imageView);
        if (width <= viewWidth) {
            switch (mScaleType) {
                case FIT_START:
                    deltaX = -rect.left;
                    break;
                case FIT_END:
                    deltaX = viewWidth - width - rect.left;
                    break;
                default:
                    deltaX = (viewWidth - width) / 2 - rect.left;
                    break;
            }
            mScrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            mScrollEdge = EDGE_LEFT;
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            mScrollEdge = EDGE_RIGHT;
        } else {
            mScrollEdge = EDGE_NONE;
        }
        mSuppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private RectF getDisplayRect(Matrix matrix) {
        ImageView imageView = x();
        if (imageView != null) {
            Drawable d = imageView.getDrawable();
            if (d != null) {
                mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                matrix.mapRect(mDisplayRect);
                return mDisplayRect;
            }
        }
        return null;
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        setImageViewMatrix(getDrawMatrix());
        checkMatrixBounds();
    }

    private void setImageViewMatrix(Matrix matrix) {
        ImageView imageView = x();
        if (imageView != null) {
            checkImageViewScaleType();
            imageView.setImageMatrix(matrix);
            if (mMatrixChangeListener != null) {
                RectF displayRect = getDisplayRect(matrix);
                if (displayRect != null) {
                    mMatrixChangeListener.a(displayRect);
                }
            }
        }
    }

    private void checkImageViewScaleType() {
        ImageView imageView = x();
        if (imageView != null && !(imageView instanceof d_2)) {
            if (!ScaleType.MATRIX.equals(imageView.getScaleType())) {
                throw new IllegalStateException(
                        "The ImageView's ScaleType has been changed since attaching a PhotoViewAttacher");
            }
        }
    }

    private void updateBaseMatrix(Drawable d) {
        ImageView imageView = x();
        if (imageView == null || d == null) {
            return;
        }
        final float viewWidth = getImageViewWidth(imageView);
        final float viewHeight = getImageViewHeight(imageView);
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();
        mBaseMatrix.reset();
        if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            resetMatrix();
            return;
        }
        final float widthScale = viewWidth / drawableWidth;
        final float heightScale = viewHeight / drawableHeight;
        if (mScaleType == ScaleType.CENTER) {
            mBaseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
        } else if (mScaleType == ScaleType.CENTER_CROP) {
            float scale = Math.max(widthScale, heightScale);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                    (viewHeight - drawableHeight * scale) / 2F);
        } else if (mScaleType == ScaleType.CENTER_INSIDE) {
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                    (viewHeight - drawableHeight * scale) / 2F);
        } else {
            RectF tempSrc = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF tempDst = new RectF(0, 0, viewWidth, viewHeight);
            switch (mScaleType) {
                case FIT_START:
                    mBaseMatrix.setRectToRect(tempSrc, tempDst, ScaleToFit.START);
                    break;
                case FIT_END:
                    mBaseMatrix.setRectToRect(tempSrc, tempDst, ScaleToFit.END);
                    break;
                case FIT_XY:
                    mBaseMatrix.setRectToRect(tempSrc, tempDst, ScaleToFit.FILL);
                    break;
                default:
                    mBaseMatrix.setRectToRect(tempSrc, tempDst, ScaleToFit.CENTER);
                    break;
            }
        }
        resetMatrix();
    }

    private static int getImageViewWidth(ImageView imageView) {
        return imageView == null ? 0 : imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private static int getImageViewHeight(ImageView imageView) {
        return imageView == null ? 0 : imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    // ------------------------------------------------------------------ runnables

    private class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            ImageView imageView = x();
            if (imageView == null) {
                return false;
            }
            RectF displayRect = getDisplayRect();
            final float x = e.getX(), y = e.getY();
            if (displayRect != null && displayRect.contains(x, y)) {
                if (mPhotoTapListener != null) {
                    mPhotoTapListener.a(imageView, (x - displayRect.left) / displayRect.width(),
                            (y - displayRect.top) / displayRect.height());
                }
                if (mPhotoTouchListener != null) {
                    mPhotoTouchListener.a((int) x, (int) y);
                }
                return true;
            }
            if (mPhotoTouchListener != null) {
                mPhotoTouchListener.b();
            }
            if (mViewTapListener != null) {
                mViewTapListener.a(imageView, x, y);
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            try {
                float scale = getScale();
                float x = ev.getX();
                float y = ev.getY();
                if (scale < mMidScale) {
                    a(mMidScale, x, y, true);
                } else if (scale >= mMidScale && scale < mMaxScale) {
                    a(mMaxScale, x, y, true);
                } else {
                    a(mMinScale, x, y, true);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Can sometimes happen when getX() and getY() are called.
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    private class AnimatedZoomRunnable implements Runnable {
        private final float mFocalX, mFocalY;
        private final long mStartTime;
        private final float mZoomStart, mZoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            mFocalX = focalX;
            mFocalY = focalY;
            mStartTime = System.currentTimeMillis();
            mZoomStart = currentZoom;
            mZoomEnd = targetZoom;
        }

        @Override
        public void run() {
            ImageView imageView = x();
            if (imageView == null) {
                return;
            }
            float t = interpolate();
            float scale = mZoomStart + t * (mZoomEnd - mZoomStart);
            float deltaScale = scale / getScale();
            d(deltaScale, mFocalX, mFocalY);
            if (t < 1f) {
                Compat.postOnAnimation(imageView, this);
            }
        }

        private float interpolate() {
            float t = 1f * (System.currentTimeMillis() - mStartTime) / mZoomDuration;
            t = Math.min(1f, t);
            return mInterpolator.getInterpolation(t);
        }
    }

    private class FlingRunnable implements Runnable {
        private final uk.co.senab.photoview.g.d_2 mScroller;
        private int mCurrentX, mCurrentY;

        FlingRunnable(Context context) {
            mScroller = uk.co.senab.photoview.g.d_2.f(context);
        }

        void cancelFling() {
            mScroller.c(true);
        }

        void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            final RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            final int startX = Math.round(-rect.left);
            final int minX, maxX, minY, maxY;
            if (viewWidth < rect.width()) {
                minX = 0;
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }
            final int startY = Math.round(-rect.top);
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            mCurrentX = startX;
            mCurrentY = startY;
            if (startX != maxX || startY != maxY) {
                mScroller.b(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (mScroller.g()) {
                return;
            }
            ImageView imageView = x();
            if (imageView != null && mScroller.a()) {
                final int newX = mScroller.d();
                final int newY = mScroller.e();
                mSuppMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
                setImageViewMatrix(getDrawMatrix());
                mCurrentX = newX;
                mCurrentY = newY;
                Compat.postOnAnimation(imageView, this);
            }
        }
    }
}
