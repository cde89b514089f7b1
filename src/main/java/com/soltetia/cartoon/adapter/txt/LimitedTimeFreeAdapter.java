/*
 * Lists limited-time-free batches, each row showing a start time, an end time and a nested
 * vertical RecyclerView of that batch's books. The nested list is filled by
 * LimitedTimeFreeItemAdapter. Unlike ClassifyAdapter, this adapter keeps the caller's list
 * reference, and notifyAdapter swaps in a new reference. Every bind creates a fresh layout manager
 * and a fresh inner adapter for the nested list.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.bean.txt.GetFreeBooksBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

public class LimitedTimeFreeAdapter extends RecyclerView.Adapter<LimitedTimeFreeAdapter.FreeItemViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, so a null list makes getItemCount throw.
     */
    private List<GetFreeBooksBean.FreeItem> list;

    public LimitedTimeFreeAdapter(Context mContext, List<GetFreeBooksBean.FreeItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyAdapter(List<GetFreeBooksBean.FreeItem> list) {
        // Replaces the reference instead of copying, so the caller and the adapter share the new
        // list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FreeItemViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public FreeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_txt_limited_time_free_item, parent, false);
        return new FreeItemViewHolder(inflate);
    }

    class FreeItemViewHolder extends RecyclerView.ViewHolder {
        private TextView startTimeView;

        private TextView endTimeView;

        private RecyclerView booksRecycler;


        GetFreeBooksBean.FreeItem freeItem;

        public FreeItemViewHolder(@NonNull View itemView) {
            super(itemView);

            booksRecycler = itemView.findViewById(R.id.recycler_view);
            startTimeView = itemView.findViewById(R.id.tv_free_start_time);
            endTimeView = itemView.findViewById(R.id.tv_free_end_time);

        }

        public void bind(GetFreeBooksBean.FreeItem items) {
            this.freeItem = items;
            // Each time passes through two conversions, formatUtcToMonthDayTime on the raw value
            // and then formatMonthDayTime on that result. The outcome goes through toNonNullString
            // before display.
            String freeStartTime = DateUtils2.formatUtcToMonthDayTime(items.getFreeStartTime());
            String freeEndTime = DateUtils2.formatUtcToMonthDayTime(items.getFreeEndTime());
            startTimeView.setText(StringUtils.toNonNullString(DateUtils2.formatMonthDayTime(freeStartTime)));
            endTimeView.setText(StringUtils.toNonNullString(DateUtils2.formatMonthDayTime(freeEndTime)));
            // A new manager is made on each bind and replaces the one a recycled holder already
            // has.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            booksRecycler.setLayoutManager(layoutManager);
            // A recycled holder keeps its decoration. Without this check, every rebind would add
            // another spacing decoration and the gaps would stack.
            if (booksRecycler.getItemDecorationCount() < 1) {
                // getDimension returns a float, and the int cast truncates it to whole pixels.
                booksRecycler.addItemDecoration(new LinearSpacesItemDecoration(0, 0, (int) mContext.getResources().getDimension(R.dimen.space_16), (int) mContext.getResources().getDimension(R.dimen.space_16)));
            }
            // A new inner adapter is created per bind and given the batch's books list directly,
            // so a null books list would throw in that adapter's getItemCount.
            LimitedTimeFreeItemAdapter limitedTimeFreeItemAdapter = new LimitedTimeFreeItemAdapter(mContext, items.getBooks());
            booksRecycler.setAdapter(limitedTimeFreeItemAdapter);

        }


    }
}
