/*
 * A small menu with share and report actions, pinned to the top right, sized to its content and
 * closed by an outside touch. The layout holds a detail section and a read section, and
 * showReadMode switches to the read section and rebinds the two button fields to its views. Taps
 * go to a ReportClickListener that can be set at any time, because each click checks it.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;

/**
 * 漫画详情上右上角弹框
 *
 */
public class ReportDialog extends BaseDialog {
    private TextView shareButton, reportButton;

    private ReportClickListener reportClickListener;

    public ReportDialog(Context context) {
        super(context, R.style.dialogStyle);
        // Placement is set in the constructor. A null window, null params or any exception simply
        // leaves the default placement.
        Window window = this.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.TOP | Gravity.RIGHT;
                    this.getWindow().setAttributes(params);
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void initListener() {
        // Clicks do nothing until a listener is set, and neither action dismisses the dialog.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportClickListener != null) {
                    reportClickListener.onShare(v);
                }
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportClickListener != null) {
                    reportClickListener.onReport(v);
                }
            }
        });
    }

    @Override
    protected void initView() {
        shareButton = (TextView) findViewById(R.id.tv_share);
        reportButton = (TextView) findViewById(R.id.tv_report);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 阅读页内需显示分享等按钮
     */
    public void showReadMode() {
        // Hides the detail section, shows the read section and looks up share and report inside
        // ll_read, so the fields point to the read section's buttons. initListener runs again so
        // those buttons get handlers, and the hidden detail buttons keep the handlers they already
        // had.
        findViewById(R.id.ll_detail).setVisibility(View.GONE);
        findViewById(R.id.ll_read).setVisibility(View.VISIBLE);
        shareButton = (TextView) findViewById(R.id.ll_read).findViewById(R.id.tv_share);
        reportButton = (TextView) findViewById(R.id.ll_read).findViewById(R.id.tv_report);
        initListener();
    }

    public void setReportClickListener(ReportClickListener listener) {
        this.reportClickListener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_report;
    }

    public interface ReportClickListener {
        void onShare(View v);

        void onReport(View v);
    }
}
