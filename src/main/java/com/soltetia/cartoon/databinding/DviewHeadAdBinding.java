/*
 * Binds the dview_head_ad layout, which wraps one MangaDetailAdView in a RelativeLayout root. The
 * flow runs from inflate through bind to the private constructor. bind rejects a tree that lacks
 * the adview id by throwing NullPointerException with the id's resource name.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;

public final class DviewHeadAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MangaDetailAdView adview;

    private DviewHeadAdBinding(@NonNull RelativeLayout rootView,
            @NonNull MangaDetailAdView adview) {
        this.rootView = rootView;
        this.adview = adview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewHeadAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewHeadAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the root rather than the parent lets bind work on the inflated view whether or
        // not it was attached.
        View root = inflater.inflate(R.layout.dview_head_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewHeadAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adview;
            // Any view found under this id must be a MangaDetailAdView, or the assignment throws
            // ClassCastException instead of the missing-id error.
            MangaDetailAdView adview = rootView.findViewById(id);
            if (adview == null) {
                break missingId;
            }

            // Calling bind on a view from another layout works only if its root is a
            // RelativeLayout and it contains this id.
            return new DviewHeadAdBinding((RelativeLayout) rootView, adview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
