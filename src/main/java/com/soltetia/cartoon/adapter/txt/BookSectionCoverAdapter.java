/*
 * Shows book items as cover tiles with a name and author, and opens the book detail screen on tap
 * when the item has a positive id. The items are copied into the adapter's own list in the
 * constructor and in notifyAdapter. Later changes to the caller's list therefore appear only after
 * notifyAdapter is called again.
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

public class BookSectionCoverAdapter extends RecyclerView.Adapter<BookSectionCoverAdapter.CoverViewHolder> {
    /**
     * This list is owned by the adapter and never replaced, only cleared and refilled. It starts
     * empty, so getItemCount is 0 before data arrives.
     */
    private List<TxtHomeBookSectionBean.Item> list = new ArrayList<>();
    private Context context;

    public BookSectionCoverAdapter(Context context, List<TxtHomeBookSectionBean.Item> dataList) {
        this.context = context;

        list.clear();
        // addAll throws NullPointerException for a null list, so callers must pass a list, which
        // may be empty.
        list.addAll(dataList);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyAdapter(List<TxtHomeBookSectionBean.Item> dataList) {

        // Clearing before adding replaces the contents instead of appending, so passing the same 5
        // items twice still gives 5 rows.
        list.clear();
        list.addAll(dataList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_section_cover_item, parent, false);
        return new CoverViewHolder(inflate);
    }

    class CoverViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView describeView;
        private TxtHomeBookSectionBean.Item item;

        public CoverViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_section_cover);
            nameView = itemView.findViewById(R.id.tv_book_section_name);
            describeView = itemView.findViewById(R.id.tv_book_section_describe);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Holders not yet bound, and items with a book id of 0 or less, ignore taps.
                    if (null != item && item.getBookId() > 0) {
                        ActivityRouter.openBookDetail(context, item.getBookId());
                    }
                }
            });
        }

        public void bind(TxtHomeBookSectionBean.Item item, int position) {
            this.item = item;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(item.getBookName()));
            describeView.setText(StringUtils.toNonNullString(item.getBookAuthor()));
        }
    }
}
