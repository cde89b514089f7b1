/*
 * Binds the activity_other_home layout to typed fields, so callers reach the title include as
 * icTitle and the list as lvOther instead of calling findViewById. inflate builds the view tree
 * and passes it to bind. bind is the only place instances are made, and it either returns a
 * binding with both fields set or throws.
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

public final class ActivityOtherHomeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params. When
        // attachToParent is true, the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_other_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherHomeBinding bind(@NonNull View rootView) {
        // ID of the first required view that was not found
        int missingId = R.id.ic_title;
        // The title is fetched as a plain View and then wrapped by LayoutTitleBinding.bind, so the
        // null check here applies to the include's root view.
        View titleView = rootView.findViewById(R.id.ic_title);
        if (titleView != null) {
            LayoutTitleBinding icTitle = LayoutTitleBinding.bind(titleView);
            // The cast throws ClassCastException if the view under lv_other is some other widget,
            // which skips the missing-view message.
            ListView lvOther = (ListView) rootView.findViewById(R.id.lv_other);
            if (lvOther != null) {
                return new ActivityOtherHomeBinding((RelativeLayout) rootView, icTitle, lvOther);
            }
            // Reached only when the title was found but lv_other was not, so the exception names
            // lv_other rather than ic_title.
            missingId = R.id.lv_other;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final LayoutTitleBinding icTitle;
    @NonNull
    public final ListView lvOther;

    private ActivityOtherHomeBinding(@NonNull RelativeLayout rootView, @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvOther) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.lvOther = lvOther;
    }
}
