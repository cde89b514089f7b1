/*
 * Binds view_home_ads. inflate creates the layout and passes its root to bind, which finds the
 * four required children by id and wraps them together with the RelativeLayout root. Lookups run
 * in field order and stop at the first one that fails, so the error names only that id. Callers
 * reach the views through the public final fields and get the root back from getRoot.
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
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewHomeAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AdsViewPager vpAds;

  private ViewHomeAdsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPoint,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull AdsViewPager vpAds) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.vpAds = vpAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view comes back unattached. The addView below then
    // attaches it using the params built from parent.
    View root = inflater.inflate(R.layout.view_home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAdsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_ads;
      // findViewById is generic, so its result is cast to AdsViewPager on assignment. A view of
      // another type with this id throws ClassCastException instead of reaching the null check.
      AdsViewPager vpAds = rootView.findViewById(id);
      if (vpAds == null) {
        break missingId;
      }

      return new ViewHomeAdsBinding((RelativeLayout) rootView, llPoint, rlTitle, tvTitle, vpAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
