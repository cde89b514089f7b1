/*
 * Collects writable storage mount points once per process and hands them out through a lazily
 * created singleton. Candidates come from /proc/mounts and /system/etc/vold.fstab. A candidate is
 * kept only if it is an existing writable directory whose listing differs from those already kept,
 * and the default external storage directory is used when none qualify.
 */
package com.soltetia.cartoon.common.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 用于获取可用的存储路径（SD Card、USB Card）
 */
public class StoragePathUtils
{

    private static StoragePathUtils instance;

    public static final String SD_CARD = "sdCard";

    private ArrayList<String> paths;

    private StoragePathUtils()
    {
        scanStoragePaths();
    }

    /**
     * The first call does the whole scan; later calls return the same instance, so mounts added
     * afterwards are not seen.
     */
    public static StoragePathUtils getInstance()
    {
        if (instance == null)
        {
            instance = new StoragePathUtils();
        }
        return instance;
    }

    /**
     * 扫描当前系统的所有可用storage路径
     */
    private void scanStoragePaths()
    {
        List<String> temp = new ArrayList<>(10);
        paths = new ArrayList<>(10);

        try
        {
            File file = new File("/proc/mounts");
            if (file.exists())
            {
                Scanner s = new Scanner(file);
                String line;
                while (s.hasNext())
                {
                    line = s.nextLine();
                    // The second space-separated field of a mounts line is the mount point, taken
                    // only from vold block devices and fuse mounts.
                    if (line.startsWith("/dev/block/vold/") || line.startsWith("/dev/fuse"))
                        temp.add(line.split(" ")[1]);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            File file = new File("/system/etc/vold.fstab");
            if (file.exists())
            {
                Scanner s = new Scanner(file);
                String line, path;
                while (s.hasNext())
                {
                    line = s.nextLine();
                    if (line.startsWith("dev_mount"))
                    {
                        // For a dev_mount line the third field is the path; any ":" suffix is cut
                        // off, and paths already found are skipped.
                        path = line.split(" ")[2];
                        if (path.contains(":"))
                            path = path.substring(0, path.indexOf(":"));
                        if (!temp.contains(path))
                            temp.add(path);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // 查重并且过滤非法的storage路径
        List<String> usedInfo = new ArrayList<>(10);
        for (String str_path : temp)
        {
            File file = new File(str_path);
            if (file.exists() && file.isDirectory() && file.canWrite())
            {
                File[] files = file.listFiles();
                // The fingerprint lists each entry's name hash and length, so when two mount
                // points show the same content, such as one storage mounted twice, only the first
                // path is kept.
                String fsInfo = "[";
                if (files != null)
                {
                    for (File f : files)
                        fsInfo += f.getName().hashCode() + ":" + f.length() + ", ";
                }
                fsInfo += "]";
                if (!usedInfo.contains(fsInfo))
                {
                    usedInfo.add(fsInfo);
                    paths.add(str_path);
                }
            }
        }
        temp.clear();

        // 如果一个可用的storage路径都不存在，则系统默认存储路径
        if (paths.isEmpty())
        {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
    }

    public List<String> getPaths()
    {
        // The list itself is returned, so changes made by a caller show up in every later getPaths
        // result.
        return paths;
    }

}
