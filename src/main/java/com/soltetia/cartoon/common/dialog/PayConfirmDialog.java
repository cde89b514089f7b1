/*
 * Shows a confirm prompt with an optional title, content text and a confirm button, and reports
 * the outcome through PayConfirmCallback. onConfirm is called when the button is pressed, and
 * dismiss is called when the dialog closes any other way. The confirmed flag links the two
 * listeners so that a confirming close does not also report dismiss.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

public class PayConfirmDialog extends BaseDialog {

    private TextView confirmButton;
    private TextView titleText;
    private TextView contentText;
    private PayConfirmCallback callback;
    /**
     * This is set only when a callback exists at the moment confirm is pressed.
     */
    boolean confirmed = false;

    public PayConfirmDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    @Override
    protected void initListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null&&!confirmed) {
                    callback.dismiss();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmed is set before dismiss() runs, because dismissing fires the listener
                // that checks it and would otherwise also call callback.dismiss().
                if (callback != null) {
                    confirmed = true;
                    callback.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        titleText = (TextView) findViewById(R.id.tv_title);
        contentText = (TextView) findViewById(R.id.tv_content);
    }

    public void setCallback(PayConfirmCallback c) {
        this.callback = c;
    }

    public void setConfirmText(String txt) {
        confirmButton.setText(StringUtils.toNonNullString(txt));
    }
    public void setContent(CharSequence content){
        contentText.setText(content);
    }

    public void setTitleText(String title) {
        // A blank or null title hides the title view instead of showing empty text.
        if (StringUtils.isBlank(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_vip_pm_limit;
    }

    public interface PayConfirmCallback {
        void onConfirm();
        void dismiss();
    }
}
