/*
 * Zoom is kept as a Matrix that onDraw applies to the canvas before the image draws, and scale
 * tracks its current factor. Every touch goes to both a ScaleGestureDetector and a
 * GestureDetector. Pinch and double tap change the zoom through zoomBy, and drags pan the matrix.
 * After each change, keepInBounds pulls the picture back over the view. update has to be called
 * when an image loads: it stores the size that onMeasure uses and resets the zoom.
 */
package com.soltetia.cartoon.common.view.custom.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image view that can be zoomed: pinch to scale (1x to MAX_SCALE), double tap to toggle
 * between 1x and DOUBLE_TAP_SCALE, drag to pan while zoomed. A single tap goes to the
 * OnViewTapListener; a long press to the normal long-click listener. update(width, height) tells
 * the view the loaded image's size so it is fitted to the view's width.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnViewTapListener viewTapListener;
    private float scale = 1f;
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event, so it multiplies into
                // the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the rest of
                // the gesture keeps coming to this view.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At 1x the target is 2 and the factor 2. At 2.5x the target is 1 and the factor
                // 0.4, which resets the matrix.
                float target = scale > 1f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                // The distances are the last position minus the current one, so they are negated
                // to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                invalidate();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /**
     * Takes the loaded image's size and resets the zoom.
     */
    public void update(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        // The old matrix was made for the previous image, so the zoom goes back to 1x.
        resetZoom();
        requestLayout();
    }

    public float getScale() {
        return scale;
    }

    private void resetZoom() {
        scale = 1f;
        matrix.reset();
        invalidate();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // At scale 2 with a factor of 2, the target is clamped to 3, so the applied factor becomes
        // 1.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        if (scale == 1f) {
            matrix.reset();
        } else {
            matrix.postScale(factor, factor, focusX, focusY);
            keepInBounds();
        }
        invalidate();
        if (getParent() != null) {
            // While zoomed, parents may not take the touch stream, so drags pan the image instead
            // of scrolling a parent; back at 1x, parents may take it again.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
    }

    /**
     * Keeps the zoomed picture covering the view: no empty edge can be dragged in.
     */
    private void keepInBounds() {
        bounds.set(0, 0, getWidth(), getHeight());
        // The view's own rectangle is mapped, not the image's. At a scale of 1 or more it is at
        // least as large as the view, so at most one side per axis can show a gap. With a
        // 1000-pixel view at 2x, the mapped width is 2000, and a left edge at 100 gives a dx of
        // -100.
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a known image size and a free height, the picture is fitted to the width.
        if (imageWidth > 0 && imageHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Computed in long so that width times image height cannot overflow an int; a width of
            // 1080 and an 800 by 1200 image give 1620.
            int height = (int) ((long) width * imageHeight / imageWidth);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // Uses |= so the gesture detector sees every event, even when the scale detector has
        // already handled it.
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
