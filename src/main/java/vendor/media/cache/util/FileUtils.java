/*
 * Puts each url's cache in its own directory, named by the MD5 hex of the url, under a root that
 * can be overridden. Also measures and deletes those trees recursively.
 */
package vendor.media.cache.util;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 缓存文件的位置与删除。缓存根目录默认在系统临时目录(Android 上即应用的 cache 目录)下的 m3u8Cache。
 */
public class FileUtils {

    private static String cacheRoot;

    public static synchronized String getCacheRoot() {
        if (cacheRoot == null) {
            // Fixed on first use. setCacheRoot can replace it, and setCacheRoot(null) makes the
            // next call work out the default again.
            cacheRoot = new File(System.getProperty("java.io.tmpdir", "."), "m3u8Cache").getAbsolutePath();
        }
        return cacheRoot;
    }

    public static synchronized void setCacheRoot(String root) {
        cacheRoot = root;
    }

    /**
     * url 对应的缓存目录:根目录下以 url 的 md5 命名
     */
    public static String cachePathOf(String url) {
        return getCacheRoot() + File.separator + md5(url);
    }

    /**
     * 删除文件或目录(含其中全部内容);不存在也算成功
     */
    public static boolean delete(File file) {
        // Keeps going after a child fails, so as much as possible is removed, but any single
        // failure makes the result false.
        if (file == null || !file.exists()) {
            return true;
        }
        boolean success = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    success = delete(child) && success;
                }
            }
        }
        return file.delete() && success;
    }

    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Hashes the UTF-8 bytes of the text, with null hashed as the text null.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(String.valueOf(text).getBytes("UTF-8"));
            String hex = new BigInteger(1, bytes).toString(16);
            // BigInteger drops leading zero bytes, so the hex is padded on the left to 32
            // characters; a digest starting with 0x0a would otherwise lose its leading 0.
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            // If hashing fails, the decimal String.hashCode is used instead; it is shorter and may
            // be negative.
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }
}
