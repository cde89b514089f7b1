/*
 * Static helpers for cache and download storage: recursive deletion and clearing, directory
 * creation, copying, size measurement and formatting, mount listing and cache age checks. Size
 * lookups go through getFileSize or getPathSizeText, which walk directories with getDirectorySize
 * and getSingleFileSize. The byte total then goes to convertFileSize or formatSizeKbMb. copyFile
 * creates its target directory through ensureDirectory, which can fall back to building the path
 * one prefix at a time with buildPathPrefix. No state is shared; each method works only on its
 * arguments and the file system.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件相关的操作
 * 缓存与下载目录的删除、清空。
 *
 * @Package com.soltetia.cartoon.common.utils
 */
public class FileUtils {

    /**
     * 删除文件或整个目录。
     */
    public static boolean deleteFile(File file) {
        // A null or missing file returns false, unlike deleteFile(String), which treats a missing
        // path as success.
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted depth-first because File.delete only removes empty directories.
        // Their results are ignored, so the return value says only whether this entry itself was
        // removed.
        if (file.isDirectory()) {
            // listFiles returns null for a directory it can't read; the final delete is still
            // attempted.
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
        // A path that isn't a readable directory gives null here and nothing is deleted; the
        // directory itself is never removed.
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
        // Chooses by the current type. A directory keeps itself and loses its contents; anything
        // else, including a missing path, goes to deleteFile, which returns quietly for a missing
        // file.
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
        // mkdirs also creates missing parents; its result is not checked, and a plain file already
        // at the path is left as it is.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Unit codes for convertFileSize and getFileSize; any other value makes convertFileSize return
     * 0.
     */
    public final static int UNIT_B = 0x01;
    public final static int UNIT_KB = 0x02;
    public final static int UNIT_MB = 0x03;
    public final static int UNIT_GB = 0x04;

    /**
     * 转化大小（默认的这种除法）
     *
     * @param filesize
     * @param unit
     * @return
     */
    public static double convertFileSize(long filesize, int unit) throws Exception {
        // Locale.US fixes the separator to '.', so Double.valueOf can parse the formatted text
        // back. The round trip rounds to two decimals: 1536 bytes in UNIT_KB is 1.5, formatted
        // "1.50", parsed 1.5. A zero size formats as ".00", which still parses to 0.0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (unit) {
            case UNIT_B:
                fileSizeLong = Double.valueOf(df.format((double) filesize));
                break;
            case UNIT_KB:
                fileSizeLong = Double.valueOf(df.format((double) filesize / 1024));
                break;
            case UNIT_MB:
                fileSizeLong = Double.valueOf(df.format((double) filesize / (1024 * 1024)));
                break;
            case UNIT_GB:
                // 1024 * 1024 * 1024 is 2^30, which still fits in an int, so the divisor does not
                // overflow.
                fileSizeLong = Double.valueOf(df.format((double) filesize / (1024 * 1024 * 1024)));
                break;
        }
        return fileSizeLong;
    }

    /**
     * @Field: K
     * <br>类型：长整型
     * <br>说明：千字节(KB)的中间变量
     *
     *                          变量在：千（K）
     */
    private static final long K = 1024;

    /**
     * @Field: M
     * <br>类型：长整型
     * <br>说明：兆字节(MB)的中间变量
     *
     *                          变量在：兆（M）
     */
    private static final long M = K * K;

    /**
     * @Field: G
     * <br>类型：长整型
     * <br>说明：千兆字节(GB)的中间变量
     *
     *                          变量在：千兆（G）
     */
    private static final long G = M * K;

    /**
     * <p>
     * 方法名称: formatSize|描述: 将文件大小进行格式化处理，返回值格式
     * （如：B、KB、MB、G）
     * </p>
     *
     * @param size 文件大小
     */
    public static String formatSize(long size) throws Exception {
        String strSize = "";
        // No locale is given, so the separator follows the device locale; the result is display
        // text only.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            strSize = "0B";
        } else if (size < K) {
            strSize = df.format((double) size) + "B";
        } else if (size < M) {
            // Each branch divides by the largest unit not above the size, and everything from 1 GB
            // up is shown in GB. For example, 1536 becomes 1.5 and prints "1.50KB".
            strSize = df.format((double) size / K) + "KB";
        } else if (size < G) {
            strSize = df.format((double) size / M) + "MB";
        } else {
            strSize = df.format((double) size / G) + "GB";
        }

        return strSize;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath
     *            String 源文件路径
     * @param newPath
     *            String 目标文件路径
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // newPath must contain a '/'. Everything before the last one is taken as the target
        // directory and is created first with this class's ensureDirectory(String).
        ensureDirectory(newPath.substring(0,
                newPath.lastIndexOf("/")));
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) {
                // Copies in 1 KB chunks and overwrites any existing target. A missing source
                // returns false without opening newPath, and any exception prints a message and
                // returns false.
                FileInputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, length);
                }
                inStream.close();
                fs.close();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错" + e.toString());
            return false;
        }
    }

    /**
     * @Description: 确保文件夹存在<br>
     * @param path
     *            要检验的文件夹的绝对路径
     * @return 如果存在或创建成功则返回true，否则返回false<br>
     */
    public static boolean ensureDirectory(String path) {
        // Tries the direct route first: an existing directory succeeds at once, and a plain file
        // occupying the path is deleted so a directory can take its place.
        path = path.trim();
        File pathDir = new File(path);
        if (pathDir.exists()) {
            if (pathDir.isDirectory()) {
                return true;
            } else {
                pathDir.delete();
                if (pathDir.mkdirs() || pathDir.isDirectory()) {
                    return true;
                }
            }
        } else {
            pathDir.mkdirs();
            if (pathDir.isDirectory()) {
                return true;
            }
        }

        // Fallback: splits on '/' and creates each prefix from the root down. For "/x/y" the parts
        // are "", "x" and "y", and the prefixes are "/", "/x/" and "/x/y/". A plain file found at
        // any prefix is deleted before its directory is made.
        String[] dirs = path.split("/");
        for (int i = 0; i < dirs.length; i++) {
            String tmp = buildPathPrefix(dirs, i);
            File subDir = new File(tmp + "/");
            if (!subDir.exists()) {
                if (subDir.mkdirs() || subDir.isDirectory()) {
                    continue;
                }
                subDir.mkdir();
                if (!subDir.isDirectory()) {
                    subDir.delete();
                    if (subDir.mkdirs()) {
                        continue;
                    }
                    subDir.isDirectory();
                }
            } else if (!subDir.isDirectory()) {
                subDir.delete();
                if (subDir.mkdirs()) {
                    continue;
                }
                subDir.isDirectory();
            }
        }
        // Last attempt on the full path, again deleting any non-directory there; the result is
        // whether a directory exists at the end.
        if (!pathDir.exists() || !pathDir.isDirectory()) {
            pathDir.delete();
            if (pathDir.mkdirs() || pathDir.isDirectory()) {
                return true;
            }
        }
        if (pathDir.isDirectory())
            return true;
        else
            return false;
    }

    /**
     * <p>
     * 方法名称: deleteFile|描述: 删除文件或空目录
     * </p>
     *
     * @param path
     * @return
     */
    public static boolean deleteFile(String path) {
        // Removes only a single file or an empty directory, with no recursion; a path that doesn't
        // exist counts as success and returns true.
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * <p>
     * 方法名称: formatSizeKbMb|描述: 将文件大小进行格式化处理，返回值格式（KB、MB）
     * </p>
     *
     * @param size 文件大小
     */
    public static String formatSizeKbMb(long size) {
        String strSize = "";
        // Sizes below 1 MB are shown in KB, and the #.00 pattern drops a zero integer part, so 512
        // bytes prints ".50KB". From 1 MB up the size is shown in MB, so 1572864 prints "1.50MB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            strSize = "0KB";
        } else if (size < M) {
            strSize = df.format((double) size / K) + "KB";
        } else {
            strSize = df.format((double) size / M) + "MB";
        }
        return strSize;
    }

    /**
     * <p>
     * 方法名称: getCacheDirPath|描述: 获取Cache路径
     * </p>
     *
     */
    public static String getCacheDirPath(Context context) {
        // A null context gives an empty string rather than a path.
        if (context == null) {
            return "";
        }
        String storeDir = context.getCacheDir().getAbsolutePath();
        return storeDir;
    }
    /**
     *
     * @Method: getExternalStorageMounts
     * <br>@Description: 获取系统存储路径 ，返回的内容，多个以“\n”来分割
     */
    public static String getExternalStorageMounts() {
        InputStream inputstream = null;
        InputStreamReader read = null;
        try {
            // Runs the shell mount command and reads its output line by line; lines mentioning
            // secure or asec are skipped.
            inputstream = Runtime.getRuntime().exec("mount").getInputStream();

            read = new InputStreamReader(inputstream);

            String mounts = new String();

            final BufferedReader reader = new BufferedReader(read);

            String temp = null;
            while ((temp = reader.readLine()) != null) {
                if(temp.contains("secure") || temp.contains("asec")) {
                    continue;
                }
                // The fat test runs first, so a line that matches both gets the * marker. Either
                // way the second space-separated field is kept, one entry per line of the result.
                if (temp.contains("fat")) {  //获取SD卡路径
                    String columns[] = temp.split(" ");
                    if (columns != null && columns.length > 1) {
                        mounts = mounts.concat("*" + columns[1] + "\n");
                    }
                }
                else if (temp.contains("fuse")) {    //获取手机内置存储路径
                    String columns[] = temp.split(" ");
                    if (columns != null && columns.length > 1) {
                        mounts = mounts.concat(columns[1] + "\n");
                    }
                }
            }
            return mounts;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so callers must handle null as well as an empty
        // string when nothing matched.
        return null;
    }

    /**
     * <p>
     * 方法名称: getCacheSizeMb|描述: 获取缓存的大小，单位M
     * </p>
     */
    public static String getCacheSizeMb(String path) {
        // ##0.00 always prints at least one integer digit, so 0.5 gives "0.50 MB"; any failure
        // while measuring reports "0.00 MB".
        DecimalFormat df = new DecimalFormat("##0.00");
        double mFileSize = 0;
        try {
            mFileSize = getFileSize(path, UNIT_MB);
        } catch (Exception e) {
            return "0.00 MB";
        }
        return df.format(mFileSize) + " MB";
    }

    /**
     * 取多个路径的缓存的大小，单位M<br>
     */
    public static String getTotalCacheSizeMb(String... paths) {
        DecimalFormat df = new DecimalFormat("##0.00");
        double mFileSize = 0;
        try {
            // Each path is converted to MB and rounded to two decimals before summing. A single
            // failing path makes the whole result "0.00 MB".
            for (int i = 0; i < paths.length; i++) {
                mFileSize += getFileSize(paths[i], UNIT_MB);
            }
        } catch (Exception e) {
            return "0.00 MB";
        }
        return df.format(mFileSize) + " MB";
    }

    /**
     * <p>
     * 方法名称: isCacheValid|描述: 判断缓存是否还有效，若大于缓存时间effectiveTime，则无效
     * </p>
     */
    public static boolean isCacheValid(String localCacheFileName,
                                       int effectiveTime) {
        if (StringUtils.isBlank(localCacheFileName)) {
            return false;
        }
        File localCacheFile = new File(localCacheFileName);
        if (!localCacheFile.exists()) {
            return false;
        }
        // 缓存文件最后一次更改日期与当前时间相比较，看是否超过effectiveTime时间(毫秒)
        boolean result = System.currentTimeMillis()
                - localCacheFile.lastModified() <= effectiveTime
                && localCacheFile.lastModified() <= System.currentTimeMillis();
        // The file must also not be dated in the future. With effectiveTime 60000, a file modified
        // 30 s ago is valid and one modified 90 s ago is not.
        return result;
    }

    /**
     * 获取目录下缓存文件列表
     *
     * @param path
     * @return
     */
    public static ArrayList<String> listCartoonFiles(String path) {
        // Looks only at the top level and keeps absolute paths ending in .cartoon. A missing path,
        // a plain file or an unreadable directory gives an empty list, never null.
        ArrayList<String> fileList = new ArrayList<String>();
        File storeDir = new File(path);
        if (!storeDir.exists()) {
            return fileList;
        }
        if (storeDir.isDirectory()) {
            File[] files = storeDir.listFiles();
            if (files == null) {
                return fileList;
            }
            if (files.length == 0) {
                return fileList;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].getAbsolutePath().endsWith(".cartoon")) {
                    fileList.add(files[i].getAbsolutePath());
                }
            }
        }
        return fileList;
    }

    /**
     * 生成以当前时间命名的txt文件名
     */
    private static String buildTimestampFileName() {
        // 取得格式化的时间
        SimpleDateFormat simpledateformat = new SimpleDateFormat(
                "yyyy-MM-dd_HH-mm-ss");
        String fileName = simpledateformat.format(new Date()) + ".txt";
        return fileName;
    }

    /**
     * 取得文件或目录大小 参数 path：路径，unit：单位
     */
    public static double getFileSize(String path, int unit) throws Exception {
        // A directory is summed recursively. Anything else, including a missing path, is measured
        // as a single file, and a missing one counts as 0.
        File f = new File(path);
        long lSize = 0;
        if (f.isDirectory()) {
            lSize = getDirectorySize(f);
        } else {
            lSize = getSingleFileSize(f);
        }
        return convertFileSize(lSize, unit);
    }

    /**
     * 取得文件大小
     */
    private static long getSingleFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            // The size is the opened stream's available() count; a missing file logs a debug line
            // and counts as 0.
            fis = new FileInputStream(f);
            size = fis.available();

            fis.close();
        } else {
            AppLogger.debug("文件不存在!");
        }
        return size;
    }

    /**
     * 取得文件夹大小
     */
    private static long getDirectorySize(File f) throws Exception {
        long size = 0;
        // Recurses into subdirectories. If a directory can't be listed, listFiles gives null and
        // the loop throws; getCacheSizeMb and getPathSizeText catch this and report a zero size.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getSingleFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * <p>
     * 方法名称: formatOneDecimal| 保留一位小数点
     * </p>
     */
    public static String formatOneDecimal(double size) {
        // ##0.0 keeps one decimal and at least one integer digit, so 12.34 prints "12.3".
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(size);
    }

    /**
     * <p>
     * 方法名称: getPathSizeText|取得文件或目录大小，返回千字节（KB)或者是兆字节（MB），如：200KB
     * </p>
     *
     * @return
     */
    public static String getPathSizeText(String path) {
        File file = new File(path);
        long mFileSize;
        try {
            if (file.isDirectory()) {
                mFileSize = getDirectorySize(file);
            } else {
                mFileSize = getSingleFileSize(file);
            }
        } catch (Exception e) {
            // Any failure while measuring falls back to 0, which prints "0KB".
            mFileSize = 0;
        }
        return formatSizeKbMb(mFileSize);
    }

    /**
     * <p>
     * 方法名称: buildPathPrefix|描述: 添加文件前缀路径
     * </p>
     *
     * @param dirs  路径分隔数组
     * @param index 文件层级
     */
    public static String buildPathPrefix(String[] dirs, int index) {
        // Joins dirs[0..index], each followed by '/', so index must be below dirs.length. For
        // example, ["", "x", "y"] with index 1 gives "/x/".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i <= index; i++) {
            sb.append(dirs[i] + "/");
        }

        return sb.toString();
    }

    /**
     * 遍历文件夹取得里面所有文件夹 ，不包括递归文件夹 ，只取得文件夹的名称，不取得文件详细路径
     *
     * @param path
     * @return 路径内所有文件夹，不包含文件夹的文件
     */
    public static ArrayList<String> listSubDirectories(String path) {
        File dir = new File(path);
        // Returns null for a missing path or a plain file, but an empty list when the directory is
        // empty or can't be listed. Only the names of direct child directories are returned,
        // without their paths.
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }
        ArrayList<String> fileList = new ArrayList<String>();
        File[] files = dir.listFiles();
        if (files == null) {
            return fileList;
        }
        if (files.length == 0) {
            return fileList;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                fileList.add(file.getName());
            }
        }
        return fileList;
    }

    /**
     * <p>
     * 方法名称: isRegularFile|描述: 判断文件是否存在（不是目录）
     * </p>
     *
     * @param path 文件路径
     * @return boolean
     */
    public static boolean isRegularFile(String path) {
        File f = new File(path);
        // True only for an entry that exists and is not a directory.
        if (f.isDirectory() || !f.exists()) {
            return false;
        }
        return true;
    }

    /**
     * 移除路径列表中父子关系的路径,仅保留父路径
     * 父路径的子节点会被移除
     * Removes the path list of the parent child relationship,Only the parent path
     *
     * @param pathList
     */
    private static void removeNestedPaths(List<String> pathList) {
        // The early return is needed because the second pass reads the last element; the list is
        // edited in place, so it must support remove.
        if (pathList.size() == 0) {
            return;
        }
        //父路径少。记录父路径
        for (int i = 0; i < pathList.size() - 1; i++) {
            String parent = pathList.get(i);
            for (int n = i + 1; n < pathList.size(); n++) {
                if (pathList.get(n).contains(parent)) {
                    pathList.remove(n);
                    n--;
                }
            }
        }
        //子路径少。记录子路径
        String child = pathList.get(pathList.size() - 1);
        for (int n = pathList.size() - 2; n >= 0; n--) {
            if (pathList.get(n).contains(child)) {
                pathList.remove(n);
            }
        }
    }

    /**
     * 几个目录的缓存总大小（同 getTotalCacheSizeMb）。
     */
    public static String getTotalCacheSize(String... paths) {
        return getTotalCacheSizeMb(paths);
    }
}
