/*
 * Binds one game gift entry into the lv_game_circle_item row for a BaseItemAdapter list. bindItem
 * finds the row's views through the CommonViewHolder, hides the count and arrow views, and sets
 * left padding according to the position. It then fills in the icon, a one-line title with the
 * gift name in small colored parentheses, and the gift description.
 */
package com.soltetia.cartoon.adapter.game;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GameHotGiftItemEntity;

public class GameHotGiftAdapter extends BaseItemAdapter<GameHotGiftItemEntity> {

	@Override
	protected int getLayoutId() {
		return R.layout.lv_game_circle_item;
	}

	@Override
	protected void bindItem(CommonViewHolder viewHolder, GameHotGiftItemEntity data, int position) {

		RelativeLayout rl_game_circle = (RelativeLayout) viewHolder.findView(R.id.rl_game_circle);
		SimpleDraweeView iv_left_head = (SimpleDraweeView) viewHolder.findView(R.id.iv_left_head);
		LinearLayout ll_game_circle = (LinearLayout) viewHolder.findView(R.id.ll_game_circle);
		TextView tv_game_title = (TextView) viewHolder.findView(R.id.tv_game_title);
		TextView tv_game_content = (TextView) viewHolder.findView(R.id.tv_game_content);

		// These two views exist in the layout but are set GONE on every bind, so a recycled holder
		// never shows them either.
		TextView tvCircleNum = (TextView) viewHolder.findView(R.id.tv_circle_num);// 界面显示不需要
		ImageView ivDownMore = (ImageView) viewHolder.findView(R.id.iv_down_more);// 界面显示不需要
		View vLine = viewHolder.findView(R.id.v_line);
		tvCircleNum.setVisibility(View.GONE);
		ivDownMore.setVisibility(View.GONE);

		// Both branches show the divider and differ only in where the space_10 inset goes. At or
		// past the data size it goes on the outer RelativeLayout and as right padding on the icon;
		// otherwise it goes as left padding on the icon and on the text column.
		if (position >= getData().size()) {
			vLine.setVisibility(View.VISIBLE);
			rl_game_circle.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
			iv_left_head.setPadding(0, 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0);
			ll_game_circle.setPadding(0, 0, 0, 0);
		} else {
			vLine.setVisibility(View.VISIBLE);
			rl_game_circle.setPadding(0, 0, 0, 0);
			iv_left_head.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
			ll_game_circle.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
		}

		iv_left_head.setImageURI(Uri.parse(StringUtils.toNonNullString(data.getIcon())));

		// Html.fromHtml renders the gift name smaller and colored, in parentheses after the game
		// name. Single line with end ellipsis then cuts long titles.
		tv_game_title.setText(Html.fromHtml(data.getName() + "<small><font color=#2dbcff  >" + "(" + data.getGiftName() + ")</font></small>"));
		tv_game_title.setSingleLine(true);
		tv_game_title.setMaxLines(1);
		tv_game_title.setEllipsize(TextUtils.TruncateAt.END);
		tv_game_content.setText(StringUtils.toNonNullString(data.getGiftContent()));
	}

}
