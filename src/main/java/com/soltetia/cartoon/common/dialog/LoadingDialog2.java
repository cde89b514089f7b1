/*
 * Modal loading indicator with an image and an optional caption; the image is loaded again on
 * every show, and the caption can be changed at any time.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.image.ImageLoaderKt;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 加载页面的等待对话框
 */
public class LoadingDialog2 extends BaseDialog {

    private ImageView loadingImage;

    private AnimationDrawable animation;
    private TextView loadingText;

    public LoadingDialog2(Context context) {
        super(context, R.style.dialogStyle);
    }


    @Override
    protected int getLayoutId(int tag) {
        return R.layout.dialog_loading;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animation != null) {
            animation.stop();
            animation = null;
        }
    }

    /**
     * Looks up the image and caption views after window setup; setLoadingText and show depend on
     * these fields.
     */
    @Override
    protected void initView() {
        initWindow();
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading);
    }

    /**
     * Ignored until initView has found the text view; null text goes through toNonNullString
     * before it is displayed.
     */
    public void setLoadingText(String text) {
        if (loadingText != null) {
            loadingText.setText(StringUtils.toNonNullString(text));
        }
    }

    @Override
    public void show() {
        super.show();
        // Reloads icon_loading into the image view through the shared image loader each time the
        // dialog is shown.
        ImageLoaderKt.loadImage(getContext(),R.drawable.icon_loading,loadingImage);
    }

}
