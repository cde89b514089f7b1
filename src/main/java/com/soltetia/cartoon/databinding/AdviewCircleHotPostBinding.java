/*
 * Gives typed access to the views of the adview_circle_hot_post layout, so callers do not have to
 * look each one up again. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on a root that is already
 * inflated. bind finds all twenty-three child views by id and passes them, with the root, to the
 * private constructor, which only stores them. getRoot then hands back the RelativeLayout root for
 * the caller to place or attach.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;

/**
 * Each instance is tied to the one view tree it was built from, so a second inflation of the
 * layout needs its own binding.
 */
public final class AdviewCircleHotPostBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the root it receives to
     * RelativeLayout, so a layout whose root has another type fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields are assigned once in the constructor and never change, and each is
     * non-null because bind never constructs a binding while a view is missing.
     */
    @NonNull
    public final SimpleDraweeView adImage;

    @NonNull
    public final RecycledImageView adTag;

    /**
     * Typed as AdWebView, so the view carrying this id must be that class or a subclass; otherwise
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final AdWebView adwebview;

    @NonNull
    public final FrameLayout flLeftHead;

    @NonNull
    public final RelativeLayout ibBottomPraise;

    @NonNull
    public final ImageView ivBottomCommentary;

    @NonNull
    public final ImageView ivBottomPraise;

    @NonNull
    public final ImageView ivGdt;

    @NonNull
    public final PostHeadView ivLeftHead;

    @NonNull
    public final ImageView ivRightHot;

    @NonNull
    public final ImageView ivRightSupport;

    @NonNull
    public final ImageView ivRightWonderful;

    @NonNull
    public final LinearLayout llRightPostReward;

    @NonNull
    public final RelativeLayout llUsername;

    /**
     * Held as a plain View, like vLine, so only general View operations such as visibility are
     * available without a cast.
     */
    @NonNull
    public final View lvDivide;

    @NonNull
    public final RelativeLayout rlBottomCommentary;

    @NonNull
    public final TextView tvBottomCommentary;

    @NonNull
    public final TextView tvBottomPraise;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final SourceView tvFromCircle;

    @NonNull
    public final TextView tvLeftName;

    @NonNull
    public final TextView tvLeftTime;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor copies references and does no checks of its own.
     */
    private AdviewCircleHotPostBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView adImage,
            @NonNull RecycledImageView adTag, @NonNull AdWebView adwebview, @NonNull FrameLayout flLeftHead,
            @NonNull RelativeLayout ibBottomPraise, @NonNull ImageView ivBottomCommentary,
            @NonNull ImageView ivBottomPraise, @NonNull ImageView ivGdt, @NonNull PostHeadView ivLeftHead,
            @NonNull ImageView ivRightHot, @NonNull ImageView ivRightSupport, @NonNull ImageView ivRightWonderful,
            @NonNull LinearLayout llRightPostReward, @NonNull RelativeLayout llUsername, @NonNull View lvDivide,
            @NonNull RelativeLayout rlBottomCommentary, @NonNull TextView tvBottomCommentary,
            @NonNull TextView tvBottomPraise, @NonNull TextView tvCenter, @NonNull SourceView tvFromCircle,
            @NonNull TextView tvLeftName, @NonNull TextView tvLeftTime, @NonNull View vLine) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.adTag = adTag;
        this.adwebview = adwebview;
        this.flLeftHead = flLeftHead;
        this.ibBottomPraise = ibBottomPraise;
        this.ivBottomCommentary = ivBottomCommentary;
        this.ivBottomPraise = ivBottomPraise;
        this.ivGdt = ivGdt;
        this.ivLeftHead = ivLeftHead;
        this.ivRightHot = ivRightHot;
        this.ivRightSupport = ivRightSupport;
        this.ivRightWonderful = ivRightWonderful;
        this.llRightPostReward = llRightPostReward;
        this.llUsername = llUsername;
        this.lvDivide = lvDivide;
        this.rlBottomCommentary = rlBottomCommentary;
        this.tvBottomCommentary = tvBottomCommentary;
        this.tvBottomPraise = tvBottomPraise;
        this.tvCenter = tvCenter;
        this.tvFromCircle = tvFromCircle;
        this.tvLeftName = tvLeftName;
        this.tvLeftTime = tvLeftTime;
        this.vLine = vLine;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot turn the root's layout_ attributes into LayoutParams,
     * so the caller must supply them when adding the root somewhere.
     */
    @NonNull
    public static AdviewCircleHotPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater only so matching LayoutParams are built, and always with
     * attach set to false, because attaching there would return the parent instead of the inflated
     * root that bind needs.
     */
    @NonNull
    public static AdviewCircleHotPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adview_circle_hot_post, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, since addView
        // is called on parent with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the exception
        // propagates while the root stays added to parent.
        return bind(root);
    }

    /**
     * Does no inflation; rootView must be the root of this layout, because each lookup searches
     * rootView and its descendants.
     */
    @NonNull
    public static AdviewCircleHotPostBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets every failed check jump past the constructor call to the shared
        // error path, with id still holding the id that was just tried.
        missingId: {
            id = R.id.ad_image;
            // findViewById is generic and casts to the declared type, so a view with this id but
            // another class throws ClassCastException before the null check is reached.
            SimpleDraweeView adImage = rootView.findViewById(id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.ad_tag;
            RecycledImageView adTag = rootView.findViewById(id);
            if (adTag == null) {
                break missingId;
            }

            id = R.id.adwebview;
            AdWebView adwebview = rootView.findViewById(id);
            if (adwebview == null) {
                break missingId;
            }

            id = R.id.fl_left_head;
            FrameLayout flLeftHead = rootView.findViewById(id);
            if (flLeftHead == null) {
                break missingId;
            }

            id = R.id.ib_bottom_praise;
            RelativeLayout ibBottomPraise = rootView.findViewById(id);
            if (ibBottomPraise == null) {
                break missingId;
            }

            id = R.id.iv_bottom_commentary;
            ImageView ivBottomCommentary = rootView.findViewById(id);
            if (ivBottomCommentary == null) {
                break missingId;
            }

            id = R.id.iv_bottom_praise;
            ImageView ivBottomPraise = rootView.findViewById(id);
            if (ivBottomPraise == null) {
                break missingId;
            }

            id = R.id.iv_gdt;
            ImageView ivGdt = rootView.findViewById(id);
            if (ivGdt == null) {
                break missingId;
            }

            id = R.id.iv_left_head;
            PostHeadView ivLeftHead = rootView.findViewById(id);
            if (ivLeftHead == null) {
                break missingId;
            }

            id = R.id.iv_right_hot;
            ImageView ivRightHot = rootView.findViewById(id);
            if (ivRightHot == null) {
                break missingId;
            }

            id = R.id.iv_right_support;
            ImageView ivRightSupport = rootView.findViewById(id);
            if (ivRightSupport == null) {
                break missingId;
            }

            id = R.id.iv_right_wonderful;
            ImageView ivRightWonderful = rootView.findViewById(id);
            if (ivRightWonderful == null) {
                break missingId;
            }

            id = R.id.ll_right_post_reward;
            LinearLayout llRightPostReward = rootView.findViewById(id);
            if (llRightPostReward == null) {
                break missingId;
            }

            id = R.id.ll_username;
            RelativeLayout llUsername = rootView.findViewById(id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.lv_divide;
            View lvDivide = rootView.findViewById(id);
            if (lvDivide == null) {
                break missingId;
            }

            id = R.id.rl_bottom_commentary;
            RelativeLayout rlBottomCommentary = rootView.findViewById(id);
            if (rlBottomCommentary == null) {
                break missingId;
            }

            id = R.id.tv_bottom_commentary;
            TextView tvBottomCommentary = rootView.findViewById(id);
            if (tvBottomCommentary == null) {
                break missingId;
            }

            id = R.id.tv_bottom_praise;
            TextView tvBottomPraise = rootView.findViewById(id);
            if (tvBottomPraise == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_from_circle;
            SourceView tvFromCircle = rootView.findViewById(id);
            if (tvFromCircle == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            TextView tvLeftName = rootView.findViewById(id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_left_time;
            TextView tvLeftTime = rootView.findViewById(id);
            if (tvLeftTime == null) {
                break missingId;
            }

            // The checks run in field order, so when several views are missing only the earliest
            // one in this sequence is named.
            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root of the wrong type surfaces as
            // ClassCastException, not as the missing-view message.
            return new AdviewCircleHotPostBinding((RelativeLayout) rootView, adImage, adTag, adwebview, flLeftHead,
                    ibBottomPraise, ivBottomCommentary, ivBottomPraise, ivGdt, ivLeftHead, ivRightHot, ivRightSupport,
                    ivRightWonderful, llRightPostReward, llUsername, lvDivide, rlBottomCommentary, tvBottomCommentary,
                    tvBottomPraise, tvCenter, tvFromCircle, tvLeftName, tvLeftTime, vLine);
        }
        // Reached only through a break; getResourceName returns the package:type/entry form, so a
        // missing ad_image gives a message ending in com.soltetia.cartoon:id/ad_image.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind for every call
        // that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
