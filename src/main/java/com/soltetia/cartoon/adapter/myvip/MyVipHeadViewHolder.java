/*
 * Fills the header of the VIP page: the avatar, the display name, either a VIP status line or a
 * row of badge images, and a login or subscribe button. bindView picks one of three states from
 * the session and the VipBean: signed out, signed in without VIP, or signed in with VIP. It sets
 * the button text for that state and hands the name and badge work to unLoginView or loginView.
 * The badge row is rebuilt on each bind, and the avatar is only set when a logged-in user exists.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class MyVipHeadViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private SimpleDraweeView mHead;
    private TextView mNameTv;
    private TextView mTvipState;
    private LinearLayout mLinerVip;
    private TextView mLoginTv;

    public MyVipHeadViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
        mNameTv = (TextView) itemView.findViewById(R.id.tv_name);
        mTvipState = (TextView) itemView.findViewById(R.id.tv_vip_state);
        mLinerVip = (LinearLayout) itemView.findViewById(R.id.ll_vip_state);
        mLoginTv = (TextView) itemView.findViewById(R.id.tv_login);
        // Gives the button a rounded, filled background in the secondary color, using 26 dp
        // converted to pixels for the rounding.
        DrawableUtils.setFillRoundBackground(mLoginTv, ManhuarenApplication.getInstance().getResources().getColor(R.color.color_secondary), ScreenUtils.dpToPxF(26));
    }

    /**
     * Builds one badge image at a fixed size of space_40 by space_15, stretched with FIT_XY. When
     * margin is true it adds a space_3 left gap so that a second badge sits apart from the first.
     * Returns null when no context is held.
     */
    private ImageView getVipImageView(int rid,boolean margin){
       if(mContext == null)return null;
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        if(margin)
        params.setMargins((int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_3),0,0,0);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        params.width = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
        params.height = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15);
        imageView.setLayoutParams(params);

        imageView.setImageResource(rid);
        return imageView;
    }

    /**
     * The name falls back from nickname to user name to the default string. A blank nickname
     * counts as missing.
     */
    private void loginView(VipBean vipBean){
        MHRUserBean user = UserSession.getUser();
        if(user != null){
            if(!StringUtils.isBlank(user.getNickName())){
                mNameTv.setText(StringUtils.toNonNullString(user.getNickName()));
            }else{
                mNameTv.setText(StringUtils.defaultIfEmpty(user.getUserName(), ManhuarenApplication.getInstance().getString(R.string.str_logo_default)));
            }

        }else{
            mNameTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_logo_default));
        }
        // A null bean hides the badge row and shows the login info text in its place.
        if(vipBean == null){
            mLinerVip.setVisibility(View.GONE);
            mTvipState.setVisibility(View.VISIBLE);
            mTvipState.setText(ManhuarenApplication.getInstance().getString(R.string.str_my_vip_login_info));

        }else if(vipBean.getIsVip() == 1){
            mTvipState.setVisibility(View.GONE);
            // Old badges are cleared first, because this holder may be rebound and would otherwise
            // stack new badges on top of old ones.
            mLinerVip.removeAllViews();
            mLinerVip.setVisibility(View.VISIBLE);
            int status = vipBean.getVipStatus();
            // Example: level 3 with status 0 and tag 1 adds the vip_level_3 image, then the year
            // image with its left gap. With status 2, the same bean uses vip_timeout_level_3 and
            // the timeout year image instead. Levels outside 1 to 5 get no level badge. A status
            // other than 0, 1 or 2 leaves the row visible but empty.
            if(status == 0) {
                if (vipBean.getVipLevel() >= 1 && vipBean.getVipLevel() <= 5) {
                    // The drawable is looked up by name at run time, so each level from 1 to 5
                    // needs a matching mipmap in the app package.
                    mLinerVip.addView(getVipImageView(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_level_"+vipBean.getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()),false));
                }
                if (vipBean.getVipTag() == 1) {
                    mLinerVip.addView(getVipImageView(R.mipmap.vip_level_year,true));
                }
            }else  if(status == 1 || status == 2){//过期
                if (vipBean.getVipLevel() >= 1 && vipBean.getVipLevel() <= 5) {
                    mLinerVip.addView(getVipImageView(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_timeout_level_"+vipBean.getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()),false));
                }
                if (vipBean.getVipTag() == 1) {
                    mLinerVip.addView(getVipImageView(R.mipmap.vip_timeout_level_year,true));
                }
            }
        }
    }
    /**
     * Uses the same name fallback as loginView, but reads it from the anonymous user record.
     */
    private void unLoginView(){
        MHRAnonyUserBean anonyUser = UserSession.getAnonyUser();
        if(anonyUser != null){
            if(!StringUtils.isBlank(anonyUser.getNickname())){
                mNameTv.setText(StringUtils.toNonNullString(anonyUser.getNickname()));
            }else{
                mNameTv.setText(StringUtils.defaultIfEmpty(anonyUser.getUserName(), ManhuarenApplication.getInstance().getString(R.string.str_logo_default)));
            }
        }else{
            mNameTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_logo_default));
        }
    }

    /**
     * The listener is set on every bind and serves the button in all three states.
     */
    public void bindView(VipBean vipBean, View.OnClickListener listener) {
        mLoginTv.setOnClickListener(listener);
        // A login user id of -1 means signed out. The badge row is emptied and hidden so that a
        // previous VIP bind leaves nothing behind.
        if(UserSession.getLoginUserId() == -1){//未登录
            mLoginTv.setText(mContext.getString(R.string.str_self_login));
            mLinerVip.removeAllViews();
            mLinerVip.setVisibility(View.GONE);
            mTvipState.setVisibility(View.VISIBLE);
            unLoginView();
        }else if(vipBean == null || ( vipBean.getIsVip() != 1)){
            mLoginTv.setText(mContext.getString(R.string.str_self_open_vip));
            mTvipState.setText(ManhuarenApplication.getInstance().getString(R.string.str_my_vip_login_info));
            loginView(vipBean);
        }else {
            // Any status other than 0, including the expired ones, shows the open-VIP text. Only
            // status 0 offers the continue text.
            if(vipBean.getVipStatus()!=0){
                mLoginTv.setText(mContext.getString(R.string.str_self_open_vip));
            }else{
                mLoginTv.setText(mContext.getString(R.string.str_self_goon_vip));
            }

            loginView(vipBean);
        }
        // Without a logged-in user, the avatar is left as it was. With one, the night alpha is
        // applied before the image URI is set.
        if( UserSession.getUser()!= null) {
            NightModeUtils.applyNightAlpha(mContext, mHead);
            mHead.setImageURI(Uri.parse(StringUtils.toNonNullString(UserSession.getUser().getUserHeadimageUrl())));
        }
    }
}
