/*
 * Wraps a layout whose root is itself a TextView, so the binding holds no child fields and getRoot
 * is the only view it exposes. Both inflate overloads build the tree from
 * R.layout.fragment_txt_home_book_section_splicing_flow_tv and end in bind, which does no id
 * lookups at all.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FragmentTxtHomeBookSectionSplicingFlowTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private FragmentTxtHomeBookSectionSplicingFlowTvBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBookSectionSplicingFlowTvBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionSplicingFlowTvBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_txt_home_book_section_splicing_flow_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBookSectionSplicingFlowTvBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check left is on the root: null fails here with
        // the message rootView, and a non-TextView root fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentTxtHomeBookSectionSplicingFlowTvBinding((TextView) rootView);
    }
}
