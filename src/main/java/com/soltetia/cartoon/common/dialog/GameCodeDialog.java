/*
 * Shows a game activation code with its expiry date and lets the user copy the code. Copying puts
 * the code on the clipboard, shows a confirmation toast and closes the dialog. bindEntity fills
 * the read-only code field and the expiry line after the views exist. The copy button reads the
 * code back from that field and hands it to copyAndClose. Touching outside cancels the dialog.
 */
package com.soltetia.cartoon.common.dialog;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.GameCodeEntity;

/**
 * 游戏激活码弹窗
 *
 * @description 显示游戏激活码，提供了复制激活码的快捷按钮。
 */
public class GameCodeDialog extends BaseDialog {

    private Context context;
    private EditText codeEdit;
    private TextView expiryText;
    private Button copyButton;
    private final String clipLabel = "text";

    public GameCodeDialog(Context context) {
        super(context, R.style.dialogStyle);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_game_code;
    }

    /**
     * 设置内容到剪切板
     */
    @TargetApi(11)
    private void copyToClipboard(String text) {
        // Replaces the primary clip with a plain-text clip labelled clipLabel. ClipData and this
        // ClipboardManager are available from API 11, which matches the target annotation.
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(clipLabel, text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected void bindListeners() {
        copyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Copies whatever the field currently holds, converted to a non-null string.
                String url = StringUtils.toNonNullString(codeEdit.getText().toString());
                copyAndClose(url);
            }
        });
    }

    @Override
    protected void initView() {
        codeEdit = (EditText) findViewById(R.id.et_game_activation_code);
        expiryText = (TextView) findViewById(R.id.tv_game_activation_time);
        copyButton = (Button) findViewById(R.id.btn_game_activation_dole);
    }

    /**
     * 复制内容到剪切板后关闭此弹窗
     */
    public void copyAndClose(String url) {
        copyToClipboard(url);
        ToastUtils.showShortToast(context.getString(R.string.str_g_copy_ok));
        dismiss();
    }

    /**
     * 给弹窗设置内容
     */
    public void bindEntity(GameCodeEntity mEntity) {
        // A null entity leaves the fields as they were.
        if (mEntity == null) {
            return;
        }
        codeEdit.setText(StringUtils.toNonNullString(mEntity.getGameCode()));
        // Disabling the field still shows the code but stops it from being edited.
        codeEdit.setEnabled(false);
        expiryText.setText(context.getString(R.string.str_g_expiry_date) + ":" + mEntity.getGameCodeTime());
    }
}
