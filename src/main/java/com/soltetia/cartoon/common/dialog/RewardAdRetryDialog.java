/*
 * Shows a retry prompt for a reward ad, built from the dialog_reward_ad_retry layout with the same
 * stroked, rounded frame as the reward-ad dialog. One RetryCallback receives onConfirm from the
 * confirm button and close from the close icon. In both cases the dialog is dismissed first and
 * the callback runs after. Unlike the reward-ad dialog, initViews gives the confirm button no
 * gradient; callers style it with setConfirmGradient and setConfirmTextColor once the views are
 * bound.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 奖励广告重试对话框类
 */
public class RewardAdRetryDialog extends BaseDialog {

    private  RelativeLayout rootLayout;
    private  RelativeLayout contentLayout;
    private  TextView titleView;
    private  TextView confirmView;
    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    private RetryCallback callback;

    public RewardAdRetryDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Shortcut that sets the callback and shows the dialog with the layout's default title and
     * button.
     */
    public static void show(Context context, RetryCallback callback) {
        RewardAdRetryDialog retryDialog = new RewardAdRetryDialog(context);
        retryDialog.setCallback(callback);
        retryDialog.show();
    }

    @Override
    protected void initListeners() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });
        // dismiss() comes before onConfirm, so a retry started by the callback begins after this
        // dialog has started closing.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        rootLayout = findViewById(R.id.rl_root);
        DrawableUtils.setStrokedRoundBackground(rootLayout,
                context.getResources().getColor(R.color.color_f7bb05),
                context.getResources().getColor(R.color.color_title_bg),
                ScreenUtils.dpToPxInt(3f),
                ScreenUtils.dpToPx(12f));
        contentLayout = findViewById(R.id.rl_content);
        // Same 3 dp stroke and 12 dp radius as the outer frame, with a different first color.
        DrawableUtils.setStrokedRoundBackground(contentLayout,
                context.getResources().getColor(R.color.color_white),
                context.getResources().getColor(R.color.color_title_bg),
                ScreenUtils.dpToPxInt(3f),
                ScreenUtils.dpToPx(12f));
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        // Like confirm, the close icon dismisses first and then notifies the callback, here
        // through close().
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.close();
                }
            }
        });
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_reward_ad_retry;
    }

    public  void setCallback(RetryCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing until initViews has found the button; a null text is turned into a non-null
     * string first.
     */
    public  void setConfirmText(String text) {
        if (confirmView != null) {
            confirmView.setText(StringUtils.toNonNullString(text));
        }
    }

    /**
     * startId and endId are color resource ids, resolved through the context; the gradient gets 4
     * dp corners.
     */
    public  void setConfirmGradient(int startId, int endId) {
        if (confirmView != null) {
            DrawableUtils.setGradientBackgroundWithRadius(confirmView,
                    context.getResources().getColor(startId),
                    context.getResources().getColor(endId),
                    ScreenUtils.dpToPx(4f));
        }
    }

    /**
     * resId is a color resource id, not a raw color value.
     */
    public  void setConfirmTextColor(int resId) {
        if (confirmView != null) {
            confirmView.setTextColor(context.getResources().getColor(resId));
        }
    }

    /**
     * A blank title hides the view; any other text shows it.
     */
    public  void setTitle(String titleText) {
        if (titleView != null) {
            if (StringUtils.isBlank(titleText)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText);
            }
        }
    }

    public interface RetryCallback {
        void onConfirm();

        void cancel();

        void close();
    }
}
