/*
 * Shows text-book categories in a RecyclerView, each row with a cover image, a name and a count
 * followed by "部". The adapter keeps its own list and copies the caller's items into it, so later
 * changes to the caller's list only appear after notifyAdapter is called. Each view holder
 * remembers the category it last bound. Tapping a row opens TxtAllClassifyActivity with that
 * category id, the fixed value 2 and the channel type held at click time, so setChannel needs no
 * refresh to take effect.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtAllClassifyActivity;
import com.soltetia.cartoon.bean.txt.TxtGetCategoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.CategoryViewHolder> {
    private Context context;
    /**
     * Owned list that is cleared and refilled rather than replaced, so it is never null and never
     * aliases the caller's list.
     */
    private List<TxtGetCategoryBean.Category> list = new ArrayList<>();
    /**
     * Starts from AppConfig.PlaybackFlags.CURRENT_MODE until setChannel changes it; it is only
     * read when a row is clicked.
     */
    private int channelType = AppConfig.PlaybackFlags.CURRENT_MODE;

    public ClassifyAdapter(Context context, List<TxtGetCategoryBean.Category> list) {
        this.context = context;
        this.list.clear();
        // A null argument makes addAll throw.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the new items into the owned list, so a null argument throws from addAll.
     */
    public void notifyAdapter(List<TxtGetCategoryBean.Category> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setChannel(int channelType) {
        this.channelType = channelType;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_txt_classify_item, parent, false);
        return new CategoryViewHolder(inflate);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;

        private TextView nameView;
        private TextView countView;
        /**
         * Set by bind; it is null only before the first bind, which the click guard below covers.
         */
        TxtGetCategoryBean.Category category;

        public CategoryViewHolder(@NonNull final View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_categorys);
            countView = itemView.findViewById(R.id.tv_word_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (category != null) {
                        // channelType is read here at click time, so a setChannel call also
                        // applies to rows that were bound earlier.
                        TxtAllClassifyActivity.intoActivity(outerAdapter().context, category.getCategoryId(), 2, channelType);
                    }
                }
            });
        }

        ClassifyAdapter outerAdapter() {
            return ClassifyAdapter.this;
        }

        public void bind(TxtGetCategoryBean.Category items) {
            this.category = items;
            // toNonNullString keeps Uri.parse from ever receiving null.
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getCategoryPicUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getCategoryName()));
            // The "部" suffix is appended even when the word count is missing and converts to an
            // empty string.
            countView.setText(StringUtils.toNonNullString(items.getWordCount()) + "部");
        }

    }
}
