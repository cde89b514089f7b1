/*
 * Wraps the layout R.layout.activity_quick_read in typed references to a progress bar and a
 * RecyclerView. It also holds two included sections, a header and a title bar, each exposed as its
 * own nested binding. inflate builds the tree and delegates to bind, which finds the four children
 * by id and throws a NullPointerException naming the first one absent. getRoot hands back the
 * outer RelativeLayout.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityQuickReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemQuickReadHeaderBinding layoutHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitle2Binding rlTitle;

  private ActivityQuickReadBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemQuickReadHeaderBinding layoutHeader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitle2Binding rlTitle) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching happens below, and a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_quick_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReadBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order with id updated first. For example, if the header and progress
    // bar exist but recycler_view does not, the break leaves id at recycler_view.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header container is found as a plain View and handed to
      // ItemQuickReadHeaderBinding.bind, so layoutHeader exposes the header's inner views.
      ItemQuickReadHeaderBinding binding_layoutHeader = ItemQuickReadHeaderBinding.bind(layoutHeader);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitle2Binding binding_rlTitle = LayoutTitle2Binding.bind(rlTitle);

      // Any root other than a RelativeLayout throws ClassCastException here, even after every
      // lookup succeeded.
      return new ActivityQuickReadBinding((RelativeLayout) rootView, binding_layoutHeader,
          progressBar, recyclerView, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
