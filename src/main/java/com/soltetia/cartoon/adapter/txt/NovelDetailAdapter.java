/*
 * Builds a book detail page from a flat list of TxtListItem entries, each carrying its own view
 * type. Type 1 becomes a description header through NovelDetailDescribeViewHolder. Types 2 to 4
 * become titled book sections through NovelDetailViewHolder. append adds entries and refreshes the
 * view. clear empties the list without notifying, so callers refresh afterwards. A book click in a
 * section opens that book's detail and finishes the current activity, unless it is the book
 * already shown.
 */
package com.soltetia.cartoon.adapter.txt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.txt.TxtListItem;

import java.util.ArrayList;
import java.util.List;

public class NovelDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what TxtListItem.getViewType returns, because getItemViewType passes
     * that value straight through.
     */
    public static final int TYPE_DESCRIBE = 1;
    public static final int TYPE_AUTHOR_ITEM = 2;
    public static final int TYPE_RECOMMEND_ITEM = 3;
    public static final int TYPE_LIKE_ITEM = 4;


    /**
     * Created in the constructor, so it is never null. getList hands out this live list, and
     * changes made through it skip any notify.
     */
    private List<TxtListItem> mDetailEntities;
    private View.OnClickListener mClickListener;
    private Activity mContext;

    public NovelDetailAdapter(Activity context) {
        mContext = context;
        mDetailEntities = new ArrayList<>();
    }

    /**
     * A null list is ignored. Items are appended without any de-duplication.
     */
    public void append(List<TxtListItem> list) {
        if (list == null) {
            return;
        }
        mDetailEntities.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DESCRIBE) {
            return new NovelDetailDescribeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txtdetail_describe, parent, false));
        } else {
            // The titles read "author's works", "similar book recommendations" and "readers also
            // like". Any view type other than 1 to 4 gets an empty title.
            String title = "";
            if (viewType == TYPE_AUTHOR_ITEM) {
                title = "作家作品";
            } else if (viewType == TYPE_RECOMMEND_ITEM) {
                title = "同类书推荐";
            } else if (viewType == TYPE_LIKE_ITEM) {
                title = "书友还喜欢";
            }
            return new NovelDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txtdetail_content, parent, false), title, true);
        }
    }

    /**
     * Does not notify, so the RecyclerView keeps showing the old rows until a later notify, such
     * as the one in append.
     */
    public void clear() {
        mDetailEntities.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NovelDetailDescribeViewHolder) {
            ((NovelDetailDescribeViewHolder) holder).bindView(mDetailEntities.get(position).getDetailEntity(), mClickListener);
        } else if (holder instanceof NovelDetailViewHolder) {
            ((NovelDetailViewHolder) holder).bindView(mContext, mDetailEntities.get(position).getAuthorBooks(), mDetailEntities.get(position).getViewType(), new NovelDetailItemViewHolder.BookClickListener() {
                @Override
                public void onBookClick(TxtAuthorBooks bean) {
                    // Reads the book id of the entry at the captured position and compares it with
                    // the clicked book.
                    int currentBookId = mDetailEntities.get(position).getBookId();
                        // The else branch covers both a null activity and a click on the same
                        // book, and shows a toast saying this is already the current novel.
                        if (mContext != null && currentBookId != bean.getBookId()) {
                            TxtDetailActivity.intoActivity(mContext, bean.getBookId());
                            // Finishing the current activity makes the new detail page replace it
                            // instead of stacking on top.
                            mContext.finish();
                        } else {
                            ToastUtils.showToastMessage("当前已经是该小说喔~", Toast.LENGTH_SHORT);
                        }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDetailEntities == null ? 0 : mDetailEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is returned, so onCreateViewHolder picks the layout from the data.
        return mDetailEntities.get(position).getViewType();
    }

    public void setItemListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    public List<TxtListItem> getList(){
        return mDetailEntities;
    }

}
