/*
 * Writes a bitmap into the shared Pictures collection by inserting a MediaStore row under a fixed
 * album folder, then compressing into that row's output stream. getAlbumPath gives the same folder
 * as an absolute path.
 */
package com.soltetia.cartoon.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

/**
 * 保存图片到系统相册（Android 10 起经 MediaStore，放在 Pictures/应用目录下）。
 */
public class AlbumUtils {

    private static final String ALBUM_DIR = "manhuaren";

    public static String getAlbumPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + ALBUM_DIR;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName, String mimeType,
                                     Bitmap.CompressFormat format) {
        // A null bitmap fails early, before any MediaStore row is created.
        if (bitmap == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + ALBUM_DIR);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null if the provider refuses the row, which is reported as false.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100 is only a hint for lossy formats such as JPEG, and PNG ignores it.
            // Try-with-resources closes the stream either way.
            return out != null && bitmap.compress(format, 100, out);
        } catch (Exception e) {
            AppLogger.error("save album: " + e.getMessage());
            return false;
        }
    }
}
