/*
 * Gives typed access to the item_banner_ad layout: a RelativeLayout root holding an AdWebView and
 * a ClickXYSimpleDraweeView. The views come either from inflating the layout through an inflate
 * overload or from an existing root passed to bind. bind checks each child by id and throws a
 * NullPointerException with the resource name of the first missing one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;

public final class ItemBannerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adWebView;

  @NonNull
  public final ClickXYSimpleDraweeView ivAdsItem;

  private ItemBannerAdBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adWebView,
      @NonNull ClickXYSimpleDraweeView ivAdsItem) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.ivAdsItem = ivAdsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The web view is checked before the image view, so if both are missing the message names
      // ad_web_view.
      id = R.id.ad_web_view;
      AdWebView adWebView = rootView.findViewById(id);
      if (adWebView == null) {
        break missingId;
      }

      id = R.id.iv_ads_item;
      ClickXYSimpleDraweeView ivAdsItem = rootView.findViewById(id);
      if (ivAdsItem == null) {
        break missingId;
      }

      return new ItemBannerAdBinding((RelativeLayout) rootView, adWebView, ivAdsItem);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
