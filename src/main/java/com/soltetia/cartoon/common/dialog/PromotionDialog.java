/*
 * Shows a startup promotion with an image, a colored action button, a close icon and an optional
 * do-not-remind toggle, all filled from a PopActivity by bindData. bindData keeps the bean in
 * popActivity for the toggle and also sets it as the tag of the image and the button. onPromoClick
 * reads those tags back, dismisses the dialog and routes to the bean's target with extra tracking
 * parameters. A tap on the image or button before bindData only dismisses.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.bean.GetStartUpMessageBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.module.save.AppSettings;

/**
 * 宣传推广弹框
 */
public class PromotionDialog extends BaseDialog {

    private ImageView                         closeButton;
    private TextView  confirmButton, notShowButton;
    private GetStartUpMessageBean.PopActivity popActivity;
    private SimpleDraweeView promoImage;

    public PromotionDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPromoClick(v);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPromoClick(v);
            }
        });

        notShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notShowButton.setSelected(!notShowButton.isSelected());
                // Without a bound activity, the toggle changes its look but nothing is saved.
                if (popActivity != null) {
                    //选中“不再提醒”时记录当前时间，取消时清空
                    AppSettings.setPromotionNotShown(notShowButton.isSelected() ? DateUtils2.getCurrentDateTime() : "", popActivity.getActivityId());
                }
            }
        });
    }

    @Override
    protected void initView() {
        promoImage = (SimpleDraweeView) findViewById(R.id.iv_promotion);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        notShowButton = (TextView) findViewById(R.id.tv_not_show);

        // Posting waits until the view is laid out, so getWidth returns the real width. The height
        // keeps a 295:330 width-to-height ratio with integer division, so a width of 590 gives
        // 590*330/295 = 660.
        promoImage.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) promoImage.getLayoutParams();
                layoutParams.width = promoImage.getWidth();
                layoutParams.height = layoutParams.width * 330 / 295;
                promoImage.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 绑定数据
     */
    public void bindData(GetStartUpMessageBean.PopActivity bean) {
        if (bean == null) {
            return;
        }

        popActivity = bean;
        NightModeUtils.applyNightAlpha(mContext, promoImage);
        promoImage.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getImageUrl())));
        confirmButton.setText(StringUtils.toNonNullString(bean.getButtonText()));
        // A null or malformed color, or a background that is not a GradientDrawable, throws and is
        // logged, and the rest of this block is skipped. A bad button color still leaves the text
        // color applied, while a bad text color also leaves the background unchanged.
        try {
            confirmButton.setTextColor(Color.parseColor(bean.getTextColor().trim()));
            ((GradientDrawable) confirmButton.getBackground()).setColor(Color.parseColor(bean.getButtonColor()));
        } catch (Exception e) {
            AppLogger.errorException(e);
        }
        // Only the value 1 shows the toggle; any other value hides it.
        notShowButton.setVisibility(bean.getShowNoDisturb() == 1 ? View.VISIBLE : View.GONE);
        // onPromoClick reads these tags; the close icon has none and only dismisses.
        confirmButton.setTag(bean);
        promoImage.setTag(bean);
    }

    private void onPromoClick(View v) {
        // Dismissing comes first, so the dialog closes even when the tag is missing and no route
        // happens.
        dismiss();
        if (v.getTag() != null && v.getTag() instanceof GetStartUpMessageBean.PopActivity) {
            GetStartUpMessageBean.PopActivity model = (GetStartUpMessageBean.PopActivity) v.getTag();
            // 路由参数：附加活动ID、事件类型与进入方式
            String params = new StringBuilder(model.getRouteParams())
                .append("&")
                .append("STR_ACTIVITY_ID")
                .append("=")
                .append(model.getStaId())
                .append("&")
                .append("INT_EVENT_TYPE")
                .append("=")
                .append(134)
                .append("&")
                .append("INT_ACTIVITY_ENTER_TYPE")
                .append("=")
                .append(1)
                .toString();
            // The params are the bean's route params plus three pairs. For example, a=1 with staId
            // 7 becomes a=1&STR_ACTIVITY_ID=7&INT_EVENT_TYPE=134&INT_ACTIVITY_ENTER_TYPE=1.
            IntentUtils.route(mContext, model.getRouteUrl(), params);
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_h_promotion;
    }
}
