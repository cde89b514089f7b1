/*
 * Header row for the rank module: its background is stretched to full width at a 1125:198 aspect,
 * and its more button opens the ranking screen.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.RankingActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;

public class ModularRankTableViewHolder extends RecyclerView.ViewHolder {
    private ImageView bg;
    private ImageView more;

    public ModularRankTableViewHolder(View itemView) {
        super(itemView);
        bg = itemView.findViewById(R.id.iv_bg);
        more = itemView.findViewById(R.id.iv_more);
    }

    public void bindView(final Context context) {
        // The cast requires the background's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bg.getLayoutParams();
        params.width = ManhuarenApplication.getWidth();
        // Integer math truncates, so a width of 1080 gives 1080 * 198 / 1125 = 190.
        params.height = ManhuarenApplication.getWidth() * 198 / 1125;
        bg.setLayoutParams(params);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RankingActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
