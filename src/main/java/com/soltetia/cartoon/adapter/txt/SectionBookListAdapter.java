/*
 * Lists the books of one section as rows with a cover, a title, a description line and a synopsis.
 * notifyAdapter swaps in a new list and redraws every row. Tapping a row opens the book detail
 * page using the row's book id.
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
import com.soltetia.cartoon.bean.txt.TxtGetSectionBookListBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class SectionBookListAdapter extends RecyclerView.Adapter<SectionBookListAdapter.SectionBookViewHolder> {

    private Context context;
    private List<TxtGetSectionBookListBean.Book> list;
    public SectionBookListAdapter(Context context, List<TxtGetSectionBookListBean.Book> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list as is and redraws all rows. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void notifyAdapter(List<TxtGetSectionBookListBean.Book> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SectionBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_txt_section_book_list_item, parent, false);
        SectionBookViewHolder sectionBookViewHolder = new SectionBookViewHolder(view);
        return sectionBookViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionBookViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SectionBookViewHolder extends RecyclerView.ViewHolder{

        private TxtGetSectionBookListBean.Book book;
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView describeView;
        private TextView contentView;

        public SectionBookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            describeView = itemView.findViewById(R.id.tv_book_describe);
            contentView = itemView.findViewById(R.id.tv_book_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // book is null until bind, so taps before binding are ignored. The string id
                    // goes through toIntOrZero before routing.
                    if (book != null) {
                        // 跳转小说详情页面
                        ActivityRouter.openBookDetailById(context, StringUtils.toIntOrZero(book.getBookId()));
                    }
                }
            });
        }

        /**
         * 绑定数据方法
         * @param items
         */
        public void bind(TxtGetSectionBookListBean.Book items) {
            // Stores the book for the click handler, then fills every view so a recycled row shows
            // nothing from its previous book.
            this.book = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
            // The description joins author, word count and categories with " · ". This is the same
            // order as the recommendation cards and a different order from the ranking list.
            describeView.setText(StringUtils.toNonNullString(items.getBookAuthor()) + " · " +  StringUtils.toNonNullString(items.getBookAllWords()) + " · " + StringUtils.toNonNullString(items.getBookCategorys()));
        }
    }
}
