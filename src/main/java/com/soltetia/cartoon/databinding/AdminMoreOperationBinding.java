/*
 * Binds the views of the admin_more_operation layout to typed fields: one EditText, one ImageView
 * and thirteen TextViews under a RelativeLayout root. inflate builds the layout and hands its root
 * to bind, which resolves each view by id in a fixed order and stops at the first one it cannot
 * find. Only a fully resolved set reaches the private constructor. Because the fields are final, a
 * binding stays tied to the one view tree it was built from.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class AdminMoreOperationBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCheckSuccessComment;

  @NonNull
  public final TextView tvDelAllComment;

  @NonNull
  public final TextView tvDelHead;

  @NonNull
  public final TextView tvDelNickname;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvStopAccountComment;

  @NonNull
  public final TextView tvStopAccountUse;

  @NonNull
  public final TextView tvStopDeviceComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so every instance is created by bind after all fifteen child views have been found.
   */
  private AdminMoreOperationBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull TextView tvCheckSuccessComment,
      @NonNull TextView tvDelAllComment, @NonNull TextView tvDelHead,
      @NonNull TextView tvDelNickname, @NonNull TextView tvEmail, @NonNull TextView tvId,
      @NonNull TextView tvPhone, @NonNull TextView tvPush, @NonNull TextView tvStopAccountComment,
      @NonNull TextView tvStopAccountUse, @NonNull TextView tvStopDeviceComment,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvCheckSuccessComment = tvCheckSuccessComment;
    this.tvDelAllComment = tvDelAllComment;
    this.tvDelHead = tvDelHead;
    this.tvDelNickname = tvDelNickname;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvPush = tvPush;
    this.tvStopAccountComment = tvStopAccountComment;
    this.tvStopAccountUse = tvStopAccountUse;
    this.tvStopDeviceComment = tvStopDeviceComment;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Declared as RelativeLayout rather than View, overriding ViewBinding.getRoot with a narrower
   * return type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating attached would return parent; passing
    // parent still lets the inflater derive the root's layout params.
    View root = inflater.inflate(R.layout.admin_more_operation, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminMoreOperationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Any null lookup breaks out of this block to the exception below; the return inside is
    // reached only when all fifteen views are found.
    missingId: {
      // The order of these lookups matters only for error reporting: it decides which id is named
      // when several are missing.
      id = R.id.et_content;
      // If a view with this id exists but is not an EditText, the cast throws ClassCastException
      // rather than taking the missing-id path.
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_check_success_comment;
      TextView tvCheckSuccessComment = (TextView) rootView.findViewById(id);
      if (tvCheckSuccessComment == null) {
        break missingId;
      }

      id = R.id.tv_del_all_comment;
      TextView tvDelAllComment = (TextView) rootView.findViewById(id);
      if (tvDelAllComment == null) {
        break missingId;
      }

      id = R.id.tv_del_head;
      TextView tvDelHead = (TextView) rootView.findViewById(id);
      if (tvDelHead == null) {
        break missingId;
      }

      id = R.id.tv_del_nickname;
      TextView tvDelNickname = (TextView) rootView.findViewById(id);
      if (tvDelNickname == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = (TextView) rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_stop_account_comment;
      TextView tvStopAccountComment = (TextView) rootView.findViewById(id);
      if (tvStopAccountComment == null) {
        break missingId;
      }

      id = R.id.tv_stop_account_use;
      TextView tvStopAccountUse = (TextView) rootView.findViewById(id);
      if (tvStopAccountUse == null) {
        break missingId;
      }

      id = R.id.tv_stop_device_comment;
      TextView tvStopDeviceComment = (TextView) rootView.findViewById(id);
      if (tvStopDeviceComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeds, so a root of
      // another type fails at this point with ClassCastException.
      return new AdminMoreOperationBinding((RelativeLayout) rootView, etContent, ivClose,
          tvCheckSuccessComment, tvDelAllComment, tvDelHead, tvDelNickname, tvEmail, tvId, tvPhone,
          tvPush, tvStopAccountComment, tvStopAccountUse, tvStopDeviceComment, tvTitle, tvUsername);
    }
    // If, say, tv_phone and tv_push were both absent, the lookups stop at tv_phone, so id holds
    // R.id.tv_phone and only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of the missing view, which points
    // straight at the layout that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
