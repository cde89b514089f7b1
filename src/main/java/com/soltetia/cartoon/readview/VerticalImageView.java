/*
 * An ImageView that prepares its page bitmap off the UI thread. setImage starts a fresh
 * HandlerThread and cuts the image according to the location: left half, right half, a band from
 * topY to bottomY, or the whole image. It hands the result to the OnLoadCompleteListener from that
 * worker thread rather than drawing it itself. reload and release stop the worker, clear the
 * drawable, recycle the cut bitmap and cancel any pending display task in the application's image
 * loader. The loading flag is set only through setLoad and is cleared on each failure path.
 */
package com.soltetia.cartoon.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ImageUtils;

public class VerticalImageView extends ImageView {

    /**
     * Bitmap cut from the source image in setImage and owned by this view; reload and release
     * recycle it and drop the reference.
     */
    private Bitmap processedBitmap;
    private OnLoadCompleteListener loadCompleteListener;
    private String uri = "";
    private ReadLocationType location = ReadLocationType.NORMAL;

    private boolean loading = false;
    private int topY = 0;
    private int bottomY = 0;
    private HandlerThread workerThread;
    private int wh = -1;


    public VerticalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalImageView(Context context) {
        super(context);
    }

    /**
     * Quits the previous worker's looper so a new setImage does not leave the earlier thread
     * running; exceptions from quitting are ignored.
     */
    private void stopWorkerThread() {

        try {

            if (workerThread != null) {
                workerThread.quit();
                workerThread=null;
            }
        } catch (Exception e) {

        }

    }

    public boolean isLoading() {
        return loading;
    }

    public int getBottomY() {
        return bottomY;
    }


    public OnLoadCompleteListener getLoadComplete() {
        return loadCompleteListener;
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

    public void reload(boolean WH) {
        loading = false;
        stopWorkerThread();
        setImageBitmap(null);
        // Before Gingerbread the whole image-loader memory cache is cleared as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            ManhuarenApplication.getInstance().imageLoader.clearMemoryCache();
        }
        if (processedBitmap != null && !processedBitmap.isRecycled()) {
            processedBitmap.recycle();
            processedBitmap = null;
        }
        ManhuarenApplication.getInstance().imageLoader.cancelDisplayTask(this);
    }

    public void release() {
        setImageBitmap(null);
        if (workerThread != null) {
            workerThread.quit();
            workerThread=null;
        }
        if (processedBitmap != null && !processedBitmap.isRecycled()) {
            processedBitmap.recycle();
            processedBitmap = null;
        }
        ManhuarenApplication.getInstance().imageLoader.cancelDisplayTask(this);
    }

    /**
     * A draw failure, such as drawing a recycled bitmap, is caught and logged and clears the
     * loading flag instead of propagating out of the draw pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            loading = false;
            AppLogger.error("trying to use a recycled bitmap");
        }

    }

    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
    }

    public void setImage(final Bitmap image) {
        if (image != null && !image.isRecycled()) {
            stopWorkerThread();
            workerThread = new HandlerThread("VerticalImageView_Thread");
            workerThread.start();
            if(workerThread==null)
                return;
            // The handler runs on the new worker's looper, so its single message does the cutting
            // off the UI thread; the finally block quits that looper, ending the thread after one
            // image.
            new Handler(workerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (image == null || image.isRecycled()) {
                        loading = false;
                        getLooper().quit();
                        return;
                    }
                    int w = image.getWidth();
                    int h = image.getHeight();
                    try {
                        switch (location) {
                            case LEFT:
                                // For a 1000 by 1400 source, LEFT gives the 500 by 1400 left half
                                // and RIGHT starts at x 500; with an odd width the last column
                                // belongs to neither half.
                                processedBitmap = Bitmap.createBitmap(image, 0, 0, w / 2, h);
                                setBitmap(processedBitmap);
                                break;
                            case RIGHT:
                                processedBitmap = Bitmap.createBitmap(image, w / 2, 0, w / 2, h);
                                setBitmap(processedBitmap);
                                break;
                            case TOP:
                                // Takes full-width rows from topY up to but not including bottomY;
                                // if bottomY is not above topY, createBitmap throws an
                                // IllegalArgumentException, which the RuntimeException handler
                                // turns into loading false.
                                processedBitmap = Bitmap
                                        .createBitmap(image, 0, getTopY(), w, getBottomY()
                                                - getTopY());
                                setBitmap(processedBitmap);
                                break;
                            case NORMAL:
                                setBitmap(image);
                                break;
                        }
                    } catch (OutOfMemoryError e) {
                        // 内存不足时改用缩小后的图片
                        try {
                            if (image != null && !image.isRecycled()) {
                                // On out-of-memory the whole source, not the cut, is scaled to 60
                                // percent per side and delivered instead, so 1000 by 1400 becomes
                                // 600 by 840.
                                processedBitmap = ImageUtils.scaleBitmap(image, (int) (w * 0.6f), (int) (h * 0.6f));
                                setBitmap(processedBitmap);
                            } else
                                loading = false;
                        } catch (OutOfMemoryError ee) {
                            loading = false;
                        }
                    } catch (RuntimeException e) {
                        loading = false;
                    } finally {
                        getLooper().quit();
                    }
                }
            }.sendEmptyMessage(1);

        } else {
            // A null or recycled image clears the view at once and starts no worker.
            loading = false;
            super.setImageBitmap(null);
        }
    }

    public void setLoad(boolean isLoad) {
        this.loading = isLoad;
    }

    public void setLoadComplete(OnLoadCompleteListener loadComplete) {
        this.loadCompleteListener = loadComplete;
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

    /**
     * Delivers the bitmap only through the listener, on the calling thread, which in setImage is
     * the worker thread; without a listener the result is dropped.
     */
    private void setBitmap(Bitmap bitmap) {
        if (loadCompleteListener != null) {
            loadCompleteListener.onLoadComplete(this, bitmap);
        }
    }

    public interface OnLoadCompleteListener {
        void onLoadComplete(ImageView mHandlerImage, Bitmap image);
    }
}
