/*
 * Inflates or wraps the txt_fragment_boy layout and returns its LinearLayout root with a
 * RecyclerView and a SmartRefreshLayout found by ID. bind resolves them in order and throws,
 * naming the first absent ID, before any holder exists. Callers therefore receive either both
 * views or an exception.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TxtFragmentBoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTxtHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TxtFragmentBoyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTxtHome, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerTxtHome = recyclerTxtHome;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtFragmentBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtFragmentBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params; the root is attached by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.txt_fragment_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtFragmentBoyBinding bind(@NonNull View rootView) {
    // The recycler is looked up before the refresh layout, and id tracks the current lookup. So if
    // both are absent, the message names recycler_txt_home.
    int id;
    missingId: {
      id = R.id.recycler_txt_home;
      RecyclerView recyclerTxtHome = (RecyclerView) rootView.findViewById(id);
      if (recyclerTxtHome == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with this ID of another class throws ClassCastException instead of being reported
      // as missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws here after both lookups succeed.
      return new TxtFragmentBoyBinding((LinearLayout) rootView, recyclerTxtHome, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
