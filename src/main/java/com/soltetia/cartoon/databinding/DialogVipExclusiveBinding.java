/*
 * Gives typed access to the dialog_vip_exclusive layout under a RelativeLayout root. Its icon is a
 * SimpleDraweeView, and its other children are one ImageView and four TextViews. inflate builds
 * the root and passes it to bind. bind finds each child by ID, stops at the first one missing and
 * otherwise hands all of them to the private constructor. An instance therefore never holds a null
 * view.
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

public final class DialogVipExclusiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as SimpleDraweeView, so the view with ID img_icon must be that class or a subclass of
   * it, not a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private DialogVipExclusiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back unparented, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_vip_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExclusiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set just before each lookup, so when a null breaks out of this block the throw below
    // names that exact view. Example: img_close and img_icon are found and tv_confirm is absent,
    // so the message names tv_confirm.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // A view with ID img_icon of another class makes this assignment throw ClassCastException,
      // not the missing-ID exception.
      SimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires rootView itself to be a RelativeLayout.
      return new DialogVipExclusiveBinding((RelativeLayout) rootView, imgClose, imgIcon, tvConfirm,
          tvContent, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
