/*
 * Shows used reading coupons in the shared coupon row layout with the overdue background and front
 * colours, and no count line. Each row is filled from the name, brief and receive time; a null
 * item leaves the reused row as it was.
 */
package com.soltetia.cartoon.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.user.GetUseReadingCouponBean;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 已使用
 *
 */
public class UsedCouponAdapter extends BaseListAdapter<GetUseReadingCouponBean.UseReading> {


	@Override
	protected View getItemView(int position, View view, ViewGroup parent) {
		UsedCouponHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_read_code_item, null);
			holder = new UsedCouponHolder(view);
			view.setTag(holder);
		} else {
			holder = (UsedCouponHolder) view.getTag();
		}

		GetUseReadingCouponBean.UseReading used = getItem(position);
		// Returning early leaves the row exactly as it was last bound.
		if(used == null) return view;

		holder.root.setBackgroundResource(R.mipmap.item_read_roll_overdue);
		holder.name.setTextColor(parent.getResources().getColor(R.color.color_front1));
		holder.name.setText(StringUtils.toNonNullString(used.getName()));
		holder.validity.setTextColor(parent.getResources().getColor(R.color.color_front2));
		holder.validity.setText(StringUtils.toNonNullString(used.getBrief()));
		holder.gainValidity.setTextColor(parent.getResources().getColor(R.color.color_front2));
		String givenTime = String.format(parent.getResources().getString(R.string.str_user_read_given_time),used.getGetTime());
		holder.gainValidity.setText(givenTime);
		// The count view is hidden on every bind, since used coupons show no remaining count.
		holder.count.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Holds the child views of one row; count is kept only so it can be hidden.
	 */
	private class UsedCouponHolder {
		private RelativeLayout root;
		private TextView name;
		private TextView validity;
		private TextView count;
		private TextView gainValidity;

		public UsedCouponHolder(View rootView){
			this.root = rootView.findViewById(R.id.rl_root);
			this.name = rootView.findViewById(R.id.tv_name);
			this.validity = rootView.findViewById(R.id.tv_validity);
			this.count = rootView.findViewById(R.id.tv_count);
			this.gainValidity = rootView.findViewById(R.id.tv_gain_validity);
		}
	}
}
