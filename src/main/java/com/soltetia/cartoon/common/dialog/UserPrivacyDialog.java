/*
 * Shows a full-width dialog for the privacy agreement prompt and, through its download methods,
 * for an app update. initViews hides the title, buttons and progress bar, fixes the content area's
 * height and links the two agreement texts to MHRWebActivity. The caller's setters then reveal and
 * style only the parts it needs. startDownload reads downloadUrl and forceUpgrade, which must be
 * set first, and fetches the package with DownloadManager. Progress appears in the dialog's bar
 * when the upgrade is forced and in a custom notification otherwise, and a finished download opens
 * the system installer.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadListener2;
import com.brinotor.download.core.DownloadManager;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;

import java.io.File;

/**
 * 用户隐私弹窗
 * @ClassName: UserPrivacyDialog 
 * @Description: 用户隐私弹窗
 */
public class UserPrivacyDialog extends BaseDialog {
	//属性
	private TextView titleText;
	private TextView infoText;
	private TextView subInfoText;
	private TextView leftButton;
	private TextView rightButton;
	private TextView verticalLine;
	private LinearLayout infoLayout;
	private ScrollView scrollView;
	private ProgressBar loadingBar;
	private TextView userAgreementText;
	private TextView privacyText;
	private View titleLine;
	//是否强制升级
	private boolean forceUpgrade;
	//下载地址
	private String downloadUrl;
	//标题下面的横线是否显示
	private boolean hideTitleLine = true;
	/**
	 * Built by createDownloadNotification for progress, then replaced by the install notification
	 * when a non-forced download finishes.
	 */
	private Notification notification;
//	在通知栏中显示的id 
	private int notificationId = 100; 
	/**
	 * Custom notification layout whose percent text and bar are rewritten on each progress change.
	 */
	private RemoteViews remoteViews;
	/**
	 * Stays null until createDownloadNotification runs, which is why onFail checks it before
	 * cancelling.
	 */
	private NotificationManager notificationManager;
	private PendingIntent pendingIntent;
	/**
	 * 构造函数
	 * @param context
	 * @Description: 构造函数
	 */
	public UserPrivacyDialog(Context context) {
		super(context, R.style.dialogStyle);
	}

	@Override
	protected int getLayoutId(int dialogType) {
		return R.layout.dialog_user_privacy;
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initViews() {
		// The changed attributes only take effect once they are written back with setAttributes.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 设置宽度即可，高度根据内容自适应
		lp.width = display.getWidth();
		getWindow().setAttributes(lp);
		// 标题
		titleText = (TextView) findViewById(R.id.tv_title);
		// 提示信息
		infoText = (TextView) findViewById(R.id.tv_info);
		// 副提示信息
		subInfoText = (TextView) findViewById(R.id.tv_sub_info);
		// This separator is always hidden, and no setter shows it again.
		findViewById(R.id.view_line).setVisibility(View.GONE);
		
		// 取消按钮
		leftButton = (TextView) findViewById(R.id.tv_left_btn);
		// 确定按钮
		rightButton = (TextView) findViewById(R.id.tv_right_btn);
		
		verticalLine = (TextView) findViewById(R.id.tv_v_line);
		// 提示信息区域
		infoLayout = (LinearLayout) findViewById(R.id.ll_info);
		// 文字提示框
		scrollView = (ScrollView) findViewById(R.id.sv_info);
		// 下载进度条
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		// 标题分割线区域
		titleLine = findViewById(R.id.v_title_line);
		// 默认情况下，除了提示框之外的所有View都不可见
		loadingBar.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		titleLine.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		verticalLine.setVisibility(View.GONE);
		userAgreementText = findViewById(R.id.tv_user_agreement);
		// Both agreement links use the same highlight color so they stand out from the body text.
		userAgreementText.setTextColor(context.getResources().getColor(R.color.color_front51));
		userAgreementText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the user agreement page, with the app name as the page title.
				Intent intent = new Intent(context, MHRWebActivity.class);
				intent.putExtra("webTitle", context.getString(R.string.app_name));
				intent.putExtra("webType", MHRWebActivity.USER_CLAUSE);
				context.startActivity(intent);
			}
		});

		privacyText = findViewById(R.id.tv_privacy_ordinance);
		privacyText.setTextColor(context.getResources().getColor(R.color.color_front51));
		privacyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The privacy page is loaded from a fixed web address and is given no title extra.
				Intent intent = new Intent(context, MHRWebActivity.class);
				intent.putExtra("webType", MHRWebActivity.THIRD_READ);
				intent.putExtra("webUrl", "http://www.comicreader.example/yhxz-ysxy/");
				context.startActivity(intent);
			}
		});

		// 设置滚动容器的高度
		updateContentHeight(true);
	}

	/**
	 * With true, both the scroll view and the info container get the fixed space_100 height; with
	 * false, both wrap their content. initViews uses true, and setting a title switches to false.
	 * The casts require the scroll view's parent to be a LinearLayout and the info container's
	 * parent to be a FrameLayout.
	 */
	private void updateContentHeight(boolean updateBoth) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
		FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
		if (updateBoth) {
			lp.height = (int)context.getResources().getDimension(R.dimen.space_100);
			lp2.height = (int)context.getResources().getDimension(R.dimen.space_100);
		} else {
			lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			lp2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		}
		scrollView.setLayoutParams(lp);
		infoLayout.setLayoutParams(lp2);
	}

	/**
	 * Assigns notificationManager, notification and remoteViews, which the download listener uses
	 * afterwards, so it must run before any progress arrives.
	 */
	public void createDownloadNotification() {
		//初始化提示栏
//获得系统通知的单例 
		notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE); 
		Intent notificationIntent = new Intent(getContext(), this.getClass()); 
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
// 为状态栏提示信息设置跳转事件pendingintent 
		PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 0, notificationIntent, 0); 
// 实例化通知 
		notification = new Notification(R.mipmap.ic_launcher_48, "阅趣", System.currentTimeMillis()); 
// 设置通知的标志 
		notification.flags = Notification.FLAG_AUTO_CANCEL;
// 初始化remoteView 
		remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification);
		remoteViews.setTextViewText(R.id.notification_title, "正在下载");
		// Later changes to remoteViews appear only when notify is called again with the same id.
		notification.contentView = remoteViews; 
		notification.contentIntent = contentIntent;
	}

	/**
	 * A blank address returns at once, so no notification is created and nothing is downloaded.
	 */
	public void startDownload(){
		if(StringUtils.isBlank(downloadUrl)){
			return;
		}
		// 创建提示
		createDownloadNotification();
		String appName = getContext().getString(R.string.download_app_name);
		DownloadManager downloadManager = DownloadManager.getInstance();
		// The download manager is initialised with the application context on every call, before
		// the configuration is handed to it.
		downloadManager.init(ManhuarenApplication.getInstance());
		DownloadFileConfiguration config = new DownloadFileConfiguration();
		config.setDownloadListener(new DownloadListener2() {
			// Starting below any real percent makes the first report, even 0%, pass the change
			// check.
			private int lastPercent = -1;
			@Override
			public void onFinish(DownloadFileConfiguration downloadFileConfiguration, int returnCode) {
				// 4：下载完成
				if(4 == returnCode){
					File resultFile = new File(downloadFileConfiguration.getDownloadEntity().getPath());
					// If the file is missing after completion, nothing else happens and the dialog
					// stays open.
					if (resultFile.exists()) {
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setAction(Intent.ACTION_VIEW);
						// NEW_TASK lets the installer start even when the context is not an
						// Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                //兼容7.0获取安装包路径
                        Uri downloadFileUri;
		                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            downloadFileUri = FileProvider.getUriForFile(context, "com.soltetia.cartoon.fileprovider", resultFile);
		                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		                }else{
		                    downloadFileUri = Uri.fromFile(resultFile);
		                }
                        intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
		                // For a non-forced upgrade, the progress notification is replaced under
		                // the same id by one that opens the installer when tapped.
		                if(!isForceUpgrade()) {
                            pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
                            notification = NotificationUtils.buildNotification(getContext(),
                                    getContext().getString(R.string.app_name),
                                    getContext().getString(R.string.str_download_install), pendingIntent);
                            notificationManager.notify(notificationId, notification);
                        }
						// The installer is opened in both modes, and the dialog closes afterwards.
						getContext().startActivity(intent);
						dismiss();
					}
				}
			}

			@Override
			public void onStart(DownloadFileConfiguration downloadFileConfiguration, long size) {

			}

			@Override
			public void onProgress(DownloadFileConfiguration downloadFileConfiguration, long count, long current) {

			}

			@Override
			public void onProgressChanged(DownloadFileConfiguration downloadFileConfiguration, long count, long current) {
				// A zero or unknown total is skipped, which also avoids dividing by zero.
				if(count <= 0){
					return;
				}
				// The multiplication happens in long before the division, for example current 512
				// of count 2048 gives 51200 / 2048 = 25.
				int currentPercent = (int) (current*100/count);
				// The bar or notification is refreshed only when the whole percent changes, not on
				// every byte report.
				if(currentPercent != lastPercent) {
					lastPercent = currentPercent;
					if(isForceUpgrade()){
					loadingBar.setVisibility(View.VISIBLE);
					loadingBar.setProgress(lastPercent);
					}else{
						remoteViews.setTextViewText(R.id.progress, currentPercent + "%");
						remoteViews.setProgressBar(R.id.notification_progressbar, 100, currentPercent,	false);
						notificationManager.notify(notificationId, notification);
					}
				}
			}

			@Override
			public void onStatusUpdate(DownloadFileConfiguration downloadFileConfiguration, int status) {

			}

			@Override
			public void onStatusChanged(DownloadFileConfiguration downloadFileConfiguration, int status) {

			}

			@Override
			public void onFail(DownloadFileConfiguration downloadFileConfiguration, DownloadException e) {
				// Posting to the bar runs the UI changes and the toast on the main thread,
				// whatever thread reports the failure.
				loadingBar.post(new Runnable() {
					@Override
					public void run() {
						if (isForceUpgrade()) {
							loadingBar.setVisibility(View.GONE);
						} else if (notificationManager != null) {
							notificationManager.cancel(notificationId);
						}
						Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
		DownloadEntity entity = new DownloadEntity();
		// The URL also serves as the entry id, so the same address maps to the same download
		// entry.
		entity.setId(downloadUrl);
		entity.setUrl(downloadUrl);
		entity.setName(appName);
		// The file is saved in the app's external "download" folder, or in the root external files
		// folder if that is unavailable; if both are null, no path is set.
		if(context.getExternalFilesDir("download") != null){
			entity.setPath(context.getExternalFilesDir("download").getAbsolutePath()+File.separatorChar+appName);
		}else if(context.getExternalFilesDir("") != null){
			entity.setPath(context.getExternalFilesDir("").getAbsolutePath()+File.separatorChar+appName);
		}
		config.setDownloadEntity(entity);
		downloadManager.download(config);
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public boolean isForceUpgrade() {
		return forceUpgrade;
	}

	/**
	 * 设置返回可用
	 * @param isBack
	 * @Description: 设置返回可用
	 */
	public void setBackCancelable(boolean isBack){
		// Controls whether the back key can close the dialog.
		setCancelable(isBack);
	}

	/**
	 * 设置用户协议内容
	 */
	public void setAgreementContent(int textColor, float size){
		// Fills the body with the fixed agreement text and the given color and size, adds margins
		// and line spacing, and sets the two link labels. It must be called after initViews.
		SpannableStringBuilder sb = new SpannableStringBuilder();
// 设置用户协议文字
		sb.append("我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益。请您认真阅读并且理解阅趣隐私条例。当您点击同意，即表示您已经理解并同意该条款内容");

		int margin = (int) context.getResources().getDimension(R.dimen.space_10);
		int bottom = (int) context.getResources().getDimension(R.dimen.space_10);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)infoText.getLayoutParams();
		lp.setMargins(0,margin,0,bottom);
		int linePadding=(int) context.getResources().getDimension(R.dimen.space_5);
		infoText.setLineSpacing(linePadding, 1.0f);
		infoText.setGravity(Gravity.LEFT);
		// LinkMovementMethod lets the TextView react to clickable spans in its text.
		infoText.setMovementMethod(LinkMovementMethod.getInstance());
		infoText.setText(sb);
		infoText.setTextSize(size);
		infoText.setTextColor(textColor);
		userAgreementText.setText("点击查看《用户协议》");
		privacyText.setText("点击查看《隐私条例》");
	}

	/**
	 * 设置提示内容
	 * @param info  内容
	 */
	public void setInfo(Spanned info){
		if(info==null){
			return;
		}
		infoText.setText(info);
	}
	/**
	 * 设置提示内容
	 * @param text 内容
	 */
	public void setInfoText(String text) {
		if (text == null) {
			return;
		}
		// Turns literal backslash sequences into real characters, so the text a\nb is shown on two
		// lines.
		text = text.replace("\\t","\t");
		text = text.replace("\\n","\n");
		infoText.setText(text);
		// Division comes first, so a 1920-pixel screen gives 1920 / 3 * 2 = 1280, and a 1000-pixel
		// one gives 333 * 2 = 666.
		final int maxHeight = ManhuarenApplication.getScreenHeight()/3*2;
		// The check is posted so it runs after the new text has been laid out; before layout
		// getHeight would still report an old or zero height. The height is only ever capped,
		// never enlarged.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				if (scrollView.getHeight() > maxHeight) {
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
					if (lp == null) {
						lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, maxHeight);
					}
					lp.height = maxHeight;
					scrollView.setLayoutParams(lp);
				}
			}
		});
	}
	
	/**
	 * 设置提示内容的对齐方式
	 * @param gravity
	 * @Description:
	 */
	public void setInfoGravity(int gravity) {
		infoText.setGravity(gravity);
	}
	
	/**
	 * 设置内部提示信息的内边距
	 * @param left 左边距
	 * @param top 上边距
	 * @param right 右边距
	 * @param bottom 下边距
	 * @Description:
	 */
	public void setInfoPadding(int left, int top, int right, int bottom){
		infoText.setPadding(left, top, right, bottom);
	}
	
	/**
	 * 设置下载地址
	 * @param mDownloadUrl
	 * @Description:
	 */
	public void setDownloadUrl(String mDownloadUrl){
		this.downloadUrl = mDownloadUrl;
	}
	
	/**
	 * 设置是否强制升级
	 * @param isForceUpgrade
	 * @Description: 设置是否强制升级
	 */
	public void setForceUpgrade(boolean isForceUpgrade){
		this.forceUpgrade = isForceUpgrade;
		// A forced upgrade makes the dialog impossible to cancel with the back key; any other
		// upgrade allows it.
		if(forceUpgrade){
			setBackCancelable(false);
		}else{
			setBackCancelable(true);
		}
	}
	
	/**
	 * 设置标题下面的横线是否显示
	 * @param isHideTitleLine
	 * @Description: 
	 */
	public void setHideTitleLine(boolean isHideTitleLine){
		// Read only when a title is set: the line under the title is visible when this flag is
		// true, which is also the default.
		this.hideTitleLine = isHideTitleLine;
	}

	/**
	 * 设置取消按钮（取消/灰色）
	 * @param start 点击事件
	 * @Description: 
	 */
	public void setCancelButton(final View.OnClickListener start){
		// Shortcut for a grey left button labelled with the cancel string.
		setLeftButton(context.getString(R.string.str_cancel), context.getResources().getColor(R.color.color_4), start);
	}

	/**
	 * 设置左边按钮样式
	 * @param text 显示文字
	 * @param color 文字颜色
	 * @param size 文字大小
	 * @param finish 点击事件
	 * @Description:
	 */
	public void setLeftButtonStyle(String text, int color, float size, final View.OnClickListener finish){
		// Text, color and listener come from setLeftButton; the margins put 32 on the outer left
		// and 10 toward the center, and the button gets a rounded background.
		leftButton.setTextSize(size);
		setLeftButton(text, color, finish);
		int right_margin = (int) context.getResources().getDimension(R.dimen.space_10);
		int left_margin = (int) context.getResources().getDimension(R.dimen.space_32);
		int bottom_margin = (int) context.getResources().getDimension(R.dimen.space_30);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
		lp.setMargins(left_margin, 0, right_margin, bottom_margin);
		DrawableUtils.setRoundedBackground(leftButton, context.getResources().getColor(R.color.color_front52),
				context.getResources().getColor(R.color.color_front53),ScreenUtils.dpToPx(22.0f));
	}

	/**
	 * 设置左边按钮
	 * @param text 显示的按钮上的文字
	 * @param color 文字颜色
	 * @param start 点击事件
	 * @Description: 设置左边按钮
	 */
	public void setLeftButton(String text, int color, final View.OnClickListener start) {
		leftButton.setText(text);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setTextColor(color);
		// A null listener keeps whatever listener the button already had.
		if (start != null) {
			leftButton.setOnClickListener(start);
		}
	}

	/**
	 * 左边按钮（灰色）
	 * @param leftText 文字
	 */
	public void setLeftButtonText(String leftText, final View.OnClickListener start){
		setLeftButton(leftText, context.getResources().getColor(R.color.color_4), start);
	}
	
	/**
	 * 设置右边确定按钮
	 * @param start 点击事件
	 * @Description:
	 */
	public void setRightConfirmButton(final View.OnClickListener start){
		setRightButton(context.getString(R.string.str_confirm), 
				context.getResources().getColor(R.color.color_8), start);
	}
	/**
	 * 设置右边按钮
	 * @param text 显示的文字
	 * @param textColor 字体颜色
	 * @param start 操作事件
	 * @Description: 
	 */
	public void setRightButtonStyle(String text, int textColor, int size,final View.OnClickListener start) {
		// Mirror of setLeftButtonStyle: 10 on the inner left and 32 on the outer right, with a
		// filled rounded background.
		setRightButton(text, textColor, start);
		rightButton.setTextSize(size);
		int right_margin = (int) context.getResources().getDimension(R.dimen.space_10);
		int left_margin = (int) context.getResources().getDimension(R.dimen.space_32);
		int bottom_margin = (int) context.getResources().getDimension(R.dimen.space_30);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
		lp.setMargins(right_margin, 0, left_margin, bottom_margin);
		DrawableUtils.setFillRoundBackground(rightButton, context.getResources().getColor(R.color.color_front51),ScreenUtils.dpToPx(22.0f));
	}
	/**
	 * 设置右边按钮
	 * @param text 显示的文字
	 * @param textColor 字体颜色
	 * @param start 操作事件
	 * @Description: 
	 */
	public void setRightButton(String text, int textColor, final View.OnClickListener start) {
		rightButton.setText(text);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setTextColor(textColor);
		// A null listener keeps the existing one, just as setLeftButton does.
		if (start != null) {
			rightButton.setOnClickListener(start);
		}
	}
	
	/**
	 * 右边按钮使用的样式
	 * @param rightText 右边按钮的文字
	 * @param start 操作事件
	 * @Description:
	 */
	public void setRightButtonText(String rightText, final View.OnClickListener start){
		setRightButton(rightText, context.getResources().getColor(R.color.color_8), start);
	}
	
	/**
	 * 设置副提示
	 * @param info
	 * @Description: 设置副提示
	 */
	public void setSubInfo(String info) {
		// Uses the same backslash conversion as setInfoText; the sub-info line becomes visible
		// only through this call.
		if (info == null) {
			return;
		}
		info = info.replace("\\t","\t");
		info = info.replace("\\n","\n");
		subInfoText.setText(info);
		subInfoText.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题
	 * @param title
	 * @Description: 设置标题
	 */
	public void setTitle(Spanned title) {
		// A null title is ignored. Otherwise the title is shown, and the content area switches
		// from fixed height to wrap-content.
		if (title == null) {
			return;
		}
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
		titleLine.setVisibility(hideTitleLine ? View.VISIBLE : View.GONE);
		updateContentHeight(false);
	}
	
	/**
	 * 设置显示标题
	 * @param title 显示的标题
	 * @Description:
	 */
	public void setTitleText(String title){
		// Unlike setTitle, a null string still shows the title, with the text produced by
		// toNonNullString.
		titleText.setText(StringUtils.toNonNullString(title));
		titleText.setVisibility(View.VISIBLE);
		titleLine.setVisibility(hideTitleLine ? View.VISIBLE : View.GONE);
		updateContentHeight(false);
	}
	
	/**
	 * 设置标题样式
	 * @param title 显示的标题
	 * @param color 字体颜色
	 * @param size 字体大小
	 * @Description:
	 */
	public void setTitleStyle(String title, int color, float size) {
		// setTitleText runs first so the title is visible and the layout updated before the color,
		// size and top margin are applied.
		setTitleText(title);
		titleText.setTextColor(color);
		titleText.setTextSize(size);

		int top_margin = (int) context.getResources().getDimension(R.dimen.space_10);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleText.getLayoutParams();
		lp.setMargins(0, top_margin, 0, 0);
	}
	
	/**
	 * 设置标题的padding
	 * @param left 左
	 * @param top 上
	 * @param right 右
	 * @param bottom 下
	 * @Description:
	 */
	public void setTitlePadding(int left, int top, int right, int bottom){
		// Sets padding only and does not change the title's visibility.
		titleText.setPadding(left, top, right, bottom);
	}
}
