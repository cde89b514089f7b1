/*
 * Lists VIP activation history, each row showing a brief, the open time and business info. Rows
 * are inflated once and reused through a holder stored in the view tag, and every text runs
 * through toNonNullString before it is set.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetVipOpenHistoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

public class VipOpenHistoryAdapter extends BaseListAdapter<GetVipOpenHistoryBean.VipOpenHistories> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        VipOpenHistoryHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_vip_open_history, null);
            holder = new VipOpenHistoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VipOpenHistoryHolder) convertView.getTag();
        }
        GetVipOpenHistoryBean.VipOpenHistories vipOpenHistories = getItem(position);
        holder.titleText.setText(StringUtils.toNonNullString(vipOpenHistories.getBrief()));
        // The open-time label is a fixed string written in the code, not a resource, so it does
        // not change with the app's language.
        holder.timeText.setText("开通时间:" + StringUtils.toNonNullString(vipOpenHistories.getOpenTime()));
        holder.bizInfoText.setText(StringUtils.toNonNullString(vipOpenHistories.getBizInfo()));
        return convertView;
    }

    /**
     * Caches the three text views so recycled rows skip findViewById on each bind.
     */
    private class VipOpenHistoryHolder {
        private TextView titleText;
        private TextView timeText;
        private TextView bizInfoText;

        public VipOpenHistoryHolder(View convertView) {
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
            bizInfoText = (TextView) convertView.findViewById(R.id.tv_biz_info);
        }
    }
}
