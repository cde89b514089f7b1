/*
 * Entry point for reading and writing comic download configs, chapter files, offline novel
 * chapters and keyed internal-storage objects, all stored through SerialFileStore. Legacy files
 * hold plain serialized objects, and newer ones hold base64 of the serialized form. readFromPath
 * tries both formats, while writeToPath picks one from the file suffix. An offline novel chapter
 * is raw response json, unwrapped from MHRResult before it is parsed as GetTxtReadBean. Missing or
 * unreadable data yields null, and failed writes yield false.
 */
package com.soltetia.cartoon.module.save.file;

import android.net.Uri;

import com.brinotor.http.util.FastJsonTools;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.bean.MHRResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 漫画下载配置、章节缓存及通用对象缓存的读写入口（底层实现在 {@link SerialFileStore}）。
 *
 * 旧格式（.down_cache、.down_mhr_config）为直接序列化的对象，新格式（.mhr_down_config）为
 * base64 编码后的序列化对象；缓存 key 对应应用内部存储中的文件名。
 */
public class CartoonDownloadCodec {

    // ========== 内部存储缓存 ==========

    /** 按 key 读取内部存储中的缓存对象，不存在时返回 null */
    public static Serializable readCache(String key) {
        return SerialFileStore.readInternalObject(key);
    }

    /** 按 key 读取缓存的列表，类型不符时返回 null */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readCacheList(String key) {
        Serializable ser = SerialFileStore.readInternalObject(key);
        // Only the container type is checked, not the elements, so a list of other elements passes
        // here and then fails with ClassCastException where an element is used as T.
        if (ser instanceof ArrayList) {
            return (ArrayList<T>) ser;
        }
        return null;
    }

    /** 按 key 保存对象到内部存储，成功返回true */
    public static boolean saveCache(Serializable ser, String key) {
        // A null object returns false before SerialFileStore is reached.
        if (ser == null) {
            return false;
        }
        return SerialFileStore.writeInternalObject(ser, key);
    }

    /** 删除 key 对应的缓存 */
    public static void removeCache(String key) {
        SerialFileStore.deleteFile(key);
    }

    // ========== 旧格式（直接序列化） ==========

    public static Serializable readLegacyFile(String path) {
        return SerialFileStore.readObjectFromFile(path);
    }

    public static boolean writeLegacyFile(Serializable ser, String path) {
        return SerialFileStore.writeObjectToFile(ser, path);
    }

    public static boolean writeLegacyUri(Serializable ser, Uri uri) {
        // A null Uri returns false before SerialFileStore is reached.
        if (uri == null) {
            return false;
        }
        return SerialFileStore.writeObjectToUri(ser, uri);
    }

    // ========== 新格式（base64） ==========

    public static Serializable readChapterFile(String path) {
        return SerialFileStore.readBase64Object(path);
    }

    public static boolean writeChapterFile(Serializable ser, String path) {
        return SerialFileStore.writeBase64ObjectToFile(ser, path);
    }

    public static boolean writeChapterUri(Serializable ser, Uri uri) {
        return SerialFileStore.writeBase64ObjectToUri(ser, uri);
    }

    // ========== 下载配置迁移 ==========

    /**
     * 读取下载目录中的配置文件。旧的 .down_cache 为直接序列化，新的配置为 base64，
     * 先按旧格式读取，失败再按新格式读取。
     */
    public static Serializable readFromPath(String path) {
        if (!SerialFileStore.fileExists(path)) {
            return null;
        }
        // Plain deserialization runs first; if it yields null, the base64 reader is tried on the
        // same path, and a file that neither reader accepts returns null.
        Serializable ser = SerialFileStore.readObjectFromFile(path);
        if (ser == null) {
            ser = SerialFileStore.readBase64Object(path);
        }
        return ser;
    }

    public static Serializable readFromFile(String path) {
        return readFromPath(path);
    }

    /** 新格式配置文件的后缀 */
    private static final String NEW_CONFIG_SUFFIX = ".mhr_down_config";

    /**
     * 迁移后的章节配置按文件名决定格式：.mhr_down_config 为 base64，其他（.down_mhr_config）为直接序列化。
     */
    public static boolean writeToPath(Serializable ser, String path) {
        // The suffix match is exact and case-sensitive: "12-345.mhr_down_config" is written as
        // base64, while "12-345.down_mhr_config" or a null path goes to the plain writer.
        if (path != null && path.endsWith(NEW_CONFIG_SUFFIX)) {
            return SerialFileStore.writeBase64ObjectToFile(ser, path);
        }
        return SerialFileStore.writeObjectToFile(ser, path);
    }

    public static boolean writeToFile(Serializable ser, String path) {
        return writeToPath(ser, path);
    }

    /** 存储访问框架中的配置文件为 .mhr_down_config，按新格式写出 */
    public static boolean writeToUri(Serializable ser, Uri uri) {
        // A Uri has no suffix to check, so this always writes base64.
        return SerialFileStore.writeBase64ObjectToUri(ser, uri);
    }

    // ========== 小说离线内容 ==========

    /**
     * 读取离线的小说章节内容。下载服务把章节接口的原始 json 保存在该路径，内容在 response 中；
     * 文件不存在或解析失败时返回 null。
     */
    public static GetTxtReadBean readTxtRead(String path) {
        if (path == null || !SerialFileStore.fileExists(path)) {
            return null;
        }
        try {
            String json = readText(path);
            // An empty file is treated like a missing one.
            if (json == null || json.length() == 0) {
                return null;
            }
            // Two-step parse: the file holds the whole MHRResult envelope, and only its response
            // string is parsed as GetTxtReadBean; a null response returns null.
            MHRResult result = FastJsonTools.parseObject(json, MHRResult.class);
            if (result == null || result.getResponse() == null) {
                return null;
            }
            return FastJsonTools.parseObject(result.getResponse(), GetTxtReadBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an absolute path, unlike CacheStore.readText, which resolves names under the cache
     * directory. It throws instead of returning null, and the finally block closes the stream even
     * on failure.
     */
    private static String readText(String path) throws java.io.IOException {
        FileInputStream in = new FileInputStream(new File(path));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
