/*
 * Binds the view_r_slice layout: a RelativeLayout root holding a ReadViewFlipper and a TextView,
 * reached through two final fields. inflate creates the tree and delegates to bind, which finds
 * rv_content and then tv_show_info and builds the binding only if both exist.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.read.custom.ReadViewFlipper;

public final class ViewRSliceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReadViewFlipper rvContent;

  @NonNull
  public final TextView tvShowInfo;

  private ViewRSliceBinding(@NonNull RelativeLayout rootView, @NonNull ReadViewFlipper rvContent,
      @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView below attaches, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_r_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRSliceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to that view's id; if rv_content is
    // absent the second lookup never runs, so the message names rv_content alone.
    missingId: {
      id = R.id.rv_content;
      ReadViewFlipper rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      return new ViewRSliceBinding((RelativeLayout) rootView, rvContent, tvShowInfo);
    }
    // The throw is reached only through a break, so id always holds the id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
