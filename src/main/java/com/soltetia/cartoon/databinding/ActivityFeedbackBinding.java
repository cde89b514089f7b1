/*
 * Gathers the fifteen views of the activity_feedback layout into one object with final, typed
 * fields. A caller gets an instance from inflate, which builds the tree from the layout, or from
 * bind on a tree it already has; inflate itself ends in bind. bind searches for each id in turn,
 * and the instance is only created after every search has succeeded. If a search fails, bind
 * throws with the resource name of that id. The title area is kept as its own LayoutTitleBinding,
 * so the views inside it are reached through icTitle.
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

/**
 * 反馈
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContactContent;

    @NonNull
    public final EditText etContent;

    /**
     * Typed as RelativeLayout, so the element with id fl_pic must be a RelativeLayout or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout flPic;

    @NonNull
    public final LayoutTitleBinding icTitle;

    /**
     * line0 to line3 are typed only as View, so any kind of view with these ids is accepted.
     */
    @NonNull
    public final View line0;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final RelativeLayout rlLayout2;

    @NonNull
    public final TextView tvFeedSize;

    @NonNull
    public final TextView tvFeedbackContact;

    @NonNull
    public final TextView tvFeedbackContent;

    @NonNull
    public final TextView tvPic;

    @NonNull
    public final TextView tvPicCount;

    /**
     * Private; bind is the only caller and passes only non-null references.
     */
    private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etContactContent, @NonNull EditText etContent,
            @NonNull RelativeLayout flPic, @NonNull LayoutTitleBinding icTitle,
            @NonNull View line0, @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlLayout2,
            @NonNull TextView tvFeedSize, @NonNull TextView tvFeedbackContact,
            @NonNull TextView tvFeedbackContent, @NonNull TextView tvPic,
            @NonNull TextView tvPicCount) {
        this.rootView = rootView;
        this.etContactContent = etContactContent;
        this.etContent = etContent;
        this.flPic = flPic;
        this.icTitle = icTitle;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.rlLayout = rlLayout;
        this.rlLayout2 = rlLayout2;
        this.tvFeedSize = tvFeedSize;
        this.tvFeedbackContact = tvFeedbackContact;
        this.tvFeedbackContent = tvFeedbackContent;
        this.tvPic = tvPic;
        this.tvPicCount = tvPicCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself, so it is always what gets returned.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in a fixed order, writing each into id before its lookup, and breaks out of
     * the labelled block on the first null. Example: if line2 is missing, the earlier six ids
     * resolve, id becomes R.id.line2, and the thrown message names line2 even if later ids are
     * missing too. The typed assignments cast each found view, so a view with the right id but the
     * wrong class fails with ClassCastException instead.
     */
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_contact_content;
            EditText etContactContent = rootView.findViewById(id);
            if (etContactContent == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            RelativeLayout flPic = rootView.findViewById(id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.ic_title;
            // Only the binding built from this view is kept; LayoutTitleBinding.bind runs before
            // line0 is searched.
            View icTitle = rootView.findViewById(id);
            if (icTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

            id = R.id.line0;
            View line0 = rootView.findViewById(id);
            if (line0 == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.rl_layout;
            RelativeLayout rlLayout = rootView.findViewById(id);
            if (rlLayout == null) {
                break missingId;
            }

            id = R.id.rl_layout2;
            RelativeLayout rlLayout2 = rootView.findViewById(id);
            if (rlLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_feed_size;
            TextView tvFeedSize = rootView.findViewById(id);
            if (tvFeedSize == null) {
                break missingId;
            }

            id = R.id.tv_feedback_contact;
            TextView tvFeedbackContact = rootView.findViewById(id);
            if (tvFeedbackContact == null) {
                break missingId;
            }

            id = R.id.tv_feedback_content;
            TextView tvFeedbackContent = rootView.findViewById(id);
            if (tvFeedbackContent == null) {
                break missingId;
            }

            id = R.id.tv_pic;
            TextView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tv_pic_count;
            TextView tvPicCount = rootView.findViewById(id);
            if (tvPicCount == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root cast needs the layout's top
            // element to be a RelativeLayout.
            return new ActivityFeedbackBinding((RelativeLayout) rootView, etContactContent,
                    etContent, flPic, binding_icTitle, line0, line1, line2, line3, rlLayout,
                    rlLayout2, tvFeedSize, tvFeedbackContact, tvFeedbackContent, tvPic, tvPicCount);
        }
        // Converts the failed numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
