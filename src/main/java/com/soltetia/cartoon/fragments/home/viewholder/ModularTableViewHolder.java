/*
 * Section title row: it shows the section text and, when the entity allows skipping to a more
 * page, shows a more button that opens the book or manga page for that section.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.HomeBaseEntity;

public class ModularTableViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final View mIvMore;

    public ModularTableViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_content);
        mIvMore = itemView.findViewById(R.id.iv_more);
    }

    public void bindView(HomeBaseEntity aModularTableEntity) {

        title.setText(StringUtils.toNonNullString(aModularTableEntity.getContentTv()));

        if (itemView != null) {
            // The visibility is set on every bind in both branches, so a recycled row never keeps
            // a more button from a section that cannot skip.
            if(aModularTableEntity.isSkipMorePage()) {
                mIvMore.setVisibility(View.VISIBLE);
                mIvMore.setOnClickListener(v -> {

                    // Novel sections open the book page and others open the manga page. Both
                    // receive the same skip type, id and title, with the book or manga type.
                    if(aModularTableEntity.isNovel()){
                        SkipUtils.jumpToBookPage(itemView.getContext(), aModularTableEntity.getSkipType(),aModularTableEntity.getId(),aModularTableEntity.getTitle(),aModularTableEntity.getBookType());
                    }else{
                        SkipUtils.jumpToMangaPage(itemView.getContext(), aModularTableEntity.getSkipType(),aModularTableEntity.getId(),aModularTableEntity.getTitle(),aModularTableEntity.getMangaType());
                    }
                });
            }else{
                // A listener from an earlier bind may remain attached, but a GONE view cannot be
                // tapped, so it does not fire.
                mIvMore.setVisibility(View.GONE);
            }
        }
    }
}
