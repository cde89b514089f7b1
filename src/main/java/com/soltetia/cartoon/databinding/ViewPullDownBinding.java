/*
 * Binds the view_pull_down layout, whose root is itself a SearchListView. There are no children to
 * look up, so lvContent and the root are the same view. bind rejects a null root and otherwise
 * only casts.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.SearchListView;

public final class ViewPullDownBinding implements ViewBinding {
  @NonNull
  private final SearchListView rootView;

  @NonNull
  public final SearchListView lvContent;

  private ViewPullDownBinding(@NonNull SearchListView rootView,
      @NonNull SearchListView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public SearchListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pull_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullDownBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the id lookups the other bindings use; a null
    // rootView yields a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SearchListView; both fields then hold this
    // one object.
    SearchListView lvContent = (SearchListView) rootView;

    return new ViewPullDownBinding((SearchListView) rootView, lvContent);
  }
}
