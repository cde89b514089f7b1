/*
 * Binds a fixed menu-style message row: an icon and label taken from resource ids on the entity,
 * an unread badge, and divider lines chosen by the entity's type.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.SelfListEntity;

public class SelfMessageAdapter extends BaseItemAdapter<SelfListEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.lv_item_self_message;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, SelfListEntity bean, int position) {
        ImageView ivIcon = (ImageView) viewHolder.findView(R.id.iv_icon);
        TextView tvContent = (TextView) viewHolder.findView(R.id.tv_content);
        TextView tvRedPoint = (TextView) viewHolder.findView(R.id.tv_red_point);
        TextView tContentRight = (TextView) viewHolder.findView(R.id.tv_context_right);
        ImageView ivHead = (ImageView) viewHolder.findView(R.id.iv_head);
        View line = viewHolder.findView(R.id.line);
        View lineSpace = viewHolder.findView(R.id.line_space);
        // Both dividers are hidden first so a recycled row does not keep lines from its previous
        // item. Type 3 adds only the spacing block, and any type other than 1, 2 or 3 shows
        // neither.
        line.setVisibility(View.GONE);
        lineSpace.setVisibility(View.GONE);
        // 1 消息下面有分割线 2消息下面有分割线和空白分割区域
        if (bean.getType() == 1) {
            line.setVisibility(View.VISIBLE);
        } else if (bean.getType() == 2) {
            line.setVisibility(View.VISIBLE);
            lineSpace.setVisibility(View.VISIBLE);

        } else if (bean.getType() == 3) {
            lineSpace.setVisibility(View.VISIBLE);

        }
        ivIcon.setImageResource(bean.getIconId());
        tvContent.setText(StringUtils.toNonNullString(viewHolder.getContext().getString(bean.getContentId())));
        // The badge shows only for a positive count, with its text coming from
        // StringUtils.formatCount; zero or a negative count hides it.
        if (bean.getRedCount() > 0) {
            tvRedPoint.setVisibility(View.VISIBLE);
            tvRedPoint.setText(StringUtils.formatCount(bean.getRedCount()));
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
        // The right-hand text and head image are cleared on every bind, so no row shows them.
        tContentRight.setText("");
        ivHead.setVisibility(View.GONE);
    }

}
