/*
 * Wraps the item_welfare_center_activitys layout: a RelativeLayout root with an ImageView, a
 * SimpleDraweeView and two TextViews exposed as fields. The inflate overloads create the tree
 * unattached and hand its root to bind. bind resolves the four ids in order and builds the binding
 * only if every one is found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemWelfareCenterActivitysBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final SimpleDraweeView sdvBanner;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind calls it, after each view has been null-checked.
     */
    private ItemWelfareCenterActivitysBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivNew, @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvStatus,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivNew = ivNew;
        this.sdvBanner = sdvBanner;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWelfareCenterActivitysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws from addView. Inflation is always done
     * unattached, so root is the layout's top view rather than parent.
     */
    @NonNull
    public static ItemWelfareCenterActivitysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_welfare_center_activitys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a RelativeLayout that contains iv_new, sdv_banner, tv_status and
     * tv_title; the first of these not found, in that order, is named in the NullPointerException.
     */
    @NonNull
    public static ItemWelfareCenterActivitysBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.sdv_banner;
            // The assignment relies on findViewById's generic return type, so a view of another
            // class under sdv_banner fails here with ClassCastException.
            SimpleDraweeView sdvBanner = rootView.findViewById(id);
            if (sdvBanner == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemWelfareCenterActivitysBinding((RelativeLayout) rootView, ivNew,
                    sdvBanner, tvStatus, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
