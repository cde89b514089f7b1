/*
 * An outer list row that hosts a nested RecyclerView of reading-coupon cards, laid out either as a
 * three-column grid or as a horizontal strip, chosen at construction. bindView replaces the shared
 * coupon list and refreshes the inner adapter, which reads that list through the outer instance.
 * Tapping a card's image opens the manga detail screen. Taps on the action button are forwarded to
 * the listener given to setClickListener, but only for coupons whose button is marked effective.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.decoration.SpacesItemDecoration;
import com.soltetia.cartoon.bean.user.GetVipCenter;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyVipExclusiveViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * Shared with the inner adapter; it stays null until the first bind, so the adapter then
     * reports zero items.
     */
    private List<GetVipCenter.ReadingCoupons> entityList;
    private MyVipExclusiveAdapter mAdapter;
    private TextView mTvHint;
    /**
     * May be null; it is checked at tap time, so it can be set before or after binding.
     */
    private MyVipExclusiveViewHolder.CouponClickListener mClickListener;

    public void setClickListener(MyVipExclusiveViewHolder.CouponClickListener listener) {
        mClickListener = listener;
    }

    public MyVipExclusiveViewHolder(View itemView, String title, boolean isGrid) {
        super(itemView);
        this.mContext = itemView.getContext();
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        mTvHint = itemView.findViewById(R.id.tv_hint);
        // The hint is always visible, even when the description is empty.
        mTvHint.setVisibility(View.VISIBLE);

        RecyclerView.ItemDecoration itemDecoration;
        RecyclerView.LayoutManager layoutManager;
        // Grid mode uses three columns with 10dp spacing; the horizontal mode uses 16dp spacing
        // and a custom linear manager.
        if (isGrid) {
            layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            itemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), false);
        } else {
            layoutManager = new MyLinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            itemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(16), 0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new MyVipExclusiveViewHolder.MyVipExclusiveAdapter();
        recyclerView.setAdapter(mAdapter);
        tvTitle.setText(title);
    }

    public interface CouponClickListener {
        void onCouponClick(GetVipCenter.ReadingCoupons entity);
    }

    public void bindView(VipCenterItem entity) {
        // The list reference is replaced rather than copied, and notifyDataSetChanged rebinds
        // every card.
        entityList = entity.getReadingCoupons();
        mTvHint.setText(entity.getReadingCouponDescription());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so it reads entityList and the listener from the owning row.
     */
    public class MyVipExclusiveAdapter extends RecyclerView.Adapter<MyVipExclusiveViewHolder.MyExclusiveViewHolder> {


        @Override
        public int getItemCount() {
            return entityList == null ? 0 : entityList.size();
        }

        @Override
        public void onBindViewHolder(MyVipExclusiveViewHolder.MyExclusiveViewHolder holder, int position) {
            AppLogger.error("onBindViewHolder position " + position);
            holder.bindView(entityList.get(position), position);
        }

        @NotNull
        @Override
        public MyVipExclusiveViewHolder.MyExclusiveViewHolder onCreateViewHolder(ViewGroup parent, int holder) {
            return new MyVipExclusiveViewHolder.MyExclusiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_read_coupon, parent, false));
        }

        /**
         * Using the position as the view type gives each position its own pool, so a card is only
         * ever reused at the same position. The view-type argument of onCreateViewHolder is
         * ignored.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    public class MyExclusiveViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvAction;
        private SimpleDraweeView mImgView;
        private View mItemView;

        public MyExclusiveViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mImgView = itemView.findViewById(R.id.img_icon);
            mTvAction = itemView.findViewById(R.id.tv_action);
            mTvAction.setVisibility(View.VISIBLE);
        }

        public void bindView(GetVipCenter.ReadingCoupons enty, int positin) {
            NightModeUtils.applyNightAlpha(mContext, mImgView);
            mImgView.setImageURI(Uri.parse(enty.getCoverImageUrl()));
            mTvAction.setText(enty.getButtoncontent());
            // The first card gets fresh wrap-content params with a 16dp left margin; every other
            // card keeps the params it already has.
            if (positin == 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = ScreenUtils.dpToPx(16);
                mItemView.setLayoutParams(layoutParams);
            } else {
                mItemView.setLayoutParams(itemView.getLayoutParams());
            }
            // The image opens the detail screen for the coupon's manga id whatever the button
            // state is.
            mImgView.setOnClickListener(view -> {
                DetailActivity.intoActivity(mContext, enty.getMangaId());
            });
            AppLogger.error("bindView buttonIsEffective " + enty.getButtonIsEffective());
            // Only a value of 1 gives the highlighted fill and a forwarding listener. Any other
            // value gets the grey fill and has its listener cleared, so a reused card cannot fire
            // a stale click.
            if (enty.getButtonIsEffective() == 1) {
                DrawableUtils.setFillRoundBackground(mTvAction, mContext.getResources().getColor(R.color.color_ff7224_ffcd52), mContext.getResources().getDimension(R.dimen.space_20));
                mTvAction.setOnClickListener(view -> {
                    if (mClickListener != null) {
                        mClickListener.onCouponClick(enty);
                    }
                });
            } else {
                mTvAction.setOnClickListener(null);
                DrawableUtils.setFillRoundBackground(mTvAction, mContext.getResources().getColor(R.color.color_dbdbdb), mContext.getResources().getDimension(R.dimen.space_20));
            }
        }
    }
}
