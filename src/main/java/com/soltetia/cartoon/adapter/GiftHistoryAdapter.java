/*
 * Renders gift-coin history entries as styled list rows and reuses a row's view holder whenever
 * the list hands back a recycled view. Each item's status sets the row background, the colors in
 * the remaining-coin text and which tag image appears. The remaining amount is drawn larger than
 * the text around it.
 */
package com.soltetia.cartoon.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GiftCoinHistoryEntity;

public class GiftHistoryAdapter extends BaseListAdapter<GiftCoinHistoryEntity> {

	/** 子项界面控件 */
	private class GiftHistoryViewHolder {
		private RelativeLayout layout;
		private TextView giftCountView; //礼券数量
		private ImageView tagView;		//标志
		private TextView residueCoinView; //剩余金币
		private TextView validityView;	//有效期
		private TextView fromView;		//来源
		/**
		 * Looks up every child view once, so a recycled row skips the repeated findViewById calls.
		 */
		public GiftHistoryViewHolder(View itemView){
			layout = (RelativeLayout) itemView.findViewById(R.id.rl_color8_layout);
			giftCountView = (TextView) itemView.findViewById(R.id.tv_gift_count);
			tagView = (ImageView) itemView.findViewById(R.id.iv_tag);
			residueCoinView = (TextView) itemView.findViewById(R.id.tv_residue_coin);
			validityView = (TextView) itemView.findViewById(R.id.tv_validity);
			fromView = (TextView) itemView.findViewById(R.id.tv_from);
		}
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		GiftHistoryViewHolder holder;
		// A null convertView means there is no row to recycle. A fresh layout is then inflated and
		// its holder stored as the tag; otherwise the holder saved at the earlier inflation is
		// read back.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).
					inflate(R.layout.lv_gift_history, null);
			holder = new GiftHistoryViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (GiftHistoryViewHolder) convertView.getTag();
		}
		GiftCoinHistoryEntity item = getItem(position);
		holder.giftCountView.setText(StringUtils.toNonNullString(item.getOrignalAmount()));

		//设置剩余用户币  不同长度不同大小字体
		SpannableString stringSpan = new SpannableString(String.format(parent.getContext().getString(R.string.str_residue_coin),StringUtils.toNonNullString(item.getAvailableAmount())));
		// The formatted text is cut into three size spans by fixed offsets: the first three
		// characters at 14sp, the amount at 17sp and the rest at 14sp. For an available amount of
		// "120" the spans cover 0–3, 3–6 and 6 to the end, so the format string must put the
		// amount right after three leading characters.
		stringSpan.setSpan(new AbsoluteSizeSpan(14,true),0,3,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		stringSpan.setSpan(new AbsoluteSizeSpan(17,true),3,item.getAvailableAmount().length()+3,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		stringSpan.setSpan(new AbsoluteSizeSpan(14,true),item.getAvailableAmount().length()+3,stringSpan.length() ,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// Status 0 or 2 gets the color_8 background, with the amount in color_8 between color_2
		// text. Every other status dims the row to color_4.
		if (item.getStatus() == 0 ||item.getStatus() == 2){
			holder.layout.setBackgroundResource(R.color.color_8);
			//设置字体颜色不同
			stringSpan.setSpan(new ForegroundColorSpan(parent.getResources().getColor(R.color.color_2)),
					0,3,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			stringSpan.setSpan(new ForegroundColorSpan(parent.getResources().getColor(R.color.color_8)),
					3,item.getAvailableAmount().length()+3,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			stringSpan.setSpan(new ForegroundColorSpan(parent.getResources().getColor(R.color.color_2)),
					item.getAvailableAmount().length()+3,stringSpan.length() ,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			
		}else{
			holder.layout.setBackgroundResource(R.color.color_4);
            holder.residueCoinView.setTextColor(parent.getResources().getColor(R.color.color_4));
			// In the dimmed case a single color_4 span runs from the start to one character short
			// of the end.
			stringSpan.setSpan(new ForegroundColorSpan(parent.getResources().getColor(R.color.color_4)),
					0,stringSpan.length()-1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		holder.residueCoinView.setText(stringSpan);


		//设置标志
		holder.tagView.setVisibility(item.getStatus() == 0 ? View.INVISIBLE :
				View.VISIBLE);
		// Status 0 hides the tag but keeps its space; statuses 1, 2 and 3 each pick their own tag
		// image.
		if (item.getStatus() == 1){
			holder.tagView.setImageResource(R.mipmap.icon_gift_history_tag1);
		}else if (item.getStatus() == 2){
			holder.tagView.setImageResource(R.mipmap.icon_gift_history_tag2);
		}else if (item.getStatus() ==3){
			holder.tagView.setImageResource(R.mipmap.icon_gift_history_tag3);
		}

		holder.validityView.setText(StringUtils.toNonNullString(item.getBrief()));

		// The source line joins the business info and the formatted get-timestamp through the
		// str_gift_history_from format string.
		String from = String.format(parent.getResources().getString(R.string.str_gift_history_from),
				StringUtils.toNonNullString(item.getBizInfo()),
				DateUtils2.formatDate(item.getGetTimestamp()));

		holder.fromView.setText(from);

		return convertView;
	}
}
