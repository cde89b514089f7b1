/*
 * Backs a recharge screen's RecyclerView with one flat list of RechargeEntity rows, where each
 * row's item type picks its view holder: pay channel, amount, divider, confirm, banner or
 * open-VIP. getRechargeEntities turns a goods list into a divider, one amount row per goods item
 * and a trailing confirm row, with the first amount preselected. Tapping an amount moves the
 * selection marker, copies it onto the last row and reports it through RechargeClickListener.
 * Choosing another channel in the shared PayChannelDialog cuts the list at the divider and
 * rebuilds the amount section for that channel's goods. append and clear do not notify, so callers
 * must refresh the adapter themselves.
 */
package com.soltetia.cartoon.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.recharge.BannerViewHolder;
import com.soltetia.cartoon.adapter.recharge.OpenVipViewHolder;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CarUsersBean;
import com.soltetia.cartoon.bean.RechargeGoodsBean;
import com.soltetia.cartoon.common.dialog.PayChannelDialog;
import com.soltetia.cartoon.common.utils.CountdownTextTimer;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.TextLinkUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.RechargeEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.save.KeyValueStore;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * View types are the ordinals of ITEM_TYPE, so getItemViewType and onCreateViewHolder must stay in
 * step when a type is added.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An Activity rather than a plain Context, because it launches the agreement page, builds the
     * pay channel dialog and is handed to banner holders.
     */
    protected Activity mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * The single backing list for every row; rows before the first divider survive a channel
     * switch, and everything from the divider on is rebuilt.
     */
    private final List<RechargeEntity> rechargeEntities = new ArrayList<>();
    /**
     * Created on first use and then reused, so each new channel list replaces the old one on the
     * same dialog.
     */
    private PayChannelDialog mPayChannelDialog;
    private CartChangeListener myChangeCart;
    private PayMethodChangeListener myChangePayMethod;
    private RechargeClickListener rechargeClickListener;
    /**
     * These three values are shared by every open-VIP row and are read only at bind time, so
     * changing them needs a notify call to show.
     */
    private boolean showOpenVipView;
    private String openVipTitle;
    private String openVipButtonText;

    public RechargeAdapter(Activity activity) {
        this.mContext = activity;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Fills the strip with at most six avatars, plus a trailing "more" cell once there are six or
     * more users. Example: 10 users gives count 6, a null is inserted at index 6 of the caller's
     * list and count becomes 7, so six avatars and one "more" cell are added. With 3 users, three
     * avatars are added and no "more" cell.
     */
    private void activityHeads(LinearLayout mActivityHead, List<CarUsersBean> userList) {
        // The strip is rebuilt from scratch on each call, so old avatars never pile up.
        mActivityHead.removeAllViews();
        int count = userList.size() > 6 ? 6 : userList.size();
        if (count == 6) {
            // The null entry marks the "more" cell for the loop below; it is written into the
            // passed-in list itself.
            userList.add(6, null);
            count = count + 1;
        }

        for (int i = 0; i < count; i++) {
            View view = mLayoutInflater.inflate(R.layout.item_activity_head, null, false);
            SimpleDraweeView imageView = view.findViewById(R.id.sdv_head);
            TextView moreView = view.findViewById(R.id.sdv_head_more);
            // 设置头像左边距
            if (i > 0) {
                int marginSize = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10_);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParam.setMargins(marginSize, 0, 0, 0);
                imageView.setLayoutParams(layoutParam);
            }

            // A null user is the "more" marker inserted above: the avatar is hidden and the "more"
            // text is shown instead.
            if (userList.get(i) == null) {
                imageView.setVisibility(View.GONE);
                moreView.setVisibility(View.VISIBLE);
            } else {
                moreView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                DraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(Uri.parse(StringUtils.toNonNullString(userList.get(i).getHeadImage())))
                        .build();
                imageView.setController(draweeController);
            }
            mActivityHead.addView(view);
        }
    }

    // 选择金额
    private View.OnClickListener getSelectedAmount(RechargeEntity data) {
        // Each amount row gets its own listener, which closes over that row's entity.
        return v -> {
            // Clearing the marker on every row first leaves exactly one amount row pointing at
            // itself afterwards.
            for (RechargeEntity item:rechargeEntities) {
                item.setCurrentRechargeEntity(null);
            }
            data.setCurrentRechargeEntity(data);
            // The last row is the confirm row that getRechargeEntities appends, so the confirm
            // section always knows which amount is chosen.
            rechargeEntities.get(rechargeEntities.size() - 1).setCurrentRechargeEntity(data);
            // A full refresh is needed because the old and new selected rows, and the confirm row,
            // all have to be rebound.
            notifyDataSetChanged();
            if (rechargeClickListener != null) {
                rechargeClickListener.onRechargeConfirm(data);
            }
        };
    }

    /**
     * Writes the amount and unit texts and their top padding and gravity together, so a recycled
     * row never keeps the layout of a different amount.
     */
    private void resetAmountText(ItemContentViewHolder holder, String cybAmountText, String unitName, int cybPadding, int unitNamePadding, int gravity) {
        // 调整金额显示位置和单位显示
        holder.cybAmountTv.setText(cybAmountText);
        holder.mTvUnitName.setText(unitName);
        holder.cybAmountTv.setPadding(0, cybPadding, 0,  0);
        holder.mTvUnitName.setPadding(0, unitNamePadding, 0,  0);
        holder.cybAmountTv.setGravity(gravity);
        holder.mTvUnitName.setGravity(gravity);

    }

    private void showPayChannelDialog(Context context, ArrayList<RechargeEntity> data) {

        if (mPayChannelDialog == null) {
            mPayChannelDialog = new PayChannelDialog(context);
        }

        // The callback runs when the user picks a channel; if that channel has no goods list, the
        // adapter is left as it was.
        mPayChannelDialog.setChannels(data, data1 -> {
            String payChannel = data1.getPayChannel();
            int supportProxyType = data1.getSupportProxyType();
            List<RechargeGoodsBean> rechargeGoods = data1.getRechargeGoods();
            if (rechargeGoods != null) {
                for (int i = 0; i < rechargeEntities.size(); i++) {
                    // When the loop meets a divider it removes the row after it and steps i back,
                    // so the divider is checked again; once the divider is last, it is removed
                    // too. Example: [channel, divider, a1, a2, confirm] loses a1, a2 and confirm,
                    // then the divider, leaving [channel].
                    if (rechargeEntities.get(i).getItemType() == ITEM_TYPE.TYPE_DIVISION) {
                        if ((i + 1) < rechargeEntities.size()) {
                            rechargeEntities.remove(i + 1);
                            i--;
                        } else {
                            rechargeEntities.remove(i);
                        }
                    } else if (rechargeEntities.get(i).getItemType() == ITEM_TYPE.TYPE_PAY_CHANNEL) {
                        if (!StringUtils.isListEmpty(rechargeEntities.get(i).getPayChannelList())) {
                            for (RechargeEntity dataTmp : rechargeEntities.get(i).getPayChannelList())
                                dataTmp.setCurrentPayChannel(payChannel);
                        }
                    } else {
                        // Other rows before the divider, such as a banner, only record the new
                        // channel code.
                        rechargeEntities.get(i).setCurrentPayChannel(payChannel);
                    }
                }

                // Appends a fresh divider, amount rows and confirm row for the chosen channel
                // after the rows that were kept.
                getRechargeEntities(rechargeEntities, rechargeGoods, payChannel, data1.getDisplayName(), supportProxyType, data1.getDescription());
                notifyDataSetChanged();
                if (getMyChangePayMethod() != null) {
                    getMyChangePayMethod().onPayMethodChanged();
                }
            }
        });
        mPayChannelDialog.show();
    }

    /**
     * Starts a countdown from a "hours:minutes:seconds" string and updates both text views each
     * second. When it finishes, the row's group-buy recommendation is cleared and the list is
     * refreshed.
     */
    private void startDate(String changEnd, TextView tvChangeDate, TextView tvChangeDates, RechargeEntity data) {
        // 按"时:分:秒"启动倒计时
        String[] endDate = changEnd.split(":");
        // Input that does not split into exactly three parts starts no timer. Parts that do not
        // parse count as zero.
        if (endDate.length == 3) {
            // Example: "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms.
            int endTime = StringUtils.toIntOrZero(endDate[0]) * 3600 * 1000 + StringUtils.toIntOrZero(endDate[1]) * 60 * 1000 + StringUtils.toIntOrZero(endDate[2]) * 1000;
            CountdownTextTimer countdownTextTimer = new CountdownTextTimer(mContext, endTime, 1000L, tvChangeDate, tvChangeDates);
            countdownTextTimer.start();
            countdownTextTimer.setFinishListener(() -> {
                data.setRecommendGroupBuy(null);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Adds rows without notifying; the caller must call a notify method afterwards.
     */
    public void append(List<RechargeEntity> data) {
        rechargeEntities.addAll(data);
    }

    /**
     * Empties the list without notifying; the caller must call a notify method afterwards.
     */
    public void clear() {
        rechargeEntities.clear();
    }

    @Override
    public int getItemCount() {
        return rechargeEntities == null ? 0 : rechargeEntities.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (rechargeEntities ==null || position < 0) {
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        }
        if (rechargeEntities.get(position) == null) {
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        } else {
            return rechargeEntities.get(position).getItemType().ordinal();
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up in the adapter
     * after a notify.
     */
    public List<RechargeEntity> getList() {
        return rechargeEntities;
    }

    public CartChangeListener getMyChangeCart() {
        return myChangeCart;
    }

    public PayMethodChangeListener getMyChangePayMethod() {
        return myChangePayMethod;
    }

    public void setMyChangeCart(CartChangeListener myChangeCart) {
        this.myChangeCart = myChangeCart;
    }

    public void setMyChangePayMethod(PayMethodChangeListener myChangePayMethod) {
        this.myChangePayMethod = myChangePayMethod;
    }

    /**
     * Appends, in order, a divider, one amount row per goods item and a confirm row to data. The
     * first goods item is selected, and the confirm row points at it. A null or empty goods list
     * yields just a divider and a confirm row with no selection.
     */
    public void getRechargeEntities(List<RechargeEntity> data, List<RechargeGoodsBean> titleList, String payChannel,
                                    String payChannelDisplayName, int supportProxyType, String description) {
        RechargeEntity tmp = null;

        RechargeEntity divisionEntity = new RechargeEntity();
        divisionEntity.setItemType(ITEM_TYPE.TYPE_DIVISION);
        data.add(divisionEntity);

        boolean firstItem = false;
        RechargeEntity selectedEntity = null;
        if (titleList != null) {
            for (int i = 0; i < titleList.size(); i++) {
                RechargeGoodsBean goodsBean = titleList.get(i);
                RechargeEntity entity = new RechargeEntity();
                // The item position is the index within this goods list, not the row's position in
                // the adapter.
                entity.setItemPosition(i);
                entity.setAmountUnit(goodsBean.getAmountUnit());
                entity.setGoodsName(goodsBean.getGoodsName());
                entity.setItemType(ITEM_TYPE.TYPE_CONTENT);
                entity.setGoodsId(goodsBean.getGoodsId());
                entity.setActivityId(goodsBean.getActivityId());
                entity.setAmount(goodsBean.getAmount());
                entity.setAmountSymbol(goodsBean.getAmountSymbol());
                entity.setCybAmountText(goodsBean.getCybAmountText());
                entity.setGbAmountText(goodsBean.getGbAmountText());
                entity.setDiscountText(goodsBean.getDiscountText());
                entity.setCurrentPayChannel(payChannel);
                entity.setCurrentSupportProxyType(supportProxyType);
                entity.setDisplayName(payChannelDisplayName);
                entity.setOriginalAmountText(goodsBean.getOriginalAmountText());
                entity.setRecommend(goodsBean.isRecommend());
                // Only the first goods item passes this check, so it becomes the default
                // selection.
                if (!firstItem && tmp == null) {
                    entity.setCurrentRechargeEntity(entity);
                    firstItem = true;
                    tmp = entity;
                }
                data.add(entity);
            }

        }
        // 设置默认选中项为第一项
        selectedEntity = tmp;
        // The divider variable is reused here to build the confirm row, which is given the
        // selected amount, channel, proxy type and description.
        divisionEntity = new RechargeEntity();
        divisionEntity.setCurrentPayChannel(payChannel);
        divisionEntity.setCurrentRechargeEntity(selectedEntity);
        divisionEntity.setCurrentSupportProxyType(supportProxyType);
        divisionEntity.setDescription(description);

        // If item list 19 of the store has entries, the first entry's value and key become the
        // retry payload and retry code. An empty retry code later hides the retry row.
        ArrayList<HashMap<String, String>> hashMaps = KeyValueStore.getItemList(19);
        if (hashMaps != null && hashMaps.size() > 0) {
            HashMap<String, String> hashMap = hashMaps.get(0);
            divisionEntity.setRetryPayJson(StringUtils.toNonNullString(hashMap.get("value")));
            divisionEntity.setRetryPayCode(StringUtils.toNonNullString(hashMap.get("key")));
        }
        divisionEntity.setItemType(ITEM_TYPE.TYPE_CONFIRM);
        data.add(divisionEntity);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {

        // Each branch below fills one kind of holder from the same row entity; banner and open-VIP
        // rows delegate to their own holders.
        RechargeEntity data = rechargeEntities.get(position);
        if (holder instanceof PayChannelViewHolder) {
            PayChannelViewHolder viewHolder = (PayChannelViewHolder) holder;
            // A pay channel row with no channels returns early, leaving whatever the recycled view
            // last showed.
            if (StringUtils.isListEmpty(data.getPayChannelList())) {
                return;
            }
            // The shown channel is the first entry whose own channel equals its current channel.
            // If none matches, the first entry is shown.
            RechargeEntity currentPayChannel = data.getPayChannelList().get(0);
            for (RechargeEntity tmp : data.getPayChannelList()) {
                if (StringUtils.isEqual(tmp.getCurrentPayChannel(), tmp.getPayChannel())) {
                    currentPayChannel = tmp;
                    break;
                }
            }
            NightModeUtils.applyNightAlpha(mContext, viewHolder.payChannelIv);
            // The image is cleared first so a recycled row does not show the previous channel's
            // icon while the new one loads.
            viewHolder.payChannelIv.setImageBitmap(null);
            // An icon URL from the server takes precedence. Otherwise a built-in icon is chosen
            // from the channel code, and an unknown code leaves the icon blank.
            if (!StringUtils.isBlank(currentPayChannel.getIconUrl())) {
                viewHolder.payChannelIv.setImageBitmap(null);
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(currentPayChannel.getIconUrl())
                        , viewHolder.payChannelIv, DisplayOptions.getFadeOptions());
            } else if ("alipay".equals(currentPayChannel.getPayChannel())) {
                // 支付宝支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_alipay);
            } else if ("paypal".equals(currentPayChannel.getPayChannel())) {
                // paypal
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_paypal);
            } else if ("mycard".equals(currentPayChannel.getPayChannel())) {
                //mycard
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_mycard);
            } else if ("onepaid-sqcode".equals(currentPayChannel.getPayChannel())) {
                //一点付商圈扫码支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqcode);
            } else if ("onepaid-sqbarcode".equals(currentPayChannel.getPayChannel())) {
                //一点付商圈条码支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqbarcode);
            } else if ("onepaid-netatm".equals(currentPayChannel.getPayChannel())) {
                //一点付网络ATM支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_netatm);
            } else if ("onepaid-etatm".equals(currentPayChannel.getPayChannel())) {
                //一点付电子ATM支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_etatm);
            } else if ("onepaid-credit".equals(currentPayChannel.getPayChannel())) {
                //一点付信用卡支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_onepaid_credit);
            } else if ("wxpay".equals(currentPayChannel.getPayChannel())) {
                // 微信支付
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_wxpay);
            } else if ("huaweipay".equals(currentPayChannel.getPayChannel())) {
                viewHolder.payChannelIv.setImageResource(R.mipmap.icon_huawei);
            } else {
                viewHolder.payChannelIv.setImageBitmap(null);
            }

            viewHolder.palChannelTv.setText(StringUtils.toNonNullString(currentPayChannel.getDisplayName()));
            // With only one channel there is nothing to choose, so the "more" hint and the click
            // handler are removed.
            if (data.getPayChannelList().size() == 1) {
                viewHolder.moreChannelTv.setVisibility(View.GONE);
                viewHolder.contentRl.setOnClickListener(null);
            } else {
                viewHolder.moreChannelTv.setVisibility(View.VISIBLE);
                // The dialog receives this row's channel sub-list; its callback then rebuilds the
                // amount section.
                viewHolder.contentRl.setOnClickListener(v -> showPayChannelDialog(mContext, data.getPayChannelList()));
            }
        } else if (holder instanceof ItemContentViewHolder) {
            ItemContentViewHolder viewHolder = (ItemContentViewHolder) holder;
            try {
                // "#.##" drops trailing zeros and keeps at most two decimals, so 30.0 shows as
                // "30" and 12.5 as "12.5".
                DecimalFormat df = new DecimalFormat("#.##");
                viewHolder.amountTv.setText(StringUtils.toNonNullString(data.getAmountSymbol()) + StringUtils.toNonNullString(df.format(data.getAmount())));
            } catch (Exception e) {
                // If formatting throws, the raw amount is shown with the symbol instead.
                viewHolder.amountTv.setText(StringUtils.toNonNullString(data.getAmountSymbol()) + StringUtils.toNonNullString(data.getAmount()));
            }
            int cybPadding = 0;
            int unitNamePadding = 0;
            int gravity = Gravity.CENTER;
            // When a second amount text is present, both texts are left-aligned and pushed down (9
            // dp and 15 dp) to make room for it; otherwise they stay centered with no padding.
            if (!StringUtils.isBlank(data.getGbAmountText())) {
                cybPadding = ScreenUtils.dpToPx(9);
                unitNamePadding = ScreenUtils.dpToPx(15);
                gravity = Gravity.START;
            }
            // The unit label is split off so it can be styled on its own line. Example: "100次元币"
            // puts "100" in the amount view and the label in the unit view.
            if (data.getCybAmountText() != null && data.getCybAmountText().contains("次元币")) {
                // 把次元币单位拆出来单独显示
                int indexOf = data.getCybAmountText().indexOf("次元币");
                if (indexOf != -1) {
                    resetAmountText(viewHolder, data.getCybAmountText().substring(0, indexOf), "次元币", cybPadding, unitNamePadding, gravity);
                } else {
                    resetAmountText(viewHolder, data.getCybAmountText(), "", cybPadding, 0, gravity);
                }
            } else {
                // Without the label, the whole text goes to the amount view and the unit view is
                // blanked with zero padding.
                resetAmountText(viewHolder, data.getCybAmountText(), "", cybPadding, 0, gravity);
            }
            if (!StringUtils.isBlank(data.getGbAmountText())) {
                viewHolder.gbAmountTv.setVisibility(View.VISIBLE);
                // This branch runs only for non-blank text, so the single-space fallback never
                // shows here.
                viewHolder.gbAmountTv.setText(StringUtils.defaultIfEmpty(data.getGbAmountText(), " "));
            } else {
                viewHolder.gbAmountTv.setVisibility(View.GONE);
            }

            // The listener is set on every bind because it closes over this row's entity.
            viewHolder.contentRl.setOnClickListener(getSelectedAmount(data));
        } else if (holder instanceof ItemConfirmViewHolder) {
            ItemConfirmViewHolder viewHolder = (ItemConfirmViewHolder) holder;
            // The description is rendered as HTML, and both the movement method and the helper are
            // needed for its links to respond to taps.
            viewHolder.mDescriptionTv.setText(Html.fromHtml(StringUtils.toNonNullString(data.getDescription())));
            viewHolder.mDescriptionTv.setMovementMethod(LinkMovementMethod.getInstance());
            TextLinkUtils.makeLinksClickable(viewHolder.mDescriptionTv);

            // Underlines the agreement text, which opens the protocol page in the in-app web
            // activity when tapped.
            viewHolder.mAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.mAgreementTv.getPaint().setAntiAlias(true);
            viewHolder.mAgreementTv.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, MHRWebActivity.class);
                intent.putExtra("webType", MHRWebActivity.AD);
                intent.putExtra("webAdUrl", "http://www.comicsite.example/protocol/");
                mContext.startActivity(intent);
            });

            // The retry row shows only when getRechargeEntities found a stored retry code. The
            // retry button passes this confirm row, which holds the retry payload, to the
            // listener.
            if (!StringUtils.isBlank(data.getRetryPayCode())) {
                viewHolder.mTryRl.setVisibility(View.VISIBLE);
                viewHolder.mRetryButton.setOnClickListener(v -> rechargeClickListener.onRetryConfirm(data));
                // Clears stored item type 19. The visible row stays as it is until the list is
                // rebuilt and rebound.
                viewHolder.mClearTv.setOnClickListener(v -> KeyValueStore.clearType(19));
            } else {
                viewHolder.mTryRl.setVisibility(View.GONE);
                viewHolder.mRetryButton.setOnClickListener(null);
            }
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.bindView(data.getTopics());
        } else if (holder instanceof OpenVipViewHolder) {
            OpenVipViewHolder viewHolder = (OpenVipViewHolder) holder;
            // Every open-VIP row is bound from the adapter-wide fields, not from its row entity.
            viewHolder.bindView(showOpenVipView, openVipTitle, openVipButtonText);
        }
    }

    @Override
    public @NotNull
    RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Each branch inflates the layout for one ITEM_TYPE ordinal, without attaching it to the
        // parent, as RecyclerView requires.
        if (viewType == ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()) {
            return new PayChannelViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_pay_channel, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            return new ItemContentViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_content, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_DIVISION.ordinal()) {
            return new ItemDivisionViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_division, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_CONFIRM.ordinal()) {
            return new ItemConfirmViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_confirm, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_BANNER.ordinal()) {
            BannerViewHolder bannerViewHolder = new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_banner, parent, false));
            // Banner holders receive the activity, which is passed to them before they are bound.
            bannerViewHolder.setActivity(mContext);
            return bannerViewHolder;
        } else if (viewType == ITEM_TYPE.TYPE_OPEN_VIP.ordinal()) {
            return new OpenVipViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_open_vip, parent, false));
        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Gives divider rows a hook before the base recycle handling.
        if (holder instanceof ItemDivisionViewHolder) {
            ((ItemDivisionViewHolder) holder).viewRecycled();
        }
        super.onViewRecycled(holder);
    }


    /**
     * Caches the confirm row's views: the description, the agreement link, the retry row with its
     * clear and retry buttons, and a group-purchase block with a title, two countdown texts, a
     * cart text and an avatar strip.
     */
    public static class ItemConfirmViewHolder extends RecyclerView.ViewHolder {
        private final TextView mDescriptionTv;
        private final TextView mAgreementTv;
        private final RelativeLayout mTryRl;
        private final TextView mClearTv;
        private final TextView mRetryButton;
        private final RelativeLayout groupPurchaseLayout;
        private final TextView tvChangeTitle;
        private final TextView tvChangeDate;
        private final TextView tvChangeDates;
        private final TextView tvChangeCart;
        private final LinearLayout changeHeadLayout;

        public ItemConfirmViewHolder(View view) {
            super(view);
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
            changeHeadLayout = (LinearLayout) view.findViewById(R.id.change_head_layout);
        }
    }

    /**
     * Caches the pay channel row's views: the clickable container, the icon, the channel name and
     * the "more channels" hint.
     */
    public static class PayChannelViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout contentRl;
        private final ImageView payChannelIv;
        private final TextView palChannelTv;
        private final TextView moreChannelTv;

        public PayChannelViewHolder(View view) {
            super(view);
            contentRl = view.findViewById(R.id.rl_content);
            payChannelIv = view.findViewById(R.id.iv_pay_channel);
            palChannelTv = view.findViewById(R.id.tv_pay_channel);
            moreChannelTv = view.findViewById(R.id.tv_more_channel);
        }
    }

    /**
     * Caches an amount row's views: the price, the split amount and unit texts, and the optional
     * second amount text.
     */
    public static class ItemContentViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout contentRl;
        private final TextView amountTv;
        private final TextView cybAmountTv;
        private final TextView gbAmountTv;
        private final TextView mTvUnitName;

        public ItemContentViewHolder(View view) {
            super(view);
            contentRl = view.findViewById(R.id.rl_content);
            amountTv = view.findViewById(R.id.tv_amount);
            cybAmountTv = view.findViewById(R.id.tv_cyb_amount);
            gbAmountTv = view.findViewById(R.id.tv_gb_amount);
            mTvUnitName = view.findViewById(R.id.tv_unitName);
        }
    }

    /**
     * A divider row has no bound data, so its holder only wraps the view.
     */
    public static class ItemDivisionViewHolder extends RecyclerView.ViewHolder {
        public ItemDivisionViewHolder(View view) {
            super(view);
        }

        public void viewRecycled() {
        }
    }

    /**
     * The ordinals are used as RecyclerView view types, and getItemViewType returns them for each
     * row.
     */
    public enum ITEM_TYPE {
        TYPE_PAY_CHANNEL,
        TYPE_CONTENT,
        TYPE_DIVISION,
        TYPE_CONFIRM,
        TYPE_BANNER,
        TYPE_ACTIVITY,
        TYPE_OPEN_VIP;
    }

    /**
     * onRechargeConfirm gets the tapped amount row after each selection; onRetryConfirm gets the
     * confirm row when its retry button is tapped.
     */
    public interface RechargeClickListener {
        void onRechargeConfirm(RechargeEntity data);

        void onRetryConfirm(RechargeEntity data);
    }

    /**
     * Held by the adapter through its setter and getter.
     */
    public interface CartChangeListener {
        void onCartChanged(RechargeEntity rechargeEntity);
    }

    /**
     * Called after a channel switch has rebuilt the list and refreshed the adapter.
     */
    public interface PayMethodChangeListener {
        void onPayMethodChanged();
    }

    /**
     * The listener may stay null for amount taps, which check for it before calling it.
     */
    public void setRechargeClickListener(RechargeClickListener rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
    }

    /**
     * Takes effect only on the next bind of the open-VIP row.
     */
    public void setShowOpenVipView(boolean showOpenVipView) {
        this.showOpenVipView = showOpenVipView;
    }

    /**
     * Read only when an open-VIP row is bound.
     */
    public void setOpenVipTitle(String openVipTitle) {
        this.openVipTitle = openVipTitle;
    }

    /**
     * Read only when an open-VIP row is bound.
     */
    public void setOpenVipButtonText(String openVipButtonText) {
        this.openVipButtonText = openVipButtonText;
    }

    public void setConfirmPay(int type) {
    }
}
