/*
 * Gives typed access to the views of the adview_detail_comment layout. The inflate overloads
 * inflate that layout and send the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves eighteen child views by id, in field order, and only when all are
 * present does it build the binding through the private constructor. After that, callers read the
 * public fields and use getRoot to reach the RelativeLayout root.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * One binding belongs to one inflated tree; fields keep referring to the same view objects for as
 * long as the binding is held.
 */
public final class AdviewDetailCommentBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind requires it to be a RelativeLayout and casts it without a
     * check.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as AdWebView, so the view found under this id must be that class or a subclass, or
     * the lookup throws ClassCastException.
     */
    @NonNull
    public final AdWebView adwebview;

    @NonNull
    public final RecycledImageView ivAdImage;

    @NonNull
    public final RecycledImageView ivAdTag;

    @NonNull
    public final ImageView ivGdt;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivHeadCover;

    /**
     * line, lineSpace and space are held as plain View, so anything beyond general View behaviour
     * needs a cast by the caller.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineSpace;

    @NonNull
    public final RelativeLayout llUsername;

    @NonNull
    public final RelativeLayout rlAdContent;

    /**
     * The name is used as it stands in the layout id rl_uparpu_holder; the field is typed
     * RelativeLayout, so the view with that id must be one.
     */
    @NonNull
    public final RelativeLayout rlUparpuHolder;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tvAdContext;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCommentNice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserTag;

    /**
     * Reachable only from bind, which has already confirmed every view exists, so no argument here
     * can be null.
     */
    private AdviewDetailCommentBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
            @NonNull RecycledImageView ivAdImage, @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivGdt,
            @NonNull ImageView ivHead, @NonNull ImageView ivHeadCover, @NonNull View line, @NonNull View lineSpace,
            @NonNull RelativeLayout llUsername, @NonNull RelativeLayout rlAdContent,
            @NonNull RelativeLayout rlUparpuHolder, @NonNull View space, @NonNull TextView tvAdContext,
            @NonNull TextView tvArea, @NonNull TextView tvCommentNice, @NonNull TextView tvTime,
            @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
        this.rootView = rootView;
        this.adwebview = adwebview;
        this.ivAdImage = ivAdImage;
        this.ivAdTag = ivAdTag;
        this.ivGdt = ivGdt;
        this.ivHead = ivHead;
        this.ivHeadCover = ivHeadCover;
        this.line = line;
        this.lineSpace = lineSpace;
        this.llUsername = llUsername;
        this.rlAdContent = rlAdContent;
        this.rlUparpuHolder = rlUparpuHolder;
        this.space = space;
        this.tvAdContext = tvAdContext;
        this.tvArea = tvArea;
        this.tvCommentNice = tvCommentNice;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.tvUserTag = tvUserTag;
    }

    /**
     * Returns the same root that bind received, cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from its XML layout_ attributes
     * until the caller adds it to a container.
     */
    @NonNull
    public static AdviewDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false in the inflater call so that the inflated root, not the parent, is
     * returned and passed to bind; attaching, if asked for, follows by addView.
     */
    @NonNull
    public static AdviewDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adview_detail_comment, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdviewDetailCommentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break out of this block skips the constructor and leaves id naming the lookup that
        // failed.
        missingId: {
            id = R.id.adwebview;
            // The generic findViewById casts the result to AdWebView, so a view of another type
            // with this id fails here rather than at the null check.
            AdWebView adwebview = rootView.findViewById(id);
            if (adwebview == null) {
                break missingId;
            }

            id = R.id.iv_ad_image;
            RecycledImageView ivAdImage = rootView.findViewById(id);
            if (ivAdImage == null) {
                break missingId;
            }

            id = R.id.iv_ad_tag;
            RecycledImageView ivAdTag = rootView.findViewById(id);
            if (ivAdTag == null) {
                break missingId;
            }

            id = R.id.iv_gdt;
            ImageView ivGdt = rootView.findViewById(id);
            if (ivGdt == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_head_cover;
            ImageView ivHeadCover = rootView.findViewById(id);
            if (ivHeadCover == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_space;
            View lineSpace = rootView.findViewById(id);
            if (lineSpace == null) {
                break missingId;
            }

            id = R.id.ll_username;
            RelativeLayout llUsername = rootView.findViewById(id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.rl_ad_content;
            RelativeLayout rlAdContent = rootView.findViewById(id);
            if (rlAdContent == null) {
                break missingId;
            }

            id = R.id.rl_uparpu_holder;
            RelativeLayout rlUparpuHolder = rootView.findViewById(id);
            if (rlUparpuHolder == null) {
                break missingId;
            }

            id = R.id.space;
            View space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_ad_context;
            TextView tvAdContext = rootView.findViewById(id);
            if (tvAdContext == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_comment_nice;
            TextView tvCommentNice = rootView.findViewById(id);
            if (tvCommentNice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_tag;
            TextView tvUserTag = rootView.findViewById(id);
            if (tvUserTag == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after every lookup succeeds, so a wrong root
            // type shows up as ClassCastException.
            return new AdviewDetailCommentBinding((RelativeLayout) rootView, adwebview, ivAdImage, ivAdTag, ivGdt,
                    ivHead, ivHeadCover, line, lineSpace, llUsername, rlAdContent, rlUparpuHolder, space, tvAdContext,
                    tvArea, tvCommentNice, tvTime, tvUserName, tvUserTag);
        }
        // For example, a missing tv_time leads to a message ending in
        // com.soltetia.cartoon:id/tv_time, the package:type/entry form getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
