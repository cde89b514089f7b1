/*
 * Holds typed references to the views of R.layout.activity_member_privilege, so callers need no
 * findViewById lookups of their own. Both inflate overloads end in bind. bind finds each required
 * child by ID, wraps the included title in its own binding, and builds the instance. If any child
 * is missing, bind throws instead of returning a partial binding. The fields are final and set
 * once, so an instance stays tied to the single view tree it was built from.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class ActivityMemberPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Exposed as the include's own binding object rather than a bare View, so the title's child
   * views are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivToLeft;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemberPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivToLeft, @NonNull ImageView ivToRight, @NonNull TextView tvIndex,
      @NonNull TextView tvRenewal, @NonNull ImageView userAvatar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.includeTitle = includeTitle;
    this.ivToLeft = ivToLeft;
    this.ivToRight = ivToRight;
    this.tvIndex = tvIndex;
    this.tvRenewal = tvRenewal;
    this.userAvatar = userAvatar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build LayoutParams from the parent's type
    // while leaving attachment to the next step. attachToParent true therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_member_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPrivilegeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_toLeft;
      ImageView ivToLeft = rootView.findViewById(id);
      if (ivToLeft == null) {
        break missingId;
      }

      id = R.id.iv_toRight;
      ImageView ivToRight = rootView.findViewById(id);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityMemberPrivilegeBinding((ConstraintLayout) rootView, clBottom,
          binding_includeTitle, ivToLeft, ivToRight, tvIndex, tvRenewal, userAvatar, viewPager);
    }
    // Lookups stop at the first absent view. If tv_index is missing, iv_toLeft and earlier views
    // were found, later views are never searched, and getResourceName turns R.id.tv_index into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
