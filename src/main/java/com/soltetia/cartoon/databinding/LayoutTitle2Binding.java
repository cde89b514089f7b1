/*
 * Collects typed references to the views of the layout_title2 layout: thirteen looked-up children
 * (an EditText, five ImageViews, a RelativeLayout, five TextViews and a plain View) plus the
 * RelativeLayout root, which is also exposed as rlTitle. Both inflate overloads end in bind, which
 * checks the ids in a fixed order and casts the root partway through. Either the first absent id
 * raises a NullPointerException naming its resource, or the private constructor stores all fifteen
 * references in final fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout {@code layout_title2.xml}.
 */
public final class LayoutTitle2Binding implements ViewBinding {
    /**
     * The same object as rlTitle; private and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edTitle;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLeft2;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRight2;

    @NonNull
    public final ImageView ivTitle;

    /**
     * The root view itself.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTitleGap;

    @NonNull
    public final TextView tvLeft2;

    @NonNull
    public final TextView tvRedPoint;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvRight2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances exist only after bind has null-checked every looked-up view.
     */
    private LayoutTitle2Binding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText edTitle,
            @NonNull ImageView ivLeft,
            @NonNull ImageView ivLeft2,
            @NonNull ImageView ivRight,
            @NonNull ImageView ivRight2,
            @NonNull ImageView ivTitle,
            @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlTitleGap,
            @NonNull TextView tvLeft2,
            @NonNull TextView tvRedPoint,
            @NonNull TextView tvRight,
            @NonNull TextView tvRight2,
            @NonNull TextView tvTitle,
            @NonNull View vLine
    ) {
        this.rootView = rootView;
        this.edTitle = edTitle;
        this.ivLeft = ivLeft;
        this.ivLeft2 = ivLeft2;
        this.ivRight = ivRight;
        this.ivRight2 = ivRight2;
        this.ivTitle = ivTitle;
        this.rlTitle = rlTitle;
        this.rlTitleGap = rlTitleGap;
        this.tvLeft2 = tvLeft2;
        this.tvRedPoint = tvRedPoint;
        this.tvRight = tvRight;
        this.tvRight2 = tvRight2;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutTitle2Binding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link LayoutTitle2Binding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutTitle2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params during inflation. It must be non-null when
        // attachToParent is true, because addView is then called on it.
        @NonNull View root = inflater.inflate(R.layout.layout_title2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@code View}
     */
    @NonNull
    public static LayoutTitle2Binding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id =
                    R.id.ed_title;
            @Nullable EditText edTitle=
                    rootView.findViewById(id)
                    ;
            if (edTitle== null) {
                break missingId;
            }

            id =
                    R.id.iv_left;
            @Nullable ImageView ivLeft=
                    rootView.findViewById(id)
                    ;
            if (ivLeft== null) {
                break missingId;
            }

            id =
                    R.id.iv_left2;
            @Nullable ImageView ivLeft2=
                    rootView.findViewById(id)
                    ;
            if (ivLeft2== null) {
                break missingId;
            }

            id =
                    R.id.iv_right;
            @Nullable ImageView ivRight=
                    rootView.findViewById(id)
                    ;
            if (ivRight== null) {
                break missingId;
            }

            id =
                    R.id.iv_right2;
            @Nullable ImageView ivRight2=
                    rootView.findViewById(id)
                    ;
            if (ivRight2== null) {
                break missingId;
            }

            id =
                    R.id.iv_title;
            @Nullable ImageView ivTitle=
                    rootView.findViewById(id)
                    ;
            if (ivTitle== null) {
                break missingId;
            }

            // The root is cast in the middle of the sequence. If ed_title through iv_title are
            // present but the root is not a RelativeLayout, bind throws ClassCastException here,
            // before rl_title_gap and the later ids are checked.
            RelativeLayout rlTitle = (RelativeLayout) rootView;

            id =
                    R.id.rl_title_gap;
            @Nullable RelativeLayout rlTitleGap=
                    rootView.findViewById(id)
                    ;
            if (rlTitleGap== null) {
                break missingId;
            }

            id =
                    R.id.tv_left2;
            @Nullable TextView tvLeft2=
                    rootView.findViewById(id)
                    ;
            if (tvLeft2== null) {
                break missingId;
            }

            id =
                    R.id.tv_red_point;
            @Nullable TextView tvRedPoint=
                    rootView.findViewById(id)
                    ;
            if (tvRedPoint== null) {
                break missingId;
            }

            id =
                    R.id.tv_right;
            @Nullable TextView tvRight=
                    rootView.findViewById(id)
                    ;
            if (tvRight== null) {
                break missingId;
            }

            id =
                    R.id.tv_right2;
            @Nullable TextView tvRight2=
                    rootView.findViewById(id)
                    ;
            if (tvRight2== null) {
                break missingId;
            }

            id =
                    R.id.tv_title;
            @Nullable TextView tvTitle=
                    rootView.findViewById(id)
                    ;
            if (tvTitle== null) {
                break missingId;
            }

            id =
                    R.id.v_line;
            // Typed as a plain View, so only the absence of the id fails this check, not the
            // widget's class.
            @Nullable View vLine=
                    rootView.findViewById(id)
                    ;
            if (vLine== null) {
                break missingId;
            }

            // rootView and rlTitle are passed as the same object, so getRoot() == rlTitle holds
            // for every instance.
            return new LayoutTitle2Binding((RelativeLayout) rootView,
                    edTitle,
                    ivLeft,
                    ivLeft2,
                    ivRight,
                    ivRight2,
                    ivTitle,
                    rlTitle,
                    rlTitleGap,
                    tvLeft2,
                    tvRedPoint,
                    tvRight,
                    tvRight2,
                    tvTitle,
                    vLine
            );
        }
        // For example, if only v_line is absent, the twelve earlier lookups succeed, id is left at
        // R.id.v_line, and the message names it; the exception ends bind, so no instance is
        // returned.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
