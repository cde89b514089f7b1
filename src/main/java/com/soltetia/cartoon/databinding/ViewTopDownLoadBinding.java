/*
 * Gives typed access to the views of the view_top_down_load layout, whose root must be a
 * LinearLayout and doubles as the llLoad field. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the four child ids in order and throws a NullPointerException
 * naming the first one missing, so a returned object has no null fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewTopDownLoadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInterstitial;

    @NonNull
    public final LinearLayout llLoad;

    @NonNull
    public final TextView tvLoadingSection;

    @NonNull
    public final View vDownLine;

    @NonNull
    public final View vTopLine;

    private ViewTopDownLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInterstitial,
            @NonNull LinearLayout llLoad, @NonNull TextView tvLoadingSection, @NonNull View vDownLine,
            @NonNull View vTopLine) {
        this.rootView = rootView;
        this.ivInterstitial = ivInterstitial;
        this.llLoad = llLoad;
        this.tvLoadingSection = tvLoadingSection;
        this.vDownLine = vDownLine;
        this.vTopLine = vTopLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopDownLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false in the inflater call so bind receives the layout root; with
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_top_down_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopDownLoadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Checked in the order iv_interstitial, tv_loading_section, v_down_line, v_top_line; if
        // both lines are missing, only v_down_line is reported.
        missingId: {
            id = R.id.iv_interstitial;
            ImageView ivInterstitial = rootView.findViewById(id);
            if (ivInterstitial == null) {
                break missingId;
            }

            // llLoad is the root itself, taken without a lookup; a root that is not a LinearLayout
            // fails this cast with ClassCastException before tv_loading_section is checked.
            LinearLayout llLoad = (LinearLayout) rootView;

            id = R.id.tv_loading_section;
            TextView tvLoadingSection = rootView.findViewById(id);
            if (tvLoadingSection == null) {
                break missingId;
            }

            id = R.id.v_down_line;
            View vDownLine = rootView.findViewById(id);
            if (vDownLine == null) {
                break missingId;
            }

            id = R.id.v_top_line;
            View vTopLine = rootView.findViewById(id);
            if (vTopLine == null) {
                break missingId;
            }

            return new ViewTopDownLoadBinding((LinearLayout) rootView, ivInterstitial, llLoad,
                    tvLoadingSection, vDownLine, vTopLine);
        }
        // id still holds the first missing view's id when control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
