/*
 * Lists search results, each row showing a cover, name, summary, author and one chip per category
 * word. bindView stores the result for the click listener set in the constructor, which opens the
 * book detail screen for that result's id. The category chips are rebuilt on every bind.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.txt.TxtGetSearchBookBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class TxtSearchAdapter extends RecyclerView.Adapter<TxtSearchAdapter.ResultViewHolder> {

    private Context context;
    private List<TxtGetSearchBookBean.Result> list;

    public TxtSearchAdapter(Context context, List<TxtGetSearchBookBean.Result> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null.
        return list.size();
    }

    public void notifyAdapter(List<TxtGetSearchBookBean.Result> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_txt_search_item, parent, false);
        return new ResultViewHolder(view);
    }

    /**
     * 具体某本书
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;

        private TextView nameView;

        private TextView contentView;

        private TextView authorView;

        private LinearLayout tagLayout;

        /**
         * Read by the click listener at click time, so a recycled holder opens the result bound
         * last.
         */
        private TxtGetSearchBookBean.Result result;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            contentView = itemView.findViewById(R.id.tv_book_content);
            authorView = itemView.findViewById(R.id.tv_book_author);
            tagLayout = itemView.findViewById(R.id.ll_category_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (result != null) {
                        ActivityRouter.openBookDetailById(context, StringUtils.toIntOrZero(result.getBookId()));
                    }
                }
            });
        }

        public void bindView(TxtGetSearchBookBean.Result items) {
            this.result = items;
            // The cover is a plain ImageView, so setImageURI loads the parsed URI directly into
            // the view.
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
            authorView.setText(StringUtils.toNonNullString(items.getBookAuthor()));

            String categoryTags = StringUtils.toNonNullString(items.getBookCategorys());
            // Clears the chips from the previous bind, also for a result without categories,
            // because holders are reused.
            tagLayout.removeAllViews();
            if (!StringUtils.isBlank(categoryTags)) {
                // 标签
                String[] arr = categoryTags.split(" ");
                for (String tag : arr) {
                    TextView textView = new TextView(context);
                    // setPadding and setMargins take pixels, so the chip spacing of 20 and 10 is
                    // not scaled by screen density. setTextSize(11) is in sp.
                    textView.setPadding(20, 0, 20, 0);
                    textView.setText(StringUtils.toNonNullString(tag));
                    textView.setBackgroundResource(R.mipmap.icon_txt_read_rectangle);
                    textView.setTextSize(11);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(context.getResources().getColor(R.color.color_front2));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 0, 0, 0);
                    // Chips are appended left to right in the order the tags appear in the string.
                    tagLayout.addView(textView, params);
                }
            }
        }
    }
}
