/*
 * RecyclerView adapter for recommended books. Each row shows a cover, a name, a content preview
 * and an author · word count · category line, and a tap opens the book's detail page. The list is
 * held by reference, both from the constructor and from notifyAdapter, so it must not be null when
 * the view asks for the item count. Each holder keeps the book it last bound, and the click
 * listener set once in the constructor reads that book at tap time.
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
import com.soltetia.cartoon.bean.txt.TxtGetTodayRecommendBooks;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class TodayRecommendAdapter extends RecyclerView.Adapter<TodayRecommendAdapter.TodayRecommendViewHolder> {

    private List<TxtGetTodayRecommendBooks.Book> list;
    private Context context;

    public TodayRecommendAdapter(Context context, List<TxtGetTodayRecommendBooks.Book> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the caller's list by reference rather than copying it, then redraws every row.
     */
    public void notifyAdapter(List<TxtGetTodayRecommendBooks.Book> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TodayRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_txt_today_recommend_item, parent, false);
        return new TodayRecommendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayRecommendViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TodayRecommendViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView describeView;
        private TextView contentView;
        private TxtGetTodayRecommendBooks.Book book;

        public TodayRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            describeView = itemView.findViewById(R.id.tv_book_describe);
            contentView = itemView.findViewById(R.id.tv_book_content);

            // Attached once per holder, this listener reads the book field when tapped. Rebinding
            // to another row therefore needs no new listener, and a tap before the first bind is
            // ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (book != null) {
                        // The router takes an int id, so the book id first goes through
                        // StringUtils.toIntOrZero.
                        ActivityRouter.openBookDetailById(context, StringUtils.toIntOrZero(book.getBookId()));
                    }
                }
            });
        }

        public void bind(TxtGetTodayRecommendBooks.Book items) {
            book = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
            // Fields are joined with a spaced middle dot. For example, author A, 12000 words and
            // category X give "A · 12000 · X".
            describeView.setText(
                    StringUtils.toNonNullString(items.getBookAuthor()) + " · " +
                            StringUtils.toNonNullString(items.getBookAllWords()) + " · " +
                            StringUtils.toNonNullString(items.getBookCategorys()));
        }
    }
}
