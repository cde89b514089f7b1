/*
 * Shows each matched member's user name, passed through StringUtils.toNonNullString, in the single
 * text view of the search row. The item must be non-null, since its name is read without a check.
 */
package com.soltetia.cartoon.adapter;

import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.MemberEntity;

/**
 * 成员搜索
 */
public class MemberSearchAdapter extends BaseListAdapter2<MemberEntity> {
	@Override
	protected int getLayoutId() {
		return R.layout.lv_member_search_item;
	}

	@Override
	protected void convert(final CommonViewHolder viewHolder, final MemberEntity item, int position) {
		TextView tv_content=(TextView) viewHolder.findView(R.id.tv_content);
		tv_content.setText(StringUtils.toNonNullString(item.getUserName()));
	}

}
