/*
 * Fills one VIP-center card from a VipCenterItem. A signed-out user (login id -1) only has the two
 * level layouts hidden. A signed-in user gets validity text, four reward counts, a total-saved
 * badge, the growth-level section and click handlers. levelView sets the level and grow-value
 * labels and stores the computed progress percentage in the progress bar's tag, then calls
 * growValueViewWidth, which reads that tag and those label texts to place the grow-value label
 * along the bar, so the labels must be filled before that layout step. Taps on either level layout
 * open the growth URL in the web activity without a title bar.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.user.GetVipCenter;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class MyVipDetailViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private TextView mTvReceive;
    private TextView mTvReading;
    private TextView mTvDiscount;
    private TextView mTvGiving;
    private TextView mTvSave;
    private RelativeLayout mRelVipDetail;
    private RelativeLayout mLevelLayout1;
    private TextView mLeftVipLevelTv, mRightVipLevelTv;
    private TextView mGrowValueTv, mGrowSpeedTv;
    private View mLevelLayout2;
    private TextView mLeftGrowValueTv, mRightGrowValueTv;
    private ProgressBar mLevelPb;
    private TextView mTValidity;

    public MyVipDetailViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        mTvReceive = itemView.findViewById(R.id.tv_receive);
        mTvReading = itemView.findViewById(R.id.tv_reading);
        mTvDiscount = itemView.findViewById(R.id.tv_discount);
        mTvGiving = itemView.findViewById(R.id.tv_giving);
        mTvSave = itemView.findViewById(R.id.tv_save);
        mRelVipDetail = itemView.findViewById(R.id.rl_vip_detail);

        mLevelLayout1 = itemView.findViewById(R.id.rl_level_layout1);
        mLeftVipLevelTv = itemView.findViewById(R.id.tv_left_vip_level);
        mRightVipLevelTv = itemView.findViewById(R.id.tv_right_vip_level);
        mGrowValueTv = itemView.findViewById(R.id.tv_grow_value);
        mGrowSpeedTv = itemView.findViewById(R.id.tv_grow_speed);
        mLevelLayout2 = itemView.findViewById(R.id.rl_level_layout2);
        mLeftGrowValueTv = itemView.findViewById(R.id.tv_left_grow_value);
        mRightGrowValueTv = itemView.findViewById(R.id.tv_right_grow_value);
        mLevelPb = itemView.findViewById(R.id.pb_level);
        mTValidity = itemView.findViewById(R.id.tv_validity);

        // The level section starts hidden and is only shown once levelView receives non-null grow
        // info.
        levelLayout(View.GONE);
    }

    public void bindView(VipCenterItem vipInfo) {
        // A login id of -1 means no user is signed in; the signed-out path changes only
        // visibility, so on a recycled holder the texts and listeners from an earlier bind stay in
        // place.
        if (UserSession.getLoginUserId() == -1) {
            unLoginView();
        } else {
            loginView(vipInfo);
        }
    }

    private void unLoginView() {
        levelLayout(View.GONE);

    }

    private void loginView(VipCenterItem entity) {
        // Expects the entity, its VIP info and its reward object to be non-null, since all three
        // are used without checks.
        VipBean bean = entity.getVipInfo();
        GetVipCenter.VipGrandTotalReward reward = entity.getVipGrandTotalReward();
        levelView(entity.getVipGrowInfo(), bean);

        // Status 1 shows the fixed timeout string; any other status formats the expiry time into
        // an HTML string. levelView reads the same status 1 as its timeout flag.
        if (bean.getVipStatus() != 1) {
            mTValidity.setText(Html.fromHtml(String.format(ManhuarenApplication.getInstance().getString(R.string.str_user_vip_layout_vip_expired_time), bean.getVipExpiredTime())));
        } else {
            mTValidity.setText(ManhuarenApplication.getInstance().getString(R.string.str_my_vip_layout_vip_timeout));
        }

        // A zero count shows the "no count" string instead of a number.
        int count = reward.getGiftCoinAmount();
        if (count == 0) {
            mTvReceive.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            // Counts of 100000 or more are shown in whole thousands by integer division, so 123456
            // becomes "123k", while 99999 is shown as "99999".
            String countStr = count >= 100000 ? count / 1000 + "k" : String.valueOf(count);
            mTvReceive.setText(String.format(mContext.getString(R.string.str_user_vip_coin_count), "" + countStr));
        }
        count = reward.getReadingCouponCount();
        if (count == 0) {
            mTvReading.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String countStr = count >= 100000 ? count / 1000 + "k" : String.valueOf(count);
            mTvReading.setText(String.format(mContext.getString(R.string.str_user_vip_read_count), "" + countStr));
        }
        // Discount and recharge amounts reuse the coin-count format string; only reading coupons
        // have their own format.
        count = reward.getDiscountAmount();
        if (count == 0) {
            mTvDiscount.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String countStr = count >= 100000 ? count / 1000 + "k" : String.valueOf(count);
            mTvDiscount.setText(String.format(mContext.getString(R.string.str_user_vip_coin_count), "" + countStr));
        }
        count = reward.getRechargeAmount();
        if (count == 0) {
            mTvGiving.setText(mContext.getString(R.string.str_user_vip_no_count));
        } else {
            String countStr = count >= 100000 ? count / 1000 + "k" : String.valueOf(count);
            mTvGiving.setText(String.format(mContext.getString(R.string.str_user_vip_coin_count), "" + countStr));
        }
        // The total-saved badge appears only for a positive total; zero or a negative total hides
        // it.
        count = reward.getTotalAmount();
        if (count > 0) {
            mTvSave.setVisibility(View.VISIBLE);
            mTvSave.setText(String.format(mContext.getResources().getString(R.string.str_vip_total_amount), StringUtils.toNonNullString(count)));
        } else {
            mTvSave.setVisibility(View.GONE);
        }
        // The rounded background is reapplied on every bind, whether or not the badge is visible.
        DrawableUtils.setFillRoundBackground(mTvSave, mContext.getResources().getColor(R.color.color_front23), ScreenUtils.dpToPxF(12));
        NightModeUtils.setNightViewAlpha(mContext, mRelVipDetail);

        // New listeners are built on each bind and capture the current entity, so a tap always
        // uses the URL of the most recently bound item.
        mLevelLayout1.setOnClickListener(onClickListener(entity));
        mLevelLayout2.setOnClickListener(onClickListener(entity));
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void levelView(GetVipCenter.VipGrowInfo vipGrowInfo, VipBean vipInfo) {
        // Null grow info hides both layouts and skips every label, progress and positioning step
        // below.
        if (vipGrowInfo == null) {
            levelLayout(View.GONE);
            return;
        }
        levelLayout(View.VISIBLE);

        // The bar only shows progress when isVip is true and the status is not 1.
        boolean isVip = vipInfo.getIsVip() == 1;
        boolean isVipTimeout = vipInfo.getVipStatus() == 1;

        int userGrowValueTotal = vipGrowInfo.getUserGrowValueTotal();
        mLeftVipLevelTv.setText(StringUtils.toNonNullString(vipGrowInfo.getLeftVipLevel()));
        mRightVipLevelTv.setText(StringUtils.toNonNullString(vipGrowInfo.getRightVipLevel()));

        mGrowValueTv.setText(StringUtils.toNonNullString(userGrowValueTotal));
        mLeftGrowValueTv.setText(StringUtils.toNonNullString(vipGrowInfo.getLeftGrowValue()));
        mRightGrowValueTv.setText(StringUtils.toNonNullString(vipGrowInfo.getRightGrowValue()));

        // The arrow icon depends on whether the grow value is increasing; its bounds are set to
        // the drawable's minimum size because setCompoundDrawables draws with whatever bounds the
        // drawable already has.
        boolean isUp = vipGrowInfo.isUserGrowValueIncrease();
        Drawable drawable;
        // On API 21 and above the application theme is passed when loading the drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = ManhuarenApplication.getInstance().getResources().getDrawable(isUp ? R.drawable.icon_vip_level_up : R.drawable.icon_vip_level_down, ManhuarenApplication.getInstance().getTheme());
        } else {
            drawable = ManhuarenApplication.getInstance().getResources().getDrawable(isUp ? R.drawable.icon_vip_level_up : R.drawable.icon_vip_level_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mGrowSpeedTv.setCompoundDrawables(null, null, drawable, null);

        try {
            // Progress is owned value times 100 divided by needed value, using integer division;
            // 30 of 120 gives 25. A needed value of zero throws, and the catch sets the bar to 0
            // without updating the tag.
            int progress = (vipGrowInfo.getUserOwnedGrowValueFromLeftToRight() * 100) / vipGrowInfo.getNeededGrowValueFromLeftToRight();
            AppLogger.error("MyVipDetailViewHolder progress " + progress + " isVip " + isVip);
            // The tag always stores the raw progress even when the bar is forced to 0, so the
            // label position follows the real value.
            if (!isVipTimeout) {
                mLevelPb.setProgress(isVip ? progress : 0);
            } else {
                mLevelPb.setProgress(0);
            }
            mLevelPb.setTag(progress);
        } catch (Exception exception) {
            mLevelPb.setProgress(0);
        }
        String userGrowSpeed = vipGrowInfo.getUserGrowSpeed();
        // A total of 0 shows the speed unchanged, status 1 prefixes "-", and a positive total
        // prefixes "+". A negative total while the status is not 1 leaves the earlier text in
        // place.
        if (userGrowValueTotal == 0) {
            mGrowSpeedTv.setText(userGrowSpeed);
        } else if (isVipTimeout) {
            mGrowSpeedTv.setText("-" + userGrowSpeed);
        } else if (userGrowValueTotal > 0) {
            mGrowSpeedTv.setText("+" + userGrowSpeed);
        }
        // Must run after the labels and the tag are set, because it measures their text and reads
        // the tag.
        growValueViewWidth();
    }

    // Positions the grow value label above the progress bar and places the speed label beside it
    private void growValueViewWidth() {
        // Bails out if any label it measures is missing.
        if (mLeftVipLevelTv == null || mRightVipLevelTv == null || mRightGrowValueTv == null || mRightGrowValueTv.getText() == null) {
            return;
        }
        Rect rect = new Rect();
        Paint paint = mRightVipLevelTv.getPaint();
        // The sample is the longer of the two level labels by character count, and never shorter
        // than the literal "VIP1". Both are measured with the right label's paint.
        String text = "VIP1";
        if (mLeftVipLevelTv.getText() != null && text.length() < mLeftVipLevelTv.getText().toString().length()) {
            text = mLeftVipLevelTv.getText().toString();
        }
        if (mRightVipLevelTv.getText() != null && text.length() < mRightVipLevelTv.getText().toString().length()) {
            text = mRightVipLevelTv.getText().toString();
        }
        paint.getTextBounds(text, 0, text.length(), rect);
        int vipLevelWidthMax = rect.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);

        rect = new Rect();
        paint = mRightGrowValueTv.getPaint();
        paint.getTextBounds(mRightGrowValueTv.getText().toString(), 0, mRightGrowValueTv.getText().toString().length(), rect);
        int growValueWidthMax = rect.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);

        // Approximates the bar's width: screen width minus twice the wider of the level and
        // grow-value label widths, minus the space_86 dimension. On a 1080 px screen with labels
        // of 100 px and 120 px, this is 1080 - 240 - space_86.
        int progressWidth = ManhuarenApplication.getWidth() - Math.max(vipLevelWidthMax, growValueWidthMax) * 2 - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_86);

        // The tag is parsed back from its string form; a tag that was never set counts as 0.
        int progress = mLevelPb.getTag() == null ? 0 : Integer.parseInt(mLevelPb.getTag().toString());
        int offset;
        // Up to 50% the label's left margin is that share of the width, so progress 40 on a 600 px
        // bar gives 240. Past 50% the label is shifted left by getGrowValueTvOffset plus 6dp so
        // that it ends near the progress point.
        if (progress <= 50) {
            offset = (progress * progressWidth) / 100;
        } else {
            offset = ((progress * progressWidth) / 100) - getGrowValueTvOffset() - ScreenUtils.dpToPx(6);
        }
        // Caps the margin so the label cannot move further than the bar width minus the label
        // offset plus 15dp.
        int maxOffset = progressWidth - getGrowValueTvOffset() + ScreenUtils.dpToPx(15);
        AppLogger.error("MyVipDetailViewHolder progress " + progress + " offset " + offset + " maxOffset " + maxOffset);
        offset = Math.min(offset, maxOffset);
        AppLogger.error("MyVipDetailViewHolder offset " + offset);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGrowValueTv.getLayoutParams();
        layoutParams.setMargins(offset, 0, 0, 0);
        mGrowValueTv.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) mGrowSpeedTv.getLayoutParams();
        // Passing 0 clears both anchors first, so a recycled holder never keeps the rule from a
        // previous bind alongside the new one.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
        layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
        // At or below 50% the speed label sits right of the value label with a space_10 gap. Above
        // that it sits to the left, with a right margin of space_6 minus the offset, which becomes
        // negative once the offset exceeds space_6.
        if (progress <= 50) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_grow_value);
            layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
        } else {
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_grow_value);
            layoutParams.setMargins(0, 0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_6) - offset, 0);
        }
        mGrowSpeedTv.setLayoutParams(layoutParams);
    }

    /**
     * Returns the larger of space_17 and the grow-value text width plus space_7_5 minus space_6,
     * so short values fall back to space_17.
     */
    private int getGrowValueTvOffset() {
        int vipLevelOffset = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_17);
        int growValueOffset = 0;
        if (this.mGrowValueTv.getText() != null) {
            Rect rect = new Rect();
            Paint paint = this.mGrowValueTv.getPaint();
            paint.getTextBounds(this.mGrowValueTv.getText().toString(), 0, this.mGrowValueTv.getText().toString().length(), rect);
            growValueOffset = rect.width() + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_7_5) - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_6);
        }
        AppLogger.error("getGrowValueTvOffset defOffset " + vipLevelOffset + " leftOffset " + growValueOffset);
        return Math.max(vipLevelOffset, growValueOffset);
    }

    /**
     * Both level layouts are always shown or hidden together.
     */
    private void levelLayout(int visible) {
        this.mLevelLayout1.setVisibility(visible);
        this.mLevelLayout2.setVisibility(visible);
    }

    /**
     * Picks the URL from the clicked view's id: either level layout gives the growth URL,
     * tv_privilege gives the privilege URL, and any other id leaves it null. A null or empty URL
     * makes the tap do nothing; otherwise the URL opens in the web activity without a title bar.
     */
    private View.OnClickListener onClickListener(VipCenterItem entity) {
        return v -> {
            String url = null;
            switch (v.getId()) {
                case R.id.rl_level_layout1:
                case R.id.rl_level_layout2:
                    url = entity.getVipGrowH5Url();
                    break;
                case R.id.tv_privilege:
                    url = entity.getVipPrivilegeH5Url();
                    break;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(mContext, MHRWebActivity.class);
            intent.putExtra("webType", MHRWebActivity.NOTITLE);
            intent.putExtra("webAdUrl", url);
            mContext.startActivity(intent);
        };
    }
}
