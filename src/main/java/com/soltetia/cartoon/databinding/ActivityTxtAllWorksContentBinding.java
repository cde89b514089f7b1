/*
 * Binds the activity_txt_all_works_content layout, whose CoordinatorLayout root holds an
 * AppBarLayout, a LinearLayout container, a RecyclerView and a SmartRefreshLayout. inflate builds
 * the tree and passes its root to bind, the only place where the binding is constructed. bind
 * searches for the four children in order and gives up at the first one that is missing. A
 * returned binding therefore always has all four views set, and getRoot hands back the
 * CoordinatorLayout for use as the content view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.soltetia.cartoon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTxtAllWorksContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llClassifyRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityTxtAllWorksContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llClassifyRoot,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llClassifyRoot = llClassifyRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtAllWorksContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtAllWorksContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_txt_all_works_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtAllWorksContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the shared error path with id still set to that lookup, so the
    // message names the first missing view in the order app_bar_layout, ll_classify_root,
    // recycler_view, refreshLayout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_classify_root;
      LinearLayout llClassifyRoot = rootView.findViewById(id);
      if (llClassifyRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh layout is searched last, so a tree missing both it and recycler_view reports
      // only recycler_view.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if bind is given a tree whose root
      // has another type.
      return new ActivityTxtAllWorksContentBinding((CoordinatorLayout) rootView, appBarLayout,
          llClassifyRoot, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
