/*
 * Holds typed references to the views of the admin_lv_check_success_comment_item layout, so
 * callers reach them as fields instead of calling findViewById again and again. Either inflate
 * overload builds the layout and passes its root to bind. bind can also take a view that was
 * inflated elsewhere. It looks up all thirteen child views by id and only then calls the private
 * constructor. Once built, every field is final and non-null, and getRoot returns the
 * RelativeLayout root that the lookups started from.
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
import com.soltetia.cartoon.module.admin.view.AdminTopicPicView;

public final class AdminLvCheckSuccessCommentItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind fills it by casting the view
   * it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final AdminTopicPicView llCenter;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView textViewExpandable;

  @NonNull
  public final TextView tvAdminDel;

  @NonNull
  public final TextView tvAdminDelPush;

  @NonNull
  public final TextView tvAdminDelTopic;

  @NonNull
  public final TextView tvAdminMoreOp;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private AdminLvCheckSuccessCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadCover, @NonNull LinearLayout llAdmin,
      @NonNull AdminTopicPicView llCenter, @NonNull RelativeLayout llUsername,
      @NonNull SimpleDraweeView sdvHead, @NonNull TextView textViewExpandable,
      @NonNull TextView tvAdminDel, @NonNull TextView tvAdminDelPush,
      @NonNull TextView tvAdminDelTopic, @NonNull TextView tvAdminMoreOp, @NonNull TextView tvArea,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadCover = ivHeadCover;
    this.llAdmin = llAdmin;
    this.llCenter = llCenter;
    this.llUsername = llUsername;
    this.sdvHead = sdvHead;
    this.textViewExpandable = textViewExpandable;
    this.tvAdminDel = tvAdminDel;
    this.tvAdminDelPush = tvAdminDelPush;
    this.tvAdminDelTopic = tvAdminDelTopic;
    this.tvAdminMoreOp = tvAdminMoreOp;
    this.tvArea = tvArea;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminLvCheckSuccessCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminLvCheckSuccessCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, because inflating
    // attached would return parent rather than the layout root that bind needs; passing parent
    // still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.admin_lv_check_success_comment_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminLvCheckSuccessCommentItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when the block is left early it names
    // exactly the view that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, and only a run where all
    // thirteen views are found reaches the return inside it.
    missingId: {
      id = R.id.iv_head_cover;
      // findViewById searches rootView and its descendants; if a view with this id exists but is
      // not an ImageView, the cast throws ClassCastException instead of taking the missing-id
      // path.
      ImageView ivHeadCover = (ImageView) rootView.findViewById(id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = (LinearLayout) rootView.findViewById(id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_center;
      AdminTopicPicView llCenter = (AdminTopicPicView) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = (RelativeLayout) rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = (SimpleDraweeView) rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.text_view_expandable;
      TextView textViewExpandable = (TextView) rootView.findViewById(id);
      if (textViewExpandable == null) {
        break missingId;
      }

      id = R.id.tv_admin_del;
      TextView tvAdminDel = (TextView) rootView.findViewById(id);
      if (tvAdminDel == null) {
        break missingId;
      }

      id = R.id.tv_admin_del_push;
      TextView tvAdminDelPush = (TextView) rootView.findViewById(id);
      if (tvAdminDelPush == null) {
        break missingId;
      }

      id = R.id.tv_admin_del_topic;
      TextView tvAdminDelTopic = (TextView) rootView.findViewById(id);
      if (tvAdminDelTopic == null) {
        break missingId;
      }

      id = R.id.tv_admin_more_op;
      TextView tvAdminMoreOp = (TextView) rootView.findViewById(id);
      if (tvAdminMoreOp == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // passes the lookups and then fails here with ClassCastException.
      return new AdminLvCheckSuccessCommentItemBinding((RelativeLayout) rootView, ivHeadCover,
          llAdmin, llCenter, llUsername, sdvHead, textViewExpandable, tvAdminDel, tvAdminDelPush,
          tvAdminDelTopic, tvAdminMoreOp, tvArea, tvTime, tvUserName);
    }
    // Reached only through a break, and the lookups stop at the first missing view: if both
    // tv_area and tv_time were absent, id still holds R.id.tv_area and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/name form, so the message identifies the
    // layout's absent view rather than pointing at a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
