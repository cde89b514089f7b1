/*
 * Gives typed access to the views of the adview_detail_topic_comment layout. The inflate overloads
 * inflate that layout and pass its root to bind, which can also be used directly on an existing
 * root. bind looks up fourteen child views by id in field order and constructs the binding only
 * when none is missing. Callers then use the public fields and getRoot, which returns the
 * RelativeLayout root.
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
 * Bound to the single view tree passed to bind; inflating the layout again needs a new binding.
 */
public final class AdviewDetailTopicCommentBinding implements ViewBinding {
    /**
     * Exposed only via getRoot, and must be a RelativeLayout, since bind casts it unchecked.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as AdWebView, so the layout must hold that class or a subclass under this id,
     * otherwise bind throws ClassCastException.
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

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout llUsername;

    @NonNull
    public final TextView tvAdContext;

    @NonNull
    public final TextView tvCommentNice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserTag;

    /**
     * Like line, held as a plain View, so only general View operations are available without a
     * cast.
     */
    @NonNull
    public final View webLine;

    /**
     * Private, so every instance has passed the checks in bind; the constructor only stores
     * references.
     */
    private AdviewDetailTopicCommentBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
            @NonNull RecycledImageView ivAdImage, @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivGdt,
            @NonNull ImageView ivHead, @NonNull ImageView ivHeadCover, @NonNull View line,
            @NonNull RelativeLayout llUsername, @NonNull TextView tvAdContext, @NonNull TextView tvCommentNice,
            @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull TextView tvUserTag,
            @NonNull View webLine) {
        this.rootView = rootView;
        this.adwebview = adwebview;
        this.ivAdImage = ivAdImage;
        this.ivAdTag = ivAdTag;
        this.ivGdt = ivGdt;
        this.ivHead = ivHead;
        this.ivHeadCover = ivHeadCover;
        this.line = line;
        this.llUsername = llUsername;
        this.tvAdContext = tvAdContext;
        this.tvCommentNice = tvCommentNice;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.tvUserTag = tvUserTag;
        this.webLine = webLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
     * caller supplies them when adding the root.
     */
    @NonNull
    public static AdviewDetailTopicCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false, so the returned view is the layout root handed to bind; a
     * requested attach is done afterwards with addView.
     */
    @NonNull
    public static AdviewDetailTopicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adview_detail_topic_comment, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws after the root has already been added to parent, and
        // the root is left there.
        return bind(root);
    }

    @NonNull
    public static AdviewDetailTopicCommentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks to the shared error path below, with id still set to the lookup
        // that returned null.
        missingId: {
            id = R.id.adwebview;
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

            id = R.id.ll_username;
            RelativeLayout llUsername = rootView.findViewById(id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.tv_ad_context;
            TextView tvAdContext = rootView.findViewById(id);
            if (tvAdContext == null) {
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

            id = R.id.web_line;
            View webLine = rootView.findViewById(id);
            if (webLine == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a non-RelativeLayout root fails with
            // ClassCastException instead of the missing-view message.
            return new AdviewDetailTopicCommentBinding((RelativeLayout) rootView, adwebview, ivAdImage, ivAdTag,
                    ivGdt, ivHead, ivHeadCover, line, llUsername, tvAdContext, tvCommentNice, tvTime, tvUserName,
                    tvUserTag, webLine);
        }
        // Only reached by a break; a missing web_line gives a message ending in
        // com.soltetia.cartoon:id/web_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
