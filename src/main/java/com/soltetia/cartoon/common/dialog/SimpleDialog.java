/*
 * Builds a general dialog from optional parts (title, scrolling text, sub text, left and right
 * buttons) and can also download and install an app update. initView hides every optional part and
 * finds the views, so the setters need it to have run first; each setter then shows its own part.
 * Setting or clearing a title switches the text area between a fixed height and wrap_content.
 * startDownload prepares a notification, starts the download with a listener, and shows progress
 * either in that notification or, when the upgrade is forced, in the dialog's own bar. Once the
 * file is finished, it opens the system installer and closes the dialog.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.core.DownloadManager;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;

import java.io.File;

/**
 * 公共对话框,标题,说明,左右按钮,只要仔细组装即可显示出效果完全各异的对话框
 */
public class SimpleDialog extends BaseDialog {
    private TextView titleView; // 标题
    private TextView infoView; // 说明,带滚动
    private TextView subInfoView; // 说明
    private ScrollView infoScrollView; // infoView滚动容器
    private LinearLayout infoLayout; // infoView容器
    private TextView leftButton;  // 一般是取消,拒绝
    private TextView rightButton; // 一般是确定,同意
    private TextView verticalLine; // 按钮间分隔线
    private ProgressBar loadingBar; // 加载进度条
    private View titleLine;

    /**
     * Used as both the id and the URL of the download entity; a blank value makes startDownload do
     * nothing.
     */
    private String downloadUrl ; // 下载地址
    /**
     * Chooses where progress shows (notification or the dialog's bar) and whether a failed
     * download offers a retry. setForceUpgrade also ties it to back-key cancelling.
     */
    private boolean forceUpgrade; // 是否强制升级

    private boolean hideTitleLine = true;   // 为true时显示标题线
    //通知栏
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews remoteViews;
    private PendingIntent pendingIntent;
    /**
     * The same id is reused, so the progress notification and the later install notification
     * replace each other.
     */
    private int notificationId=100;

    public SimpleDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    // 根据是否显示标题调整各个组件的高度
    private void adjustLayoutHeights(boolean noTitle) {
        LinearLayout.LayoutParams infoScrollViewParams = (LinearLayout.LayoutParams) infoScrollView.getLayoutParams();
        FrameLayout.LayoutParams infoViewParams = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();

        // 当没有标题时,调整内容组件的高度,使用一个固定值
        if (noTitle) {
            // Without a title, the scroll area and its container both get the fixed space_100
            // height instead of wrapping their content.
            infoScrollViewParams.height = (int) context.getResources().getDimension(R.dimen.space_100);
            infoViewParams.height = (int) context.getResources().getDimension(R.dimen.space_100);
        }

        // 有标题,变回默认值
        else {
            infoScrollViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        infoScrollView.setLayoutParams(infoScrollViewParams);
        infoLayout.setLayoutParams(infoViewParams);
    }

    //创建通知栏进度条
    public void createProgressNotification() {
        // Fills the manager, notification and remoteViews that the progress listener writes to.
        // startDownload calls this first on every run, so those fields are ready before any
        // progress callback arrives.
        notificationManager = (NotificationManager) getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Intent progressIntent = new Intent(getContext(), SimpleDialog.this.getClass());
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent launchIntent = PendingIntent.getActivity(getContext(), 0, progressIntent, 0);
        notification = new Notification(R.mipmap.ic_launcher_48, "示例应用", System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.notification_title, "正在下载");
        notification.contentView = remoteViews;
        notification.contentIntent = launchIntent;
    }

    public void startDownload() {
        // A blank URL returns before any notification or download is created.
        if (StringUtils.isBlank(downloadUrl)){
            return;
        }
        createProgressNotification();
        String downloadName = getContext().getString(R.string.download_app_name);
        final DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.init(ManhuarenApplication.getInstance());
        DownloadFileConfiguration config = new DownloadFileConfiguration();
        DownloadEntity entity = new DownloadEntity();
        entity.setId(downloadUrl);
        entity.setUrl(downloadUrl);
        entity.setName(downloadName);

        // Prefers the "download" folder under app-specific external storage and falls back to the
        // root of that storage. If neither is available, no path is set on the entity.
        if(context.getExternalFilesDir("download") != null)
            entity.setPath(context.getExternalFilesDir("download").getAbsolutePath()+ File.separatorChar+downloadName);
        else if(context.getExternalFilesDir("")!=null)
            entity.setPath(context.getExternalFilesDir("").getAbsolutePath() + File.separatorChar + downloadName);

        config.setDownloadEntity(entity);
        DownloadListener2 downloadListener = new DownloadListener2() {
            // Starts at -1 so the very first callback, even at 0%, differs and is drawn.
            int perProgress = -1;
            @Override
            public void onStart(DownloadFileConfiguration configuration, long max) {
            }
            @Override
            public void onStatusChanged(DownloadFileConfiguration configuration, int status) {

            }
            @Override
            public void onProgress(DownloadFileConfiguration configuration, long total, long count) {

            }
            @Override
            public void onStatusUpdate(DownloadFileConfiguration configuration, int status) {

            }
            @Override
            public void onProgressChanged(DownloadFileConfiguration configuration, long total, long progress) {
                // Skips updates while the total size is unknown or zero, which also avoids
                // dividing by zero.
                if(total <= 0) return;
                // The multiplication is done in long before dividing; for example, progress 512 of
                // total 2048 gives 51200 / 2048 = 25.
                int currentProgress = (int)(progress * 100 / total);
                // The display is redrawn only when the whole percent changes, so there are at most
                // about 101 updates however often the callback runs.
                if(currentProgress != perProgress) {
                    perProgress = currentProgress;
                    if(!isForceUpgrade()){
                        remoteViews.setTextViewText(R.id.progress, currentProgress + "%");
                        remoteViews.setProgressBar(R.id.notification_progressbar, 100, currentProgress, false);
                        notificationManager.notify(notificationId, notification);
                    }else{
                        // A forced upgrade shows progress in the dialog's own bar instead of the
                        // notification.
                        loadingBar.setVisibility(View.VISIBLE);
                        loadingBar.setProgress(perProgress);
                    }

                }
            }
            @Override
            public void onFail(DownloadFileConfiguration configuration, DownloadException e) {
                // Reset so that a retried download redraws from its first percent.
                perProgress = -1;
                if(isForceUpgrade()){
                    loadingBar.setVisibility(View.GONE);
                    rightButton.setVisibility(View.VISIBLE);
                    // Only for a forced upgrade: the right button becomes a retry, and each tap
                    // calls startDownload again with a new listener and notification. A failure
                    // that is not forced changes nothing on screen.
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDownload();
                        }
                    });
                }
            }
            @Override
            public void onFinish(DownloadFileConfiguration configuration, int status) {

                // Only a finish status of 4 leads to the install step; every other status does
                // nothing.
                if(4==status){
                    File file = new File(configuration.getDownloadEntity().getPath());
                    // If the file is not found, nothing is launched and the dialog stays open.
                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setAction("android.intent.action.VIEW");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri data;
                        //判断版本大于等于7.0
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 即是在清单文件中配置的authorities
                            data = FileProvider.getUriForFile(context, "com.soltetia.cartoon.fileprovider", file);
                            // 给目标应用一个临时授权
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            data = Uri.fromFile(file);
                        }
                        // The package archive MIME type is what sends the intent to the system
                        // installer.
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        // Outside a forced upgrade, the progress notification is replaced under
                        // the same id by one that opens the installer when tapped.
                        if(!isForceUpgrade()){
                            pendingIntent= PendingIntent.getActivity(getContext(), 0, intent, 0);
                            notification = NotificationUtils.buildNotification(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.str_download_install), pendingIntent);
                            notificationManager.notify(notificationId, notification);
                        }
                        getContext().startActivity(intent);
                        dismiss();
                    }
                }

            }
        };
        config.setDownloadListener(downloadListener);
        downloadManager.download(config);

    }
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /**
     * A thin wrapper over setCancelable; setForceUpgrade uses it to block cancelling while a
     * forced upgrade is showing.
     */
    public void setCancelableOnBack(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setPrivacyContent(int textColor
            , float textSize
    ) {

        SpannableStringBuilder style = new SpannableStringBuilder();
        // Characters 46 to 51 are 《用户协议》 and 53 to 58 are 《隐私条款》. This is why the span ranges
        // 46–52 and 53–59 (end exclusive) below must change whenever this text changes.
        style.append(
                "我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益。在您使用前，请务必阅读我们的《用户协议》和《隐私条款》如果您同意此协议，请点击“同意并继续”");
        //设置用户协议可点击
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The user agreement opens the in-app web screen in its USER_CLAUSE mode, titled
                // with the app name.
                Intent intent = new Intent(context, MHRWebActivity.class);
                intent.putExtra("webTitle", context.getString(R.string.app_name));
                intent.putExtra("webType", MHRWebActivity.USER_CLAUSE);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link color without an underline; the foreground
                // color spans added below cover the same ranges.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },46,52, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        infoView.setText(style);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The privacy link opens the same web screen in THIRD_READ mode with a fixed page
                // address.
                Intent intent = new Intent(context, MHRWebActivity.class);
                intent.putExtra("webType", MHRWebActivity.THIRD_READ);
                intent.putExtra("webUrl", "http://www.comic-reader.example/privacy/");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },53,59, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        infoView.setText(style);
        //设置协议文字颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#f9bb00"));
        // Both ranges get the same fixed color, matching the clickable ranges exactly.
        style.setSpan(foregroundColorSpan1, 46, 52, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#f9bb00"));
        style.setSpan(foregroundColorSpan2, 53, 59, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int paddingSmall = (int) context.getResources().getDimension(R.dimen.space_10);
        int lineHeight = (int) context.getResources().getDimension(R.dimen.space_5);
        ((LinearLayout.LayoutParams) infoView.getLayoutParams()).setMargins(0, paddingSmall, 0, paddingSmall);
        infoView.setLineSpacing(lineHeight, 1.0f);
        infoView.setGravity(Gravity.LEFT);
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
        // This last setText is the call made after all four spans are on the builder.
        infoView.setText(style);
        infoView.setTextSize(textSize);
        infoView.setTextColor(textColor);
    }

    public void setContent(Spanned infoViewContent) {
        // A null value is ignored, and the text already shown stays.
        if (infoViewContent == null) {
            return;
        }

        infoView.setText(infoViewContent);
    }

    public void setContentText(String msg) {
        if (msg == null) {
            return;
        }

        // Turns literal backslash sequences into real characters; for example, the six characters
        // a\nb\tc become a, newline, b, tab, c.
        String content = msg.replace("\\t", "\t").replace("\\n", "\n");
        infoView.setText(content);

        // 如果超过最大高度,固定其高度
        final int maxScrollViewHeight = (ManhuarenApplication.getScreenHeight() / 3) * 2;

        // The height is known only after layout, so the check is posted to run afterwards. The
        // limit is (screen height / 3) * 2; for example, 1920 gives 640 * 2 = 1280.
        infoScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (infoScrollView.getHeight() > maxScrollViewHeight) {
                    LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoScrollView.getLayoutParams();

                    // Builds full-width params at the limit if the view has none, so the cap still
                    // applies.
                    if (infoParams == null) {
                        infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxScrollViewHeight);
                    }
                    infoParams.height = maxScrollViewHeight;

                    infoScrollView.setLayoutParams(infoParams);
                }
            }
        });
    }

    public void setContentGravity(int gravity) {
        infoView.setGravity(gravity);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        infoView.setPadding(left, top, right, bottom);
    }

    public void setDownloadUrl(String mDownloadUrl) {
        this.downloadUrl = mDownloadUrl;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        // Forcing the upgrade turns off cancelling, and turning it off turns cancelling back on,
        // so the last call wins.
        this.forceUpgrade = forceUpgrade;
        if (forceUpgrade){
            setCancelableOnBack(false);
        }else{
            setCancelableOnBack(true);
        }
    }

    public void setHideTitleLine(boolean hide) {
        // Takes effect only on later setTitle or setTitleText calls, which read it when showing
        // the title line.
        this.hideTitleLine = hide;
    }

    /**
     * 设置取消按钮(一般用于取消,拒绝)
     * @param onClickListener 点击处理回调
     */
    public void setCancelButton(View.OnClickListener onClickListener) {
        // Uses the localized cancel text and color_4, the same color as setLeftButtonText.
        String content = context.getString(R.string.str_cancel);
        int textColor = context.getResources().getColor(R.color.color_4);

        setLeftButtonStyled(content, textColor, onClickListener);
    }

    public void setLeftButtonWithSize(String content, int textColor, float textSize, View.OnClickListener onClickListener) {
        // The size is set before the shared styling call, and that call never changes the size.
        leftButton.setTextSize(textSize);
        setLeftButtonStyled(content, textColor, onClickListener);
    }

    public void setLeftButtonStyled(String content, int textColor, View.OnClickListener onClickListener) {
        leftButton.setText(content);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setTextColor(textColor);

        // A null listener keeps whatever listener the button already had.
        if (onClickListener != null) {
            leftButton.setOnClickListener(onClickListener);
        }

        // The divider appears only when both buttons are visible, so whichever button is set
        // second turns it on; nothing here hides it again.
        if (rightButton.getVisibility() == View.VISIBLE) {
            verticalLine.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftButtonText(String content, View.OnClickListener onClickListener) {
        int textColor = context.getResources().getColor(R.color.color_4);

        setLeftButtonStyled(content, textColor, onClickListener);
    }

    /**
     * 设置确认按钮(一般用于确定,同意)
     * @param onClickListener 点击处理回调
     */
    public void setConfirmButton(View.OnClickListener onClickListener) {
        // Uses the localized confirm text and color_8, the same color as setRightButtonText.
        String content = context.getString(R.string.str_confirm);
        int textColor = context.getResources().getColor(R.color.color_8);

        setRightButtonStyled(content, textColor, onClickListener);
    }

    public void setRightButtonWithSize(String content, int textColor, int textSize, View.OnClickListener onClickListener) {
        setRightButtonStyled(content, textColor, onClickListener);
        // The size is applied after styling; both orders give the same result, since styling never
        // touches the size.
        rightButton.setTextSize(textSize);
    }

    public void setRightButtonStyled(String content, int textColor, View.OnClickListener onClickListener) {
        rightButton.setText(content);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(textColor);

        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }

        // Same divider rule as the left button, checked from the other side.
        if (leftButton.getVisibility() == View.VISIBLE) {
            verticalLine.setVisibility(View.VISIBLE);
        }
    }

    public void setRightButtonText(String content, View.OnClickListener onClickListener) {
        int textColor = context.getResources().getColor(R.color.color_8);

        setRightButtonStyled(content, textColor, onClickListener);
    }

    /**
     * 设置副说明
     * @param content 副说明
     */
    public void setSubContent(String content) {
        // A null value leaves the sub text hidden. Otherwise the same escape conversion as
        // setContentText is applied, and the view is shown.
        if (content == null) {
            return;
        }

        // 替换成换行符
        content = content.replace("\\t", "\t").replace("\\n", "\n");

        subInfoView.setText(content);
        subInfoView.setVisibility(View.VISIBLE);
    }

    public void setTitle(Spanned title) {
        // A null title is ignored, so the layout keeps its current title state and height mode.
        if (title == null) {
            return;
        }

        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        titleLine.setVisibility(hideTitleLine?View.VISIBLE:View.GONE);

        // With a title present, the text area goes back to wrap_content in place of the fixed
        // no-title height.
        adjustLayoutHeights(false);
    }

    public void setTitleText(String title) {
        // Unlike setTitle, a null string becomes empty text, so the title area still appears.
        titleView.setText(StringUtils.toNonNullString(title));
        titleView.setVisibility(View.VISIBLE);
        titleLine.setVisibility(hideTitleLine?View.VISIBLE:View.GONE);

        adjustLayoutHeights(false);
    }

    public void setTitleStyle(String title, int textColor, float textSize) {
        setTitleText(title);

        titleView.setTextColor(textColor);
        titleView.setTextSize(textSize);
        int paddingSmall = (int) context.getResources().getDimension(R.dimen.space_10);
        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).setMargins(0, paddingSmall, 0, 0);
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        titleView.setPadding(left, top, right, bottom);
    }

    @Override
    protected void initView() {
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Stretches the dialog window to the full display width.
        p.width = d.getWidth(); //宽度设置为屏幕
        getWindow().setAttributes(p); //设置生效

        titleView = (TextView) findViewById(R.id.tv_title);
        infoView = (TextView) findViewById(R.id.tv_info);
        subInfoView = (TextView) findViewById(R.id.tv_sub_info);
        leftButton = (TextView) findViewById(R.id.tv_left_btn);
        rightButton = (TextView) findViewById(R.id.tv_right_btn);
        verticalLine = (TextView) findViewById(R.id.tv_v_line);
        infoLayout = (LinearLayout) findViewById(R.id.ll_info);
        infoScrollView = (ScrollView) findViewById(R.id.sv_info);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        titleLine = findViewById(R.id.v_title_line);

        // Every optional part starts hidden and appears only when its setter is called. The
        // loading bar is shown only by forced-upgrade progress.
        loadingBar.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        verticalLine.setVisibility(View.GONE);
        // Starts in the no-title height mode; setting a title later switches it back.
        adjustLayoutHeights(true);
    }

    @Override
    protected int getLayoutId(int dialogType) {
        return R.layout.dialog_simple;
    }

    /**
     * Nothing is bound here; buttons get their listeners only through the button setters.
     */
    @Override
    protected void bindEvents() {
    }
}
