/*
 * Header of the membership detail list: a single banner image loaded from the item's gift image
 * URL, with a caller-supplied click listener. The constructor caches the context and views.
 * bindView reapplies size, night-mode alpha, image and click on each call.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 会员详情头部
 */
public class MyOrdinaryDetailViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private SimpleDraweeView mImgHead;
    private TextView mTvContent;

    public MyOrdinaryDetailViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mImgHead = itemView.findViewById(R.id.img_icon);
        mTvContent = itemView.findViewById(R.id.tv_content);
    }

    public void bindView(VipCenterItem entity, View.OnClickListener clickListener) {
        // The params are changed in place and then set again with setLayoutParams, so the new size
        // triggers a layout pass.
        ViewGroup.LayoutParams mLayoutParams = mImgHead.getLayoutParams();
        mLayoutParams.width = ScreenUtils.dpToPx(335f);
        // A screen height above 1920 gives 335 by 180 dp; otherwise the banner is 335 by 165 dp.
        if (ScreenUtils.getScreenHeight() > 1920) {
            mLayoutParams.height = ScreenUtils.dpToPx(180f);
        } else {
            mLayoutParams.height = ScreenUtils.dpToPx(165f);
        }
        mImgHead.setLayoutParams(mLayoutParams);
        NightModeUtils.applyNightAlpha(mContext, mImgHead);

        mImgHead.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getVipOpenGiftImageUrl())));
        mImgHead.setOnClickListener(clickListener);
    }
}
