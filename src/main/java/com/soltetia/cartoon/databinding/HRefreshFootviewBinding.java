/*
 * Binds the load-more footer layout, whose root is the custom HRefreshFootView, exposing its
 * ProgressBar and TextView as final fields. inflate creates the tree and hands it to bind, which
 * finds both children and throws if either is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HRefreshFootView;

public final class HRefreshFootviewBinding implements ViewBinding {
  @NonNull
  private final HRefreshFootView rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLoadMore;

  private HRefreshFootviewBinding(@NonNull HRefreshFootView rootView,
      @NonNull ProgressBar progressbar, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public HRefreshFootView getRoot() {
    return rootView;
  }

  @NonNull
  public static HRefreshFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRefreshFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is attached at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.h_refresh_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRefreshFootviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // progressbar is checked before tvLoadMore, so when both are absent the exception names
    // progressbar.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The root must be an HRefreshFootView, otherwise the cast throws ClassCastException.
      return new HRefreshFootviewBinding((HRefreshFootView) rootView, progressbar, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
