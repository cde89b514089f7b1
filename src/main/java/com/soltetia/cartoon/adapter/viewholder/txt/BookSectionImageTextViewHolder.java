/*
 * Shows one section of the novel home page as a vertical list, three items at a time, with a
 * change-batch button that cycles through the rest in groups of three. bindView stores the
 * section, context and id in fields that the title click listener reads later. It builds a fresh
 * adapter seeded with the first three items and gives the full item list and that adapter to
 * changeBatch through the button's listener. groupNumber is the only paging state; it lives on the
 * holder and is not reset by bindView, so it carries over between clicks and rebinds.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.BookSectionImageTextAdapter;
import com.soltetia.cartoon.bean.txt.TxtHomeBookSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说首页栏目--图文(分页)
 * Recycler显示图片文本列表BookSectionImageTextAdapter
 * 列表显示数量控制，默认显示三个，换一批每次显示三个
 */
public class BookSectionImageTextViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout mTitleRootRl;
    private TextView mBookSectionTitleTv, mBookSectionMoreTitleTv, mChangeBatchTv;
    private RecyclerView mBookSectionRecyclerView;

    /**
     * Set on each bindView and read by the title click listener, so a tap opens the list for the
     * section bound most recently.
     */
    private TxtHomeBookSectionBean mBookSection;
    private Context context;
    /**
     * Passed unchanged as the last argument of openTxtListByType when the title row is tapped.
     */
    private int id;

    //换一批控制逻辑参数_start
    private int columnNumber = 3;//显示列数
    /**
     * Index of the batch on screen; 0 is the first three items that bindView seeds. Each
     * change-batch click advances it before the new window is computed.
     */
    private int groupNumber = 0;//第几批
    //换一批控制逻辑参数_end

    public BookSectionImageTextViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleRootRl = itemView.findViewById(R.id.rl_title_root);
        // Installed once per holder but reads the fields filled by bindView; the null check covers
        // a tap that arrives before any bind.
        mTitleRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBookSection != null) {
                    ActivityRouter.openTxtListByType(
                            context,
                            mBookSection.getMoreType(),
                            StringUtils.toNonNullString(mBookSection.getTitle()),
                            id);
                }
            }
        });
        mBookSectionTitleTv = itemView.findViewById(R.id.tv_book_section_title);
        mBookSectionMoreTitleTv = itemView.findViewById(R.id.tv_book_section_more_title);
        mChangeBatchTv = itemView.findViewById(R.id.tv_change_batch);

        mBookSectionRecyclerView = itemView.findViewById(R.id.recycler_book_section);
    }

    /**
     * 换一批
     */
    private void changeBatch(List<TxtHomeBookSectionBean.Item> items, BookSectionImageTextAdapter bookSectionImageTextAdapter) {
        // Advances groupNumber and copies the window from groupNumber*3 to groupNumber*3+2 into a
        // new list, cut off at the end of items; a window that starts past the end wraps back to
        // batch 0. With 7 items, clicks show indices 3–5, then 6 alone (start 6, end 8 ≥ 7), then
        // groupNumber 3 gives start 9 ≥ 7, so it resets and shows 0–2 again.
        List<TxtHomeBookSectionBean.Item> dataList = new ArrayList<>();

        groupNumber++;
        int deindexTop = groupNumber * columnNumber;
        // deindexTop is the first index of the batch; deindexStart is the last index a full batch
        // would reach.
        int deindexStart = groupNumber * columnNumber + (columnNumber - 1);

        if (deindexTop >= items.size()) {
            groupNumber = 0;

            deindexTop = groupNumber * columnNumber;
            deindexStart = groupNumber * columnNumber + (columnNumber - 1);

            for (int i = 0; i < items.size(); i++) {
                if (i >= deindexTop && i <= deindexStart) {
                    dataList.add(items.get(i));
                }
            }
        } else if (deindexTop <= items.size() && deindexStart >= items.size()) {
            for (int i = 0; i < items.size(); i++) {
                if (i >= deindexTop && i <= items.size() - 1) {
                    dataList.add(items.get(i));
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (i >= deindexTop && i <= deindexStart) {
                    dataList.add(items.get(i));
                }
            }
        }

        // An empty items list leaves dataList empty on every branch, so nothing is pushed to the
        // adapter.
        if (dataList.size() <= 0) {
            return;
        }

        if (bookSectionImageTextAdapter == null) {
            return;
        }

        bookSectionImageTextAdapter.notifyAdapter(dataList);
    }

    /**
     * items must be non-null, because its size is read without a check. Every call replaces the
     * layout manager and the adapter, while the item decoration is added only once because the
     * same RecyclerView is reused across binds.
     */
    public void bindView(Context mContext, TxtHomeBookSectionBean bookSection, int fid) {
        id = fid;
        context = mContext;
        mBookSection = bookSection;
        final List<TxtHomeBookSectionBean.Item> items = bookSection.getItems();
        mBookSectionTitleTv.setText(StringUtils.toNonNullString(bookSection.getTitle()));
        // When the more-title is blank, the TextView keeps the text it already had, from the
        // layout or from an earlier bind.
        if (!StringUtils.isBlank(bookSection.getMoreTitle())) {
            mBookSectionMoreTitleTv.setText(StringUtils.toNonNullString(bookSection.getMoreTitle()));
        }

        // Only showMore == 1 lets the title row react to taps; otherwise setClickable(false)
        // undoes the clickability that setOnClickListener turned on in the constructor.
        if (bookSection.getShowMore() == 1) {
            mBookSectionMoreTitleTv.setVisibility(View.VISIBLE);
            mTitleRootRl.setClickable(true);
        } else {
            mBookSectionMoreTitleTv.setVisibility(View.GONE);
            mTitleRootRl.setClickable(false);
        }

        // The button shows only when at least one item lies beyond the first batch, that is, with
        // 4 or more items.
        if (items.size() > columnNumber) {
            mChangeBatchTv.setVisibility(View.VISIBLE);
        } else {
            mChangeBatchTv.setVisibility(View.GONE);
        }

        /**
         * 分页(换一批)
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mBookSectionRecyclerView.setLayoutManager(layoutManager);
        if (mBookSectionRecyclerView.getItemDecorationCount() < 1) {
            mBookSectionRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(0, 0, (int) context.getResources().getDimension(R.dimen.space_8), (int) context.getResources().getDimension(R.dimen.space_8)));
        }

        BookSectionImageTextAdapter bookSectionTextAdapter = null;
        // The adapter starts with items 0–2; with three or fewer items it gets the bean's own
        // list.
        if (items.size() > 3) {
            List<TxtHomeBookSectionBean.Item> dataList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                dataList.add(items.get(i));
            }
            bookSectionTextAdapter = new BookSectionImageTextAdapter(context, dataList);
        } else {
            bookSectionTextAdapter = new BookSectionImageTextAdapter(context, items);
        }
        mBookSectionRecyclerView.setAdapter(bookSectionTextAdapter);
        DrawableUtils.setRoundedBackground(mChangeBatchTv, context.getResources().getColor(R.color.color_F8F8F8), context.getResources().getColor(R.color.color_F8F8F8), context.getResources().getDimension(R.dimen.space_19));
        BookSectionImageTextAdapter finalBookSectionTextAdapter = bookSectionTextAdapter;
        // The listener captures this bind's items and adapter, so each batch is cut from the
        // current section's list.
        mChangeBatchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBatch(items, finalBookSectionTextAdapter);
            }
        });
    }
}
