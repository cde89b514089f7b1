/*
 * Builds the header row of a comparison table: one TextView per column name, created fresh inside
 * ll_root_layout on each bind.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 列名
 */
public class MyVipColumNameViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout mRootLl;

    public MyVipColumNameViewHolder(View itemView) {
        super(itemView);
        mRootLl = itemView.findViewById(R.id.ll_root_layout);
    }

    public void bindView(ArrayList<String> arr) {
        // Children are cleared before the empty check, so a null or empty list leaves an empty
        // row.
        mRootLl.removeAllViews();
        if (!StringUtils.isListEmpty(arr) && itemView.getContext() != null) {
            for (int i = 0; i < arr.size(); i++) {
                TextView textView = new TextView(itemView.getContext());
                textView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_front2));
                // The dimension is resolved to pixels and truncated to int, so the size is set in
                // COMPLEX_UNIT_PX.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)itemView.getContext().getResources().getDimension(R.dimen.text_size_12));
                String text = arr.get(i);
                textView.setText(text);
                if (i == 0) {
                    // Widths are 0 with weights, so space splits by weight: the first column gets
                    // 1.3 and each other column 1.0. With four names, the first takes 1.3 / 4.3,
                    // about 30 percent. MyVipDataRowViewHolder uses the same weights, so its cells
                    // line up under these names.
                    textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                    textView.setGravity(Gravity.LEFT);
                    textView.setPadding((int) itemView.getContext().getResources().getDimension(R.dimen.text_size_10),0,0, 0);
                } else {
                    textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    textView.setGravity(Gravity.CENTER);
                }
                mRootLl.addView(textView);
            }
        }
    }
}
