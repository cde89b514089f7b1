/*
 * Image view for the reader that shows a whole page or one piece of it (left half, right half or a
 * band of rows) and hands zoom, pan and gesture work to a PhotoViewAttacher. The constructor
 * forces MATRIX scaling on the ImageView itself and creates the attacher. Scale, rotation and
 * listener calls are forwarded to the attacher, and scale types requested before it exists wait in
 * pendingScaleType. Pieces come in two ways: setImage cuts a given bitmap on a computation thread
 * and passes the result to the LoadCompleteListener on the main thread, while reload asks the
 * application's image loader for url with a location-specific ViewScaleType. splitBitmap holds the
 * last piece cut so reset and reload can recycle it, and the load flag is cleared when cutting or
 * drawing fails.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.impl.BitmapRecycledListener;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.d_2;

/**
 * 图片浏览支持多图片显示的ImageView
 */
public class LeftRightReadImageView extends ImageView implements d_2 {
    // 当前bitmap
    private Bitmap splitBitmap;
    // 图片在分割图中所处的位置
    private ReadLocationType location = ReadLocationType.NORMAL;
    /**
     * Created in the constructor, and again in setupAttacher on attach when it is missing or its
     * x() returns null. Most gesture and scale calls here go straight to it.
     */
    private PhotoViewAttacher photoViewAttacher;
    /**
     * Holds a scale type requested while photoViewAttacher is null. setupAttacher applies it and
     * clears it.
     */
    private ScaleType pendingScaleType;
    //加载到bitmap监听器
    private LoadCompleteListener loadComplete;
    private HandlerThread handlerThread;
    // 是否正在加载
    private boolean load = false;
    private Uri uri;
    /**
     * Source passed to the image loader by reload. It starts empty rather than null.
     */
    private String url = "";
    /**
     * Target size given to the image loader in reload. Both default to 0.
     */
    private int presetWidth,presetHeight;
    /**
     * Row range of the TOP band, top inclusive and bottom exclusive. setImage cuts bottomY - topY
     * rows starting at topY, and reload passes both along with the size.
     */
    private int topY = 0,bottomY = 0;

    /**
     * Receives each bitmap produced by setImage, on the main thread. This view does not display
     * that bitmap itself.
     */
    public interface LoadCompleteListener{
        void onLoadComplete(ImageView iv, Bitmap bitmap);
    }

    /**
     * Chains through the two-argument constructor to the three-argument one, which does the setup.
     */
    public LeftRightReadImageView(Context context) {
        this(context, null);
    }

    /**
     * Builds a new subscriber for each setImage call, since an RxJava 1 subscriber is unsubscribed
     * once its stream ends. Errors are dropped, so a failed cut delivers nothing.
     */
    @NonNull
    private Subscriber<Bitmap> getSubscriber() {
        return new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onNext(Bitmap bitmap) {
                setBitmap(bitmap);
            }
        };
    }

    /**
     * With no listener set, the bitmap is dropped.
     */
    private void setBitmap(Bitmap bitmap) {
        if (loadComplete != null) {
            loadComplete.onLoadComplete(this, bitmap);
        }
    }

    private void quitHandlerThread(){
        try{
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
        }catch (Exception e){ }
    }

    /**
     * Called from onDraw after a draw throws.
     */
    private BitmapRecycledListener bitmapRecycledListener;

    /**
     * The d_2 methods below pass their arguments to photoViewAttacher unchanged.
     */
    @Override
    public void a(float scale, float focalX, float focalY, boolean animate) {
        photoViewAttacher.a(scale, focalX, focalY, animate);
    }

    @Override
    public void c(float scale, boolean animate) {
        photoViewAttacher.c(scale, animate);
    }

    @Override
    public boolean f() {
        return photoViewAttacher.f();
    }

    @Override
    public boolean g(Matrix matrix) {
        return photoViewAttacher.g(matrix);
    }

    public BitmapRecycledListener getBitmapRecycledListener() {
        return bitmapRecycledListener;
    }

    public int getBottomY() {
        return bottomY;
    }

    @Override
    public Matrix getDisplayMatrix() {
        return photoViewAttacher.getDisplayMatrix();
    }

    @Override
    public RectF getDisplayRect() {
        return photoViewAttacher.getDisplayRect();
    }

    @Override
    public d_2 getIPhotoViewImplementation() {
        return photoViewAttacher;
    }

    public LoadCompleteListener getLoadComplete() {
        return loadComplete;
    }

    public ReadLocationType getLocation() {
        return location;
    }

    /**
     * The deprecated Max, Mid and Min names route through the maximum, medium and minimum
     * accessors.
     */
    @Override
    @Deprecated
    public float getMaxScale() {
        return getMaximumScale();
    }

    @Override
    public float getMaximumScale() {
        return photoViewAttacher.getMaximumScale();
    }

    @Override
    public float getMediumScale() {
        return photoViewAttacher.getMediumScale();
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
        return photoViewAttacher.getMinimumScale();
    }

    @Override
    public PhotoViewAttacher.OnPhotoGestureListener getOnPhotoGestureListener() {
        return photoViewAttacher.getOnPhotoGestureListener();
    }

    @Override
    public PhotoViewAttacher.g getOnPhotoTapListener() {
        return photoViewAttacher.getOnPhotoTapListener();
    }

    @Override
    public PhotoViewAttacher.h getOnPhotoTouchListener() {
        return photoViewAttacher.getOnPhotoTouchListener();
    }

    @Override
    public PhotoViewAttacher.j getOnViewTapListener() {
        return photoViewAttacher.getOnViewTapListener();
    }

    public int getPresetHeight() {
        return presetHeight;
    }

    public int getPresetWidth() {
        return presetWidth;
    }

    @Override
    public float getScale() {
        return photoViewAttacher.getScale();
    }

    /**
     * Reports the attacher's scale type rather than the ImageView's own.
     */
    @Override
    public ScaleType getScaleType() {
        return photoViewAttacher.getScaleType();
    }

    public int getTopY() {
        return topY;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Bitmap getVisibleRectangleBitmap() {
        return photoViewAttacher.getVisibleRectangleBitmap();
    }

    @Override
    public void h(float minimumScale, float mediumScale, float maximumScale) {
        photoViewAttacher.h(minimumScale, mediumScale, maximumScale);
    }

    /**
     * Null-guarded, like zoomIn, zoomOut, isAtMinScale and isAtMaxScale, so it does nothing before
     * an attacher exists.
     */
    public void stopFling() {
        if(photoViewAttacher!=null){
            photoViewAttacher.n();
        }
    }

    public void detachAttacher(){
        if(photoViewAttacher!=null){
            photoViewAttacher.t();
        }
    }

    /**
     * Keeps the current attacher unless it is missing or its x() returns null. It then hands over
     * any scale type that arrived while no attacher existed.
     */
    protected void setupAttacher() {
        if (photoViewAttacher == null || photoViewAttacher.x() == null) {
            photoViewAttacher = new PhotoViewAttacher(this);
        }
        if (pendingScaleType != null) {
            // Goes through the setScaleType override now that photoViewAttacher is set, so the
            // pending type reaches the attacher.
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public boolean isLoad() {
        return load;
    }

    /**
     * With no attacher this returns true, and so does isAtMaxScale, so the view counts as being at
     * both limits.
     */
    public boolean isAtMinScale() {
        if(photoViewAttacher!=null){
            return photoViewAttacher.E();
        }else{
            return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Runs before super, so the attacher is in place when the view is attached again after a
        // detach.
        setupAttacher();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        photoViewAttacher.t();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing can throw, for instance when the shown bitmap was recycled elsewhere. The
        // exception is swallowed, load is cleared and bitmapRecycledListener is told.
        try {
            super.onDraw(canvas);
        } catch (Exception error) {
            load = false;
            if(bitmapRecycledListener != null){
                bitmapRecycledListener.onRecycled();
            }
        }
    }

    public boolean isAtMaxScale() {
        if (photoViewAttacher != null) {
            return photoViewAttacher.F();
        } else {
            return true;
        }
    }

    public void zoomIn() {
        if(photoViewAttacher!=null){
            photoViewAttacher.H();
        }
    }

    public void zoomOut() {
        if(photoViewAttacher!=null){
            photoViewAttacher.I();
        }
    }

    public void reset(boolean isUri){
        load = false;
        // The image is removed before splitBitmap is recycled, so the view never draws a recycled
        // bitmap. Cancelling the loader's display task for this view afterwards keeps a pending
        // load from targeting it.
        setImageBitmap(null);
        if(splitBitmap!=null && !splitBitmap.isRecycled()){
            splitBitmap.recycle();
            splitBitmap = null;
        }
        ManhuarenApplication.getInstance().imageLoader.cancelDisplayTask(this);
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        photoViewAttacher.setAllowParentInterceptOnEdge(allowParentInterceptOnEdge);
    }

    public void setBitmapRecycledListener(BitmapRecycledListener bitmapRecycledListener) {
        this.bitmapRecycledListener = bitmapRecycledListener;
    }

    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
    }

    /**
     * Cuts image according to location off the main thread and hands the piece to loadComplete.
     * This method does not show the piece.
     */
    public void setImage(final Bitmap image){
        if(image!=null && !image.isRecycled()){
            Observable observable = Observable.create(new Observable.OnSubscribe<Bitmap>() {

                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    // Checked again because the source may be recycled between subscribing and
                    // this call on the computation thread.
                    if(image!=null && !image.isRecycled()){
                        int width = image.getWidth();
                        int height = image.getHeight();
                        // Example: width 1001 gives minWidth 500, so LEFT takes columns 0 to 499
                        // and RIGHT takes columns 500 to 999. The last column of an odd width is
                        // dropped.
                        int minWidth = width/2;
                        try {
                            switch (location) {
                                case NORMAL:
                                    // NORMAL passes the source bitmap itself and leaves
                                    // splitBitmap unchanged. A location with no case here emits
                                    // nothing.
                                    subscriber.onNext(image);
                                    break;
                                case LEFT:
                                    splitBitmap = Bitmap.createBitmap(image, 0, 0, minWidth, height);
                                    subscriber.onNext(splitBitmap);
                                    break;
                                case RIGHT:
                                    splitBitmap = Bitmap.createBitmap(image, minWidth, 0, minWidth, height);
                                    subscriber.onNext(splitBitmap);
                                    break;
                                case TOP:
                                    // Example: topY 200 and bottomY 1400 cut 1200 full-width rows
                                    // starting at row 200. A bottomY not above topY, or a band
                                    // past the image, makes createBitmap throw
                                    // IllegalArgumentException, which the RuntimeException branch
                                    // catches.
                                    splitBitmap = Bitmap.createBitmap(image, 0, getTopY(), width, getBottomY()-getTopY());
                                    subscriber.onNext(splitBitmap);
                                    break;
                            }
                        }catch (OutOfMemoryError error) {
                            // 内存不足时缩小后重试
                            try {
                                if(image != null && !image.isRecycled()){
                                    float scale = 0.6f;
                                    // The retry scales the whole source to 60 percent, not the
                                    // chosen piece: 1000 by 3000 becomes 600 by 1800.
                                    splitBitmap = ImageUtils.scaleBitmap(image,(int) (width*scale), (int) (height*scale));
                                    subscriber.onNext(splitBitmap);
                                }else{
                                    load = false;
                                }
                            } catch (OutOfMemoryError e) {
                                // A second OutOfMemoryError gives up, and nothing is emitted.
                                load = false;
                            }
                        }catch (RuntimeException r){
                            load = false;
                        }
                    }else{
                        load = false;
                    }
                }

            });
            // Cutting runs on the computation scheduler and the result is observed on the main
            // thread, so loadComplete is called there.
            observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(getSubscriber());
        }else{
            // A null or recycled image clears the view at once, with no background work.
            load = false;
            super.setImageBitmap(null);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Exceptions and Errors such as OutOfMemoryError from ImageView are swallowed. reset
        // clears the view through this method.
        try{
            super.setImageBitmap(bitmap);
        }catch (Exception e){ }catch (Error error){ }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // After the image changes, the attacher's Q is called if an attacher exists.
        // setImageResource and setImageURI do the same.
        if (photoViewAttacher != null) {
            photoViewAttacher.Q();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (photoViewAttacher != null) {
            photoViewAttacher.Q();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (photoViewAttacher != null) {
            photoViewAttacher.Q();
        }
    }

    public void setIsClipWhite(boolean isClipWhite) {
        if (photoViewAttacher != null) {
            photoViewAttacher.O(isClipWhite);
        }
    }

    public void setIsScaleType(boolean isScaleType) {
        if (photoViewAttacher != null) {
            photoViewAttacher.P(isScaleType);
        }
    }

    /**
     * The only way load becomes true in this class. setImage, onDraw and reset set it back to
     * false.
     */
    public void setLoad(boolean load) {
        this.load = load;
    }

    public void setLoadComplete(LoadCompleteListener loadComplete) {
        this.loadComplete = loadComplete;
    }

    public void setLocation(ReadLocationType location) {
        this.location = location;
    }

    @Override
    @Deprecated
    public void setMaxScale(float maxScale) {
        setMaximumScale(maxScale);
    }

    @Override
    public void setMaximumScale(float maximumScale) {
        photoViewAttacher.setMaximumScale(maximumScale);
    }

    @Override
    public void setMediumScale(float mediumScale) {
        photoViewAttacher.setMediumScale(mediumScale);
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
        photoViewAttacher.setMinimumScale(minimumScale);
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener) {
        photoViewAttacher.setOnDoubleTapListener(newOnDoubleTapListener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        photoViewAttacher.setOnLongClickListener(l);
    }

    @Override
    public void setOnMatrixChangeListener(PhotoViewAttacher.f listener) {
        photoViewAttacher.setOnMatrixChangeListener(listener);
    }

    @Override
    public void setOnPhotoGestureListener(PhotoViewAttacher.OnPhotoGestureListener onPhotoGestureListener) {
        photoViewAttacher.setOnPhotoGestureListener(onPhotoGestureListener);
    }

    @Override
    public void setOnPhotoTapListener(PhotoViewAttacher.g listener) {
        photoViewAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnPhotoTouchListener(PhotoViewAttacher.h listener) {
        photoViewAttacher.setOnPhotoTouchListener(listener);
    }

    @Override
    public void setOnScaleChangeListener(PhotoViewAttacher.i onScaleChangeListener) {
        photoViewAttacher.setOnScaleChangeListener(onScaleChangeListener);
    }

    @Override
    public void setOnViewTapListener(PhotoViewAttacher.j listener) {
        photoViewAttacher.setOnViewTapListener(listener);
    }

    @Override
    public void setPhotoViewRotation(float rotationDegree) {
        photoViewAttacher.setRotationTo(rotationDegree);
    }

    public void setPresetHeight(int presetHeight) {
        this.presetHeight = presetHeight;
    }

    public void setPresetWidth(int presetWidth) {
        this.presetWidth = presetWidth;
    }

    @Override
    public void setRotationBy(float rotationDegree) {
        photoViewAttacher.setRotationBy(rotationDegree);
    }

    @Override
    public void setRotationTo(float rotationDegree) {
        photoViewAttacher.setRotationTo(rotationDegree);
    }

    @Override
    public void setScale(float scale) {
        photoViewAttacher.setScale(scale);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Never calls the ImageView's own setScaleType, so the view keeps the MATRIX mode set by
        // the constructor.
        if (photoViewAttacher != null) {
            photoViewAttacher.setScaleType(scaleType);
        } else {
            pendingScaleType = scaleType;
        }
    }

    public void setTopY(int topY) {
        this.topY = topY;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setZoomTransitionDuration(int milliseconds) {
        photoViewAttacher.setZoomTransitionDuration(milliseconds);
    }

    @Override
    public void setZoomable(boolean zoomable) {
        photoViewAttacher.setZoomable(zoomable);
    }

    /**
     * Recycles the previous piece, then asks the image loader for url again with a ViewScaleType
     * that matches location. presetWidth and presetHeight give the target size.
     */
    public void reload() {
        if (splitBitmap != null && !splitBitmap.isRecycled()) {
            splitBitmap.recycle();
            splitBitmap = null;
        }

        com.nostra13.universalimageloader.core.assist.c_2 imageSize = new com.nostra13.universalimageloader.core.assist.c_2(presetWidth, presetHeight);
        b.g.a.b.l.b_2 displayImageOptions;
        if(location == ReadLocationType.LEFT){
            displayImageOptions = new b.g.a.b.l.b_2(this, ViewScaleType.LEFT_INTERCEPT);
        }else if(location == ReadLocationType.RIGHT){
            displayImageOptions = new b.g.a.b.l.b_2(this, ViewScaleType.RIGHT_INTERCEPT);
        }else if(location == ReadLocationType.TOP){
            displayImageOptions = new b.g.a.b.l.b_2(this, ViewScaleType.ANY_INTERCEPT);
            // TOP also passes the band rows topY and bottomY along with the size.
            imageSize = new com.nostra13.universalimageloader.core.assist.c_2(presetWidth, presetHeight,topY, bottomY);
        }else{
            displayImageOptions = new b.g.a.b.l.b_2(this);
        }
        // Any earlier task for this view is cancelled first, so only the newest request remains.
        ManhuarenApplication.getInstance().imageLoader.cancelDisplayTask(this);
        ManhuarenApplication.getInstance().imageLoader.displayImage(url, displayImageOptions, null, imageSize, null, null);
    }

    public void transformTo(int mode, float scale, float focalX, float focalY, float left, float right, boolean animate) {
        if (this.photoViewAttacher != null) {
            // All arguments go to the attacher's K unchanged. Without an attacher the call does
            // nothing.
            this.photoViewAttacher.K(mode, scale, focalX, focalY, left, right, animate);
        }
    }

    public LeftRightReadImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LeftRightReadImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Calls super so MATRIX goes to the ImageView itself. The override would only park it in
        // pendingScaleType, because photoViewAttacher is still null here.
        super.setScaleType(ScaleType.MATRIX);
        // Creating the attacher here lets the forwarding methods work before the view is attached
        // to a window.
        setupAttacher();
    }

}
