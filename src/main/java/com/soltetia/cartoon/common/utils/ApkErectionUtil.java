/*
 * Wraps a Context to manage a downloaded package file and to hand work off to other apps. It
 * reports whether a package is installed or its file is present, deletes partial and finished
 * download files, and installs either through the shell package manager or the system installer.
 * It also opens other apps or chat screens by intent. Every method goes through the Context given
 * at construction, and all launches start from it.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import java.io.File;

public class ApkErectionUtil {

    /**
     * Used for package lookups, string resources and every startActivity call for the life of this
     * object.
     */
    private Context context;

    public ApkErectionUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns a status as text: "0" when the package id is already installed, "1" when the file at
     * savePath is missing, otherwise the file's path. A null path becomes "", which never exists,
     * so it counts as missing. Callers must compare against "0" and "1" before treating the result
     * as a path.
     */
    public String checkApkStatus(String reqApkId, String savePath) {
        // 安装包已经安装了，不能再次安装
        if (AppUtils.isPackageExists(context, reqApkId)) {
            return "0";
        } else {
            File apkfile = new File(
                    StringUtils.toNonNullString(savePath));
            if (!apkfile.exists()) {
                return "1";
            } else {
                return StringUtils.toNonNullString(apkfile.getPath());
            }
        }
    }

    public void deleteGameInstallFiles(GameDownloadBean entity, boolean isRefresh) {
        // The in-progress file and the finished file are both named from the same download URL,
        // differing only in extension, so both are removed. Each is deleted only if it is a
        // regular file, so a missing one is skipped quietly.
        String tempPath = DownloadHelper2.getInstance(context).getFilePath(
                StringUtils.toNonNullString(entity.getDownloadUrl()), "apk" + ".downloading");
        if (FileUtils.isRegularFile(tempPath)) {
            FileUtils.deleteFile(tempPath);
        }
        String apkPath = DownloadHelper2.getInstance(context).getFilePath(
                StringUtils.toNonNullString(entity.getDownloadUrl()), "apk");
        if (FileUtils.isRegularFile(apkPath)) {
            FileUtils.deleteFile(apkPath);
        }
        // The toast naming the game is shown only when the caller asks for it.
        if(isRefresh){
            ToastUtils.showShortToast(StringUtils.toNonNullString(entity.getGameName()) + context.getResources().getString(R.string.str_g_installations_del));
        }
    }

    public boolean isApkValid(String strPackageName) {
        return false;
    }

    /**
     * 静默安装：通过 pm install 安装，需要系统权限，失败（无权限、无此命令）时返回 false。
     */
    public boolean installSilently(String savePath) {
        // A blank path (including the text "null") or a missing file returns false without
        // starting a process.
        if (StringUtils.isBlank(savePath) || !new File(savePath).exists()) {
            return false;
        }
        try {
            // "-r" replaces an existing install, and stderr is merged into stdout. waitFor blocks
            // the calling thread until pm exits, so this should not run on the main thread. Exit
            // code 0 means success; any exception, such as no pm command or an interrupt, yields
            // false.
            Process process = new ProcessBuilder("pm", "install", "-r", savePath).redirectErrorStream(true).start();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public void installApk(String savePath) {
        // 在这里处理apk文件的安装逻辑
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start even when the Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "com.soltetia.cartoon.fileprovider", new File(savePath));
            // Gives the installer temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(new File(savePath));
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // There is no handler check, so if nothing can open the archive type the launch exception
        // reaches the caller.
        context.startActivity(intent);
    }

    /**
     * 打开QQ加群会话
     */
    public boolean openQqVoters(String key) {
        // A blank key shows the error toast and returns false without building an intent.
        if (StringUtils.isBlank(key)) {
            ToastUtils.showShortToast(context.getString(R.string.str_g_qq_voters_error));
            return false;
        }
        //启动加群窗口
        //加群链接
        String apiUrl = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        Intent intent = new Intent();
        intent.setData(Uri.parse(apiUrl));
        // When no installed app handles the custom URI scheme, the launch throws, and this shows
        // the toast and returns false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.showShortToast(context.getString(R.string.str_g_qq_voters_error));
            return false;
        }
    }

    /**
     * 根据提供的 包名打开程序
     * @param appPakageName
     * @return
     */
    public boolean launchApp(String appPakageName) {
        if(StringUtils.isBlank(appPakageName)) {
            return false;
        }

        PackageManager manager = context.getPackageManager();
        // Null when the package is not installed or has no launchable activity, and false is
        // returned then.
        Intent intent = manager.getLaunchIntentForPackage(appPakageName);
        if(intent != null) {
            context.startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * 打开QQ聊天会话
     * @param qqNumber QQ 号
     * @return 是否成功打开QQ聊天
     */
    public boolean openQqChat(String qqNumber) {
        if (StringUtils.isBlank(qqNumber)) {
            ToastUtils.showShortToast(context.getString(R.string.str_g_qq_chat_error));
            return false;
        }

        // The number is appended as given, with no check beyond the blank test.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
        Intent infanviewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(infanviewIntent);
            return true;
        } catch (Exception e) {
            ToastUtils.showShortToast(context.getString(R.string.str_g_qq_chat_error));
            return false;
        }
    }
}
