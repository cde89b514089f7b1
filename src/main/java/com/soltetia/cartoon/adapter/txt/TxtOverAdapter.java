/*
 * Shows a vertical list of zones, each with a name, a "more" link and its own nested book list. On
 * every bind, ZoneViewHolder builds a new TxtOverItemAdapter for the zone's books. Tapping "more"
 * opens the category screen for the zone's category id. The first row gets its own padding, while
 * later rows restore the padding read from the layout when the holder was created.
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
import com.soltetia.cartoon.bean.txt.GetOverBena;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;

import java.util.List;

public class TxtOverAdapter extends RecyclerView.Adapter<TxtOverAdapter.ZoneViewHolder> {

    private Context mContext;
    private List<GetOverBena.OverZone> list;

    public TxtOverAdapter(Context context, List<GetOverBena.OverZone> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list from the constructor or notifyAdapter must be
        // non-null.
        return list.size();
    }

    public void notifyAdapter(List<GetOverBena.OverZone> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        holder.bindView(list.get(position), position);
    }

    @NonNull
    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_txt_over_item, parent, false);
        return new ZoneViewHolder(view);
    }

    /**
     * 各专区
     */
    class ZoneViewHolder extends RecyclerView.ViewHolder {

        private TextView zoneNameView;

        private TextView moreView;

        private RecyclerView bookListView;

        private GetOverBena.OverZone zone;

        /**
         * Padding read from the inflated layout as left, top, right, bottom. A holder reused after
         * showing row 0 uses it to return to the layout values.
         */
        private final int[] zoneNamePadding;

        private final int[] morePadding;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            zoneNameView = itemView.findViewById(R.id.tv_zone_name);
            moreView = itemView.findViewById(R.id.tv_more);
            bookListView = itemView.findViewById(R.id.recycler_view);
            zoneNamePadding = new int[]{zoneNameView.getPaddingLeft(), zoneNameView.getPaddingTop(), zoneNameView.getPaddingRight(), zoneNameView.getPaddingBottom()};
            morePadding = new int[]{moreView.getPaddingLeft(), moreView.getPaddingTop(), moreView.getPaddingRight(), moreView.getPaddingBottom()};
        }

        public void bindView(GetOverBena.OverZone overZone, int position) {
            this.zone = overZone;
            // Row 0 gets a space_26 top gap and no side padding on the name, and space_15 on both
            // sides of the more link. setPadding takes whole pixels, hence the int casts of the
            // dimensions.
            if (position == 0) {
                zoneNameView.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.space_26), 0, 0);
                moreView.setPadding((int) mContext.getResources().getDimension(R.dimen.space_15), (int) mContext.getResources().getDimension(R.dimen.space_26), (int) mContext.getResources().getDimension(R.dimen.space_15), 0);
            } else {
                zoneNameView.setPadding(zoneNamePadding[0], zoneNamePadding[1], zoneNamePadding[2], zoneNamePadding[3]);
                moreView.setPadding(morePadding[0], morePadding[1], morePadding[2], morePadding[3]);
            }
            zoneNameView.setText(StringUtils.toNonNullString(overZone.getZoneName()));
            // A new listener is set on each bind, so a click uses the zone bound last.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (overZone != null) {
                        ActivityRouter.openCategoryClassify(mContext, StringUtils.toNonNullString(overZone.getZoneCategoryId()), 2, AppConfig.ClassifyConfig.DEFAULT_ID);
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            bookListView.setLayoutManager(manager);
            // Holders are reused, so the spacing decoration is added only once. Without the check,
            // each bind would stack another copy.
            if (bookListView.getItemDecorationCount() < 1) {
                bookListView.addItemDecoration(new LinearSpacesItemDecoration(0, 0, (int) mContext.getResources().getDimension(R.dimen.space_17), (int) mContext.getResources().getDimension(R.dimen.space_15)));
            }
            bookListView.setLayoutManager(manager);
            // A fresh adapter per bind replaces the previous zone's books. getBooks() must be
            // non-null, because the item adapter calls size() on it.
            TxtOverItemAdapter adapter = new TxtOverItemAdapter(mContext, overZone.getBooks());
            bookListView.setAdapter(adapter);
        }
    }
}
