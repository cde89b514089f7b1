/*
 * Shows a list of books, one row each with a cover, a name, a combined author, word-count and
 * category line, and a content text. Tapping a row opens the book detail screen with that book's
 * id. The adapter keeps the caller's list reference, and notifyAdapter swaps in a new list and
 * redraws all rows.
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
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.bean.txt.TxtGetCategoryBookBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class AllClassifyAdapter extends RecyclerView.Adapter<AllClassifyAdapter.ClassifyViewHolder> {
    private Context context;
    /**
     * The list is used as given, not copied. It must not be null, because getItemCount reads its
     * size directly.
     */
    private List<TxtGetCategoryBookBean.Book> list;

    public AllClassifyAdapter(Context context, List<TxtGetCategoryBookBean.Book> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyAdapter(List<TxtGetCategoryBookBean.Book> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public ClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_txt_all_classify_item, parent, false);
        return new ClassifyViewHolder(inflate);
    }

    class ClassifyViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView describeView;
        private TextView contentView;
        /**
         * This is the book last bound to this holder. The click listener set once in the
         * constructor reads it, so a recycled row opens the book it currently shows.
         */
        private TxtGetCategoryBookBean.Book book;

        public ClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            describeView = itemView.findViewById(R.id.tv_book_describe);
            contentView = itemView.findViewById(R.id.tv_book_content);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder tapped before its first bind has no book and does nothing.
                    if (null != book) {
                        TxtDetailActivity.intoActivity(context, book.getBookId());
                    }
                }
            });
        }

        public void bind(TxtGetCategoryBookBean.Book item) {
            book = item;
            // Each field passes through toNonNullString before it reaches Uri.parse or setText.
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(item.getBookName()));
            // The three fields are joined with " · ", so author A, word count W and categories C
            // read "A · W · C".
            describeView.setText(StringUtils.toNonNullString(item.getBookAuthor()) + " · " + StringUtils.toNonNullString(item.getBookAllWords()) + " · " + StringUtils.toNonNullString(item.getBookCategorys()));
            contentView.setText(StringUtils.toNonNullString(item.getBookContent()));
        }
    }
}
