/*
 * Sets a section title, showing null as a non-null string, and resizes a spacer view to the given
 * pixel height.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;

public class MyVipTitleViewHolder extends RecyclerView.ViewHolder {
	
	private View whiteSpace;
	private TextView mTitle; 
	
	public MyVipTitleViewHolder(View itemView) {
        super(itemView);
        whiteSpace = itemView.findViewById(R.id.white_space);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }
	
    public void bindView(String title, int whiteHeightSpace) {
    	mTitle.setText(StringUtils.toNonNullString(title));
    	// The cast assumes a RelativeLayout parent; if params are null, the spacer keeps its
    	// laid-out height.
    	RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) whiteSpace.getLayoutParams();
    	if(layoutParams != null) {
    		layoutParams.height = whiteHeightSpace;
    		whiteSpace.setLayoutParams(layoutParams);
    	}
	}
}
