/*
 * Shows a bottom sheet listing recharge payment channels, each row with a logo, a name, optional
 * tag text and a check mark for the current channel. setChannels loads RechargeEntity rows into
 * the inner adapter and stores the pick listener; it relies on initView having created the
 * adapter. Tapping a row that has an item reports that entity to the listener and closes the
 * dialog. Row binding takes the logo from a remote icon URL first, then from a bundled icon keyed
 * by channel code. Each entity's currentPayChannel decides whether its row is checked.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.RechargeEntity;

import java.util.ArrayList;

public class PayChannelDialog extends BaseDialog {

    private ListView channelList;
    private PayChannelAdapter channelAdapter;
    private OnPayChannelPickedListener callback;

    public PayChannelDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initListener() {
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes only for a row that has an item; with no listener set it still
                // closes, but reports nothing.
                if (channelAdapter != null&&channelAdapter.getItem(position)!=null){
                    if (callback != null) {
                        callback.onChannelPicked(channelAdapter.getItem(position));
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void initView() {
        channelList = (ListView) findViewById(R.id.listview);
        channelAdapter=new PayChannelAdapter();
        channelList.setAdapter(channelAdapter);
        setCanceledOnTouchOutside(true);
        // Pins the window to the bottom at full screen width with the bottom slide animation
        // style. Any exception while doing so is caught and ignored, which leaves the default
        // window layout.
        try {
            Window wm = getWindow();
            WindowManager.LayoutParams wl = wm.getAttributes();
            wm.setWindowAnimations(R.style.dialogBottomAnimStyle);
            wm.setGravity(Gravity.BOTTOM);
            wl.width = ManhuarenApplication.getScreenWidth();
            getWindow().setAttributes(wl);
        }catch (Exception e){

        }

    }
    public void setChannels(ArrayList<RechargeEntity> arr, OnPayChannelPickedListener callback) {
        channelAdapter.replaceAll(arr);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_pay_channel;
    }

    public interface OnPayChannelPickedListener {
        void onChannelPicked(RechargeEntity dto);
    }


    /**
     * Binds each channel row and reuses recycled row views through a ChannelViewHolder kept in the
     * view tag.
     */
    public class PayChannelAdapter extends BaseListAdapter<RechargeEntity> {

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            ChannelViewHolder viewHolder=null;
            if (convertView==null){
                convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_recharge_pay_channel,null);
                viewHolder=new ChannelViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder= (ChannelViewHolder) convertView.getTag();
            }
            RechargeEntity item=getItem(position);
            // Night-mode alpha is reapplied to the logo on every bind, whether the row is new or
            // recycled.
            NightModeUtils.applyNightAlpha(parent.getContext(), viewHolder.logo);
            // Clears any logo left over from a recycled row. A channel with no URL and an unknown
            // code stays blank.
            viewHolder.logo.setImageResource(0);
            // A non-blank icon URL always wins over the bundled icons; the channel code is checked
            // only when the URL is blank.
            if (!StringUtils.isBlank(item.getIconUrl())){
                viewHolder.logo.setImageResource(0);
                viewHolder.logo.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getIconUrl())));
            }else  if ("alipay".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_alipay);
            } else if ("paypal".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_paypal);
            } else if ("mycard".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_mycard);
            } else if ("onepaid-sqcode".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_onepaid_sqcode);
            } else if ("onepaid-sqbarcode".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_onepaid_sqbarcode);
            } else if ("onepaid-netatm".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_onepaid_netatm);
            } else if ("onepaid-etatm".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_onepaid_etatm);
            } else if ("onepaid-credit".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_onepaid_credit);
            } else if ("wxpay".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_wxpay);
            } else if ("huaweipay".equals(item.getPayChannel())) {
                viewHolder.logo.setImageResource(R.mipmap.icon_huawei);
            }else {
                viewHolder.logo.setImageResource(0);
            }
            NightModeUtils.applyNightAlpha(parent.getContext(), viewHolder.checkIcon);
            viewHolder.nameText.setText(StringUtils.toNonNullString(item.getDisplayName()));
            //未指定当前支付方式时默认勾选第一项
            if (StringUtils.isBlank(item.getCurrentPayChannel())){
                if (position==0) {
                    viewHolder.checkIcon.setImageResource(R.mipmap.pay_dialog_channel_select);
                }else {
                    viewHolder.checkIcon.setImageResource(R.mipmap.pay_dialog_channel_normal);
                }
            } else if (StringUtils.toNonNullString(item.getPayChannel())
                    .equals(StringUtils.toNonNullString(item.getCurrentPayChannel()))){
                viewHolder.checkIcon.setImageResource(R.mipmap.pay_dialog_channel_select);
            }else {
                viewHolder.checkIcon.setImageResource(R.mipmap.pay_dialog_channel_normal);
            }
            viewHolder.tagText.setText(StringUtils.toNonNullString(item.getSubscriptText()));
            // The tag is hidden when its text is blank, so a recycled row does not keep an old tag
            // visible.
            viewHolder.tagText.setVisibility(StringUtils.isBlank(item.getSubscriptText())?View.GONE:View.VISIBLE);

            return convertView;
        }

        /**
         * Caches the four row views, which are looked up once when the row is inflated.
         */
        public class ChannelViewHolder {
            private SimpleDraweeView logo;
            private TextView nameText;
            private ImageView checkIcon;
            private TextView tagText;
            public ChannelViewHolder(View view) {
                logo= (SimpleDraweeView) view.findViewById(R.id.iv_pay_channel);
                nameText= (TextView) view.findViewById(R.id.tv_pay_channel);
                checkIcon= (ImageView) view.findViewById(R.id.iv_select);
                tagText= (TextView) view.findViewById(R.id.tv_tag);
            }
        }
    }
}
