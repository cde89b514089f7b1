/*
 * Binds a "see more" row of a home module. The rounded background is applied once when the holder
 * is built, and each bind then sets the divider, the label and a click that opens either a book
 * page or a manga page for the entity.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.entity.HomeBaseEntity;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class ModularMoreViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private View lineVi;
    private TextView more;

    public ModularMoreViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        Context context = itemView.getContext();
        // Styled here rather than in bindView because the background does not depend on bound
        // data; the radius is 26 converted to pixels.
        DrawableUtils.setRoundedBackground(this.itemView.findViewById(R.id.ll_more), 0, context.getResources().getColor(R.color.color_front29), ScreenUtils.toPx(26.0F));
        lineVi = itemView.findViewById(R.id.v_line);
        more = itemView.findViewById(R.id.tv_more);
    }

    public void bindView(final Context context, final HomeBaseEntity entity) {
        if (entity == null) {
            return;
        }
        // A getGoneSpace() value of 1 hides the divider; any other value shows it.
        lineVi.setVisibility(entity.getGoneSpace() == 1 ? View.GONE : View.VISIBLE);
        // Falls back to the fixed label when the entity's text is empty.
        more.setText(StringUtils.defaultIfEmpty(entity.getContentTv(), "查看更多"));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The novel flag picks the target page: books pass the book type and manga pass
                // the manga type, both along with the skip type, id and title.
                if (entity.isNovel()) {
                    SkipUtils.jumpToBookPage(itemView.getContext(), entity.getSkipType(), entity.getId(), entity.getTitle(),entity.getBookType());
                } else {
                    SkipUtils.jumpToMangaPage(itemView.getContext(), entity.getSkipType(), entity.getId(), entity.getTitle(), entity.getMangaType());
                }
            }
        });
    }
}
