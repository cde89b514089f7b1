/*
 * A bottom-sheet prompt that offers a reward video, with its texts supplied by an ad show
 * strategy. bindStrategy fills the title, the content and the three button labels once the views
 * exist. Every button first dismisses the dialog and then reports its choice to the optional
 * Callback. The left button calls onCancel, the right calls onPlay, and the prompt text, which
 * carries the strategy's never-button label, calls onHidden.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAdStrategyBean;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/***
 * 奖励视频播放提示
 */
public class RewardVideoDialog extends BaseDialog {

    private Callback callback;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleText;
    private TextView contentText;
    private TextView promptText;

    /**
     * Without a listener, every button only dismisses the dialog.
     */
    public RewardVideoDialog(Context context) {
        this(context, null);
    }

    public RewardVideoDialog(Context context, Callback listener) {
        super(context, R.style.dialogStyle);
        this.callback = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_reward_video;
    }

    private View.OnClickListener createClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int id = v.getId();
                // Dismisses before dispatching, so each callback runs while the dialog is already
                // closing.
                dismiss();
                if (id == R.id.tv_left) {
                    // 左键
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else if (id == R.id.tv_right) {
                    // 右键
                    if (callback != null) {
                        callback.onPlay();
                    }
                } else if (id == R.id.tv_prompt) {
                    if (callback != null) {
                        callback.onHidden();
                    }
                }
            }
        };
    }

    @Override
    protected void bindListeners() {
        leftButton.setOnClickListener(createClickListener());
        rightButton.setOnClickListener(createClickListener());
        promptText.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {

        titleText = (TextView) findViewById(R.id.tv_title);
        contentText = (TextView) findViewById(R.id.tv_content);
        leftButton = (TextView) findViewById(R.id.tv_left);
        rightButton = (TextView) findViewById(R.id.tv_right);
        promptText = (TextView) findViewById(R.id.tv_prompt); // 一直隐藏广告

        // The right button gets the main button fill and the left the shadow color, both with 5dp
        // rounded corners.
        DrawableUtils.setFillRoundBackground(rightButton, context.getResources().getColor(R.color.color_txt_btn_1), ScreenUtils.dpToPx(5.0F));
        DrawableUtils.setFillRoundBackground(leftButton, context.getResources().getColor(R.color.color_read_item_shadow), ScreenUtils.dpToPx(5.0F));

        // Full screen width, bottom gravity and the bottom slide animation make this a bottom
        // sheet.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ManhuarenApplication.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogBottomAnimStyle);
        window.setAttributes(lp);
    }

    /**
     * Must be called after initView, and a null strategy throws.
     */
    public void bindStrategy(GetAdStrategyBean.AdShowStrategy strategy) {
        titleText.setText(strategy.getShowTitle());
        contentText.setText(strategy.getShowContent());
        leftButton.setText(strategy.getCancelButtonContent());
        rightButton.setText(strategy.getConfirmButtonContent());
        promptText.setText(strategy.getNeverButtonContent());
    }

    /**
     * Exactly one of these methods is called for each click on the three buttons, after dismiss.
     */
    public interface Callback {

        void onCancel();
        void onHidden();
        void onPlay();
    }
}
