/*
 * Binds one titled section of a book detail screen: an inner RecyclerView showing at most four
 * books, plus an action label for lists longer than four. bindView copies the books into
 * entityList, which NovelDetailItemAdapter reads for every row. With viewtype 2 the label opens
 * TxtDetailMoreActivity with the full list. With any other viewtype it calls changeBatch, which
 * swaps the next group of four into entityList and redraws.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailMoreActivity;
import com.soltetia.cartoon.adapter.decoration.SpacesItemDecoration;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;

public class NovelDetailViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView mRecyclerView ;
    private TextView mTvTitle ;

    private TextView mTvReplace;
    private NovelDetailItemAdapter mAdapter;
    /**
     * Backing list for the inner adapter. It holds the whole book list after bindView and only the
     * current group after changeBatch.
     */
    private ArrayList<TxtAuthorBooks> entityList;
    private NovelDetailItemViewHolder.BookClickListener mCallback ;
    /**
     * Group size used by changeBatch. It matches the four-row cap in getItemCount and the four
     * grid columns.
     */
    private int columnNumber = 4; // 列数
    /**
     * Index of the group on screen. changeBatch advances it before slicing and wraps it back to 0
     * once the start runs past the last book.
     */
    private int groupNumber = 0; // 当前页码，等于 0 表示显示第一页

    public NovelDetailViewHolder(View itemView, String title) {
        this(itemView, title,false,false);
    }

    public NovelDetailViewHolder(View itemView, String title, boolean isGrid) {
        this(itemView, title,isGrid,false);
    }

    /**
     * isGrid true lays the books out in a four-column grid, and false in one horizontal row. Each
     * layout gets its own SpacesItemDecoration built from dpToPx(10.0F).
     */
    public NovelDetailViewHolder(View itemView, String title, boolean isGrid, boolean isMore) {
        super(itemView);
        mRecyclerView = itemView.findViewById(R.id.recycler_view) ;
        mRecyclerView.setNestedScrollingEnabled(false);
        mTvTitle = itemView.findViewById(R.id.tv_title) ;
        mTvReplace = itemView.findViewById(R.id.tv_replace) ;
        RecyclerView.LayoutManager layoutManager ;
        SpacesItemDecoration spacesItemDecoration ;
        if (isGrid){
            layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            spacesItemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(10.0F), 0,false);
        }else {
            layoutManager = new MyLinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            spacesItemDecoration = new SpacesItemDecoration(ScreenUtils.dpToPx(10.0F),0);
        }

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mAdapter = new NovelDetailItemAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mTvTitle.setText(title);
    }
    /**
     * Fills entityList with the next group of columnNumber books from bookRoles. The three
     * branches cover a start past the end (wrap to group 0), a partial last group, and a full
     * group. With 10 books, repeated calls give indices 4–7, then 8–9; the next start is 12, which
     * is past index 9, so groupNumber resets to 0 and indices 0–3 are shown.
     */
    private void changeBatch(ArrayList<TxtAuthorBooks> bookRoles,  NovelDetailItemAdapter   mAdapter) {
        if (entityList == null) {
            entityList = new ArrayList<>();
        }
        entityList.clear();
        groupNumber = groupNumber + 1;
        int startIndex = columnNumber * groupNumber;
        int endIndex = (groupNumber * columnNumber) + (columnNumber-1);

        if (startIndex > bookRoles.size() - 1) {
            groupNumber = 0;
            int startIndexTmp = columnNumber * groupNumber;
            int endIndexTmp = (groupNumber * columnNumber) + (columnNumber-1);
            for (int i = 0; i < bookRoles.size(); i++) {
                if (i >= startIndexTmp && i <= endIndexTmp) {
                    entityList.add(bookRoles.get(i));
                }
            }
        } else if (startIndex <= bookRoles.size() - 1 && endIndex >= bookRoles.size() - 1) {
            for (int i = 0; i < bookRoles.size(); i++) {
                if (i >= startIndex && i <= bookRoles.size() - 1) {
                    entityList.add(bookRoles.get(i));
                }
            }
        } else {
            for (int i = 0; i < bookRoles.size(); i++) {
                if (i >= startIndex && i <= endIndex) {
                    entityList.add(bookRoles.get(i));
                }
            }
        }
        // Skips the redraw when nothing fell in range. Since the click listener only exists for
        // more than four books, every branch adds at least one book.
        if (entityList.size()<=0){
            return;
        }
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Returns at once for an empty list, so the holder keeps whatever it showed before. Otherwise
     * it copies books into entityList, shows the action label only for more than four books, and
     * refreshes the inner adapter with the new viewtype.
     */
    public void bindView(Context context, ArrayList<TxtAuthorBooks> books,int viewtype,  NovelDetailItemViewHolder.BookClickListener  bookClickListener) {

        if (StringUtils.isListEmpty(books)) {
            return;
        }
        mCallback = bookClickListener;
        if (StringUtils.isListEmpty(entityList)) {
            entityList = new ArrayList<>();
        } else {
            entityList.clear();
        }
        for (int i = 0; i < books.size(); i++) {
            entityList.add(books.get(i));
        }
        if (books.size() > 4) { //大于4本则显示换一批或更多
            mTvReplace.setVisibility(View.VISIBLE);
            if (viewtype == 2) {
                mTvReplace.setText("更多");
            } else {
                mTvReplace.setText("换一批");
            }
            // The listener captures books and viewtype, so changeBatch always slices the list from
            // this bind rather than the regrouped entityList.
            mTvReplace.setOnClickListener(v -> {
                if (viewtype == 2) { //点击更多跳转新页面
                    TxtDetailMoreActivity.intoActivity(context, entityList);
                } else {
                    changeBatch(books, mAdapter);
                }
            });
        } else {
            mTvReplace.setVisibility(View.GONE);
        }
        mAdapter.setViewType(viewtype);
        mAdapter.notifyDataSetChanged();
    }
    public class NovelDetailItemAdapter extends RecyclerView.Adapter<NovelDetailItemViewHolder>{
        private int viewType ;
        @Override
        public NovelDetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NovelDetailItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_txtdetail_content_child,parent,false));
        }

        @Override
        public void onBindViewHolder(NovelDetailItemViewHolder holder, int position) {
            AppLogger.error("onBindViewHolder position "+position);
            holder.bindView(entityList.get(position),viewType,mCallback);
        }
        /**
         * Returning the position makes every slot its own view type, so RecyclerView never reuses
         * a holder created for one slot at another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Caps the row count at four: a list of 7 shows 4 rows, a list of 3 shows 3, and an empty
         * list shows none.
         */
        @Override
        public int getItemCount() {
            return StringUtils.isListEmpty(entityList) ? 0 : entityList.size() < 4 ? entityList.size() : 4;

        }

        public void setViewType(int viewType) {
            this.viewType = viewType ;
        }
    }

}
