/*
 * Drives the VIP center list from VipCenterItem entries whose getViewType returns one of the int
 * constants below. onCreateViewHolder turns that int into a holder, and several holders share one
 * layout but each gets a fixed heading. onBindViewHolder picks by holder class and passes the
 * whole item plus any listener the holder needs. The VIP flag and the three click listeners are
 * adapter state read at bind time, so they should be set before append triggers the first bind.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.entity.user.VipCenterItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are chosen ints starting at 1, not ordinals, and each item's getViewType must return
     * one of them.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_DETAIL = 2;
    public static final int TYPE_ORDINARY_DETAIL = 3;
    public static final int TYPE_BANNER = 4;
    public static final int TYPE_MEMBERSHIP = 5;
    public static final int TYPE_READING = 6;
    public static final int TYPE_FREE = 7;
    public static final int TYPE_PREFERENTIAL = 8;

    /**
     * Final and created once. append sends a full refresh, but clear does not.
     */
    private final List<VipCenterItem> myVipEntities = new ArrayList<>();
    /**
     * Only setTypeReadPosition and getTypeReadPosition touch it within this adapter.
     */
    private int mTypeReadPosition;
    private View.OnClickListener mViewClickListener;
    private MyVipMembershipViewHolder.PrivilegeClickListener mClickListener;
    private MyVipExclusiveViewHolder.CouponClickListener mReadClickListener;
    /**
     * Passed to the user holder both when it is created and on every bind, so a later setVip shows
     * after the next rebind.
     */
    private boolean isVip;

    public void append(List<VipCenterItem> data) {
        if (data == null) return;
        myVipEntities.addAll(data);
        // Notifies the whole data set, so rows already shown also rebind with the current
        // listeners and VIP flag.
        notifyDataSetChanged();
    }

    public void clear() {
        // Unlike append, no notification is sent, so the caller must refresh or append afterwards.
        myVipEntities.clear();
    }

    @Override
    public int getItemCount() {
        return myVipEntities == null ? 0 : myVipEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return myVipEntities.get(position).getViewType();
    }

    public List<VipCenterItem> getList() {
        // The live list is returned, not a copy.
        return myVipEntities;
    }

    public int getTypeReadPosition() {
        return mTypeReadPosition;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyVipUserViewHolder) {
            final MyVipUserViewHolder vipUserViewHolder = (MyVipUserViewHolder) holder;
            // The flag is pushed on every bind, so a recycled holder reflects the current value
            // and not only the one from its construction.
            vipUserViewHolder.setVip(isVip);
            vipUserViewHolder.bindView(myVipEntities.get(position), mViewClickListener);
        }else if (holder instanceof MyVipAdViewHolder){
                ((MyVipAdViewHolder) holder).bindView(myVipEntities.get(position).getTopics());
        }else if (holder instanceof MyVipMembershipViewHolder){
            ((MyVipMembershipViewHolder) holder).bindView(myVipEntities.get(position),mClickListener);
        }else if (holder instanceof MyVipExclusiveViewHolder){
            MyVipExclusiveViewHolder myVipExclusiveViewHolder = (MyVipExclusiveViewHolder) holder;
            // Set on each bind, so a listener replaced through setClickListener also reaches
            // recycled holders.
            myVipExclusiveViewHolder.setClickListener(mReadClickListener);
            myVipExclusiveViewHolder.bindView(myVipEntities.get(position));
        }else if (holder instanceof MyVipFreeViewHolder){
            MyVipFreeViewHolder myVipFreeViewHolder = (MyVipFreeViewHolder) holder;
            myVipFreeViewHolder.bindView(myVipEntities.get(position));
        }else if (holder instanceof MyVipPreViewHolder){
            MyVipPreViewHolder myVipPreViewHolder = (MyVipPreViewHolder) holder;
            myVipPreViewHolder.bindView(myVipEntities.get(position));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // TYPE_READING, TYPE_FREE and TYPE_PREFERENTIAL all inflate item_user_vip_manga and differ
        // only in holder class and the heading passed in. Any type without a branch returns null.
        if (viewType == TYPE_USER) {
            return new MyVipUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_user_detail, parent, false),isVip);
        }else if (viewType == TYPE_BANNER){
            return new MyVipAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_ad, parent, false));
        } else if (viewType == TYPE_MEMBERSHIP) {
            return new MyVipMembershipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_vip_gift_bag, parent, false),"会员专属礼遇",true);
        }else if (viewType == TYPE_READING){
            return new MyVipExclusiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_vip_manga, parent, false),"会员专属阅读券",false);
        }else if (viewType == TYPE_FREE){
            return new MyVipFreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_vip_manga, parent, false),"会员限免");
        }else if (viewType == TYPE_PREFERENTIAL){
            return new MyVipPreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_vip_manga, parent, false),"会员专属特价优惠");
        }
        return null;
    }

    /**
     * The listeners are only stored here and reach holders at their next bind, so call this before
     * append or rebind afterwards.
     */
    public void setClickListener(View.OnClickListener viewClickListener,MyVipMembershipViewHolder.PrivilegeClickListener clickListener,MyVipExclusiveViewHolder.CouponClickListener readListener) {
        mViewClickListener = viewClickListener;
        mClickListener = clickListener;
        mReadClickListener = readListener;
    }

    public void setTypeReadPosition(int typeReadPosition) {
        this.mTypeReadPosition = typeReadPosition;
    }

    public void setVip(boolean vip) {
        // No refresh is sent, so bound rows pick up the flag only after a following append or
        // notify.
        isVip = vip;
    }
}
