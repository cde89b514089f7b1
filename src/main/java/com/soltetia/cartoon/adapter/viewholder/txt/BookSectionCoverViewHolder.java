/*
 * Shows a TxtHomeBookSectionBean as a titled 4-column grid of covers, with an optional more link,
 * a change-batch button and a limited-time countdown. bindView resets the batch index, sets the
 * title (cut to 4 characters when a free time is set), shows the change button only when there are
 * more items than columnNumber, and restarts a CountDownHelper from the free time read as hours,
 * minutes and seconds. The grid starts with the first four items, and each change tap calls
 * changeBatch, which slices the next window from the full list and passes it to the same adapter.
 * onDestroy cancels the running countdown.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.SpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.BookSectionCoverAdapter;
import com.soltetia.cartoon.bean.txt.TxtHomeBookSectionBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.CountDownHelper;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookSectionCoverViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout mTitleRootRl;
    private TextView mBookSectionTitleTv;
    private TextView mBookSectionMoreTitleTv;
    private TextView mChangeBatchTv;
    private LinearLayout mLimitedTimeFreeRootLl;
    private TextView mCountDownFinishTv;
    private RelativeLayout mCountDownHourRootRl;
    private RelativeLayout mCountDownMinuteRootRl;
    private RelativeLayout mCountDownSecondRootRl;
    private TextView mCountDownHourTv;
    private TextView mCountDownMinuteTv;
    private TextView mCountDownSecondTv;
    private RecyclerView mBookSectionRecyclerView;

    /**
     * 倒计时
     */
    private CountDownHelper hourMinuSecTimeCountUtil;

    /**
     * Saved by bindView for the title click handler and the countdown finish text; null before the
     * first bind.
     */
    private Context context;

    private TxtHomeBookSectionBean mBookSection;

    /** 每列个数*/
    private int columnNumber = 4;

    /** 批次号*/
    private int groupNumber = 0;

    /**
     * Section id passed to the list screen when the title is tapped.
     */
    private int id;
    public BookSectionCoverViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleRootRl = itemView.findViewById(R.id.rl_title_root);
        // Setting a listener makes the view clickable, so bindView sets clickability afterwards
        // from showMore to decide whether taps reach this handler.
        mTitleRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBookSection != null) {
                    ActivityRouter.openTxtListByType(context, mBookSection.getMoreType(), StringUtils.toNonNullString(mBookSection.getTitle()), id);
                }
            }
        });
        mBookSectionTitleTv = itemView.findViewById(R.id.tv_book_section_title);
        mBookSectionMoreTitleTv = itemView.findViewById(R.id.tv_book_section_more_title);
        mChangeBatchTv = itemView.findViewById(R.id.tv_change_batch);
        mLimitedTimeFreeRootLl = itemView.findViewById(R.id.ll_limited_time_free_root);
        mCountDownFinishTv = itemView.findViewById(R.id.tv_count_down_finish);
        mCountDownHourRootRl = itemView.findViewById(R.id.rl_count_down_hour_root);
        mCountDownMinuteRootRl = itemView.findViewById(R.id.rl_count_down_minute_root);
        mCountDownSecondRootRl = itemView.findViewById(R.id.rl_count_down_second_root);
        mCountDownHourTv = itemView.findViewById(R.id.tv_count_down_hour);
        mCountDownMinuteTv = itemView.findViewById(R.id.tv_count_down_minute);
        mCountDownSecondTv = itemView.findViewById(R.id.tv_count_down_second);
        mBookSectionRecyclerView = itemView.findViewById(R.id.recycler_book_section);
    }

    /**
     * Each call moves to the next window of columnNumber items, clamped to the list end, and wraps
     * to the first batch once start reaches the size. With 10 items: batch 1 is 4..7, batch 2 is
     * 8..9, then batch 3 starts at 12 > 10 and wraps to 0..3.
     */
    private void changeBatch(List<TxtHomeBookSectionBean.Item> items, BookSectionCoverAdapter bookSectionAdapter) {
        List<TxtHomeBookSectionBean.Item> list = new ArrayList<>();
        groupNumber++;
        int start = columnNumber * groupNumber;
        int end = (columnNumber * groupNumber) + (columnNumber - 1);
        if (start >= items.size()) {
            groupNumber = 0;
            start = columnNumber * groupNumber;
            end = (columnNumber * groupNumber) + (columnNumber - 1);
            for (int i = 0; i < items.size(); i++) {
                if (i >= start && i <= end) {
                    list.add(items.get(i));
                }
            }
        } else if (start <= items.size() && end >= items.size()) {
            for (int i = 0; i < items.size(); i++) {
                if (i >= start && i <= items.size() - 1) {
                    list.add(items.get(i));
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (i >= start && i <= end) {
                    list.add(items.get(i));
                }
            }
        }
        // An empty slice can occur only when items is empty, since the wrap branch always takes
        // item 0; the grid is then left as it was.
        if (list.size() <= 0) {
            return;
        }
        if (bookSectionAdapter == null) {
            return;
        }
        bookSectionAdapter.notifyAdapter(list);
    }

    /**
     * Resets per-bind state first so a recycled holder does not keep the batch, title or countdown
     * of the previous section.
     */
    public void bindView(Context context, TxtHomeBookSectionBean bookSection, int id) {
        this.id = id;
        this.context = context;
        this.mBookSection = bookSection;
        groupNumber = 0;
        List<TxtHomeBookSectionBean.Item> items = bookSection.getItems();
        // 标题
        String title = StringUtils.toNonNullString(bookSection.getTitle());
        // With a free time set, a title longer than 4 characters keeps only its first 4, e.g. a
        // 6-character title shows characters 0 to 3.
        if (StringUtils.isBlank(bookSection.getFreeTime())) {
            mBookSectionTitleTv.setText(title);
        } else {
            if (!StringUtils.isBlank(title) && title.length() > 4) {
                String shortTitle = title.substring(0, 4);
                mBookSectionTitleTv.setText(StringUtils.toNonNullString(shortTitle));
            } else {
                mBookSectionTitleTv.setText(title);
            }
        }
        if (!StringUtils.isBlank(bookSection.getMoreTitle())) {
            mBookSectionMoreTitleTv.setText(StringUtils.toNonNullString(bookSection.getMoreTitle()));
        }
        // 更多
        if (bookSection.getShowMore() == 1) {
            mBookSectionMoreTitleTv.setVisibility(View.VISIBLE);
            mTitleRootRl.setClickable(true);
        } else {
            mBookSectionMoreTitleTv.setVisibility(View.GONE);
            mTitleRootRl.setClickable(false);
        }
        // 换一批
        if (items.size() > columnNumber) {
            mChangeBatchTv.setVisibility(View.VISIBLE);
        } else {
            mChangeBatchTv.setVisibility(View.GONE);
        }
        // 限时倒计时
        mCountDownFinishTv.setVisibility(View.GONE);
        if (!StringUtils.isBlank(bookSection.getFreeTime())) {
            if (hourMinuSecTimeCountUtil != null) {
                hourMinuSecTimeCountUtil.cancel();
            }
            mLimitedTimeFreeRootLl.setVisibility(View.VISIBLE);
            DrawableUtils.setRoundedBackground(mCountDownHourRootRl, context.getResources().getColor(R.color.color_FC555), context.getResources().getColor(R.color.color_FC555), context.getResources().getDimension(R.dimen.space_3));
            DrawableUtils.setRoundedBackground(mCountDownMinuteRootRl, context.getResources().getColor(R.color.color_313131), context.getResources().getColor(R.color.color_313131), context.getResources().getDimension(R.dimen.space_3));
            DrawableUtils.setRoundedBackground(mCountDownSecondRootRl, context.getResources().getColor(R.color.color_313131), context.getResources().getColor(R.color.color_313131), context.getResources().getDimension(R.dimen.space_3));
            // The free time is converted to H:M:S and summed to milliseconds, each field through
            // toIntOrZero, e.g. 01:30:05 gives 3600000 + 1800000 + 5000 = 5405000.
            String localTime = DateUtils2.formatCountdownFromServer(StringUtils.toNonNullString(bookSection.getFreeTime()));
            if (localTime != null) {
                String[] timeArray = localTime.split(":");
                // Any other number of fields starts no countdown but leaves the free block
                // visible.
                if (timeArray.length == 3) {
                    int time = (StringUtils.toIntOrZero(timeArray[0]) * 60 * 60 * 1000) + (StringUtils.toIntOrZero(timeArray[1]) * 60 * 1000) + (StringUtils.toIntOrZero(timeArray[2]) * 1000);
                    hourMinuSecTimeCountUtil = new CountDownHelper(context, time, 1000L, mCountDownHourTv, mCountDownMinuteTv, mCountDownSecondTv);
                    hourMinuSecTimeCountUtil.start();
                    // On finish the countdown block is swapped for the activity-ended text.
                    hourMinuSecTimeCountUtil.setCountDownFinishListener(new CountDownHelper.CountDownFinishListener() {
                        @Override
                        public void onCountDownFinished() {
                            mLimitedTimeFreeRootLl.setVisibility(View.GONE);
                            mCountDownFinishTv.setVisibility(View.VISIBLE);
                            mCountDownFinishTv.setText(context.getResources().getString(R.string.activity_ended));
                        }
                    });
                }
            } else {
                // A null conversion result hides the countdown block.
                mLimitedTimeFreeRootLl.setVisibility(View.GONE);
            }
        } else {
            if (hourMinuSecTimeCountUtil != null) {
                hourMinuSecTimeCountUtil.cancel();
            }
            mLimitedTimeFreeRootLl.setVisibility(View.GONE);
        }
        // 书籍
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mBookSectionRecyclerView.setLayoutManager(gridLayoutManager);
        // The holder is reused, so the spacing decoration is added only once; adding it on each
        // bind would stack the spacing.
        if (mBookSectionRecyclerView.getItemDecorationCount() < 1) {
            mBookSectionRecyclerView.addItemDecoration(new SpacesItemDecoration((int) context.getResources().getDimension(R.dimen.space_9), 0));
        }
        BookSectionCoverAdapter bookSectionAdapter = null;
        // The first four items form batch 0, matching groupNumber being reset to 0 above.
        if (items.size() > 4) {
            List<TxtHomeBookSectionBean.Item> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add(items.get(i));
            }
            bookSectionAdapter = new BookSectionCoverAdapter(context, list);
        } else {
            bookSectionAdapter = new BookSectionCoverAdapter(context, items);
        }
        mBookSectionRecyclerView.setAdapter(bookSectionAdapter);

         DrawableUtils.setRoundedBackground(mChangeBatchTv, context.getResources().getColor(R.color.color_F8F8F8), context.getResources().getColor(R.color.color_F8F8F8), context.getResources().getDimension(R.dimen.space_19));

        // Effectively final copy for the listener; each bind replaces the listener, so taps always
        // slice this bind's items into this bind's adapter.
        BookSectionCoverAdapter finalBookSectionAdapter = bookSectionAdapter;
        mChangeBatchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBatch(items, finalBookSectionAdapter);
            }
        });
    }

    /**
     * Stops the countdown so it no longer updates this row's TextViews.
     */
    public void onDestroy() {
        if (hourMinuSecTimeCountUtil != null) hourMinuSecTimeCountUtil.cancel();
    }
}
