/*
 * Binds the dview_intro layout: a RelativeLayout root with one required MyListView child. Callers
 * either inflate a fresh tree or bind an existing one. In both cases the list view is found once
 * by id and kept in a final field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MyListView;

public final class DviewIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyListView listview;

    private DviewIntroBinding(@NonNull RelativeLayout rootView, @NonNull MyListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. When attachToParent is true, the explicit
        // addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.dview_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewIntroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listview;
            // A null result sends control to the throw after the block. A view of another class
            // under this id throws ClassCastException at this assignment instead.
            MyListView listview = rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            // The cast fixes the root type, so getRoot() can return RelativeLayout without further
            // checks.
            return new DviewIntroBinding((RelativeLayout) rootView, listview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
