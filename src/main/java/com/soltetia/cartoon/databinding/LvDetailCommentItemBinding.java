/*
 * Exposes the views of the lv_detail_comment_item layout as typed public fields, so callers reach
 * each child without repeated lookups. Both inflate overloads inflate the layout unattached,
 * optionally add the root to the parent, then pass it to bind. bind looks up the twenty-one child
 * views by id in a fixed order and stops at the first missing one, throwing a NullPointerException
 * that names that id's resource. When every view is found, the private constructor stores the
 * root, cast to RelativeLayout, and all the found views in final fields that getRoot and callers
 * read.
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

public final class LvDetailCommentItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed RelativeLayout because bind casts the root to
   * that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under its matching id; since bind builds an instance
   * only after every lookup succeeds, none of these fields is null once the object exists.
   */
  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelYear;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivVipHat;

  /**
   * Typed as plain View, so callers need a cast before using any widget-specific method on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCommentSub;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout llUsername;

  /**
   * Uses the app's ExpandableTextView type; in bind the findViewById result is assigned to this
   * type, so a view of another class under that id fails there with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView textViewExpandable;

  @NonNull
  public final TextView tvAdminMoreOp;

  @NonNull
  public final TextView tvCommentNice;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentSection;

  @NonNull
  public final TextView tvDialogueLook;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Private, so only bind creates instances, and only after all views are checked; it stores
   * references and performs no lookups.
   */
  private LvDetailCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteComment, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivHeadCover, @NonNull ImageView ivLevel, @NonNull ImageView ivLevelYear,
      @NonNull ImageView ivReport, @NonNull ImageView ivVipHat, @NonNull View line,
      @NonNull LinearLayout llCommentSub, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout llUsername, @NonNull ExpandableTextView textViewExpandable,
      @NonNull TextView tvAdminMoreOp, @NonNull TextView tvCommentNice,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentSection,
      @NonNull TextView tvDialogueLook, @NonNull TextView tvReplay, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivDeleteComment = ivDeleteComment;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.ivLevel = ivLevel;
    this.ivLevelYear = ivLevelYear;
    this.ivReport = ivReport;
    this.ivVipHat = ivVipHat;
    this.line = line;
    this.llCommentSub = llCommentSub;
    this.llTag = llTag;
    this.llUsername = llUsername;
    this.textViewExpandable = textViewExpandable;
    this.tvAdminMoreOp = tvAdminMoreOp;
    this.tvCommentNice = tvCommentNice;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentSection = tvCommentSection;
    this.tvDialogueLook = tvDialogueLook;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  /**
   * Returns the same root that was passed to bind, the view a caller adds to a list or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LvDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the parent only supplies layout params;
    // LayoutInflater would return the parent instead of the layout root if attach were true, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.lv_detail_comment_item, parent, false);
    // A caller passing true must also pass a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails in the same way whichever entry
    // point is used.
    return bind(root);
  }

  @NonNull
  public static LvDetailCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding exactly the
    // missing view's id; for example, if iv_delete_comment is found but iv_head is absent, id
    // equals R.id.iv_head at the break and no later lookup runs.
    missingId: {
      id = R.id.iv_delete_comment;
      ImageView ivDeleteComment = rootView.findViewById(id);
      if (ivDeleteComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comment_sub;
      LinearLayout llCommentSub = rootView.findViewById(id);
      if (llCommentSub == null) {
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

      id = R.id.tv_comment_nice;
      TextView tvCommentNice = rootView.findViewById(id);
      if (tvCommentNice == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = rootView.findViewById(id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_section;
      TextView tvCommentSection = rootView.findViewById(id);
      if (tvCommentSection == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_look;
      TextView tvDialogueLook = rootView.findViewById(id);
      if (tvDialogueLook == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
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

      // Reached only when all twenty-one lookups returned views; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LvDetailCommentItemBinding((RelativeLayout) rootView, ivDeleteComment, ivHead,
          ivHeadCover, ivLevel, ivLevelYear, ivReport, ivVipHat, line, llCommentSub, llTag,
          llUsername, textViewExpandable, tvAdminMoreOp, tvCommentNice, tvCommentReply,
          tvCommentSection, tvDialogueLook, tvReplay, tvTime, tvUserName, tvUserTag);
    }
    // Converts the int id into its full resource name, in package:id/name form, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with only some of its views filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
