/*
 * Binds the member-search-item layout: a RelativeLayout root with a content TextView and a divider
 * view. inflate inflates R.layout.lv_member_search_item and passes the root to bind. bind checks
 * the root type first and then finds tv_content and v_line, throwing a NullPointerException that
 * names the first id not found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvMemberSearchItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, taken from the root itself rather than from a lookup.
     */
    @NonNull
    public final RelativeLayout rlChild;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View vLine;

    private LvMemberSearchItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlChild, @NonNull TextView tvContent, @NonNull View vLine) {
        this.rootView = rootView;
        this.rlChild = rlChild;
        this.tvContent = tvContent;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvMemberSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvMemberSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lv_member_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvMemberSearchItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root cast is the first step, so a root of the wrong type fails with
            // ClassCastException before any child is searched. id is first set at the tv_content
            // lookup, and no break comes before that, so the error path always has an id to name.
            RelativeLayout rlChild = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Both root arguments refer to one view. The cast here cannot fail once the cast above
            // has passed.
            return new LvMemberSearchItemBinding((RelativeLayout) rootView, rlChild, tvContent,
                    vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
