/*
 * Wraps an inflated item_home_quick_login layout, exposing an image view and a plain view under a
 * ConstraintLayout root. Either inflate overload leads to bind, which checks iv_quickLogin first
 * and then view_cancel, and throws for the first of the two that is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemHomeQuickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuickLogin;

  @NonNull
  public final View viewCancel;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after both lookups
   * returned non-null views.
   */
  private ItemHomeQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuickLogin, @NonNull View viewCancel) {
    this.rootView = rootView;
    this.ivQuickLogin = ivQuickLogin;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuickLoginBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_quickLogin;
      ImageView ivQuickLogin = rootView.findViewById(id);
      if (ivQuickLogin == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      View viewCancel = rootView.findViewById(id);
      if (viewCancel == null) {
        break missingId;
      }

      return new ItemHomeQuickLoginBinding((ConstraintLayout) rootView, ivQuickLogin, viewCancel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
