/*
 * Binds one club entry to a recycled list row: cover image, name, today's new-member and post
 * counts, a preview of the latest post and an activity value. Rows are inflated from the layout
 * returned by getLayoutId, and bindItem fills them from a ClubInfoEntity. Each entity is flagged
 * after its first bind, so the analytics show event is sent once per entity object rather than on
 * every scroll back into view.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.ClubInfoEntity;

public class ClubListAdapter extends BaseItemAdapter<ClubInfoEntity> {
    @Override
    protected void bindItem(CommonViewHolder viewHolder, final ClubInfoEntity bean, int position) {
        SimpleDraweeView ibLeftHead = (SimpleDraweeView) viewHolder.findView(R.id.iv_left_head);
        TextView tvCircleTitle = (TextView) viewHolder.findView(R.id.tv_circle_title);
        TextView tvCircleContent = (TextView) viewHolder.findView(R.id.tv_circle_content);
        TextView tvMembersNumber = (TextView) viewHolder.findView(R.id.iv_members_number);
        TextView tvMsgNumber = (TextView) viewHolder.findView(R.id.iv_msg_number);
        TextView tvReactiveValue = (TextView) viewHolder.findView(R.id.tv_reactive_value);
        View view = viewHolder.findView(R.id.v_line);
        // Views are looked up before this check, so a null entity leaves the row holding whatever
        // a previous bind put there.
        if (bean == null) {
            return;
        }

        NightModeUtils.applyNightAlpha(viewHolder.getContext(),ibLeftHead);
        ibLeftHead.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getCover())));
        tvCircleTitle.setText(StringUtils.toNonNullString(bean.getName()));
        tvMembersNumber.setText(bean.getNewMembersToday() + viewHolder.getContext().getResources().getString(R.string.str_people_added));
        Drawable image = viewHolder.getContext().getResources().getDrawable(R.mipmap.icon_circle_reply);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its intrinsic size; a freshly loaded drawable has empty bounds and would not appear.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());

        // With no posts today the row shows a fixed no-post message in color_4 and drops the reply
        // icon; otherwise it shows the latest post text in color_8 with the icon on its left,
        // spaced by space_5.
        if (bean.getPcrsToday() <= 0) {
            tvCircleContent.setText(viewHolder.getContext().getResources().getString(R.string.str_not_have_post));
            tvCircleContent.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_4));
            tvCircleContent.setCompoundDrawables(null, null, null, null);
        } else {
            // toString keeps only the plain characters of the linkified text, so any spans it
            // added are not shown.
            tvCircleContent.setText(ContentSpanUtils.linkifyPink(StringUtils.toNonNullString(bean.getLastPostContent()),null).toString());
            tvCircleContent.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_8));
            tvCircleContent.setCompoundDrawablePadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5));
            tvCircleContent.setCompoundDrawables(image, null, null, null);
        }
        tvMsgNumber.setText(bean.getPcrsToday() + viewHolder.getContext().getResources().getString(R.string.str_release));
        if (!StringUtils.isBlank(bean.getVitalityString())) {
            tvReactiveValue.setText(viewHolder.getContext().getResources().getString(R.string.str_active) + "\n" + bean.getVitalityString());
        } else {
            tvReactiveValue.setText(viewHolder.getContext().getResources().getString(R.string.str_active) + "\n" + bean.getVitality());
        }
        // When the vitality string is blank this block replaces the text set above and caps the
        // number: a vitality of 150 shows 99+, 42 shows 42, and 99 itself already shows 99+.
        if (StringUtils.isBlank(bean.getVitalityString())) {
            if (bean.getVitality() >= 99) {
                tvReactiveValue.setText(viewHolder.getContext().getResources().getString(R.string.str_active) + "\n" + "99+");
            } else {
                tvReactiveValue.setText(viewHolder.getContext().getResources().getString(R.string.str_active) + "\n" + bean.getVitality());
            }
        }
        if (!bean.isShow()) {
            AnalyticsEvents.trackCircleItemShow(viewHolder.getContext(),bean.getName(),position);
            bean.setIsShow(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_item_circles;
    }
}
