/*
 * Binds the activity_float_edit_text layout, whose root is a RelativeLayout holding a text input
 * and a text view. inflate builds the tree and passes it to bind. bind finds the two child views
 * by id and uses the root itself as the layout field, then throws naming the id if either child is
 * missing.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityFloatEditTextBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSendBarrage;

    /**
     * Refers to the same object as rootView, not to a child view.
     */
    @NonNull
    public final RelativeLayout rlSendBarrageLayout;

    @NonNull
    public final TextView tvSendBarrage;

    private ActivityFloatEditTextBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etSendBarrage, @NonNull RelativeLayout rlSendBarrageLayout,
            @NonNull TextView tvSendBarrage) {
        this.rootView = rootView;
        this.etSendBarrage = etSendBarrage;
        this.rlSendBarrageLayout = rlSendBarrageLayout;
        this.tvSendBarrage = tvSendBarrage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_float_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatEditTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_send_barrage;
            EditText etSendBarrage = rootView.findViewById(id);
            if (etSendBarrage == null) {
                break missingId;
            }

            // No lookup is needed because this field is the root itself; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlSendBarrageLayout = (RelativeLayout) rootView;

            id = R.id.tv_send_barrage;
            TextView tvSendBarrage = rootView.findViewById(id);
            if (tvSendBarrage == null) {
                break missingId;
            }

            return new ActivityFloatEditTextBinding((RelativeLayout) rootView, etSendBarrage,
                    rlSendBarrageLayout, tvSendBarrage);
        }
        // Only et_send_barrage or tv_send_barrage can end up here, since those are the only ids
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
