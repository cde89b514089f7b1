/*
 * Gives typed field access to the admin_lv_comment_item layout, whose LinearLayout root also
 * serves as the llAdmin field. The inflate overloads build the layout and pass its root to bind.
 * bind can also take a root inflated elsewhere; it takes the root as llAdmin, looks up the three
 * TextViews by id, and then calls the private constructor.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class AdminLvCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final TextView tvAdminDel;

  @NonNull
  public final TextView tvAdminDelPush;

  @NonNull
  public final TextView tvAdminPass;

  private AdminLvCommentItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdmin,
      @NonNull TextView tvAdminDel, @NonNull TextView tvAdminDelPush,
      @NonNull TextView tvAdminPass) {
    this.rootView = rootView;
    this.llAdmin = llAdmin;
    this.tvAdminDel = tvAdminDel;
    this.tvAdminDelPush = tvAdminDelPush;
    this.tvAdminPass = tvAdminPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminLvCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminLvCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so the returned view is the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.admin_lv_comment_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminLvCommentItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path can name the first view that was
    // not found.
    int id;
    // llAdmin is not looked up by id: the root cast throws ClassCastException before any lookup if
    // the root is not a LinearLayout, and it leaves llAdmin and getRoot() referring to the same
    // view.
    missingId: {
      // The layout's root is the admin bar itself
      LinearLayout ll_admin = (LinearLayout) rootView;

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

      id = R.id.tv_admin_pass;
      TextView tvAdminPass = (TextView) rootView.findViewById(id);
      if (tvAdminPass == null) {
        break missingId;
      }

      return new AdminLvCommentItemBinding((LinearLayout) rootView, ll_admin, tvAdminDel,
          tvAdminDelPush, tvAdminPass);
    }
    // For example, a layout without tv_admin_pass passes the first two lookups and arrives here
    // with id set to R.id.tv_admin_pass, which becomes the name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
