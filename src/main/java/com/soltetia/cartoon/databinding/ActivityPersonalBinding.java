/*
 * Binds the activity_personal layout, exposing the title include as icTitle (wrapped through
 * LayoutTitleBinding.bind) and the list as lvPersonal. inflate creates the tree and passes it to
 * bind. bind is the only place instances are built, and it returns a binding with both fields set
 * or throws naming the absent ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityPersonalBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is attached below when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View rootView) {
        // ID of the first required view that was not found
        int missingId = R.id.ic_title;
        // Only the include's root is checked for null here; any lookups inside it happen in
        // LayoutTitleBinding.bind.
        View titleView = rootView.findViewById(R.id.ic_title);
        if (titleView != null) {
            LayoutTitleBinding icTitle = LayoutTitleBinding.bind(titleView);
            // The ListView cast throws ClassCastException if lv_personal names a different widget
            // type.
            ListView lvPersonal = (ListView) rootView.findViewById(R.id.lv_personal);
            if (lvPersonal != null) {
                return new ActivityPersonalBinding((RelativeLayout) rootView, icTitle, lvPersonal);
            }
            // missingId changes only after the list lookup fails, so the message names
            // lv_personal. With no title found, it keeps ic_title.
            missingId = R.id.lv_personal;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final LayoutTitleBinding icTitle;
    @NonNull
    public final ListView lvPersonal;

    private ActivityPersonalBinding(@NonNull RelativeLayout rootView, @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvPersonal) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.lvPersonal = lvPersonal;
    }
}
