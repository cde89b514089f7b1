/*
 * Shows expired reading coupons as rows of the shared coupon layout, with the overdue background
 * and every text in the overdue colour. getItemView reuses a tagged ExpiredCouponHolder and fills
 * in the name, brief and the time the coupon was received. It then builds a count line in which
 * only the number is coloured and enlarged.
 */
package com.soltetia.cartoon.adapter.user;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.user.GetExpiredReadingCouponsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 过期券
 *
 */
public class ExpiredCouponAdapter extends BaseListAdapter<GetExpiredReadingCouponsBean.ExpiredReading> {

	/**
	 * Used to format the count text and to read the highlight colour.
	 */
	private Context context;
	public ExpiredCouponAdapter(Context context){
		this.context = context;
	}

	@Override
	protected View getItemView(int position, View view, ViewGroup parent) {
		ExpiredCouponHolder expiredHolder = null;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_read_code_item, null);
			expiredHolder = new ExpiredCouponHolder(view);
			view.setTag(expiredHolder);
		} else {
			expiredHolder = (ExpiredCouponHolder) view.getTag();
		}

		GetExpiredReadingCouponsBean.ExpiredReading expired = getItem(position);
		// A null item returns the row untouched, so a reused view keeps the text and colours of
		// its last bind.
		if(expired == null) return view;

		expiredHolder.root.setBackgroundResource(R.mipmap.item_read_roll_overdue);
		expiredHolder.name.setTextColor(parent.getResources().getColor(R.color.color_user_reading_overdue));
		expiredHolder.name.setText(StringUtils.toNonNullString(expired.getName()));
		expiredHolder.validity.setTextColor(parent.getResources().getColor(R.color.color_user_reading_overdue));
		expiredHolder.validity.setText(StringUtils.toNonNullString(expired.getBrief()));
		expiredHolder.gainValidity.setTextColor(parent.getResources().getColor(R.color.color_user_reading_overdue));
		String givenTime = String.format(parent.getResources().getString(R.string.str_user_read_given_time),expired.getGetTime());
		expiredHolder.gainValidity.setText(givenTime);
		expiredHolder.count.setTextColor(parent.getResources().getColor(R.color.color_user_reading_overdue));
		// The count view is set visible on every bind rather than relying on the layout's default
		// state.
		expiredHolder.count.setVisibility(View.VISIBLE);

		String readVouchersCountStr = String.valueOf(expired.getReadingCouponCount());
		String readVouchersCountDisplay = String.format(context.getString(R.string.str_read_vouchers_count),readVouchersCountStr);
		SpannableString spannableString = new SpannableString(readVouchersCountDisplay);
		// start is where the number first appears in the formatted text and end is just past it;
		// for a count of 12 the two-character range is styled.
		int start = readVouchersCountDisplay.indexOf(readVouchersCountStr);
		int end = start + readVouchersCountStr.length();
		int color = context.getResources().getColor(R.color.color_user_reading_overdue);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// With dip set to true, the number is sized at 19 density-independent pixels, whatever the
		// TextView's own text size.
		spannableString.setSpan(new AbsoluteSizeSpan(19,true), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		expiredHolder.count.setText(spannableString);

		return view;
	}

	private class ExpiredCouponHolder {
		private RelativeLayout root;
		private TextView name;
		private TextView validity;
		private TextView count;
		private TextView gainValidity;

		public ExpiredCouponHolder(View rootView){
			this.root = rootView.findViewById(R.id.rl_root);
			this.name = rootView.findViewById(R.id.tv_name);
			this.validity = rootView.findViewById(R.id.tv_validity);
			this.count = rootView.findViewById(R.id.tv_count);
			this.gainValidity = rootView.findViewById(R.id.tv_gain_validity);
		}
	}

}
