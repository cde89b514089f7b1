/*
 * Inflates or wraps the pull_girdview_head layout and returns its LinearLayout root, a nested
 * RelativeLayout and a TextView. bind resolves the two children in order and throws, naming the
 * first absent ID; both inflate overloads end in bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class PullGirdviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headContentLayout;

  @NonNull
  public final TextView tvContext;

  private PullGirdviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headContentLayout, @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.headContentLayout = headContentLayout;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullGirdviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullGirdviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pull_girdview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullGirdviewHeadBinding bind(@NonNull View rootView) {
    // Lookups run head_contentLayout first and tv_context second, and id tracks the current one.
    // So a layout lacking both reports head_contentLayout.
    int id;
    missingId: {
      id = R.id.head_contentLayout;
      RelativeLayout headContentLayout = (RelativeLayout) rootView.findViewById(id);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = (TextView) rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new PullGirdviewHeadBinding((LinearLayout) rootView, headContentLayout, tvContext);
    }
    // This line is reached only through a break, so id is the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
