/*
 * Acts as a single shared entry point for file downloads, holding only the application context.
 * Record keeping and observer registration go to the MHRDownloadFileChanger singleton. Start,
 * pause and install are sent as commands to MHRDownloadService through intents, with the action in
 * the "actionDownload" extra. A start first registers a record with the changer, and the service
 * is only started when that step returns a record. Local paths are DOWNLOAD_DIR plus the MD5 of
 * the URL plus an extension, so one URL always maps to one path.
 */
package com.soltetia.cartoon.module.download;

import android.content.Context;
import android.content.Intent;

import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.common.utils.Md5Utils;
import com.soltetia.cartoon.services.MHRDownloadService;

import java.util.ArrayList;

/**
 * 下载帮助类
 */
public class DownloadHelper2 {

    /**
     * Created once by getInstance and then shared by every caller.
     */
    private static DownloadHelper2 instance;
    public static final String FILE_TYPE_APK = "apk";
    /**
     * Evaluates to "apk.downloading", the apk extension with a suffix added.
     */
    public static final String FILE_TYPE_DOWNLOADING = FILE_TYPE_APK + ".downloading";
    // 下载保存根目录。
    public final static String DOWNLOAD_DIR = AppConfig.MANHUAREN_FILES_DIR;
   /**
    * Static, so it applies process-wide rather than per instance; setShowNotification writes it.
    */
   public static boolean showNotification = false;

    private Context context;
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DownloadHelper2(Context context){
        this.context = context;
    }

    private MHRDownloadFileChanger.DownFileInfo getDefaultDownloadInfo(String downId, String downUrl) {
        return getDownloadInfo(downId, downUrl, FILE_TYPE_APK);
    }

    /**
     * The changer creates or returns the record for this id and URL. startDownloadWithType takes a
     * null result to mean the download must not start.
     */
    private MHRDownloadFileChanger.DownFileInfo getDownloadInfo(String downId, String downUrl, String fileType) {
        return MHRDownloadFileChanger.getInstance().addDownFile(downId, downUrl, fileType);
    }

    /**
     * A null URL yields an empty string and a null type yields the bare hash. Otherwise the name
     * is hash plus dot plus type, for example "<md5-of-url>.apk" for type "apk". The same URL
     * therefore always resolves to the same file name.
     */
    public static String buildFileName(String downUrl, String fileType) {
        if (downUrl == null)
            return "";
        if (fileType == null) {
            return Md5Utils.md5Text(downUrl);
        }
        return Md5Utils.md5Text(downUrl) + "." + fileType;
    }

    /**
     * Only the first caller's context is used, reduced to its application context. Contexts passed
     * by later callers are ignored.
     */
    public static DownloadHelper2 getInstance(Context context){
        if(instance == null){
            synchronized (DownloadHelper2.class){
                if(instance == null){
                    instance = new DownloadHelper2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void setShowNotification(boolean showNotification){
        DownloadHelper2.showNotification = showNotification;
    }

    public void addObserver(DownloadObserver observer){
        MHRDownloadFileChanger.getInstance().addObserver(observer);
    }

    public MHRDownloadFileChanger.DownFileInfo findDownloadInfo(String downId){
        return MHRDownloadFileChanger.getInstance().getDownFileInfo(downId);
    }

    public ArrayList<MHRDownloadFileChanger.DownFileInfo> getAllDownloadInfos(){
        return MHRDownloadFileChanger.getInstance().getAllDownFileInfos();
    }
    /**
     * 获取下载路径。
     */
    public String getDefaultFilePath(String downUrl) {
        return getFilePath(downUrl, FILE_TYPE_APK);
    }

    public String getFilePath(String downUrl, String fileType) {
        // The directory and the name are joined without a separator, so DOWNLOAD_DIR must already
        // end with one. For a null URL the result is just the directory.
        return DOWNLOAD_DIR + buildFileName(downUrl, fileType);
    }

    /**
     * Whether a download is in progress is judged by whether the changer holds a record for the
     * id, not by asking the service.
     */
    public boolean isDownloading(String downId){
        return MHRDownloadFileChanger.getInstance().containsDownFile(downId);
    }

    public void registerDownload(MHRDownloadFileChanger.DownFileInfo downFileInfo){
        MHRDownloadFileChanger.getInstance().notifyAsync(downFileInfo);
    }

    public void unregisterDownload(MHRDownloadFileChanger.DownFileInfo downFileInfo){
        MHRDownloadFileChanger.getInstance().notifyChanged(downFileInfo);
    }
    public void removeByPackageName(String packageName){
        MHRDownloadFileChanger.getInstance().notifyPackageChanged(packageName);
    }
    public void pauseDownload(String downId){
        // Pausing is done by the service, which receives only the "downloadPause" action and the
        // id.
        Intent service = new Intent(context,
                MHRDownloadService.class);
        service.putExtra("actionDownload", "downloadPause");
        service.putExtra("downloadId", downId);
        context.startService(service);
    }
    /**
     * 移除下载
     * */
    public void cancelDownload(String downId){
        // This only drops the changer's record for the id; no intent is sent to the service.
        MHRDownloadFileChanger.getInstance().removeDownFile(downId);
    }

    public void removeObserver(DownloadObserver observer){
        MHRDownloadFileChanger.getInstance().deleteObserver(observer);
    }

    public void startDownload(String downId, String downUrl){
        //下载默认类型。
        startDownloadWithType(downId, downUrl, FILE_TYPE_APK);
    }

    public void startDownloadWithType(String downId, String downUrl, String fileType){
        // The record must be registered before the service is told to start. If registration
        // returns null, nothing is sent.
        MHRDownloadFileChanger.DownFileInfo downFileInfo = getDownloadInfo(downId, downUrl, fileType);
        if(downFileInfo == null){
            return;
        }

        Intent service = new Intent(context, MHRDownloadService.class);
        service.putExtra("actionDownload", "downloadAdd");
        service.putExtra("downloadId", downId);
        // The file type is not put on the intent, so the service receives only the id and the URL.
        service.putExtra("downloadUrl", downUrl);
        context.startService(service);
    }


    public void installApk(String downloadInstallPath) {
        Intent service = new Intent(context,
                MHRDownloadService.class);
        service.putExtra("actionDownload", "downloadInstall");
        // Installation is also handed to the service, as the "downloadInstall" action with the
        // file path.
        service.putExtra("downloadInstallPath", downloadInstallPath);
        context.startService(service);
    }

    /** Stops (pauses) a running download; same as pauseDownload. */
    public void stopDownload(String downId) {
        pauseDownload(downId);
    }
}
