/*
 * Lists followed books with a footer row after the data. Item rows show a cover, a title, update
 * info and badges, and the footer leads to the ranking list. getItemCount adds the footer row only
 * when data exists, and getItemViewType marks the last position as the footer, so
 * onCreateViewHolder and onBindViewHolder choose the holder type from that position. The first
 * data row gets a label style. The other rows show a section line and a menu button whose taps go
 * to the registered OnItemClickListener with the row position. The list reference is kept as
 * passed, so removeItemData also removes from the caller's list.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.bean.txt.TxtCollectInfo;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<TxtCollectInfo> list;
    /**
     * Receives the position of a row whose more button was tapped. While it is null, those taps
     * are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public AttentionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // With 3 books this returns 4: positions 0 to 2 are books and 3 is the footer. An empty or
        // null list gets no footer at all.
        return StringUtils.isListEmpty(list) ? 0 : list.size() + 1;
    }

    public TxtCollectInfo getItemData(int position) {
        if (StringUtils.isListEmpty(list)) return null;
        // Only data positions 0 to size - 1 map to an item; the footer position has none.
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is the "more" footer
        if (getItemCount() - 1 == position) {
            // The value 1 selects the footer layout in onCreateViewHolder, and 0 selects the book
            // row.
            return 1;
        }
        return 0;
    }

    public void notifyAdapter(List<TxtCollectInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttentionMoreViewHolder) {
            ((AttentionMoreViewHolder) holder).bindView(mContext);
        } else if (holder instanceof AttentionViewHolder) {
            ((AttentionViewHolder) holder).bingView(mContext, position, list.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View inflatView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_attention_more, parent, false);
            return new AttentionMoreViewHolder(inflatView);
        }
        View inflatView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_attention, parent, false);
        return new AttentionViewHolder(inflatView);
    }

    public void removeItemData(int position) {
        if (StringUtils.isListEmpty(list)) return;

        list.remove(position);
        // A full refresh rebinds every row, not just the removed one. That way the styling tied to
        // row 0 and the positions captured by the click listeners match the shortened list.
        notifyDataSetChanged();
    }

    public class AttentionViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mImgConver;
        private TextView mTvLable;
        private TextView mTvNew;
        private ImageView mImgTop;
        private ImageView mImgMore;
        private TextView mTvTitle;
        private TextView mSectionName;
        private TextView mTvUpdate;

        public AttentionViewHolder(@NonNull View itemView) {
            super(itemView);
            mImgConver = itemView.findViewById(R.id.iv_manga_conver);
            mTvNew = itemView.findViewById(R.id.tv_new);
            mImgTop = itemView.findViewById(R.id.img_top);
            mImgMore = itemView.findViewById(R.id.img_more);
            mTvLable = itemView.findViewById(R.id.tv_label);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mSectionName = itemView.findViewById(R.id.tv_section_name);
            mTvUpdate = itemView.findViewById(R.id.tv_update_time);
        }

        public void bingView(Context context, int position, TxtCollectInfo recommend) {
            if (recommend == null) return;
            AppLogger.debug("position " + position + "\n" + recommend.toString());
            mTvTitle.setText(recommend.getBookName());
            String bookNewsectionName = recommend.getBookNewsectionName();
            mImgConver.setController(FrescoHelper.createControllerForUrl(recommend.getBookCoverimageUrl()));
            // Row 0 shows the label and hides the menu button and section line. Every other row
            // shows both and gets a fill color behind the new badge.
            if (position == 0) {
                mTvLable.setVisibility(View.VISIBLE);
                mImgMore.setVisibility(View.GONE);
                mSectionName.setVisibility(View.GONE);

                DrawableUtils.setFillRoundBackground(mTvLable, context.getResources().getColor(R.color.color_FF4F4B), ScreenUtils.dpToPx(13f));
            } else {
                mTvLable.setVisibility(View.GONE);
                mImgMore.setVisibility(View.VISIBLE);
                mSectionName.setVisibility(View.VISIBLE);

                DrawableUtils.setSolidBackground(mTvNew, context.getResources().getColor(R.color.color_F48723));

                if (!StringUtils.isBlank(bookNewsectionName)) {
                    String readHistorySection = recommend.getReadHistorySection();
                    // When there is no reading history, the str_not_read string is appended after
                    // the latest section name instead.
                    readHistorySection = StringUtils.isBlank(readHistorySection) ? mContext.getResources().getString(R.string.str_not_read) : readHistorySection;
                    mSectionName.setText(bookNewsectionName + readHistorySection);
                }
            }

            // The new badge needs both the newest flag equal to 1 and an update time newer than
            // the last read time.
            boolean t = DateUtils2.isUpdateNewer(recommend.getBookLastUpdateTime(), recommend.getBookLastReadTime());
            mTvNew.setVisibility((recommend.getBookIsNewest() == 1 && t) ? View.VISIBLE : View.GONE);
            String lastUpdateTimestamp = recommend.getLastUpdateTimestamp();

            if (!StringUtils.isBlank(bookNewsectionName)) {
                String time = "";
                if (!StringUtils.isBlank(lastUpdateTimestamp)) {
                    // The timestamp string is parsed as a long, and a non-numeric value throws
                    // NumberFormatException. The text reads 更新于, then the formatted time, then " .
                    // ", then the section name.
                    time = "更新于" + DateUtils2.formatGmtDateTimeMillis(Long.parseLong(lastUpdateTimestamp)) + " . ";
                }
                mTvUpdate.setText(time + bookNewsectionName);
            }

            int isTop = recommend.getIsTop();
            mImgTop.setVisibility(isTop == 1 ? View.VISIBLE : View.GONE);

            // Both listeners are set on every bind and capture this bind's position and item. They
            // replace the listeners from earlier binds of a recycled holder.
            mImgMore.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position);
                }
            });

            itemView.setOnClickListener(view -> {
                TxtDetailActivity.intoActivity(mContext, recommend.getBookId());
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
