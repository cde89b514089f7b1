/*
 * Binds the header row of a VIP center list: the user's name, avatar and VIP badges, plus, for the
 * VIP variant, reward counters and a growth-level progress strip. bindView is the entry point; it
 * reads login state from UserSession, fills the name and badges through loginView or unLoginView,
 * then uses the isVip field to choose bindVipView or bindNormalView. On the VIP path, loginViewVip
 * calls levelView, which sets the level texts and progress bar and stores the computed percentage
 * in the bar's tag. growValueViewWidth then reads that tag and measures the texts to position the
 * grow-value and grow-speed labels.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.user.GetVipCenter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * One holder serves either variant; the constructor's isVip sets which panels start visible, and
 * bindView reads the field again on each bind.
 */
public class MyVipUserViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the root view in the constructor and used for badge images, strings, drawables
     * and starting the web activity.
     */
    private Context mContext;
    private SimpleDraweeView mHead;
    private TextView mNameTv;
    private LinearLayout mLinerVip;
    private TextView mTvipState;
    private ImageView mIvLogin;
    private ImageView mIvRenew;
    private TextView mTvSave;

    private RelativeLayout mRelVipDetail;
    //vip累计获得
    private TextView mTvReceive;
    //阅读券
    private TextView mTvReading;
    //优惠券
    private TextView mTvDiscount;
    //累计返利
    private TextView mTvGiving;
    //等级布局
    private RelativeLayout mLevelLayout1;
    /**
     * Labels at the two ends of the level strip; their text lengths feed the side-space
     * calculation in growValueViewWidth.
     */
    private TextView mLeftVipLevelTv;
    private TextView mRightVipLevelTv;
    /**
     * Positioned by its left margin along the strip; its measured text width also drives
     * getGrowValueTvOffset.
     */
    private TextView mGrowValueTv;
    /**
     * Anchored beside mGrowValueTv by RelativeLayout rules rewritten in growValueViewWidth, with
     * an up or down arrow drawable on its right.
     */
    private TextView mGrowSpeedTv;

    private View mLevelLayout2;
    private TextView mLeftGrowValueTv;
    private TextView mRightGrowValueTv;
    /**
     * Besides its visible progress, its tag carries the percentage computed in levelView, which is
     * read back when positioning the labels.
     */
    private ProgressBar mLevelPb;

    private TextView mTValidity;

    /**
     * setVip can change this, but only bindView consults it afterwards; the constructor's
     * visibility choices are not re-run.
     */
    private boolean isVip;

    public MyVipUserViewHolder(View rootView, boolean isVip) {
        super(rootView);
        mContext = rootView.getContext();
        this.isVip = isVip;
        mHead = rootView.findViewById(R.id.sdv_head);
        mNameTv = rootView.findViewById(R.id.tv_name);
        mTvipState = rootView.findViewById(R.id.tv_vip_state);
        mLinerVip = rootView.findViewById(R.id.ll_vip_state);
        mIvLogin = rootView.findViewById(R.id.iv_login);
        mIvRenew = rootView.findViewById(R.id.iv_renew);

        mTvSave = rootView.findViewById(R.id.tv_save);


        mRelVipDetail = rootView.findViewById(R.id.rl_vip_detail);
        mTvReceive = rootView.findViewById(R.id.tv_receive);
        mTvReading = rootView.findViewById(R.id.tv_reading);
        mTvDiscount = rootView.findViewById(R.id.tv_discount);
        mTvGiving = rootView.findViewById(R.id.tv_giving);

        mLevelLayout1 = rootView.findViewById(R.id.rl_level_layout1);
        mLeftVipLevelTv = rootView.findViewById(R.id.tv_left_vip_level);
        mRightVipLevelTv = rootView.findViewById(R.id.tv_right_vip_level);
        mGrowValueTv = rootView.findViewById(R.id.tv_grow_value);
        mGrowSpeedTv = rootView.findViewById(R.id.tv_grow_speed);


        mLevelLayout2 = rootView.findViewById(R.id.rl_level_layout2);
        mLeftGrowValueTv = rootView.findViewById(R.id.tv_left_grow_value);
        mRightGrowValueTv = rootView.findViewById(R.id.tv_right_grow_value);
        mLevelPb = rootView.findViewById(R.id.pb_level);

        mTValidity = rootView.findViewById(R.id.tv_validity);
        // The level rows start hidden here; levelView reveals them only when growth info is
        // present.
        if (isVip) {
            mTvSave.setVisibility(View.VISIBLE);
            mRelVipDetail.setVisibility(View.VISIBLE);
            levelLayout(View.GONE);
        } else {
            mTvSave.setVisibility(View.GONE);
            mRelVipDetail.setVisibility(View.GONE);
        }
    }

    /**
     * The entity is not read; all four reward counters simply show the no-count string.
     */
    private void bindNormalView(VipCenterItem entity) {
        mTvReceive.setText(com.soltetia.cartoon.R.string.str_user_vip_no_count);
        mTvReading.setText(com.soltetia.cartoon.R.string.str_user_vip_no_count);
        mTvDiscount.setText(com.soltetia.cartoon.R.string.str_user_vip_no_count);
        mTvGiving.setText(com.soltetia.cartoon.R.string.str_user_vip_no_count);
    }

    /**
     * 获取会员中心成长值显示偏移量
     */
    private int getGrowValueTvOffset() {
        // Floor for the returned offset.
        int defOffset = (int) ManhuarenApplication.getInstance().getResources().getDimension(com.soltetia.cartoon.R.dimen.space_17);
        int leftOffset = 0;
        // The candidate offset is the grow-value text width plus space_7_5 minus space_6; the
        // larger of this and the floor wins, so short values still get the default spacing.
        if (mGrowValueTv.getText() != null) {
            Rect mRect = new Rect();
            mGrowValueTv.getPaint().getTextBounds(mGrowValueTv.getText().toString(), 0, mGrowValueTv.getText().toString().length(), mRect);
            leftOffset = mRect.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_7_5)
                    - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_6);
        }
        AppLogger.error("getGrowValueTvOffset defOffset " + defOffset + " leftOffset " + leftOffset);
        return Math.max(defOffset, leftOffset);
    }

    private ImageView getVipImageView(int redId, boolean isMarginLeft, boolean isSamll) {
        if (mContext == null) {
            return null;
        }
        ImageView mImageView = new ImageView(mContext);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the second badge in a row asks for this left margin, separating it from the level
        // badge.
        if (isMarginLeft) {
            mLayoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(com.soltetia.cartoon.R.dimen.space_5), 0, 0, 0);
        }
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Small badges are space_15 wide, large ones space_40 wide, both space_15 tall, with the
        // image scaled by CENTER_INSIDE.
        if (isSamll) {
            mLayoutParams.width = (int) ManhuarenApplication.getInstance().getResources().getDimension(com.soltetia.cartoon.R.dimen.space_15);
        } else {
            mLayoutParams.width = (int) ManhuarenApplication.getInstance().getResources().getDimension(com.soltetia.cartoon.R.dimen.space_40);
        }
        mLayoutParams.height = (int) ManhuarenApplication.getInstance().getResources().getDimension(com.soltetia.cartoon.R.dimen.space_15);
        mImageView.setLayoutParams(mLayoutParams);
        mImageView.setImageResource(redId);
        return mImageView;
    }

    /**
     * Places the grow-value label above the bar at the point matching the percentage and anchors
     * the speed label to it. It must run after levelView has set the texts and the bar's tag,
     * since it measures those texts and reads that tag.
     */
    private void growValueViewWidth() {
        if (mLeftVipLevelTv == null || mRightVipLevelTv == null || mRightGrowValueTv == null || mRightGrowValueTv.getText() == null) {
            return;
        }
        Rect mRect = new Rect();
        Paint mPaint = mRightVipLevelTv.getPaint();
        // Measures whichever of "VIP1" and the two level labels has the most characters, so the
        // side space is never sized below a four-character label.
        String str = "VIP1";
        if (mLeftVipLevelTv.getText() != null && str.length() < mLeftVipLevelTv.getText().toString().length()) {
            str = mLeftVipLevelTv.getText().toString();
        }
        if (mRightVipLevelTv.getText() != null && str.length() < mRightVipLevelTv.getText().toString().length()) {
            str = mRightVipLevelTv.getText().toString();
        }
        mPaint.getTextBounds(str, 0, str.length(), mRect);
        int levelStrWidth = mRect.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);

        mRect = new Rect();
        mRightGrowValueTv.getPaint().getTextBounds(mRightGrowValueTv.getText().toString(), 0, mRightGrowValueTv.getText().toString().length(), mRect);
        int growStrWidth = mRect.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);
        //pd布局宽度=（展示成长值的屏幕宽度-文字显示宽度）
        int levelWidth = ManhuarenApplication.getWidth() - Math.max(levelStrWidth, growStrWidth) * 2 -
                (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_86);

        // Defaults to 0 when no tag was ever set; the tag holds an Integer, turned back into an
        // int through toString and parseInt.
        int progress = 0;
        if (mLevelPb.getTag() != null) {
            progress = Integer.parseInt(mLevelPb.getTag().toString());
        }
        int offset = 0;
        // Up to 50 percent the label's left edge sits at the proportional point, e.g. levelWidth
        // 700 and progress 40 give 280. Past 50 it is moved left by getGrowValueTvOffset and 6dp,
        // so the text ends near the point instead of starting there.
        if (progress <= 50) {
            offset = levelWidth * progress / 100;
        } else {
            offset = levelWidth * progress / 100 - getGrowValueTvOffset() - ScreenUtils.dpToPxInt(6.0F);
        }

        // The cap keeps the label from running past the strip's right end even at 100 percent.
        int maxOffset = levelWidth - getGrowValueTvOffset() + ScreenUtils.dpToPxInt(15.0F);
        AppLogger.error("MyVipDetailViewHolder progress " + progress +
                " offset " + offset + " maxOffset " + maxOffset);

        offset = Math.min(offset, maxOffset);
        AppLogger.error("MyVipDetailViewHolder offset " + offset);
        // Assumes the label sits in a RelativeLayout; the cast throws otherwise.
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mGrowValueTv.getLayoutParams();
        mParams.setMargins(offset, 0, 0, 0);
        mGrowValueTv.setLayoutParams(mParams);

        /*set grow speed margins*/
        RelativeLayout.LayoutParams mParams2 = (RelativeLayout.LayoutParams) mGrowSpeedTv.getLayoutParams();
        //需要先移除所有RelativeLayout的才会生效
        mParams2.addRule(RelativeLayout.RIGHT_OF, 0);
        mParams2.addRule(RelativeLayout.LEFT_OF, 0);
        // Mirrors the offset split: at or below 50 the speed label follows the value label on its
        // right with a space_10 gap; above 50 it sits to its left with a right margin of space_6
        // minus offset.
        if (progress <= 50) {
            mParams2.addRule(RelativeLayout.RIGHT_OF, R.id.tv_grow_value);
            mParams2.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
        } else {
            mParams2.addRule(RelativeLayout.LEFT_OF, R.id.tv_grow_value);
            mParams2.setMargins(0, 0,
                    (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_6) - offset,
                    0);
        }

        // Reassigning the params makes the view request a new layout with the changed rules.
        mGrowSpeedTv.setLayoutParams(mParams2);
    }

    /**
     * Shows or hides both level rows together; called by the constructor, levelView and
     * bindVipView.
     */
    private void levelLayout(int visibility) {
        mLevelLayout1.setVisibility(visibility);
        mLevelLayout2.setVisibility(visibility);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void levelView(GetVipCenter.VipGrowInfo vipGrowInfo, VipBean vipInfo) {
        // Missing growth info hides only the level rows; the reward panel keeps whatever
        // visibility it had.
        if (vipGrowInfo == null) {
            levelLayout(View.GONE);
            return;
        } else {
            mRelVipDetail.setVisibility(View.VISIBLE);
            levelLayout(View.VISIBLE);
        }
        // This local isVip comes from vipInfo and shadows the field; vipInfo must be non-null here
        // since it is dereferenced.
        boolean isVip = true;
        if (vipInfo.getIsVip() != 1) {
            isVip = false;
        }
        // isExpired is false only when vipStatus is 1; it gates both the bar's fill and the sign
        // on the speed text below.
        boolean isExpired = true;
        if (vipInfo.getVipStatus() == 1) {
            isExpired = false;
        }
        int growValue = vipGrowInfo.getUserGrowValueTotal();

        mLeftVipLevelTv.setText(StringUtils.toNonNullString(vipGrowInfo.getLeftVipLevel()));
        mRightVipLevelTv.setText(StringUtils.toNonNullString(vipGrowInfo.getRightVipLevel()));

        mGrowValueTv.setText(StringUtils.toNonNullString(growValue));
        mLeftGrowValueTv.setText(StringUtils.toNonNullString(vipGrowInfo.getLeftGrowValue()));
        mRightGrowValueTv.setText(StringUtils.toNonNullString(vipGrowInfo.getRightGrowValue()));

        boolean isIncrease = vipGrowInfo.isUserGrowValueIncrease();
        // The arrow follows isUserGrowValueIncrease; setBounds is needed because
        // setCompoundDrawables draws with the bounds already set on the drawable.
        Drawable drawable = mContext.getResources().getDrawable(isIncrease ? R.drawable.icon_vip_level_up : R.drawable.icon_vip_level_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //第一个参数名为left，第二个为top,第三个为right,第四个为bottom,以此类推
        mGrowSpeedTv.setCompoundDrawables(null, null, drawable, null);

        try {
            // Integer percentage, e.g. 30 owned of 120 needed gives 25. A zero divisor throws
            // ArithmeticException, caught below, leaving the bar at 0 and the tag at whatever it
            // held before.
            int progress = vipGrowInfo.getUserOwnedGrowValueFromLeftToRight() * 100 /
                    vipGrowInfo.getNeededGrowValueFromLeftToRight();

            AppLogger.error("MyVipDetailViewHolder progress " + progress + " isVip " + isVip);
            // The bar shows the percentage only when isExpired is true and the user is VIP; every
            // other case empties it.
            if (isExpired) {
                mLevelPb.setProgress(isVip ? progress : 0);
            } else {
                mLevelPb.setProgress(0);
            }
            // The tag keeps the computed percentage even when the bar shows 0, so label
            // positioning still follows the computed value.
            mLevelPb.setTag(progress);
        } catch (Exception e) {
            mLevelPb.setProgress(0);
        }

        String growSpeedText = vipGrowInfo.getUserGrowSpeed();
        // A zero total shows the speed text unsigned, vipStatus 1 prefixes "-", and a positive
        // total otherwise gets "+". A negative total with any other status sets no text, so the
        // previous text stays.
        if (growValue == 0) {
            mGrowSpeedTv.setText(growSpeedText);
        } else if (!isExpired) {
            mGrowSpeedTv.setText("-" + growSpeedText);
        } else if (growValue > 0) {
            mGrowSpeedTv.setText("+" + growSpeedText);
        }
        // Runs last so its measurements use the texts just set.
        growValueViewWidth();
    }


    /**
     * The name falls back from nickname to user name to the default string, and to the default
     * alone when no user is stored.
     */
    private void loginView(VipBean vipInfo) {
        MHRUserBean mhrUserBean = UserSession.getUser();
        if (mhrUserBean != null) {
            if (!StringUtils.isBlank(mhrUserBean.getNickName())) {
                mNameTv.setText(StringUtils.toNonNullString(mhrUserBean.getNickName()));
            } else {
                mNameTv.setText(StringUtils.defaultIfEmpty(mhrUserBean.getUserName(), ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_logo_default)));
            }
        } else {
            mNameTv.setText(ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_logo_default));
        }
        // Null vipInfo shows the login prompt text; info for a non-VIP user leaves the badge row
        // and state text as they were.
        if (vipInfo == null) {
            mLinerVip.setVisibility(View.GONE);
            mTvipState.setVisibility(View.VISIBLE);
            mTvipState.setText(ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_my_vip_login_info));
        } else if (vipInfo.getIsVip() == 1) {
            mTvipState.setVisibility(View.GONE);
            // Cleared first so rebinding a recycled holder does not stack duplicate badges.
            mLinerVip.removeAllViews();
            mLinerVip.setVisibility(View.VISIBLE);
            int status = vipInfo.getVipStatus();
            // Status 0 uses the normal badge set, statuses 1 and 2 the timeout set; any other
            // status leaves the cleared badge row empty.
            if (status == 0) {
                // Level badges are looked up by name in mipmap only for levels 1 to 5;
                // getIdentifier returns 0 when no resource has that name.
                if (vipInfo.getVipLevel() >= 1 && vipInfo.getVipLevel() <= 5) {
                    int imgPath = ManhuarenApplication.getInstance().getResources().getIdentifier("vip_level_" + vipInfo.getVipLevel()
                            , "mipmap", ManhuarenApplication.getInstance().getAppPackageName());
                    mLinerVip.addView(getVipImageView(imgPath, false, false));
                }
                // vipTag 1 appends a small year badge after the level badge.
                if (vipInfo.getVipTag() == 1) {
                    mLinerVip.addView(getVipImageView(R.mipmap.vip_level_year, true, true));
                }
            } else if (status == 1 || status == 2) {
                if (vipInfo.getVipLevel() >= 1 && vipInfo.getVipLevel() <= 5) {
                    int imgPath = ManhuarenApplication.getInstance().getResources().getIdentifier("vip_timeout_level_" + vipInfo.getVipLevel()
                            , "mipmap", ManhuarenApplication.getInstance().getAppPackageName());
                    mLinerVip.addView(getVipImageView(imgPath, false, false));
                }
                if (vipInfo.getVipTag() == 1) {
                    mLinerVip.addView(getVipImageView(R.mipmap.vip_timeout_level_year, true, true));
                }
            }
        }
    }

    /**
     * Both the vip info and the reward totals of the entity are dereferenced, so neither may be
     * null.
     */
    private void loginViewVip(final VipCenterItem entity) {
        VipBean vipInfo = entity.getVipInfo();
        GetVipCenter.VipGrandTotalReward vipReward = entity.getVipGrandTotalReward();
        levelView(entity.getVipGrowInfo(), vipInfo);

        // Any status other than 1 shows the expiry time through an HTML-formatted template; status
        // 1 shows a fixed string.
        if (vipInfo.getVipStatus() != 1) {
            mTValidity.setText(Html.fromHtml(String.format(
                    ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_user_vip_layout_vip_expired_time),
                    vipInfo.getVipExpiredTime())));
        } else {
            mTValidity.setText(ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_my_vip_layout_vip_timeout));
        }

        int c = vipReward.getGiftCoinAmount();
        // Each counter follows one rule: 0 shows the no-count string, 10000 or more shows
        // thousands with "k" truncated by integer division (12345 gives "12k"), anything else the
        // plain number. The three counters below repeat it.
        if (c == 0) {
            mTvReceive.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String text;
            if (c >= 10000) {
                text = c / 1000 + "k";
            } else {
                text = String.valueOf(c);
            }
            mTvReceive.setText(String.format(mContext.getString(R.string.str_user_vip_coin_count), text + ""));
        }
        // Reading coupons use their own count template; discount and rebate reuse the coin-count
        // template.
        int read = vipReward.getReadingCouponCount();
        if (read == 0) {
            mTvReading.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String readtext;
            if (read >= 10000) {
                readtext = read / 1000 + "k";
            } else {
                readtext = String.valueOf(read);
            }
            mTvReading.setText(String.format(mContext.getString(R.string.str_user_vip_read_count), readtext + ""));
        }
        int discount = vipReward.getDiscountAmount();
        if (discount == 0) {
            mTvDiscount.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String giftText;
            if (discount >= 10000) {
                giftText = discount / 1000 + "k";
            } else {
                giftText = String.valueOf(discount);
            }
            mTvDiscount.setText(String.format(mContext.getString(R.string.str_user_vip_coin_count), giftText + ""));
        }
        int giving = vipReward.getRechargeAmount();
        if (giving == 0) {
            mTvGiving.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String givetext;
            if (giving >= 10000) {
                givetext = giving / 1000 + "k";
            } else {
                givetext = String.valueOf(giving);
            }
            mTvGiving.setText(String.format(mContext.getString(R.string.str_user_vip_coin_count), givetext + ""));
        }

        int totalAmount = vipReward.getTotalAmount();
        // The save badge appears only for a positive total; its rounded background is reapplied on
        // every bind.
        if (totalAmount > 0) {
            mTvSave.setVisibility(View.VISIBLE);
            mTvSave.setText(String.format(mContext.getResources().getString(R.string.str_vip_total_amount), StringUtils.toNonNullString(totalAmount)));
        } else {
            mTvSave.setVisibility(View.GONE);
        }
        DrawableUtils.setFillRoundBackground(mTvSave, mContext.getResources().getColor(R.color.color_front23), ScreenUtils.dpToPx(12.0F));

        // Each bind installs new listeners capturing this entity, so a click opens the URL from
        // the latest bind.
        mLevelLayout1.setOnClickListener(onClickListener(entity));
        mLevelLayout2.setOnClickListener(onClickListener(entity));
    }

    /**
     * Both level rows map to the growth URL; any other view id or an empty URL returns without
     * doing anything.
     */
    private View.OnClickListener onClickListener(final VipCenterItem entity) {
        return v -> {
            String vipGrowH5url = null;
            switch (v.getId()) {
                case R.id.rl_level_layout1:
                case R.id.rl_level_layout2:
                    vipGrowH5url = entity.getVipGrowH5Url();
                    break;
                default:
                    break;
            }
            if (TextUtils.isEmpty(vipGrowH5url)) {
                return;
            }
            // Opens the web activity in its NOTITLE type with the URL passed under "webAdUrl".
            Intent intent = new Intent(mContext, MHRWebActivity.class);
            intent.putExtra("webType", MHRWebActivity.NOTITLE);
            intent.putExtra("webAdUrl", vipGrowH5url);
            mContext.startActivity(intent);
        };
    }

    /**
     * Same name fallback as loginView but for the anonymous user; badges and state text are left
     * untouched.
     */
    private void unLoginView() {
        MHRAnonyUserBean anonyUserBean = UserSession.getAnonyUser();
        if (anonyUserBean != null) {
            if (!StringUtils.isBlank(anonyUserBean.getNickname())) {
                mNameTv.setText(StringUtils.toNonNullString(anonyUserBean.getNickname()));
            } else {
                mNameTv.setText(StringUtils.defaultIfEmpty(anonyUserBean.getUserName(), ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_logo_default)));
            }
        } else {
            mNameTv.setText(ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_logo_default));
        }
    }

    /**
     * Every bind first resets the login button to visible and the renew button to hidden, so
     * recycled holders do not keep the previous user's buttons.
     */
    public void bindView(VipCenterItem vipEntity, View.OnClickListener click) {
        VipBean vipInfo = vipEntity.getVipInfo();
        mIvLogin.setOnClickListener(click);
        mIvRenew.setOnClickListener(click);
        mIvLogin.setVisibility(View.VISIBLE);
        mIvRenew.setVisibility(View.GONE);
        // A login id of -1 is taken as logged out and sends the row down the anonymous path.
        if (UserSession.getLoginUserId() == -1) {
            mIvLogin.setImageResource(R.drawable.icon_login_vip);
            unLoginView();

        } else {
            if (vipInfo != null && vipInfo.getIsVip() == 1) {
                // A VIP with status 0 swaps the login button for the renew button; any other
                // status keeps the login button with the open-VIP icon.
                if (vipInfo.getVipStatus() != 0) {
                    mIvLogin.setImageResource(com.soltetia.cartoon.R.drawable.icon_open_vip);
                } else {
                    mIvLogin.setVisibility(View.GONE);
                    mIvRenew.setVisibility(View.VISIBLE);
                }
                loginView(vipInfo);
            } else {
                // Reached for a non-VIP user or null vip info; loginView then fills the name and,
                // for null info, sets the same prompt again.
                mIvLogin.setImageResource(com.soltetia.cartoon.R.drawable.icon_open_vip);
                mTvipState.setText(ManhuarenApplication.getInstance().getString(com.soltetia.cartoon.R.string.str_my_vip_login_info));
                loginView(vipInfo);
            }
        }
        // The avatar is loaded only for a stored user, with night-mode alpha applied to the view
        // before the URI is set.
        if (UserSession.getUser() != null) {
            NightModeUtils.applyNightAlpha(mContext, mHead);
            mHead.setImageURI(Uri.parse(StringUtils.toNonNullString(UserSession.getUser().getUserHeadimageUrl())));
        }

        // Decided by the field, not by the vip info, so a holder built for the normal variant
        // never shows reward totals.
        if (isVip) {
            bindVipView(vipEntity);
        } else {
            bindNormalView(vipEntity);
        }
    }

    /**
     * Public so the VIP part can be refreshed alone; when logged out it only hides the level rows.
     */
    public void bindVipView(VipCenterItem vipEntity) {
        if (UserSession.getLoginUserId() == -1) {
            levelLayout(View.GONE);
        } else {
            loginViewVip(vipEntity);
        }
    }

    /**
     * Only stores the flag; visibility set in the constructor is not reapplied, and the next
     * bindView uses the new value.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }
}
