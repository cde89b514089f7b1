/*
 * Shows an upgrade prompt filled from a GetUpgradeInfoBean; pressing the update button either
 * hands off to Router or downloads the package and launches the system installer. setUpgradeInfo
 * copies the title, text, download URL and force flag into views found by initView, so it has to
 * run after initView. startDownload registers a listener whose callbacks drive the dialog's
 * progress bar and button text. Unless the upgrade is forced, the same callbacks also drive a
 * notification in the fixed notificationId slot. The downloading flag is set before a download
 * starts and cleared on finish or failure, and it stops a second download from starting while one
 * runs.
 */
package com.soltetia.cartoon.common.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUpgradeInfoBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.core.DownloadManager;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;

import java.io.File;

/**
 * 应用升级对话框
 */
public class AppUpdateDialog extends BaseDialog {

    private ImageView bgImage;
    private ImageView closeImage;
    private TextView titleView;
    private TextView contentView;
    private TextView updateButton;
    //进度条
    private ProgressBar progressBar;

    /**
     * True from the start of startDownload until onFinish or onFail; a tap in between only shows a
     * toast.
     */
    private boolean downloading = false;

    /**
     * Set from the upgrade info; when blank and no route is configured, the update button does
     * nothing.
     */
    private String downloadUrl;

    /**
     * The progress notification and the later install notification are both posted under this one
     * id, so the second replaces the first.
     */
    private int notificationId = 100;// 唯一的通知 id
    /**
     * Set by setUpgradeInfo, which must run before the update button is pressed because the click
     * handler reads its route fields.
     */
    private GetUpgradeInfoBean upgradeInfo;

    /**
     * When true, neither the close icon nor the back key dismisses the dialog, no notifications
     * are posted, and the dialog stays open after the installer starts.
     */
    private boolean forceUpgrade;
    private Activity activity;

    /**
     * Assigned in initNotification, so it stays null until a download has been started.
     */
    private NotificationManager notificationManager;// 通知

    /**
     * Starts as the progress notification built in initNotification and is replaced by the install
     * notification when an unforced download completes.
     */
    private Notification notification;// 创建 Notification
    /**
     * Custom progress layout; onProgressChanged writes its text and bar, then re-posts
     * notification so the changes appear.
     */
    private RemoteViews remoteViews;

    private PendingIntent pendingIntent;


    /**
     * Keeps the Activity for routing, night-mode dimming and the isFinishing check after the
     * installer is launched.
     */
    public AppUpdateDialog(Activity context) {
        super(context, R.style.dialogStyle);
        this.activity = context;
    }

    /**
     * Tells the close icon from the update button by view id; bindListeners attaches a separate
     * instance to each view, and both act on the same dialog fields.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_close) {
                    // A forced upgrade cannot be closed from the icon; the user only gets a toast.
                    if (forceUpgrade) {
                        ToastUtils.showResToast(R.string.str_upgrade_force,
                                ToastUtils.ToastPersonType.SUCCEED);
                        return;
                    }
                    dismiss();
                } else if (id == R.id.tv_update) {
                    String params = upgradeInfo.getRouteParams();
                    String url = upgradeInfo.getRouteUrl();
                    // Routing wins when both route params and route URL are non-blank; otherwise
                    // the package is downloaded, and if the download URL is blank too the tap does
                    // nothing.
                    if (StringUtils.isBlank(params) || StringUtils.isBlank(url)) {
                        if (!StringUtils.isBlank(downloadUrl)) {
                            startDownload();
                        }
                    } else {
                        Router.route(activity, url, params);
                    }

                }
            }
        };
    }

    /**
     * Builds the progress notification used while downloading: custom RemoteViews with a title,
     * auto-cancel on tap and a content intent. It is rebuilt on every startDownload, so each
     * download begins with a fresh view.
     */
    public void initNotification() {
        notificationManager = (NotificationManager) getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);// 获取系统服务来初始化对象
        // 维护通知，唯一
        Intent intentNotification = new Intent(getContext(), this.getClass());
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(getContext(),
                0, intentNotification, 0);
        // 创建Notification
        notification = new Notification(R.mipmap.ic_launcher_48,
                "漫画人",
                System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
        // 更改Notification的View
        remoteViews = new RemoteViews(getContext().getPackageName(),
                R.layout.notification);
        remoteViews
                .setTextViewText(R.id.notification_title, "正在下载");
        notification.contentView = remoteViews;// 应用显示的view
        notification.contentIntent = contentIntent;
    }

    /**
     * Checks storage permission, a non-blank URL and that no download is running, in that order,
     * then configures the download manager and starts the download.
     */
    public void startDownload() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast("您没有授权漫画人操作SD卡权限", ToastUtils.ToastPersonType.SUCCEED);
            return;
        }
        if (StringUtils.isBlank(downloadUrl)) {
            return;
        }
        if (downloading) {
            ToastUtils.showToast("正在下载请等待", ToastUtils.ToastPersonType.SUCCEED);
            return;
        }
        // Set before any setup work, so a second tap while the download is being configured is
        // rejected; onFinish and onFail clear it.
        downloading = true;
        // Has to run before the download starts, because onProgressChanged and onFinish use
        // remoteViews and notificationManager.
        initNotification();
        String fileName = getContext().getString(R.string.download_app_name);
        DownloadManager mDownloadManager = DownloadManager.getInstance();
        mDownloadManager.init(ManhuarenApplication.getInstance());
        // 文件的下载路径和名称
        DownloadFileConfiguration fileConfiguration = new DownloadFileConfiguration();
        // 缓存到内存中的下载信息
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setId(downloadUrl);
        downloadEntity.setUrl(downloadUrl);
        downloadEntity.setName(fileName);
        // Prefers the app-specific external "download" folder and falls back to the external files
        // root; if both lookups return null, no path is set on the entity.
        if (context.getExternalFilesDir("download") != null) {
            downloadEntity.setPath(context.getExternalFilesDir("download").getAbsolutePath() + File.separatorChar + fileName);
        } else if (context.getExternalFilesDir("") != null) {
            downloadEntity.setPath(context.getExternalFilesDir("").getAbsolutePath() + File.separatorChar + fileName);
        }

        fileConfiguration.setDownloadEntity(downloadEntity);
        // 下载进度监听
        fileConfiguration.setDownloadListener(new DownloadListener2() {
            // Last percentage handled; starting at -1 lets the first report, even 0%, pass the
            // duplicate check.
            int lastProgress = -1;

            @Override
            public void onFinish(DownloadFileConfiguration configuration, int id) {
                // Cleared for every finish id, not only completion, so the user can tap again
                // afterwards.
                downloading = false;
                // 4: 下载完成
                if (4 == id) {
                    File filePath = new File(configuration.getDownloadEntity().getPath());
                    if (filePath.exists()) {
                        Uri uri = null;
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setAction(Intent.ACTION_VIEW);
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0 开始取消暴露file://Uri
                            // If the FileProvider lookup throws, the error is logged and uri stays
                            // null.
                            try {
                                uri = FileProvider.getUriForFile(
                                        context,
                                        "com.soltetia.cartoon.fileprovider",
                                        filePath);
                            } catch (Exception e) {
                                AppLogger.error("onStatusChanged " + e.getMessage());
                            }
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        } else {
                            uri = Uri.fromFile(filePath);
                        }
                        install.setDataAndType(uri, "application/vnd.android.package-archive");
                        // Only unforced upgrades get a tappable install notification, posted in
                        // the same slot so it replaces the progress one.
                        if (!forceUpgrade) {
                            pendingIntent = PendingIntent.getActivity(getContext(), 0, install, 0);
                            notification = NotificationUtils.buildNotification(getContext(),
                                    getContext().getString(R.string.app_name),
                                    getContext().getString(R.string.str_download_install),
                                    pendingIntent);
                            notificationManager.notify(notificationId, notification);
                        }
                        // The installer is started right away whether or not a notification was
                        // posted; the FLAG_ACTIVITY_NEW_TASK set above allows starting it from a
                        // non-Activity context.
                        getContext().startActivity(install);
                        // A forced upgrade keeps the dialog on screen; otherwise it is dismissed
                        // unless the Activity is already finishing.
                        if (forceUpgrade) {
                            return;
                        }
                        if (activity.isFinishing()) {
                            return;
                        }
                        dismiss();
                    }
                }
            }

            @Override
            public void onStart(DownloadFileConfiguration configuration, long total) {

            }

            @Override
            public void onProgress(DownloadFileConfiguration configuration, long total, long progress) {

            }

            @Override
            public void onProgressChanged(DownloadFileConfiguration configuration, long total, long progress) {
                // Guards the division below when the total size is unknown or zero.
                if (total <= 0) {
                    return;
                }
                // Computed in long arithmetic so large files don't overflow; e.g. 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int percent = (int) (progress * 100 / total);
                // Reports that round to the same percent are dropped, so the views and
                // notification are refreshed at most once per percent value.
                if (percent == lastProgress) {
                    return;
                }
                lastProgress = percent;
                if (isShowing()) {
                    // Zero is not written here; startDownload has already set the button to 0%.
                    if (lastProgress != 0) {
                        progressBar.setProgress(lastProgress);
                        updateButton.setText("升级中(" + lastProgress + "%)");
                    }
                }
                // Re-posting is needed because changes to RemoteViews only reach the shade through
                // notify.
                if (!forceUpgrade) {
                    remoteViews.setTextViewText(R.id.progress, percent + "%");
                    remoteViews.setProgressBar(R.id.notification_progressbar, 100,
                            percent, false);
                    notificationManager.notify(notificationId, notification);
                }

            }

            @Override
            public void onFail(DownloadFileConfiguration configuration, DownloadException exception) {
                // Clears the flag so a retry is possible, and resets the button label and bar.
                downloading = false;
                ToastUtils.showToast("升级失败,请重新下载",
                        ToastUtils.ToastPersonType.SUCCEED);
                updateButton.setText(R.string.str_update_rightnow);
                progressBar.setProgress(0);
            }

            @Override
            public void onStatusChanged(DownloadFileConfiguration configuration, int status) {

            }

            @Override
            public void onStatusUpdate(DownloadFileConfiguration configuration, int id) {

            }
        });
        mDownloadManager.download(fileConfiguration);
        updateButton.setText("升级中(0%)");
        ToastUtils.showResToast(R.string.str_download_repeat, ToastUtils.ToastPersonType.SUCCEED);
    }

    public void setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Turns the two-character sequences backslash-t and backslash-n into real tabs and newlines,
     * so a body like line1\nline2 shows on two lines; null keeps the current text.
     */
    public void setContent(String content) {
        if (content == null) {
            return;
        }
        content = content.replace("\\t","\t").replace("\\n","\n");
        contentView.setText(content);
    }

    public void setDownloadUrl(String url) {
        downloadUrl = url;

    }

    /**
     * Also governs the back key through setCancelable, matching the close-icon check in the click
     * handler.
     */
    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
        if (forceUpgrade) {
            setBackCancelable(false);
        } else {
            setBackCancelable(true);
        }
    }

    public void setTitleText(String title) {
        titleView.setText(StringUtils.toNonNullString(title));
    }

    /**
     * Needs initView to have run, since it writes to views found there. An upgrade type of 1 makes
     * the upgrade forced, and any other value leaves it optional. A null bean is ignored and
     * earlier state is kept.
     */
    public void setUpgradeInfo(GetUpgradeInfoBean info) {
        if (info == null) {
            return;
        }
        upgradeInfo = info;
        if (activity != null) {
            // Applies night-mode dimming to the header image with a 0.3 factor.
            NightModeUtils.setNightAlpha(activity, bgImage, 0.3f);
        }
        setForceUpgrade(info.getUpgradeType() == 1);
        setTitleText(info.getMessageTitle());
        setContent(info.getMessageContent());
        setDownloadUrl(info.getDownloadUrl());
    }

    @Override
    protected void bindListeners() {

        closeImage.setOnClickListener(createClickListener());
        updateButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        bgImage = (ImageView) findViewById(R.id.iv_bg);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        updateButton = (TextView) findViewById(R.id.tv_update);

        progressBar = (ProgressBar) findViewById(R.id.pb_update_info);
        progressBar.setProgress(0);
        // Sizes the header image to the screen width at a 366:1125 height ratio, e.g. 1080 * 366 /
        // 1125 = 351 px with integer division. The cast requires the image's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        params.width = ManhuarenApplication.getWidth();
        params.height = ManhuarenApplication.getWidth() * 366 / 1125;
        bgImage.setLayoutParams(params);
        // Docks the window at the bottom with the bottom animation style, at full width and a
        // height of 423/375 of the width (1080 px gives 1218). Any exception leaves the default
        // window attributes in place.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            this.getWindow().setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            wl.width = ManhuarenApplication.getWidth();
            wl.height = ManhuarenApplication.getWidth() * 423 / 375;
            this.getWindow().setAttributes(wl);
        } catch (Exception e) {

        }
    }

    @Override
    protected int getLayoutId(int tag) {
        return R.layout.dialog_app_update;
    }
}
