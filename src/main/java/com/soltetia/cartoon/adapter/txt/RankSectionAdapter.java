/*
 * Shows a ranked list of books in which each row's rank comes from its position in list, so the
 * list order is the ranking. Each row shows a cover, a numbered label, the title and the author.
 * Tapping a row opens the book's detail page by id.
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
import com.soltetia.cartoon.bean.txt.TxtHomeRankSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class RankSectionAdapter extends RecyclerView.Adapter<RankSectionAdapter.RankViewHolder> {

    private Context context;
    private List<TxtHomeRankSectionBean.Item.RankBook> list;
    public RankSectionAdapter(Context context, List<TxtHomeRankSectionBean.Item.RankBook> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_rank_section_item_item, parent, false);
        RankViewHolder rankViewHolder = new RankViewHolder(view);
        return rankViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        // The position is passed on because bind derives the rank label and its color from it.
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reads list directly, so the list given to the constructor must not be null.
        return list.size();
    }

    class RankViewHolder extends RecyclerView.ViewHolder{

        private TxtHomeRankSectionBean.Item.RankBook rankBook;
        private SimpleDraweeView coverView;
        private TextView rankNumberView;
        private TextView nameView;
        private TextView authorView;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_rank_list_cover);
            rankNumberView = itemView.findViewById(R.id.tv_rank_list_number);
            nameView = itemView.findViewById(R.id.tv_book_name);
            authorView = itemView.findViewById(R.id.tv_book_author);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rankBook is null until bind runs, so taps on an unbound row do nothing. The
                    // string id goes through toIntOrZero before routing.
                    if (rankBook != null) {
                        // 跳转小说详情页面
                        ActivityRouter.openBookDetail(context, StringUtils.toIntOrZero(rankBook.getBookId()));
                    }
                }
            });
        }

        /**
         * 绑定数据方法
         * @param item
         * @param position
         */
        public void bind(TxtHomeRankSectionBean.Item.RankBook item, int position) {
            this.rankBook = item;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getBookPicimageUrl())));
            // Index 0 shows NO.1 and index 9 shows NO.10.
            rankNumberView.setText("NO." + (position + 1));
            // The top three positions get their own colors and every other row gets color_333333.
            // Each branch sets a color so that a recycled row never keeps a top-three color.
            if(position == 0){
                rankNumberView.setTextColor(context.getResources().getColor(R.color.color_FF662A));
            } else if (position == 1) {
                rankNumberView.setTextColor(context.getResources().getColor(R.color.color_D7BD7A));
            }else if(position == 2){
                rankNumberView.setTextColor(context.getResources().getColor(R.color.color_D7AC90));
            } else {
                rankNumberView.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
            nameView.setText(item.getBookName());
            authorView.setText(item.getBookAuthor());
        }
    }
}
