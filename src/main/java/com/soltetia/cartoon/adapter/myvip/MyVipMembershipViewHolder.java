/*
 * Shows a titled block of VIP privileges inside an outer list row. The constructor picks a
 * three-column grid or a single horizontal row depending on isVipOpen, then installs an inner
 * adapter. That adapter reads its items from this holder's mVipPrivileges field. bindView replaces
 * that list and the click listener, then calls notifyDataSetChanged, so the inner adapter and item
 * holders read the new state on their next bind. Item taps reach the listener only for privileges
 * whose button is marked effective, and tapping the privilege label opens the entity's H5 URL in a
 * web activity.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.decoration.SpacesItemDecoration;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.user.GetVipCenter;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @des: 权益特权
 */
public class MyVipMembershipViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView mRecyclerView;
    private MyVipMembershipAdapter mAdapter;
    private List<GetVipCenter.VipPrivileges> mVipPrivileges;
    private PrivilegeClickListener mClickListener;
    private Context mContext;
    private TextView mTvTitle,mTvPrivilege;
    public MyVipMembershipViewHolder(View itemView, String title, boolean isVipOpen) {
        super(itemView);
        mContext = itemView.getContext();
        mRecyclerView = itemView.findViewById(R.id.recycler_view);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvPrivilege = itemView.findViewById(R.id.tv_privilege);
        RecyclerView.LayoutManager layoutManager;
        SpacesItemDecoration spacesItemDecoration;
        // In the open state, items wrap in a three-column grid spaced with 4dp and 24dp values.
        // Otherwise they scroll sideways in one row with 10dp spacing.
        if(isVipOpen){
            layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            spacesItemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(24), false);
            mRecyclerView.setLayoutManager(layoutManager);
        }else {
            layoutManager = new MyLinearLayoutManager(itemView.getContext(), LinearLayout.HORIZONTAL, false);
            spacesItemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(10),0);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // The decoration is added here, in the constructor, so repeated bindView calls do not
        // stack decorations on the same RecyclerView.
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mAdapter = new MyVipMembershipAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mTvTitle.setText(title);
    }

    /**
     * entity must be non-null. Its privilege list may be null, in which case getItemCount returns
     * 0 and the inner list shows nothing.
     */
    public void bindView(VipCenterItem entity, PrivilegeClickListener onPrivilegeClick) {
        mVipPrivileges = entity.getVipPrivileges();
        VipBean vipInfo = entity.getVipInfo();
        // The label text is set only when vipInfo is present and its status is 0 or 2. For any
        // other status, or a null vipInfo, the current text is left as it is.
        if(vipInfo != null && (vipInfo.getVipStatus() == 0 ||vipInfo.getVipStatus() == 2)){
            mTvPrivilege.setText(R.string.str_user_vip_privilege);
        }
        // The URL is read when the label is clicked, from the entity captured by this bind. A
        // later bindView replaces the listener and so the entity.
        mTvPrivilege.setOnClickListener(v ->{
            String vipPrivilegeH5Url = entity.getVipPrivilegeH5Url();
            MHRWebActivity.openActivity(mContext, vipPrivilegeH5Url);
        });
        mClickListener = onPrivilegeClick;
        // A full refresh is needed because the whole list reference was swapped, not edited in
        // place.
        mAdapter.notifyDataSetChanged();
    }

    public class MyVipMembershipAdapter extends RecyclerView.Adapter<MyVipGiftBagItemViewHolder>{
        @NotNull
        @Override
        public MyVipGiftBagItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyVipGiftBagItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_gift_bag,parent,false));
        }

        @Override
        public void onBindViewHolder(MyVipGiftBagItemViewHolder holder, int position) {
            // position is always below getItemCount, so the list is non-null and the index is in
            // range here.
            GetVipCenter.VipPrivileges VipPrivileges = mVipPrivileges.get(position);
            holder.bindView(VipPrivileges,position);
        }

        @Override
        public int getItemCount() {
            return mVipPrivileges == null ? 0 : mVipPrivileges.size();
        }


        /**
         * Using the position as the view type gives each position its own type, so the pool does
         * not hand a holder created for one position to another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    public class MyVipGiftBagItemViewHolder extends RecyclerView.ViewHolder{
        private View mRoot;
        private TextView mTvTitle,mTvContent,mTvAction;
        private SimpleDraweeView mImgView;
        public MyVipGiftBagItemViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mImgView = itemView.findViewById(R.id.img_icon);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvAction = itemView.findViewById(R.id.tv_action);
        }
        /**
         * Fallback icons, picked by adapter position when an item has no icon URL. There are six,
         * reused in turn for positions beyond 5.
         */
        private int[] mImgRes = new int[]{R.mipmap.vip_gift_bag_1,R.mipmap.vip_gift_bag_2,R.mipmap.vip_gift_bag_3,R.mipmap.vip_gift_bag_4,R.mipmap.vip_gift_bag_5,R.mipmap.vip_gift_bag_6};
        /**
         * An empty or null icon URL falls back to a bundled icon chosen by position modulo six.
         * For example, position 7 gives 7 % 6 = 1, the second icon.
         */
        public void bindView(final GetVipCenter.VipPrivileges VipPrivileges, int position){
            NightModeUtils.applyNightAlpha(mContext, mImgView);
            if(TextUtils.isEmpty(VipPrivileges.getIconUrl())){
                mImgView.setImageResource(mImgRes[position % mImgRes.length]);
            }else {
                mImgView.setImageURI(Uri.parse(VipPrivileges.getIconUrl()));
            }
            mTvTitle.setText(VipPrivileges.getTitle());
            mTvContent.setText(VipPrivileges.getContent());
            String buttoncontent = VipPrivileges.getButtoncontent();
            mTvAction.setText(buttoncontent);
            // A value of 0 disables the item: it gets the grey background, and the root listener
            // is cleared because a reused holder may still carry one from an earlier bind. Any
            // other value enables the gradient background and the tap.
            if(VipPrivileges.getButtonIsEffective() == 0 ){
                mRoot.setOnClickListener(null);
                mTvAction.setBackgroundResource(R.drawable.shape_d2d1d1_r16);
            }else {
                mTvAction.setBackgroundResource(R.drawable.gradient_ffb850_ff7473_r16);
                mRoot.setOnClickListener(v ->{
                    // mClickListener is read at tap time, so the listener from the outer holder's
                    // latest bindView is used even for items bound earlier.
                    if(mClickListener != null) mClickListener.onPrivilegeClick(VipPrivileges);
                });
            }
        }
    }

    /**
     * Receives the privilege whose item was tapped. Only items whose button is effective forward
     * taps.
     */
    public interface PrivilegeClickListener {
        void onPrivilegeClick(GetVipCenter.VipPrivileges VipPrivileges);
    }
}
