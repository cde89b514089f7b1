/*
 * Shows a full ranking as rows with a cover, a numbered title and a one-line description, from a
 * list of TxtGetRankBean.Book. notifyAdapter swaps in a new list and redraws everything. Tapping a
 * row opens the book detail page by its id.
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
import com.soltetia.cartoon.bean.txt.TxtGetRankBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingViewHolder> {

    private Context context;
    private List<TxtGetRankBean.Book> list;
    public RankingListAdapter(Context context, List<TxtGetRankBean.Book> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list reference and redraws every row.
     */
    public void notifyAdapter(List<TxtGetRankBean.Book> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_txt_ranking_list_item, parent, false);
        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Assumes list is non-null; both the constructor and notifyAdapter store it as given.
        return list.size();
    }

    class RankingViewHolder extends RecyclerView.ViewHolder{

        TxtGetRankBean.Book book;
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView describeView;

        public RankingViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            describeView = itemView.findViewById(R.id.tv_book_describe);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // book stays null until the first bind, so taps on an unbound row are ignored.
                    // The id is converted with toIntOrZero first.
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
         * @param position
         */
        public void bind(TxtGetRankBean.Book items, int position) {
            this.book = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            // The rank prefix comes from the position: index 0 with name X shows "1.X".
            nameView.setText((position + 1) + "." + StringUtils.toNonNullString(items.getBookName()));
            // Joins author, categories and word count, in that order, with " · " separators.
            describeView.setText(StringUtils.toNonNullString(items.getBookAuthor()) + " · " +  StringUtils.toNonNullString(items.getBookCategorys()) + " · " + StringUtils.toNonNullString(items.getBookAllWords()));
        }
    }
}
