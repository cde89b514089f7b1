package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Provides storage size information
 */
public class StorageUtils {

    /**
     * The statically filled value of an invalid size.
     */
    private static final int INVALID_SIZE = -1;

    /**
     * Returns whether the external storage is mounted.
     *
     * @return a boolean that indicates whether the external storage is mounted.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns the number of available bytes on the external storage. If the
     * external storage is not mounted, then <code>INVALID_SIZE</code> is returned.
     *
     * @return the number of available bytes on the external storage.
     */
    public static long getExternalAvailableBytes() {
        if (!isExternalStorageMounted()) {
            // Returns -1 when unmounted, so callers must treat a negative result as unknown.
            return INVALID_SIZE;
        }
        File dir = Environment.getExternalStorageDirectory();
        StatFs stats = new StatFs(dir.getPath());
        // The int values are widened to long before multiplying, so the byte count does not
        // overflow int. The available count covers blocks usable by applications.
        long blockSize = stats.getBlockSize();
        long availableBlocks = stats.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Returns the number of available bytes in the file system on which local application data is stored.
     *
     * @return the number of available bytes in the file system on which local application data is stored.
     */
    public static long getDataAvailableBytes() {
        File dir = Environment.getDataDirectory();
        StatFs stats = new StatFs(dir.getPath());
        long blockSize = stats.getBlockSize();
        long availableBlocks = stats.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Returns the number of available bytes in the file system on which local application data is stored.
     *
     * @param context not used.
     * @return the number of available bytes in the file system on which local application data is stored.
     */
    public static long getDataAvailableBytesFor(Context context) {
        return getDataAvailableBytes();
    }

    /**
     * Returns the number of available bytes on the file system rooted at the
     * given directory.
     *
     * @param base The base directory rooting the file system to check.
     * @return the number of available bytes on the file system rooted at the given directory.
     */
    public static long getAvailableBytesAt(String base) {
        // StatFs throws IllegalArgumentException for a path that cannot be queried.
        StatFs stats = new StatFs(base);
        long blockSize = stats.getBlockSize();
        long availableBlocks = stats.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public static long getDataTotalBytes() {
        final StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        // The casts come before the multiply. For example, 30,000,000 blocks × 4096 =
        // 122,880,000,000, which is beyond int range.
        final long total = ((long) stats.getBlockCount() * (long) stats.getBlockSize());
        return total;
    }

}
