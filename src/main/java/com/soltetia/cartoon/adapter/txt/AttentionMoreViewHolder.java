/*
 * Footer row of the followed-books list: bindView styles the more text with two colors and a
 * corner radius from resources, and makes the whole row open the ranking list.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.DrawableUtils;

public class AttentionMoreViewHolder extends RecyclerView.ViewHolder {
    private TextView more;
    private View itemView;

    public AttentionMoreViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        more = itemView.findViewById(R.id.tv_more);
    }

    public void bindView(Context context) {
        DrawableUtils.setRoundedBackground(
                more
                , context.getResources().getColor(R.color.color_transparency)
                , context.getResources().getColor(R.color.color_FF4F4B)
                , context.getResources().getDimension(R.dimen.space_19));
        // The listener is set again on each bind with the context passed in, replacing any earlier
        // one.
        itemView.setOnClickListener(v -> ActivityRouter.openRankingList(context));
    }
}
