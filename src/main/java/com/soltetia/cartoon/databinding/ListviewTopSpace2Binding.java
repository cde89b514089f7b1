/*
 * Wraps R.layout.listview_top_space2, whose binding looks up no children, so getRoot is the only
 * view it offers. inflate creates the RelativeLayout and bind only checks and casts it.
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

public final class ListviewTopSpace2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListviewTopSpace2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewTopSpace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewTopSpace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes the layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.listview_top_space2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewTopSpace2Binding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is reported, under
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RelativeLayout.
    return new ListviewTopSpace2Binding((RelativeLayout) rootView);
  }
}
