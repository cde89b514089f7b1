/*
 * Builds one data row of the same table: a label TextView followed by one check icon per remaining
 * column, rebuilt inside ll_root_layout on every bind.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 行数据
 */
public class MyVipDataRowViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout mRootLl;

    public MyVipDataRowViewHolder(View itemView) {
        super(itemView);
        mRootLl = itemView.findViewById(R.id.ll_root_layout);
    }

    public void bindView(ArrayList<String> arr) {
        // Cleared before the empty check, so a null or empty list leaves the row blank.
        mRootLl.removeAllViews();
        if (!StringUtils.isListEmpty(arr) && itemView.getContext() != null) {
            for (int i = 0; i < arr.size(); i++) {
                // Only index 0 is text; its 1.3 weight and left padding match the header's first
                // column.
                if (i == 0) {
                    TextView textView = new TextView(itemView.getContext());
                    textView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_front1));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) itemView.getContext().getResources().getDimension(R.dimen.text_size_12));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                    textView.setText(arr.get(i));
                    textView.setGravity(Gravity.LEFT);
                    textView.setPadding((int) itemView.getContext().getResources().getDimension(R.dimen.text_size_10), 0, 0, 0);
                    mRootLl.addView(textView);
                } else {
                    ImageView imageView = new ImageView(itemView.getContext());
                    // MATCH_PARENT height lets each icon cell fill the row height, and CENTER
                    // keeps the icon unscaled in the middle.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // The string "0" selects the false icon and any other value the true icon. For
                    // ["Label", "1", "0"] the row shows the label, a true icon, then a false icon.
                    imageView.setImageResource(arr.get(i).equals("0") ? R.mipmap.icon_my_vip_false : R.mipmap.icon_my_vip_true);
                    mRootLl.addView(imageView);
                }
            }
        }
    }
}
