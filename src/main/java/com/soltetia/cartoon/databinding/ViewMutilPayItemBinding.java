/*
 * Gives typed access to the views of the view_mutil_pay_item layout: a RelativeLayout root with an
 * ImageView, a RelativeLayout, a RotateTextView and two TextViews. Either inflate path ends in
 * bind, which resolves five required children by ID and builds the binding around the root.
 * ivSelect is the first child looked up. A missing ID aborts with a NullPointerException naming
 * it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RotateTextView;

public final class ViewMutilPayItemBinding implements ViewBinding {
    /**
     * The root of the bound tree. It is exposed only through getRoot() and is the view given to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final RelativeLayout rlBgLayout;

    @NonNull
    public final RotateTextView tvLabel;

    @NonNull
    public final TextView tvPayCount;

    @NonNull
    public final TextView tvSectionCount;

    private ViewMutilPayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
            @NonNull RelativeLayout rlBgLayout, @NonNull RotateTextView tvLabel,
            @NonNull TextView tvPayCount, @NonNull TextView tvSectionCount) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.rlBgLayout = rlBgLayout;
        this.tvLabel = tvLabel;
        this.tvPayCount = tvPayCount;
        this.tvSectionCount = tvSectionCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMutilPayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached, so the root's parent-dependent
        // layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMutilPayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. The explicit addView below does it, so
        // attachToParent set to true with a null parent throws there.
        View root = inflater.inflate(R.layout.view_mutil_pay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMutilPayItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out with id still set to the ID searched, which lets the error path
        // name it. Checks run from iv_select through tv_section_count, and the first absent one is
        // reported.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.rl_bg_layout;
            RelativeLayout rlBgLayout = rootView.findViewById(id);
            if (rlBgLayout == null) {
                break missingId;
            }

            id = R.id.tv_label;
            // The result must be a RotateTextView. Any other type at tv_label throws
            // ClassCastException on this assignment instead of reaching the missing-ID path.
            RotateTextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_pay_count;
            TextView tvPayCount = rootView.findViewById(id);
            if (tvPayCount == null) {
                break missingId;
            }

            id = R.id.tv_section_count;
            TextView tvSectionCount = rootView.findViewById(id);
            if (tvSectionCount == null) {
                break missingId;
            }

            // The root cast to RelativeLayout comes after all five lookups, so a root of another
            // type fails here with ClassCastException.
            return new ViewMutilPayItemBinding((RelativeLayout) rootView, ivSelect, rlBgLayout,
                    tvLabel, tvPayCount, tvSectionCount);
        }
        // For example, a layout lacking iv_select fails on the very first check with id =
        // R.id.iv_select. The message then gives that ID's full resource name, and no other
        // lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
