/*
 * Blank spacer row whose height is set only at construction: 40dp when isNormal is true and 20dp
 * otherwise, converted to pixels. Rebinding never changes it, so each holder keeps the height it
 * was created with.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class ModularSpacingViewHolder extends RecyclerView.ViewHolder {

    public ModularSpacingViewHolder(View itemView, boolean isNormal) {
        super(itemView);

        View view = itemView.findViewById(R.id.v_spacing);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isNormal) {
            layoutParams.height = ScreenUtils.dpToPx( 40 );
        } else {
            layoutParams.height = ScreenUtils.dpToPx( 20 );
        }
        view.setLayoutParams(layoutParams);
    }
}
