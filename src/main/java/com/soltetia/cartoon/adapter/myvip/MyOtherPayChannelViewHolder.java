/*
 * Fills the root LinearLayout with one clickable image per alternative payment channel. Each image
 * gets a fixed size computed once in the constructor from the application width. Tapping an image
 * routes to that channel's URL and parameters through Router.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTopVipMangaBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.Router;

import java.util.ArrayList;

/**
 * 其他支付方式
 */
public class MyOtherPayChannelViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout root;
    private int imageWidth;
    private int imageHeight;

    public MyOtherPayChannelViewHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        // Width is the application width minus the space_40 margin. Height keeps a 1020 by 165
        // ratio, multiplying before dividing; for example, 960 px wide gives 960 * 165 / 1020 =
        // 155 px.
        imageWidth = ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
        imageHeight = imageWidth * 165 / 1020;
    }

    public void bindView(ArrayList<GetTopVipMangaBean.OtherPayChannel> arr) {
        // A null or empty list, or a null context, leaves earlier children in place. Otherwise
        // they are removed first, so rebinding does not stack duplicates.
        if (!StringUtils.isListEmpty(arr) && itemView.getContext() != null) {
            root.removeAllViews();
            for (GetTopVipMangaBean.OtherPayChannel channel : arr) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.my_vip_other_pay_channel_item, null);
                SimpleDraweeView ivImage = view.findViewById(R.id.iv_image);
                ivImage.setImageURI(Uri.parse(channel.getImageUrl()));
                root.addView(view);
                // The cast requires iv_image's parent in my_vip_other_pay_channel_item to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                params.width = imageWidth;
                params.height = imageHeight;
                ivImage.setLayoutParams(params);
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.route(itemView.getContext(), channel.getRouteUrl(), channel.getRouteParams());
                    }
                });
            }
        }
    }
}
