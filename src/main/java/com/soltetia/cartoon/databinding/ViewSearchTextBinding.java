/*
 * Wraps a layout whose root is a single TextView in typed fields; both inflate overloads build the
 * view and end in bind, which creates the binding.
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

public final class ViewSearchTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView styleSearchTv;

  private ViewSearchTextBinding(@NonNull TextView rootView, @NonNull TextView styleSearchTv) {
    this.rootView = rootView;
    this.styleSearchTv = styleSearchTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching; attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so styleSearchTv and rootView are one object; a root that is not
    // a TextView fails this cast with ClassCastException.
    TextView styleSearchTv = (TextView) rootView;

    return new ViewSearchTextBinding((TextView) rootView, styleSearchTv);
  }
}
