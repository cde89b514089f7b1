/*
 * Shows one privilege banner sized to the screen width minus a dimension resource, with a fixed
 * 335:137 aspect ratio. bindView loads the image and opens an ad web page on tap when a link is
 * given.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;

public class MyVipPrivilegeViewHolder extends RecyclerView.ViewHolder {
	
	private SimpleDraweeView mImg; 
	private Context mContext;
	
	public MyVipPrivilegeViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mImg = (SimpleDraweeView) itemView
                .findViewById(R.id.iv_img);
        
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImg.getLayoutParams();
        
        int widthPx = ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
        layoutParams.width = widthPx;
        // Multiplying before dividing keeps integer precision, e.g. widthPx 1000 gives 137000/335
        // = 408.
        layoutParams.height = 137 * widthPx / 335;

        mImg.setLayoutParams(layoutParams);
    }
	
    public void bindView(String vipPrivilegeImageUrl, final String adUrl) {
    	mImg.setImageURI(Uri.parse(StringUtils.toNonNullString(vipPrivilegeImageUrl)));
    	itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	// With a blank link the tap is ignored and no page opens.
            	if(StringUtils.isBlank(adUrl) ) {
            		return;
            	}
            	
            	Intent intent = new Intent(mContext, MHRWebActivity.class);
            	intent.putExtra("webType", MHRWebActivity.AD);
            	intent.putExtra("webAdUrl", adUrl);
            	mContext.startActivity(intent);
            	
            }
        });
	}
}
