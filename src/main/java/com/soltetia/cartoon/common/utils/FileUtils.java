package com.soltetia.cartoon.common.utils;

import java.io.File;

/**
 * 缓存与下载目录的删除、清空。
 */
public class FileUtils {

    /**
     * 删除文件或整个目录。
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 清空目录下的内容，保留目录本身。
     */
    public static void clearDirectory(String path) {
        if (StringUtils.isBlank(path)) {
            return;
        }
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /**
     * 清空一个缓存路径：目录清空内容，文件直接删除。
     */
    public static void clearFile(String path) {
        if (StringUtils.isBlank(path)) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            clearDirectory(path);
        } else {
            deleteFile(file);
        }
    }

    /**
     * 确保目录存在（不存在时创建）。
     */
    public static void processDirectory(String path) {
        if (StringUtils.isBlank(path)) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
