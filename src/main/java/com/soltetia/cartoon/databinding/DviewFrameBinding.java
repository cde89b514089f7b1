/*
 * Binds the dview_frame layout, keeping its root, a text view and a logo image view, which are
 * reached through inflate or bind like the other bindings in this package. Unlike the other
 * fields, rlFrame is not looked up: it is the root view itself, so rlFrame and getRoot() return
 * the same object.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class DviewFrameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlFrame;

    @NonNull
    public final TextView tvFrameSource;

    @NonNull
    public final RecycledImageView tvFrameSourceLogo;

    private DviewFrameBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlFrame,
            @NonNull TextView tvFrameSource, @NonNull RecycledImageView tvFrameSourceLogo) {
        this.rootView = rootView;
        this.rlFrame = rlFrame;
        this.tvFrameSource = tvFrameSource;
        this.tvFrameSourceLogo = tvFrameSourceLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DviewFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DviewFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root fitting LayoutParams and
        // returns the root itself. addView then attaches it only on request, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dview_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DviewFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for, so a top element that is not a
            // RelativeLayout throws ClassCastException here, before any id is checked.
            RelativeLayout rlFrame = (RelativeLayout) rootView;

            id = R.id.tv_frame_source;
            TextView tvFrameSource = rootView.findViewById(id);
            if (tvFrameSource == null) {
                break missingId;
            }

            // Only two ids are checked. If both are missing, the message names tv_frame_source
            // because it is checked first.
            id = R.id.tv_frame_source_logo;
            RecycledImageView tvFrameSourceLogo = rootView.findViewById(id);
            if (tvFrameSourceLogo == null) {
                break missingId;
            }

            return new DviewFrameBinding((RelativeLayout) rootView, rlFrame, tvFrameSource,
                    tvFrameSourceLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
