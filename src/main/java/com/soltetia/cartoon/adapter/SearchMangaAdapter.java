/*
 * Fills a search result row for one manga: cover through a Fresco controller, name on one
 * ellipsized line, author, theme, formatted hot count, and a serial or ended state. Only position
 * 0 shows the top spacer and top divider and every other row hides them, so recycled views switch
 * correctly between the first and later positions.
 */
package com.soltetia.cartoon.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.SearchMangaEntity;
import com.soltetia.cartoon.image.FrescoHelper;

public class SearchMangaAdapter extends BaseListAdapter2<SearchMangaEntity>{
    @Override
    protected int getLayoutId() {
        return R.layout.lv_search_manga_item;
    }

	@Override
	protected void convert(CommonViewHolder viewHolder,
			final SearchMangaEntity item, int position) {
		// A null item returns before any view is found or reset.
		if(null==item){
			return;
		}
		View v_space=viewHolder.findView(R.id.v_space);
		SimpleDraweeView iv_cartoon_conver=(SimpleDraweeView) viewHolder.findView(R.id.iv_cartoon_conver);
		TextView tv_cartoon_name=(TextView) viewHolder.findView(R.id.tv_cartoon_name);
		TextView tv_cartoon_content=(TextView) viewHolder.findView(R.id.tv_cartoon_content);
		TextView tv_cartoon_update=(TextView) viewHolder.findView(R.id.tv_cartoon_update);
		TextView tv_nice_count=(TextView) viewHolder.findView(R.id.tv_nice_count);
		TextView tv_manga_state=(TextView) viewHolder.findView(R.id.tv_manga_state);
		ImageView iv_nice=(ImageView) viewHolder.findView(R.id.iv_nice);
		View topLine=viewHolder.findView(R.id.top_line);
		ImageView ivIsOver=(ImageView) viewHolder.findView(R.id.iv_is_over);

		// The spacer is hidden first and shown again only for position 0, so a view recycled from
		// the first row loses its gap.
		v_space.setVisibility(View.GONE);
		//条目顶部空格状态
		if(position==0){
			//如果是第一条数据 
			//条目顶部空格可见 
			v_space.setVisibility(View.VISIBLE);
		}
		//漫画背景图
		NightModeUtils.applyNightAlpha(viewHolder.getContext(), iv_cartoon_conver);
		iv_cartoon_conver.setController(FrescoHelper.createControllerForUrl(item.getMangaConverimageUrl()));
		//漫画名称
		tv_cartoon_name.setText(StringUtils.toNonNullString(item.getMangaName()));
		tv_cartoon_name.setSingleLine(true);
		tv_cartoon_name.setEllipsize(TextUtils.TruncateAt.END);
		tv_cartoon_content.setText(StringUtils.toNonNullString(item.getMangaAuthor()));
		tv_cartoon_update.setText(StringUtils.toNonNullString(item.getMangaTheme()));
		//漫画推荐
		tv_nice_count.setText(StringUtils.toNonNullString(StringUtils.formatCount(item.getMangaHot())));

		// An over flag of 0 picks the series text, color_3 and a hidden ended marker. Any other
		// value picks the over text, color_8 and a visible marker.
		if(item.getMangaIsOver() == 0){
			//连载
			tv_manga_state.setText(viewHolder.getContext().getString(R.string.str_series));
			tv_manga_state.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_3));
			ivIsOver.setVisibility(View.GONE);
		}else{
			tv_manga_state.setText(viewHolder.getContext().getString(R.string.str_over));
			tv_manga_state.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_8));
			ivIsOver.setVisibility(View.VISIBLE);
		}
		//第一条数据顶部添加顶部划线
		if(position==0){
			topLine.setVisibility(View.VISIBLE);
		}else{
			topLine.setVisibility(View.GONE);
		}
	}

}
