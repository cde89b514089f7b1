/*
 * Binds one claimed gift package row showing the icon, game and gift name title, gift content,
 * validity time and package code. A long press on the red-point view copies that code to the
 * clipboard. bindItem fills views only for a non-null entity; with a null entity the recycled row
 * keeps what the previous bind set.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.entity.GamePacketNotesEntity;

/***
 * 礼包页面适配器
 * 
 */
public class GamePacketNotesAdapter extends BaseItemAdapter<GamePacketNotesEntity> {

	/**
	 * Label handed to ClipData.newPlainText as the description of the copied text.
	 */
	private final String clipLabel = "text";

	@Override
	protected int getLayoutId() {
		return R.layout.lv_game_packet_nots_item;
	}

	@Override
	protected void bindItem(final CommonViewHolder viewHolder, GamePacketNotesEntity data, int position) {

		SimpleDraweeView iv_left_head = (SimpleDraweeView) viewHolder.findView(R.id.iv_left_head);
		TextView tv_game_title = (TextView) viewHolder.findView(R.id.tv_game_title);
		TextView tv_game_content = (TextView) viewHolder.findView(R.id.tv_game_content);
		TextView tv_gift_time = (TextView) viewHolder.findView(R.id.tv_gift_time);
		tv_gift_time.setVisibility(View.VISIBLE);
		final TextView tv_context_right = (TextView) viewHolder.findView(R.id.tv_context_right);
		TextView tv_red_point = (TextView) viewHolder.findView(R.id.tv_red_point);

		if(data != null){
			iv_left_head.setImageURI(Uri.parse(data.getIcon()));
			tv_game_title.setText(Html.fromHtml(data.getName() + "<small><font color=#2dbcff  >" + "(" + data.getGiftName() + ")</font></small>"));
			tv_game_content.setText(data.getGiftContent());
			// Prepends the localized str_g_valid_time label to the expiry date formatted by
			// DateUtils2.formatGmtDateTime.
			tv_gift_time.setText(StringUtils.toNonNullString(viewHolder.getContext().getResources().getString(R.string.str_g_valid_time)) + DateUtils2.formatGmtDateTime(data.getGiftExpiryDate()));
			tv_context_right.setText(data.getSecretKey());
			// The listener reads tv_context_right when the press happens, so it copies whatever
			// code the row shows at that moment.
			tv_red_point.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// 得到剪贴板管理器
					ClipboardManager cmb = (ClipboardManager) viewHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText(clipLabel, tv_context_right.getText().toString()));

					ToastUtils.showShortToast(viewHolder.getContext().getString(R.string.str_copy_ok));

					// Returning false reports the long press as not handled, so the view may still
					// treat the release as a click.
					return false;
				}
			});
		}

	}

}
