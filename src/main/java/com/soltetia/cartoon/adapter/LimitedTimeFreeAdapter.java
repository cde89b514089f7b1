/*
 * Binds limited-time-free manga to list rows, each showing a cover, name, newest chapter text,
 * tags and an optional colored label. A row is inflated from view_limited_time_item only when
 * there is no view to reuse. Its child views are kept in a holder stored in the view's tag.
 * Because views are reused, every bind sets each view's state again instead of relying on layout
 * defaults.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetSectionMangaListBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.RotateTextView;
import com.soltetia.cartoon.config.AppConfig;

/**
 * 限时免费Adapter
 */
public class LimitedTimeFreeAdapter extends BaseListAdapter<GetSectionMangaListBean.Manga> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_TITLE = 0;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a view to reuse, a row is inflated and its holder attached with setTag; a reused
        // view returns that holder, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_limited_time_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetSectionMangaListBean.Manga item = getItem(position);

        if (item.getMangaIsOver() == 1) {
            holder.mangaLabelRtv.setVisibility(View.GONE);
            holder.mangaLabelRtv.setText(ManhuarenApplication.getInstance().getString(R.string.str_lim_over));
        } else {
            holder.mangaLabelRtv.setVisibility(View.GONE);
        }

        // The cover loads through a Fresco controller built from the URL. Text fields pass through
        // toNonNullString so a null field never reaches setText.
        holder.mangaConver.setController(FrescoHelper.createControllerForUrl(item.getMangaCoverimageUrl()));
        holder.mangaName.setText(StringUtils.toNonNullString(item.getMangaName()));
        //限时免费漫画简介替换为最新章节
        holder.mangaIntro.setText(StringUtils.toNonNullString(item.getMangaNewestContent()));
        holder.mangaType.setText(StringUtils.toNonNullString(item.getMangaTags()));
        // Logo types 1 to 5 pick TAG_LABELS[type - 1], and any other value hides the label. For
        // example, type 1 shows TAG_LABELS[0] on the green background, type 4 shows TAG_LABELS[3]
        // on red, and types 0 or 6 hide it.
        if (item.getMangaLogoType() < 1 || item.getMangaLogoType() > 5) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(AppConfig.TAG_LABELS[item.getMangaLogoType() - 1]);
            if (item.getMangaLogoType() == 1) {
                holder.label.setBackgroundResource(R.mipmap.bg_green_label);
            } else {
                holder.label.setBackgroundResource(R.mipmap.bg_red_label);
            }
        }
        return convertView;
    }

    /**
     * Holds the row's child views, found once when the row is created, so that rebinding a reused
     * row skips the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RotateTextView mangaLabelRtv;
        private SimpleDraweeView mangaConver;
        private TextView mangaName;
        private TextView mangaIntro;
        private TextView mangaType;
        private TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            mangaLabelRtv = itemView.findViewById(R.id.rtv_manga_label);
            mangaConver = itemView.findViewById(R.id.iv_manga_conver);
            mangaName = itemView.findViewById(R.id.tv_manga_name);
            mangaIntro = itemView.findViewById(R.id.tv_manga_section);
            mangaType = itemView.findViewById(R.id.tv_manga_type);
            label = itemView.findViewById(R.id.tv_label);
        }
    }
}
