/*
 * Binds user decorations to views: the first identity tag, with server-given colors, placed beside
 * the user name, and VIP badge icons chosen from VIP status, level and tag. The tag methods
 * measure the tag text, give the name a right margin and give the tag an equal negative left
 * margin. That way the tag sits in the space reserved after the name, and the layout params
 * involved must be RelativeLayout.LayoutParams. bindTag and bindTagWithVipOffset only forward to
 * bindUserTag and bindUserTagWithOffset.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.entity.UserIdTagsEntity;

import java.util.ArrayList;

/**
 * 用户
 */
public class UserInfoViews {

    /**
     * 10dp converted to pixels once, when the class loads; it is the gap kept between the name and
     * the tag.
     */
    private static int tagSpacing = (int) ManhuarenApplication.getDpToPx(10);

    /**
     * Only the first entry of userTag is shown. An empty list or blank content hides the tag view
     * but leaves the name view's margins as an earlier call set them.
     */
    public static void bindUserTag(ArrayList<UserIdTagsEntity> userTag, TextView userNameTv, TextView userTagTv) {
        //设置配置
        if (StringUtils.isListEmpty(userTag)) {
            userTagTv.setVisibility(View.GONE);
        } else {
            UserIdTagsEntity userIdTagsEntity = userTag.get(0);
            if (StringUtils.isBlank(userIdTagsEntity.getContent())) {
                userTagTv.setVisibility(View.GONE);
                return;
            }
            userTagTv.setVisibility(View.VISIBLE);
            userTagTv.setText(userIdTagsEntity.getContent());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                userTagTv.setBackground(RoundedBackgroundUtils.createRoundedBackground(userIdTagsEntity.getBgcolor()));
            } else {
                userTagTv.setBackgroundDrawable(RoundedBackgroundUtils.createRoundedBackground(userIdTagsEntity.getBgcolor()));
            }
            // A malformed or missing color string throws; the exception is logged and the view
            // keeps its previous text color.
            try {
                userTagTv.setTextColor(Color.parseColor(userIdTagsEntity.getTextcolor().trim()));
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
            //设置间距
            Rect rect = new Rect();
            // getTextBounds gives the width of the text alone, without the view's padding.
            userTagTv.getPaint().getTextBounds(userIdTagsEntity.getContent(), 0, userIdTagsEntity.getContent().length(), rect);
            int tagWidth = rect.width();
            // The cast throws ClassCastException unless the name view's layout params are
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userNameTv.getLayoutParams();
            // Example: a 40 px tag with 30 px spacing (10dp at density 3) gives the name a 70 px
            // right margin and the tag a -70 px left margin, so the tag moves back into that gap.
            layoutParams.setMargins(0, 0, tagWidth + tagSpacing, 0);
            userNameTv.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) userTagTv.getLayoutParams();
            layoutParams2.setMargins(-(tagWidth + tagSpacing), 0, 0, 0);
            userTagTv.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Works like bindUserTag, except that offset widens the reserved gap and the negative margin
     * goes on tagLl, the container holding the tag, instead of on the tag view.
     */
    public static void bindUserTagWithOffset(ArrayList<UserIdTagsEntity> userTag, TextView userNameTv, TextView userTagTv, LinearLayout tagLl, int offset) {
        //设置配置
        if (StringUtils.isListEmpty(userTag)) {
            userTagTv.setVisibility(View.GONE);
        } else {
            UserIdTagsEntity userIdTagsEntity = userTag.get(0);
            if (StringUtils.isBlank(userIdTagsEntity.getContent())) {
                userTagTv.setVisibility(View.GONE);
                return;
            }
            userTagTv.setVisibility(View.VISIBLE);
            userTagTv.setText(userIdTagsEntity.getContent());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                userTagTv.setBackground(RoundedBackgroundUtils.createRoundedBackground(userIdTagsEntity.getBgcolor()));
            } else {
                userTagTv.setBackgroundDrawable(RoundedBackgroundUtils.createRoundedBackground(userIdTagsEntity.getBgcolor()));
            }
            try {
                userTagTv.setTextColor(Color.parseColor(userIdTagsEntity.getTextcolor().trim()));
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
            //设置间距
            Rect rect = new Rect();
            userTagTv.getPaint().getTextBounds(userIdTagsEntity.getContent(), 0, userIdTagsEntity.getContent().length(), rect);
            int tagWidth = rect.width();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userNameTv.getLayoutParams();
            // With a 40 px tag, 30 px spacing and offset 20, the name gets a 90 px right margin
            // and tagLl gets a -90 px left margin.
            layoutParams.setMargins(0, 0, tagWidth + tagSpacing + offset, 0);
            userNameTv.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tagLl.getLayoutParams();
            layoutParams2.setMargins(-(tagWidth + tagSpacing) - offset, 0, 0, 0);
            tagLl.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Any null view ends the method with no changes. Otherwise all three icons are hidden first,
     * so a view reused for another user keeps no earlier badges. A null bean, or a status other
     * than 0, 1 or 2, leaves them all hidden.
     */
    public static void bindVipIcons(VipBean vipBean, ImageView ivVipRibbon, ImageView ivUserLevel, ImageView ivVipTime) {
        if (ivVipRibbon == null || ivUserLevel == null || ivVipTime == null) {
            return;
        }
        ivVipRibbon.setVisibility(View.GONE);
        ivUserLevel.setVisibility(View.GONE);
        ivVipTime.setVisibility(View.GONE);
        if (vipBean == null) return;
        if (vipBean.getVipStatus() == 0) {
            ivVipRibbon.setVisibility(View.VISIBLE);
            ivVipRibbon.setImageResource(R.mipmap.vip_hat);
            // Levels 1 to 5 are looked up by name, so level 3 resolves the mipmap "vip_level_3".
            // Other levels leave the level icon hidden.
            if (vipBean.getVipLevel() >= 1 && vipBean.getVipLevel() <= 5) {
                ivUserLevel.setVisibility(View.VISIBLE);
                ivUserLevel.setImageResource(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_level_" + vipBean.getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()));
            }
            if (vipBean.getVipTag() == 1) {
                ivVipTime.setVisibility(View.VISIBLE);
                ivVipTime.setImageResource(R.mipmap.vip_level_year);
            }
        } else if (vipBean.getVipStatus() == 1 || vipBean.getVipStatus() == 2) {
            ivVipRibbon.setVisibility(View.VISIBLE);
            ivVipRibbon.setImageResource(R.mipmap.vip_timeout_hat);
            if (vipBean.getVipLevel() >= 1 && vipBean.getVipLevel() <= 5) {
                ivUserLevel.setVisibility(View.VISIBLE);
                ivUserLevel.setImageResource(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_timeout_level_" + vipBean.getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()));

            }
            if (vipBean.getVipTag() == 1) {
                ivVipTime.setVisibility(View.VISIBLE);
                ivVipTime.setImageResource(R.mipmap.vip_timeout_level_year);

            }
        }
    }
    public static void bindTagWithVipOffset(ArrayList<UserIdTagsEntity> userTag, TextView userNameTv, TextView userTagTv, LinearLayout tagLl, int offset) {
        bindUserTagWithOffset(userTag, userNameTv, userTagTv, tagLl, offset);
    }

    public static void bindTag(ArrayList<UserIdTagsEntity> userTag, TextView userNameTv, TextView userTagTv) {
        bindUserTag(userTag, userNameTv, userTagTv);
    }
}
