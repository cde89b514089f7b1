/*
 * Drives a first-use reading hint built from one tip layout whose image views are looked up once
 * and refilled for each mode. Two flows exist, each in two stages: showVerticalTip shows the
 * left-right hint and on click fades into showHorizontalTip, while showAutoTip shows the pager
 * hint and on click fades into showHorizontalLineTip. Each first stage shows only while its
 * ReadConfig flag is set, and those flags are cleared only by clicks on a second stage.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.read.ReadConfig;

/**
 * Description:阅读界面提示工具
 */
public class ReadTipView {
    //阅读tip说明布局
    View tipView;
    //显示背景，是页码或者虚线
    private ImageView lineBg;
    //底部的文字提示

    private ImageView titleTip;
    //中间提示布局
    private LinearLayout contentLayout;
    //上
    private ImageView contentOne;
    //中
    private ImageView contentTwo;
    //下
    private ImageView contentThree;
    private Context context;

    /**
     * tipView must contain all six ids; the views found here are reused by every show method.
     */
    public ReadTipView(Context context, View tipView) {
        this.context = context;
        this.tipView = tipView;
        lineBg = (ImageView) tipView.findViewById(R.id.iv_line_bg);
        titleTip = (ImageView) tipView.findViewById(R.id.iv_title_tip);
        contentLayout = (LinearLayout) tipView.findViewById(R.id.ll_content_tip);
        contentOne = (ImageView) tipView.findViewById(R.id.iv_content_one);
        contentTwo = (ImageView) tipView.findViewById(R.id.iv_content_two);
        contentThree = (ImageView) tipView.findViewById(R.id.iv_content_three);
    }

    /**
     * 显示左右横向翻阅漫画提示
     */
    public void showVerticalTip(final boolean isRight) {
        //判断翻页方式
        if (ReadConfig.isTipFirstLeftRight()) {
            // Hides the line background; contentTwo is not set in this mode and keeps its last
            // image.
            tipView.setVisibility(View.VISIBLE);
            lineBg.setVisibility(View.GONE);

            if (isRight) {
                contentOne.setImageResource(R.mipmap.tip_r_right_up);
                contentThree.setImageResource(R.mipmap.tip_r_right_down);
            } else {
                contentOne.setImageResource(R.mipmap.tip_r_left_up);
                contentThree.setImageResource(R.mipmap.tip_r_left_down);
            }
            titleTip.setImageResource(R.mipmap.tip_r_v_title1);
            contentLayout.setOrientation(LinearLayout.VERTICAL);

            // A click fades the tip out and then calls showHorizontalTip with the same side.
            tipView.setOnClickListener(new RightTipClickListener(this,isRight));

        } else {
            tipView.setVisibility(View.GONE);
        }
    }


    /**
     * 显示左右横向翻阅漫画提示
     */
    public void showHorizontalTip(boolean isRight) {
        // Shows without checking any ReadConfig flag.
        tipView.setVisibility(View.VISIBLE);

        lineBg.setImageResource(R.mipmap.tip_r_v_line);
        lineBg.setVisibility(View.VISIBLE);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (isRight) {
            titleTip.setImageResource(R.mipmap.tip_r_title_right);
            contentOne.setImageResource(R.mipmap.tip_r_right_up2);
            contentThree.setImageResource(R.mipmap.tip_r_right_down2);
        } else {
            titleTip.setImageResource(R.mipmap.tip_r_title_left);
            // For the left side the up and down images trade places compared with the right side.
            contentOne.setImageResource(R.mipmap.tip_r_left_down2);
            contentThree.setImageResource(R.mipmap.tip_r_left_up2);
        }
        contentTwo.setImageResource(R.mipmap.tip_r_v_center2);

        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the left-right flag stops showVerticalTip from showing the hint again.
                ReadConfig.setTipFirstLeftRight(false);
                tipView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 展示imageviewpager的翻阅提示方式
     */
    public void showAutoTip(final boolean isHorizontal) {
        //判断翻页方式
        if ((ReadConfig.isTipFirstVertical() && !isHorizontal) || (ReadConfig.isTipFirstHorizontal() && isHorizontal)) {

            // Shown only when the flag for the requested direction is set: with isHorizontal
            // false, only the vertical flag counts.
            tipView.setVisibility(View.VISIBLE);
            lineBg.setVisibility(View.GONE);
            titleTip.setImageResource(R.mipmap.tip_r_v_title1);
            if (isHorizontal) {
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                contentLayout.setOrientation(LinearLayout.VERTICAL);
            }

            contentOne.setImageResource(R.mipmap.tip_r_v_up1);
            contentTwo.setImageResource(R.mipmap.tip_r_v_center1);
            contentThree.setImageResource(R.mipmap.tip_r_v_down1);

            //绑定点击事件
            tipView.setOnClickListener(new HorizontalTipClickListener(this, isHorizontal));

        } else {
            tipView.setVisibility(View.GONE);
        }
    }


    /**
     * 带线的阅读提示
     */
    public void showHorizontalLineTip(final boolean isHorizontal) {

        // Reached from the auto tip after its fade-out; the layout is always horizontal and only
        // the line image follows the direction.
        tipView.setVisibility(View.VISIBLE);
        lineBg.setVisibility(View.VISIBLE);
        titleTip.setImageResource(R.mipmap.tip_r_v_title2);
        if (isHorizontal) {
            lineBg.setImageResource(R.mipmap.tip_r_h_line);
        } else {
            lineBg.setImageResource(R.mipmap.tip_r_v_line);
        }
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentOne.setImageResource(R.mipmap.tip_r_v_up2);
        contentTwo.setImageResource(R.mipmap.tip_r_v_center2);
        contentThree.setImageResource(R.mipmap.tip_r_v_down2);

        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the flag for this direction, so the other direction's auto tip can
                // still appear.
                if (isHorizontal) {
                    ReadConfig.setTipFirstHorizontal(false);
                } else {
                    ReadConfig.setTipFirstVertical(false);
                }
                tipView.setVisibility(View.GONE);
            }
        });
    }


}
