/*
 * A dialog built from the dialog_sigin layout, with a Fresco image view, content texts, a confirm
 * text and a close icon. initView looks up the views, and bindListeners depends on that having
 * happened before it wires the close icon, whose click dismisses the dialog.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;

public class SigninDialog extends BaseDialog {
    private SimpleDraweeView picView;
    private TextView contentText;
    private TextView secondContentText;
    private TextView confirmText;
    private ImageView closeButton;

    public SigninDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_sigin;
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks from any other view id are ignored.
                int id = v.getId();
                if (id == R.id.iv_close) {
                    dismiss();
                }
            }
        };
    }

    @Override
    protected void bindListeners() {
        closeButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        picView = (SimpleDraweeView) findViewById(R.id.iv_pic);
        contentText = (TextView) findViewById(R.id.tv_content1);
        secondContentText = (TextView) findViewById(R.id.tv_content1);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        closeButton = (ImageView) findViewById(R.id.iv_close);
    }

}
