/*
 * File helpers for the reader: recursive directory creation, choosing a files directory that
 * prefers external storage, and zip extraction that also unpacks any zip archives found inside,
 * each into a folder named after it.
 */
package com.soltetia.cartoon.module.txtread.utils;

import android.content.Context;
import android.os.Environment;

import com.soltetia.cartoon.common.utils.AppLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    /**
     * Creates missing ancestors first by recursing on the parent, then the directory itself; it
     * returns the absolute path when the parent already existed, otherwise the path as given, and
     * any exception is printed and swallowed.
     */
    public static String  createDirectory(String path){
        try {
            File dir = new File(path);
            if(dir.getParentFile().exists()){
                AppLogger.error("----- 创建文件夹"+dir.getAbsolutePath());
                dir.mkdir();
                return dir.getAbsolutePath();
            }else{
                createDirectory(dir.getParentFile().getAbsolutePath());
                AppLogger.error("----- 创建文件夹"+dir.getAbsolutePath());
                dir.mkdir();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return path;
    }


    /**
     * Uses the app's external files directory and drops a .nomedia file in it; a failure to create
     * that file is only logged, and the directory is returned either way.
     */
    private static File createExternalCacheDir(Context cxt){
        File cacheDirectory = cxt.getExternalFilesDir(null);
        try {
            new File(cacheDirectory, ".nomedia").createNewFile();
        } catch (IOException e) {
            com.nostra13.universalimageloader.utils.L.i("Can't create \".nomedia\" file in application external cache directory");
        }
        return cacheDirectory;
    }
    public static File getDiskCacheDir(Context context) {
        try {
           // Any exception while resolving storage falls back to the internal files directory.
           return getCacheDirectory( context, true);
        }catch (Exception e){
            return context.getFilesDir();
        }
    }
    /**
     * Returns the application's external files directory if external storage is mounted and
     * preferred, otherwise the internal files directory.
     *
     * @param context
     *            Application context
     * @param preferExternal
     *            Whether prefer external location
     * @return Files {@link File directory}.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            appCacheDir = createExternalCacheDir(context);
            AppLogger.debug("======>"+appCacheDir);
        }

        // Covers both a skipped external branch and a null from getExternalFilesDir.
        if (appCacheDir == null) {
            appCacheDir = context.getFilesDir();
        }
        if (appCacheDir == null) {
            // Last resort when getFilesDir is null: a path built from the package name.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/files/";
            com.nostra13.universalimageloader.utils.L.w("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }
    @SuppressWarnings("resource")
    public static void unzipFile(String inputZip, String destinationDirectory) throws IOException{
        List<String> zipFiles = new ArrayList<>();
        File sourceZipFile = new File(inputZip);
        File unzipDestinationDirectory = new File(destinationDirectory);
        createDirectory(unzipDestinationDirectory.getAbsolutePath());
        // Open Zip file for reading
        ZipFile zipFile = new ZipFile(sourceZipFile, ZipFile.OPEN_READ);

        // Create an enumeration of the entries in the zip file
        Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();

        // Process each entry
        while (zipFileEntries.hasMoreElements())
        {
            // grab a zip file entry
            ZipEntry entry = zipFileEntries.nextElement();
            String currentEntry = entry.getName();
            File destFile = new File(unzipDestinationDirectory, currentEntry);
            // skip entries that would be written outside the destination directory
            if (!destFile.getCanonicalPath().startsWith(unzipDestinationDirectory.getCanonicalPath() + File.separator)) {
                continue;
            }
            // Nested archives are only recorded here and extracted after this archive is closed.
            if(currentEntry.endsWith(".zip")){
                zipFiles.add(destFile.getAbsolutePath());
            }
            // Only the parent is created, so a directory entry yields just its parent folder; its
            // own folder appears when a file inside it is written.
            createDirectory(destFile.getParentFile().getAbsolutePath());
            if (!entry.isDirectory()) {
                // Existing files are never overwritten; they are logged and left as they are.
                if(!destFile.exists()) {
                    BufferedInputStream is = new BufferedInputStream(zipFile
                            .getInputStream(entry));
                    int currentByte;
                    // establish buffer for writing file
                    byte data[] = new byte[2048];

                    // write the current file to disk
                    FileOutputStream fos = new FileOutputStream(destFile);
                    BufferedOutputStream dest = new BufferedOutputStream(fos, 2048);

                    // read and write until last byte is encountered
                    while ((currentByte = is.read(data, 0, 2048)) != -1) {
                        dest.write(data, 0, currentByte);
                    }
                    dest.flush();
                    dest.close();
                    is.close();
                }else{
                    AppLogger.error(destFile+"已存在");
                }

            }

        }
        zipFile.close();

        for (String zipName : zipFiles) {
            // Each nested zip goes into a sibling folder named without its last .zip, e.g.
            // /d/out/a.zip to /d/out/a, and recursion handles deeper levels.
            unzipFile(zipName, zipName.substring(0, zipName.lastIndexOf(".zip")));
        }
    }
}
