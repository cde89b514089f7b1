/*
 * Exposes the two HackyViewPager children of the view_r_leftright layout, one named for left and
 * one for right reading, as fields of a binding whose root is a RelativeLayout. inflate builds the
 * layout and passes its root to bind. bind looks up both pagers in order and throws at the first
 * one it cannot find, naming its id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HackyViewPager;

public final class ViewRLeftrightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager vpLeftRead;

  @NonNull
  public final HackyViewPager vpRightRead;

  private ViewRLeftrightBinding(@NonNull RelativeLayout rootView,
                                @NonNull HackyViewPager vpLeftRead,
                                @NonNull HackyViewPager vpRightRead) {
    this.rootView = rootView;
    this.vpLeftRead = vpLeftRead;
    this.vpRightRead = vpRightRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRLeftrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRLeftrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_r_leftright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRLeftrightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If vp_left_read is absent the break skips the second lookup, so the message names
    // vp_left_read alone even when both pagers are missing.
    missingId: {
      id = R.id.vp_left_read;
      HackyViewPager vpLeftRead = rootView.findViewById(id);
      if (vpLeftRead == null) {
        break missingId;
      }

      id = R.id.vp_right_read;
      HackyViewPager vpRightRead = rootView.findViewById(id);
      if (vpRightRead == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the root must also be a RelativeLayout,
      // or the cast throws.
      return new ViewRLeftrightBinding((RelativeLayout) rootView, vpLeftRead, vpRightRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
