/*
 * Binds the dview_section_gird layout, a RelativeLayout root around one required
 * MangaDetailGridView. Either inflate overload ends in bind, which finds the grid view by id or
 * throws NullPointerException with that id's full resource name. The result holds both views in
 * final fields for the life of the tree.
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
import com.soltetia.cartoon.common.view.MangaDetailGridView;

public final class DviewSectionGirdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MangaDetailGridView myGridview;

    private DviewSectionGirdBinding(@NonNull RelativeLayout rootView,
            @NonNull MangaDetailGridView myGridview) {
        this.rootView = rootView;
        this.myGridview = myGridview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewSectionGirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewSectionGirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only, and the explicit addView does the attaching when
        // attachToParent is true and the parent is non-null.
        View root = inflater.inflate(R.layout.dview_section_gird, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewSectionGirdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_gridview;
            // If the view with this id is not a MangaDetailGridView, the assignment throws
            // ClassCastException rather than reaching the missing-id message.
            MangaDetailGridView myGridview = rootView.findViewById(id);
            if (myGridview == null) {
                break missingId;
            }

            // The constructor gets the root cast to RelativeLayout, so a layout with another top
            // element fails here even when the grid view is present.
            return new DviewSectionGirdBinding((RelativeLayout) rootView, myGridview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
