/*
 * Lists storage folder paths and marks the first recommendSize entries as recommended. Those rows
 * show a tip and an inside or outside storage icon, picked by whether the path contains
 * "emulated". Later rows get the inside icon and no tip.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;

public class StorageAdapter extends BaseItemAdapter<String> {

	/**
	 * Set by the caller; the default of 0 marks no row as recommended.
	 */
	private int recommendSize = 0;

	@Override
	protected void bindView(CommonViewHolder viewHolder, String s, int position) {
		TextView tvFolderName = viewHolder.findView(R.id.tv_folder_name);
		TextView tvFolderNameTip = viewHolder.findView(R.id.tv_folder_name_tip);
		View vMiddle = viewHolder.findView(R.id.v_middle);
		View vEnd = viewHolder.findView(R.id.v_end);
		ImageView ivTag = viewHolder.findView(R.id.icon_storage);
		// Only the final row shows the end divider. With three rows, positions 0 and 1 get the
		// middle divider and position 2 the end one.
		if (position != getCount() - 1) {
			vMiddle.setVisibility(View.VISIBLE);
			vEnd.setVisibility(View.GONE);
		} else {
			vEnd.setVisibility(View.VISIBLE);
			vMiddle.setVisibility(View.GONE);
		}
		String name = getItem(position);
		// A blank name leaves whatever text the recycled row already had.
		if (!StringUtils.isBlank(name)) {
			tvFolderName.setText(name);
		}
		// With recommendSize 2, positions 0 and 1 take this branch and position 2 falls to the
		// else branch.
		if (position < recommendSize) {
			if (name != null && name.contains("emulated")) {
				ivTag.setImageResource(R.mipmap.icon_storage_inside);
			} else if (name != null) {
				ivTag.setImageResource(R.mipmap.icon_storage_outside);
			}
			tvFolderNameTip.setVisibility(View.VISIBLE);
		} else {
			ivTag.setImageResource(R.mipmap.icon_storage_inside);
			tvFolderNameTip.setVisibility(View.GONE);
		}
	}

	public int getRecommendSize() {
		return recommendSize;
	}

	public void setRecommendSize(int recommendSize) {
		this.recommendSize = recommendSize;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lv_storage_item;
	}

}
