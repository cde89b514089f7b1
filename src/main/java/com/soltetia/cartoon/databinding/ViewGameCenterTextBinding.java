/*
 * Wraps the view_game_center_text layout, whose root is itself a TextView. bind therefore makes no
 * child lookups, and rootView and styleGameCenterTv refer to the same view.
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

public final class ViewGameCenterTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so a change made through either field affects the one TextView.
   */
  @NonNull
  public final TextView styleGameCenterTv;

  private ViewGameCenterTextBinding(@NonNull TextView rootView,
      @NonNull TextView styleGameCenterTv) {
    this.rootView = rootView;
    this.styleGameCenterTv = styleGameCenterTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_center_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameCenterTextBinding bind(@NonNull View rootView) {
    // With no ID to look up, a null root is the only case checked here, and it is reported with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView styleGameCenterTv = (TextView) rootView;

    return new ViewGameCenterTextBinding((TextView) rootView, styleGameCenterTv);
  }
}
