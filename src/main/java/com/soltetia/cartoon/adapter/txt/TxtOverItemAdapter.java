/*
 * Shows one zone's books as rows with a cover, name, summary and a line of author, word count and
 * categories. Tapping a row opens the detail screen for that book's id.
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
import com.soltetia.cartoon.bean.txt.GetOverBena;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class TxtOverItemAdapter extends RecyclerView.Adapter<TxtOverItemAdapter.BookViewHolder> {

    private Context context;
    private List<GetOverBena.OverZone.Book> list;

    public TxtOverItemAdapter(Context context, List<GetOverBena.OverZone.Book> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list passed in must not be null.
        return list.size();
    }

    public void notifyAdapter(List<GetOverBena.OverZone.Book> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        // Binding stores the row's book in the holder, so clicks follow holder reuse.
        holder.bindView(list.get(position));
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_txt_over_item_item, parent, false);
        return new BookViewHolder(view);
    }

    /**
     * 具体某本书
     */
    class BookViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView coverView;

        private TextView nameView;

        private TextView contentView;

        private TextView describeView;

        /**
         * Set by bindView and read by the click listener, which is created once per holder.
         */
        private GetOverBena.OverZone.Book book;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            describeView = itemView.findViewById(R.id.tv_book_describe);
            contentView = itemView.findViewById(R.id.tv_book_content);
            // The listener reads the book field at click time. A reused holder therefore opens the
            // book bound last, and a holder that was never bound does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (book != null) {
                        ActivityRouter.openBookDetailById(context, StringUtils.toIntOrZero(book.getBookId()));
                    }
                }
            });
        }

        public void bindView(GetOverBena.OverZone.Book items) {
            this.book = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
            // Joins three fields with " · "; for example, author, word count and categories give
            // "Author · 1200 · Fantasy".
            describeView.setText(StringUtils.toNonNullString(items.getBookAuthor()) + " · " + StringUtils.toNonNullString(items.getBookAllWords()) + " · " + StringUtils.toNonNullString(items.getBookCategorys()));
        }
    }
}
