/*
 * A bottom sheet offering three ways to get a picture: take a photo, pick one from the device, or
 * use a random one. Every button, including cancel, dismisses the dialog first. The three choice
 * buttons then call the matching Callback method when one was supplied, while cancel reports
 * nothing.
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

/**
 * 选择图片来源的弹窗
 *
 * @description 该弹窗为底部弹窗。
 */
public class SelectPhotoDialog extends BaseDialog {

    private Callback listener;
    private TextView takePhotoText;
    private TextView selectPhotoText;
    private TextView cancelText;
    private TextView randomText;

    public SelectPhotoDialog(Context context, Callback listener) {
        super(context, R.style.dialogStyle);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_select_pic;
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int id = v.getId();
                // Dismissing on every click means the cancel button needs no branch of its own.
                dismiss();
                if (id == R.id.tv_take_photo) {
                    // 拍照
                    if (listener != null) {
                        listener.onTakePhoto();
                    }
                } else if (id == R.id.tv_select_photo) {
                    // 选择照片
                    if (listener != null) {
                        listener.onSelectPhoto();
                    }
                } else if (id == R.id.tv_random) {
                    // 随机
                    if (listener != null) {
                        listener.onRandom();
                    }
                }
            }
        };
    }

    @Override
    protected void bindListeners() {
        takePhotoText.setOnClickListener(createClickListener());
        selectPhotoText.setOnClickListener(createClickListener());
        cancelText.setOnClickListener(createClickListener());
        randomText.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        takePhotoText = (TextView) findViewById(R.id.tv_take_photo);
        selectPhotoText = (TextView) findViewById(R.id.tv_select_photo);
        randomText = (TextView) findViewById(R.id.tv_random);
        cancelText = (TextView) findViewById(R.id.tv_cancel);

        // Full screen width, bottom gravity and the bottom slide animation make this a full-width
        // bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ManhuarenApplication.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogBottomAnimStyle);
        window.setAttributes(lp);
    }

    /**
     * Implemented by the caller. At most one method is called per click, and none for cancel.
     */
    public interface Callback {

        void onTakePhoto();

        /**
         * 从手机选择照片
         */
        void onSelectPhoto();

        void onRandom();
    }
}
