/*
 * Shows filter chips in single-select or multi-select mode. A boolean array parallel to the items
 * records which chips are selected. A click flips the chip's background at once, updates the
 * array, refreshes the grid and reports the current selection to the listener as an array, or as
 * null when nothing is selected. initSelectedStates must run after the data is set and before any
 * click, since the click handler reads the array without a null check.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.SubcategoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SubcategoryFilterAdapter extends BaseListAdapter2<SubcategoryBean.Subcategory> {
	private boolean[] selectedStates;
	/**
	 * Only 0 is single-select; any other value takes the multi-select branch.
	 */
	private int filterMode = 0;//0-单选，1-多选
	private OnClassifyListener classifyListener;

	@Override
	protected int getLayoutId() {
		return R.layout.gv_screen_item;
	}

	@Override
	protected void bindItem(CommonViewHolder viewHolder, final SubcategoryBean.Subcategory data, final int position) {
		if (data == null) {
			return;
		}
		final TextView tvFilter = (TextView) viewHolder.findView(R.id.tv_label);
		tvFilter.setText(StringUtils.toNonNullString(data.getSubcategoryName()));
		// Until the array exists, bind leaves chip backgrounds as they were.
		if (selectedStates != null){
			if (!selectedStates[position]) {
				tvFilter.setBackgroundResource(R.drawable.screen_bg_drawable);
			} else {
				tvFilter.setBackgroundResource(R.drawable.screen_bg_select);
			}
		}
		tvFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The background flips from the current state before the array is updated;
				// notifyDataSetChanged then rebinds every chip from the array.
				if (!selectedStates[position]) {
					tvFilter.setBackgroundResource(R.drawable.screen_bg_select);
				} else {
					tvFilter.setBackgroundResource(R.drawable.screen_bg_drawable);
				}

				if(filterMode == 0){
					// In single mode, every other chip is cleared first and then this one is
					// toggled: with chip 2 selected, tapping 5 clears 2 and selects 5, and tapping
					// 5 again leaves nothing selected.
					for (int i = 0; i < selectedStates.length; i++) {//单选时，除position下标的item，其他状态均设=false
						if(i != position){
							selectedStates[i] = false;
						}
					}
				}
				selectedStates[position] = !selectedStates[position];
				notifyDataSetChanged();

				if (classifyListener != null){
					if(filterMode == 0){
                        // Single mode reports either just this item or null after a deselect.
                        if(selectedStates[position]) {
                            classifyListener.onClassifySelected(new SubcategoryBean.Subcategory[]{data});
                        }else{//反选消掉筛选
                            classifyListener.onClassifySelected(null);
                        }
                    }else {
						// Multi mode collects the items in index order, so chips 1 and 3 selected
						// report [item 1, item 3].
						List<SubcategoryBean.Subcategory> results = new ArrayList<>();
						for (int index = 0; index < selectedStates.length; index++) {
							if (selectedStates[index]) {
								SubcategoryBean.Subcategory item = getItem(index);
								results.add(item);
							}
						}
						// An empty selection is reported as null rather than as an empty array.
						if(results.size() == 0){
							classifyListener.onClassifySelected(null);
							return;
						}
						SubcategoryBean.Subcategory[] tags = results.toArray(new SubcategoryBean.Subcategory[results.size()]);
						classifyListener.onClassifySelected(tags);
					}
				}
			}
		});
	}

	public void setFilterMode(int mode){
		filterMode = mode;
	}

	public void setOnClassifyListener(OnClassifyListener onScreenClassify) {
		this.classifyListener = onScreenClassify;
	}

	@Override
	public void setData(List<SubcategoryBean.Subcategory> list) {
		super.setData(list);
	}

	@Override
	public void initSelectedStates() {
		// A new array starts all false, so calling this clears every selection, and its length is
		// getCount() at the time of the call.
		selectedStates = new boolean[getCount()];
	}

	public interface OnClassifyListener{
		void onClassifySelected(SubcategoryBean.Subcategory[] classifys);
	}
}
