/*
 * Collects typed references to the views of the layout_section_view_header layout: a
 * ConstraintLayout, an ImageView, a plain View and four TextViews under a LinearLayout root. Both
 * inflate overloads end in bind, which checks seven ids in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that carries that id's resource name.
 * LayoutSectionListOrGridBinding.bind also calls bind here on the view it found under header_view.
 * A header missing any of these children therefore makes that outer bind fail as well.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout {@code layout_section_view_header.xml}.
 */
public final class LayoutSectionViewHeaderBinding implements ViewBinding {
    /**
     * No public field refers to this root; getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clSection;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tvMangaName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvReadCodeGain;

    @NonNull
    public final TextView tvReadCodeInfo;

    /**
     * Private, so every instance passes through the null checks in bind first.
     */
    private LayoutSectionViewHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clSection,
            @NonNull ImageView ivClose,
            @NonNull View space,
            @NonNull TextView tvMangaName,
            @NonNull TextView tvOrder,
            @NonNull TextView tvReadCodeGain,
            @NonNull TextView tvReadCodeInfo
    ) {
        this.rootView = rootView;
        this.clSection = clSection;
        this.ivClose = ivClose;
        this.space = space;
        this.tvMangaName = tvMangaName;
        this.tvOrder = tvOrder;
        this.tvReadCodeGain = tvReadCodeGain;
        this.tvReadCodeInfo = tvReadCodeInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutSectionViewHeaderBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutSectionViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link LayoutSectionViewHeaderBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutSectionViewHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only to derive layout params; attaching happens below. When
        // attachToParent is true, the parent must be non-null.
        @NonNull View root = inflater.inflate(R.layout.layout_section_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@code View}
     */
    @NonNull
    public static LayoutSectionViewHeaderBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the view that was absent.
        int id;
        missingId: {
            // findViewById searches only the subtree under rootView. When this binding is built
            // from the header view of the section list layout, this cl_section is therefore the
            // one inside the header.
            id =
                    R.id.cl_section;
            @Nullable ConstraintLayout clSection=
                    rootView.findViewById(id)
                    ;
            if (clSection== null) {
                break missingId;
            }

            id =
                    R.id.iv_close;
            @Nullable ImageView ivClose=
                    rootView.findViewById(id)
                    ;
            if (ivClose== null) {
                break missingId;
            }

            id =
                    R.id.space;
            // Typed as a plain View, so any widget with this id passes the lookup; only null fails
            // it.
            @Nullable View space=
                    rootView.findViewById(id)
                    ;
            if (space== null) {
                break missingId;
            }

            id =
                    R.id.tv_manga_name;
            @Nullable TextView tvMangaName=
                    rootView.findViewById(id)
                    ;
            if (tvMangaName== null) {
                break missingId;
            }

            id =
                    R.id.tv_order;
            @Nullable TextView tvOrder=
                    rootView.findViewById(id)
                    ;
            if (tvOrder== null) {
                break missingId;
            }

            id =
                    R.id.tv_read_code_gain;
            @Nullable TextView tvReadCodeGain=
                    rootView.findViewById(id)
                    ;
            if (tvReadCodeGain== null) {
                break missingId;
            }

            id =
                    R.id.tv_read_code_info;
            @Nullable TextView tvReadCodeInfo=
                    rootView.findViewById(id)
                    ;
            if (tvReadCodeInfo== null) {
                break missingId;
            }

            // The root is cast only after all children are found. A layout that lacks a child
            // reports the missing id even if its root is not a LinearLayout. A root of another
            // type with every child present fails here with ClassCastException.
            return new LayoutSectionViewHeaderBinding((LinearLayout) rootView,
                    clSection,
                    ivClose,
                    space,
                    tvMangaName,
                    tvOrder,
                    tvReadCodeGain,
                    tvReadCodeInfo
            );
        }
        // getResourceName resolves the integer id for the message. The thrown exception ends bind,
        // so a caller never receives a partly bound instance.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
