/*
 * Shows a novel-home section as one featured book above a two-column grid of the remaining books.
 * bindView fills the title row first. It then fills the top block from items.get(0): cover, name,
 * author and word count, synopsis, and two tags built by bookTags. Last it fills the grid from a
 * deep copy of the items made by depCopy, with the first entry removed, so the bean's own list is
 * not shortened. The title-row listener is set once in the constructor and reads the section,
 * context and id stored by the latest bindView.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.GridSpacingItemDecoration;
import com.soltetia.cartoon.adapter.txt.BookSectionSplicingAdapter;
import com.soltetia.cartoon.bean.txt.TxtHomeBookSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CustomFlowLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BookSectionSplicingViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout mTitleRootRl, mTopBookRootRl;
    private TextView mBookSectionTitleTv, mBookSectionMoreTitleTv, mTopBookName, mTopBookDescribeTv, mTopBookContentTv;
    private RecyclerView mBookSectionRecyclerView;
    private SimpleDraweeView mTopBookCoverIv;
    private CustomFlowLayout mTopBookFlowLayout;
    /**
     * These three fields are written by bindView and read later by the title click listener and by
     * bookTags.
     */
    private TxtHomeBookSectionBean mBookSection;
    private Context context;
    private int id;

    public BookSectionSplicingViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleRootRl = itemView.findViewById(R.id.rl_title_root);
        // The null check covers a tap before any bind; later taps use the section, context and id
        // from the most recent bind.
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
        mTopBookRootRl = itemView.findViewById(R.id.rl_top_book_root);
        mTopBookCoverIv = itemView.findViewById(R.id.iv_top_book_cover);
        mTopBookName = itemView.findViewById(R.id.tv_top_book_name);
        mTopBookDescribeTv = itemView.findViewById(R.id.tv_top_book_describe);
        mTopBookContentTv = itemView.findViewById(R.id.tv_top_book_content);

        mTopBookFlowLayout = itemView.findViewById(R.id.top_book_flow_layout);
        mBookSectionRecyclerView = itemView.findViewById(R.id.recycler_book_section);
    }

    /**
     * The item list must be non-null and non-empty, since the first item is read before any size
     * check and an empty list throws IndexOutOfBoundsException. The grid decoration is added only
     * on the first bind of a reused RecyclerView.
     */
    public void bindView(Context mContext, TxtHomeBookSectionBean bookSection, int fid) {
        id = fid;
        context = mContext;
        mBookSection = bookSection;
        final List<TxtHomeBookSectionBean.Item> items = bookSection.getItems();
        mBookSectionTitleTv.setText(StringUtils.toNonNullString(bookSection.getTitle()));
        // A blank more-title leaves the TextView with the text it already had.
        if (!StringUtils.isBlank(bookSection.getMoreTitle())) {
            mBookSectionMoreTitleTv.setText(StringUtils.toNonNullString(bookSection.getMoreTitle()));
        }

        // Only showMore == 1 leaves the title row clickable; otherwise setClickable(false) undoes
        // the clickability set by setOnClickListener.
        if (bookSection.getShowMore() == 1) {
            mBookSectionMoreTitleTv.setVisibility(View.VISIBLE);
            mTitleRootRl.setClickable(true);
        } else {
            mBookSectionMoreTitleTv.setVisibility(View.GONE);
            mTitleRootRl.setClickable(false);
        }

        /**
         * 顶部
         */
        mTopBookCoverIv.setImageURI(Uri.parse(StringUtils.toNonNullString(items.get(0).getBookPicimageUrl())));

        // The top block opens the book detail page only for a positive book id; the listener
        // captures this bind's items and context.
        mTopBookRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(0) != null) {
                    if (items.get(0).getBookId() > 0) {
                        ActivityRouter.openBookDetail(mContext, items.get(0).getBookId());
                    }
                }
            }
        });

        TxtHomeBookSectionBean.Item topItem = items.get(0);
        mTopBookName.setText(StringUtils.toNonNullString(topItem.getBookName()));
        // The describe line joins author and word count with a spaced middle dot between them.
        mTopBookDescribeTv.setText(StringUtils.toNonNullString(topItem.getBookAuthor()) + " · " + StringUtils.toNonNullString(topItem.getBookAllWords()));
        mTopBookContentTv.setText(StringUtils.toNonNullString(topItem.getBookContent()));

        // bookTags inflates with the context field assigned earlier in this method, so it must run
        // after that assignment.
        bookTags(topItem.getBookCategorys(), topItem.getBookIsOver(), mTopBookFlowLayout);

        /**
         * 底部拼接结构
         */
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // Two spans, so the remaining books fill rows of two; spacing comes from space_19.
        mBookSectionRecyclerView.setLayoutManager(layoutManager);
        if (mBookSectionRecyclerView.getItemDecorationCount() < 1) {
            mBookSectionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) context.getResources().getDimension(R.dimen.space_19), false));
        }

        // A single item fills only the top block, and the grid adapter is cleared.
        if (items.size() < 2) {
            mBookSectionRecyclerView.setAdapter(null);
            return;
        }

        BookSectionSplicingAdapter bookSectionTextAdapter = null;
        // The copy goes through serialization, so the list and every Item must be Serializable;
        // otherwise depCopy returns null.
        List<TxtHomeBookSectionBean.Item> dataList = depCopy(items);
        // The first book is already in the top block; with 3 items the grid gets the original
        // entries 1 and 2.
        dataList.remove(0);//移除第一本书
        bookSectionTextAdapter = new BookSectionSplicingAdapter(context, dataList);
        mBookSectionRecyclerView.setAdapter(bookSectionTextAdapter);
    }

    /**
     * Clears the flow layout first, because a reused holder would otherwise keep the previous
     * book's tags, then adds exactly two tags: the category text and a status label, completed
     * when bookIsOver == 1 and serializing otherwise. Inflation uses the context field, so
     * bindView must have set it before the first call.
     */
    public void bookTags(String bookCategorys, int bookIsOver, CustomFlowLayout customFlowLayout) {
        customFlowLayout.removeAllViews();
        /**
         * 设置 tag
         */
        List<String> labelList = new ArrayList<>();
        labelList.add(bookCategorys);
        if (bookIsOver == 1) {
            labelList.add("已完结");
        } else {
            labelList.add("连载中");
        }

        // The i >= 2 guard caps the layout at two tags; index 0 gets the first color pair, index 1
        // the second.
        for (int i = 0; i < labelList.size(); i++) {
            if (i >= 2) {
                break;
            }

            // attachToRoot is false so the view gets layout params from the flow layout and is
            // added explicitly at the end of the loop.
            TextView tabTv = (TextView) LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_section_splicing_flow_tv, customFlowLayout, false);
            if (i == 0) {
                DrawableUtils.setRoundedBackground(tabTv, context.getResources().getColor(R.color.color_D4F1FF), context.getResources().getColor(R.color.color_32BBFD), context.getResources().getDimension(R.dimen.space_11));
                tabTv.setTextColor(context.getResources().getColor(R.color.color_32BBFD));
            } else if (i == 1) {
                DrawableUtils.setRoundedBackground(tabTv, context.getResources().getColor(R.color.color_FFE0C7), context.getResources().getColor(R.color.color_FF5A0F), context.getResources().getDimension(R.dimen.space_11));
                tabTv.setTextColor(context.getResources().getColor(R.color.color_FF5A0F));
            }

            tabTv.setText(labelList.get(i));
            tabTv.getText().toString();
            tabTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            customFlowLayout.addView(tabTv);
        }
    }

    /**
     * compare with shallow copy, deep copy need more time&memory, but it's safer
     *
     * @param <T>
     * @param srcList
     * @return
     */
    public <T> List<T> depCopy(List<T> srcList) {
        // Round-trips srcList through Java serialization in memory, which yields a new list and
        // new element objects that share no references with the source. When writing fails (for
        // example a non-Serializable element raises NotSerializableException) or a class cannot be
        // resolved on read, it prints the stack trace and returns null.
        ByteArrayOutputStream byteOut = null;
        ObjectOutputStream out = null;

        ByteArrayInputStream byteIn = null;
        ObjectInputStream in = null;

        try {
            // serialization
            byteOut = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteOut);
            out.writeObject(srcList);

            // deserialization
            byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<T> destList = (List<T>) in.readObject();
            return destList;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
