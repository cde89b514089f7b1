/*
 * Thin static wrappers that forward the cache-directory lookup and zip extraction to FileUtils,
 * adding no logic of their own.
 */
package com.soltetia.cartoon.module.txtread.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the home tab bar theme files, on top of {@link FileUtils}.
 */
public class TxtFileUtils {

    /**
     * The application's cache directory, external when storage is mounted, otherwise the
     * internal files directory. Never null.
     */
    public static File getCacheDirectory(Context context) {
        return FileUtils.getDiskCacheDir(context);
    }

    /**
     * Unpacks the zip file into the destination directory.
     */
    public static void unzip(String zipPath, String destinationDirectory) throws IOException {
        // Any IOException from FileUtils.unzipFile reaches the caller unchanged.
        FileUtils.unzipFile(zipPath, destinationDirectory);
    }
}
