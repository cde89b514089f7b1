/*
 * Drives a RecyclerView recharge screen from one flat list of RechargeEntity rows. Each row's item
 * type picks its layout: a pay-channel selector, a promotion notice row, a grid of goods, a
 * confirm row or a banner. Clicks change the same list in place and then call
 * notifyDataSetChanged, so selection state lives in the entities rather than in the views. Picking
 * a goods item marks it on every row and on the last row, which the confirm button hands to
 * RechargeActionListener. Picking another pay channel drops the notice row and every row after it,
 * then rebuilds them through getRechargeEntities.
 */
package com.soltetia.cartoon.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.FeedbackActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.recharge.BannerViewHolder;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CarUsersBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.RechargeGoodsBean;
import com.soltetia.cartoon.common.dialog.PayChannelDialog;
import com.soltetia.cartoon.common.utils.CountdownTextTimer;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.TextLinkUtils;
import com.soltetia.cartoon.common.view.VerticalTextView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.RechargeEntity;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.KeyValueStore;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 快速充值适配器
 */
public class QuickPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds of the list. onCreateViewHolder matches the integer view type against these
     * ordinals, so reordering the constants changes which layout each view type inflates.
     */
    public enum ITEM_TYPE {
        TYPE_PAY_CHANNEL,
        TYPE_CONTENT,
        TYPE_DIVISION,
        TYPE_CONFIRM,
        TYPE_BANNER,
        TYPE_ACTIVITY
    }

    protected LayoutInflater mLayoutInflater;
    /**
     * Host activity, used for resources, colors, starting activities and as the context of the
     * dialog and the countdown.
     */
    protected Activity mContext;
    /**
     * Backing rows in display order. getList exposes this same list, and every rebuild or
     * selection change mutates it in place.
     */
    private List<RechargeEntity> rechargeEntities = new ArrayList<>();

    private RechargeActionListener rechargeClickListener;
    /**
     * Created on first use and reused for later channel picks.
     */
    private PayChannelDialog mPayChannelDialog;
    /**
     * Confirm text view from the most recent confirm-row bind, kept so setConfirmPay can change
     * its label later; it stays null until a confirm row has been bound.
     */
    private TextView mConfirmPayTv;
    /**
     * Single countdown shared by all confirm-row binds; startDate cancels the previous one before
     * starting a new one.
     */
    private CountdownTextTimer minuSecTimeCountUtil;
    private OnCartSelectListener myChangeCart;
    private OnPayMethodChangeListener myChangePayMethod;


    /**
     * Receives the confirm and retry taps from the confirm row, together with that row's entity.
     */
    public interface RechargeActionListener {

        //确认充值
        void onRechargeConfirm(RechargeEntity rechargeEntity);

        //确认重试充值
        void onRetryConfirm(RechargeEntity rechargeEntity);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show on the next notify.
     */
    public List<RechargeEntity> getList() {
        return rechargeEntities;
    }

    /**
     * The inflater comes from the activity, so inflated rows use its theme.
     */
    public QuickPayAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Adds the rows to the end without notifying; the caller must call a notify method afterwards
     * for them to appear.
     */
    public void append(List<RechargeEntity> rechargeEntities) {
        this.rechargeEntities.addAll(rechargeEntities);
    }

    /**
     * Empties the rows without notifying the RecyclerView.
     */
    public void clear() {
        rechargeEntities.clear();
    }

    public void setRechargeClickListener(RechargeActionListener rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
    }

    @Override
    public int getItemCount() {
        return rechargeEntities == null ? 0 : rechargeEntities.size();
    }

    /**
     * The view type is the ordinal of the row's own item type. A null row, or a negative position,
     * falls back to the content type.
     */
    @Override
    public int getItemViewType(int position) {
        if (rechargeEntities != null && position >= 0) {
            if (rechargeEntities.get(position) == null) {
                return ITEM_TYPE.TYPE_CONTENT.ordinal();
            }

            return rechargeEntities.get(position).getItemType().ordinal();
        } else {
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //充值数据实体
        final RechargeEntity entity = rechargeEntities.get(position);
        if (holder instanceof PayChannelViewHolder) {//支付方式选择
            PayChannelViewHolder mPayChannelViewHolder = (PayChannelViewHolder)holder;
            // With no channels there is nothing to show, and the holder keeps whatever it
            // displayed before.
            if (StringUtils.isListEmpty(entity.getPayChannelList())) {
                return;
            }

            // Shows the channel whose payChannel equals its currentPayChannel, which is the one
            // last picked; if none matches, the first channel in the list is shown. Example: with
            // channels alipay and paypal and the current channel paypal, the loop stops at paypal.
            RechargeEntity payChannelObj = entity.getPayChannelList().get(0);
            for (RechargeEntity tmp : entity.getPayChannelList()) {
                if (StringUtils.isEqual(tmp.getCurrentPayChannel(), tmp.getPayChannel())) {
                    payChannelObj = tmp;
                    break;
                }
            }

            /**加载对应的充值图标*/
            NightModeUtils.applyNightAlpha(mContext, mPayChannelViewHolder.payChannelIv);

            // Clears the recycled image first, so a previous row's icon does not linger while a
            // remote icon loads or when no branch below sets one.
            mPayChannelViewHolder.payChannelIv.setImageBitmap(null);
            // A server icon URL wins. Only without one does the channel key pick a bundled icon,
            // and an unknown key leaves the image empty.
            if (!StringUtils.isBlank(payChannelObj.getIconUrl())) {
                mPayChannelViewHolder.payChannelIv.setImageBitmap(null);
                ManhuarenApplication.getInstance().imageLoader.displayImage(
                        StringUtils.toNonNullString(payChannelObj.getIconUrl()), mPayChannelViewHolder.payChannelIv,
                        DisplayOptions.getFadeOptions());
            } else if ("alipay".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_alipay);
            } else if ("paypal".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_paypal);
            } else if ("mycard".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_mycard);
            } else if ("onepaid-sqcode".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqcode);
            } else if ("onepaid-sqbarcode".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqbarcode);
            } else if ("onepaid-netatm".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_netatm);
            } else if ("onepaid-etatm".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_etatm);
            } else if ("onepaid-credit".equals(payChannelObj.getPayChannel())) {
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_credit);
            } else if ("wxpay".equals(payChannelObj.getPayChannel())){
                mPayChannelViewHolder.payChannelIv.setImageResource(R.mipmap.icon_wxpay);
            }
            else {
                mPayChannelViewHolder.payChannelIv.setImageBitmap(null);
            }

            /**加载对应的充值文字*/
            mPayChannelViewHolder.palChannelTv.setText(StringUtils.toNonNullString(payChannelObj.getDisplayName()));

            // With one channel there is nothing to choose, so the more-hint is hidden and the row
            // is not clickable. Otherwise a tap opens the channel picker for this row's list.
            if (entity.getPayChannelList().size() == 1) {//支付渠道个数为1
                mPayChannelViewHolder.moreChannelTv.setVisibility(View.GONE);
                mPayChannelViewHolder.contentRl.setOnClickListener(null);

            } else {//支付渠道个数大于1
                mPayChannelViewHolder.moreChannelTv.setVisibility(View.VISIBLE);
                mPayChannelViewHolder.contentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayChannelDialog(mContext, entity.getPayChannelList());
                    }
                });
            }

        } else if (holder instanceof ItemContentViewHolder) {//商品项数据
            // Recycled holders keep their old text and backgrounds, so each branch below sets both
            // the label text and its background. A gift-amount text wins over a discount and shows
            // the packet image with no text. A discount shows as plain text, and otherwise the
            // label is blank.
            ItemContentViewHolder mItemContentViewHolder = (ItemContentViewHolder)holder;
            /*根据商品特权设置对应的背景*/
            if(!StringUtils.isBlank(entity.getGbAmountText())) {
                //设置背景
                mItemContentViewHolder.LabelTv.setText("");
                mItemContentViewHolder.LabelTv.setBackgroundResource(R.mipmap.icon_packet);
            } else if (!StringUtils.isBlank(entity.getDiscountText())) {
                //折扣
                mItemContentViewHolder.LabelTv.setText(entity.getDiscountText());
                mItemContentViewHolder.LabelTv.setBackgroundResource(android.R.color.transparent);
            } else {
                mItemContentViewHolder.LabelTv.setText("");
                mItemContentViewHolder.LabelTv.setBackgroundResource(android.R.color.transparent);
            }

            //原价
            if(!StringUtils.isBlank(entity.getOriginalAmountText())) {
                // The original price is drawn struck through, and it is hidden when absent.
                mItemContentViewHolder.originalAmountTv.setVisibility(View.VISIBLE);
                mItemContentViewHolder.originalAmountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mItemContentViewHolder.originalAmountTv.setText(StringUtils.toNonNullString(entity.getOriginalAmountText()));
            } else {
                mItemContentViewHolder.originalAmountTv.setText("");
                mItemContentViewHolder.originalAmountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mItemContentViewHolder.originalAmountTv.setVisibility(View.GONE);
            }

            //售价
            try {
                // Formats the price with at most two decimals and no trailing zeros, then prefixes
                // the currency symbol; for example, 30.0 becomes 30 and 30.5 stays 30.5. If
                // formatting throws, the raw amount is shown instead.
                NumberFormat df = new DecimalFormat("#.##");
                mItemContentViewHolder.amountTv.setText(StringUtils.toNonNullString(entity.getAmountSymbol())+
                        StringUtils.toNonNullString(df.format(entity.getAmount())));
            } catch (Exception e) {
                mItemContentViewHolder.amountTv.setText(StringUtils.toNonNullString(entity.getAmountSymbol())+
                        StringUtils.toNonNullString(entity.getAmount()));
            }
            mItemContentViewHolder.cybAmountTv.setText(StringUtils.toNonNullString(entity.getCybAmountText()));

            // A gift amount hides the original price even when one was set above, so at most one
            // of the two lines shows.
            if(!StringUtils.isBlank(entity.getGbAmountText())) {
                mItemContentViewHolder.originalAmountTv.setVisibility(View.GONE);
                mItemContentViewHolder.gbAmountTv.setVisibility(View.VISIBLE);
                mItemContentViewHolder.gbAmountTv.setText(StringUtils.defaultIfEmpty(entity.getGbAmountText()," "));
            } else {
                mItemContentViewHolder.gbAmountTv.setVisibility(View.GONE);
            }

            // When neither the original price nor the gift line is shown, the gift view is made
            // visible with empty text, so the cell keeps that line's space.
            if (mItemContentViewHolder.originalAmountTv.getVisibility() == View.GONE
                    && mItemContentViewHolder.gbAmountTv.getVisibility() == View.GONE) {
                mItemContentViewHolder.gbAmountTv.setVisibility(View.VISIBLE);
                mItemContentViewHolder.gbAmountTv.setText("");
            }

            // A row counts as selected when its current goods name equals its own. The comparison
            // is by name, so two goods with the same name would both draw as selected. Selected
            // rows get no click listener, so tapping the selected item does nothing.
            if (entity.getCurrentRechargeEntity() != null && StringUtils.isEqual(entity.getCurrentRechargeEntity().getGoodsName(), entity.getGoodsName())) {
                //选中了相关的商品项
                mItemContentViewHolder.contentRl.setBackgroundResource(R.drawable.bg_rechage_goods_select);
                mItemContentViewHolder.contentRl.setOnClickListener(null);
                mItemContentViewHolder.amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_secondary));
                mItemContentViewHolder.cybAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_secondary));

            } else {
                //处理商品项背景
                mItemContentViewHolder.contentRl.setBackgroundResource(R.drawable.bg_rechage_goods_normal);
                // Only unselected rows get the selection listener. It is built on each bind, so it
                // captures this row's entity.
                mItemContentViewHolder.contentRl.setOnClickListener(getSelectedAmount(entity, mItemContentViewHolder));

                mItemContentViewHolder.amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_front14));
                mItemContentViewHolder.cybAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_front14));
            }

            //处理商品项增加空隙
            setGridSpacingDecoration(position, mItemContentViewHolder.contentRl);

        } else if (holder instanceof ItemConfirmViewHolder) {//确认充值项
            ItemConfirmViewHolder mItemConfirmViewHolder = (ItemConfirmViewHolder)holder;
            // The description is HTML from the entity. LinkMovementMethod together with
            // makeLinksClickable lets its links respond to taps.
            mItemConfirmViewHolder.mDescriptionTv.setText(Html.fromHtml(StringUtils.toNonNullString(entity.getDescription())));
            mItemConfirmViewHolder.mDescriptionTv.setMovementMethod(LinkMovementMethod.getInstance());
            TextLinkUtils.makeLinksClickable(mItemConfirmViewHolder.mDescriptionTv);
            // Underlines the agreement text. Tapping it opens MHRWebActivity in its ad mode on a
            // fixed agreement page.
            mItemConfirmViewHolder.mAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mItemConfirmViewHolder.mAgreementTv.getPaint().setAntiAlias(true);
            mItemConfirmViewHolder.mAgreementTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.AD);
                    intent.putExtra("webAdUrl", "http://www.readerapp.example/protocol/");
                    mContext.startActivity(intent);
                }
            });

            //充值重试
            if (!StringUtils.isBlank(entity.getRetryPayCode())) {
                // A stored retry code shows the retry panel. Retry passes this confirm entity to
                // onRetryConfirm, and clear removes stored records of type 19, the same type
                // getRechargeEntities reads the retry record from.
                mItemConfirmViewHolder.mTryRl.setVisibility(View.VISIBLE);
                mItemConfirmViewHolder.mRetryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rechargeClickListener.onRetryConfirm(entity);
                    }
                });

                mItemConfirmViewHolder.mClearTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyValueStore.clearType(19);
                    }
                });
            } else {
                // Without a retry code the panel hides, and its retry listener is dropped so a
                // recycled view cannot fire a stale retry.
                mItemConfirmViewHolder.mTryRl.setVisibility(View.GONE);
                mItemConfirmViewHolder.mRetryButton.setOnClickListener(null);
            }

            // Remembered so setConfirmPay can relabel the button after binding.
            mConfirmPayTv = mItemConfirmViewHolder.mConfirmTv;
            mItemConfirmViewHolder.mConfirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm row's entity carries the selected goods, which getSelectedAmount
                    // keeps up to date.
                    if (rechargeClickListener != null)
                        rechargeClickListener.onRechargeConfirm(entity);
                }
            });
            // Group-buy block. The title joins the message with the current and maximum member
            // counts, for example the message followed by (3/5), and is parsed as HTML. The heads
            // row, the countdown and the cart button all come from the same group-buy object.
            if(entity.getRecommendGroupBuy()!=null){
                mItemConfirmViewHolder.groupPurchaseLayout.setVisibility(View.VISIBLE);
                String value = entity.getRecommendGroupBuy().getMessage() + "   " + "(" + entity.getRecommendGroupBuy().getCurrentPersonNum() +
                        "/" + entity.getRecommendGroupBuy().getMaxPersonNum() + ") ";
                mItemConfirmViewHolder.tvChangeTitle.setText(Html.fromHtml(value));
                activityHeads(mItemConfirmViewHolder.changeHeadLayout, entity.getRecommendGroupBuy().getCarusers());
                // The server end time becomes a colon-separated string, and startDate only starts
                // the timer when it has three parts.
                String effectEndTime = DateUtils2.formatCountdownFromServer(StringUtils.toNonNullString(entity.getRecommendGroupBuy().getEffectEndTime()));
                startDate(effectEndTime, mItemConfirmViewHolder.tvChangeDate,mItemConfirmViewHolder.tvChangeDates,entity);
                mItemConfirmViewHolder.tvChangeCart.setText(entity.getRecommendGroupBuy().getButtonStatus());
                // The cart tap is forwarded only when a cart listener is set.
                mItemConfirmViewHolder.tvChangeCart.setOnClickListener(view -> {
                    if (getMyChangeCart() != null) {
                        getMyChangeCart().onCartSelected(entity);
                    }
                });
            } else {
                mItemConfirmViewHolder.groupPurchaseLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemDivisionViewHolder) { //说明信息处理
            ItemDivisionViewHolder mItemDivisionViewHolder = (ItemDivisionViewHolder)holder;
            //公告事件
            if (!StringUtils.isListEmpty(entity.getRechargePromotions())) {
                mItemDivisionViewHolder.mNoticeIv.setVisibility(View.VISIBLE);
                mItemDivisionViewHolder.mNoticeTv.setVisibility(View.VISIBLE);
                mItemDivisionViewHolder.mNoticeTv.setTextList(entity.getRechargePromotions());
                if (entity.getRechargePromotions().size() > 1) {
                    mItemDivisionViewHolder.mNoticeTv.startAutoScroll();
                }
            } else {
                mItemDivisionViewHolder.mNoticeIv.setVisibility(View.GONE);
                mItemDivisionViewHolder.mNoticeTv.setVisibility(View.GONE);
            }
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindView(entity.getTopics());

        }
    }

    /**
     * Maps each view-type ordinal to its layout, and the banner holder also receives the activity.
     * Any other type, including the TYPE_ACTIVITY ordinal, yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()) {
            return new PayChannelViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_pay_channel, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            return new ItemContentViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_content, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_DIVISION.ordinal()) {
            return new ItemDivisionViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_division, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_CONFIRM.ordinal()) {
            return new ItemConfirmViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_confirm, parent, false));

        } else if (viewType == ITEM_TYPE.TYPE_BANNER.ordinal()) {
            BannerViewHolder holder = new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_banner, parent, false));
            holder.setActivity(mContext);
            return holder;

        } else {
            return null;
        }
    }

    /**
     * Stops the notice ticker's auto-scroll when its row leaves the screen, before the holder is
     * reused.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemDivisionViewHolder) {
            ((ItemDivisionViewHolder)holder).viewRecycled();
        }

        super.onViewRecycled(holder);
    }

    /**
     * Views of the pay-channel row: the icon, the name, and a hint shown when more channels exist.
     */
    public static class PayChannelViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contentRl;
        private ImageView payChannelIv;
        private TextView palChannelTv;
        private TextView moreChannelTv;


        public PayChannelViewHolder(View itemView) {
            super(itemView);
            contentRl = itemView.findViewById(R.id.rl_content);
            payChannelIv = itemView.findViewById(R.id.iv_pay_channel);
            palChannelTv = itemView.findViewById(R.id.tv_pay_channel);
            moreChannelTv = itemView.findViewById(R.id.tv_more_channel);
        }
    }

    /**
     * Views of one goods cell: the label, the price, the struck original price, the currency
     * amount text and the gift amount text.
     */
    public static class ItemContentViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contentRl;
        private TextView LabelTv;
        private TextView amountTv;
        private TextView originalAmountTv;
        private TextView cybAmountTv;
        private TextView gbAmountTv;

        public ItemContentViewHolder(View itemView) {
            super(itemView);
            contentRl = itemView.findViewById(R.id.rl_content);
            LabelTv = itemView.findViewById(R.id.tv_label);
            amountTv = itemView.findViewById(R.id.tv_amount);
            originalAmountTv = itemView.findViewById(R.id.tv_original_amount);
            cybAmountTv = itemView.findViewById(R.id.tv_cyb_amount);
            gbAmountTv = itemView.findViewById(R.id.tv_gb_amount);
        }
    }

    /**
     * Notice row holding a vertical scrolling ticker and its icon.
     */
    public static class ItemDivisionViewHolder extends RecyclerView.ViewHolder {

        private VerticalTextView mNoticeTv;
        private ImageView mNoticeIv;

        public ItemDivisionViewHolder(View itemView) {
            super(itemView);
            mNoticeTv = itemView.findViewById(R.id.tv_notice);
            mNoticeIv = itemView.findViewById(R.id.iv_notice);
        }

        public void viewRecycled() {
            if (mNoticeTv != null)
                mNoticeTv.stopAutoScroll();
        }
    }

    /**
     * Confirm row holding the confirm button, the description, the agreement, the retry panel and
     * the group-buy block.
     */
    public static class ItemConfirmViewHolder extends RecyclerView.ViewHolder {

        private TextView mConfirmTv;
        private TextView mDescriptionTv;
        private TextView mAgreementTv;

        private RelativeLayout mTryRl;
        private TextView mRetryButton;
        private TextView mClearTv;

        private RelativeLayout groupPurchaseLayout;
        private TextView tvChangeTitle;
        private TextView tvChangeDate;
        private TextView tvChangeDates;
        private TextView tvChangeCart;
        private LinearLayout changeHeadLayout;

        public ItemConfirmViewHolder(View itemView) {
            super(itemView);
            mConfirmTv = itemView.findViewById(R.id.tv_confirm);
            mDescriptionTv = itemView.findViewById(R.id.tv_description);
            mAgreementTv = itemView.findViewById(R.id.tv_agreement);

            mTryRl = itemView.findViewById(R.id.rl_try);
            mClearTv = itemView.findViewById(R.id.tv_clear);
            mRetryButton = itemView.findViewById(R.id.tv_retry_button);

            groupPurchaseLayout = itemView.findViewById(R.id.group_purchase_layout);
            tvChangeTitle = itemView.findViewById(R.id.tv_change_title);
            tvChangeDate = itemView.findViewById(R.id.tv_change_date);
            tvChangeDates = itemView.findViewById(R.id.tv_change_date_s);
            tvChangeCart = itemView.findViewById(R.id.tv_change_cart);
            changeHeadLayout = itemView.findViewById(R.id.change_head_layout);

        }
    }

    /**
     * 设置选择商品项
     */
    @NonNull
    private View.OnClickListener getSelectedAmount(final RechargeEntity entity, final ItemContentViewHolder mItemContentViewHolder) {
        // On a tap the selection moves to this entity. Every row's current entity is cleared and
        // this row points to itself. The last row, which is the confirm row appended last by
        // getRechargeEntities, points to it as well, so confirm uses it. Then the whole list
        // rebinds. Example: tapping the third goods item makes only that cell draw as selected.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RechargeEntity t : rechargeEntities) {
                    t.setCurrentRechargeEntity(null);
                }
                entity.setCurrentRechargeEntity(entity);
                // Relies on the list being non-empty and ending with the confirm row.
                rechargeEntities.get(rechargeEntities.size() - 1).setCurrentRechargeEntity(entity);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * 设置间距
     */
    private void setGridSpacingDecoration(int position, View contentView) {
        // Goods cells form three columns by itemPosition mod 3. The outer margins are twice
        // space_10, the inner margin is space_3 beside the outer columns, and the middle column
        // has space_7 on both sides; all cells get space_15 on top. Example: itemPosition 4 gives
        // 4 % 3 = 1, the middle column.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)contentView.getLayoutParams();
        int spaceTop = mContext.getResources().getDimensionPixelSize(R.dimen.space_15);
        final int spaceWide = mContext.getResources().getDimensionPixelSize(R.dimen.space_10);
        final int spaceMiddle = mContext.getResources().getDimensionPixelSize(R.dimen.space_7);
        final int spaceNarrow = mContext.getResources().getDimensionPixelSize(R.dimen.space_3);
        if (rechargeEntities.get(position).getItemPosition() % 3 == 0) {
            layoutParams.setMargins(spaceWide * 2, spaceTop, spaceNarrow, 0);
            contentView.setLayoutParams(layoutParams);
        } else if (rechargeEntities.get(position).getItemPosition() % 3 == 1) {
            layoutParams.setMargins(spaceMiddle, spaceTop, spaceMiddle, 0);
            contentView.setLayoutParams(layoutParams);
        } else {
            layoutParams.setMargins(spaceNarrow, spaceTop, spaceWide * 2, 0);
            contentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 显示支付渠道
     */
    private void showPayChannelDialog(Context context, ArrayList<RechargeEntity> arr) {
        // The dialog is built once with the first context and then reused; setChannels replaces
        // its list and its pick callback each time.
        if (mPayChannelDialog == null)
            mPayChannelDialog = new PayChannelDialog(context);

        mPayChannelDialog.setChannels(arr, new PayChannelDialog.OnPayChannelPickedListener() {
            @Override
            public void onChannelPicked(RechargeEntity channel) {
                String payChannel = channel.getPayChannel();
                int supportProxyType = channel.getSupportProxyType();
                List<RechargeGoodsBean> rechargeGoodsList = channel.getRechargeGoods();

                // A picked channel without goods changes nothing, not even the current channel.
                if (rechargeGoodsList != null) {
                    // Removes the notice row and every row after it. While a row follows the
                    // notice row, that row is removed and i steps back, so the notice row is
                    // checked again; once the notice row is last, it is removed itself. Rows
                    // before it keep their place and take the new channel. Example: pay channel,
                    // notice, three goods and confirm leave only the pay-channel row.
                    for (int i=0;i<rechargeEntities.size();i++){
                        if(rechargeEntities.get(i).getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_DIVISION){
                            if ((i+1) < rechargeEntities.size()){
                                rechargeEntities.remove(i+1);
                                i = i - 1;
                            }else{
                                rechargeEntities.remove(i);
                            }
                        }else if (rechargeEntities.get(i).getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL) {
                            // The pay-channel row marks the new channel on each of its channel
                            // entries, so the selector shows that channel on the next bind.
                            if(!StringUtils.isListEmpty(rechargeEntities.get(i).getPayChannelList())) {
                                for (RechargeEntity entity : rechargeEntities.get(i).getPayChannelList()) {
                                    entity.setCurrentPayChannel(payChannel);
                                }
                            }
                        } else {
                            rechargeEntities.get(i).setCurrentPayChannel(payChannel);
                        }
                    }

                    // Rebuilds the notice, goods and confirm rows for the picked channel, then
                    // rebinds and tells the pay-method listener.
                    getRechargeEntities(
                            rechargeEntities, rechargeGoodsList, payChannel, channel.getDisplayName(), supportProxyType, channel.getDescription(), channel.getRechargePromotions());

                    notifyDataSetChanged();

                    if (getMyChangePayMethod() != null) {
                        getMyChangePayMethod().onPayMethodChanged();
                    }
                }
            }
        });

        mPayChannelDialog.show();

    }

    /**
     * Appends, in order, a notice row with the promotion texts, one content row per goods bean,
     * and a confirm row. Nothing is removed, so callers clear old rows first. The first goods item
     * is preselected and stored as the confirm row's current entity; with no goods that entity
     * stays null.
     */
    public void getRechargeEntities(List<RechargeEntity> rechargeEntities,
                                    List<RechargeGoodsBean> rechargeGoodsList,
                                    String payChannel, String displayName,
                                    int currentSupportProxyType, String description, ArrayList<String> textList) {
        RechargeEntity entity = new RechargeEntity();
        entity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_DIVISION);
        entity.setRechargePromotions(textList);
        rechargeEntities.add(entity);
        RechargeEntity mCurrentRechargeEntity = null;
        if (rechargeGoodsList != null) {
            boolean hasSelectorSet = false;
            for (int i = 0; i < rechargeGoodsList.size(); i++) {
                RechargeGoodsBean rechargeGoodsBean = rechargeGoodsList.get(i);
                RechargeEntity itemEntity = new RechargeEntity();
                // itemPosition is the index within this goods list, which setGridSpacingDecoration
                // uses to pick the column.
                itemEntity.setItemPosition(i);
                itemEntity.setAmountUnit(rechargeGoodsBean.getAmountUnit());
                itemEntity.setGoodsName(rechargeGoodsBean.getGoodsName());
                itemEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_CONTENT);
                itemEntity.setGoodsId(rechargeGoodsBean.getGoodsId());
                itemEntity.setActivityId(rechargeGoodsBean.getActivityId());
                itemEntity.setAmount(rechargeGoodsBean.getAmount());
                itemEntity.setAmountSymbol(rechargeGoodsBean.getAmountSymbol());
                itemEntity.setCybAmountText(rechargeGoodsBean.getCybAmountText());
                itemEntity.setGbAmountText(rechargeGoodsBean.getGbAmountText());
                itemEntity.setDiscountText(rechargeGoodsBean.getDiscountText());
                itemEntity.setDisplayName(displayName);
                itemEntity.setOriginalAmountText(rechargeGoodsBean.getOriginalAmountText());
                itemEntity.setRecommend(rechargeGoodsBean.isRecommend());
                // Only the first goods item gets preselected.
                if (!hasSelectorSet && mCurrentRechargeEntity == null) {
                    itemEntity.setCurrentRechargeEntity(itemEntity);
                    mCurrentRechargeEntity = itemEntity;
                    hasSelectorSet = true;
                }

                rechargeEntities.add(itemEntity);
            }
        }

        RechargeEntity rechargeEntity = new RechargeEntity();
        rechargeEntity.setCurrentPayChannel(payChannel);
        rechargeEntity.setCurrentRechargeEntity(mCurrentRechargeEntity);
        rechargeEntity.setCurrentSupportProxyType(currentSupportProxyType);
        rechargeEntity.setDescription(description);
        // Takes the first stored record of type 19. Its value becomes the retry JSON and its key
        // the retry code, which makes the confirm row show the retry panel.
        ArrayList<HashMap<String, String>> dataList = KeyValueStore.getItemList(19);
        if (dataList != null && dataList.size() > 0) {
            HashMap<String, String> map1 = dataList.get(0);
            rechargeEntity.setRetryPayJson(StringUtils.toNonNullString(map1.get("value")));
            rechargeEntity.setRetryPayCode(StringUtils.toNonNullString(map1.get("key")));
        }
        rechargeEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM);
        rechargeEntities.add(rechargeEntity);

    }

    /**
     * Sets the confirm text from a string resource, and does nothing before a confirm row has been
     * bound.
     */
    public void setConfirmPay(int displayId) {
        if (mConfirmPayTv != null)
            mConfirmPayTv.setText(displayId);
    }

    /**
     * Clickable span that opens feedback. It uses the native screen when no global config is
     * cached or its H5 flag is zero or less, and otherwise the web screen with the configured H5
     * URL.
     */
    class FeedbackLinkSpan extends ClickableSpan{
        @Override
        public void onClick(View view) {
            GlobalConfigBean globalConfig = (GlobalConfigBean) CartoonCache.getGlobalConfig();
            Intent mIntent = null;
            if (globalConfig == null) {//普通意见反馈
                mIntent=new Intent(mContext, FeedbackActivity.class);
            } else {
                int isH5Ready = globalConfig.getOpinionConfig().getIsH5PageReady();
                String h5Url = StringUtils.toNonNullString(globalConfig.getOpinionConfig().getH5PageUrl());
                if (isH5Ready <= 0) {//普通意见反馈
                    mIntent=new Intent(mContext, FeedbackActivity.class);
                } else {
                    mIntent=new Intent(mContext, MHRWebActivity.class);
                    mIntent.putExtra("webType", MHRWebActivity.FEED_BACK);
                    mIntent.putExtra("webAdUrl", h5Url);
                }
            }
            mContext.startActivity(mIntent);
        }

        /**
         * Only sets the color. Because super is not called, the default link underline and link
         * color are not applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ManhuarenApplication.getInstance().getResources()
                    .getColor(R.color.color_recharge_question));
        }
    }

    /**
     * Fills the heads row with up to six avatars. When six or more users exist, a null entry is
     * inserted into the given list at index 6 and drawn as the more marker, which makes seven
     * views. Example: eight users show six avatars followed by the marker.
     */
    private void activityHeads(LinearLayout view, List<CarUsersBean> list) {
        view.removeAllViews();
        int count = list.size() > 6 ? 6 : list.size();
        if (count == 6) {
            list.add(6, null);
            count = count + 1;
        }
        for (int i = 0; i < count; i++) {
            // Every head after the first gets a left margin of space_10_, set on the head view's
            // own layout parameters.
            View itemView = mLayoutInflater.inflate(R.layout.item_activity_head, null,false);
            SimpleDraweeView sdvHead = itemView.findViewById(R.id.sdv_head);
            TextView sdvHead_more = itemView.findViewById(R.id.sdv_head_more);
            if (i > 0) {
                int margin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10_);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) sdvHead.getLayoutParams();
                linearParams.setMargins(margin, 0, 0, 0);
                sdvHead.setLayoutParams(linearParams);
            }
            if (list.get(i) == null) {
                sdvHead.setVisibility(View.GONE);
                sdvHead_more.setVisibility(View.VISIBLE);
            } else {
                sdvHead_more.setVisibility(View.GONE);
                sdvHead.setVisibility(View.VISIBLE);
                sdvHead.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(Uri.parse(StringUtils.toNonNullString(list.get(i).getHeadImage()))).build());
            }
            view.addView(itemView);
        }
    }

    /**
     * Receives the group-buy cart tap with the confirm row's entity.
     */
    public void setMyChangeCart(OnCartSelectListener listener) {
        this.myChangeCart = listener;
    }

    public OnCartSelectListener getMyChangeCart(){
        return myChangeCart;
    }

    /**
     * Notified after a channel pick has rebuilt the rows.
     */
    public void setMyChangePayMethod(OnPayMethodChangeListener listener) {
        this.myChangePayMethod = listener;
    }

    public OnPayMethodChangeListener getMyChangePayMethod(){
        return myChangePayMethod;
    }

    /**
     * Parses the H:M:S string into milliseconds and restarts the shared countdown; any other shape
     * leaves a running timer untouched. Example: 01:02:03 gives 3600000 + 120000 + 3000 = 3723000
     * ms. When the countdown ends, the group-buy data is dropped from the entity and the list
     * rebinds, which hides the block.
     */
    private void startDate(String expire,TextView tvChangeDate,TextView tvChangeDates, RechargeEntity rechargeEntity) {
        String[] times = expire.split(":");
        if (times.length == 3) {
            int hour = StringUtils.parseDigitsToInt(times[0]);
            int minute = StringUtils.parseDigitsToInt(times[1]);
            int second = StringUtils.parseDigitsToInt(times[2]);
            int time = hour * 3600 * 1000 + minute * 60 * 1000 + second * 1000;
            if (minuSecTimeCountUtil != null)
                minuSecTimeCountUtil.cancel();
            minuSecTimeCountUtil = new CountdownTextTimer(mContext, time, 1000L,tvChangeDate,tvChangeDates);
            minuSecTimeCountUtil.start();
            minuSecTimeCountUtil.setFinishListener(new CountdownTextTimer.OnFinishListener() {
                @Override
                public void onFinished() {
                    rechargeEntity.setRecommendGroupBuy(null);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnCartSelectListener {
        void onCartSelected(RechargeEntity entity);
    }

    public interface OnPayMethodChangeListener {
        void onPayMethodChanged();
    }
}
