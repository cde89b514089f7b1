/*
 * Binds the member-item layout, whose RelativeLayout root holds an avatar, an icon, a name
 * container, text fields and a divider. inflate inflates R.layout.lv_member_item and passes the
 * root to bind. bind looks up six child views by id and throws a NullPointerException naming the
 * first missing one. The root itself is exposed twice, as rootView and as rlChild.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvMemberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * ivLeft is a SimpleDraweeView, loaded through the drawee API, while ivRight is a plain
     * ImageView, so the two sides take images differently.
     */
    @NonNull
    public final SimpleDraweeView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout llUsername;

    /**
     * The same object as rootView, because bind assigns the cast root here rather than looking up
     * a child. Changes made through either field affect one view.
     */
    @NonNull
    public final RelativeLayout rlChild;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUserTag;

    @NonNull
    public final View vLine;

    private LvMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivLeft,
            @NonNull ImageView ivRight, @NonNull RelativeLayout llUsername,
            @NonNull RelativeLayout rlChild, @NonNull TextView tvContent,
            @NonNull TextView tvUserTag, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llUsername = llUsername;
        this.rlChild = rlChild;
        this.tvContent = tvContent;
        this.tvUserTag = tvUserTag;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lv_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvMemberItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_left;
            SimpleDraweeView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // The id is searched only within this root's subtree, so it resolves to this layout's
            // own container even though other layouts use the same id name.
            id = R.id.ll_username;
            RelativeLayout llUsername = rootView.findViewById(id);
            if (llUsername == null) {
                break missingId;
            }

            // No lookup or null check is needed because rootView is non-null. The cast runs after
            // iv_left, iv_right and ll_username are found, so a root that is not a RelativeLayout
            // throws ClassCastException before tv_content is searched.
            RelativeLayout rlChild = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_user_tag;
            TextView tvUserTag = rootView.findViewById(id);
            if (tvUserTag == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The second cast of rootView repeats the one made for rlChild, so it cannot fail once
            // that one has succeeded.
            return new LvMemberItemBinding((RelativeLayout) rootView, ivLeft, ivRight, llUsername,
                    rlChild, tvContent, tvUserTag, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
