/*
 * Binds a layout made of a single RecycledImageView and returns it, typed, through getRoot, with
 * no child lookups.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewCommImageBinding implements ViewBinding {
  @NonNull
  private final RecycledImageView rootView;

  private ViewCommImageBinding(@NonNull RecycledImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecycledImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comm_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommImageBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView"; any other view type gets past this
    // check and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCommImageBinding((RecycledImageView) rootView);
  }
}
