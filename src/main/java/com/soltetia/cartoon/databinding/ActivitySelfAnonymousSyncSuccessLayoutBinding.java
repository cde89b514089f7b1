/*
 * Binds the activity_self_anonymous_sync_success_layout layout, whose LinearLayout root exposes no
 * child views. bind therefore does no id lookups; it only checks its argument and casts it. The
 * inflate overloads create the tree and pass it to bind, as in the other bindings.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivitySelfAnonymousSyncSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelfAnonymousSyncSuccessLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfAnonymousSyncSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfAnonymousSyncSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_self_anonymous_sync_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfAnonymousSyncSuccessLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass the cast and be stored, and getRoot would
    // return null. The message names the parameter because there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new ActivitySelfAnonymousSyncSuccessLayoutBinding((LinearLayout) rootView);
  }
}
