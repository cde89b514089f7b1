/*
 * Renders the VIP payment block: the chosen pay channel and its icon, one selectable cost item per
 * goods of that channel, a pay button, and rotating promotion notices. bindView picks the channel
 * whose name matches the entity's current pay channel, or the first one. It then fills the channel
 * row through showPayView and rebuilds the goods row through showPayLayout. With more than one
 * channel, tapping the content area opens a picker dialog; the picked name is written back to the
 * entity and to every channel, and both parts are redrawn. The selected goods and channel live as
 * tags on the pay button, and the entity stores the selected goods index so a rebuild can restore
 * the highlight.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean;
import com.soltetia.cartoon.common.dialog.VipPayChannelDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.VerticalTextView;
import com.soltetia.cartoon.entity.MyVipEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.save.UserSettings;

import java.util.ArrayList;

public class MyVipPayChannelViewHolder extends RecyclerView.ViewHolder {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 重新尝试按钮
     */
    private TextView mTryaginVipPayTv;
    /**
     * 重新尝试进度条
     */
    private ProgressBar mTryaginProgressbar;
    /**
     * 支付费用布局
     */
    private LinearLayout mPayCostLl;
    /**
     * 开通按钮
     */
    private TextView mPayTv;
    /**
     * 优惠提示布局
     */
    private VerticalTextView mNoticeTv;

    /**
     * 优惠提示图片
     */
    private ImageView mNoticeIv;
    /**
     * 内容布局
     */
    private RelativeLayout contentRl;

    /**
     * 支付渠道图标
     */
    private ImageView payChannelIv;
    /**
     * 支付渠道文字
     */
    private TextView palChannelTv;
    /**
     * 查看更多渠道
     */
    private TextView moreChannelTv;
    /**
     * 图片加载器实例
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 渠道点击layout列表
     */
    private ArrayList<View> mChannelViewList = null;
    /**
     * 开钻费用点击layout列表
     */
    private ArrayList<View> mCostViewList = null;
    /**
     * 支付回调
     */
    private PayCallback mPayCallback;
    /**
     * 支付渠道弹框
     */
    private VipPayChannelDialog mPayChannelDialog;
    /**
     * 会员中心实体类
     */
    private MyVipEntity mEntity;

    public MyVipPayChannelViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        this.mTryaginVipPayTv = itemView.findViewById(R.id.tv_tryagin_vip_pay);
        this.mTryaginProgressbar = itemView.findViewById(R.id.tryagin_progressbar);
        this.mPayCostLl = itemView.findViewById(R.id.ll_pay_cost);
        this.mPayTv = itemView.findViewById(R.id.tv_pay);
        this.mNoticeTv = itemView.findViewById(R.id.tv_notice);
        this.mNoticeIv = itemView.findViewById(R.id.iv_notice);
        this.contentRl = itemView.findViewById(R.id.rl_content);
        this.payChannelIv = itemView.findViewById(R.id.iv_pay_channel);
        this.palChannelTv = itemView.findViewById(R.id.tv_pay_channel);
        this.moreChannelTv = itemView.findViewById(R.id.tv_more_channel);
        //监听开通钻石支付弹窗
        this.mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tags are cleared at the start of every showPayLayout and set only when a
                // goods item is selected. So with no goods, before any bind, or without a
                // callback, the tap does nothing.
                if (mPayTv.getTag(R.id.tag_vip_pay_goods) != null && mPayTv.getTag(R.id.tag_vip_pay_channel) != null && mPayCallback != null) {
                    mPayCallback.onPayClick((GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto) mPayTv.getTag(R.id.tag_vip_pay_goods), (GetVipOpenPayInfoBean.VipOpenPayChannelDto) mPayTv.getTag(R.id.tag_vip_pay_channel));
                }
            }
        });
    }

    /**
     * Passes true as the last argument when the stored "vip_recently_paid_config" setting is
     * non-blank. That lets the full bindView skip work when it is given the same entity again.
     */
    public void bindView(MyVipEntity entity, ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto> channels, String helpPageUrl,PayCallback callback) {
        bindView(entity,channels,helpPageUrl,callback,!StringUtils.isBlank(UserSettings.getString("vip_recently_paid_config")));
    }

    /**
     *  开始重新尝试
     */
    public void startTryagin(){
        // Swaps in the retry progress drawable for both indeterminate and determinate modes.
        // stopTryagin swaps the static retry icon back.
        mTryaginProgressbar.setIndeterminateDrawable(mTryaginProgressbar.getContext().getResources().getDrawable(R.drawable.b_tryagin_vip_progress));
        mTryaginProgressbar.setProgressDrawable(mTryaginProgressbar.getContext().getResources().getDrawable(R.drawable.b_tryagin_vip_progress));
    }
    /**
     * 停止重新尝试
     */
    public void stopTryagin(){
        mTryaginProgressbar.setIndeterminateDrawable(mTryaginProgressbar.getContext().getResources().getDrawable(R.mipmap.icon_tryagin_vip_pay));
        mTryaginProgressbar.setProgressDrawable(mTryaginProgressbar.getContext().getResources().getDrawable(R.mipmap.icon_tryagin_vip_pay));
    }

    /**
     * 设置支付费用选中布局
     * @param selectView 选中布局
     */
    private void selectCostView(View selectView){
        // A null or empty list means no cost items exist, so the highlight is left unchanged.
        if(StringUtils.isListEmpty(mCostViewList)){
            return;
        }
        // Every item is reset to the normal background before the tapped one is highlighted, so
        // exactly one item shows as selected.
        for(View commandBtn:mCostViewList){
            ((RelativeLayout)commandBtn.findViewById(R.id.rl_root)).setBackgroundResource(R.drawable.bg_my_vip_pay);
        }
        selectView.findViewById(R.id.rl_root).setBackgroundResource(R.drawable.bg_my_vip_pay_cost_select);
    }
    /**
     * 显示支付渠道弹窗
     */
    private void showPayChannelDialog(Context context, final ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto> channels){
        if(StringUtils.isListEmpty(channels)){
            return;
        }
        // The dialog is created on first use and then reused, keeping the context from that first
        // call.
        if(mPayChannelDialog ==null){
            mPayChannelDialog = new VipPayChannelDialog(context);
        }
        // The listener is replaced on each call, so it always captures the channels list of the
        // latest bindView.
        mPayChannelDialog.setChannels(channels, new VipPayChannelDialog.OnChannelPickedListener() {
            @Override
            public void onChannelPicked(GetVipOpenPayInfoBean.VipOpenPayChannelDto entity) {
                ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto> vipOpenGoods = entity.getVipOpenGoods();
                // Storing the name on the entity lets a later bindView find this channel again
                // through its name match instead of falling back to the first channel.
                mEntity.setCurrentPayChannel(entity.getName());
                showPayLayout(vipOpenGoods,entity);
                showPayView(entity);
                // Every channel object in the list is given the same current-channel name.
                for (GetVipOpenPayInfoBean.VipOpenPayChannelDto channelsTemp:channels) {
                    channelsTemp.setCurPayChannel(entity.getName());
                }
            }
        });
        mPayChannelDialog.show();
    }

    /**
     * 显示支付费用布局
     * @param goods  商品列表
     * @param channel 支付渠道
     */
    private void showPayLayout(final ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto> goods, final GetVipOpenPayInfoBean.VipOpenPayChannelDto channel){
        // count becomes each cost view's tag, equal to its index in goods. The click handler uses
        // that tag to map the tapped view back to its goods entry.
        int count = 0;
        // The list and the container are rebuilt from scratch on each call, so views from a
        // previous channel are dropped.
        mCostViewList = new ArrayList<>();
        mPayCostLl.removeAllViews();
        // Clearing the tags leaves the pay button inert until the default selection below, or a
        // tap, sets them again.
        mPayTv.setTag(R.id.tag_vip_pay_goods,null);
        mPayTv.setTag(R.id.tag_vip_pay_channel,null);
        if(!StringUtils.isListEmpty(goods) && itemView.getContext() != null){
            //遍历商品列表
            for(GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto vipOpenGoodsDto:goods){
                View payCostLayout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.my_vip_cost_layout,null);
                LinearLayout llTag= payCostLayout.findViewById(R.id.ll_tag);
                RelativeLayout rlLayout = payCostLayout.findViewById(R.id.rl_root);
                TextView tvContent = payCostLayout.findViewById(R.id.tv_content);
                TextView tvSubContent = payCostLayout.findViewById(R.id.tv_sub_content);
                TextView tvNowCost = payCostLayout.findViewById(R.id.tv_now_cost);
                TextView tvOriCost = payCostLayout.findViewById(R.id.tv_ori_cost);
                tvOriCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                // For example, the third goods item gets tag 2, and tapping it later selects
                // goods.get(2).
                payCostLayout.setTag(count);
                count++;
                rlLayout.setBackgroundResource(R.drawable.bg_my_vip_pay);
                //刷新数据
                tvContent.setText(StringUtils.toNonNullString(vipOpenGoodsDto.getGoodsName()));
                tvSubContent.setText(StringUtils.toNonNullString(vipOpenGoodsDto.getGoodsDescription()));
                tvOriCost.setText(StringUtils.toNonNullString(vipOpenGoodsDto.getOriginalAmountText()));
                tvNowCost.setText(StringUtils.toNonNullString(vipOpenGoodsDto.getAmountText()));
                // Each tag string becomes its own small white centred label in the item's tag row.
                // Each label has size-10 text, a 5-unit side padding and a 5-unit left margin.
                if(!StringUtils.isListEmpty(vipOpenGoodsDto.getTags())){
                    for(String tag:vipOpenGoodsDto.getTags()){
                        final TextView tvTag = new TextView(itemView.getContext());
                        tvTag.setText(StringUtils.toNonNullString(tag));
                        tvTag.setTextSize( TypedValue.COMPLEX_UNIT_PX, (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_10));
                        tvTag.setTextColor(itemView.getResources().getColor(R.color.color_white));
                        tvTag.setGravity(Gravity.CENTER);
                        int padding = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5);
                        tvTag.setPadding(padding,0,padding,0);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5),0,0,0);
                        tvTag.setLayoutParams(layoutParams);
                        // setBackground exists only from API 16. Older versions use the deprecated
                        // setBackgroundDrawable with the same drawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            tvTag.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.icon_my_vip_tag));
                        } else {
                            tvTag.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.icon_my_vip_tag));
                        }
                        llTag.addView(tvTag);
                    }
                }
                mPayCostLl.addView(payCostLayout);//将view添加到有序列表中
                mCostViewList.add(payCostLayout);
                payCostLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCostView(v);
                        // The tag is an Integer set above. Going through toString and
                        // Integer.valueOf yields the same index.
                        int selectPosition = Integer.valueOf(v.getTag().toString());
                        mPayTv.setTag(R.id.tag_vip_pay_goods,goods.get(selectPosition));
                        mPayTv.setTag(R.id.tag_vip_pay_channel,channel);
                        // The renew label is used when the user is a VIP (isVip 1) whose vipStatus
                        // is not 1. Otherwise the open label is used. The goods' amount text is
                        // appended to either label.
                        if(mEntity.getVipInfo() != null && mEntity.getVipInfo().getIsVip() == 1 && mEntity.getVipInfo().getVipStatus() != 1){
                            mPayTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_open_vip_renew) + goods.get(selectPosition).getAmountText());
                        }else {
                            mPayTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_open_vip_open)+goods.get(selectPosition).getAmountText());
                        }
                        // Saving the index lets the next showPayLayout preselect the same item,
                        // for example after a channel switch or a rebind.
                        mEntity.setSelectCostPosition(selectPosition);
                    }
                });
            }
            //设置默认选中项
            int selectCostPosition = 0;
            // The saved index is used only when it lies in 0..size-1. For example, a saved 3 with
            // two goods falls back to 0.
            if(mEntity != null && mEntity.getSelectCostPosition() < goods.size() && mEntity.getSelectCostPosition() >=0){
                selectCostPosition = mEntity.getSelectCostPosition();
            }
            // This mirrors the click handler for the default item. It sets the background directly
            // because every item was just given the normal background.
            if(StringUtils.isIndexInRange(selectCostPosition,goods.size())){
                View view = mCostViewList.get(selectCostPosition);
                view.findViewById(R.id.rl_root).setBackgroundResource(R.drawable.bg_my_vip_pay_cost_select);
                mPayTv.setTag(R.id.tag_vip_pay_goods,goods.get(selectCostPosition));
                mPayTv.setTag(R.id.tag_vip_pay_channel,channel);
                if(mEntity.getVipInfo() != null && mEntity.getVipInfo().getIsVip() == 1 && mEntity.getVipInfo().getVipStatus() != 1){
                    mPayTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_open_vip_renew) + goods.get(selectCostPosition).getAmountText());
                }else {
                    mPayTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_open_vip_open)+goods.get(selectCostPosition).getAmountText());
                }
            }

        }
    }

    /**
     * 显示支付信息
     */
    private void showPayView(GetVipOpenPayInfoBean.VipOpenPayChannelDto entity){
        palChannelTv.setText(StringUtils.toNonNullString(entity.getDisplayName()));
        // The old icon is cleared first, so a recycled view does not keep showing the previous
        // channel's image while a remote icon loads.
        payChannelIv.setImageBitmap(null);
        // A non-blank remote icon URL wins. Otherwise the channel name selects a bundled icon, and
        // unknown names leave the icon empty.
        if (!StringUtils.isBlank(entity.getIconUrl())) {
            payChannelIv.setImageBitmap(null);
            ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(entity.getIconUrl()), payChannelIv, DisplayOptions.getFadeOptions());
        } else if("alipay".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_alipay);
        } else if("paypal".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_paypal);
        }else if("mycard".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_mycard);
        }else if("onepaid-sqcode".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqcode);
        }else if("onepaid-sqbarcode".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_onepaid_sqbarcode);
        }else if("onepaid-netatm".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_onepaid_netatm);
        }else if("onepaid-etatm".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_onepaid_etatm);
        }else if("onepaid-credit".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_onepaid_credit);
        }else if("wxpay".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_wxpay);
        }else if("huaweipay".equals(entity.getName())){
            payChannelIv.setImageResource(R.mipmap.icon_huawei);
        } else{
            payChannelIv.setImageBitmap(null);
        }

    }

    /**
     * 显示数据入口
     */
    public void bindView(final MyVipEntity entity, final ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto> channels, final String helpPageUrl,final PayCallback callback,boolean isFirstChannel) {
        // The rebuild is skipped only when the flag is true and the entity equals the one already
        // bound, which keeps the current views and selection as they are.
        if(mEntity != null && mEntity.equals(entity) && isFirstChannel){
            return;
        }
        mEntity = entity;
        UserSettings.getString("vip_recently_paid_config");
        if(!StringUtils.isListEmpty(channels)){
            // The first channel is the default. It is replaced by the first channel whose name
            // equals the entity's current pay channel; for example, current "paypal" with channels
            // [alipay, paypal] picks paypal.
            GetVipOpenPayInfoBean.VipOpenPayChannelDto channel = channels.get(0);
            for (GetVipOpenPayInfoBean.VipOpenPayChannelDto channelTemp:channels) {
                if(StringUtils.isEqual(entity.getCurrentPayChannel(),channelTemp.getName())){
                    channel =channelTemp;
                    break;
                }
            }
            // With one channel there is nothing to pick, so the more link is hidden and the
            // listener cleared; the clear is needed because the holder may be reused. With more
            // channels, tapping the content opens the picker.
            if(channels.size() == 1){
                moreChannelTv.setVisibility(View.GONE);
                contentRl.setOnClickListener(null);
            }else if(channels.size()>1){
                moreChannelTv.setVisibility(View.VISIBLE);
                contentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayChannelDialog(mContext, channels);
                    }
                });
            }
            showPayView(channel);
            showPayLayout(channel.getVipOpenGoods(),channel);
        }

        // For a null or empty channel list, the method returns before the callback and the
        // promotion views are updated.
        if(StringUtils.isListEmpty(channels)){
            return;
        }

        //设置支付回调
        mPayCallback = callback;
        mChannelViewList = new ArrayList<>();

        /******************************优惠提示**********************************************/
        if(!StringUtils.isListEmpty(entity.getVipPromotions())){
            // Promotions are shown as a list of lines, and auto-scrolling starts only when there
            // is more than one line.
            mNoticeIv.setVisibility(View.VISIBLE);
            mNoticeTv.setVisibility(View.VISIBLE);
            mNoticeTv.setTextList(entity.getVipPromotions());
            if(entity.getVipPromotions().size() > 1){
                mNoticeTv.startAutoScroll();
            }
        }else {
            mNoticeIv.setVisibility(View.GONE);
            mNoticeTv.setVisibility(View.GONE);
        }

    }

    public void viewRecycled() {

    }

    /**
     * 支付回调
     */
    public interface PayCallback{
        /**
         * 开通钻石点击事件
         * @param goodsDto 商品实体类
         * @param payChannel  支付渠道实体类
         */
        void onPayClick(GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto goodsDto,GetVipOpenPayInfoBean.VipOpenPayChannelDto payChannel );

        /**
         * 支付切换事件
         * @param goodsDto 商品实体类
         * @param payChannel  支付渠道实体类
         */
        void onCostSelected(GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto goodsDto,GetVipOpenPayInfoBean.VipOpenPayChannelDto payChannel );
        /**
         * 帮助页链接打开
         */
        void onPageOpen(String url,String title);
    }
}
