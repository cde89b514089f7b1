/*
 * Wraps the view_game_banner layout in an object that holds its FrameLayout root and two child
 * views, each looked up once by ID. Both inflate overloads build the view tree and end in bind,
 * and bind can also be called on a root that already exists; either way the result has every field
 * set, or an exception is thrown.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewGameBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final AdsViewPager viewPager;

  private ViewGameBannerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout viewGroup,
      @NonNull AdsViewPager viewPager) {
    this.rootView = rootView;
    this.viewGroup = viewGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameBannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found, so
    // the exception names the first missing view. For example, if viewGroup is found but viewPager
    // is not, the message names viewPager.
    missingId: {
      id = R.id.viewGroup;
      LinearLayout viewGroup = (LinearLayout) rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AdsViewPager viewPager = (AdsViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // If the given root is not a FrameLayout, this cast throws ClassCastException rather than
      // the missing-view exception.
      return new ViewGameBannerBinding((FrameLayout) rootView, viewGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
