/*
 * Wraps the view_ad_webview1 layout, whose RelativeLayout root is exposed twice, once through
 * getRoot and once as the public rlRoot field, and both refer to the same object. bind looks up no
 * children and only performs a null check and a cast.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewAdWebview1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private ViewAdWebview1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdWebview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdWebview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout root, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ad_webview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdWebview1Binding bind(@NonNull View rootView) {
    // Without this guard, a null root would pass both casts below and leave rootView and rlRoot
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlRoot = (RelativeLayout) rootView;
    return new ViewAdWebview1Binding((RelativeLayout) rootView, rlRoot);
  }
}
