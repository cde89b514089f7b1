/*
 * Shows a ranking section of the text home list as a row of tab labels above a ViewPager, with one
 * page per ranking. bindView stores the context and section, sets up the "more" label from the
 * section's title and showMore flag, and then hands the items to initData. initData builds one
 * TxtRankListFragment and one label for each item. Label taps and page swipes both go through
 * initTextUnSelected, so the bold, larger, dark style marks the label whose index matches the
 * shown page.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.BookTabFragmentPageAdapter;
import com.soltetia.cartoon.bean.txt.TxtHomeRankSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.fragments.txt.TxtRankListFragment;

import java.util.ArrayList;
import java.util.List;

public class RankSectionViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Set by bindView. The click handler treats null as "not bound yet" and ignores taps until
     * then, when context is also still unset.
     */
    private TxtHomeRankSectionBean mBookSection;
    private TextView mMoreTitleTv;
    private LinearLayout mRankListTabLayoutLl;
    private ViewPager mViewPager;

    public RankSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        mMoreTitleTv = itemView.findViewById(R.id.tv_more_title);
        mMoreTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBookSection == null)
                    return;
                ActivityRouter.openRankingList(context);
            }
        });
        mRankListTabLayoutLl = itemView.findViewById(R.id.ll_rank_list_tab_layout);
        mViewPager = itemView.findViewById(R.id.view_pager);
    }

    /**
     * Rebuilds the labels and pages from scratch on each bind. When items is null or empty, only
     * the label row is cleared and the pager is not touched.
     */
    private void initData(FragmentManager fragmentManager, List<TxtHomeRankSectionBean.Item> items) {
        List<Fragment> fragments = new ArrayList<>();
        mRankListTabLayoutLl.removeAllViews();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                List<TxtHomeRankSectionBean.Item.RankBook> rankBooks = items.get(i).getRankBooks();
                TxtRankListFragment fragment;
                // Each page shows at most six books. A ranking with ten books gets a new list
                // holding indexes 0 to 5, while one with four books is passed through unchanged.
                if (rankBooks.size() > 6) {
                    List<TxtHomeRankSectionBean.Item.RankBook> rankBooks_limit_six = new ArrayList<>();
                    for (int j = 0; j < 6; j++) {
                        rankBooks_limit_six.add(rankBooks.get(j));
                    }
                    fragment = TxtRankListFragment.newInstance(rankBooks_limit_six);
                } else {
                    fragment = TxtRankListFragment.newInstance(rankBooks);
                }
                fragments.add(fragment);

                TextView textView = new TextView(context);
                textView.setText(StringUtils.toNonNullString(items.get(i).getRankName()));
                // The first label starts in the selected style to match setCurrentItem(0) below.
                // The others use the smaller grey style, the same two styles initTextUnSelected
                // applies.
                if(i == 0){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_26));
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                }else{
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_19));
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                textView.setPadding((int) context.getResources().getDimension(R.dimen.space_17),0,0,0);
                // Copied into a final local so each click handler keeps its own label's index.
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restyles the labels and then switches the page. The page switch also
                        // fires onPageSelected, which restyles again with the same index.
                        initTextUnSelected(mRankListTabLayoutLl, index);
                        mViewPager.setCurrentItem(index);
                    }
                });
                mRankListTabLayoutLl.addView(textView);
            }
            BookTabFragmentPageAdapter mAdapter = new BookTabFragmentPageAdapter(fragmentManager, fragments);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(0);
            // Keeps every page alive beside the shown one. With five rankings, all five fragments
            // stay created and swiping does not rebuild their lists.
            mViewPager.setOffscreenPageLimit(items.size());
            // Swipes reach the labels through this listener, so a page changed by dragging
            // restyles the labels the same way a tap does.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    initTextUnSelected(mRankListTabLayoutLl, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Casts every child to TextView, so the row must hold only the labels that initData adds. With
     * three labels and index 2, labels 0 and 1 turn grey and label 2 turns bold. An index outside
     * the range leaves all labels grey.
     */
    private void initTextUnSelected(LinearLayout rankListTabLayoutLl, int index) {
        int size = rankListTabLayoutLl.getChildCount();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) rankListTabLayoutLl.getChildAt(i);
            if (i == index) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_26));
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_19));
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }

    /**
     * Must run before any tap can act, because it supplies the context used by the click handlers.
     * When the new title is blank, the label keeps its previous text.
     */
    public void bindView(Context context, TxtHomeRankSectionBean bookSection, FragmentManager fragmentManager) {
        this.context = context;
        this.mBookSection = bookSection;
        final List<TxtHomeRankSectionBean.Item> items = bookSection.getItems();
        if (!StringUtils.isBlank(bookSection.getMoreTitle())) {
            mMoreTitleTv.setText(StringUtils.toNonNullString(bookSection.getMoreTitle()));
        }
        // Only a showMore of exactly 1 shows the label. Any other value hides it and makes it
        // unclickable, so its listener cannot fire.
        if (bookSection.getShowMore() == 1) {
            mMoreTitleTv.setVisibility(View.VISIBLE);
            mMoreTitleTv.setClickable(true);
        } else {
            mMoreTitleTv.setVisibility(View.GONE);
            mMoreTitleTv.setClickable(false);
        }
        initData(fragmentManager, items);
    }

}
