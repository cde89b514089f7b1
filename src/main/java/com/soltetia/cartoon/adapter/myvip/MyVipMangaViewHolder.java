/*
 * Shows a titled horizontal row of VIP manga covers, with a link to the full VIP list. bindView
 * builds a fresh MangaAdapter over the given list each time. It restores the row's scroll offset
 * from the MyVipEntity and writes the offset back whenever scrolling stops, so the position
 * survives the holder being rebound. Tapping the link opens ColumnActivity in VIP mode, and
 * tapping a cover opens DetailActivity for that manga. The cover size is computed once per adapter
 * from the screen width.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ColumnActivity;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTopVipMangaBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.common.view.MangaViewDescriptor;
import com.soltetia.cartoon.common.view.VerticalMangaView;
import com.soltetia.cartoon.entity.MyVipEntity;

import java.util.ArrayList;

@Deprecated
public class MyVipMangaViewHolder extends RecyclerView.ViewHolder {
    private TextView mTitle;
    private TextView mVipMangaTv;
    private HorizontalListView mHlistView;
    /**
     * Replaced on each bindView. The item click listener reads the current adapter to look up the
     * tapped manga.
     */
    private MangaAdapter mAdapter;

    public MyVipMangaViewHolder(View itemView) {
        super(itemView);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mHlistView = (HorizontalListView) itemView.findViewById(R.id.hlv_manga_arr);
        mVipMangaTv = (TextView) itemView.findViewById(R.id.tv_vip_mangas);
    }

    public void bindView(String title, ArrayList<GetTopVipMangaBean.Manga> vipMangas,final MyVipEntity vipEntity) {
        mTitle.setText(StringUtils.toNonNullString(title));

        mVipMangaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemView != null) {
                    if (itemView.getContext() != null) {
                        Intent intent = new Intent(itemView.getContext(), ColumnActivity.class);
                        intent.putExtra("isVipManga", 1);
                        intent.putExtra("title", itemView.getContext().getString(R.string.str_my_vip_layout_vip_manga_title));
                        itemView.getContext().startActivity(intent);
                    }
                }
            }
        });
        mAdapter = new MangaAdapter();
        mAdapter.replaceAll(vipMangas);

        mHlistView.setAdapter(mAdapter);

        mHlistView.setNeedDisallowFatherIntercept(true);
        // Restores the offset saved in the entity, so a rebind returns the row to where the user
        // left it.
        mHlistView.scrollToX(vipEntity.getHlsCurrentX());
        mHlistView.setOnScrollStateChangedListener(new HorizontalListView.OnScrollStateChangedListener() {
            @Override
            public void onScrollStateChanged(ScrollState scrollState) {
                // Only the idle state saves the offset, so the entity keeps the resting position
                // rather than every position along the way.
                if(ScrollState.SCROLL_STATE_IDLE.ordinal() == scrollState.ordinal()){
                    vipEntity.setHlsCurrentX(mHlistView.getCurrentX());
                }
            }
        });
        mHlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mAdapter == null) return;
                // Positions outside 0 to count minus one are ignored, so getItem is only called
                // with a valid index.
                if (position >= mAdapter.getCount() || position < 0) {
                    return;
                }

                GetTopVipMangaBean.Manga manga = mAdapter.getItem(position);
                if (itemView != null) {
                    if (itemView.getContext() != null) {
                        Intent intent = new Intent(itemView.getContext(), DetailActivity.class);
                        intent.putExtra("mangaId", manga.getMangaId());
                        itemView.getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    public class MangaAdapter extends BaseListAdapter<GetTopVipMangaBean.Manga> {

        private int itemWidth = 0;
        private int itemHeight = 0;


        public MangaAdapter() {
            // Three covers span the screen width less space_39, and the height keeps a 3:4
            // width-to-height ratio. Example: with a 1080 px screen and space_39 at 117 px, the
            // width is 963 / 3 = 321 px and the height is 321 / 0.75 = 428 px.
            itemWidth = (ManhuarenApplication.getScreenWidth() - (int) (ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_39))) / 3;
            itemHeight = (int) (itemWidth / 0.75f);
        }

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // The holder is stored as the view's tag, so a recycled convertView skips the
                // findViewById lookup.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_column_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetTopVipMangaBean.Manga manga = this.getItem(position);

            MangaViewDescriptor descriptor = holder.mangaView.getDescriptor();
            descriptor.setMangaId(manga.getMangaId());
            descriptor.setMangaName(manga.getMangaName());
            descriptor.setCoverUrl(manga.getMangaCoverimageUrl());

            // A finished series shows the over text. Any other series shows the update prefix
            // followed by its newest content.
            if (manga.getMangaIsOver() == 1) {
                descriptor.setStatusText(ManhuarenApplication.getInstance().getString(R.string.str_column_over));
            } else {
                descriptor.setStatusText(ManhuarenApplication.getInstance().getString(R.string.str_b_update) + manga.getMangaNewestContent());
            }
            descriptor.setItemHeight(itemHeight);
            descriptor.setItemWidth(itemWidth);
            descriptor.setLogoType(manga.getMangaLogoType());

            // Every descriptor field above is overwritten on each call, so a recycled view carries
            // nothing over from the manga it showed before.
            holder.mangaView.setDescriptor(descriptor);
            holder.mangaView.refresh();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.mangaView.getLayoutParams();
            // Both branches set the margin because views are recycled. The first cover sits flush,
            // and the rest get a space_10 left gap.
            if (position == 0) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            }
            holder.mangaView.setLayoutParams(lp);
            return convertView;
        }

        /**
         * Extends RecyclerView.ViewHolder only to carry the manga view reference. The list adapter
         * reuses it through the view tag.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private VerticalMangaView mangaView;

            public ViewHolder(View convertView) {
                super(convertView);
                mangaView = (VerticalMangaView) convertView.findViewById(R.id.mangaview);
            }
        }
    }
}
