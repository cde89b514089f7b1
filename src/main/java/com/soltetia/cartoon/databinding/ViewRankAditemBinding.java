/*
 * Wraps the view_rank_aditem layout, whose root is itself a RankAdView, so the binding has no
 * child lookups and simply exposes that root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.RankAdView;

public final class ViewRankAditemBinding implements ViewBinding {
  @NonNull
  private final RankAdView rootView;

  @NonNull
  public final RankAdView rankAd;

  private ViewRankAditemBinding(@NonNull RankAdView rootView, @NonNull RankAdView rankAd) {
    this.rootView = rootView;
    this.rankAd = rankAd;
  }

  @NonNull
  @Override
  public RankAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankAditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankAditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rank_aditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankAditemBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings there is no id to report, so a null root is rejected with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rankAd and the root are the same object; a root of any other type fails this cast with
    // ClassCastException.
    RankAdView rankAd = (RankAdView) rootView;

    return new ViewRankAditemBinding((RankAdView) rootView, rankAd);
  }
}
