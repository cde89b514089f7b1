/*
 * Binds the dview_gv_item_d_dialog_section layout, whose single required child is a SectionViewNew
 * placed under a RelativeLayout root. inflate builds the tree and bind resolves that one id. A
 * layout without the id makes bind throw a NullPointerException that carries the full resource
 * name.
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
import com.soltetia.cartoon.common.view.SectionViewNew;

public final class DviewGvItemDDialogSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SectionViewNew sectionview;

    private DviewGvItemDDialogSectionBinding(@NonNull RelativeLayout rootView,
            @NonNull SectionViewNew sectionview) {
        this.rootView = rootView;
        this.sectionview = sectionview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewGvItemDDialogSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewGvItemDDialogSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching happens in the addView below, and
        // only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.dview_gv_item_d_dialog_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewGvItemDDialogSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sectionview;
            // The lookup searches the root and all its descendants, and the view found must be a
            // SectionViewNew or the assignment throws ClassCastException.
            SectionViewNew sectionview = rootView.findViewById(id);
            if (sectionview == null) {
                break missingId;
            }

            // The constructor receives the root cast to RelativeLayout, so bind also fails on a
            // layout with any other top element.
            return new DviewGvItemDDialogSectionBinding((RelativeLayout) rootView, sectionview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
