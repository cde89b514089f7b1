/*
 * Binds one third-party account row: its logo, its name, an on or off switch image chosen by
 * isBind, and a divider. The row layout comes from getLayoutResId.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.ThirdAccountEntity;

public class BindAccountAdapter extends BaseItemAdapter<ThirdAccountEntity>{

    @Override
    protected void bindItem(ViewHolder viewHolder, ThirdAccountEntity data, int position) {
        ImageView iv_logo = (ImageView) viewHolder.findView(R.id.iv_logo);
        TextView logo_name = (TextView) viewHolder.findView(R.id.tv_logo_name);
        ImageView iv_switch = (ImageView) viewHolder.findView(R.id.iv_switch);
        View line_half = viewHolder.findView(R.id.line_half);
        View line = viewHolder.findView(R.id.line);
        line_half.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        NightModeUtils.applyNightAlpha(viewHolder.getContext(),iv_logo);
        NightModeUtils.applyNightAlpha(viewHolder.getContext(),iv_switch);

        // A logo id of 0 means no logo, so the image view is hidden.
        if (data.getLogoId() == 0) {
            iv_logo.setVisibility(View.GONE);
        } else {
            iv_logo.setImageResource(data.getLogoId());
        }
        logo_name.setText(StringUtils.toNonNullString(data.getThirdName()));
        // An isBind of 0 shows the closed switch; any other value shows the open one.
        iv_switch.setImageResource((data.getIsBind() == 0) ? R.mipmap.switch_close : R.mipmap.switch_open);
        // The last row gets the full-width line and every other row the half line, so exactly one
        // divider is visible per row.
        if (getCount() == position+1) {
            line_half.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            line_half.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lv_bind_account_item;
    }
}
