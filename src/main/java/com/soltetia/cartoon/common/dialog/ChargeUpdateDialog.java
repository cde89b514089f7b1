/*
 * Shows an update prompt whose button asks the server for upgrade info, closes the dialog and
 * downloads the returned package URL. The download listener reports progress through a custom
 * notification and, on completion, swaps in an install notification and opens the package
 * installer. `initNotification` must run before the download starts, because the listener writes
 * into the `notificationView`, `notification` and `notificationManager` fields it builds.
 * `initViews` assigns the views that `bindEvents`, `show` and `setTitle` use.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUpgradeInfoBean;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.core.DownloadManager;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.http.exception.HttpException;

import java.io.File;

public class ChargeUpdateDialog extends BaseDialog {

    /**
     * One id serves both the progress and install notifications, so the install notice replaces
     * the progress bar instead of adding a second entry.
     */
    private int notificationId = 100;

    private TextView titleView;
    private TextView updateButton;
    private ImageView logoView;
    private RemoteViews notificationView;
    private Notification notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;


    public ChargeUpdateDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    /**
     * The argument 2 is passed as-is; only a non-null success result leads anywhere, and failures
     * and custom errors end silently.
     */
    private void requestUpgradeInfo() {
        MangaApi.getUpgradeInfo(2, new MHRCallbackListener<GetUpgradeInfoBean>() {
            @Override
            public void onSuccess(final GetUpgradeInfoBean result) {
                if (result == null) {
                    return;
                }

                ChargeUpdateDialog.this.downloadUpdate(result.getDownloadUrl());
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }

    private View.OnClickListener newUpdateClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed whatever the request's outcome, and a later success
                // still calls `downloadUpdate` on this dismissed instance and its context.
                ChargeUpdateDialog.this.requestUpgradeInfo();
                ChargeUpdateDialog.this.dismiss();
            }
        };

    }

    @Override
    protected void bindEvents() {
        // `updateButton` is only assigned in `initViews`, so this needs `initViews` to have run
        // first.
        updateButton.setOnClickListener(newUpdateClickListener());
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        updateButton = (TextView) findViewById(R.id.tv_update_btn);
        logoView = findViewById(R.id.iv_logo);
        setCanceledOnTouchOutside(true);
        try {
            // Sizes the window to the application's screen width and height; any exception leaves
            // the window at its default size.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ManhuarenApplication.getScreenWidth();
            params.height = ManhuarenApplication.getScreenHeight();

            getWindow().setAttributes(params);
        } catch (Exception ignored) {

        }
    }

    public void show() {
        super.show();
        // `logoView` is only assigned in `initViews`; if it is still null, the margin adjustment
        // is skipped.
        if (logoView == null) return;
        RelativeLayout.LayoutParams paramsLogo = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        // Portrait uses the `space_82` dimension and other orientations use `space_51`, applied to
        // both the top and bottom margin to centre the logo vertically with equal space.
        if (ManhuarenApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int topMargin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_82);
            paramsLogo.setMargins(0, topMargin, 0, topMargin);
        } else {
            int topMargin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_51);
            paramsLogo.setMargins(0, topMargin, 0, topMargin);
        }
        logoView.setLayoutParams(paramsLogo);
    }

    /**
     * Each call rebuilds the manager, notification and its `RemoteViews` fields, titled with
     * "正在下载", which the progress listener later updates in place.
     */
    public void initNotification() {
        notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(getContext(), getClass());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This local variable shadows the `pendingIntent` field; the field is only set later, for
        // the install notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, notificationIntent, 0);
        notification = new Notification(R.mipmap.ic_launcher_48, "漫画人", System.currentTimeMillis());

        // With auto-cancel, a tap on the notification also removes it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationView = new RemoteViews(getContext().getPackageName(), R.layout.notification);
        notificationView.setTextViewText(R.id.notification_title, "正在下载");
        notification.contentView = notificationView;
        notification.contentIntent = pendingIntent;
    }

    /**
     * Blank URLs stop before any toast or notification; otherwise it sets up the notification,
     * names the target file after `download_app_name` inside `MANHUAREN_FILES_DIR`, and hands a
     * configuration with a listener to the download manager.
     */
    public void downloadUpdate(String mDownloadUrl) {
        if (StringUtils.isBlank(mDownloadUrl)) {
            return;
        }
        ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_xf_donwload_begin));
        initNotification();
        String apkName = getContext().getString(R.string.download_app_name);
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.init(ManhuarenApplication.getInstance());
        DownloadFileConfiguration configuration = new DownloadFileConfiguration();
        DownloadEntity downloadEntity = new DownloadEntity();
        // The URL doubles as the entity id.
        downloadEntity.setId(mDownloadUrl);
        downloadEntity.setUrl(mDownloadUrl);
        downloadEntity.setName(apkName);
        downloadEntity.setPath(AppConfig.MANHUAREN_FILES_DIR + apkName);
        configuration.setDownloadEntity(downloadEntity);
        configuration.setDownloadListener(new DownloadListener2() {

            // Starts at -1 so the first computed percentage, even 0, is posted.
            int lastProgress = -1;

            @Override
            public void onStart(DownloadFileConfiguration config, long fileSizeDownloaded) {

            }

            @Override
            public void onProgress(DownloadFileConfiguration config, long cacheSize, long fileSize) {

            }

            @Override
            public void onProgressChanged(DownloadFileConfiguration config, long fileSize, long cacheSize) {
                if (fileSize <= 0) {
                    //未取到文件的大小
                    return;
                }
                // Multiplying before dividing in long arithmetic keeps precision, e.g. 2,500,000
                // of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                int progress = (int) (cacheSize * 100 / fileSize);
                // Posting only when the whole percentage changes caps progress updates at 101,
                // however often the callback fires.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    notificationView.setTextViewText(R.id.progress, lastProgress + "%");
                    notificationView.setProgressBar(R.id.notification_progressbar, 100, lastProgress, false);
                    notificationManager.notify(notificationId, notification);
                }
            }

            @Override
            public void onFinish(DownloadFileConfiguration config, int errorCode) {
                // 4: 下载完成
                if (4 == errorCode) {
                    // The path is read back from the configuration, so it is the same one set on
                    // the entity before the download.
                    File file = new File(config.getDownloadEntity().getPath());
                    if (file.exists()) {
                        Intent pintent = new Intent(Intent.ACTION_VIEW);
                        pintent.setAction(Intent.ACTION_VIEW);
                        pintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uriwYD = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uriwYD = FileProvider.getUriForFile(context, "com.soltetia.cartoon.fileprovider", file);
                            pintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uriwYD = Uri.fromFile(file);
                        }
                        // The package-archive MIME type makes the system route the intent to the
                        // package installer.
                        pintent.setDataAndType(uriwYD, "application/vnd.android.package-archive");
                        pendingIntent = PendingIntent.getActivity(context, 0, pintent, 0);
                        // Replaces the progress notification under the same id with one whose tap
                        // fires the installer intent.
                        notification = NotificationUtils.buildNotification(getContext(),
                                                                           getContext().getString(R.string.app_name),
                                                                           getContext().getString(R.string.str_download_install),
                                                                           pendingIntent);
                        notificationManager.notify(notificationId, notification);
                        notificationManager.notify(notificationId, notification);
                        // The installer is also opened right away, so the user need not tap the
                        // notification.
                        context.startActivity(pintent);
                    }
                }
            }

            @Override
            public void onStatusChanged(DownloadFileConfiguration config, int newStatus) {

            }

            @Override
            public void onStatusUpdate(DownloadFileConfiguration config, int status) {

            }


            @Override
            public void onFail(DownloadFileConfiguration config, DownloadException downloadException) {
            }
        });
        downloadManager.download(configuration);

    }

    public void setTitle(String title) {
        // `titleView` comes from `initViews`, so this can only be called after the views exist.
        titleView.setText(StringUtils.toNonNullString(title));
    }

    protected int getLayoutId(int widthType) {
        // The same layout is returned whatever `widthType` is.
        return R.layout.dialog_charge_update;
    }
}
