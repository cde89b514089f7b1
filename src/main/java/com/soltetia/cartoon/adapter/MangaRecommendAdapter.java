/*
 * Fills recommended-manga rows in the classic convertView pattern. Each row's layout is inflated
 * once, its views are cached in a holder stored as the view's tag, and every call fills the name,
 * cover image and completed marker from the item at that position in getItems2().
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
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.MangaRecommendEntity;

public class MangaRecommendAdapter extends BaseListAdapter<MangaRecommendEntity> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder = null;
        // A new view is inflated only when there is none to reuse; otherwise the holder is read
        // back from the tag, which assumes every reused view came from this method.
        if (null == convertView){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hlv_d_recommend,null);
            holder = new RecommendViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (RecommendViewHolder) convertView.getTag();
        }
        final MangaRecommendEntity data = getItems2().get(position);

        holder.name.setText(data.getMangaName());
        // Tags the cover view with the cover URL string itself.
        holder.cover.setTag(data.getMangaCoverimageUrl());
        NightModeUtils.applyNightAlpha(parent.getContext(), holder.cover);
        // toNonNullString keeps a missing URL from reaching Uri.parse as null.
        holder.cover.setImageURI(Uri.parse(StringUtils.toNonNullString(data.getMangaCoverimageUrl())));
        // Any nonzero value shows the completed marker.
        holder.overTag.setVisibility(data.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private static class RecommendViewHolder {
        private SimpleDraweeView cover;
        private TextView name;
        private ImageView overTag;

        private RecommendViewHolder(View view) {
            cover = (SimpleDraweeView) view.findViewById(R.id.iv_cartoon_pic);
            name = (TextView) view.findViewById(R.id.tv_cartoon_name);
            overTag = (ImageView) view.findViewById(R.id.iv_is_over);
        }
    }

}
