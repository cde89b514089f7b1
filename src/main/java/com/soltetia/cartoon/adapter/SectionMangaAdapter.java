/*
 * Supplies the rows of a column's manga list. Each row inflates lv_column_txt_item once, and a
 * RankItemHolder kept in the view's tag holds its cover, rank, name, content, author and divider
 * views, so recycled rows skip repeated lookups.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.GetSectionMangaListBean;

/**
 * Description: 专栏-漫画 adapter
 */

public class SectionMangaAdapter extends BaseListAdapter<GetSectionMangaListBean.Manga> {
    private String label;

    public SectionMangaAdapter(String label) {
        this.label = label;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        RankItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_column_txt_item, null);
            holder = new RankItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RankItemHolder) convertView.getTag();
        }
        GetSectionMangaListBean.Manga manga = getItem(position);
        return convertView;
    }

    public class RankItemHolder {
        private SimpleDraweeView cover;
        private ImageView rankIcon;
        private TextView rankNum;
        private TextView name;
        private TextView content;
        private TextView author;
        private View line;

        /**
         * The view ids are looked up only once, when the row is first inflated.
         */
        public RankItemHolder(View itemView) {
            this.cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
            this.rankIcon = (ImageView) itemView.findViewById(R.id.iv_rank);
            this.rankNum = (TextView) itemView.findViewById(R.id.tv_rank_num);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.content = (TextView) itemView.findViewById(R.id.tv_content);
            this.author = (TextView) itemView.findViewById(R.id.tv_author);
            this.line = itemView.findViewById(R.id.line);
        }
    }
}
