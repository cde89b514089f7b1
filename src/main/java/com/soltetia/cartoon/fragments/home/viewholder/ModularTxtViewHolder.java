/*
 * Fills a text-style row from the first manga of a ModularMangaEntity. It shows the cover with
 * night-mode alpha, the name, content and author, and one chip per space-separated tag. Tapping
 * anywhere on the row opens that manga through SkipUtils.jumpToManga with the entity's skip type.
 * A null entity or empty list returns early, leaving the recycled row's earlier content and
 * listener.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.ModularMangaEntity;

/**
 * @describe 模块化主页----文字
 */

public class ModularTxtViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found once in the constructor; mLine is looked up but not used in bindView.
     */
    private TextView mNameTv, mContentTv, mAuthorTv;
    private SimpleDraweeView mCoverIv;
    private LinearLayout mTagLl;
    private View mLine;

    public ModularTxtViewHolder(View itemView) {
        super(itemView);

        mCoverIv = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
        mNameTv = (TextView) itemView.findViewById(R.id.tv_name);
        mContentTv = (TextView) itemView.findViewById(R.id.tv_content);
        mAuthorTv = (TextView) itemView.findViewById(R.id.tv_author);
        mTagLl = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        mLine = itemView.findViewById(R.id.line);
    }

    public void bindView(final Context context, final ModularMangaEntity entity) {
        if (entity == null || StringUtils.isListEmpty(entity.getMangaSectionEntities())) {
            return;
        }

        // Night alpha is applied to the cover view before its image URI is set.
        NightModeUtils.applyNightAlpha(context, mCoverIv);
        mCoverIv.setImageURI(StringUtils.toNonNullString(entity.getMangaSectionEntities().get(0).getMangaCoverimageUrl()));
        mNameTv.setText(StringUtils.toNonNullString(entity.getMangaSectionEntities().get(0).getMangaName()));
        String content = entity.getMangaSectionEntities().get(0).getMangaContent();
        mContentTv.setText(StringUtils.toNonNullString(content));
        mAuthorTv.setText(StringUtils.toNonNullString(entity.getMangaSectionEntities().get(0).getMangaAuthor()));
        // Clears chips from an earlier bind so they don't pile up when the row is recycled.
        mTagLl.removeAllViews();
        String mangaTags = entity.getMangaSectionEntities().get(0).getMangaTags();
        if (!StringUtils.isBlank(mangaTags)) {
            // Splits on single spaces, so doubled spaces yield empty strings that still become
            // chips, e.g. "action  comedy" gives three chips with an empty middle one.
            String[] tags = mangaTags.split(" ");
            for (String tag : tags) {
                TextView textView = new TextView(context);
                // setPadding and setMargins take raw pixels, while setTextSize(11) is in sp.
                textView.setPadding(20, 0, 20, 0);
                textView.setText(StringUtils.toNonNullString(tag));
                textView.setBackgroundResource(R.mipmap.icon_txt_read_rectangle);
                textView.setTextSize(11);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(context.getResources().getColor(R.color.color_front2));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 10-pixel left margin spaces each chip from the one before it.
                layoutParams.setMargins(10, 0, 0, 0);
                mTagLl.addView(textView, layoutParams);
            }
        }

        // Replaces the listener on each bind, so a click always targets the entity bound most
        // recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipUtils.jumpToManga(context, entity.getSkipType(), entity.getMangaSectionEntities().get(0).getMangaId(), entity.getMangaSectionEntities().get(0).getMangaName());
            }
        });
    }
}
