/*
 * Binds one book cell inside a detail-page section: the book name, its cover, and an author line
 * that is hidden for TYPE_AUTHOR_ITEM and shown for other types. Tapping the cell hands the bound
 * book to a BookClickListener, which decides what happens next.
 */
package com.soltetia.cartoon.adapter.txt;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.common.utils.StringUtils;

public class NovelDetailItemViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView cartoonPicIv;
    private TextView cartoonNameTv;
    private TextView mTvSectionName;

    public NovelDetailItemViewHolder(View itemView) {
        super(itemView);

        cartoonPicIv = itemView.findViewById(R.id.iv_cartoon_pic);
        cartoonNameTv = itemView.findViewById(R.id.tv_cartoon_name);
        mTvSectionName = itemView.findViewById(R.id.tv_section_name);
    }

    public void bindView(final TxtAuthorBooks bean,int itemType, BookClickListener callback) {
        cartoonNameTv.setText(bean.getBookName());
        if (itemType == NovelDetailAdapter.TYPE_AUTHOR_ITEM) {
            mTvSectionName.setVisibility(View.GONE);
        } else {
            mTvSectionName.setVisibility(View.VISIBLE);
            // A null author shows as an empty string.
            mTvSectionName.setText(StringUtils.toNonNullString(bean.getBookAuthor()));
        }
        // The cover URL is also stored as the image view's tag.
        cartoonPicIv.setTag(bean.getBookPicimageUrl());
        cartoonPicIv.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getBookPicimageUrl())));
        // The listener is replaced on each bind and captures this bean. A null callback makes the
        // click do nothing.
        itemView.setOnClickListener(v -> {
            if (callback != null)
                callback.onBookClick(bean);
        });
    }


    /**
     * NovelDetailAdapter supplies the implementation, which either opens the book or shows a toast
     * when it is the current one.
     */
    public interface BookClickListener {
        void onBookClick(TxtAuthorBooks bean);
    }

}
