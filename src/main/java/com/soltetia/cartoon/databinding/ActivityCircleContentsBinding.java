/*
 * Gives typed references to the two image views of the activity_circle_contents layout. inflate
 * builds the tree and passes its root to bind, which looks up both views by ID and builds the
 * instance. If either view is absent, an exception names the missing ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityCircleContentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuspendedClub;

  @NonNull
  public final ImageView ivTitleBg;

  private ActivityCircleContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuspendedClub, @NonNull ImageView ivTitleBg) {
    this.rootView = rootView;
    this.ivSuspendedClub = ivSuspendedClub;
    this.ivTitleBg = ivTitleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is the layout root; attachment, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_circle_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleContentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both views are missing, the message
      // names iv_suspended_club.
      id = R.id.iv_suspended_club;
      ImageView ivSuspendedClub = rootView.findViewById(id);
      if (ivSuspendedClub == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = rootView.findViewById(id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast fails after both lookups succeed.
      return new ActivityCircleContentsBinding((RelativeLayout) rootView, ivSuspendedClub,
          ivTitleBg);
    }
    // id still holds the failed lookup's ID here, and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
