/*
 * Binds the dview_no_data_layout layout, which holds twelve required views. These are three image
 * views, two linear layouts, a progress bar, five text views and one plain view under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which resolves the ids
 * one after another and hands every view to the private constructor. One absent id stops the whole
 * binding with a NullPointerException, so a caller gets either all twelve references or none.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DviewNoDataLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivErrorRefresh;

    @NonNull
    public final ImageView ivNodataBack;

    @NonNull
    public final ImageView ivNodataText;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llLayout2;

    @NonNull
    public final ProgressBar nodataProgressbar;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCommentTab;

    @NonNull
    public final TextView tvContentsTab;

    @NonNull
    public final TextView tvIntroTab;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final View vNodataV;

    /**
     * The parameter order must match the argument order in bind; several parameters share a type,
     * so a swap there would still compile but mix up the fields.
     */
    private DviewNoDataLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivErrorRefresh, @NonNull ImageView ivNodataBack,
            @NonNull ImageView ivNodataText, @NonNull LinearLayout llLayout,
            @NonNull LinearLayout llLayout2, @NonNull ProgressBar nodataProgressbar,
            @NonNull TextView tvCollect, @NonNull TextView tvCommentTab,
            @NonNull TextView tvContentsTab, @NonNull TextView tvIntroTab, @NonNull TextView tvRead,
            @NonNull View vNodataV) {
        this.rootView = rootView;
        this.ivErrorRefresh = ivErrorRefresh;
        this.ivNodataBack = ivNodataBack;
        this.ivNodataText = ivNodataText;
        this.llLayout = llLayout;
        this.llLayout2 = llLayout2;
        this.nodataProgressbar = nodataProgressbar;
        this.tvCollect = tvCollect;
        this.tvCommentTab = tvCommentTab;
        this.tvContentsTab = tvContentsTab;
        this.tvIntroTab = tvIntroTab;
        this.tvRead = tvRead;
        this.vNodataV = vNodataV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root suitable LayoutParams and makes
        // inflate return the root itself. The addView below attaches it only when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dview_no_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewNoDataLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left by break on the first null lookup. id keeps that id, so the
        // exception names the earliest missing view in this order; for example, with both
        // ll_layout2 and tv_read absent, only ll_layout2 appears.
        missingId: {
            id = R.id.iv_error_refresh;
            // The found view must be an ImageView or the assignment throws ClassCastException.
            // This is a different failure from the missing-id NullPointerException.
            ImageView ivErrorRefresh = rootView.findViewById(id);
            if (ivErrorRefresh == null) {
                break missingId;
            }

            id = R.id.iv_nodata_back;
            ImageView ivNodataBack = rootView.findViewById(id);
            if (ivNodataBack == null) {
                break missingId;
            }

            id = R.id.iv_nodata_text;
            ImageView ivNodataText = rootView.findViewById(id);
            if (ivNodataText == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = rootView.findViewById(id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_layout2;
            LinearLayout llLayout2 = rootView.findViewById(id);
            if (llLayout2 == null) {
                break missingId;
            }

            id = R.id.nodata_progressbar;
            // The found view must be a ProgressBar, or the assignment throws ClassCastException
            // before the remaining ids are checked.
            ProgressBar nodataProgressbar = rootView.findViewById(id);
            if (nodataProgressbar == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_comment_tab;
            TextView tvCommentTab = rootView.findViewById(id);
            if (tvCommentTab == null) {
                break missingId;
            }

            id = R.id.tv_contents_tab;
            TextView tvContentsTab = rootView.findViewById(id);
            if (tvContentsTab == null) {
                break missingId;
            }

            id = R.id.tv_intro_tab;
            TextView tvIntroTab = rootView.findViewById(id);
            if (tvIntroTab == null) {
                break missingId;
            }

            id = R.id.tv_read;
            // Five text views are found by id in turn, and their fields keep the same names, so
            // each tab or button text is reached through its own final field.
            TextView tvRead = rootView.findViewById(id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.v_nodata_v;
            // Typed as View, this lookup can fail only when the id is absent, never on the view's
            // class.
            View vNodataV = rootView.findViewById(id);
            if (vNodataV == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast requires the top element to
            // be a RelativeLayout.
            return new DviewNoDataLayoutBinding((RelativeLayout) rootView, ivErrorRefresh,
                    ivNodataBack, ivNodataText, llLayout, llLayout2, nodataProgressbar, tvCollect,
                    tvCommentTab, tvContentsTab, tvIntroTab, tvRead, vNodataV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
