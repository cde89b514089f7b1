/*
 * Asks the user to install a payment plugin from the app store, in a dialog anchored to the bottom
 * that closes on an outside touch. The install button sends RechargeController.paymentPackageName
 * to openMarket. openMarket records a tracking event and opens the Play Store app page, falling
 * back to the store's web page. initView picks the icon from RechargeController.currentOrderId
 * when that value is set. Callers read pluginState through getPluginState, and copyAssetToFile is
 * a standalone helper that the dialog does not call.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.DisplayOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 支付插件安装弹框
 */
public class PaymentPlugDialog extends BaseDialog {
    private TextView                           installButton;
    private int                                pluginState = 1;

    public PaymentPlugDialog(Context context) {
        super(context, R.style.dialogStyle);
        setCanceledOnTouchOutside(true);
    }

    private void openMarket(String packageName) {
        // Sets pluginState to 1, the value it starts with. The tracking report runs before the
        // store opens, so it is sent even if both launches fail.
        pluginState = 1;
        AdEventTracker.reportGooglePluginInstalling(mContext, 1);

        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Limiting the intent to the Play Store package makes startActivity throw when that
            // app is missing, and that exception triggers the web fallback below.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // 没有应用市场时改用网页打开
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected void initListener() {
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is a package name, not a download address; both store links append it
                // as the id parameter.
                String downloadUrl = RechargeController.paymentPackageName;
                openMarket(downloadUrl);
            }
        });
    }

    @Override
    protected void initView() {
        installButton = (TextView) findViewById(R.id.tv_install);
        ImageView iconImage = (ImageView) findViewById(R.id.iv_icon);
        // A non-blank RechargeController.currentOrderId is loaded as the icon's image address;
        // otherwise the bundled plugin icon is shown.
        if (!StringUtils.isBlank(RechargeController.currentOrderId)) {
            ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(RechargeController.currentOrderId), iconImage, DisplayOptions.getFadeOptions());
        } else {
            iconImage.setImageResource(R.mipmap.icon_payment_plug);
        }
        // Bottom gravity, the bottom animation and the width from getWidth make the dialog a
        // bottom sheet. Any failure is ignored and the default placement stays.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            params.width = ManhuarenApplication.getWidth();
            this.getWindow().setAttributes(params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Copies an asset to dest in 1024-byte chunks and returns true after both streams are closed.
     * FileOutputStream truncates any existing file at dest. Any IOException, such as a missing
     * asset or an unwritable path, is printed and returns false.
     */
    public boolean copyAssetToFile(Context context, String source, String dest) {
        try {
            InputStream is = context.getAssets().open(source);
            File file = new File(dest);
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPluginState() {
        return pluginState;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_payment_plug;
    }
}
