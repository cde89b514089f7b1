/*
 * Builds the recommended manga items. The row layout is inflated only when no view is recycled,
 * and its views are cached in a ViewHolder stored as the view's tag. Each bind sets padding so the
 * first item gets 20dp on the left, the last item 20dp on the right, and inner items 5dp on both
 * sides. Name, cover and the ended marker come from the item at that position.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetMangaHideDetailBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

/**
 * 推荐漫画adapter
 */
public class MangaRecommendAdapter2 extends BaseListAdapter<GetMangaHideDetailBean.MangasBean>{
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.hlv_d_recommend,null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder= (ViewHolder) convertView.getTag();
		}

		// Position 0 is checked first, so a single-item list gives its item the left 20dp and a
		// right 5dp.
		if(position==0){
			convertView.setPadding(ScreenUtils.dpToPx(20),0,ScreenUtils.dpToPx(5),0);
		}else if(position==getCount()-1){
			convertView.setPadding(ScreenUtils.dpToPx(5),0,ScreenUtils.dpToPx(20),0);
		}else{
			convertView.setPadding(ScreenUtils.dpToPx(5),0,ScreenUtils.dpToPx(5),0);
		}

		GetMangaHideDetailBean.MangasBean item = getItems2().get(position);
		if(item!=null){
			holder.name.setText(item.getMangaName());
			NightModeUtils.applyNightAlpha(parent.getContext(), holder.cover);
			holder.cover.setTag(item.getMangaCoverimageUrl());
			holder.cover.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getMangaCoverimageUrl())));

			// Any non-zero over flag shows the ended marker.
			holder.isOver.setVisibility(item.getMangaIsOver() == 0 ? View.GONE :View.VISIBLE);
		}
		// A null item returns the view with its padding set but its name, cover and marker left
		// from a previous bind.
		return convertView;
	}


	private static class ViewHolder{
		private TextView name;
		private SimpleDraweeView cover;
		private ImageView isOver;

		private ViewHolder(View v){
			cover = (SimpleDraweeView) v.findViewById(R.id.iv_cartoon_pic);
			name = (TextView) v.findViewById(R.id.tv_cartoon_name);
			isOver = (ImageView) v.findViewById(R.id.iv_is_over);
		}
	}
}
