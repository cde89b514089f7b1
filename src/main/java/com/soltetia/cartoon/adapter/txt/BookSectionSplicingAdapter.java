/*
 * Shows book items as rows with a cover, a name, an author and a content text. Tapping a row opens
 * the book detail screen when the item has a positive book id. The adapter keeps the list
 * reference passed to its constructor and offers no method to replace it. The caller must change
 * that same list and notify the adapter itself for the rows to update.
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
import com.soltetia.cartoon.bean.txt.TxtHomeBookSectionBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ActivityRouter;

import java.util.List;

public class BookSectionSplicingAdapter extends RecyclerView.Adapter<BookSectionSplicingAdapter.SplicingViewHolder> {
    private Context context;
    /**
     * This list is shared with the caller, not copied. It must be non-null, because getItemCount
     * reads its size directly.
     */
    private List<TxtHomeBookSectionBean.Item> list;

    public BookSectionSplicingAdapter(Context context, List<TxtHomeBookSectionBean.Item> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SplicingViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public SplicingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_section_splicing_item, parent, false);
        return new SplicingViewHolder(inflate);
    }

    class SplicingViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView authorView;
        private TextView contentView;
        /**
         * This is the item shown by this holder. It is set in bind and read by the click listener
         * created in the constructor, so a recycled holder opens the book it currently shows.
         */
        private TxtHomeBookSectionBean.Item item;

        public SplicingViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_section_cover);
            nameView = itemView.findViewById(R.id.tv_book_section_name);
            authorView = itemView.findViewById(R.id.tv_book_section_author);
            contentView = itemView.findViewById(R.id.tv_book_section_content);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the first bind, or on an item with a book id of 0 or less, is
                    // ignored.
                    if (null != item && item.getBookId() > 0) {
                        ActivityRouter.openBookDetail(context, item.getBookId());
                    }
                }
            });
        }

        public void bind(TxtHomeBookSectionBean.Item items) {
            item = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            authorView.setText(StringUtils.toNonNullString(items.getBookAuthor()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
        }
    }
}
