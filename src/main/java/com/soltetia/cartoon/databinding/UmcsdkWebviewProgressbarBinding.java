/*
 * Wraps the umcsdk_webview_progressbar layout, whose root is itself a ProgressBar, so the public
 * ProgressBar field and getRoot return the same view. inflate builds the view detached and passes
 * it to bind, which looks up no children.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkWebviewProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  private UmcsdkWebviewProgressbarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar ProgressBar) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkWebviewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkWebviewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umcsdk_webview_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkWebviewProgressbarBinding bind(@NonNull View rootView) {
    // Without this guard, a null root would pass both casts below and the binding would hold null
    // in both fields; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    ProgressBar ProgressBar = (ProgressBar) rootView;
    return new UmcsdkWebviewProgressbarBinding((ProgressBar) rootView, ProgressBar);
  }
}
