/*
 * Binds the lv_comment_item layout, a comment row, to typed references for 23 child views held in
 * final public fields beside the root. inflate builds the tree from the layout resource, attaches
 * it to a parent if asked, and passes the root to bind. bind fetches each child by id in a fixed
 * order and calls the private constructor only after every lookup returned non-null. The first
 * missing id ends the lookups and becomes the text of a NullPointerException, so no binding object
 * exists for a layout that lacks any of these views.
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

public final class LvCommentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the bound root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This type and textViewExpandable come from the app's own view package, so the layout must
   * declare that exact class or a subclass under these ids.
   */
  @NonNull
  public final ExpandableTextView etvBeReplynameContext;

  @NonNull
  public final ImageView ivDeleteComment;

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

  @NonNull
  public final View line;

  /**
   * Typed RelativeLayout while llCommentCite and llTag are LinearLayout, so the layout must put a
   * RelativeLayout or subclass under ll_be_replyname, and likewise under ll_username.
   */
  @NonNull
  public final RelativeLayout llBeReplyname;

  @NonNull
  public final LinearLayout llCommentCite;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final SimpleDraweeView sdvHead;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only once all 23
   * lookups have returned non-null.
   */
  private LvCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableTextView etvBeReplynameContext, @NonNull ImageView ivDeleteComment,
      @NonNull ImageView ivHeadCover, @NonNull ImageView ivLevel, @NonNull ImageView ivLevelYear,
      @NonNull ImageView ivReport, @NonNull ImageView ivVipHat, @NonNull View line,
      @NonNull RelativeLayout llBeReplyname, @NonNull LinearLayout llCommentCite,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout llUsername,
      @NonNull SimpleDraweeView sdvHead, @NonNull ExpandableTextView textViewExpandable,
      @NonNull TextView tvAdminMoreOp, @NonNull TextView tvArea, @NonNull TextView tvBeReplyname,
      @NonNull TextView tvBeReplynameTag, @NonNull TextView tvCommentNice,
      @NonNull TextView tvDialogueLook, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.etvBeReplynameContext = etvBeReplynameContext;
    this.ivDeleteComment = ivDeleteComment;
    this.ivHeadCover = ivHeadCover;
    this.ivLevel = ivLevel;
    this.ivLevelYear = ivLevelYear;
    this.ivReport = ivReport;
    this.ivVipHat = ivVipHat;
    this.line = line;
    this.llBeReplyname = llBeReplyname;
    this.llCommentCite = llCommentCite;
    this.llTag = llTag;
    this.llUsername = llUsername;
    this.sdvHead = sdvHead;
    this.textViewExpandable = textViewExpandable;
    this.tvAdminMoreOp = tvAdminMoreOp;
    this.tvArea = tvArea;
    this.tvBeReplyname = tvBeReplyname;
    this.tvBeReplynameTag = tvBeReplynameTag;
    this.tvCommentNice = tvCommentNice;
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
  public static LvCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, so the row may size differently
    // than when inflated against its list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching happens in the explicit addView
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.lv_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvCommentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The lookups follow this order; with both iv_report and tv_time absent, id still holds
      // iv_report when the break fires, so only that one is named.
      id = R.id.etv_be_replyname_context;
      // findViewById is generic, so the cast to the declared type happens on assignment; a view of
      // the wrong class under this id throws ClassCastException instead of reaching the null
      // check.
      ExpandableTextView etvBeReplynameContext = rootView.findViewById(id);
      if (etvBeReplynameContext == null) {
        break missingId;
      }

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

      // Fetched as plain View, so any widget type under the line id passes; only its absence stops
      // the binding.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other root
      // even after every child was found.
      return new LvCommentItemBinding((RelativeLayout) rootView, etvBeReplynameContext,
          ivDeleteComment, ivHeadCover, ivLevel, ivLevelYear, ivReport, ivVipHat, line,
          llBeReplyname, llCommentCite, llTag, llUsername, sdvHead, textViewExpandable,
          tvAdminMoreOp, tvArea, tvBeReplyname, tvBeReplynameTag, tvCommentNice, tvDialogueLook,
          tvTime, tvUserName, tvUserTag);
    }
    // Runs only after a break, with id naming the first failed lookup; getResourceName gives
    // package:type/entry text, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
