/*
 * Wraps the item_welfare_center_sign_in layout, giving typed access to its RelativeLayout root and
 * twelve child views: a ConstraintLayout, two ImageViews, a nested RelativeLayout, a
 * SimpleDraweeView and seven TextViews. inflate creates the tree unattached, adds it to a parent
 * if asked, then hands the root to bind. bind resolves the twelve ids in a fixed order and calls
 * the private constructor only when all were found, so every public field of an instance is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemWelfareCenterSignInBinding implements ViewBinding {
    /**
     * The same object bind received and getRoot returns; the child fields all refer to views found
     * under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind finds this view anywhere under the root, not only among direct children, because
     * findViewById searches all descendants.
     */
    @NonNull
    public final ConstraintLayout clSign;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivStroke;

    @NonNull
    public final RelativeLayout rlCheck;

    @NonNull
    public final SimpleDraweeView sdvBg;

    @NonNull
    public final TextView tvBenefits;

    @NonNull
    public final TextView tvPatchSign;

    @NonNull
    public final TextView tvRedPoint;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSignDate;

    @NonNull
    public final TextView tvSignTip;

    /**
     * Private; bind is its only caller and passes references in the same order it looked them up.
     */
    private ItemWelfareCenterSignInBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clSign, @NonNull ImageView ivCheck, @NonNull ImageView ivStroke,
            @NonNull RelativeLayout rlCheck, @NonNull SimpleDraweeView sdvBg,
            @NonNull TextView tvBenefits, @NonNull TextView tvPatchSign, @NonNull TextView tvRedPoint,
            @NonNull TextView tvRule, @NonNull TextView tvSign, @NonNull TextView tvSignDate,
            @NonNull TextView tvSignTip) {
        this.rootView = rootView;
        this.clSign = clSign;
        this.ivCheck = ivCheck;
        this.ivStroke = ivStroke;
        this.rlCheck = rlCheck;
        this.sdvBg = sdvBg;
        this.tvBenefits = tvBenefits;
        this.tvPatchSign = tvPatchSign;
        this.tvRedPoint = tvRedPoint;
        this.tvRule = tvRule;
        this.tvSign = tvSign;
        this.tvSignDate = tvSignDate;
        this.tvSignTip = tvSignTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the root are not resolved against any
     * container.
     */
    @NonNull
    public static ItemWelfareCenterSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWelfareCenterSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout's root, which bind casts to
        // RelativeLayout; attaching, if requested, happens by hand next.
        View root = inflater.inflate(R.layout.item_welfare_center_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to contain all twelve ids and to be a RelativeLayout. Otherwise it throws
     * NullPointerException naming the first missing id, or ClassCastException from the cast below.
     */
    @NonNull
    public static ItemWelfareCenterSignInBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.cl_sign;
            ConstraintLayout clSign = rootView.findViewById(id);
            if (clSign == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView ivStroke = rootView.findViewById(id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.rl_check;
            RelativeLayout rlCheck = rootView.findViewById(id);
            if (rlCheck == null) {
                break missingId;
            }

            id = R.id.sdv_bg;
            SimpleDraweeView sdvBg = rootView.findViewById(id);
            if (sdvBg == null) {
                break missingId;
            }

            id = R.id.tv_benefits;
            TextView tvBenefits = rootView.findViewById(id);
            if (tvBenefits == null) {
                break missingId;
            }

            id = R.id.tv_patch_sign;
            TextView tvPatchSign = rootView.findViewById(id);
            if (tvPatchSign == null) {
                break missingId;
            }

            // The lookups are independent, so the order only decides which id is reported. For
            // example, with tv_red_point and tv_sign both absent, the message names tv_red_point.
            id = R.id.tv_red_point;
            TextView tvRedPoint = rootView.findViewById(id);
            if (tvRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = rootView.findViewById(id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_sign_date;
            TextView tvSignDate = rootView.findViewById(id);
            if (tvSignDate == null) {
                break missingId;
            }

            id = R.id.tv_sign_tip;
            TextView tvSignTip = rootView.findViewById(id);
            if (tvSignTip == null) {
                break missingId;
            }

            return new ItemWelfareCenterSignInBinding((RelativeLayout) rootView, clSign, ivCheck,
                    ivStroke, rlCheck, sdvBg, tvBenefits, tvPatchSign, tvRedPoint, tvRule, tvSign,
                    tvSignDate, tvSignTip);
        }
        // Any failed lookup reaches this point with id unchanged since its assignment inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
