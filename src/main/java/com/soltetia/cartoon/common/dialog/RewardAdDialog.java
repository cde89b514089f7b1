/*
 * Shows a reward-ad prompt built from the dialog_reward_ad layout, styling its frames and confirm
 * button as soon as the views are found. Callers create it directly or through the static show
 * helper, attach confirm and cancel callbacks, and may fill in the title, icon, content, validity
 * and button texts. The confirm button runs the confirm callback and the close icon runs the
 * cancel callback, and each then dismisses the dialog.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 奖励广告对话框类
 */
public class RewardAdDialog extends BaseDialog {

    private  RelativeLayout rootLayout;
    private  RelativeLayout contentLayout;
    private  TextView titleView;
    private  ImageView iconView;
    private  TextView contentView;
    private  TextView validityView;
    private  TextView confirmView;
    /**
     * Optional; when it is null, pressing confirm only dismisses the dialog.
     */
    private ConfirmCallback confirmCallback;
    private CancelCallback cancelCallback;

    public RewardAdDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Shortcut that sets only a confirm callback and changes no text, so the close icon just
     * dismisses.
     */
    public static void show(Context context, ConfirmCallback callback) {
        RewardAdDialog rewardAdDialog = new RewardAdDialog(context);
        rewardAdDialog.setConfirmCallback(callback);
        rewardAdDialog.show();
    }

    @Override
    protected void initListeners() {
        // The callback runs before dismiss(), so any work it starts begins while this dialog is
        // still open.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        rootLayout = findViewById(R.id.rl_root);
        // The outer frame and the inner content use the same 3 dp stroke and 12 dp corner radius
        // and differ only in their first color.
        DrawableUtils.setStrokedRoundBackground(rootLayout,
                context.getResources().getColor(R.color.color_f7bb05),
                context.getResources().getColor(R.color.color_title_bg),
                ScreenUtils.dpToPxInt(3f),
                ScreenUtils.dpToPx(12f));
        contentLayout = findViewById(R.id.rl_content);
        DrawableUtils.setStrokedRoundBackground(contentLayout,
                context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.color_title_bg),
                ScreenUtils.dpToPxInt(3f),
                ScreenUtils.dpToPx(12f));
        confirmView = findViewById(R.id.tv_confirm);
        // The confirm button gets a two-color gradient with 4 dp corners, set here rather than by
        // the caller.
        DrawableUtils.setGradientBackgroundWithRadius(confirmView,
                context.getResources().getColor(R.color.color_reward_ad_start),
                context.getResources().getColor(R.color.color_reward_ad_end),
                ScreenUtils.dpToPx(4f));
        titleView = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.img_icon);
        contentView = findViewById(R.id.tv_content);
        validityView = findViewById(R.id.tv_validity);
        // The close icon is not kept in a field; its listener is attached once, right here.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.cancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_reward_ad;
    }

    public  void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public  void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * Each setter does nothing while its view is still null, that is, before initViews has found
     * it. A null text becomes a non-null string before it is shown.
     */
    public  void setConfirmText(String text) {
        if (confirmView != null) {
            confirmView.setText(StringUtils.toNonNullString(text));
        }
    }

    public  void setContentText(String text) {
        if (contentView != null) {
            contentView.setText(text);
        }
    }

    public  void setIconResource(int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    /**
     * A blank title hides the title view entirely rather than showing empty space. Any other text
     * makes the view visible again and shows that text.
     */
    public  void setTitle(String text) {
        if (titleView != null) {
            if (StringUtils.isBlank(text)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(text);
            }
        }
    }

    public  void setValidity(String validity) {
        if (validityView != null) {
            validityView.setText(validity);
        }
    }

    /**
     * Receives confirm-button presses; called before the dialog closes.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Receives close-icon presses; called before the dialog closes.
     */
    public interface CancelCallback {
        void cancel();
    }
}
