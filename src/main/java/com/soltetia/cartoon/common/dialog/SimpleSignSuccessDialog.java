/*
 * Shows a plain sign-in success dialog whose description is the sign message taken from a
 * SignNowBean. It is centered and as wide as the display minus 50dp. bindData writes to a view
 * found in initViews, so it must be called after the views are bound.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.bean.sign.SignNowBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 一行描述：签到成功弹框
 */
public class SimpleSignSuccessDialog extends BaseDialog {
    private TextView desText;
    private ImageView closeView;

    /**
     * Both the back key and a tap outside close the dialog.
     */
    public SimpleSignSuccessDialog(Context context) {
        super(context, R.style.dialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.dialog_sign_success2;
    }

    @Override
    protected void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        setWindowLayout();
        desText = (TextView) findViewById(R.id.tv_des);
        closeView = (ImageView) findViewById(R.id.iv_close);
    }

    /**
     * 设置弹出框布局 -- 在initViews中调用
     */
    @Override
    public void setWindowLayout() {
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // dpToPx converts by screen density, so the margin in pixels varies; at density 3 a 1080px
        // display gives 1080 - 150 = 930.
        attr.width = d.getWidth() - ScreenUtils.dpToPx(50);
        getWindow().setAttributes(attr);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 绑定弹框中的签到文案
     */
    public void bindData(SignNowBean signNowBean) {
        // A null bean leaves the description as the layout's default text.
        if (signNowBean != null) {
            desText.setText(StringUtils.toNonNullString(signNowBean.getSignMsg()));
        }
    }
}
