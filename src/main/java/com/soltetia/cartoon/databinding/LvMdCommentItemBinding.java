/*
 * Keeps direct references to the views of the comment-item layout so callers reach each one
 * without repeated lookups. An instance comes from inflate, which inflates
 * R.layout.lv_md_comment_item and hands the result to bind, or from bind on a view that is already
 * inflated. bind looks up twenty-five child views by id in a fixed order and builds the object
 * only when every lookup returns a view. The first id that is absent ends the search and is named
 * in a NullPointerException. The fields are final, so the references stay fixed for the life of
 * the binding.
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
import com.soltetia.cartoon.common.view.ExpandableTextView;

public final class LvMdCommentItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to RelativeLayout only after all child lookups
     * succeed, so a root of another type passes every lookup and then fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Two fields share the type ExpandableTextView, this one and textViewExpandable, bound to the
     * distinct ids etv_be_replyname_context and text_view_expandable. Swapping them compiles
     * without error but drives the wrong view.
     */
    @NonNull
    public final ExpandableTextView etvBeReplynameContext;

    @NonNull
    public final ImageView ivDeleteComment;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivLevelYear;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final ImageView ivVipHat;

    /**
     * line, lineSpace and space are typed as plain View, so their lookups accept any widget that
     * carries the id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineSpace;

    /**
     * Typed RelativeLayout, as is llUsername, while llCommentCite and llTag are LinearLayout. Code
     * that casts their layout params must follow these declared types.
     */
    @NonNull
    public final RelativeLayout llBeReplyname;

    @NonNull
    public final LinearLayout llCommentCite;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final RelativeLayout llUsername;

    /**
     * A SimpleDraweeView, so its image is set through the drawee API, for example setImageURI,
     * rather than by loading a bitmap into a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView sdvHead;

    @NonNull
    public final View space;

    @NonNull
    public final ExpandableTextView textViewExpandable;

    @NonNull
    public final TextView tvAdminMoreOp;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBeReplyname;

    @NonNull
    public final TextView tvBeReplynameTag;

    @NonNull
    public final TextView tvCommentNice;

    @NonNull
    public final TextView tvDialogueLook;

    @NonNull
    public final TextView tvSectionTopicName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserTag;

    /**
     * Private, so bind is the only way to build an instance. It stores the references unchecked
     * because bind has already rejected every null lookup.
     */
    private LvMdCommentItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableTextView etvBeReplynameContext, @NonNull ImageView ivDeleteComment,
            @NonNull ImageView ivLevel, @NonNull ImageView ivLevelYear,
            @NonNull ImageView ivReport, @NonNull ImageView ivVipHat, @NonNull View line,
            @NonNull View lineSpace, @NonNull RelativeLayout llBeReplyname,
            @NonNull LinearLayout llCommentCite, @NonNull LinearLayout llTag,
            @NonNull RelativeLayout llUsername, @NonNull SimpleDraweeView sdvHead,
            @NonNull View space, @NonNull ExpandableTextView textViewExpandable,
            @NonNull TextView tvAdminMoreOp, @NonNull TextView tvArea,
            @NonNull TextView tvBeReplyname, @NonNull TextView tvBeReplynameTag,
            @NonNull TextView tvCommentNice, @NonNull TextView tvDialogueLook,
            @NonNull TextView tvSectionTopicName, @NonNull TextView tvTime,
            @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
        this.rootView = rootView;
        this.etvBeReplynameContext = etvBeReplynameContext;
        this.ivDeleteComment = ivDeleteComment;
        this.ivLevel = ivLevel;
        this.ivLevelYear = ivLevelYear;
        this.ivReport = ivReport;
        this.ivVipHat = ivVipHat;
        this.line = line;
        this.lineSpace = lineSpace;
        this.llBeReplyname = llBeReplyname;
        this.llCommentCite = llCommentCite;
        this.llTag = llTag;
        this.llUsername = llUsername;
        this.sdvHead = sdvHead;
        this.space = space;
        this.textViewExpandable = textViewExpandable;
        this.tvAdminMoreOp = tvAdminMoreOp;
        this.tvArea = tvArea;
        this.tvBeReplyname = tvBeReplyname;
        this.tvBeReplynameTag = tvBeReplynameTag;
        this.tvCommentNice = tvCommentNice;
        this.tvDialogueLook = tvDialogueLook;
        this.tvSectionTopicName = tvSectionTopicName;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.tvUserTag = tvUserTag;
    }

    /**
     * Returns the same RelativeLayout object that bind received, not a copy, so changes to it show
     * in the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params are not resolved against any container, and the
     * returned view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static LvMdCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can build fitting layout params for the
     * root. Attaching is always false there and is done separately by addView, so attachToParent
     * may be true only when a parent is given.
     */
    @NonNull
    public static LvMdCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lv_md_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all of its descendants, so each id is found at any
     * nesting depth. Lookup order decides which id is reported: if both iv_level and tv_time are
     * absent, iv_level is named because it is searched first.
     */
    @NonNull
    public static LvMdCommentItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return and falls through to the error path with id still holding the
        // id of the lookup that failed.
        missingId: {
            id = R.id.etv_be_replyname_context;
            ExpandableTextView etvBeReplynameContext = rootView.findViewById(id);
            if (etvBeReplynameContext == null) {
                break missingId;
            }

            id = R.id.iv_delete_comment;
            ImageView ivDeleteComment = rootView.findViewById(id);
            if (ivDeleteComment == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = rootView.findViewById(id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.iv_level_year;
            ImageView ivLevelYear = rootView.findViewById(id);
            if (ivLevelYear == null) {
                break missingId;
            }

            id = R.id.iv_report;
            ImageView ivReport = rootView.findViewById(id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.iv_vip_hat;
            ImageView ivVipHat = rootView.findViewById(id);
            if (ivVipHat == null) {
                break missingId;
            }

            // Assigning id inside the call argument happens before the lookup runs, so a null
            // result still leaves id naming R.id.line, just as the separate assignments do.
            View line = rootView.findViewById(id = R.id.line);
            if (line == null) {
                break missingId;
            }

            View lineSpace = rootView.findViewById(id = R.id.line_space);
            if (lineSpace == null) {
                break missingId;
            }

            id = R.id.ll_be_replyname;
            RelativeLayout llBeReplyname = rootView.findViewById(id);
            if (llBeReplyname == null) {
                break missingId;
            }

            id = R.id.ll_comment_cite;
            LinearLayout llCommentCite = rootView.findViewById(id);
            if (llCommentCite == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = rootView.findViewById(id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.ll_username;
            RelativeLayout llUsername = rootView.findViewById(id);
            if (llUsername == null) {
                break missingId;
            }

            id = R.id.sdv_head;
            SimpleDraweeView sdvHead = rootView.findViewById(id);
            if (sdvHead == null) {
                break missingId;
            }

            View space = rootView.findViewById(id = R.id.space);
            if (space == null) {
                break missingId;
            }

            id = R.id.text_view_expandable;
            ExpandableTextView textViewExpandable = rootView.findViewById(id);
            if (textViewExpandable == null) {
                break missingId;
            }

            id = R.id.tv_admin_more_op;
            TextView tvAdminMoreOp = rootView.findViewById(id);
            if (tvAdminMoreOp == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_be_replyname;
            TextView tvBeReplyname = rootView.findViewById(id);
            if (tvBeReplyname == null) {
                break missingId;
            }

            id = R.id.tv_be_replyname_tag;
            TextView tvBeReplynameTag = rootView.findViewById(id);
            if (tvBeReplynameTag == null) {
                break missingId;
            }

            id = R.id.tv_comment_nice;
            TextView tvCommentNice = rootView.findViewById(id);
            if (tvCommentNice == null) {
                break missingId;
            }

            id = R.id.tv_dialogue_look;
            TextView tvDialogueLook = rootView.findViewById(id);
            if (tvDialogueLook == null) {
                break missingId;
            }

            id = R.id.tv_section_topic_name;
            TextView tvSectionTopicName = rootView.findViewById(id);
            if (tvSectionTopicName == null) {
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

            // The root cast comes last, after all twenty-five lookups have returned views.
            return new LvMdCommentItemBinding((RelativeLayout) rootView, etvBeReplynameContext,
                    ivDeleteComment, ivLevel, ivLevelYear, ivReport, ivVipHat, line, lineSpace,
                    llBeReplyname, llCommentCite, llTag, llUsername, sdvHead, space,
                    textViewExpandable, tvAdminMoreOp, tvArea, tvBeReplyname, tvBeReplynameTag,
                    tvCommentNice, tvDialogueLook, tvSectionTopicName, tvTime, tvUserName, tvUserTag);
        }
        // getResourceName yields a full name of the form package:type/entry, for example one
        // ending in id/tv_user_tag, which makes the message identify the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull promise on every path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
