/*
 * Binds the offline-detail item layout: a ConstraintLayout root holding two ImageViews, a
 * ProgressBar and four TextViews. inflate inflates R.layout.lv_offline_detail_item and passes the
 * root to bind. bind finds all seven children by id in a fixed order, builds the binding only if
 * none is absent, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvOfflineDetailItemBinding implements ViewBinding {
    /**
     * Declared ConstraintLayout, unlike the RelativeLayout roots of the other item bindings here,
     * so code that reads its layout params must use the ConstraintLayout types.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    /**
     * ivState and tvState are separate views, an image and a text bound to iv_state and tv_state,
     * so updating one leaves the other unchanged.
     */
    @NonNull
    public final ImageView ivState;

    /**
     * A plain ProgressBar field, so any widget with this id that extends ProgressBar satisfies the
     * lookup, and callers use only the ProgressBar API.
     */
    @NonNull
    public final ProgressBar rpbMangaProgress;

    @NonNull
    public final TextView tvDownMangaProgress;

    @NonNull
    public final TextView tvReadHistory;

    @NonNull
    public final TextView tvSectionName;

    @NonNull
    public final TextView tvState;

    private LvOfflineDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelect, @NonNull ImageView ivState,
            @NonNull ProgressBar rpbMangaProgress, @NonNull TextView tvDownMangaProgress,
            @NonNull TextView tvReadHistory, @NonNull TextView tvSectionName,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.ivState = ivState;
        this.rpbMangaProgress = rpbMangaProgress;
        this.tvDownMangaProgress = tvDownMangaProgress;
        this.tvReadHistory = tvReadHistory;
        this.tvSectionName = tvSectionName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvOfflineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvOfflineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lv_offline_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvOfflineDetailItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookup order runs iv_select, iv_state, rpb_manga_progress, tv_down_manga_progress,
        // tv_read_history, tv_section_name, then tv_state. When several ids are absent, the
        // earliest in this order is the one reported.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.rpb_manga_progress;
            ProgressBar rpbMangaProgress = rootView.findViewById(id);
            if (rpbMangaProgress == null) {
                break missingId;
            }

            id = R.id.tv_down_manga_progress;
            TextView tvDownMangaProgress = rootView.findViewById(id);
            if (tvDownMangaProgress == null) {
                break missingId;
            }

            id = R.id.tv_read_history;
            TextView tvReadHistory = rootView.findViewById(id);
            if (tvReadHistory == null) {
                break missingId;
            }

            id = R.id.tv_section_name;
            TextView tvSectionName = rootView.findViewById(id);
            if (tvSectionName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all seven lookups succeed, so a root of
            // another type raises ClassCastException here rather than the missing-id error.
            return new LvOfflineDetailItemBinding((ConstraintLayout) rootView, ivSelect, ivState,
                    rpbMangaProgress, tvDownMangaProgress, tvReadHistory, tvSectionName, tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
