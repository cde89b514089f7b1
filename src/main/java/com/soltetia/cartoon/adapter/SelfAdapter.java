/*
 * Binds one row layout shared by several settings-style screens, turning each SelfListEntity into
 * a row whose dividers, icon, texts, badges, avatar and dark-mode switch are shown or hidden per
 * entry. The tag passed to the constructor picks the screen variant by comparison with simple
 * class names. The SelfFragment name bolds the label, the PersonalActivity name swaps the icon for
 * a name column, and the SelfWalletActivity name drops the icon and the content padding. Rows are
 * recycled, so bindView first resets the divider and ad-tag views and then decides each view's
 * state for the current entry.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.PersonalActivity;
import com.soltetia.cartoon.activities.SelfWalletActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.SelfListEntity;
import com.soltetia.cartoon.fragments.SelfFragment;
import com.soltetia.cartoon.module.save.UserSettings;

import java.net.URI;

public class SelfAdapter extends BaseItemAdapter<SelfListEntity> {
    /**
     * Compared against hosting screens' simple class names; the empty default matches none of them
     * and gives the plain icon-and-label layout.
     */
    private String tag = "";
    /**
     * Pixel sizes are read from application resources once per adapter. Game rows size the icon to
     * space_50, plain rows to space_20, and half-line margins also use space_20.
     */
    private int gameIconSize = (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_50));
    private int iconSize = (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_20));
    private int sideSpace = (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_39));
    private int lineMargin = (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_20));
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shared by every row and reloaded from UserSettings on each bind, so the switch's click
     * listener flips whatever value the most recent bind read, not a per-row copy.
     */
    private boolean darkModeOn;

    public SelfAdapter() {
    }

    public SelfAdapter(String tag) {
        this.tag = tag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_item_self;
    }

    @Override
    protected void bindView(final CommonViewHolder holder, SelfListEntity selfListEntity, int position) {
        RelativeLayout rlLayout = holder.findView(R.id.rl_layout);
        RelativeLayout llContent = ((RelativeLayout) holder.findView(R.id.ll_content));
        View viLineAll = holder.findView(R.id.line_all);
        View viLineHalf = holder.findView(R.id.line_half);
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        TextView tvContent = holder.findView(R.id.tv_content);
        ImageView ivArrow = holder.findView(R.id.iv_arrow);
        ImageView ivSwitch = holder.findView(R.id.iv_switch);
        TextView tvRedPoint = holder.findView(R.id.tv_red_point);
        View viRedPointDot = holder.findView(R.id.vi_red_point);
        TextView tvCenterContent = holder.findView(R.id.tv_centerContent);
        TextView tvContentRight = holder.findView(R.id.tv_context_right);
        SimpleDraweeView ivHead = holder.findView(R.id.iv_head);
        View viDivideLine = holder.findView(R.id.line_bottom);
        View viLineSpace = holder.findView(R.id.line_space);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvContentSub = holder.findView(R.id.tv_sub_content);
        SimpleDraweeView ivGameIcon = holder.findView(R.id.iv_game_icon);
        RecycledImageView ivAdTage = holder.findView(R.id.iv_ad_tag);
        TextView tvContent2 = holder.findView(R.id.tv_content2);

        rlLayout.setBackgroundResource(R.drawable.bg_self_item_bg_white);

        // The ad tag and all four divider views start hidden, so a recycled row shows only what
        // this entry's line type asks for.
        ivAdTage.setVisibility(View.GONE);

        viLineAll.setVisibility(View.GONE);
        viLineHalf.setVisibility(View.GONE);
        viDivideLine.setVisibility(View.GONE);
        viLineSpace.setVisibility(View.GONE);
        // Line type 0 shows no divider, 1 the half line, 2 the half line plus spacer, and 3 only
        // the spacer. Type 4 shows the half line, bottom divider and spacer, and hides the arrow.
        if (selfListEntity.getLineType() == 0) {

        } else if (selfListEntity.getLineType() == 1) {
            viLineHalf.setVisibility(View.VISIBLE);
        } else if (selfListEntity.getLineType() == 2) {
            viLineHalf.setVisibility(View.VISIBLE);
            viLineSpace.setVisibility(View.VISIBLE);
        } else if (selfListEntity.getLineType() == 3) {
            viLineSpace.setVisibility(View.VISIBLE);
        } else if (selfListEntity.getLineType() == 4) {
            viLineHalf.setVisibility(View.VISIBLE);
            viDivideLine.setVisibility(View.VISIBLE);
            viLineSpace.setVisibility(View.VISIBLE);

            ivArrow.setVisibility(View.INVISIBLE);
        }
        // The dark-mode row swaps the arrow for the switch. Other rows hide the switch and set the
        // arrow again, so a recycled dark-mode row does not leave it hidden; line type 4 still
        // keeps it hidden.
        if (StringUtils.isEqual(selfListEntity.getContentId(), R.string.str_self_dark_mode)) {
            ivArrow.setVisibility(View.INVISIBLE);
            ivSwitch.setVisibility(View.VISIBLE);
        } else {
            ivSwitch.setVisibility(View.GONE);
            if (selfListEntity.getLineType() == 4) {
                ivArrow.setVisibility(View.INVISIBLE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }
        }
        // Read fresh on each bind so the switch icon matches the stored flag.
        darkModeOn = UserSettings.getFlag("is_open_dark_mode_config", true);
        if (darkModeOn) {
            ivSwitch.setImageResource(R.mipmap.icon_s_switch_on);
        } else {
            ivSwitch.setImageResource(R.mipmap.icon_s_switch_off);
        }
        // A tap saves the new value at once and shows a toast saying the app must restart for the
        // change to apply; only the switch icon updates in place.
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showPlainToast(holder.getContext(), "重启app生效");
                darkModeOn = !darkModeOn;
                UserSettings.putFlag("is_open_dark_mode_config", darkModeOn);
                if (darkModeOn) {
                    ivSwitch.setImageResource(R.mipmap.icon_s_switch_on);
                } else {
                    ivSwitch.setImageResource(R.mipmap.icon_s_switch_off);
                }
            }
        });
        // Only the SelfFragment variant bolds the label, through the paint's fake-bold setting.
        if (tag.equals(SelfFragment.class.getSimpleName())) {
            tvContent.getPaint().setFakeBoldText(true);  //加粗
        }
        // Positive counts show a numeric badge, and zero or negative hides it. A count of -1 is
        // used further down as the dot marker for the welfare hall row.
        if (selfListEntity.getRedCount() > 0) {
            tvRedPoint.setVisibility(View.VISIBLE);
            tvRedPoint.setText(StringUtils.formatCount(selfListEntity.getRedCount()));
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
        // The right-hand text of the wallet, VIP and real-name rows is parsed with Html.fromHtml;
        // other rows show it as plain text.
        if (selfListEntity.getContentId() == R.string.str_self_wallet || selfListEntity.getContentId() == R.string.str_self_vip || selfListEntity.getContentId() == R.string.str_self_realname) {
            tvContentRight.setText(Html.fromHtml(StringUtils.toNonNullString(selfListEntity.getContentRight())));
        } else {
            tvContentRight.setText(StringUtils.toNonNullString(selfListEntity.getContentRight()));
        }
        viRedPointDot.setVisibility(View.GONE);
        if (selfListEntity.isShowHead()) {
            ivHead.setVisibility(View.VISIBLE);
            // An empty head URL falls back to the default drawable, addressed through
            // FrescoConfigs.RES_SCHEME.
            if (TextUtils.isEmpty(selfListEntity.getHeadUrl())) {
                ivHead.setImageURI(Uri.parse(FrescoConfigs.RES_SCHEME + R.drawable.default_head_no_image));
            } else {
                // Constructing a java.net.URI checks the string first. A malformed URL throws, and
                // the catch leaves the avatar as it was instead of ending the bind with a crash.
                try {
                    new URI(selfListEntity.getHeadUrl());
                    ivHead.setImageURI(Uri.parse(selfListEntity.getHeadUrl()));
                } catch (Exception e) {
                    //检查到url不符合规则是防止崩溃
                }
            }
        } else {
            ivHead.setVisibility(View.GONE);
        }
        // The personal-info variant hides the icon but keeps its space and shows the label in the
        // name column. It sets the half line's left margin to space_10 and the right text's end
        // margin to space_12.
        if (tag.equals(PersonalActivity.class.getSimpleName())) {
            ivIcon.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(StringUtils.toNonNullString(holder.getContext().getString(selfListEntity.getContentId())));
            tvContent.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viLineHalf.getLayoutParams();
            params.setMargins((int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10)), 0, 0, 0);
            viLineHalf.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvContentRight.getLayoutParams();
            params2.setMargins(0, 0, (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12)), 0);
            tvContentRight.setLayoutParams(params2);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(selfListEntity.getIconId());
            tvName.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            // A content id of 0 means there is no label resource, so the text is cleared instead
            // of calling getString. The welfare hall row shows its content2 text and also a dot
            // when its red count is -1.
            if (selfListEntity.getContentId() != 0) {
                if (selfListEntity.getContentId() == R.string.str_welfare_hall) {
                    if (selfListEntity.getRedCount() == -1) {
                        viRedPointDot.setVisibility(View.VISIBLE);
                    }
                    tvContent.setText(StringUtils.toNonNullString(selfListEntity.getContent2()));
                } else {
                    tvContent.setText(StringUtils.toNonNullString(holder.getContext().getString(selfListEntity.getContentId())));
                }
            } else {
                tvContent.setText("");
            }

            // The sub-content line is made visible in both cases here, with blank text becoming
            // empty. The game check below decides its final visibility.
            tvContentSub.setVisibility(View.GONE);
            String subContent = selfListEntity.getSubContent();
            if (!StringUtils.isBlank(subContent)) {
                tvContentSub.setVisibility(View.VISIBLE);
                tvContentSub.setText(subContent);
            } else {
                tvContentSub.setVisibility(View.VISIBLE);
                tvContentSub.setText("");
            }
            // Both cases set the half line to lineMargin on each side.
            if (selfListEntity.isGameHalfLine()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viLineHalf.getLayoutParams();
                params.setMargins(lineMargin, 0, lineMargin, 0);
                viLineHalf.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viLineHalf.getLayoutParams();
                params.setMargins(lineMargin, 0, lineMargin, 0);
                viLineHalf.setLayoutParams(params);
            }
            // Game rows show the network icon and set the local icon INVISIBLE. That keeps the
            // local icon's layout space, which is resized to gameIconSize. Plain rows size it to
            // iconSize and hide the sub-content line again.
            if (selfListEntity.isGame()) {
                tvContentSub.setVisibility(View.VISIBLE);
                ivGameIcon.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.height = gameIconSize;
                layoutParams.width = gameIconSize;
                ivIcon.setLayoutParams(layoutParams);

                // Without a game bean the title, description and image are blanked, so a recycled
                // row shows nothing left over from an earlier entry.
                if (selfListEntity.getGameBean() != null) {
                    tvContent.setText(StringUtils.toNonNullString(selfListEntity.getGameBean().getTitle()));
                    tvContentSub.setText(StringUtils.toNonNullString(selfListEntity.getGameBean().getDescription()));
                    ivGameIcon.setImageURI(Uri.parse(selfListEntity.getGameBean().getImageUrl()));
                } else {
                    tvContent.setText("");
                    tvContentSub.setText("");
                    ivGameIcon.setImageURI(Uri.parse(""));
                }
                // The ad mark is applied only when a game bean exists; otherwise it stays hidden
                // from the reset at the top.
                if (selfListEntity.getGameBean() != null) {
                    AdSignHelper.applyAdMarkSign(ivAdTage, selfListEntity.getGameBean().getIsShowAdSign(), selfListEntity.getGameBean().getAdSignUrl(), imageLoader);
                }
            } else {
                tvContentSub.setVisibility(View.GONE);
                ivGameIcon.setVisibility(View.GONE);
                ivIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.height = iconSize;
                layoutParams.width = iconSize;
                ivIcon.setLayoutParams(layoutParams);
            }

            // Only the VIP row shows the secondary content2 text.
            if (selfListEntity.getContentId() == R.string.str_self_vip) {
                tvContent2.setVisibility(View.VISIBLE);
                tvContent2.setText(StringUtils.toNonNullString(selfListEntity.getContent2()));
            } else {
                tvContent2.setVisibility(View.GONE);
            }

            // The exit row centers its label, hides the arrow and clears the left label, so the
            // text appears only once.
            if (selfListEntity.getContentId() == R.string.str_setting_exit) {
                tvCenterContent.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.INVISIBLE);
                tvCenterContent.setText(selfListEntity.getContentId());
                tvContent.setText("");
            } else {
                tvCenterContent.setVisibility(View.GONE);
            }
            // The wallet screen drops the icon and the content padding; other screens indent the
            // content by space_10.
            if (tag.equals(SelfWalletActivity.class.getSimpleName())) {
                ivIcon.setVisibility(View.GONE);
                llContent.setPadding(0, 0, 0, 0);
            } else {
                llContent.setPadding((int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10)), 0, 0, 0);
            }
        }
    }

}
