/*
 * Shows a list of gifts, each a manga with a count of reading coupons, and lets a logged-in user
 * claim one by tapping its status icon. A claim is handed to an OnButtonClickListener with the
 * gift and its position. When the claim succeeds, the caller calls refreshItem, which marks the
 * gift received (status 1) and rebinds just that row, so the icon changes and later taps are
 * ignored.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.bean.GiftBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.UserSession;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    private OnButtonClickListener onButtonClickListener;

    private List<GiftBean.Gift> resultList = new ArrayList<>();

    /**
     * Null lists are ignored; otherwise rows are appended and the whole list is refreshed.
     */
    public void addData(List<GiftBean.Gift> list) {
        if (list != null) {
            resultList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        resultList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resultList == null ? 0 : resultList.size();
    }

    /**
     * A failed claim leaves the row unchanged; position must index the current list.
     */
    public void refreshItem(int position, boolean success) {
        if (success) {
            resultList.get(position).setReadingCouponGainStatus(1);
            notifyItemChanged(position);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        holder.bind(resultList.get(position), position);
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    public interface OnButtonClickListener {
        void onClick(GiftBean.Gift resultBean, int position);
    }

    /**
     * Inner rather than static, so the click handler reads the adapter's current listener at tap
     * time.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {


        private SimpleDraweeView bannerIv;

        private TextView couponTv;

        private ImageView statusIv;

        private TextView contentTv;

        private TextView nameTv;

        /**
         * Set on each bind and read by the click handler, so a tap reports the row this holder was
         * last bound to.
         */
        int position;

        GiftBean.Gift gift;

        public GiftViewHolder(View itemView) {
            super(itemView);
            bannerIv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
            couponTv = (TextView) itemView.findViewById(R.id.tv_coupon);
            statusIv = (ImageView) itemView.findViewById(R.id.iv_status);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);

            statusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user id of -1 means nobody is logged in, so the tap opens the login screen
                    // instead of claiming.
                    if (UserSession.getLoginUserId() == -1) {
                        LoginActivity.intoActivity(itemView.getContext());
                        return;
                    }
                    // Already-received gifts (status 1) do nothing, as does a tap with no listener
                    // set or before the first bind.
                    if (onButtonClickListener != null && gift != null && gift.getReadingCouponGainStatus() != 1) {
                        onButtonClickListener.onClick(gift, position);
                    }
                }
            });

        }

        public void bind(GiftBean.Gift gift, int position) {
            this.gift = gift;
            this.position = position;
            bannerIv.setImageURI(gift.getMangaCoverimageUrl());
            // The coupon count is formatted into a fixed coupon label.
            couponTv.setText(StringUtils.toNonNullString(String.format("阅读券%s张", gift.getReadingCouponCount())));
            contentTv.setText(StringUtils.toNonNullString(gift.getMangaContent()));
            nameTv.setText(StringUtils.toNonNullString(gift.getMangaName()));
            // Received wins over everything; an unreceived gift shows the VIP icon when isVip is 1
            // and the plain receive icon otherwise.
            if (gift.getReadingCouponGainStatus() == 1) {
                statusIv.setImageResource(R.mipmap.status_received);
            } else {
                if (gift.getIsVip() == 1) {
                    statusIv.setImageResource(R.mipmap.status_vip);
                } else {
                    statusIv.setImageResource(R.mipmap.status_receive);
                }
            }
        }
    }
}
