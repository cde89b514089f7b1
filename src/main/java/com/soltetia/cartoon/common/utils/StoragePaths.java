/*
 * Builds, once per process, a list of candidate external storage mount points by reading
 * /proc/mounts and /system/etc/vold.fstab. It then keeps only the writable directories whose
 * contents differ from one already kept. getInstance creates the single instance on first use and
 * the constructor runs the scan, so the list reflects the mounts at that moment and is never
 * refreshed. When no candidate qualifies, the list holds the primary external storage directory
 * instead.
 */
package com.soltetia.cartoon.common.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 获取SD卡路径
 */
public class StoragePaths {

    private static StoragePaths instance;
    public static final String SD_CARD = "sdCard";

    private ArrayList<String> paths;

    public static StoragePaths getInstance() {
        if (instance == null) {
            instance = new StoragePaths();
        }
        return instance;
    }

    private StoragePaths() {

        scanStoragePaths();

    }

    private void scanStoragePaths() {
        List<String> possibleSdCardPaths = new ArrayList<>(10);
        paths = new ArrayList<>(10);
        try {
            //通过/proc/mounts列出
            File mountFile = new File("/proc/mounts");
            if (mountFile.exists()) {
                Scanner scanner = new Scanner(mountFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // Takes the second space-separated field, the mount point. A line with fewer
                    // fields throws, and the catch below then ends the scan of this file early.
                    if (line.startsWith("/dev/block/vold/") || line.startsWith("/dev/fuse")) {
                        String[] lineElements = line.split(" ");
                        String possiblePath = lineElements[1];
                        possibleSdCardPaths.add(possiblePath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //通过vold.fstab列出
            File voldFile = new File("/system/etc/vold.fstab");
            if (voldFile.exists()) {
                Scanner scanner = new Scanner(voldFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // In vold.fstab the third field is the path, and any ":" suffix is cut off, so
                    // "/mnt/sdcard:auto" becomes "/mnt/sdcard". Paths already found in
                    // /proc/mounts are not added again.
                    if (line.startsWith("dev_mount")) {
                        String[] lineElements = line.split(" ");
                        String possiblePath = lineElements[2];
                        if (possiblePath.contains(":")) {
                            possiblePath = possiblePath.substring(0, possiblePath.indexOf(":"));
                        }
                        if (!possibleSdCardPaths.contains(possiblePath)) {
                            possibleSdCardPaths.add(possiblePath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //读取可用的路径
        //有些手机mount和vold.fstab列出的不一致，即使存在也不一定能读取到，判断是否是存储卡的方法不严谨，
        //所以同时从两份文件列出来的路径通过读取文件大小，来判断是否是同一路径（同一路径读取到的文件大小是完全一致的）
        List<String> compareFileList = new ArrayList<>(10);
        for (String possiblePath : possibleSdCardPaths) {
            File sdCard = new File(possiblePath);
            if (sdCard.exists() && sdCard.isDirectory() && sdCard.canWrite()) {
                File[] fileList = sdCard.listFiles();
                // Fingerprints each directory as the name hash and length of every entry. Two
                // mount points that show the same files count as one, and only the first one
                // listed is kept. Two empty writable directories both give "[]", so they also
                // collapse into one.
                String fileSize = "[";
                if (fileList != null) {
                    for (File file : fileList) {
                        fileSize += file.getName().hashCode() + ":" + file.length() + ", ";
                    }
                }
                fileSize = fileSize + "]";
                if (!compareFileList.contains(fileSize)) {
                    compareFileList.add(fileSize);
                    paths.add(possiblePath);
                }
            }
        }
        possibleSdCardPaths.clear();
        if (paths.isEmpty()) {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
    }



    /**
     * Returns the internal list itself, so changes made by one caller are seen by every later
     * caller.
     */
    public List<String> getPaths() {
        return paths;
    }
}
