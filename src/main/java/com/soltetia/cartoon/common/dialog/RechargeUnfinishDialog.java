/*
 * Tells the user a payment was not finished, in a dialog narrower than the app width by a fixed
 * margin. The close icon dismisses it. The continue button does nothing until a caller attaches a
 * listener through setGoOnClickListener, which must come after initView has bound the views.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * 支付未完成提示框
 */
public class RechargeUnfinishDialog extends BaseDialog {
    private ImageView closeButton;
    private TextView  goOnButton;

    public RechargeUnfinishDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        goOnButton = (TextView) findViewById(R.id.tv_goon);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            // The width is getWidth minus the space_40 dimension in pixels, truncated to an int.
            // Any failure leaves the window at its default size.
            params.width = ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
            this.getWindow().setAttributes(params);
        } catch (Exception ignore) {
        }
    }

    public void setGoOnClickListener(View.OnClickListener goOnClickListener) {
        // The dialog does not dismiss itself here; the given listener decides whether it closes.
        goOnButton.setOnClickListener(goOnClickListener);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_recharge_unfinish;
    }

}
