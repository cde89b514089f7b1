/*
 * Shows book items as rows with a cover, a name, an author, word-count and category line, and a
 * content text. Tapping a row opens the book detail screen when the book id is positive. The items
 * are copied into the adapter's own list in the constructor and in notifyAdapter. The caller's
 * list can then change without affecting the rows until notifyAdapter runs again.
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

import java.util.ArrayList;
import java.util.List;

public class BookSectionImageTextAdapter extends RecyclerView.Adapter<BookSectionImageTextAdapter.ImageTextViewHolder> {
    /**
     * This list is never reassigned, only cleared and refilled, so it is never null. The count is
     * 0 until items are added.
     */
    private List<TxtHomeBookSectionBean.Item> list = new ArrayList<>();
    private Context context;

    public BookSectionImageTextAdapter(Context context, List<TxtHomeBookSectionBean.Item> dataList) {
        this.context = context;

        list.clear();
        list.addAll(dataList);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyAdapter(List<TxtHomeBookSectionBean.Item> dataList) {

        list.clear();
        // Clearing and then adding replaces the contents: passing 3 items after 5 leaves 3 rows,
        // not 8. A null argument makes addAll throw NullPointerException.
        list.addAll(dataList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageTextViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public ImageTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_section_image_text_item, parent, false);
        return new ImageTextViewHolder(inflate);
    }

    class ImageTextViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView describeView;
        private TextView contentView;
        /**
         * This is the last bound item, read by the click listener that is installed once per
         * holder.
         */
        private TxtHomeBookSectionBean.Item item;

        public ImageTextViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_section_cover);
            nameView = itemView.findViewById(R.id.tv_book_section_name);
            describeView = itemView.findViewById(R.id.tv_book_section_describe);
            contentView = itemView.findViewById(R.id.tv_book_section_content);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unbound holders, and items whose book id is 0 or less, do nothing on tap.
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
            // With author A, word count W and categories C, the line reads "A · W · C"; each field
            // passes through toNonNullString first.
            describeView.setText(StringUtils.toNonNullString(items.getBookAuthor()) + " · " + StringUtils.toNonNullString(items.getBookAllWords()) + " · " + StringUtils.toNonNullString(items.getBookCategorys()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
        }
    }
}
