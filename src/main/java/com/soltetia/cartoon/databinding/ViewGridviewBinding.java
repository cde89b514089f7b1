/*
 * Binds view_gridview, a layout whose root is a GridView with no other required children, so no id
 * lookups happen. bind checks for null and casts the root, and mgvScreen and getRoot refer to the
 * same GridView.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout file R.layout.view_gridview.
 */
public final class ViewGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView mgvScreen;

  private ViewGridviewBinding(@NonNull GridView rootView, @NonNull GridView mgvScreen) {
    this.rootView = rootView;
    this.mgvScreen = mgvScreen;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridviewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, since no lookup runs
    // on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a GridView.
    GridView mgvScreen = (GridView) rootView;

    return new ViewGridviewBinding((GridView) rootView, mgvScreen);
  }
}
