/*
 * Shows the result of a sign-in. bindData stores the bean, picks a reward icon from its gift type,
 * and fills two texts: the reward line and a weekly summary whose two numbers are highlighted.
 * initViews sizes the window first and then binds the views; bindData writes to those views, so it
 * must run after initViews. The confirm and close buttons both dismiss the dialog.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.bean.sign.SignNowBean;
import com.soltetia.cartoon.common.utils.HighlightTextUtils;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 一行描述：签到成功的弹框
 */
public class SignSuccessDialog extends BaseDialog implements View.OnClickListener {

    private TextView goldText;
    private TextView confirmText;
    /**
     * Holds tv_des, which shows the weekly summary text.
     */
    private TextView adjustWindow;
    private ImageView closeView;
    private SignNowBean signNow;

    public SignSuccessDialog(Context context) {
        super(context, R.style.dialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.dialog_sign_success;
    }

    /**
     * Gift types 1 to 6 each map to their own icon; any other type, or a null bean, keeps the
     * default icon.
     */
    private void setGiftIcon() {
        int resId = R.mipmap.reward_default;
        if (signNow != null) {
            switch (signNow.getGiftType()) {
                case 1:
                    resId = R.mipmap.reward_double;
                    break;
                case 2:
                    resId = R.mipmap.reward_gold;
                    break;
                case 3:
                    resId = R.mipmap.reward_reading_notes;
                    break;
                case 4:
                    resId = R.mipmap.reward_24_return_ticket;
                    break;
                case 5:
                    resId = R.mipmap.reward_more;
                    break;
                case 6:
                    resId = R.mipmap.reward_score;
                    break;
                default:
                    break;
            }
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, resId);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        goldText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected void setListeners() {
        confirmText.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setWindowLayout();
        goldText = (TextView) findViewById(R.id.tv_gold);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        adjustWindow = (TextView) findViewById(R.id.tv_des);
        closeView = (ImageView) findViewById(R.id.iv_close);
    }

    /**
     * 设置弹出框布局 -- 在initViews中调用
     */
    @Override
    public void setWindowLayout() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // The dialog is the display width minus 50dp, centered, which leaves 25dp on each side.
        attr.width = d.getWidth() - ScreenUtils.dpToPx(50);
        getWindow().setAttributes(attr);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void bindData(SignNowBean signNowBean) {
        signNow = signNowBean;
        // This runs before the null check, so a null bean still resets the icon to the default
        // while both texts stay unchanged.
        setGiftIcon();
        if (signNowBean != null) {
            goldText.setText(StringUtils.buildHighlightSpannedArgs(mContext, "获得 %s %s", signNowBean.getGiftNamePart1(), signNowBean.getGiftNamePart1(), signNowBean.getGiftNamePart2()));
            // The doubled %% prints a literal percent sign. Points 120 and beat 85 give
            // "本周获得120豆豆，打败85%漫友".
            String origin = "本周获得%d豆豆，打败%d%%漫友";
            String thisWeekGetStr = String.valueOf(signNowBean.getThisWeekGetIntegral());
            // Each highlight string has to appear verbatim in the formatted content, here "120"
            // and "85%", for it to be colored.
            String percentages = signNowBean.getBeatPercentage() + "%";
            // The color depends on night mode, and both highlights use the same one.
            String colorCode = AppUtils.isNightMode(mContext) ? "#827245" : "#F77D05";
            String content = String.format(origin, signNowBean.getThisWeekGetIntegral(), signNowBean.getBeatPercentage());
            String[] highlightContent = new String[2];
            String[] colors = new String[2];
            for (int i = 0; i < 2; i++) {
                highlightContent[i] = i == 0 ? thisWeekGetStr : percentages;
                colors[i] = colorCode;
            }
            adjustWindow.setText(HighlightTextUtils.getHighlightText(content, highlightContent, colors));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm || id == R.id.iv_close) {
            dismiss();
        }
    }
}
