/*
 * Lists gift-coin history entries, each with its source, time, original amount, remaining amount
 * and an optional expiry note. The type field, set through setType, changes both the amount text
 * and its highlight. Type 4 adds a plus sign to the amount and uses the first colour resource; any
 * other value shows the amount as given, with the second colour. getItemView reads type on every
 * bind, so setType only affects rows bound after the call.
 */
package com.soltetia.cartoon.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.bean.GetGiftCoinsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 礼包币消费记录适配器
 *
 */
public class GiftCoinHistoryAdapter extends BaseListAdapter<GetGiftCoinsBean.GiftCoinHistory> {

	private final Context context;
	/**
	 * Starts at 0, which takes the non-4 branch in both highlightText and getItemView.
	 */
	private int type = 0;
	public GiftCoinHistoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns text with the first match of key coloured according to type and sized to 22 dp. key
	 * must occur in text; otherwise start is -1 and setSpan rejects the range.
	 */
	private SpannableString highlightText(String key, String text) {
		SpannableString spannableString = new SpannableString(text);
		int start = text.indexOf(key);
		int end = start + key.length();
		int color = context.getResources().getColor( type == 4 ? R.color.color_ffac34_c09d46: R.color.color_999999_a7a49d);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(22,true), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	@SuppressLint({"ResourceAsColor", "InflateParams"})
	@Override
	protected View getItemView(final int position, View view, ViewGroup parent) {
		GiftCoinHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_cost_zb, null);
			holder = new GiftCoinHolder(view);
			view.setTag(holder);
		} else {
			holder = (GiftCoinHolder) view.getTag();
		}

		GetGiftCoinsBean.GiftCoinHistory expired = getItem(position);

		holder.subtitle.setText(String.format(context.getString(R.string.str_cost_given_from), expired.getBizInfo()));
		holder.time.setText(expired.getGetTime());
		// With type 4, an original amount of 50 becomes +50, and the result is never empty because
		// the sign is always there. Otherwise the raw string is used, so an empty amount hides the
		// block below.
		String giftAmount = type == 4? "+" + expired.getOrignalAmount() : expired.getOrignalAmount();

		if(TextUtils.isEmpty(giftAmount)){
			holder.centerLayout.setVisibility(View.GONE);
		}else {
			holder.centerLayout.setVisibility(View.VISIBLE);
			String giftAmountText = String.format(context.getString(R.string.str_cost_given_coin),giftAmount);
			// The formatted text contains giftAmount, so highlightText finds it and styles only
			// the amount.
			holder.giftAmount.setText(highlightText(giftAmount,giftAmountText));
			// When the available amount converts to 0, the used-up text is shown; any other value
			// is shown through str_cost_left_coin.
			if(StringUtils.toIntOrZero(expired.getAvailableAmount()) == 0){
				holder.leftAmount.setText(R.string.gift_used_up);
			}else {
				holder.leftAmount.setText(context.getString(R.string.str_cost_left_coin, expired.getAvailableAmount()));
			}
		}

		// The title appears only when an expiry description exists and is hidden otherwise, so
		// reused rows stay correct.
		if(!TextUtils.isEmpty(expired.getExpireDesc())){
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(expired.getExpireDesc());
		}else {
			holder.title.setVisibility(View.GONE);
		}
		return view;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Static, so it holds no reference to the adapter; its fields are final because each holder
	 * belongs to one row view.
	 */
	private static class GiftCoinHolder {
		private final TextView title;
		private final TextView subtitle;
		private final TextView time;
		private final TextView giftAmount;
		private final RelativeLayout centerLayout;
		private final TextView leftAmount;
		public GiftCoinHolder(View rootView) {
			this.title = rootView.findViewById(R.id.tv_title);
			this.subtitle = rootView.findViewById(R.id.tv_subtitle);
			this.time = rootView.findViewById(R.id.tv_time);
			this.giftAmount = rootView.findViewById(R.id.tv_gift_amount);
			this.centerLayout = rootView.findViewById(R.id.rl_center);
			this.leftAmount = rootView.findViewById(R.id.tv_left_amount);
		}
	}

}
