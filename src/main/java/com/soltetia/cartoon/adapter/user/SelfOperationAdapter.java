/*
 * Binds `SelfListEntity` menu rows into the `item_self_operation` layout for the screen named by
 * `sourceTag`. Each row starts with its separators and the ad tag hidden, then `lineType` picks
 * the separators and the content id picks special rows such as wallet, VIP, welfare hall and exit.
 * In PersonalActivity mode the row shows only a name label. Otherwise it shows an icon with a
 * content text, and can switch to a game layout with a remote icon, description and ad mark. Icon
 * sizes and margins are read once from application resources in the constructor and reused for
 * every bind.
 */
package com.soltetia.cartoon.adapter.user;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.PersonalActivity;
import com.soltetia.cartoon.activities.SelfWalletActivity;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.SelfListEntity;
import com.soltetia.cartoon.fragments.SelfFragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URI;

public class SelfOperationAdapter extends BaseItemAdapter<SelfListEntity> {
    /**
     * Empty by default, so it matches none of the activity or fragment simple names that
     * `bindItem` compares against, and the plain icon-and-text mode is used.
     */
    private String sourceTag = "";
    /**
     * Pixel sizes are taken from dimension resources once, with `getDimension` values truncated to
     * int for use in layout params and margins.
     */
    private int gameIconSize;
    private int iconSize;
    private int bigIconSize;
    private int lineMargin;
    private ImageLoader imageLoader;

    public SelfOperationAdapter() {
        gameIconSize = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_50);
        iconSize = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_20);
        bigIconSize = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_39);
        lineMargin = (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_20);
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Takes the simple class name of the hosting screen, which `bindItem` compares with
     * `getSimpleName()` to choose the styling.
     */
    public SelfOperationAdapter(String tag) {
        this();
        sourceTag = tag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_self_operation;
    }

    /**
     * Row views are recycled, so every visibility that can vary is set on each path below, to keep
     * no state from a previous entry.
     */
    @Override
    protected void bindItem(CommonViewHolder viewHolder, SelfListEntity data, int position) {
        RelativeLayout layout = (RelativeLayout) viewHolder.findView(R.id.ll_content);
        View lineAll = viewHolder.findView(R.id.line_all);
        View lineHalf = viewHolder.findView(R.id.line_half);
        ImageView iconImageView = (ImageView) viewHolder.findView(R.id.iv_icon);
        TextView contentTextView = (TextView) viewHolder.findView(R.id.tv_content);
        ImageView arrowImageView = (ImageView) viewHolder.findView(R.id.iv_arrow);
        TextView bubbleTextView = (TextView) viewHolder.findView(R.id.tv_red_point);
        View viRedPoint = viewHolder.findView(R.id.vi_red_point);
        TextView centerContentTextView = (TextView) viewHolder.findView(R.id.tv_centerContent);
        TextView rightContentTextView = (TextView) viewHolder.findView(R.id.tv_context_right);
        SimpleDraweeView headImageView = (SimpleDraweeView) viewHolder.findView(R.id.iv_head);
        View lineBottom = viewHolder.findView(R.id.line_bottom);
        View lineSpace = viewHolder.findView(R.id.line_space);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView subContentTextView = (TextView) viewHolder.findView(R.id.tv_sub_content);
        SimpleDraweeView ivGameIcon = (SimpleDraweeView) viewHolder.findView(R.id.iv_game_icon);
        RecycledImageView ivAdTag = (RecycledImageView) viewHolder.findView(R.id.iv_ad_tag);
        TextView tvContent2 = (TextView) viewHolder.findView(R.id.tv_content2);
        // The ad tag is shown again only for a game row whose bean asks for it, through
        // `AdSignHelper`.
        ivAdTag.setVisibility(View.GONE);
        lineAll.setVisibility(View.GONE);
        lineHalf.setVisibility(View.GONE);
        lineBottom.setVisibility(View.GONE);
        lineSpace.setVisibility(View.GONE);
        // Line types choose the separators: 1 shows the half line; 2 adds the spacer; 3 shows only
        // the spacer; 4 shows the half line, bottom line and spacer. Type 0 and any unknown value
        // leave all separators hidden.
        if (data.getLineType() == 0) {

        } else if (data.getLineType() == 1) {
            lineHalf.setVisibility(View.VISIBLE);
        } else if (data.getLineType() == 2) {
            lineHalf.setVisibility(View.VISIBLE);
            lineSpace.setVisibility(View.VISIBLE);
        } else if (data.getLineType() == 3) {
            lineSpace.setVisibility(View.VISIBLE);
        } else if (data.getLineType() == 4) {
            lineHalf.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
            lineSpace.setVisibility(View.VISIBLE);
            arrowImageView.setVisibility(View.INVISIBLE);
        }
        // Final arrow rule: the dark-mode row always shows its arrow, even with line type 4; other
        // type-4 rows hide it, and every other row shows it.
        if (StringUtils.isEqual(data.getContentId(), R.string.str_self_dark_mode)) {
            arrowImageView.setVisibility(View.VISIBLE);
        } else if (data.getLineType() == 4) {
            arrowImageView.setVisibility(View.INVISIBLE);
        } else {
            arrowImageView.setVisibility(View.VISIBLE);
        }

        // Only rows hosted by SelfFragment get the fake-bold content text.
        if (sourceTag.equals(SelfFragment.class.getSimpleName())) {
            contentTextView.getPaint().setFakeBoldText(true);
        }

        // For example, a red count of 5 shows the bubble with the text from `formatCount(5)`. Zero
        // or negative hides it, and -1 is checked again below for the welfare-hall dot.
        if (data.getRedCount() > 0) {
            bubbleTextView.setVisibility(View.VISIBLE);
            bubbleTextView.setText(StringUtils.formatCount(data.getRedCount()));
        } else {
            bubbleTextView.setVisibility(View.GONE);
        }

        // The wallet, VIP and real-name rows read their right-hand text as HTML markup; the others
        // show it as plain text.
        if (data.getContentId() == R.string.str_self_wallet || data.getContentId() == R.string.str_self_vip || data.getContentId() == R.string.str_self_realname) {
            rightContentTextView.setText(Html.fromHtml(StringUtils.toNonNullString(data.getContentRight())));
        } else {
            rightContentTextView.setText(StringUtils.toNonNullString(data.getContentRight()));
        }

        // The dot is hidden first, so only a welfare-hall row with red count -1 turns it back on
        // further down.
        viRedPoint.setVisibility(View.GONE);
        if (data.isShowHead()) {
            headImageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getHeadUrl())) {
                try {
                    // only load the head image if the URL is well-formed
                    new URI(data.getHeadUrl());
                    headImageView.setImageURI(Uri.parse(data.getHeadUrl()));
                } catch (Exception e) {
                }
            } else {
                // With no head URL, the default avatar is loaded through Fresco's resource scheme
                // joined with the drawable id.
                headImageView.setImageURI(Uri.parse(FrescoConfigs.RES_SCHEME + R.drawable.default_head_no_image));
            }

        } else {
            headImageView.setVisibility(View.GONE);
        }

        // The PersonalActivity layout swaps the icon and content text for the name label. It keeps
        // the icon INVISIBLE so it still takes space, and resets the margins of the half line and
        // the right text.
        if (sourceTag.equals(PersonalActivity.class.getSimpleName())) {
            iconImageView.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(StringUtils.toNonNullString(viewHolder.getContext().getString(data.getContentId())));
            contentTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams llLp = (RelativeLayout.LayoutParams) lineHalf.getLayoutParams();
            llLp.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            lineHalf.setLayoutParams(llLp);

            RelativeLayout.LayoutParams rllLp = (RelativeLayout.LayoutParams) rightContentTextView.getLayoutParams();
            rllLp.setMargins(0, 0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12), 0);
            rightContentTextView.setLayoutParams(rllLp);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(data.getIconId());
            tvName.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
            // A content id of 0 has no string resource, so the text is cleared rather than passed
            // to `getString`.
            if (data.getContentId() != 0) {
                if (data.getContentId() == R.string.str_welfare_hall) {
                    // The welfare-hall row shows `content2` instead of its resource string, and
                    // uses a red count of -1 as a bare dot without a number.
                    if (data.getRedCount() == -1) {
                        viRedPoint.setVisibility(View.VISIBLE);
                    }
                    contentTextView.setText(StringUtils.toNonNullString(data.getContent2()));
                } else {
                    contentTextView.setText(StringUtils.toNonNullString(viewHolder.getContext().getString(data.getContentId())));
                }
            } else {
                contentTextView.setText("");
            }

            subContentTextView.setVisibility(View.GONE);

            if (!StringUtils.isBlank(data.getSubContent())) {
                subContentTextView.setVisibility(View.VISIBLE);
                subContentTextView.setText(data.getSubContent());
            } else {
                subContentTextView.setVisibility(View.VISIBLE);
                subContentTextView.setText("");
            }
            if (data.isGameHalfLine()) {
                RelativeLayout.LayoutParams llLp = (RelativeLayout.LayoutParams) lineHalf.getLayoutParams();
                llLp.setMargins(lineMargin, 0, lineMargin, 0);
                lineHalf.setLayoutParams(llLp);
            } else {
                RelativeLayout.LayoutParams llLp = (RelativeLayout.LayoutParams) lineHalf.getLayoutParams();
                llLp.setMargins(lineMargin, 0, lineMargin, 0);
                lineHalf.setLayoutParams(llLp);
            }
            // A game row hides the local icon but keeps its space, sized to the game icon. It
            // shows the remote game icon and takes its title and description from the game bean.
            if (data.isGame()) {
                subContentTextView.setVisibility(View.VISIBLE);
                ivGameIcon.setVisibility(View.VISIBLE);
                iconImageView.setVisibility(View.INVISIBLE);
                //设置布局大小
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconImageView.getLayoutParams();
                int imageSize = gameIconSize;
                params.height = params.width = imageSize;
                iconImageView.setLayoutParams(params);

                if (data.getGameBean() != null) {
                    contentTextView.setText(StringUtils.toNonNullString(data.getGameBean().getTitle()));
                    subContentTextView.setText(StringUtils.toNonNullString(data.getGameBean().getDescription()));
                    ivGameIcon.setImageURI(Uri.parse(data.getGameBean().getImageUrl()));
                } else {
                    contentTextView.setText("");
                    subContentTextView.setText("");
                    // Without a game bean, an empty URI is set so that a recycled row does not
                    // keep the previous game's icon.
                    ivGameIcon.setImageURI(Uri.parse(""));
                }

                // The ad mark is applied only when a game bean exists; otherwise the tag stays
                // hidden from the reset at the top.
                if (data.getGameBean() != null) {
                    AdSignHelper.applyAdMarkSign(ivAdTag, data.getGameBean().getIsShowAdSign(), data.getGameBean().getAdSignUrl(), imageLoader);
                }
            } else {
                subContentTextView.setVisibility(View.GONE);
                ivGameIcon.setVisibility(View.GONE);
                iconImageView.setVisibility(View.VISIBLE);
                //设置布局大小
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconImageView.getLayoutParams();
                params.height = params.width = iconSize;
                iconImageView.setLayoutParams(params);
            }


            // Only the VIP row shows the second content line, filled from `content2`.
            if (data.getContentId() == R.string.str_self_vip) {
                tvContent2.setVisibility(View.VISIBLE);
                tvContent2.setText(StringUtils.toNonNullString(data.getContent2()));
            } else {
                tvContent2.setVisibility(View.GONE);
            }

            // The exit row shows its label centred with no arrow, clearing the normal content text
            // so the label does not appear twice.
            if (data.getContentId() == R.string.str_setting_exit) {
                centerContentTextView.setVisibility(View.VISIBLE);
                arrowImageView.setVisibility(View.INVISIBLE);

                // This `setText(int)` overload loads the string resource for the content id.
                centerContentTextView.setText(data.getContentId());
                contentTextView.setText("");
            } else {
                centerContentTextView.setVisibility(View.GONE);
            }

            // Wallet screen rows drop the icon entirely and the left padding; every other host
            // gets a left padding of the `space_10` dimension.
            if (sourceTag.equals(SelfWalletActivity.class.getSimpleName())) {
                iconImageView.setVisibility(View.GONE);
                layout.setPadding(0, 0, 0, 0);
            } else {
                layout.setPadding((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            }
        }
    }

}
