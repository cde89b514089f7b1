/*
 * Wraps a comment header layout whose root is a RelativeLayout and which binds no child views.
 * bind only guards against a null root and casts it.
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

public final class HeadviewMdComentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HeadviewMdComentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewMdComentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving layout params to whoever attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewMdComentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headview_md_coment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewMdComentBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException.
    return new HeadviewMdComentBinding((RelativeLayout) rootView);
  }
}
