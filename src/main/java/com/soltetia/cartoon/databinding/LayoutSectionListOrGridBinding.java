/*
 * Collects typed references to the views of the layout_section_list_or_grid layout under its
 * FrameLayout root. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order, uses the root itself as flParent, and wraps the view found under header_view
 * with LayoutSectionViewHeaderBinding.bind. The first id that cannot be found ends the lookups and
 * raises a NullPointerException naming that resource. Otherwise the private constructor stores
 * every reference in a final field, so a returned instance holds no null view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout {@code layout_section_list_or_grid.xml}.
 */
public final class LayoutSectionListOrGridBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind passes the same object as flParent.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clSection;

    /**
     * The root view itself.
     */
    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final FrameLayout flSections;

    @NonNull
    public final LayoutSectionViewHeaderBinding headerView;

    @NonNull
    public final LinearLayout llSectionTab;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so an instance can only come from bind, after every lookup has passed its null
     * check.
     */
    private LayoutSectionListOrGridBinding(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clSection,
            @NonNull FrameLayout flParent,
            @NonNull FrameLayout flSections,
            @NonNull LayoutSectionViewHeaderBinding headerView,
            @NonNull LinearLayout llSectionTab,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.clSection = clSection;
        this.flParent = flParent;
        this.flSections = flSections;
        this.headerView = headerView;
        this.llSectionTab = llSectionTab;
        this.progressBar = progressBar;
    }

    /**
     * Returns the FrameLayout handed to bind, which is the same object as flParent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutSectionListOrGridBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutSectionListOrGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater attaches nothing, and the root's layout params are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link LayoutSectionListOrGridBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutSectionListOrGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done separately below. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        @NonNull View root = inflater.inflate(R.layout.layout_section_list_or_grid,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@code View}
     */
    @NonNull
    public static LayoutSectionListOrGridBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id that failed, which
        // the code after the block resolves to a name.
        int id;
        missingId: {
            id =
                    R.id.cl_section;
            @Nullable ConstraintLayout clSection=
                    rootView.findViewById(id)
                    ;
            if (clSection== null) {
                break missingId;
            }

            // The root is taken directly rather than looked up. A root that is not a FrameLayout
            // fails here with ClassCastException, not with the missing-id exception.
            FrameLayout flParent = (FrameLayout) rootView;

            id =
                    R.id.fl_sections;
            @Nullable FrameLayout flSections=
                    rootView.findViewById(id)
                    ;
            if (flSections== null) {
                break missingId;
            }

            id =
                    R.id.header_view;
            @Nullable View viewheaderView=
                    rootView.findViewById(id)
                    ;
            LayoutSectionViewHeaderBinding headerView;
            // The header gets its own binding, whose bind searches only inside viewheaderView. A
            // child missing from the header, such as tv_order, makes that bind throw its own
            // missing-id exception, which passes up through this method.
            if (viewheaderView!= null) {
                headerView = LayoutSectionViewHeaderBinding.bind(viewheaderView);
            }else {
                break missingId;
            }

            id =
                    R.id.ll_section_tab;
            @Nullable LinearLayout llSectionTab=
                    rootView.findViewById(id)
                    ;
            if (llSectionTab== null) {
                break missingId;
            }

            id =
                    R.id.progress_bar;
            @Nullable ProgressBar progressBar=
                    rootView.findViewById(id)
                    ;
            if (progressBar== null) {
                break missingId;
            }

            return new LayoutSectionListOrGridBinding((FrameLayout) rootView,
                    clSection,
                    flParent,
                    flSections,
                    headerView,
                    llSectionTab,
                    progressBar
            );
        }
        // Reached only by a break. getResourceName turns the failed integer id into its
        // package:type/entry name, so the message reads, for example, Missing required view with
        // ID: <package>:id/fl_sections.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
