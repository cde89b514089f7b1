/*
 * Holds typed references to the root and eight child views of the item_wallet_assets layout, so
 * callers read them as fields instead of searching by id. Both inflate overloads build the view
 * tree and hand its root to bind, which resolves every child id and then calls the private
 * constructor. An instance therefore exists only when all eight views were found. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemWalletAssetsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which ViewBinding requires; it is the same object
     * that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvGoRecharge;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBg;

    /**
     * Private so that bind is the only way to create an instance; it only stores references that
     * bind has already checked for null.
     */
    private ItemWalletAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivLogo, @NonNull Space space, @NonNull TextView tvAmount,
            @NonNull TextView tvGoRecharge, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivLogo = ivLogo;
        this.space = space;
        this.tvAmount = tvAmount;
        this.tvGoRecharge = tvGoRecharge;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container; it behaves
     * like the three-argument overload called with null and false.
     */
    @NonNull
    public static ItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own root rather than parent, which
        // bind needs in order to cast it; parent is still used to build layout params, and
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.item_wallet_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null, so if only tv_amount and view_bg were absent, the
     * NullPointerException would name tv_amount.
     */
    @NonNull
    public static ItemWalletAssetsBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing id is reported below.
        int id;
        // Each break skips the return and jumps to the error code below, with id still holding the
        // id whose lookup failed.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_go_recharge;
            TextView tvGoRecharge = rootView.findViewById(id);
            if (tvGoRecharge == null) {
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

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when every
            // child was found.
            return new ItemWalletAssetsBinding((ConstraintLayout) rootView, ivArrow, ivLogo, space,
                    tvAmount, tvGoRecharge, tvSubTitle, tvTitle, viewBg);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
