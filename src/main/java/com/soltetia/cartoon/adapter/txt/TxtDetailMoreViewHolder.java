/*
 * Row holder for an author's other books. bingView fills the title, a dot-joined summary line and
 * a content preview, loads the cover through FrescoHelper, and sets a click that opens
 * TxtDetailActivity for that book.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.image.FrescoHelper;

public class TxtDetailMoreViewHolder extends RecyclerView.ViewHolder {
    private ImageView mImgMore;

    private TextView mSectionName;
    private TextView mTvTitle;
    private TextView mTvUpdate;


    private SimpleDraweeView mImgConver;

    public TxtDetailMoreViewHolder(@NonNull View itemView) {
        super(itemView);
        mImgConver = itemView.findViewById(R.id.iv_manga_conver);
        mImgMore = itemView.findViewById(R.id.img_more);

        mTvTitle = itemView.findViewById(R.id.tv_title);
        mSectionName = itemView.findViewById(R.id.tv_section_name);
        mTvUpdate = itemView.findViewById(R.id.tv_update_time);
    }

    public void bingView(Context context, int position, final TxtAuthorBooks recommend) {
        // A null book returns early, leaving the previous texts and click listener in place.
        if (recommend == null) {
            return;
        }
        AppLogger.error("position " + position + "\n" + recommend.toString());
        mTvTitle.setText(StringUtils.toNonNullString(recommend.getBookName()));
        // The fields are concatenated without null checks. For example, author A, 12000 words and
        // category X give "A.12000.X", and a missing author gives "null.12000.X".
        String sata = recommend.getBookAuthor() + "." + recommend.getBookAllWords() + "." + recommend.getBookCategorys();
        String bookContent = recommend.getBookContent();
        mImgConver.setController(FrescoHelper.createControllerForUrl(recommend.getBookPicimageUrl()));
        mSectionName.setText(StringUtils.toNonNullString(sata));
        mTvUpdate.setText(StringUtils.toNonNullString(bookContent));
        // The listener is replaced on every bind, so it always captures the book currently shown.
        itemView.setOnClickListener(v -> {
            TxtDetailActivity.intoActivity(context, recommend.getBookId());
        });
    }

}
