/*
 * Collects typed references to the fifteen child views of the layout_tiktok_controller layout
 * under a RelativeLayout root, among them two Fresco SimpleDraweeViews and a Love view. inflate
 * builds the layout detached, optionally adds it to a parent, and then delegates to bind. bind
 * searches the root for each id in alphabetical order of the id names and stops at the first one
 * it cannot find, throwing a NullPointerException that names it. When all ids are present, the
 * private constructor stores the views in final fields, so no field of a returned instance is
 * null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.anim.Love;

/**
 * A view binding class for the layout {@code layout_tiktok_controller.xml}.
 */
public final class LayoutTiktokControllerBinding implements ViewBinding {
    /**
     * Taken from the argument of bind rather than looked up, and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView imgHead;

    @NonNull
    public final ImageView imgPraise;

    @NonNull
    public final ImageView imgSwitch;

    @NonNull
    public final SimpleDraweeView ivThumb;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final Love loveView;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final RelativeLayout relRight;

    @NonNull
    public final LinearLayout rootPraise;

    @NonNull
    public final LinearLayout rootSwitch;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvMakeComplaintsAbout;

    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private. The sixteen arguments arrive in the order bind looks them up, with the root first.
     */
    private LayoutTiktokControllerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView imgHead,
            @NonNull ImageView imgPraise,
            @NonNull ImageView imgSwitch,
            @NonNull SimpleDraweeView ivThumb,
            @NonNull LinearLayout llContent,
            @NonNull Love loveView,
            @NonNull ImageView playBtn,
            @NonNull RelativeLayout relRight,
            @NonNull LinearLayout rootPraise,
            @NonNull LinearLayout rootSwitch,
            @NonNull TextView tvAuthor,
            @NonNull TextView tvMakeComplaintsAbout,
            @NonNull TextView tvPraise,
            @NonNull TextView tvSwitch,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.imgPraise = imgPraise;
        this.imgSwitch = imgSwitch;
        this.ivThumb = ivThumb;
        this.llContent = llContent;
        this.loveView = loveView;
        this.playBtn = playBtn;
        this.relRight = relRight;
        this.rootPraise = rootPraise;
        this.rootSwitch = rootSwitch;
        this.tvAuthor = tvAuthor;
        this.tvMakeComplaintsAbout = tvMakeComplaintsAbout;
        this.tvPraise = tvPraise;
        this.tvSwitch = tvSwitch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutTiktokControllerBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached and no container-based layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link LayoutTiktokControllerBinding} from the given
     * {@link LayoutInflater}.
     */
    @NonNull
    public static LayoutTiktokControllerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent serves only to derive layout params here. Attaching happens below, and the
        // parent must be non-null when attachToParent is true.
        @NonNull View root = inflater.inflate(R.layout.layout_tiktok_controller,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@code View}
     */
    @NonNull
    public static LayoutTiktokControllerBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so at a break it holds the id that was not found.
        int id;
        missingId: {
            id =
                    R.id.img_head;
            // findViewById is generic, so each assignment casts the match to its declared type. A
            // view of the wrong class for an id throws ClassCastException on that line rather than
            // the missing-id exception.
            @Nullable SimpleDraweeView imgHead=
                    rootView.findViewById(id)
                    ;
            if (imgHead== null) {
                break missingId;
            }

            id =
                    R.id.img_praise;
            @Nullable ImageView imgPraise=
                    rootView.findViewById(id)
                    ;
            if (imgPraise== null) {
                break missingId;
            }

            id =
                    R.id.img_switch;
            @Nullable ImageView imgSwitch=
                    rootView.findViewById(id)
                    ;
            if (imgSwitch== null) {
                break missingId;
            }

            id =
                    R.id.iv_thumb;
            @Nullable SimpleDraweeView ivThumb=
                    rootView.findViewById(id)
                    ;
            if (ivThumb== null) {
                break missingId;
            }

            id =
                    R.id.ll_content;
            @Nullable LinearLayout llContent=
                    rootView.findViewById(id)
                    ;
            if (llContent== null) {
                break missingId;
            }

            id =
                    R.id.love_view;
            // The result is cast to the Love type from the app's anim package. A view with id
            // love_view of any other class fails with ClassCastException here.
            @Nullable Love loveView=
                    rootView.findViewById(id)
                    ;
            if (loveView== null) {
                break missingId;
            }

            id =
                    R.id.play_btn;
            @Nullable ImageView playBtn=
                    rootView.findViewById(id)
                    ;
            if (playBtn== null) {
                break missingId;
            }

            id =
                    R.id.rel_right;
            // Looked up by id like the other children, not taken from the root argument.
            @Nullable RelativeLayout relRight=
                    rootView.findViewById(id)
                    ;
            if (relRight== null) {
                break missingId;
            }

            id =
                    R.id.root_praise;
            @Nullable LinearLayout rootPraise=
                    rootView.findViewById(id)
                    ;
            if (rootPraise== null) {
                break missingId;
            }

            id =
                    R.id.root_switch;
            @Nullable LinearLayout rootSwitch=
                    rootView.findViewById(id)
                    ;
            if (rootSwitch== null) {
                break missingId;
            }

            id =
                    R.id.tv_author;
            @Nullable TextView tvAuthor=
                    rootView.findViewById(id)
                    ;
            if (tvAuthor== null) {
                break missingId;
            }

            id =
                    R.id.tv_make_complaints_about;
            @Nullable TextView tvMakeComplaintsAbout=
                    rootView.findViewById(id)
                    ;
            if (tvMakeComplaintsAbout== null) {
                break missingId;
            }

            id =
                    R.id.tv_praise;
            @Nullable TextView tvPraise=
                    rootView.findViewById(id)
                    ;
            if (tvPraise== null) {
                break missingId;
            }

            id =
                    R.id.tv_switch;
            @Nullable TextView tvSwitch=
                    rootView.findViewById(id)
                    ;
            if (tvSwitch== null) {
                break missingId;
            }

            id =
                    R.id.tv_title;
            @Nullable TextView tvTitle=
                    rootView.findViewById(id)
                    ;
            if (tvTitle== null) {
                break missingId;
            }

            // The root is cast only after all fifteen checks pass. A layout missing a child
            // therefore reports that id before any wrong root type would surface as
            // ClassCastException.
            return new LayoutTiktokControllerBinding((RelativeLayout) rootView,
                    imgHead,
                    imgPraise,
                    imgSwitch,
                    ivThumb,
                    llContent,
                    loveView,
                    playBtn,
                    relRight,
                    rootPraise,
                    rootSwitch,
                    tvAuthor,
                    tvMakeComplaintsAbout,
                    tvPraise,
                    tvSwitch,
                    tvTitle
            );
        }
        // For example, a layout without tv_praise passes the first twelve lookups, breaks with id
        // set to R.id.tv_praise, and the message names that id. The exception ends bind, so no
        // partial binding is returned.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
