/*
 * A plain hint dialog that shows an icon and a message and has no listeners of its own. show and
 * dismiss only delegate to the base dialog.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

public class HintDialog extends BaseDialog {

    private ImageView iconView;
    private TextView hintText;

    public HintDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_hint;
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected void initView() {
        iconView = (ImageView) findViewById(R.id.iv_hint);
        hintText = (TextView) findViewById(R.id.tv_hint);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setIcon(int icon) {
        if (iconView != null) {
            // Resource ids are positive, so 0 or a negative value falls back to the default face
            // icon. Both setters do nothing if called before initView has found the views.
            if (icon > 0) {
                iconView.setImageResource(icon);
            } else {
                iconView.setImageResource(R.mipmap.ic_facial5);
            }
        }
    }

    public void setContent(String hint) {
        if (hintText != null)
            hintText.setText(StringUtils.toNonNullString(hint));
    }

    @Override
    public void show() {
        super.show();
    }
}
