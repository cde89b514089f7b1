/*
 * Shows the personalized recommendation section as a fixed title row above a vertical list of
 * books fed by RecommendSectionAdapter. Tapping the title row opens the preference screen, but
 * only after bindView has stored the section and the context.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.RecommendSectionAdapter;
import com.soltetia.cartoon.bean.txt.TxtHomeRecommendSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;

import java.util.List;

public class RecommendSectionViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TxtHomeRecommendSectionBean mBookSection;
    private RelativeLayout mRitleRootRl;
    private TextView mRecommendSectionTitleTv;
    private TextView mRecommendSectionMoreTitleTv;
    private RecyclerView mRecommendSectionRecyclerView;

    public RecommendSectionViewHolder(@NonNull View itemView) {
        super(itemView);

        mRitleRootRl = itemView.findViewById(R.id.rl_title_root);
        mRitleRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until bindView has run, because context is unset before then.
                if (mBookSection == null)
                    return;
                ActivityRouter.openGenderSettings(context);
            }
        });
        mRecommendSectionTitleTv = itemView.findViewById(R.id.tv_recommend_section_title);
        mRecommendSectionMoreTitleTv = itemView.findViewById(R.id.tv_recommend_section_more_title);
        mRecommendSectionRecyclerView = itemView.findViewById(R.id.recycler_recommend_section);
    }

    public void bindView(Context context, TxtHomeRecommendSectionBean bookSection) {
        this.context = context;
        this.mBookSection = bookSection;
        List<TxtHomeRecommendSectionBean.Item> items = bookSection.getItems();
        // The title and link texts come from string resources, not from the section bean, so every
        // bind shows the same labels.
        mRecommendSectionTitleTv.setText(R.string.Personalized_recommendation);
        mRecommendSectionMoreTitleTv.setText(R.string.set_preferences);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecommendSectionRecyclerView.setLayoutManager(linearLayoutManager);
        // Recycled holders are bound many times. The count check adds the spacing decoration only
        // once, so gaps do not stack on each bind.
        if (mRecommendSectionRecyclerView.getItemDecorationCount() < 1) {
            mRecommendSectionRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(0, 0, (int) context.getResources().getDimension(R.dimen.space_12), (int) context.getResources().getDimension(R.dimen.space_13)));
        }
        // A new adapter on each bind replaces the previous list contents entirely.
        RecommendSectionAdapter mAdapter = new RecommendSectionAdapter(context, items);
        mRecommendSectionRecyclerView.setAdapter(mAdapter);
    }

}
