/*
 * Row for one ranked manga that shows its cover with rounded corners, name, intro and newest
 * update. The first three positions get medal icons, and tapping the row opens the detail screen
 * with the manga id.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.ModularRankSectionEntity;

public class ModularRankViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView mangaCover;
    private TextView mangaName;
    private TextView mangaContent;
    private TextView mangaUpdate;
    private ImageView rank;

    public ModularRankViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        mangaCover = itemView.findViewById(R.id.iv_manga_conver);
        mangaName = itemView.findViewById(R.id.tv_manga_name);
        mangaContent = itemView.findViewById(R.id.tv_manga_content);
        mangaUpdate = itemView.findViewById(R.id.tv_manga_update);
        rank = itemView.findViewById(R.id.iv_rank);

        // The rounded hierarchy is built once in the constructor, so every cover later bound to
        // this holder keeps the 20 pixel corner radius.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius( 20f );
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        mangaCover.setHierarchy(hierarchy);
    }

    public void bindView(final Context context, final ModularRankSectionEntity section) {
        NightModeUtils.applyNightAlpha(context, mangaCover);
        mangaCover.setImageURI(Uri.parse(StringUtils.toNonNullString(section.getMangaCoverimageUrl())));
        mangaName.setText(StringUtils.toNonNullString(section.getMangaName()));
        mangaContent.setText( StringUtils.toNonNullString(section.getMangaIntro()));
        // The localized update prefix is placed directly before the newest content text.
        mangaUpdate.setText(ManhuarenApplication.getInstance().getString(R.string.str_update_to)+ StringUtils.toNonNullString(section.getMangaNewestContent()));
        // Positions are zero-based, so position 0 shows the first-place icon, and so on through 2.
        if (section.get_position() == 0){
            rank.setImageResource(R.mipmap.h_icon_rank1);
        } else if (section.get_position() == 1){
            rank.setImageResource(R.mipmap.h_icon_rank2);
        } else if (section.get_position() == 2){
            rank.setImageResource(R.mipmap.h_icon_rank3);
        } else {
            // Resource 0 clears the icon for position 3 and beyond, which keeps a recycled row
            // from showing an old medal; the view itself stays visible.
            rank.setImageResource(0);
        }
        rank.setVisibility(View.VISIBLE);
        // The listener captures this section and context, and the next bind replaces it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("mangaId",section.getMangaId());
                context.startActivity(intent);
            }
        });
    }

}
