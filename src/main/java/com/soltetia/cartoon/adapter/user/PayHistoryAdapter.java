/*
 * Lists payment records and shows, for each row, the coin deduction that matches the adapter's
 * mode: the top block for MODE_MANGA, the center block for MODE_GIFT. A record that allows a
 * detail view gets an underlined brief with a right arrow, and tapping it opens CostDetailActivity
 * for that order. When a record deducts nothing at all, the top block shows its pay description
 * instead. The mode is read on each bind, so rows bound before a setMode call keep the old layout
 * until they are bound again.
 */
package com.soltetia.cartoon.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.user.CostDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.user.GetPayHistoryBean;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 消费记录适配器
 *
 */
public class PayHistoryAdapter extends BaseListAdapter<GetPayHistoryBean.PayHistory> {
    /**
     * Values compared in getItemView. mode starts at 0, so a new adapter is in MODE_GIFT until
     * setMode is called.
     */
    public static final int MODE_GIFT = 0;
    public static final int MODE_MANGA = 1;

    private Context context;
    private int mode;

    public PayHistoryAdapter(Context context){
        this.context = context;
    }

    @SuppressLint({"ResourceAsColor", "InflateParams"})
    @Override
    protected View getItemView(final int position, View view, ViewGroup parent) {
        PayHistoryHolder histroyHolder = null;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_cost_record, null);
            histroyHolder = new PayHistoryHolder(view);
            view.setTag(histroyHolder);
        } else {
            histroyHolder = (PayHistoryHolder) view.getTag();
        }

        final GetPayHistoryBean.PayHistory payHistory = getItem(position);
        histroyHolder.title.setText(payHistory.getName());
        histroyHolder.time.setText(payHistory.getPayTime());
        // 1 marks a record that has a detail page; any other value is treated as plain text.
        final int canViewDetail = payHistory.getCanViewDetail();
        if(canViewDetail == 1){
            histroyHolder.subtitle.setVisibility(View.VISIBLE);
            // The whole brief, from index 0 to its length, is underlined to mark it as a link.
            SpannableString spannableString = new SpannableString(payHistory.getBrief());
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Drawable right = context.getResources().getDrawable(R.mipmap.icon_h_arrow_r);
            histroyHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            histroyHolder.subtitle.setCompoundDrawablePadding(ScreenUtils.dpToPx(5));
            histroyHolder.subtitle.setText(spannableString);
        }else{
            // For plain records the subtitle is hidden when the brief is empty. The arrow drawable
            // is cleared so a reused row that once showed a link does not keep it.
            if(TextUtils.isEmpty(payHistory.getBrief())){
                histroyHolder.subtitle.setVisibility(View.GONE);
            }else {
                histroyHolder.subtitle.setVisibility(View.VISIBLE);
                histroyHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                histroyHolder.subtitle.setText(payHistory.getBrief());
            }
        }

        // A new listener replaces the previous item's listener on every bind. It captures this
        // row's canViewDetail and payHistory, so it opens the right order and does nothing for
        // plain records.
        histroyHolder.subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canViewDetail == 1){
                    CostDetailActivity.intoActivity(context, payHistory.getOrderId());
                }
            }
        });

        int gift = payHistory.getGiftCoinAmount();
        int mangaCoin = payHistory.getMangaCoinAmount();
        int readVoucher = payHistory.getReadingCoupons();

        // Only the block that matches the current mode is set here; gift mode also hides the top block.
        if(mode == PayHistoryAdapter.MODE_MANGA){
            // Zero manga coins hide the top block. Otherwise the amount is formatted and manText
            // is shown again, because the empty-record case below may have hidden it on a reused
            // row.
            if(mangaCoin == 0){
                histroyHolder.topLayout.setVisibility(View.GONE);
            }else {
                String coinCount = String.format(context.getString(R.string.str_cost_detail_reduction),  mangaCoin+"");
                histroyHolder.topLayout.setVisibility(View.VISIBLE);
                histroyHolder.manCount.setText(context.getString(R.string.str_cost_top_up_coins));
                histroyHolder.manText.setText(coinCount);
                histroyHolder.manText.setVisibility(View.VISIBLE);
            }
        }else if(mode == PayHistoryAdapter.MODE_GIFT){
            // Gift mode first hides the top block, then sets the center block from the gift amount
            // in the same way.
            histroyHolder.topLayout.setVisibility(View.GONE);
            if(gift == 0){
                histroyHolder.centerLayout.setVisibility(View.GONE);
            }else {
                histroyHolder.centerLayout.setVisibility(View.VISIBLE);
                String coinCount = String.format(context.getString(R.string.str_cost_detail_reduction), gift + "");
                histroyHolder.giftAmount.setText(context.getString(R.string.str_cost_gift_coins));
                histroyHolder.giftText.setText(coinCount);
            }
        }

        // This runs after the mode branches and checks all three amounts, including reading
        // coupons, which neither branch shows. For a record with 0, 0 and 0, the top block is
        // forced visible with the pay description and no amount, overriding any hide above.
        if(mangaCoin == 0 && gift == 0 && readVoucher == 0){
            histroyHolder.topLayout.setVisibility(View.VISIBLE);
            histroyHolder.manCount.setText(payHistory.getPayDescription());
            histroyHolder.manText.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Takes MODE_GIFT or MODE_MANGA; any other value skips both branches and leaves only the
     * empty-record fallback.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    /**
     * Holds the views of one inflated record row; there is no view for the reading-coupon count.
     */
    private class PayHistoryHolder {
        private TextView title;
        private TextView subtitle;
        private TextView time;
        private TextView manCount;
        private TextView giftAmount;
        private RelativeLayout topLayout;
        private RelativeLayout centerLayout;
        private TextView manText;
        private TextView giftText;

        public PayHistoryHolder(View rootView){
            this.title = (TextView)rootView.findViewById(R.id.tv_title);
            this.subtitle = (TextView)rootView.findViewById(R.id.tv_subtitle);
            this.time = (TextView)rootView.findViewById(R.id.tv_time);
            this.manCount = (TextView)rootView.findViewById(R.id.tv_man_count);
            this.giftAmount = (TextView)rootView.findViewById(R.id.tv_gift_amount);
            this.topLayout = (RelativeLayout)rootView.findViewById(R.id.rl_top);
            this.centerLayout = (RelativeLayout)rootView.findViewById(R.id.rl_center);
            this.manText = (TextView)rootView.findViewById(R.id.tv_man);
            this.giftText = (TextView)rootView.findViewById(R.id.tv_gift);
        }


    }

}
