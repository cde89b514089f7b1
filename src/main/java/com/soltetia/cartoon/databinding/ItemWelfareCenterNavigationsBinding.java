/*
 * Wraps the item_welfare_center_navigations layout, exposing a RelativeLayout root with a
 * SimpleDraweeView and two TextViews. inflate builds the tree, and bind looks up sdv_icon, tv_name
 * and tv_red_point, stopping at the first one that is absent. The private constructor runs only
 * once all three are found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemWelfareCenterNavigationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRedPoint;

    /**
     * Stores references already null-checked by bind; it performs no checks itself.
     */
    private ItemWelfareCenterNavigationsBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView sdvIcon, @NonNull TextView tvName, @NonNull TextView tvRedPoint) {
        this.rootView = rootView;
        this.sdvIcon = sdvIcon;
        this.tvName = tvName;
        this.tvRedPoint = tvRedPoint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWelfareCenterNavigationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ItemWelfareCenterNavigationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_welfare_center_navigations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If two ids are missing, say tv_name and tv_red_point, the exception names only tv_name,
     * because lookup stops at the first null.
     */
    @NonNull
    public static ItemWelfareCenterNavigationsBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.sdv_icon;
            SimpleDraweeView sdvIcon = rootView.findViewById(id);
            if (sdvIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_red_point;
            TextView tvRedPoint = rootView.findViewById(id);
            if (tvRedPoint == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a RelativeLayout.
            return new ItemWelfareCenterNavigationsBinding((RelativeLayout) rootView, sdvIcon,
                    tvName, tvRedPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
