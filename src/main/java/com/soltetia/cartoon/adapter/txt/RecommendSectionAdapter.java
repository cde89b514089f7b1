/*
 * Renders recommendation cards, each with an optional recommendation line, a cover, the title, a
 * description line and a synopsis. The view holder keeps the bound item so its click handler can
 * open the book detail page. Taps on rows whose book id is not positive do nothing.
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
import com.soltetia.cartoon.bean.txt.TxtHomeRecommendSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class RecommendSectionAdapter extends RecyclerView.Adapter<RecommendSectionAdapter.RecommendViewHolder> {

    private Context context;
    private List<TxtHomeRecommendSectionBean.Item> list;
    public RecommendSectionAdapter(Context context, List<TxtHomeRecommendSectionBean.Item> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    @NonNull
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_recommend_section_item, parent, false);
        RecommendViewHolder recommendViewHolder = new RecommendViewHolder(view);
        return recommendViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        // Each row binds only its own item; no position-based label is drawn here.
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // list is used as passed in and must not be null, and no method replaces it after
        // construction.
        return list.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound item, which is null until bind runs; the click handler reads its book id.
         */
        private TxtHomeRecommendSectionBean.Item item;
        // 推荐语
        private TextView titleView;
        // 封面
        private SimpleDraweeView coverView;
        // 小说名称
        private TextView nameView;
        // 小说描述（作者·长度·类别）
        private TextView describeView;
        // 小说简介
        private TextView contentView;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_recommend_section_recommend_title);
            coverView = itemView.findViewById(R.id.iv_recommend_section_cover);
            nameView = itemView.findViewById(R.id.tv_recommend_section_name);
            describeView = itemView.findViewById(R.id.tv_recommend_section_describe);
            contentView = itemView.findViewById(R.id.tv_recommend_section_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires a bound item with a positive id, so an id of 0 or less is ignored
                    // rather than routed.
                    if (item != null && item.getBookId() > 0) {
                        // 跳转小说详情
                        ActivityRouter.openBookDetail(context, item.getBookId());
                    }
                }
            });
        }

        /**
         * 绑定数据方法
         * @param items
         */
        public void bind(TxtHomeRecommendSectionBean.Item items) {
            // Keeps the item so the click handler can read it later.
            this.item = items;
            // The recommendation line is shown only when isBlank reports text, and is otherwise
            // set to GONE so it takes no space. Both branches set visibility because holders are
            // recycled.
            if (!StringUtils.isBlank(items.getRecommendStr())) {
                // 推荐语不为空 填充
                titleView.setText(StringUtils.toNonNullString(items.getRecommendStr()));
                titleView.setVisibility(View.VISIBLE);
            } else {
                // 隐藏推荐语句
                titleView.setVisibility(View.GONE);
            }
            // 封面
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            // 小说名字
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            // 小说描述（作者 - 长度 - 类别）
            describeView.setText(StringUtils.toNonNullString(items.getBookAuthor()) + " · " + StringUtils.toNonNullString(items.getBookAllWords()) + " · " + StringUtils.toNonNullString(items.getBookCategorys()));
            // 小说简介
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
        }
    }
}
