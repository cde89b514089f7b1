/*
 * Gives typed access to the view_load_section layout, whose RelativeLayout root doubles as
 * viewLoadSection. The inflate overloads build the tree and pass its root to bind. bind looks up
 * three children by id in order, throws naming the first missing one, and otherwise constructs the
 * instance with the root in two roles.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewLoadSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInterstitial;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadingSection;

  @NonNull
  public final RelativeLayout viewLoadSection;

  private ViewLoadSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInterstitial, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLoadingSection, @NonNull RelativeLayout viewLoadSection) {
    this.rootView = rootView;
    this.ivInterstitial = ivInterstitial;
    this.pbLoading = pbLoading;
    this.tvLoadingSection = tvLoadingSection;
    this.viewLoadSection = viewLoadSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. Attaching
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_load_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so after a break it identifies the failed view.
    // Example: if iv_interstitial and pb_loading are found but tv_loading_section is not, the
    // message names tv_loading_section.
    missingId: {
      id = R.id.iv_interstitial;
      ImageView ivInterstitial = rootView.findViewById(id);
      if (ivInterstitial == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_section;
      TextView tvLoadingSection = rootView.findViewById(id);
      if (tvLoadingSection == null) {
        break missingId;
      }

      // viewLoadSection is the root itself, cast rather than searched for, so it and getRoot refer
      // to one object. A root of another type throws ClassCastException.
      RelativeLayout viewLoadSection = (RelativeLayout) rootView;

      return new ViewLoadSectionBinding((RelativeLayout) rootView, ivInterstitial, pbLoading,
          tvLoadingSection, viewLoadSection);
    }
    // Only reached through a break. getResourceName supplies a readable name for the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
