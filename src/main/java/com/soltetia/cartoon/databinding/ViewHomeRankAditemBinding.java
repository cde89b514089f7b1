/*
 * Wraps view_home_rank_aditem, whose root is itself a HomeRankAdView, so bind performs no child
 * lookup and rootView and rankAd are the same object. inflate creates the layout and passes it to
 * bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.HomeRankAdView;

public final class ViewHomeRankAditemBinding implements ViewBinding {
  @NonNull
  private final HomeRankAdView rootView;

  @NonNull
  public final HomeRankAdView rankAd;

  private ViewHomeRankAditemBinding(@NonNull HomeRankAdView rootView,
      @NonNull HomeRankAdView rankAd) {
    this.rootView = rootView;
    this.rankAd = rankAd;
  }

  @Override
  @NonNull
  public HomeRankAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRankAditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRankAditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_rank_aditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRankAditemBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name. The NonNull annotation does not stop a null
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a HomeRankAdView. No id is
    // checked, so any HomeRankAdView is accepted.
    HomeRankAdView rankAd = (HomeRankAdView) rootView;

    return new ViewHomeRankAditemBinding((HomeRankAdView) rootView, rankAd);
  }
}
