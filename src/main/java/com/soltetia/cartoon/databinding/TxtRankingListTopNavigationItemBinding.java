/*
 * Inflates or wraps the txt_ranking_list_top_navigation_item layout and returns its RelativeLayout
 * root with a nested RelativeLayout and a TextView. bind checks the two children in order and
 * throws, naming the first absent ID. The returned holder is immutable.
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

public final class TxtRankingListTopNavigationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNavIndicator;

  @NonNull
  public final TextView tvLabel;

  private TxtRankingListTopNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNavIndicator, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rlNavIndicator = rlNavIndicator;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtRankingListTopNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtRankingListTopNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater builds layout params for the parent without adding the view;
    // addView does that below on request.
    View root = inflater.inflate(R.layout.txt_ranking_list_top_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtRankingListTopNavigationItemBinding bind(@NonNull View rootView) {
    // rl_nav_indicator is checked before tv_label, and id holds the current one. For example, a
    // layout with only tv_label reports rl_nav_indicator, and tv_label is never looked up.
    int id;
    missingId: {
      id = R.id.rl_nav_indicator;
      RelativeLayout rlNavIndicator = (RelativeLayout) rootView.findViewById(id);
      if (rlNavIndicator == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown once both children are
      // found.
      return new TxtRankingListTopNavigationItemBinding((RelativeLayout) rootView, rlNavIndicator,
          tvLabel);
    }
    // Reached only through a break, so id names a lookup that returned null; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
