/*
 * Renders each pay-history detail entry as a list row showing its name and up to three deduction
 * blocks: top-up coins, gift coins and reading coupons. getItemView inflates lv_item_cost_history
 * only when no view is passed in and stores a CostHistoryHolder in the view tag, so reused rows
 * skip the child lookups. Each block is hidden when its amount is zero and shown with a formatted
 * amount otherwise. Visibility is reset on every bind, so a reused row never keeps a block from
 * its previous item.
 */
package com.soltetia.cartoon.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.user.GetPayHistoryDetailBean;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 消费记录适配器
 *
 */

public class CostHistoryAdapter extends BaseListAdapter<GetPayHistoryDetailBean.PayHistoryDetail> {

    /**
     * Used to load the formatted strings; it is kept for the adapter's whole lifetime.
     */
    private Context context;

    public CostHistoryAdapter(Context context){
        this.context = context;
    }

    /**
     * Binds one row. Subtitle and time are always hidden here, then each of the three blocks is
     * set from its own amount on its own. An entry with 5 top-up coins and 0 of the rest shows
     * only the top block.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected View getItemView(final int position, View view, ViewGroup parent) {
        CostHistoryHolder histroyHolder = null;
        if (view == null) {
            // Inflated with a null parent, so the root does not take layout params from the list;
            // the holder is stored in the tag so the next reuse can skip findViewById.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_cost_history, null);
            histroyHolder = new CostHistoryHolder(view);
            view.setTag(histroyHolder);
        } else {
            histroyHolder = (CostHistoryHolder) view.getTag();
        }

        GetPayHistoryDetailBean.PayHistoryDetail historyDetail = getItem(position);
        histroyHolder.title.setText(historyDetail.getName());
        histroyHolder.subtitle.setVisibility(View.GONE);
        histroyHolder.time.setVisibility(View.GONE);
        int mangaCoinCount = historyDetail.getMangaCoinAmount();
        // Zero means nothing of this kind was deducted, so the block is hidden. The else branch
        // must set VISIBLE again because a reused row may have been hidden for an earlier item.
        if(mangaCoinCount == 0){
            histroyHolder.topLayout.setVisibility(View.GONE);
        }else {
            histroyHolder.topLayout.setVisibility(View.VISIBLE);
            // The count is turned into a string before formatting, so str_cost_detail_reduction
            // receives, for 12 coins, the text 12.
            String coinCount = String.format(context.getString(R.string.str_cost_detail_reduction),  mangaCoinCount+"");
            histroyHolder.manCount.setText(context.getString(R.string.str_cost_top_up_coins));
            histroyHolder.manText.setText(coinCount);
        }

        int giftr = historyDetail.getGiftCoinAmount();
        if(giftr == 0){
            histroyHolder.centerLayout.setVisibility(View.GONE);
        }else {
            histroyHolder.centerLayout.setVisibility(View.VISIBLE);
            String coinCount = String.format(context.getString(R.string.str_cost_detail_reduction),  giftr+"");
            histroyHolder.giftAmount.setText(context.getString(R.string.str_cost_gift_coins));
            histroyHolder.giftText.setText(coinCount);
        }

        int readingCount = historyDetail.getReadingCoupons();
        if(readingCount == 0){
            histroyHolder.bottomLayout.setVisibility(View.GONE);
        }else {
            histroyHolder.bottomLayout.setVisibility(View.VISIBLE);
            // Coupon type 2 picks the borrow label; any other value, 0 included, uses the plain
            // reading label. The amount text is formatted the same way in both cases.
            int type = historyDetail.getReadingCouponType();

            String coinCount = String.format(context.getString(R.string.str_cost_detail_reduction),  readingCount+"");
            if(type == 2){
                histroyHolder.readCount.setText(context.getString(R.string.str_cost_read_borrow_coins));
            }else {
                histroyHolder.readCount.setText(context.getString(R.string.str_cost_read_coins));
            }
            histroyHolder.readText.setText(coinCount);
        }


        // Each bind places the divider below rl_count with a 15 dp top margin. The cast to
        // RelativeLayout.LayoutParams requires the divider's parent in the layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) histroyHolder.costLine.getLayoutParams();
        para.addRule(RelativeLayout.BELOW,R.id.rl_count);
        para.setMargins(0, ScreenUtils.dpToPx(15),0,0);
        histroyHolder.costLine.setLayoutParams(para);

        return view;
    }

    /**
     * Caches the child views of one inflated row so binding does no lookups; each holder lives as
     * long as its view.
     */
    private class CostHistoryHolder {
        private TextView title;
        private TextView subtitle;
        private TextView time;
        private TextView manCount;
        private TextView giftAmount;
        private TextView readCount;
        private RelativeLayout topLayout;
        private RelativeLayout centerLayout;
        private RelativeLayout bottomLayout;
        private TextView manText;
        private TextView giftText;
        private TextView readText;
        private View costLine;

        public CostHistoryHolder(View rootView){
            this.title = (TextView)rootView.findViewById(R.id.tv_title);
            this.subtitle = (TextView)rootView.findViewById(R.id.tv_subtitle);
            this.time = (TextView)rootView.findViewById(R.id.tv_time);
            this.manCount = (TextView)rootView.findViewById(R.id.tv_man_count);
            this.giftAmount = (TextView)rootView.findViewById(R.id.tv_gift_amount);
            this.readCount = (TextView)rootView.findViewById(R.id.tv_read_count);
            this.topLayout = (RelativeLayout)rootView.findViewById(R.id.rl_top);
            this.centerLayout = (RelativeLayout)rootView.findViewById(R.id.rl_center);
            this.bottomLayout = (RelativeLayout)rootView.findViewById(R.id.rl_bottom);
            this.manText = (TextView)rootView.findViewById(R.id.tv_man);
            this.giftText = (TextView)rootView.findViewById(R.id.tv_gift);
            this.readText = (TextView)rootView.findViewById(R.id.tv_read);
            this.costLine = rootView.findViewById(R.id.view_cost_line);
        }
    }

}
