/*
 * Shows a full-width topic banner with a 375:164 aspect ratio, using only the first topic in the
 * list. A tap goes through Router when that topic has a route URL. Otherwise it falls back to
 * SkipUtils with the topic's skip type, id and URL, titled with a string resource.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMyVipTopicBean;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

public class MyVipTopicViewHolder extends RecyclerView.ViewHolder {
	
	private SimpleDraweeView mTopicPic; 
	
	public MyVipTopicViewHolder(View itemView) {
        super(itemView);
        mTopicPic = (SimpleDraweeView) itemView
                .findViewById(R.id.iv_topic_pic);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTopicPic.getLayoutParams();
        layoutParams.width = ManhuarenApplication.getWidth();
        // Height scales width by 164/375 in integer math, e.g. width 1080 gives 177120/375 = 472.
        layoutParams.height = 164 * ManhuarenApplication.getWidth() / 375;

        mTopicPic.setLayoutParams(layoutParams);
    }
	
    public void bindView(final ArrayList<GetMyVipTopicBean.Topic> topics) {
    	// A null or empty list returns early, so a recycled holder keeps its previous image and
    	// click listener.
    	if(StringUtils.isListEmpty(topics)) {
    		return;
    	}
    	mTopicPic.setImageURI(Uri.parse(StringUtils.toNonNullString(topics.get(0).getImageUrl())));
    	mTopicPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(itemView == null || itemView.getContext() == null) {
            		return;
            	}
            	// A non-blank route URL takes priority; the skip fields are used only when it is
            	// blank.
            	if(!StringUtils.isBlank(topics.get(0).getRouteUrl())) {
					Router.route(itemView.getContext(), topics.get(0).getRouteUrl(), topics.get(0).getRouteParams());
				}else {
					SkipUtils.jumpToTarget(itemView.getContext(), topics.get(0).getSkipType(), ManhuarenApplication.getInstance().getString(R.string.str_h_topic),
							topics.get(0).getSkipId(), topics.get(0).getSkipUrl());
				}
            }
        });
	}
}
