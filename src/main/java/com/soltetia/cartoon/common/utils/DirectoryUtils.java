/*
 * Reports whether a usable directory exists at the path, creating it and any missing parents when
 * absent. A blank path returns false, and so does a path held by an existing plain file.
 */
package com.soltetia.cartoon.common.utils;

import java.io.File;

public class DirectoryUtils {

    /**
     * 目录不存在时创建，返回目录是否可用。
     */
    public static boolean ensureDirectory(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
