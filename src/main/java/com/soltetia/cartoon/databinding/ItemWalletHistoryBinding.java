/*
 * Wraps the item_wallet_history layout and exposes its ConstraintLayout root and four child views
 * as fields. Either inflate overload builds the tree and passes the root to bind. bind looks up
 * the four ids, stops at the first one that is absent, and otherwise builds the binding through
 * the private constructor.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemWalletHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBg;

    /**
     * Private and reached only from bind, after every reference has been null-checked.
     */
    private ItemWalletHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     * Inflation itself never attaches, so the returned root is the layout's own top view.
     */
    @NonNull
    public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallet_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if all four ids resolve under rootView and rootView is a ConstraintLayout.
     * Otherwise it throws NullPointerException or ClassCastException.
     */
    @NonNull
    public static ItemWalletHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            return new ItemWalletHistoryBinding((ConstraintLayout) rootView, ivArrow, tvSubTitle,
                    tvTitle, viewBg);
        }
        // id still holds the value assigned just before the failed lookup. For example, it is
        // R.id.tv_title if iv_arrow and tv_sub_title were found but tv_title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
