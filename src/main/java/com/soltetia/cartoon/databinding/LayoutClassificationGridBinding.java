/*
 * Gives typed access to the layout_classification_grid layout: a RelativeLayout root containing a
 * SwipeToLoadLayout, a GridViewWithHeaderAndFooter under the swipe_target id and a refresh header
 * exposed as its own HRefreshHeadviewBinding rather than a raw view. bind looks the three up in
 * order, wrapping the header view as soon as it is found, and stops with a NullPointerException at
 * the first id that is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;

public final class LayoutClassificationGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HRefreshHeadviewBinding swipeRefreshHeader;

  @NonNull
  public final GridViewWithHeaderAndFooter swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  private LayoutClassificationGridBinding(@NonNull RelativeLayout rootView,
      @NonNull HRefreshHeadviewBinding swipeRefreshHeader,
      @NonNull GridViewWithHeaderAndFooter swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassificationGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassificationGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_classification_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassificationGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.swipe_refresh_header;
      // The header is fetched as a plain View because its binding, not the view, is what gets
      // stored; HRefreshHeadviewBinding.bind runs before swipe_target is looked up, so any
      // exception it throws comes first.
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      HRefreshHeadviewBinding binding_swipeRefreshHeader = HRefreshHeadviewBinding.bind(swipeRefreshHeader);

      // The header binding is discarded if this or the next lookup fails, since the whole method
      // then throws.
      id = R.id.swipe_target;
      GridViewWithHeaderAndFooter swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // A layout missing both swipe_target and swipeToLoadLayout reports swipe_target, the earlier
      // lookup.
      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new LayoutClassificationGridBinding((RelativeLayout) rootView,
          binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
