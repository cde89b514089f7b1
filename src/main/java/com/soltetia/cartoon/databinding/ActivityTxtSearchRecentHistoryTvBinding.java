/*
 * Wraps a layout whose root is a single TextView, so the binding exposes no child fields and
 * getRoot returns that TextView.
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

public final class ActivityTxtSearchRecentHistoryTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ActivityTxtSearchRecentHistoryTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtSearchRecentHistoryTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtSearchRecentHistoryTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the view is attached with addView after inflation, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt_search_recent_history_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtSearchRecentHistoryTvBinding bind(@NonNull View rootView) {
    // No child lookups happen here; this null test is the only check, and a root that is not a
    // TextView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTxtSearchRecentHistoryTvBinding((TextView) rootView);
  }
}
