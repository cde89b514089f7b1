/*
 * Wraps the item_welfare_center_manga_recommends layout, exposing its RelativeLayout root, an
 * ImageView, a SimpleDraweeView and two TextViews. inflate creates the view tree without attaching
 * during inflation and passes the root to bind. bind resolves iv_read, sdv_banner, tv_des and
 * tv_name in that order before calling the private constructor.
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

public final class ItemWelfareCenterMangaRecommendsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRead;

    @NonNull
    public final SimpleDraweeView sdvBanner;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    private ItemWelfareCenterMangaRecommendsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRead, @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvDes,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivRead = ivRead;
        this.sdvBanner = sdvBanner;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent, so the root receives no layout
     * params from a container.
     */
    @NonNull
    public static ItemWelfareCenterMangaRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWelfareCenterMangaRecommendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root; the optional addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.item_welfare_center_manga_recommends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelfareCenterMangaRecommendsBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing id is reported below.
        int id;
        // A null lookup breaks out of this block with id set to the missing view. For example, id
        // is R.id.tv_des when iv_read and sdv_banner exist but tv_des does not.
        missingId: {
            id = R.id.iv_read;
            ImageView ivRead = rootView.findViewById(id);
            if (ivRead == null) {
                break missingId;
            }

            id = R.id.sdv_banner;
            SimpleDraweeView sdvBanner = rootView.findViewById(id);
            if (sdvBanner == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
            return new ItemWelfareCenterMangaRecommendsBinding((RelativeLayout) rootView, ivRead,
                    sdvBanner, tvDes, tvName);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
