/*
 * File cache under the app's cache directory. cachePath turns a relative name into an absolute
 * path; objects go through SerialFileStore, while text is read and written here as UTF-8 bytes.
 * get, readCache and saveObject are aliases of readObject and writeObject. Failures come back as
 * null or false rather than as exceptions.
 */
package com.soltetia.cartoon.module.save.file;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;

/**
 * 应用缓存目录（getCacheDir）下的文件缓存：序列化对象和文本。
 *
 * 文件名可以带子目录，例如 "/readCache/12-345.down_mhr_config"，也可以是单纯的 key，
 * 例如 "GlobalConfigBean"；都相对于缓存目录。
 */
public class CacheStore {

    private static final int BUFFER_SIZE = 4096;

    /** 缓存文件的绝对路径 */
    private static String cachePath(String fileName) {
        String root = FileUtils.getCacheDirPath(ManhuarenApplication.getInstance());
        // Avoids a doubled separator: for root R, "/readCache/a" gives R/readCache/a and
        // "GlobalConfigBean" gives R/GlobalConfigBean. fileName must not be null.
        if (fileName.startsWith(File.separator)) {
            return root + fileName;
        }
        return root + File.separator + fileName;
    }

    /** 读取缓存对象，不存在时返回 null */
    public static Serializable readObject(String fileName) {
        return SerialFileStore.readObjectFromFile(cachePath(fileName));
    }

    /** 保存对象，成功返回true */
    public static boolean writeObject(Serializable ser, String fileName) {
        // A null object returns false without creating or touching any file.
        if (ser == null) {
            return false;
        }
        return SerialFileStore.writeObjectToFile(ser, cachePath(fileName));
    }

    public static Serializable get(String key) {
        return readObject(key);
    }

    public static Serializable readCache(String key) {
        return readObject(key);
    }

    public static boolean saveObject(Serializable ser, String key) {
        return writeObject(ser, key);
    }

    /** 读取缓存文本（UTF-8），不存在时返回 null */
    public static String readText(String fileName) {
        File file = new File(cachePath(fileName));
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            // Loops until read returns -1, because a single read can return fewer bytes than the
            // file holds.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** 保存文本（UTF-8），成功返回true */
    public static boolean writeText(String text, String fileName) {
        if (text == null) {
            return false;
        }
        String path = cachePath(fileName);
        // Creates the parent folder first (R/readCache for R/readCache/a), so a name with a new
        // subfolder can be written.
        FileUtils.ensureDirectory(path.substring(0, path.lastIndexOf(File.separator)));
        FileOutputStream out = null;
        try {
            // Opening without append truncates any previous file, so only the latest text is kept.
            out = new FileOutputStream(new File(path));
            out.write(text.getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
