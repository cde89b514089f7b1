// Stand-in for the app's modified, obfuscated copy of PhotoView 1.x (uk.co.senab.photoview); the served 1.2.4 aar
// does not match its names, so the whole package is replaced.
// d_2 = IPhotoView. Obfuscated members: a(scale, x, y, animate) = setScale, c(scale, animate) = setScale,
// f() = canZoom, g(matrix) = setDisplayMatrix, h(min, medium, max) = setScaleLevels.
package uk.co.senab.photoview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Declares the zoom, scale-level, rotation and listener operations of a photo view, with default
 * scales 1, 1.75 and 3 and a 200 ms zoom duration; getIPhotoViewImplementation returns this same
 * interface type.
 */
public interface d_2 {
    float DEFAULT_MAX_SCALE = 3.0f;
    float DEFAULT_MID_SCALE = 1.75f;
    float DEFAULT_MIN_SCALE = 1.0f;
    int DEFAULT_ZOOM_DURATION = 200;

    void a(float scale, float focalX, float focalY, boolean animate);

    void c(float scale, boolean animate);

    boolean f();

    boolean g(Matrix finalMatrix);

    Matrix getDisplayMatrix();

    RectF getDisplayRect();

    d_2 getIPhotoViewImplementation();

    @Deprecated
    float getMaxScale();

    float getMaximumScale();

    float getMediumScale();

    @Deprecated
    float getMidScale();

    @Deprecated
    float getMinScale();

    float getMinimumScale();

    PhotoViewAttacher.OnPhotoGestureListener getOnPhotoGestureListener();

    PhotoViewAttacher.g getOnPhotoTapListener();

    PhotoViewAttacher.h getOnPhotoTouchListener();

    PhotoViewAttacher.j getOnViewTapListener();

    float getScale();

    ImageView.ScaleType getScaleType();

    Bitmap getVisibleRectangleBitmap();

    void h(float minimumScale, float mediumScale, float maximumScale);

    void setAllowParentInterceptOnEdge(boolean allow);

    @Deprecated
    void setMaxScale(float maxScale);

    void setMaximumScale(float maximumScale);

    void setMediumScale(float mediumScale);

    @Deprecated
    void setMidScale(float midScale);

    @Deprecated
    void setMinScale(float minScale);

    void setMinimumScale(float minimumScale);

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener);

    void setOnLongClickListener(View.OnLongClickListener listener);

    void setOnMatrixChangeListener(PhotoViewAttacher.f listener);

    void setOnPhotoGestureListener(PhotoViewAttacher.OnPhotoGestureListener listener);

    void setOnPhotoTapListener(PhotoViewAttacher.g listener);

    void setOnPhotoTouchListener(PhotoViewAttacher.h listener);

    void setOnScaleChangeListener(PhotoViewAttacher.i listener);

    void setOnViewTapListener(PhotoViewAttacher.j listener);

    void setPhotoViewRotation(float rotationDegree);

    void setRotationBy(float rotationDegree);

    void setRotationTo(float rotationDegree);

    void setScale(float scale);

    void setScaleType(ImageView.ScaleType scaleType);

    void setZoomTransitionDuration(int milliseconds);

    void setZoomable(boolean zoomable);
}
