/*
 * Holds typed references to the views of the activity_download_detail layout, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * existing view tree straight to bind. bind looks up each required view by id in a fixed order. It
 * then either builds the object with all of them or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so an instance always refers to
 * one complete view tree.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * 缓存详情
 */
public final class ActivityDownloadDetailBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to RelativeLayout there; getRoot returns it, so
     * the layout's top element must be a RelativeLayout or bind fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView gvDownloadDetail;

    @NonNull
    public final ImageView ivAllState;

    @NonNull
    public final ImageView ivDownMore;

    @NonNull
    public final ImageView ivTipClose;

    @NonNull
    public final LinearLayout llDownloadAllSelect;

    @NonNull
    public final RelativeLayout llDownloadMore;

    @NonNull
    public final RelativeLayout rlTip;

    /**
     * Stores the binding built from the view under rl_title by LayoutTitle2Binding.bind, not the
     * view itself.
     */
    @NonNull
    public final LayoutTitle2Binding rlTitle;

    @NonNull
    public final TextView tvAllState;

    @NonNull
    public final TextView tvDownloadMore;

    @NonNull
    public final View viewLine;

    /**
     * Private so that instances come only from bind, after every reference has been checked for
     * null.
     */
    private ActivityDownloadDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView gvDownloadDetail, @NonNull ImageView ivAllState,
            @NonNull ImageView ivDownMore, @NonNull ImageView ivTipClose,
            @NonNull LinearLayout llDownloadAllSelect, @NonNull RelativeLayout llDownloadMore,
            @NonNull RelativeLayout rlTip, @NonNull LayoutTitle2Binding rlTitle,
            @NonNull TextView tvAllState, @NonNull TextView tvDownloadMore,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.gvDownloadDetail = gvDownloadDetail;
        this.ivAllState = ivAllState;
        this.ivDownMore = ivDownMore;
        this.ivTipClose = ivTipClose;
        this.llDownloadAllSelect = llDownloadAllSelect;
        this.llDownloadMore = llDownloadMore;
        this.rlTip = rlTip;
        this.rlTitle = rlTitle;
        this.tvAllState = tvAllState;
        this.tvDownloadMore = tvDownloadMore;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from one and stays detached
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater can still use parent for
        // layout params while returning the root itself; attaching is done separately below. With
        // attachToParent true, parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_download_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths pass through here, so a layout lacking any required id fails as soon
        // as it is inflated.
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. id is set before each lookup, so on a
     * break it holds the id that failed. Example: if iv_all_state is absent, the list view is
     * found, id becomes R.id.iv_all_state, the lookup returns null, and control jumps to the throw
     * with that id.
     */
    @NonNull
    public static ActivityDownloadDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.gv_download_detail;
            ListView gvDownloadDetail = rootView.findViewById(id);
            if (gvDownloadDetail == null) {
                break missingId;
            }

            id = R.id.iv_all_state;
            ImageView ivAllState = rootView.findViewById(id);
            if (ivAllState == null) {
                break missingId;
            }

            id = R.id.iv_down_more;
            ImageView ivDownMore = rootView.findViewById(id);
            if (ivDownMore == null) {
                break missingId;
            }

            id = R.id.iv_tip_close;
            ImageView ivTipClose = rootView.findViewById(id);
            if (ivTipClose == null) {
                break missingId;
            }

            id = R.id.ll_download_all_select;
            LinearLayout llDownloadAllSelect = rootView.findViewById(id);
            if (llDownloadAllSelect == null) {
                break missingId;
            }

            id = R.id.ll_download_more;
            RelativeLayout llDownloadMore = rootView.findViewById(id);
            if (llDownloadMore == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = rootView.findViewById(id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.rl_title;
            // Fetched as a plain View because only the binding made from it is kept;
            // LayoutTitle2Binding.bind runs before the remaining ids are searched.
            View rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }
            LayoutTitle2Binding binding_rlTitle = LayoutTitle2Binding.bind(rlTitle);

            id = R.id.tv_all_state;
            TextView tvAllState = rootView.findViewById(id);
            if (tvAllState == null) {
                break missingId;
            }

            id = R.id.tv_download_more;
            TextView tvDownloadMore = rootView.findViewById(id);
            if (tvDownloadMore == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null.
            return new ActivityDownloadDetailBinding((RelativeLayout) rootView, gvDownloadDetail,
                    ivAllState, ivDownMore, ivTipClose, llDownloadAllSelect, llDownloadMore,
                    rlTip, binding_rlTitle, tvAllState, tvDownloadMore, viewLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
