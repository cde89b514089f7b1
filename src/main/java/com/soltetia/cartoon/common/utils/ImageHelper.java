/*
 * Loads image thumbnails off the main thread and crops bitmaps to circles. loadImageInto tags the
 * ImageView with the path and decodes a downsampled bitmap on a two-thread pool. It then posts to
 * the main looper and hands the bitmap to the callback only if the view still carries that path.
 * The pool is static and shared by all instances, each instance has its own main-thread Handler,
 * and the constructor's context is not kept.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.soltetia.cartoon.common.impl.BitmapLoadCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相册缩略图：后台按目标尺寸解码本地图片，主线程回调；以及圆形裁剪。
 */
public class ImageHelper {

    private static final int THUMB_SIZE = 256;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageHelper(android.content.Context context) {
    }

    /**
     * 解码 path 指向的图片（缩小到约 256px），完成后在主线程回调。ImageView 的 tag 记下 path，
     * 复用后路径不同则不回调。
     */
    public void loadImageInto(final ImageView imageView, final BitmapLoadCallback callback, final String path) {
        // Setting the tag before queuing lets a recycled view drop a stale result: if another path
        // is loaded into the same view meanwhile, the earlier bitmap is discarded.
        imageView.setTag(path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeThumbnail(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap, from a blank path or a file that won't decode, a null
                        // callback or a changed tag ends silently with no callback.
                        if (bitmap != null && path != null && path.equals(imageView.getTag()) && callback != null) {
                            callback.onBitmapLoaded(imageView, bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decodeThumbnail(String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved dimensions stay at least THUMB_SIZE. A 2000×1500
        // image gets sample 4 (about 500×375), because sample 8 would give 250×187.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 裁成居中的圆形图片。
     */
    public static Bitmap toRoundBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        // The shorter side becomes the diameter.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifting the shader by half the excess centers the square crop. A 300×200 source moves
        // left by 50, so its columns 50..250 fill the circle.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
