/*
 * Binds the layout R.layout.activity_detail_txt_top, whose root is a CoordinatorLayout holding an
 * AppBarLayout. bind needs to find only app_bar. The viewContainer field is the root view itself,
 * cast rather than looked up, so viewContainer and getRoot return the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.soltetia.cartoon.R;

public final class ActivityDetailTxtTopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; exposed under its own name so callers can use the container directly.
   */
  @NonNull
  public final CoordinatorLayout viewContainer;

  private ActivityDetailTxtTopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout viewContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTxtTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTxtTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_detail_txt_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTxtTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Only the app_bar lookup can break out here, so the thrown message can only ever name
    // app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No id check is needed, because the root is always present. A root that is not a
      // CoordinatorLayout still throws ClassCastException here.
      CoordinatorLayout viewContainer = (CoordinatorLayout) rootView;

      return new ActivityDetailTxtTopBinding((CoordinatorLayout) rootView, appBar,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
