/*
 * Binds the fragment_pager_list layout, whose LinearLayout root holds an empty-state TextView, a
 * ListView and a second TextView. inflate builds the tree and bind looks up each of the three
 * views by id, either returning them together or throwing for the first one absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FragmentPagerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ListView list;

    @NonNull
    public final TextView text;

    private FragmentPagerListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
            @NonNull ListView list, @NonNull TextView text) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without attaching it; addView does that only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_pager_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPagerListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // This id and android.R.id.list come from the framework's android.R, not the app's R,
            // so a missing one is reported under the android package, for example
            // android:id/empty.
            id = android.R.id.empty;
            TextView empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            id = android.R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // text is the only lookup here that uses an id from the app's own resources.
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException after
            // all three lookups pass.
            return new FragmentPagerListBinding((LinearLayout) rootView, empty, list, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
