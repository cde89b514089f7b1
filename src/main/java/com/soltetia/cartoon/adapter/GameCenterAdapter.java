/*
 * Binds rows of a game-center list on BaseItemAdapter. It names the row layout to inflate and, for
 * each row, looks up the picture, name, info and download views by id.
 */
package com.soltetia.cartoon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;

public class GameCenterAdapter extends BaseItemAdapter<Object> {
    @Override
    protected void bindView(CommonViewHolder viewHolder, Object o, int position) {
        ImageView ivGamePic = viewHolder.findView(R.id.iv_game_pic);
        TextView tvGameName = viewHolder.findView(R.id.tv_game_name);
        TextView tvInfo = viewHolder.findView(R.id.tv_info);
        TextView tvDownload = viewHolder.findView(R.id.tv_download);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_item_game_center;
    }
}
