/*
 * Keeps direct references to the views of the dialog_x18 layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise hands every view and the root to the private constructor. The fields are final and set
 * once, so a binding always points into the tree it was built from, and a new tree needs a new
 * binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class DialogX18Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecycledImageView ivLogo;

    @NonNull
    public final ProgressBar pbProgressInfo;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvProgressInfo;

    @NonNull
    public final TextView tvTitle;

    private DialogX18Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecycledImageView ivLogo, @NonNull ProgressBar pbProgressInfo,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvBottom, @NonNull TextView tvContent,
            @NonNull TextView tvProgressInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.pbProgressInfo = pbProgressInfo;
        this.rlTop = rlTop;
        this.tvBottom = tvBottom;
        this.tvContent = tvContent;
        this.tvProgressInfo = tvProgressInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogX18Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not resolved against any container,
        // so they take effect only after a caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogX18Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams that suit it, but attach is false so
        // inflate returns the root itself rather than the parent, and the addView below does the
        // attaching. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_x18, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogX18Binding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block as soon as a lookup returns null, and id still holds the id
        // that failed. The exception after the block therefore names the first missing view in
        // this order, and when several are missing only the earliest one is reported.
        missingId: {
            id = R.id.iv_close;
            // findViewById casts to the declared type at assignment, so a view with this id but a
            // different class throws ClassCastException here rather than the missing-id error.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            RecycledImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.pb_progress_info;
            ProgressBar pbProgressInfo = rootView.findViewById(id);
            if (pbProgressInfo == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_progress_info;
            TextView tvProgressInfo = rootView.findViewById(id);
            if (tvProgressInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast requires the layout's top
            // element to be a RelativeLayout.
            return new DialogX18Binding((RelativeLayout) rootView, ivClose, ivLogo, pbProgressInfo,
                    rlTop, tvBottom, tvContent, tvProgressInfo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full name, such as "com.soltetia.cartoon:id/tv_title", so the
        // message shows which id to add to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
