/*
 * Feeds a RecyclerView from a flat list of MyVipEntity items. Each item names its own row kind
 * through getViewType, and onCreateViewHolder matches that int against ITEM_TYPE ordinals to
 * inflate a layout and pick a holder class. onBindViewHolder then chooses what to bind by the
 * holder's runtime class, passing each holder only the entity fields it shows. The pay callback,
 * the PayPal retry pair and the Activity are shared state set by the owner. The Activity is read
 * only when a banner holder is created, while the callback and retry pair are read on every bind.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.entity.MyVipEntity;

import java.util.ArrayList;
import java.util.List;

public class OpenVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once and never reassigned. append and clear change it in place without notifying the
     * RecyclerView, so the caller must trigger a refresh afterwards.
     */
    private List<MyVipEntity> myVipEntities = new ArrayList<>();
    /**
     * Shared by every pay channel and protocol holder at bind time. A holder bound before
     * setPayCallback keeps a null callback until it is bound again.
     */
    private MyVipPayChannelViewHolder.PayCallback callback;
    /**
     * Both retry values are handed to the protocol holder on each bind, and setPaypalRetry always
     * sets them as a pair.
     */
    private String paypalRetryPayCode;
    private String paypalRetryPayJson;
    /**
     * Given to each banner holder once, when it is created. Holders created before setActivity
     * keep the value they were given then.
     */
    private Activity mActivity;

    public void append(List<MyVipEntity> data) {
        // A null batch is ignored. Otherwise items are added at the end, with duplicates kept.
        if (data == null) return;
        myVipEntities.addAll(data);
    }

    public void clear() {
        myVipEntities.clear();
    }

    @Override
    public int getItemCount() {
        return myVipEntities == null ? 0 : myVipEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity decides its own row kind, and the returned int must be an ITEM_TYPE ordinal
        // handled in onCreateViewHolder, e.g. 10 for TYPE_BANNER.
        return myVipEntities.get(position).getViewType();
    }

    public List<MyVipEntity> getList() {
        // Returns the live list, not a copy, so a caller's edits change what the adapter shows
        // once it is notified.
        return myVipEntities;
    }

    public String getPaypalRetryPayCode() {
        return paypalRetryPayCode;
    }

    public String getPaypalRetryPayJson() {
        return paypalRetryPayJson;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class rather than by view type, so each branch must match the
        // class that onCreateViewHolder builds for that type.
        if (holder instanceof MyVipPayChannelViewHolder) {
            ((MyVipPayChannelViewHolder) holder).bindView(myVipEntities.get(position), myVipEntities.get(position).getChannels(), myVipEntities.get(position).getHelpPageUrl(), callback, myVipEntities.get(position).isNeedRadius());

        } else if (holder instanceof MyVipExchangeViewHolder) {
            ((MyVipExchangeViewHolder) holder).bindView(myVipEntities.get(position).getCodeExchangePageUrl());

        } else if (holder instanceof MyVipTitleViewHolder) {
            ((MyVipTitleViewHolder) holder).bindView(myVipEntities.get(position).getTitle(), myVipEntities.get(position).getWhiteSpaceHeight());

        } else if (holder instanceof MyVipColumNameViewHolder) {
            ((MyVipColumNameViewHolder) holder).bindView(myVipEntities.get(position).getColumnNames());

        } else if (holder instanceof MyVipDataRowViewHolder) {
            ((MyVipDataRowViewHolder) holder).bindView(myVipEntities.get(position).getDataRows());

        } else if (holder instanceof MyVipPrivilegeViewHolder) {
            ((MyVipPrivilegeViewHolder) holder).bindView(myVipEntities.get(position).getVipPrivilegeImageUrl(), myVipEntities.get(position).getVipPrivilegeH5Url());

        } else if (holder instanceof MyVipHeadViewHolder) {
            // the head item has nothing to bind

        } else if (holder instanceof MyVipMangaViewHolder) {
            ((MyVipMangaViewHolder) holder).bindView(myVipEntities.get(position).getTitle(), myVipEntities.get(position).getVipMangas(), myVipEntities.get(position));

        } else if (holder instanceof MyVipProtocolViewHolder) {
            ((MyVipProtocolViewHolder) holder).bindView(myVipEntities.get(position).getVipOpenDescription(), callback, paypalRetryPayJson, paypalRetryPayCode);

        } else if (holder instanceof MyVipTopicViewHolder) {
            ((MyVipTopicViewHolder) holder).bindView(myVipEntities.get(position).getTopics());

        } else if (holder instanceof MyOtherPayChannelViewHolder) {
            ((MyOtherPayChannelViewHolder) holder).bindView(myVipEntities.get(position).getOtherPayChannels());

        } else if (holder instanceof MyVipBannerViewHolder) {
            ((MyVipBannerViewHolder) holder).bindView(myVipEntities.get(position).getBannerTopic());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each ordinal maps to one layout and holder; e.g. an entity returning 1 gets
        // my_vip_pay_channel and a MyVipPayChannelViewHolder. Any type not matched here yields
        // null.
        if (viewType == ITEM_TYPE.TYPE_BANNER.ordinal()) {
            MyVipBannerViewHolder bannerViewHolder = new MyVipBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_banner, parent, false));
            // The Activity is injected at creation rather than at bind, so setActivity must run
            // before the first banner row is created.
            bannerViewHolder.setActivity(mActivity);
            return bannerViewHolder;

        } else if (viewType == ITEM_TYPE.TYPE_USER.ordinal()) {
            return new MyVipHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_head, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()) {
            return new MyVipPayChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_pay_channel, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_TITLE.ordinal()) {
            return new MyVipTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_layout_title, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_CODE_EXCHANGE.ordinal()) {
            return new MyVipExchangeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_exchange_layout, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_COLUMN_NAMES.ordinal()) {
            return new MyVipColumNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_column_name_layout, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_DATA_ROWS.ordinal()) {
            return new MyVipDataRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_data_row_layout, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_VIPPRIVILEGE.ordinal()) {
            return new MyVipPrivilegeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_privilege_layout, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_MANGA_LIST.ordinal()) {
            return new MyVipMangaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_manga_layout, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_PROTOCOL.ordinal()) {
            return new MyVipProtocolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_protocol_layout, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_TOPIC.ordinal()) {
            return new MyVipTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_vip_topic_layout, parent, false));

        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only pay channel holders get a recycle hook, and it runs before the superclass call.
        if (holder instanceof MyVipPayChannelViewHolder) {
            ((MyVipPayChannelViewHolder) holder).viewRecycled();

        }
        super.onViewRecycled(holder);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setPayCallback(MyVipPayChannelViewHolder.PayCallback callback) {
        this.callback = callback;
    }

    public void setPaypalRetry(String paypalRetryPayJson, String paypalRetryPayCode) {
        this.paypalRetryPayJson = paypalRetryPayJson;
        this.paypalRetryPayCode = paypalRetryPayCode;
        // The retry pair lives only in the adapter, so a full rebind is needed to push the new
        // values into any protocol row already on screen.
        notifyDataSetChanged();
    }

    /**
     * Constant order defines the view type ints: TYPE_USER is 0, TYPE_PAY_CHANNEL 1, TYPE_PROTOCOL
     * 8, TYPE_BANNER 10 and TYPE_VIPPRIVILEGE 11. Deprecated constants stay in place because
     * removing or reordering any constant would shift the ordinals after it and change what stored
     * entity view types mean.
     */
    public enum ITEM_TYPE {
        /**
         * 过期
         */
        @Deprecated
        TYPE_USER,
        TYPE_PAY_CHANNEL,
        TYPE_TITLE,
        TYPE_CODE_EXCHANGE,
        /**
         * 过期
         */
        @Deprecated
        TYPE_COLUMN_NAMES,
        /**
         * 过期
         */
        @Deprecated
        TYPE_DATA_ROWS,
        /**
         * 过期
         */
        @Deprecated
        TYPE_PRIVILEGE_ITEM,
        /**
         * 过期
         */
        @Deprecated
        TYPE_MANGA_LIST,
        TYPE_PROTOCOL,
        /**
         * 过期
         */
        @Deprecated
        TYPE_TOPIC,
        /**
         * 轮播图
         */
        TYPE_BANNER,
        /**
         * vip 特权 图
         */
        TYPE_VIPPRIVILEGE,
    }
}
