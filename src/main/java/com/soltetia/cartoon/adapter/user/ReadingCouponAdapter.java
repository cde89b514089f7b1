/*
 * Shows a user's current reading coupons as rows of the shared coupon layout, using the normal
 * background and front colours. Each bind fills in the name, brief, receive time and a count line
 * in which the count string is coloured and enlarged. It then attaches the listener set through
 * setHeadClickListener to the whole row. The listener is read on each bind, so it should be set
 * before rows are drawn.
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
import com.soltetia.cartoon.bean.user.GetReadingCouponDetailBean;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 阅读券适配器
 *
 */
public class ReadingCouponAdapter extends BaseListAdapter<GetReadingCouponDetailBean.ReadingCoupons> {

	/**
	 * One listener shared by every row; until setHeadClickListener is called it is null, and rows
	 * get a null listener.
	 */
	private View.OnClickListener clickListener;

	private Context context;
	public ReadingCouponAdapter(Context context){
		this.context = context;
	}

	@Override
	protected View getItemView(int position, View view, ViewGroup parent) {
		ReadingCouponHolder chargeCodeHolder = null;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_read_code_item, null);
			chargeCodeHolder = new ReadingCouponHolder(view);
			view.setTag(chargeCodeHolder);
		} else {
			chargeCodeHolder = (ReadingCouponHolder) view.getTag();
		}

		// The item is used without a null check, so each position must hold a coupon.
		GetReadingCouponDetailBean.ReadingCoupons readingCoupons = getItem(position);

		chargeCodeHolder.root.setBackgroundResource(R.mipmap.item_read_roll);
		chargeCodeHolder.name.setTextColor(parent.getResources().getColor(R.color.color_front14));
		chargeCodeHolder.name.setText(StringUtils.toNonNullString(readingCoupons.getName()));
		chargeCodeHolder.validity.setTextColor(parent.getResources().getColor(R.color.color_front61));
		chargeCodeHolder.validity.setText(StringUtils.toNonNullString(readingCoupons.getBrief()));
		chargeCodeHolder.gainValidity.setTextColor(parent.getResources().getColor(R.color.color_front61));
		String givenTime = String.format(parent.getResources().getString(R.string.str_user_read_given_time),readingCoupons.getGetTime());
		chargeCodeHolder.gainValidity.setText(givenTime);

		chargeCodeHolder.count.setTextColor(parent.getResources().getColor(R.color.color_front61));
		chargeCodeHolder.count.setVisibility(View.VISIBLE);
		// The count arrives as a string and goes into the template unchanged. It must be non-null
		// and must appear in the formatted text, because its indexOf position and its length give
		// the styled range.
		String readVouchersCountStr = readingCoupons.getReadingCouponCount();
		String readVouchersCountDisplay = String.format(context.getString(R.string.str_read_vouchers_count),readVouchersCountStr);
		SpannableString spannableString = new SpannableString(readVouchersCountDisplay);
		int start = readVouchersCountDisplay.indexOf(readVouchersCountStr);
		int end = start + readVouchersCountStr.length();
		int color = context.getResources().getColor(R.color.color_front14);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The same 19 dp size as the expired list, but coloured with color_front14 to match the
		// name.
		spannableString.setSpan(new AbsoluteSizeSpan(19,true), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		chargeCodeHolder.count.setText(spannableString);
		// Set on every bind so a reused row always carries the current listener. All rows share
		// the same instance, so only the clicked view tells rows apart.
		view.setOnClickListener(clickListener);

		return view;
	}
	/**
	 * Only stores the listener; rows pick it up when they are next bound.
	 */
	public void setHeadClickListener(View.OnClickListener headClickListener){
		this.clickListener = headClickListener;
	}

	private class ReadingCouponHolder {
		private RelativeLayout root;
		private TextView name;
		private TextView validity;
		private TextView count;
		private TextView gainValidity;

		public ReadingCouponHolder(View rootView){
			this.root = (RelativeLayout)rootView.findViewById(R.id.rl_root);
			this.name = (TextView)rootView.findViewById(R.id.tv_name);
			this.validity = (TextView)rootView.findViewById(R.id.tv_validity);
			this.count = (TextView)rootView.findViewById(R.id.tv_count);
			this.gainValidity = (TextView)rootView.findViewById(R.id.tv_gain_validity);
		}
	}

}
