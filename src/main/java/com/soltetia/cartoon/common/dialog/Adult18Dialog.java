/*
 * Shows a full-width dialog anchored to the bottom, with a logo, a title, HTML content and a
 * bottom action. Its mode depends on whether an AppDiversion was passed in. With no diversion,
 * callers fill the text through setData and attach handlers to the bottom and progress views
 * through the two click setters. With a diversion, the constructor may replace the content with a
 * notice, and the setters skip the title, the content and the bottom listener. The notice then
 * stays in place and the bottom text carries the action instead.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AppDiversion;
import com.soltetia.cartoon.common.utils.AppDiversionHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.image.DisplayOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 18X弹框
 */
public class Adult18Dialog extends BaseDialog {

    private TextView          contentText, titleText, bottomText, progressInfoText;
    private ImageView         closeButton;
    private RecycledImageView logoView;
    private ProgressBar       progressBar;

    private ImageLoader               imageLoader = ImageLoader.getInstance();

    private boolean           adultMode   = false;

    private AppDiversion      diversion;

    public Adult18Dialog(Context context, AppDiversion diversion) {
        super(context, R.style.dialogStyle);
        this.diversion = diversion;
        //由引流配置决定是否改为显示下架提示
        if (AppDiversionHelper.bindDiversionProgress(mContext, this, diversion, progressInfoText, progressBar)) {
            titleText.setVisibility(View.GONE);
            progressInfoText.setBackgroundResource(android.R.color.transparent);
            // Line breaks in the formatted string become <br/> before Html.fromHtml parses it,
            // because HTML parsing would otherwise fold them into spaces.
            contentText.setText(Html.fromHtml(mContext.getString(R.string.str_d_18x_info, "\u8be5\u4f5c\u54c1\u5373\u5c06\u5728\u661f\u9605\u4e0b\u67b6Q v Q")
                .replace("\n", "<br/>")));
            bottomText.setText("年满18岁，继续阅读");
        }
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {

        closeButton = (ImageView) findViewById(R.id.iv_close);
        logoView = (RecycledImageView) findViewById(R.id.iv_logo);
        contentText = (TextView) findViewById(R.id.tv_content);
        titleText = (TextView) findViewById(R.id.tv_title);
        progressInfoText = (TextView) findViewById(R.id.tv_progress_info);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress_info);
        bottomText = (TextView) findViewById(R.id.tv_bottom);

        // Screen width, bottom gravity and the bottom animation style make this a bottom sheet.
        // The params are edited and then written back with setAttributes so the width takes
        // effect.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ManhuarenApplication.getScreenWidth();
        window.setWindowAnimations(R.style.dialogBottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

    }

    /**
     * Nothing inside this class reads adultMode; it only carries the value from setAdultMode back
     * to whoever asks for it.
     */
    public boolean getAdultMode() {
        return adultMode;
    }

    public void setData(String content, String imgUrl, String title) {
        // Text is set only when there is no diversion, so the notice the constructor wrote is not
        // replaced. The logo loads in both modes, and a null address is made non-null first.
        if (diversion == null) {
            titleText.setText(StringUtils.toNonNullString(title));
            contentText.setText(Html.fromHtml(StringUtils.toNonNullString(content)));
        }
        imageLoader.displayImage(StringUtils.toNonNullString(imgUrl), logoView, DisplayOptions.getFadeOptions());
    }

    public void setBottomClickListener(View.OnClickListener listener) {
        // Ignored in diversion mode, because setActionClickListener puts the action on bottomText
        // instead.
        if (diversion == null) {
            bottomText.setOnClickListener(listener);
        }
    }

    public void setAdultMode(boolean isAdult) {
        this.adultMode = isAdult;
    }

    /**
     * The action moves between views by mode: the progress info text without a diversion, the
     * bottom text with one. Without a diversion, calling both setters leaves each view with its
     * own listener.
     */
    public void setActionClickListener(View.OnClickListener clickListener) {
        if (diversion == null) {
            progressInfoText.setOnClickListener(clickListener);
        } else {
            bottomText.setOnClickListener(clickListener);
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_x18;
    }
}
