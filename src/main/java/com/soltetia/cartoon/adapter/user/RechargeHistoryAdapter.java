/*
 * Lists recharge records as rows with a brief, the recharge time and the amount. highlightText
 * colours and enlarges the amount inside the formatted coin text. Rows are inflated once and reuse
 * a static RechargeHolder through the view tag.
 */
package com.soltetia.cartoon.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.GetRechargeHistoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 充值记录适配器
 *
 */
public class RechargeHistoryAdapter extends BaseListAdapter<GetRechargeHistoryBean.RechargeHistory> {
    private final Context context;
    public RechargeHistoryAdapter(Context context){
        this.context = context;
    }
    /**
     * Styles the first match of key in text with the first colour resource and a 22 dp size; key
     * must occur in text.
     */
    private SpannableString highlightText(String key, String text) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(key);
        int end = start + key.length();
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffac34_c09d46)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22,true), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @SuppressLint({"ResourceAsColor", "InflateParams"})
    @Override
    protected View getItemView(final int position, View view, ViewGroup parent) {
        RechargeHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_recharge_record, null);
            holder = new RechargeHolder(view);
            view.setTag(holder);
        } else {
            holder = (RechargeHolder) view.getTag();
        }

        GetRechargeHistoryBean.RechargeHistory history = getItem(position);
        holder.title.setText(StringUtils.toNonNullString(history.getBrief()));

        holder.time.setText(StringUtils.toNonNullString(history.getRechargeTime()));
        // For an amount of 100, the coin string is formatted with 100, and highlightText styles
        // that 100 inside it.
        String amount = String.valueOf(history.getAmount());
        if(TextUtils.isEmpty(amount)){
            holder.centerLayout.setVisibility(View.GONE);
        }else {
            holder.centerLayout.setVisibility(View.VISIBLE);
            amount = String.format(context.getString(R.string.str_cost_detail_coins),amount);
            // history.getAmount() + "" gives the same text as the String.valueOf above, which lets
            // highlightText find the number in the formatted string.
            holder.giftAmount.setText(highlightText(history.getAmount() + "", amount));
        }

        return view;
    }

    /**
     * Static, so it holds no adapter reference; there is one holder per inflated row.
     */
    private static class RechargeHolder {
        private final TextView title;
        private final TextView time;
        private final TextView giftAmount;
        private final RelativeLayout centerLayout;
        public RechargeHolder(View rootView){
            this.title = rootView.findViewById(R.id.tv_title);
            this.time = rootView.findViewById(R.id.tv_time);
            this.giftAmount = rootView.findViewById(R.id.tv_gift_amount);
            this.centerLayout = rootView.findViewById(R.id.rl_center);
            // The center block starts visible when the holder is created; getItemView still sets
            // its visibility on every bind.
            this.centerLayout.setVisibility(View.VISIBLE);
        }
    }

}
