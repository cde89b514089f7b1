/*
 * Renders the recharge dialog's list as one RecyclerView fed by a flat list of RechargeEntity
 * rows, each drawn by the view holder matching its item type: pay channel, goods cell, division,
 * confirm or banner. Selection is stored on the entities themselves through currentRechargeEntity,
 * and every change is followed by notifyDataSetChanged so all rows rebind from that shared list.
 * Picking a pay channel in PayChannelDialog drops the rows from the division row onward, rebuilds
 * them with getRechargeEntities and tells the PayMethodChangeListener. Callers fill the list with
 * clear/append, set the two balance strings, and register listeners for confirm, pay-method and
 * cart events.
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
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.FeedbackActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.RechargeDialogActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter owns the mutable row list, so the click handlers and dialog callbacks below edit it
 * directly and then refresh the whole list.
 */
public class RechargeDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * getRechargeEntities always appends the confirm row last, and getSelectedAmount depends on
     * that by writing the selection into the final element.
     */
    private List<RechargeEntity> rechargeEntities = new ArrayList<>();
    private RechargeListener rechargeClickListener;
    /**
     * Points at the confirm button of the most recently bound confirm row, so setConfirmPay can
     * change its label later; it stays null until a confirm row has been bound.
     */
    private TextView mConfirmPayTv;
    /**
     * Created on the first showPayChannelDialog call and reused after that; each call only swaps
     * its channels and listener.
     */
    private PayChannelDialog mPayChannelDialog;
    private PayMethodChangeListener myChangePayMethod;
    private CartChangeListener myChangeCart;
    /**
     * Shown as-is in the confirm row; null or unset values reach setText unchanged.
     */
    private String mangaCoinBalance;
    private String giftCoinBalance;
    /**
     * Holds only the last countdown started by startDate; binding the confirm row again replaces
     * the reference with a new timer.
     */
    private CountdownTextTimer minuSecTimeCountUtil;

    public RechargeDialogAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<RechargeEntity> getList() {
        return rechargeEntities;
    }

    /**
     * Only adds to the list; the caller must notify the adapter so the new rows are drawn.
     */
    public void append(List<RechargeEntity> items) {
        rechargeEntities.addAll(items);
    }

    public void clear() {
        rechargeEntities.clear();
    }

    @Override
    public int getItemCount() {
        return rechargeEntities == null ? 0 : rechargeEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position or a null entry falls back to the goods-cell type, so such a row is
        // drawn with the content layout.
        if (rechargeEntities == null || position < 0) {
            return RechargeAdapter.ITEM_TYPE.TYPE_CONTENT.ordinal();
        } else {
            if (rechargeEntities.get(position) == null) {
                return RechargeAdapter.ITEM_TYPE.TYPE_CONTENT.ordinal();
            } else {
                return rechargeEntities.get(position).getItemType().ordinal();
            }
        }
    }

    public String getGiftCoinBalance() {
        return giftCoinBalance;
    }

    public void setGiftCoinBalance(String giftCoinBalance) {
        this.giftCoinBalance = giftCoinBalance;
    }

    public String getMangaCoinBalance() {
        return mangaCoinBalance;
    }

    public void setMangaCoinBalance(String mangaCoinBalance) {
        this.mangaCoinBalance = mangaCoinBalance;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each item type maps to its own layout and holder; the ordinal returned by
        // getItemViewType is compared against the same enum's ordinals here.
        if (viewType == RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()) {
            holder = new PayChannelViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_pay_channel_dialog, parent, false));
        } else if (viewType == RechargeAdapter.ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            holder = new ItemContentViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_content_dialog, parent, false));
        } else if (viewType == RechargeAdapter.ITEM_TYPE.TYPE_DIVISION.ordinal()) {
            holder = new ItemDivisionViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_division_dialog, parent, false));
        } else if (viewType == RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM.ordinal()) {
            holder = new ItemConfirmViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_confirm_dialog, parent, false));
        } else if (viewType == RechargeAdapter.ITEM_TYPE.TYPE_BANNER.ordinal()) {
            // The banner holder is given the hosting Activity once, when it is created, rather
            // than on every bind.
            holder = new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_banner_dialog, parent, false));
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.setActivity(mContext);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops the division row's vertical notice text from scrolling while its view sits in the
        // recycle pool.
        if (holder instanceof ItemDivisionViewHolder) {
            ((ItemDivisionViewHolder) holder).viewRecycled();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The entity is captured as final because the click listeners created below keep using it
        // after this method returns.
        final RechargeEntity rechargeEntity = rechargeEntities.get(position);
        if (holder instanceof PayChannelViewHolder) {
            PayChannelViewHolder viewHolder = (PayChannelViewHolder) holder;
            //判断选中的支付渠道项是否存在
            if (StringUtils.isEmptyList(rechargeEntity.getPayChannelList())) {
                // With no sub-channels the views are left as they were, so a recycled holder keeps
                // whatever it showed before.
                return;
            }
            // Defaults to the first sub-channel, then switches to the first one whose current
            // channel equals its own channel key, meaning the one the user last picked.
            RechargeEntity selectRechargeEntity = rechargeEntity.getPayChannelList().get(0);
            //判断选中的支付类型和子支持是否存在
            for (RechargeEntity tempRechargeEntity : rechargeEntity.getPayChannelList()) {
                if (StringUtils.isEquals(tempRechargeEntity.getCurrentPayChannel(), tempRechargeEntity.getPayChannel())) {
                    selectRechargeEntity = tempRechargeEntity;
                    break;
                }
            }
            NightModeUtils.applyNightAlpha(mContext, viewHolder.payChannelIv);
            //根据选中的支付类型展示内容
            viewHolder.payChannelIv.setImageBitmap(null);
            // A server icon URL takes precedence; only when it is empty does the channel key
            // choose a bundled icon, and an unknown key leaves the image blank.
            if (!StringUtils.isEmpty(selectRechargeEntity.getIconUrl())) {
                viewHolder.payChannelIv.setImageBitmap(null);
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toSafeString(selectRechargeEntity.getIconUrl()), viewHolder.payChannelIv, DisplayOptions.getFadeOptions());
            } else {
                if ("alipay".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_alipay);
                } else if ("paypal".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_paypal);
                } else if ("mycard".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_mycard);
                } else if ("onepaid-sqcode".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqcode);
                } else if ("onepaid-sqbarcode".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqbarcode);
                } else if ("onepaid-netatm".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_netatm);
                } else if ("onepaid-etatm".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_etatm);
                } else if ("onepaid-credit".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_credit);
                } else if ("wxpay".equals(selectRechargeEntity.getPayChannel())) {
                    viewHolder.payChannelIv.setImageResource(R.mipmap.icon_wxpay);
                } else {
                    viewHolder.payChannelIv.setImageBitmap(null);
                }
            }
            // The display name comes from the selected sub-channel, not from the row entity
            // itself.
            viewHolder.palChannelTv.setText(StringUtils.toSafeString(selectRechargeEntity.getDisplayName()));
            viewHolder.contentRl.setVisibility(View.VISIBLE);
        } else if (holder instanceof ItemContentViewHolder) {
            ItemContentViewHolder viewHolder = (ItemContentViewHolder) holder;

            // Label precedence is gift-box icon when gbAmountText is set, then the discount text,
            // then an empty transparent label; every branch resets both text and background so
            // recycled cells carry nothing over.
            if (!StringUtils.isEmpty(rechargeEntity.getGbAmountText())) {
                viewHolder.LabelTv.setText("");
                viewHolder.LabelTv.setBackgroundResource(R.mipmap.icon_packet);
            } else if (!StringUtils.isEmpty(rechargeEntity.getDiscountText())) {
                viewHolder.LabelTv.setText(rechargeEntity.getDiscountText());
                viewHolder.LabelTv.setBackgroundResource(android.R.color.transparent);
            } else {
                viewHolder.LabelTv.setText("");
                viewHolder.LabelTv.setBackgroundResource(android.R.color.transparent);
            }

            // The original price is drawn struck through. The flag is set in both branches because
            // the Paint belongs to the reused TextView.
            if (!StringUtils.isEmpty(rechargeEntity.getOriginalAmountText())) {
                viewHolder.originalAmountTv.setVisibility(View.VISIBLE);
                viewHolder.originalAmountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.originalAmountTv.setText(StringUtils.toSafeString(rechargeEntity.getOriginalAmountText()));
            } else {
                viewHolder.originalAmountTv.setText("");
                viewHolder.originalAmountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.originalAmountTv.setVisibility(View.GONE);
            }

            // The pattern "#.##" drops trailing zeros and keeps at most two decimals, so 30.0
            // shows as "30" and 12.5 as "12.5" after the currency symbol. If formatting throws,
            // the raw amount is shown instead.
            try {
                DecimalFormat df = new DecimalFormat("#.##");
                viewHolder.amountTv.setText(StringUtils.toSafeString(rechargeEntity.getAmountSymbol()) + StringUtils.toSafeString(df.format(rechargeEntity.getAmount())));
            } catch (Exception e) {
                viewHolder.amountTv.setText(StringUtils.toSafeString(rechargeEntity.getAmountSymbol()) + StringUtils.toSafeString(rechargeEntity.getAmount()));
            }
            viewHolder.cybAmountTv.setText(StringUtils.toSafeString(rechargeEntity.getCybAmountText()));
            // A gift amount hides the original price even when one was set above, so the cell
            // shows at most one of those two lines.
            if (!StringUtils.isEmpty(rechargeEntity.getGbAmountText())) {
                viewHolder.originalAmountTv.setVisibility(View.GONE);

                viewHolder.gbAmountTv.setVisibility(View.VISIBLE);
                viewHolder.gbAmountTv.setText(StringUtils.safeOrDefault(rechargeEntity.getGbAmountText(), " "));
            } else {
                viewHolder.gbAmountTv.setVisibility(View.GONE);
            }

            // When neither secondary line has text, an empty gbAmountTv is made visible so one of
            // the two lines is always shown.
            if (viewHolder.originalAmountTv.getVisibility() == View.GONE && viewHolder.gbAmountTv.getVisibility() == View.GONE) {
                viewHolder.gbAmountTv.setVisibility(View.VISIBLE);
                viewHolder.gbAmountTv.setText("");
            }
            // A cell counts as selected when its currentRechargeEntity is non-null and has the
            // same goodsId. The selected cell gets no click listener, so tapping it again does
            // nothing.
            if (rechargeEntity.getCurrentRechargeEntity() != null
                    && StringUtils.isEquals(rechargeEntity.getCurrentRechargeEntity().getGoodsId(), rechargeEntity.getGoodsId())) {
                viewHolder.contentRl.setBackgroundResource(R.drawable.bg_rechage_goods_select_dialog);
                viewHolder.contentRl.setOnClickListener(null);
                viewHolder.amountTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_secondary));
                viewHolder.cybAmountTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_secondary));
            } else {
                viewHolder.contentRl.setBackgroundResource(R.drawable.bg_rechage_goods_normal_dialog);
                // Unselected cells get a fresh listener on every bind, tied to this entity and
                // holder.
                viewHolder.contentRl.setOnClickListener(getSelectedAmount(rechargeEntity, viewHolder));
                viewHolder.amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_front14));
                viewHolder.cybAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_front14));
            }


            // Margins are chosen from the goods index inside the grid, not from the adapter
            // position.
            this.setGridSpacingDecoration(position, viewHolder.contentRl);
        } else if (holder instanceof ItemConfirmViewHolder) {
            ItemConfirmViewHolder viewHolder = (ItemConfirmViewHolder) holder;
            // The description is parsed as HTML and made link-clickable, so anchors from the
            // server open when tapped.
            viewHolder.mDescriptionTv.setText(Html.fromHtml(StringUtils.toSafeString(rechargeEntity.getDescription())));
            viewHolder.mDescriptionTv.setMovementMethod(LinkMovementMethod.getInstance());
            TextLinkUtils.makeLinksClickable(viewHolder.mDescriptionTv);
            viewHolder.mAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.mAgreementTv.getPaint().setAntiAlias(true);
            // Opens the agreement page in the in-app web activity with a fixed URL, whatever
            // entity is bound.
            viewHolder.mAgreementTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.AD);
                    intent.putExtra("webAdUrl", "http://www.readerapp.example/protocol/");
                    mContext.startActivity(intent);
                }
            });

            // Stored on every bind so setConfirmPay reaches the button currently on screen.
            mConfirmPayTv = viewHolder.mConfirmTv;
            viewHolder.mConfirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm entity is passed through because it carries the selected goods,
                    // pay channel, proxy type and retry data set up by getRechargeEntities.
                    if (rechargeClickListener == null) {
                        return;
                    }
                    rechargeClickListener.onRechargeConfirm(rechargeEntity);
                }
            });

            //充值活动布局，如果没有就隐藏

            if (rechargeEntity.getRecommendGroupBuy() != null) {
                // The group-buy block is shown only while the confirm entity has a recommended
                // group buy; the countdown's finish callback clears it, which hides the block on
                // the next bind.
                viewHolder.groupPurchaseLayout.setVisibility(View.VISIBLE);

                // The title is built as message, three spaces, then "(current/max)", for example
                // "Join   (2/5) ", and rendered through Html.fromHtml.
                String title = rechargeEntity.getRecommendGroupBuy().getMessage() +
                        "   (" + rechargeEntity.getRecommendGroupBuy().getCurrentPersonNum() +
                        "/" + rechargeEntity.getRecommendGroupBuy().getMaxPersonNum() + ") ";
                viewHolder.tvChangeTitle.setText(Html.fromHtml(title));

                // Fills the avatar strip from the group's participant list; see activityHeads for
                // the cap and the "more" marker.
                activityHeads(viewHolder.changeHeadLayout, rechargeEntity.getRecommendGroupBuy().getCarusers());

                // The server end time is turned into a countdown string, which startDate parses as
                // hours:minutes:seconds.
                String effectEndTimeStr = DateUtils2.formatCountdownFromServer(
                        StringUtils.toSafeString(rechargeEntity.getRecommendGroupBuy().getEffectEndTime()));
                startDate(effectEndTimeStr, viewHolder.tvChangeDate,
                        viewHolder.tvChangeDates, rechargeEntity);

                // The cart button shows the server's button status text and hands the confirm
                // entity to the cart listener, if one is set.
                viewHolder.tvChangeCart.setText(rechargeEntity.getRecommendGroupBuy().getButtonStatus());
                viewHolder.tvChangeCart.setOnClickListener(view -> {
                    if (getMyChangeCart() != null) {
                        getMyChangeCart().onCartChanged(rechargeEntity);
                    }
                });
            } else {
                viewHolder.groupPurchaseLayout.setVisibility(View.GONE);
            }

            // Balances come from the adapter fields, not from the entity, so callers set them
            // before refreshing.
            viewHolder.tvPropJbCount.setText(getMangaCoinBalance());
            viewHolder.tvPropZbCount.setText(getGiftCoinBalance());

        } else if (holder instanceof ItemDivisionViewHolder) {
            ItemDivisionViewHolder viewHolder = (ItemDivisionViewHolder) holder;
            // The notice views are always hidden here, so the vertical scroller is never given
            // content in this adapter.
            viewHolder.mNoticeIv.setVisibility(View.GONE);
            viewHolder.mNoticeTv.setVisibility(View.GONE);
            // Opens a fresh recharge dialog activity and finishes the current one, replacing the
            // screen instead of stacking on top of it.
            viewHolder.moreRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, RechargeDialogActivity.class);
                    mContext.startActivity(intent);
                    mContext.finish();
                }
            });
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // The banner shows the entity's topics; the holder handles their layout.
            viewHolder.bindView(rechargeEntity.getTopics());
        }
    }

    /**
     * Rebuilds the avatar strip from scratch. At most six avatars are drawn, followed by a "more"
     * marker when the list has six or more.
     */
    private void activityHeads(LinearLayout headLayout, List<CarUsersBean> carusersBeans) {
        headLayout.removeAllViews();
        // With six or more users a null is inserted at index 6 of the caller's list and seven
        // items are drawn. For 9 users: num becomes 6, a null goes in at 6, and the seventh item
        // shows the "more" text instead of an avatar. With fewer than six, every user is drawn and
        // no marker appears.
        int num = carusersBeans.size() > 6 ? 6 : carusersBeans.size();
        if (num == 6) {
            carusersBeans.add(6, null);
            num = 7;
        }
        for (int i = 0; i < num; i++) {
            View headItemView = mLayoutInflater.inflate(R.layout.item_activity_head, null, false);
            SimpleDraweeView headSdv = headItemView.findViewById(R.id.sdv_head);
            TextView headMore = headItemView.findViewById(R.id.sdv_head_more);
            // Every avatar after the first gets the same left margin from space_10_, while the
            // first keeps its layout margin.
            if (i > 0) {
                int marginLeft = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10_);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headSdv.getLayoutParams();
                params.setMargins(marginLeft, 0, 0, 0);
                headSdv.setLayoutParams(params);
            }
            // A null entry is the "more" marker, so the avatar is hidden and the marker text is
            // shown in its place.
            if (carusersBeans.get(i) == null) {
                headSdv.setVisibility(View.GONE);
                headMore.setVisibility(View.VISIBLE);
            } else {
                headMore.setVisibility(View.GONE);
                headSdv.setVisibility(View.VISIBLE);
                // Each avatar gets its own Fresco controller with animation autoplay, so animated
                // head images play.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(StringUtils.toSafeString(carusersBeans.get(i).getHeadImage())))
                        .build();
                headSdv.setController(controller);
            }
            headLayout.addView(headItemView);
        }
    }

    /**
     * 展示支付渠道选择弹窗
     */
    private void showPayChannelDialog(Context context, ArrayList<RechargeEntity> channels) {
        // The dialog is created lazily with the first context passed and kept for all later calls.
        if (mPayChannelDialog == null) {
            mPayChannelDialog = new PayChannelDialog(context);
        }
        // A new listener replaces the old one on each show, so it always sees the current row
        // list.
        mPayChannelDialog.setChannels(channels, new PayChannelDialog.OnPayChannelPickedListener() {
            @Override
            public void onChannelPicked(RechargeEntity selectedRechargeEntity) {
                String selectType = selectedRechargeEntity.getPayChannel();
                int supportProxyType = selectedRechargeEntity.getSupportProxyType();
                List<RechargeGoodsBean> goodsBeanList = selectedRechargeEntity.getRechargeGoods();
                // A picked channel with a null goods list changes nothing: no rows are rebuilt and
                // no listener is called.
                if (goodsBeanList != null) {
                    // Rows before the division row keep their place but get the new channel key,
                    // including every sub-channel of a pay-channel row. At the division row, i--
                    // makes the loop revisit it and delete the row after it until the division row
                    // is last, and then the division row itself is removed. For [banner, division,
                    // A, B, confirm] this leaves [banner].
                    for (int i = 0; i < rechargeEntities.size(); i++) {
                        if (rechargeEntities.get(i).getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_DIVISION) {
                            if (i + 1 < rechargeEntities.size()) {
                                rechargeEntities.remove(i + 1);
                                i--;
                            } else {
                                rechargeEntities.remove(i);
                            }
                        } else if (rechargeEntities.get(i).getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL) {
                            // Every sub-channel gets the new key so the pay-channel bind can find
                            // the picked one by comparing current and own key.
                            if (!StringUtils.isEmptyList(rechargeEntities.get(i).getPayChannelList())) {
                                for (RechargeEntity tempRechargeEntity : rechargeEntities.get(i).getPayChannelList()) {
                                    tempRechargeEntity.setCurrentPayChannel(selectType);
                                }
                            }
                        } else {
                            // Banner and other rows above the division row also record the new
                            // channel.
                            rechargeEntities.get(i).setCurrentPayChannel(selectType);
                        }
                    }

                    // Appends a new division row, goods cells and confirm row built from the
                    // picked channel, reusing its description as the confirm notice and its
                    // promotions as the division topics.
                    getRechargeEntities(rechargeEntities, goodsBeanList, selectType, selectedRechargeEntity.getDisplayName(), supportProxyType, selectedRechargeEntity.getDescription(), selectedRechargeEntity.getRechargePromotions());

                    // A full refresh is needed because rows were both removed and added above.
                    notifyDataSetChanged();

                    // The listener runs only after the list has been rebuilt and refreshed.
                    if (getMyChangePayMethod() != null) {
                        getMyChangePayMethod().onPayMethodChanged();
                    }
                }
            }
        });
        mPayChannelDialog.show();
    }

    /**
     * Appends to the given list, in order: a division row holding the topics, one goods cell per
     * bean, then the confirm row. Any pay-channel row is then moved just before the confirm row.
     * The first goods cell starts selected, and the confirm row points at it. With a null or empty
     * goods list the confirm row's selection is null.
     */
    public void getRechargeEntities(List<RechargeEntity> rechargeEntities, List<RechargeGoodsBean> goodsBeanList, String paySubSupport, String paySubSupportDispName, int supportProxyType, String notice, ArrayList<String> topics) {

        // The topics go to the division row's promotions, which is where the banner-style topics
        // for this section live.
        RechargeEntity divisionRechargeEntity = new RechargeEntity();
        divisionRechargeEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_DIVISION);
        divisionRechargeEntity.setRechargePromotions(topics);
        rechargeEntities.add(divisionRechargeEntity);

        RechargeEntity selectedRechargeEntity = null;
        //把选中的充值项目添加到数组
        if (goodsBeanList != null) {
            boolean addedSelected = false;
            for (int i = 0; i < goodsBeanList.size(); i++) {
                RechargeGoodsBean rechargeTempGoodsBean = goodsBeanList.get(i);
                RechargeEntity rechargeEntity = new RechargeEntity();
                // The bean's index is stored so setGridSpacingDecoration can place the cell in
                // column index % 3.
                rechargeEntity.setItemPosition(i);
                rechargeEntity.setAmountUnit(rechargeTempGoodsBean.getAmountUnit());
                rechargeEntity.setGoodsName(rechargeTempGoodsBean.getGoodsName());
                rechargeEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_CONTENT);
                rechargeEntity.setGoodsId(rechargeTempGoodsBean.getGoodsId());
                rechargeEntity.setActivityId(rechargeTempGoodsBean.getActivityId());
                rechargeEntity.setAmount(rechargeTempGoodsBean.getAmount());
                rechargeEntity.setAmountSymbol(rechargeTempGoodsBean.getAmountSymbol());
                rechargeEntity.setCybAmountText(rechargeTempGoodsBean.getCybAmountText());
                rechargeEntity.setGbAmountText(rechargeTempGoodsBean.getGbAmountText());
                rechargeEntity.setDiscountText(rechargeTempGoodsBean.getDiscountText());
                // Each cell takes the channel's display name, not a name from the goods bean.
                rechargeEntity.setDisplayName(paySubSupportDispName);
                rechargeEntity.setOriginalAmountText(rechargeTempGoodsBean.getOriginalAmountText());
                rechargeEntity.setRecommend(rechargeTempGoodsBean.isRecommend());

                // Only the first bean gets past this check; it points at itself, which the bind
                // reads as selected.
                if (addedSelected == false && selectedRechargeEntity == null) {
                    rechargeEntity.setCurrentRechargeEntity(rechargeEntity);
                    selectedRechargeEntity = rechargeEntity;
                    addedSelected = true;
                }
                rechargeEntities.add(rechargeEntity);
            }
        }

        //添加充值按钮
        RechargeEntity confirmRechargeEntity = new RechargeEntity();
        // The confirm row records the channel key, selected goods, proxy type and notice, which
        // the confirm listener receives in one object.
        confirmRechargeEntity.setCurrentPayChannel(paySubSupport);
        confirmRechargeEntity.setCurrentRechargeEntity(selectedRechargeEntity);
        confirmRechargeEntity.setSupportProxyType(supportProxyType);
        confirmRechargeEntity.setDescription(notice);
        // Retry payment data is read from the first stored record of type 19, if any, with its
        // value and key copied in as JSON and code.
        ArrayList<HashMap<String, String>> hashMapsList = KeyValueStore.queryByType(19);
        if (hashMapsList != null && hashMapsList.size() > 0) {
            HashMap<String, String> hashMap = hashMapsList.get(0);
            confirmRechargeEntity.setRetryPayJson(StringUtils.toSafeString(hashMap.get("value")));
            confirmRechargeEntity.setRetryPayCode(StringUtils.toSafeString(hashMap.get("key")));
        }

        // Added last so the confirm row is the final element, as getSelectedAmount relies on.
        confirmRechargeEntity.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM);
        rechargeEntities.add(confirmRechargeEntity);

        // Each pay-channel row is removed and reinserted just before the last row. For [PC, DIV,
        // C0, C1, CONF] this gives [DIV, C0, C1, PC, CONF]. Reaching the moved row again later
        // reinserts it at the same spot.
        for (int i = 0; i < rechargeEntities.size(); i++) {
            RechargeEntity rechargeEntity = rechargeEntities.get(i);
            if (rechargeEntity.getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL) {
                rechargeEntities.remove(i);
                rechargeEntities.add(rechargeEntities.size() - 1, rechargeEntity);
            }
        }
    }

    /**
     * Tapping a cell clears the selection on every row, marks the tapped entity as selected,
     * copies it onto the last row (the confirm row), then rebinds everything so the old cell loses
     * its highlight.
     */
    @NonNull
    private View.OnClickListener getSelectedAmount(final RechargeEntity rechargeEntity, final ItemContentViewHolder viewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RechargeEntity tempRechargeEntity : rechargeEntities) {
                    tempRechargeEntity.setCurrentRechargeEntity(null);
                }
                rechargeEntity.setCurrentRechargeEntity(rechargeEntity);
                rechargeEntities.get(rechargeEntities.size() - 1).setCurrentRechargeEntity(rechargeEntity);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Lays goods cells out in three columns by margin. Column 0 gets a double left margin and
     * small right margin, column 1 equal small margins, column 2 the mirror of column 0, and all
     * get the same top margin. For example, itemPosition 4 gives 4 % 3 = 1, the middle column.
     */
    private void setGridSpacingDecoration(int position, View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int space15 = mContext.getResources().getDimensionPixelSize(R.dimen.space_15);
        int space10 = mContext.getResources().getDimensionPixelSize(R.dimen.space_10);
        int space7 = mContext.getResources().getDimensionPixelSize(R.dimen.space_7);
        int space3 = mContext.getResources().getDimensionPixelSize(R.dimen.space_3);
        if (rechargeEntities.get(position).getItemPosition() % 3 == 0) {
            lp.setMargins(space10 * 2, space15, space3, 0);
            view.setLayoutParams(lp);
        } else if (rechargeEntities.get(position).getItemPosition() % 3 == 1) {
            lp.setMargins(space7, space15, space7, 0);
            view.setLayoutParams(lp);
        } else {
            lp.setMargins(space3, space15, space10 * 2, 0);
            view.setLayoutParams(lp);
        }
    }

    /**
     * 加一个     意见反馈       的链接
     */
    class FeedbackLinkSpan extends ClickableSpan {

        /**
         * Uses the H5 feedback page only when a global config is cached and its ready flag is
         * above zero; otherwise it opens the native feedback activity.
         */
        @Override
        public void onClick(View widget) {
            //优先提交web h5 页面
            Intent intent;
            GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
            // No cached config means the native page is used.
            if (globalConfigBean == null) {
                // 默认打开 app 本地页面
                intent = new Intent(mContext, FeedbackActivity.class);
            } else {
                int isH5PageReady = globalConfigBean.getOpinionConfig().getIsH5PageReady();
                String h5PageUrl = StringUtils.toSafeString(globalConfigBean.getOpinionConfig().getH5PageUrl());
                // Zero or a negative flag keeps the native page even when a URL is present.
                if (isH5PageReady <= 0) {
                    //h5页面未开放
                    intent = new Intent(mContext, FeedbackActivity.class);
                } else {
                    intent = new Intent(mContext, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.FEED_BACK);
                    intent.putExtra("webAdUrl", h5PageUrl);
                }
            }
            mContext.startActivity(intent);
        }

        /**
         * Only the text color is set; the underline and other defaults from ClickableSpan are not
         * applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) { // override updateDrawState
            ds.setColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_recharge_question));
        }
    }

    /**
     * Starts a countdown from an "H:M:S" string, ticking every second into the two text views.
     * When it ends, the group buy is removed from the entity and the list refreshes.
     */
    private void startDate(String time, TextView textView, TextView textViews, RechargeEntity rechargeEntity) {
        String[] times = time.split(":");
        int recLen;
        // Strings that do not split into exactly three parts start no timer; unparsable parts
        // count as zero.
        if (times.length == 3) {
            int hour = StringUtils.toIntOrZero(times[0]);
            int min = StringUtils.toIntOrZero(times[1]);
            int sec = StringUtils.toIntOrZero(times[2]);


            // Converts to milliseconds, for example "01:02:03" gives 3600000 + 120000 + 3000 =
            // 3723000.
            recLen = ((hour * 60 * 60 * 1000) + (min * 60 * 1000) + (sec * 1000));
            minuSecTimeCountUtil = new CountdownTextTimer(mContext, recLen, 1000,
                    textView, textViews);
            minuSecTimeCountUtil.start();
            // The finish listener is attached after start, and clearing the group buy makes the
            // next bind hide its layout.
            minuSecTimeCountUtil.setFinishListener(new CountdownTextTimer.OnFinishListener() {
                @Override
                public void onFinished() {
                    rechargeEntity.setRecommendGroupBuy(null);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Holds the views of a goods cell; contentRl is the clickable cell background whose margins
     * set its grid column.
     */
    public static class ItemContentViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contentRl;
        private TextView LabelTv;
        private TextView amountTv;
        private TextView originalAmountTv;
        private TextView cybAmountTv;
        private TextView gbAmountTv;

        public ItemContentViewHolder(View view) {
            super(view);
            contentRl = (RelativeLayout) view.findViewById(R.id.rl_content);
            LabelTv = (TextView) view.findViewById(R.id.tv_label);
            amountTv = (TextView) view.findViewById(R.id.tv_amount);
            originalAmountTv = (TextView) view.findViewById(R.id.tv_original_amount);
            cybAmountTv = (TextView) view.findViewById(R.id.tv_cyb_amount);
            gbAmountTv = (TextView) view.findViewById(R.id.tv_gb_amount);
        }
    }

    /**
     * Holds the confirm row's views, including the group-buy block, the avatar strip and both
     * balance counts.
     */
    public static class ItemConfirmViewHolder extends RecyclerView.ViewHolder {

        private TextView mConfirmTv;
        private TextView mDescriptionTv;
        private TextView mAgreementTv;
        private RelativeLayout mTryRl;
        private TextView mClearTv;
        private TextView mRetryButton;
        private RelativeLayout groupPurchaseLayout;
        private TextView tvChangeTitle;
        private TextView tvChangeDate;
        private TextView tvChangeDates;
        private TextView tvChangeCart;
        private TextView tvPropJbCount;
        private TextView tvPropZbCount;
        private LinearLayout changeHeadLayout;

        public ItemConfirmViewHolder(View view) {
            super(view);
            mConfirmTv = (TextView) view.findViewById(R.id.tv_confirm);
            mDescriptionTv = (TextView) view.findViewById(R.id.tv_description);
            mAgreementTv = (TextView) view.findViewById(R.id.tv_agreement);
            mTryRl = (RelativeLayout) view.findViewById(R.id.rl_try);
            mClearTv = (TextView) view.findViewById(R.id.tv_clear);
            mRetryButton = (TextView) view.findViewById(R.id.tv_retry_button);
            groupPurchaseLayout = (RelativeLayout) view.findViewById(R.id.group_purchase_layout);
            tvChangeTitle = (TextView) view.findViewById(R.id.tv_change_title);
            tvChangeDate = (TextView) view.findViewById(R.id.tv_change_date);
            tvChangeDates = (TextView) view.findViewById(R.id.tv_change_date_s);
            tvChangeCart = (TextView) view.findViewById(R.id.tv_change_cart);
            tvPropJbCount = (TextView) view.findViewById(R.id.tv_prop_jb_count);
            tvPropZbCount = (TextView) view.findViewById(R.id.tv_prop_zb_count);
            changeHeadLayout = (LinearLayout) view.findViewById(R.id.change_head_layout);
        }
    }

    /**
     * Holds the division row's notice views and its "more recharge" link.
     */
    public static class ItemDivisionViewHolder extends RecyclerView.ViewHolder {

        private VerticalTextView mNoticeTv;
        private ImageView mNoticeIv;
        private TextView moreRecharge;

        public ItemDivisionViewHolder(View view) {
            super(view);
            mNoticeTv = (VerticalTextView) view.findViewById(R.id.tv_notice);
            mNoticeIv = (ImageView) view.findViewById(R.id.iv_notice);
            moreRecharge = (TextView) view.findViewById(R.id.tv_more_recharge);
        }

        /**
         * Called from onViewRecycled; the null check covers layouts without the notice view.
         */
        public void viewRecycled() {
            if (mNoticeTv != null) {
                mNoticeTv.stopAutoScroll();
            }
        }
    }

    /**
     * Holds the pay-channel row's icon, name and container.
     */
    public static class PayChannelViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contentRl;
        private ImageView payChannelIv;
        private TextView palChannelTv;
        private TextView moreChannelTv;

        public PayChannelViewHolder(View view) {
            super(view);
            contentRl = (RelativeLayout) view.findViewById(R.id.rl_content);
            payChannelIv = (ImageView) view.findViewById(R.id.iv_pay_channel);
            palChannelTv = (TextView) view.findViewById(R.id.tv_pay_channel);
            moreChannelTv = (TextView) view.findViewById(R.id.tv_more_channel);
        }
    }

    /**
     * Has no effect until a confirm row has been bound, and affects only the most recently bound
     * one.
     */
    public void setConfirmPay(int resid) {
        if (mConfirmPayTv != null) {
            this.mConfirmPayTv.setText(resid);
        }
    }

    /**
     * onRechargeConfirm receives the confirm row's entity, with the selected goods and pay channel
     * already set on it.
     */
    public interface RechargeListener {
        void onRechargeConfirm(RechargeEntity rechargeEntity);

        void onRetryConfirm(RechargeEntity rechargeEntity);
    }

    /**
     * With no listener set, confirm taps are ignored.
     */
    public void setRechargeClickListener(RechargeListener listener) {
        this.rechargeClickListener = listener;
    }

    /**
     * Called after a pay channel is picked and the list has been rebuilt and refreshed.
     */
    public interface PayMethodChangeListener {
        void onPayMethodChanged();
    }

    public void setMyChangePayMethod(PayMethodChangeListener myChangePayMethod) {
        this.myChangePayMethod = myChangePayMethod;
    }

    public PayMethodChangeListener getMyChangePayMethod() {
        return myChangePayMethod;
    }

    /**
     * Called from the group-buy button with the confirm row's entity.
     */
    public interface CartChangeListener {
        void onCartChanged(RechargeEntity rechargeEntity);
    }

    public void setMyChangeCart(CartChangeListener myChangeCart) {
        this.myChangeCart = myChangeCart;
    }

    public CartChangeListener getMyChangeCart() {
        return myChangeCart;
    }
}
