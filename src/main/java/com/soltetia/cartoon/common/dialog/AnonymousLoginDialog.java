/*
 * Prompts a user who is not logged in to log in or register, shown as a full-width dialog anchored
 * to the bottom of the screen. initView looks up the three buttons and the description text and
 * gives login and register rounded backgrounds. bindListeners reads those fields, so initView must
 * have run first. Login opens LoginActivity, and register opens the email or phone registration
 * screen depending on stored user settings; both record a click event before dismissing, while the
 * close icon only dismisses. setDescribe replaces the prompt text once the views exist.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.EmailRegisterActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.PhoneRegisterActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.statistics.BigDataTracker;

/**
 * 匿名用户登录的弹窗
 *
 * @description 用户未登录时，用于显示提示登录的弹窗。
 */
public class AnonymousLoginDialog extends BaseDialog {

    private ImageView closeButton;
    private TextView loginText;
    private TextView registerText;
    private TextView describeText;

    public AnonymousLoginDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_detail_anonymous_login;
    }

    /**
     * Builds a listener that dispatches on the clicked view's id. Each of the three buttons gets
     * its own instance, but all instances behave the same.
     */
    private View.OnClickListener createClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int id = v.getId();
                if (id == R.id.iv_close) {
                    dismiss();
                } else if (id == R.id.tv_login) {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    context.startActivity(loginIntent);
                    // Login and register clicks are tracked with distinct event codes, 23 and 24,
                    // and the dialog closes after the activity has been started.
                    BigDataTracker.trackClick(23);
                    dismiss();

                } else if (id == R.id.tv_rapid_register) {
                    Intent registerIntent;
                    // The register target depends on two stored ints. When register_controll_mode
                    // is 0, which is also the default when it is unset, register_mode picks the
                    // screen: 1 opens email registration and anything else opens phone
                    // registration. Otherwise register_controll_mode decides by itself: 1 opens
                    // phone registration and any other non-zero value opens email registration.
                    // For example, mode 0 with register_mode 1 opens EmailRegisterActivity, and
                    // mode 2 also opens EmailRegisterActivity.
                    boolean isControll = 0 == UserSettings.getIntOrDefault("register_controll_mode", 0);
                    if (isControll) {
                        // 1-邮箱
                        boolean isEmail = UserSettings.getIntOrDefault("register_mode", 0) == 1;
                        if (isEmail) {
                            registerIntent = new Intent(context, EmailRegisterActivity.class);
                        } else {
                            registerIntent = new Intent(context, PhoneRegisterActivity.class);
                        }
                    } else {
                        // 1-手机号
                        boolean isPhoneNumber = UserSettings.getInt("register_controll_mode") == 1;
                        if (isPhoneNumber) {
                            registerIntent = new Intent(context, PhoneRegisterActivity.class);
                        } else {
                            registerIntent = new Intent(context, EmailRegisterActivity.class);
                        }
                    }
                    context.startActivity(registerIntent);
                    BigDataTracker.trackClick(24);
                    dismiss();
                }
            }
        };
    }

    @Override
    protected void bindListeners() {
        loginText.setOnClickListener(createClickListener());
        registerText.setOnClickListener(createClickListener());
        closeButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        loginText = (TextView) findViewById(R.id.tv_login);
        DrawableUtils.setRoundedBackground(loginText, context.getResources().getColor(R.color.color_front60), context.getResources().getColor(R.color.color_front60), context.getResources().getDimension(R.dimen.space_23));
        registerText = (TextView) findViewById(R.id.tv_rapid_register);
        DrawableUtils.setRoundedBackground(registerText, context.getResources().getColor(R.color.color_front60), context.getResources().getColor(R.color.color_front60), context.getResources().getDimension(R.dimen.space_23));
        closeButton = (ImageView) findViewById(R.id.iv_close);
        describeText = (TextView) findViewById(R.id.tv_describe_one);
        // Bottom gravity, the bottom slide animation and a width equal to the application-reported
        // width make this a bottom sheet. Any exception from these window calls is caught, which
        // leaves the default window layout in place.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            lp.width = ManhuarenApplication.getWidth();
            getWindow().setAttributes(lp);

        } catch (Exception e) {

        }
    }

    /**
     * 给弹窗设置文案
     */
    public void setDescribe(String describe) {
        // describeText is only assigned in initView, so a call made before the views are inflated
        // does nothing instead of throwing.
        if (describeText != null) {
            describeText.setText(describe);
        }
    }

}
