/*
 * Gives typed access to the views of the view_mutil_pay_item2 layout: a RelativeLayout root
 * holding a background RelativeLayout, a RotateTextView and two TextViews. inflate builds the tree
 * and passes it to bind. bind resolves four required children by ID and stores them with the root
 * in final fields. A missing child stops binding with a NullPointerException naming the first
 * absent ID.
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
import com.soltetia.cartoon.common.view.RotateTextView;

public final class ViewMutilPayItem2Binding implements ViewBinding {
    /**
     * Private root returned by getRoot(). It is taken directly from bind's argument, not found by
     * ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBgLayout;

    @NonNull
    public final RotateTextView tvLabel;

    @NonNull
    public final TextView tvPayCount;

    @NonNull
    public final TextView tvSectionCount;

    private ViewMutilPayItem2Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBgLayout, @NonNull RotateTextView tvLabel,
            @NonNull TextView tvPayCount, @NonNull TextView tvSectionCount) {
        this.rootView = rootView;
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
    public static ViewMutilPayItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation. No parent is involved, so the caller is responsible for adding
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMutilPayItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the explicit addView below does the
        // attaching. Passing true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.view_mutil_pay_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMutilPayItem2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first, so a null result breaks out with the ID still available to
        // the error path. The four checks run in field order, and the first failure ends the
        // search.
        missingId: {
            id = R.id.rl_bg_layout;
            RelativeLayout rlBgLayout = rootView.findViewById(id);
            if (rlBgLayout == null) {
                break missingId;
            }

            id = R.id.tv_label;
            // Assignment casts the result to RotateTextView. A plain TextView at tv_label would
            // throw ClassCastException rather than count as missing.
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

            // The root is cast to RelativeLayout only once all four children are present, so a
            // wrong root type shows up as ClassCastException here.
            return new ViewMutilPayItem2Binding((RelativeLayout) rootView, rlBgLayout, tvLabel,
                    tvPayCount, tvSectionCount);
        }
        // For example, without tv_pay_count the third check breaks with id = R.id.tv_pay_count,
        // and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
