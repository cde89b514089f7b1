/*
 * Wraps a layout whose root is a single TextView; both inflate overloads create it and bind wraps
 * it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewTitlePopupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView popText;

  private ViewTitlePopupItemBinding(@NonNull TextView rootView, @NonNull TextView popText) {
    this.rootView = rootView;
    this.popText = popText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_title_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlePopupItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popText is the root itself, so both fields hold one view; a non-TextView root throws
    // ClassCastException.
    TextView popText = (TextView) rootView;

    return new ViewTitlePopupItemBinding((TextView) rootView, popText);
  }
}
