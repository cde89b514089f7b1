/*
 * Holds a row view with no binding logic, for items that need only their inflated layout.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ModularDefaultViewHolder extends RecyclerView.ViewHolder {
    public ModularDefaultViewHolder(View itemView) {
        super(itemView);
    }
}
