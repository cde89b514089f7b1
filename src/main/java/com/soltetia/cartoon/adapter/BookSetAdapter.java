/*
 * Binds collection entries into list rows, each shown in a VerticalMangaView whose size is
 * computed once from the screen width. Each bind fills the view's descriptor with the entry's id,
 * title, image, content and size, then refreshes the view. It also sets side margins that
 * alternate between even and odd positions.
 */
package com.soltetia.cartoon.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.MangaViewDescriptor;
import com.soltetia.cartoon.common.view.VerticalMangaView;
import com.soltetia.cartoon.entity.BookSetEntity;

public class BookSetAdapter extends BaseListAdapter<BookSetEntity> {

    /**
     * Half of the screen width left after subtracting space_47, truncated to an int. It is a final
     * field computed once per adapter, so it does not follow later width changes.
     */
    private final int itemWidth = (ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_47)) / 2;

    /**
     * Keeps a 172:122 width-to-height ratio. Multiplying before dividing keeps precision: width
     * 500 gives 61000 / 172 = 354, where 500 / 172 * 122 would give 244.
     */
    private final int itemHeight = (itemWidth * 122 / 172);


    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_book_set_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BookSetEntity item = getItem(position);

        // The view's own descriptor is changed in place and set back, and refresh then redraws the
        // view with the new values. The badge is turned off for every entry.
        MangaViewDescriptor descriptor = holder.mangaView.getDescriptor();
        descriptor.setId(item.getId());
        descriptor.setTitle(StringUtils.toNonNullString(item.getTitle()));
        descriptor.setImageUrl(StringUtils.toNonNullString(item.getImageUrl()));
        descriptor.setContent(item.getContent());
        descriptor.setHeight(itemHeight);
        descriptor.setWidth(itemWidth);
        descriptor.setShowBadge(false);
        holder.mangaView.setDescriptor(descriptor);
        holder.mangaView.refresh();
        // Even positions get the wide space_16 margin on the left and space_7_5 on the right, and
        // odd positions get the reverse. Both branches set all four margins, so a recycled row
        // never keeps the values from the other parity.
        if (position % 2 == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mangaView.getLayoutParams();
            layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_16), 0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_7_5), 0);
            holder.mangaView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mangaView.getLayoutParams();
            layoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_7_5), 0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_16), 0);
            holder.mangaView.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final VerticalMangaView mangaView;

        public ViewHolder(View itemView) {
            super(itemView);
            mangaView = itemView.findViewById(R.id.mangaview);
        }
    }
}
