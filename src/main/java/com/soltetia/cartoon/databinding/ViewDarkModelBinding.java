/*
 * Wraps the view_dark_model layout, whose root is itself the single ImageView, so rootView and
 * ivDark refer to the same object and no id lookup is made.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDarkModelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivDark;

  private ViewDarkModelBinding(@NonNull ImageView rootView, @NonNull ImageView ivDark) {
    this.rootView = rootView;
    this.ivDark = ivDark;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDarkModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDarkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dark_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDarkModelBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit check fails with a named exception
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an ImageView.
    ImageView ivDark = (ImageView) rootView;

    return new ViewDarkModelBinding((ImageView) rootView, ivDark);
  }
}
