/*
 * Exposes the views of the lv_detail_hotcomment_item layout as typed public fields. Both inflate
 * overloads inflate the layout unattached, optionally add the root to the parent, then hand it to
 * bind. bind looks up the thirteen child views by id in a fixed order and throws a
 * NullPointerException naming the first missing id's resource. When all are found, the private
 * constructor stores the root, cast to RelativeLayout, and the views in final fields.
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

public final class LvDetailHotcommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the constructor from bind's lookups, so each field is non-null once an instance
   * exists.
   */
  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final ImageView ivHeadCover;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCommentSub;

  @NonNull
  public final RelativeLayout llUsername;

  /**
   * Typed SimpleDraweeView from the Fresco library; the assignment in bind throws
   * ClassCastException if the view under sdv_head has another class.
   */
  @NonNull
  public final SimpleDraweeView sdvHead;

  /**
   * Uses the app's ExpandableTextView type, so the view under text_view_expandable must be of that
   * class or bind fails at its assignment.
   */
  @NonNull
  public final ExpandableTextView textViewExpandable;

  @NonNull
  public final TextView tvCommentNice;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvDialogueLook;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Private, so instances come only from bind after every view is found; it stores references and
   * performs no lookups.
   */
  private LvDetailHotcommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteComment, @NonNull ImageView ivHeadCover, @NonNull View line,
      @NonNull LinearLayout llCommentSub, @NonNull RelativeLayout llUsername,
      @NonNull SimpleDraweeView sdvHead, @NonNull ExpandableTextView textViewExpandable,
      @NonNull TextView tvCommentNice, @NonNull TextView tvCommentReply,
      @NonNull TextView tvDialogueLook, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivDeleteComment = ivDeleteComment;
    this.ivHeadCover = ivHeadCover;
    this.line = line;
    this.llCommentSub = llCommentSub;
    this.llUsername = llUsername;
    this.sdvHead = sdvHead;
    this.textViewExpandable = textViewExpandable;
    this.tvCommentNice = tvCommentNice;
    this.tvCommentReply = tvCommentReply;
    this.tvDialogueLook = tvDialogueLook;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDetailHotcommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDetailHotcommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.lv_detail_hotcomment_item, parent, false);
    // Passing true requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDetailHotcommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's
    // id; for example, if line is absent, id equals R.id.line and the lookups after it never run.
    missingId: {
      id = R.id.iv_delete_comment;
      ImageView ivDeleteComment = rootView.findViewById(id);
      if (ivDeleteComment == null) {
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

      id = R.id.ll_comment_sub;
      LinearLayout llCommentSub = rootView.findViewById(id);
      if (llCommentSub == null) {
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

      id = R.id.text_view_expandable;
      ExpandableTextView textViewExpandable = rootView.findViewById(id);
      if (textViewExpandable == null) {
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

      id = R.id.tv_dialogue_look;
      TextView tvDialogueLook = rootView.findViewById(id);
      if (tvDialogueLook == null) {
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

      // Reached only when all thirteen lookups succeeded; throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LvDetailHotcommentItemBinding((RelativeLayout) rootView, ivDeleteComment,
          ivHeadCover, line, llCommentSub, llUsername, sdvHead, textViewExpandable, tvCommentNice,
          tvCommentReply, tvDialogueLook, tvTime, tvUserName, tvUserTag);
    }
    // Turns the int id into its package:id/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
