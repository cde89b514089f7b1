/*
 * Binds the view_president_privileges layout, a FrameLayout root holding a LinearLayout and a
 * TextView found by ll_circle_privilege and tv_circle_privilege. Inflating delegates to bind. bind
 * succeeds only when both ids resolve; otherwise it throws with the first missing one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewPresidentPrivilegesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, unlike the FrameLayout root; the cast in bind throws if the view with
   * this id is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout llCirclePrivilege;

  @NonNull
  public final TextView tvCirclePrivilege;

  private ViewPresidentPrivilegesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCirclePrivilege, @NonNull TextView tvCirclePrivilege) {
    this.rootView = rootView;
    this.llCirclePrivilege = llCirclePrivilege;
    this.tvCirclePrivilege = tvCirclePrivilege;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresidentPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPresidentPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; with it true, the addView call below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_president_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPresidentPrivilegesBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // With ll_circle_privilege present and tv_circle_privilege absent, the second check breaks out
    // and the message names tv_circle_privilege.
    missingId: {
      id = R.id.ll_circle_privilege;
      LinearLayout llCirclePrivilege = (LinearLayout) rootView.findViewById(id);
      if (llCirclePrivilege == null) {
        break missingId;
      }

      id = R.id.tv_circle_privilege;
      TextView tvCirclePrivilege = (TextView) rootView.findViewById(id);
      if (tvCirclePrivilege == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewPresidentPrivilegesBinding((FrameLayout) rootView, llCirclePrivilege,
          tvCirclePrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
