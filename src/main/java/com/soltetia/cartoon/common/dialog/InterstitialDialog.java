/*
 * Shows a promotional dialog at the bottom of the screen with one image and a close button, and
 * sizes the image to a 375:500 width-to-height shape. The caller passes the startup message and
 * bitmap through setStartUpData, which also reports a show event when the route is the video
 * screen. Tapping the image closes the dialog and then opens the configured target: either a
 * registration screen or IntentUtils.route. The close button only closes the dialog. The
 * activeClicked flag is set before dismiss, and the dismiss listener reads it, so DismissCallback
 * fires only when the dialog closes without an image tap.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.EmailRegisterActivity;
import com.soltetia.cartoon.activities.PhoneRegisterActivity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetStartUpMessageBean;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.statistics.BigDataTracker;

/**
 * 插页活动对话框,显示活动图和关闭按钮
 */
public class InterstitialDialog extends BaseDialog {

    private ImageView activePicture; // 活动图
    private ImageView closeButton;  // 关闭按钮

    /**
     * Only ever set to true, never back to false, so once the image has been tapped, every later
     * dismissal of this instance also skips the DismissCallback.
     */
    private boolean activeClicked = false; // 点击活动区域
    /**
     * Told about dismissals that did not come from an image tap: the close button, a touch outside
     * the dialog (enabled in initView), or any other dismiss.
     */
    private DismissCallback dismissCallback;

    /**
     * Read again when the image is tapped, so the route used is whatever message was set last;
     * when it is null, a tap only closes the dialog.
     */
    private GetStartUpMessageBean startUpMessage;

    public InterstitialDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * The bitmap is applied only if initView has already found the image view, and it is not
     * stored, so a call made before that leaves the image empty. A null message or a missing
     * interstitial config stops right after the image step, so no event is reported.
     */
    public void setStartUpData(GetStartUpMessageBean startUpMessage
            , Bitmap showBitmap
    ) {
        this.startUpMessage = startUpMessage;

        if (activePicture != null) {
            activePicture.setImageBitmap(showBitmap);
        }

        if (startUpMessage == null) {
            return;
        }

        GetStartUpMessageBean.InterstitialActivity activeConfig = startUpMessage.getInterstitialActivity();

        if (activeConfig == null) {
            return;
        }

        String routeUrl = StringUtils.toNonNullString(activeConfig.getRouteUrl());

        // The route was turned into a non-null string first, so a null route counts as empty and
        // never matches here.
        if (StringUtils.isEqual(routeUrl, "VideoPlayActivity")) { // 显示视频绘插页广告的统计
            AdEventTracker.reportDefaultPlusVideoEvent(context, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_INTERSTITIAL_SHOW);
        }
    }

    /**
     * Each call builds a new listener, and one switch on the view id serves both the image and the
     * close button.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_active_pictures: {
                        // Must be set before dismiss(), because the dismiss listener in bindEvents
                        // checks this flag to hold back the DismissCallback.
                        activeClicked = true;
                        dismiss();
                        // 跳转到配置的界面
                        if (startUpMessage == null) {
                            // Without a message or config, the tap has already closed the dialog,
                            // and it returns before the click is tracked.
                            return;
                        }
                        GetStartUpMessageBean.InterstitialActivity activeConfig = startUpMessage.getInterstitialActivity();

                        if (activeConfig == null) {
                            return;
                        }

                        String activeUrl = StringUtils.toNonNullString(activeConfig.getRouteUrl());
                        String activeParams = StringUtils.toNonNullString(activeConfig.getRouteParams());
                        if (StringUtils.isEqual(activeUrl, "userRegisterRouteUrl")){
                            // 注册界面
                            Intent intent = null;
                            // When register_controll_mode is 0, which is also the default when it
                            // is unset, register_mode decides: 1 opens email registration, any
                            // other value opens phone registration.
                            int roadController = UserSettings.getIntOrDefault("register_controll_mode", 0);
                            if (roadController == 0) {
                                int registerMode = UserSettings.getIntOrDefault("register_mode", 0);
                                if (registerMode == 1) {
                                    intent = new Intent(context, EmailRegisterActivity.class);
                                } else {
                                    intent = new Intent(context, PhoneRegisterActivity.class);
                                }
                            } else {
                                // This reads the same control key again, so it holds the nonzero
                                // value: 1 opens phone registration, and any other nonzero value,
                                // for example 2, opens email registration.
                                int remoteRegisterMode = UserSettings.getInt("register_controll_mode");
                                if (remoteRegisterMode == 1) {
                                    intent = new Intent(context, PhoneRegisterActivity.class);
                                } else {
                                    intent = new Intent(context, EmailRegisterActivity.class);
                                }
                            }

                            intent.putExtra("int_vip_source", 3);
                            context.startActivity(intent);
                        }else{
                            // Only routes other than registration report the ad click event before
                            // routing.
                            AdEventTracker.reportDefaultPlusVideoEvent(context, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_INTERSTITIAL); // 点击广告区域
                            IntentUtils.route(context, activeUrl, activeParams);
                        }

                        // Tracked on both branches, after navigation has started.
                        BigDataTracker.trackClick(25); // 插页广告活动图

                        break;
                    }

                    case R.id.iv_close: {
                        dismiss();
                        break;
                    }
                }
            }
        };
    }

    @Override
    protected void bindEvents() {
        activePicture.setOnClickListener(createClickListener());
        closeButton.setOnClickListener(createClickListener());

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (activeClicked) { // 点击活动后,不做处理
                    return;
                }

                if (dismissCallback != null) {
                    dismissCallback.dismiss();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Fits the image inside the full screen width and three quarters of the screen height
        // while keeping 375:500.
        activePicture = (ImageView) findViewById(R.id.iv_active_pictures);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        // 调整宽度,保证图片不变形
        int realWidth = ManhuarenApplication.getWidth();
        int realHeight = ManhuarenApplication.getHeight() * 3 / 4;

        RelativeLayout.LayoutParams activeParams = (RelativeLayout.LayoutParams) activePicture.getLayoutParams();

        // The height the image would need at full width; for example, width 1080 gives 1080 * 500
        // / 375 = 1440.
        int expectHeight = realWidth * 500 / 375;

        // Example: on a 1080 by 1600 screen the limit is 1200, which is less than 1440, so the
        // height becomes 1200 and the width 1200 * 375 / 500 = 900. On a 1080 by 1920 screen the
        // limit is 1440, so the full width is kept.
        if (expectHeight > realHeight) {
            activeParams.height = realHeight;
            activeParams.width = realHeight * 375 / 500;
            // -1 is RelativeLayout.TRUE. Centering is needed only here, because this is the only
            // branch where the image is narrower than the screen.
            activeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        } else {
            activeParams.height = expectHeight;
            activeParams.width = realWidth;
        }

        activePicture.setLayoutParams(activeParams);

        RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams)closeButton.getLayoutParams();
        // Keeps the close button's right edge on the image's right edge in both sizing branches.
        closeButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, activePicture.getId());
        closeButton.setLayoutParams(closeButtonParams);

        //设置布局大小
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setWindowAnimations(R.style.dialogBottomAnimStyle);
            dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置，为底部
            // The window is made as wide as the width used for sizing the image, so the full-width
            // case fits without clipping.
            lp.width = realWidth;
            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId(int dialogType) {
        return R.layout.dialog_interstitial_activity;
    }

    /**
     * 对话框关闭回调接口
     */
    public interface DismissCallback {
        void dismiss();
    }
}
