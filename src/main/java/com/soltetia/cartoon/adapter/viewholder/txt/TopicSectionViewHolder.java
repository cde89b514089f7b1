/*
 * Binds a topic section as a horizontally scrolling list, giving the section's items to a new
 * TopicSectionAdapter on each bind.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.SpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.TopicSectionAdapter;
import com.soltetia.cartoon.bean.txt.TxtHomeTopicSectionBean;

import java.util.List;

public class TopicSectionViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView mTopicSectionRecyclerView;

    public TopicSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        mTopicSectionRecyclerView = itemView.findViewById(R.id.recycler_topic_section);
    }

    public void bindView(Context context, TxtHomeTopicSectionBean bookSection) {
        this.context = context;
        List<TxtHomeTopicSectionBean.Item> items = bookSection.getItems();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mTopicSectionRecyclerView.setLayoutManager(linearLayoutManager);
        // Holders are reused, so the count check stops the spacing decoration from being added
        // again on each bind; a second copy would double the gaps.
        if (mTopicSectionRecyclerView.getItemDecorationCount() < 1) {
            mTopicSectionRecyclerView.addItemDecoration(new SpacesItemDecoration((int) context.getResources().getDimension(R.dimen.space_9),0));
        }
        // Each bind installs a new adapter, replacing whatever the previous section showed.
        TopicSectionAdapter mAdapter = new TopicSectionAdapter(context, items);
        mTopicSectionRecyclerView.setAdapter(mAdapter);
    }

}
