/*
 * Gives typed access to the views of the view_md_tabview2 layout. Inflating creates the tree, and
 * bind then resolves eight required children by ID before building the binding around the
 * LinearLayout root. The binding is immutable once built: every view is a final field set once in
 * the private constructor. A layout missing any of these IDs is rejected with a
 * NullPointerException naming the first absent ID, checked in field order.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MangaDetailGridView;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * 章节
 * */
public final class ViewMdTabview2Binding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot(). Unlike the children, it is not found
     * by ID but is the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMoreSection;

    @NonNull
    public final MangaDetailGridView myGridview;

    @NonNull
    public final RelativeLayout rlFrame;

    @NonNull
    public final RelativeLayout rlSectionlistHead;

    @NonNull
    public final TextView tvFrameSource;

    @NonNull
    public final RecycledImageView tvFrameSourceLogo;

    @NonNull
    public final TextView tvOrderBtn;

    @NonNull
    public final TextView tvUpdate;

    private ViewMdTabview2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMoreSection, @NonNull MangaDetailGridView myGridview,
            @NonNull RelativeLayout rlFrame, @NonNull RelativeLayout rlSectionlistHead,
            @NonNull TextView tvFrameSource, @NonNull RecycledImageView tvFrameSourceLogo,
            @NonNull TextView tvOrderBtn, @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.llMoreSection = llMoreSection;
        this.myGridview = myGridview;
        this.rlFrame = rlFrame;
        this.rlSectionlistHead = rlSectionlistHead;
        this.tvFrameSource = tvFrameSource;
        this.tvFrameSourceLogo = tvFrameSourceLogo;
        this.tvOrderBtn = tvOrderBtn;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMdTabview2Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a detached view. The root is inflated without a parent, so layout
        // attributes that depend on a parent are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMdTabview2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. Instead the view is added to parent
        // explicitly, so calling this with true requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_md_tabview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMdTabview2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup. When a lookup returns null, the break carries that
        // exact ID to the error path after the block, and no later lookups run.
        missingId: {
            id = R.id.ll_more_section;
            LinearLayout llMoreSection = rootView.findViewById(id);
            if (llMoreSection == null) {
                break missingId;
            }

            id = R.id.my_gridview;
            MangaDetailGridView myGridview = rootView.findViewById(id);
            if (myGridview == null) {
                break missingId;
            }

            id = R.id.rl_frame;
            RelativeLayout rlFrame = rootView.findViewById(id);
            if (rlFrame == null) {
                break missingId;
            }

            id = R.id.rl_sectionlist_head;
            RelativeLayout rlSectionlistHead = rootView.findViewById(id);
            if (rlSectionlistHead == null) {
                break missingId;
            }

            id = R.id.tv_frame_source;
            TextView tvFrameSource = rootView.findViewById(id);
            if (tvFrameSource == null) {
                break missingId;
            }

            // The declared type is enforced by the assignment: if the view at this ID is not a
            // RecycledImageView, a ClassCastException is thrown here rather than the missing-ID
            // error.
            id = R.id.tv_frame_source_logo;
            RecycledImageView tvFrameSourceLogo = rootView.findViewById(id);
            if (tvFrameSourceLogo == null) {
                break missingId;
            }

            id = R.id.tv_order_btn;
            TextView tvOrderBtn = rootView.findViewById(id);
            if (tvOrderBtn == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found. A non-LinearLayout root
            // therefore throws ClassCastException, not a missing-view error.
            return new ViewMdTabview2Binding((LinearLayout) rootView, llMoreSection, myGridview,
                    rlFrame, rlSectionlistHead, tvFrameSource, tvFrameSourceLogo, tvOrderBtn,
                    tvUpdate);
        }
        // getResourceName turns the numeric ID into its full package:type/name form, which is what
        // the exception message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
