/*
 * Shows a full-screen prompt to buy a section. A close icon dismisses it, and a pay button
 * forwards to a PayClickListener set by the caller. initView binds the views and sizes the window
 * to the screen, and setHorizontal can later resize it for landscape reading. setSectionName needs
 * the views that initView bound.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 购买阅读的弹框
 */
public class PayReadDialog extends BaseDialog {
    private ImageView       closeButton;
    private TextView        payButton;
    private TextView        sectionNameText;
    private PayClickListener clickListener;
    private Activity         activity;
    private boolean			 horizontal;

    public PayReadDialog(Activity context) {
        super(context, R.style.dialogStyle);
        activity = context;
    }

    @NonNull
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_left) {
                    dismiss();
                } else if (i == R.id.tv_pay_btn) {
                    // With no listener set, tapping pay does nothing and the dialog stays open.
                    if (clickListener != null) {
                        clickListener.onConfirm();
                    }
                }
            }
        };
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(createClickListener());
        payButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        closeButton = (ImageView) findViewById(R.id.iv_left);
        sectionNameText = (TextView) findViewById(R.id.tv_section_name);
        payButton = (TextView) findViewById(R.id.tv_pay_btn);
        // Sizing failures are swallowed, leaving the window at its previous size.
        try {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = ManhuarenApplication.getScreenWidth();
            params.height = ManhuarenApplication.getScreenHeight();
            this.getWindow().setAttributes(params);
        } catch (Exception ignore) {
        }
    }

    public void setPayClickListener(PayClickListener dialogClickListener) {
        clickListener = dialogClickListener;
    }

    /**
     * The screen size is read again on each call. In horizontal mode, on devices where
     * hasHoneycomb is false or on Android N and later, width and height are swapped when the
     * height is larger, so 1080 by 1920 becomes 1920 by 1080. In every other case the screen size
     * is applied as read, and any failure is ignored.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        int width = ManhuarenApplication.getScreenWidth();
        int height = ManhuarenApplication.getScreenHeight();
        if (this.horizontal) {
            width = ManhuarenApplication.getScreenWidth();
            height = ManhuarenApplication.getScreenHeight();
            if (this.horizontal && (!AppUtils.hasHoneycomb() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                if (height > width) {
                    int temp = width;
                    width = height;
                    height = temp;
                }
            }
        }
        try {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = width;
            params.height = height;
            this.getWindow().setAttributes(params);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_pay_read;
    }

    /**
     * A null name shows as empty text through toNonNullString. Call this only after initView has
     * bound sectionNameText.
     */
    public void setSectionName(String mSectionName) {
        sectionNameText.setText(StringUtils.toNonNullString(mSectionName));
    }

    public interface PayClickListener {
        void onConfirm();
    }
}
