/*
 * Bitmap helpers for scaling, size-bounded JPEG compression, encoding to an input stream and
 * turning image bytes into a Drawable. Compression and stream encoding use Bitmap.compress into an
 * in-memory buffer. compressToSize, bitmapToInputStream and bitmapToStream only forward to
 * compressBitmap and toInputStream. toDrawable takes its resources from
 * ManhuarenApplication.getInstance(), so that instance must exist.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.soltetia.cartoon.base.ManhuarenApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 图片缩放、按大小压缩（JPEG 逐步降质量）与转流。
 */
public class ImageUtils {

    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        // A null source or a non-positive size returns the source unchanged rather than a new
        // bitmap.
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * 按 JPEG 质量从 100 逐步降低，直到不超过 maxBytes（最低 10），返回压缩后的图片。
     *
     * @param tag 未使用，调用处传 ""
     */
    public static Bitmap compressBitmap(Bitmap source, long maxBytes, String tag) {
        if (source == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 100, 90 and so on down to 10 and stops there even if the data is still
        // above maxBytes. If 90 is the first quality at or under maxBytes, those bytes are the
        // ones decoded.
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        // The result is a new bitmap decoded from the JPEG bytes, so any transparency is lost and
        // the source is not changed.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap compressToSize(Bitmap source, long maxBytes, String tag) {
        return compressBitmap(source, maxBytes, tag);
    }

    /**
     * 图片按 JPEG（quality）编码后的输入流。
     */
    public static InputStream toInputStream(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole JPEG is held in memory before the stream wraps it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static InputStream bitmapToInputStream(Bitmap bitmap, int quality) {
        return toInputStream(bitmap, quality);
    }

    public static InputStream bitmapToStream(Bitmap bitmap, int quality) {
        return toInputStream(bitmap, quality);
    }

    /**
     * 图片字节（如验证码）转 Drawable。
     */
    public static Drawable toDrawable(byte[] bytes) {
        // Null or empty bytes, or bytes that don't decode, give null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(ManhuarenApplication.getInstance().getResources(), bitmap);
    }
}
