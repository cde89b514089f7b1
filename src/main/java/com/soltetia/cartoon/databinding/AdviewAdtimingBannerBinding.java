/*
 * Wraps the adview_adtiming_banner layout, exposing its RelativeLayout root and its single
 * ImageView. inflate builds the layout and passes the root to bind. bind requires the iv_ads_item
 * view and throws if it is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class AdviewAdtimingBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdsItem;

  private AdviewAdtimingBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdsItem) {
    this.rootView = rootView;
    this.ivAdsItem = ivAdsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewAdtimingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewAdtimingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; parent, if given, supplies
    // its layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adview_adtiming_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewAdtimingBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below can name it.
    int id;
    missingId: {
      id = R.id.iv_ads_item;
      ImageView ivAdsItem = (ImageView) rootView.findViewById(id);
      if (ivAdsItem == null) {
        break missingId;
      }

      return new AdviewAdtimingBannerBinding((RelativeLayout) rootView, ivAdsItem);
    }
    // Reached only when iv_ads_item is not found; a root that is found but is not a RelativeLayout
    // fails earlier, at the cast in the return, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
