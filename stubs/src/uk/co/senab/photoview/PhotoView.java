// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview.PhotoView);
// the served 1.2.4 aar does not match its names, so the whole package is replaced.
// An ImageView that zooms and pans through a PhotoViewAttacher.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView implements d_2 {

    private PhotoViewAttacher mAttacher;
    private ScaleType mPendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        init();
    }

    protected void init() {
        if (mAttacher == null || mAttacher.x() == null) {
            mAttacher = new PhotoViewAttacher(this);
        }
        if (mPendingScaleType != null) {
            setScaleType(mPendingScaleType);
            mPendingScaleType = null;
        }
    }

    @Override
    public void a(float scale, float focalX, float focalY, boolean animate) {
        mAttacher.a(scale, focalX, focalY, animate);
    }

    @Override
    public void c(float scale, boolean animate) {
        mAttacher.c(scale, animate);
    }

    @Override
    public boolean f() {
        return mAttacher.f();
    }

    @Override
    public boolean g(Matrix finalMatrix) {
        return mAttacher.g(finalMatrix);
    }

    @Override
    public Matrix getDisplayMatrix() {
        return mAttacher.getDisplayMatrix();
    }

    @Override
    public RectF getDisplayRect() {
        return mAttacher.getDisplayRect();
    }

    @Override
    public d_2 getIPhotoViewImplementation() {
        return mAttacher;
    }

    @Override
    @Deprecated
    public float getMaxScale() {
        return getMaximumScale();
    }

    @Override
    public float getMaximumScale() {
        return mAttacher.getMaximumScale();
    }

    @Override
    public float getMediumScale() {
        return mAttacher.getMediumScale();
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
        return mAttacher.getMinimumScale();
    }

    @Override
    public PhotoViewAttacher.OnPhotoGestureListener getOnPhotoGestureListener() {
        return mAttacher.getOnPhotoGestureListener();
    }

    @Override
    public PhotoViewAttacher.g getOnPhotoTapListener() {
        return mAttacher.getOnPhotoTapListener();
    }

    @Override
    public PhotoViewAttacher.h getOnPhotoTouchListener() {
        return mAttacher.getOnPhotoTouchListener();
    }

    @Override
    public PhotoViewAttacher.j getOnViewTapListener() {
        return mAttacher.getOnViewTapListener();
    }

    @Override
    public float getScale() {
        return mAttacher.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        return mAttacher == null ? ScaleType.FIT_CENTER : mAttacher.getScaleType();
    }

    @Override
    public Bitmap getVisibleRectangleBitmap() {
        return mAttacher.getVisibleRectangleBitmap();
    }

    @Override
    public void h(float minimumScale, float mediumScale, float maximumScale) {
        mAttacher.h(minimumScale, mediumScale, maximumScale);
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allow) {
        mAttacher.setAllowParentInterceptOnEdge(allow);
    }

    @Override
    @Deprecated
    public void setMaxScale(float maxScale) {
        setMaximumScale(maxScale);
    }

    @Override
    public void setMaximumScale(float maximumScale) {
        mAttacher.setMaximumScale(maximumScale);
    }

    @Override
    public void setMediumScale(float mediumScale) {
        mAttacher.setMediumScale(mediumScale);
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
        mAttacher.setMinimumScale(minimumScale);
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener) {
        mAttacher.setOnDoubleTapListener(newOnDoubleTapListener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mAttacher.setOnLongClickListener(listener);
    }

    @Override
    public void setOnMatrixChangeListener(PhotoViewAttacher.f listener) {
        mAttacher.setOnMatrixChangeListener(listener);
    }

    @Override
    public void setOnPhotoGestureListener(PhotoViewAttacher.OnPhotoGestureListener listener) {
        mAttacher.setOnPhotoGestureListener(listener);
    }

    @Override
    public void setOnPhotoTapListener(PhotoViewAttacher.g listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnPhotoTouchListener(PhotoViewAttacher.h listener) {
        mAttacher.setOnPhotoTouchListener(listener);
    }

    @Override
    public void setOnScaleChangeListener(PhotoViewAttacher.i listener) {
        mAttacher.setOnScaleChangeListener(listener);
    }

    @Override
    public void setOnViewTapListener(PhotoViewAttacher.j listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    @Override
    public void setPhotoViewRotation(float rotationDegree) {
        mAttacher.setRotationTo(rotationDegree);
    }

    @Override
    public void setRotationBy(float rotationDegree) {
        mAttacher.setRotationBy(rotationDegree);
    }

    @Override
    public void setRotationTo(float rotationDegree) {
        mAttacher.setRotationTo(rotationDegree);
    }

    @Override
    public void setScale(float scale) {
        mAttacher.setScale(scale);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (mAttacher != null) {
            mAttacher.setScaleType(scaleType);
        } else {
            mPendingScaleType = scaleType;
        }
    }

    @Override
    public void setZoomTransitionDuration(int milliseconds) {
        mAttacher.setZoomTransitionDuration(milliseconds);
    }

    @Override
    public void setZoomable(boolean zoomable) {
        mAttacher.setZoomable(zoomable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.Q();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.Q();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.Q();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && mAttacher != null) {
            mAttacher.Q();
        }
        return changed;
    }

    @Override
    protected void onAttachedToWindow() {
        init();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttacher.t();
        super.onDetachedFromWindow();
    }
}
