/*
 * Binds the welfare floating layout: a RelativeLayout root holding an image view and a
 * LinearLayout content container. inflate creates the tree from its resource, may add it to a
 * parent, and passes the root to bind. bind finds both children by id before building the binding,
 * so both fields are set whenever an instance exists.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutWelfareFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWelfare;

  /**
   * Typed as LinearLayout, so the view with id ll_content must be one, or the lookup's implicit
   * cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llContent;

  private LayoutWelfareFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWelfare, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.ivWelfare = ivWelfare;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelfareFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelfareFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welfare_floating, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelfareFloatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_welfare;
      ImageView ivWelfare = rootView.findViewById(id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      return new LayoutWelfareFloatingBinding((RelativeLayout) rootView, ivWelfare, llContent);
    }
    // The image is looked up first, so when both views are absent the message names iv_welfare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
