/*
 * Shows a VIP login prompt with close, confirm and underlined cancel controls, all handled by one
 * click dispatcher keyed on view id. Confirm closes the dialog and opens LoginActivity through
 * mContext. Cancel closes the dialog and then notifies the OnCancelListener. Close only dismisses
 * the dialog, with no callback.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.base.BaseDialog;

public class VipLoginDialog extends BaseDialog {

    private ImageView closeIcon;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;
    private OnCancelListener callback;


    public VipLoginDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Each call builds a new listener with the same id switch; clicks from any other view id do
     * nothing.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_close) {
                    dismiss();
                } else if (id == R.id.tv_confirm) {
                    dismiss();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else if (id == R.id.tv_cancel) {
                    // Dismiss happens before onCancel, so the callback runs while the dialog is
                    // already closing.
                    dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        };
    }

    @Override
    protected void initListener() {

        closeIcon.setOnClickListener(createClickListener());
        confirmButton.setOnClickListener(createClickListener());
        cancelButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        contentText = (TextView) findViewById(R.id.tv_content);
        // setFlags replaces all paint flags, which also drops anti-aliasing, so anti-aliasing is
        // turned back on in the next line.
        cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelButton.getPaint().setAntiAlias(true);
    }

    public void setCallback(OnCancelListener mCallback) {
        this.callback = mCallback;
    }

    public interface OnCancelListener{
        void onCancel();
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_vip_login;
    }


}
