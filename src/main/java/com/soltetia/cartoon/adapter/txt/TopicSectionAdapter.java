/*
 * RecyclerView adapter for home-page topic banners. Each row is only a cover image, and tapping it
 * passes the item's route URL and route parameters to ActivityRouter.openRoute. The list is kept
 * by reference from the constructor and has no setter, so the caller owns it and must call the
 * adapter's notify methods after changing it.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.txt.TxtHomeTopicSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class TopicSectionAdapter extends RecyclerView.Adapter<TopicSectionAdapter.TopicSectionViewHolder2> {

    private List<TxtHomeTopicSectionBean.Item> list;
    private Context context;

    public TopicSectionAdapter(Context context, List<TxtHomeTopicSectionBean.Item> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TopicSectionViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_topic_section_item, parent, false);
        return new TopicSectionViewHolder2(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicSectionViewHolder2 holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TopicSectionViewHolder2 extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TxtHomeTopicSectionBean.Item item;

        public TopicSectionViewHolder2(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_topic_section_cover);
            // This listener is set once per holder and reads the item field at tap time, so a
            // recycled holder routes to the row it shows now. Before the first bind the item is
            // null, so taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        // Both route strings go through toNonNullString before being handed to the
                        // router.
                        ActivityRouter.openRoute(context,
                                StringUtils.toNonNullString(item.getRouteUrl()),
                                StringUtils.toNonNullString(item.getRouteParams())
                        );
                    }
                }
            });
        }

        public void bind(TxtHomeTopicSectionBean.Item items) {
            this.item = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getImageUrl())));
        }
    }
}
