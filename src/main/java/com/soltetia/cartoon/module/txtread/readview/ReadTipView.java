/*
 * Drives two two-step reading guides on one shared tip view whose images are swapped per step. The
 * left/right guide runs showVerticalTip, then VerticalTipClickListener and VerticalTipAnimListener
 * fade it over to showHorizontalTip. The orientation guide runs showGuideTip, then
 * GuideTipClickListener and GuideTipAnimListener fade it over to showLineTip. Each step installs
 * its own click handler, replacing the last, and a tap on a second step clears the TxtReadSettings
 * flag that gates the first.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;

public class ReadTipView {
    private Context context;
    /**
     * Left package-private so the click and animation listeners can fade this same view.
     */
    View mTipVi;
    private ImageView imgBg;
    private ImageView imgTit;
    private LinearLayout llContent;
    private ImageView imgCont1;
    private ImageView imgCont2;
    private ImageView imgCont3;

    public ReadTipView(Context context, View mTipVi) {
        this.context = context;
        this.mTipVi = mTipVi;
        imgBg = mTipVi.findViewById(R.id.iv_line_bg);
        imgTit = mTipVi.findViewById(R.id.iv_title_tip);
        llContent = mTipVi.findViewById(R.id.ll_content_tip);
        imgCont1 = mTipVi.findViewById(R.id.iv_content_one);
        imgCont2 = mTipVi.findViewById(R.id.iv_content_two);
        imgCont3 = mTipVi.findViewById(R.id.iv_content_three);
    }

    /**
     * 左右提示第一步,未关闭过时显示,点击后切换到第二步
     */
    public void showVerticalTip(boolean isRight) {
        // Once the left/right flag is cleared, the tip stays hidden on every later call.
        if (TxtReadSettings.isFirstLeftRightTip()) {
            mTipVi.setVisibility(View.VISIBLE);
            imgBg.setVisibility(View.GONE);
            if (isRight) {
                imgCont1.setImageResource(R.mipmap.tip_r_right_up);
                imgCont3.setImageResource(R.mipmap.tip_r_right_down);
            } else {
                imgCont1.setImageResource(R.mipmap.tip_r_left_up);
                imgCont3.setImageResource(R.mipmap.tip_r_left_down);
            }
            // imgCont2 is not set in this step, so it keeps whatever the layout or an earlier step
            // left in it.
            imgTit.setImageResource(R.mipmap.tip_r_v_title1);
            llContent.setOrientation(LinearLayout.VERTICAL);
            mTipVi.setOnClickListener(new VerticalTipClickListener(this, isRight));
        } else {
            mTipVi.setVisibility(View.GONE);
        }
    }

    /**
     * 左右提示第二步,点击后关闭并不再显示
     */
    public void showHorizontalTip(boolean isRight) {
        // Shows without checking any flag, so the caller decides when this step appears.
        mTipVi.setVisibility(View.VISIBLE);
        imgBg.setImageResource(R.mipmap.tip_r_v_line);
        imgBg.setVisibility(View.VISIBLE);
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        if (isRight) {
            imgTit.setImageResource(R.mipmap.tip_r_title_right);
            imgCont1.setImageResource(R.mipmap.tip_r_right_up2);
            imgCont3.setImageResource(R.mipmap.tip_r_right_down2);
        } else {
            imgTit.setImageResource(R.mipmap.tip_r_title_left);
            imgCont1.setImageResource(R.mipmap.tip_r_left_down2);
            imgCont3.setImageResource(R.mipmap.tip_r_left_up2);
        }
        imgCont2.setImageResource(R.mipmap.tip_r_v_center2);
        mTipVi.setOnClickListener(v -> {
            // Clearing this flag is what keeps showVerticalTip hidden from now on.
            TxtReadSettings.setFirstLeftRightTip(false);
            mTipVi.setVisibility(View.GONE);
        });
    }

    /**
     * 横向/纵向提示第一步,未关闭过时显示,点击后切换到第二步
     */
    public void showGuideTip(boolean isHorizontal) {
        // && binds tighter than ||, so this reads (vertical flag and not horizontal) or
        // (horizontal flag and horizontal); e.g. isHorizontal true with only the vertical flag
        // still set hides the view.
        if (TxtReadSettings.isFirstVerticalTip() && !isHorizontal || TxtReadSettings.isFirstHorizontalTip() && isHorizontal) {
            mTipVi.setVisibility(View.VISIBLE);
            imgBg.setVisibility(View.GONE);
            imgTit.setImageResource(R.mipmap.tip_r_v_title1);
            if (isHorizontal) {
                llContent.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                llContent.setOrientation(LinearLayout.VERTICAL);
            }
            imgCont1.setImageResource(R.mipmap.tip_r_v_up1);
            imgCont2.setImageResource(R.mipmap.tip_r_v_center1);
            imgCont3.setImageResource(R.mipmap.tip_r_v_down1);
            mTipVi.setOnClickListener(new GuideTipClickListener(this, isHorizontal));
        } else {
            mTipVi.setVisibility(View.GONE);
        }
    }

    /**
     * 横向/纵向提示第二步,点击后关闭并不再显示
     */
    public void showLineTip(boolean isHorizontal) {
        mTipVi.setVisibility(View.VISIBLE);
        imgBg.setVisibility(View.VISIBLE);
        imgTit.setImageResource(R.mipmap.tip_r_v_title2);
        if (isHorizontal) {
            imgBg.setImageResource(R.mipmap.tip_r_h_line);
        } else {
            imgBg.setImageResource(R.mipmap.tip_r_v_line);
        }

        // Unlike step one, the content row is horizontal for both orientations; only the
        // background line image differs.
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        imgCont1.setImageResource(R.mipmap.tip_r_v_up2);
        imgCont2.setImageResource(R.mipmap.tip_r_v_center2);
        imgCont3.setImageResource(R.mipmap.tip_r_v_down2);
        mTipVi.setOnClickListener(v -> {
            // Only the flag for this orientation is cleared, so the guide for the other
            // orientation can still appear once.
            if (isHorizontal) {
                TxtReadSettings.setFirstHorizontalTip(false);
            } else {
                TxtReadSettings.setFirstVerticalTip(false);
            }
            mTipVi.setVisibility(View.GONE);
        });
    }

}
