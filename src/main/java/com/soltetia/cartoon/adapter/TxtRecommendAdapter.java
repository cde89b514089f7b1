/*
 * Binds recommended books to rows showing a cover image, the book name and a finished badge. A row
 * view is inflated once with a holder kept in its tag, then rebound for each position from the
 * list returned by getItems2.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.TxtRecommendBean;
import com.soltetia.cartoon.common.utils.StringUtils;

public class TxtRecommendAdapter extends BaseListAdapter<TxtRecommendBean> {

    /**
     * Looked up once per inflated row and read back from the view tag on reuse.
     */
    private static class TxtRecommendHolder {
        private SimpleDraweeView coverImage;
        private TextView nameText;
        private ImageView overImage;

        private TxtRecommendHolder(View itemView) {
            coverImage = itemView.findViewById(R.id.iv_cartoon_pic);
            nameText = itemView.findViewById(R.id.tv_cartoon_name);
            overImage = itemView.findViewById(R.id.iv_is_over);
        }
    }

    @Override
    protected View getItemView(int position, View itemView, ViewGroup parent) {
        TxtRecommendHolder holder = null;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hlv_d_recommend, null);
            holder = new TxtRecommendHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (TxtRecommendHolder) itemView.getTag();
        }
        // Reads the bean through getItems2 by position, not through getItem.
        TxtRecommendBean txtRecommendBean = getItems2().get(position);
        holder.nameText.setText(txtRecommendBean.getBookName());
        // The cover URL is also stored as the image view's tag, besides being loaded.
        holder.coverImage.setTag(txtRecommendBean.getBookCoverimageUrl());
        holder.coverImage.setImageURI(Uri.parse(StringUtils.toNonNullString(txtRecommendBean.getBookCoverimageUrl())));
        // A getBookIsOver value of 0 hides the finished badge; any other value shows it.
        holder.overImage.setVisibility(txtRecommendBean.getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
        return itemView;
    }
}
