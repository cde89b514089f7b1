/*
 * Binds the vp_item_home_ads layout: a RelativeLayout root with an AdWebView, a RecycledImageView,
 * a ClickXYSimpleDraweeView, an ImageView and an inner RelativeLayout, each found by id. bind
 * checks those five children in order and then reuses the root as rlContain, so the binding
 * exposes the root twice. inflate builds the tree and delegates to bind, which either returns a
 * binding with every field non-null or throws.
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
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class VpItemHomeAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adWebView;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ClickXYSimpleDraweeView ivAdsItem;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final RelativeLayout rlAdtimingContain;

  /**
   * Holds the same object that getRoot returns, as set in bind.
   */
  @NonNull
  public final RelativeLayout rlContain;

  private VpItemHomeAdsBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adWebView,
      @NonNull RecycledImageView ivAdTag, @NonNull ClickXYSimpleDraweeView ivAdsItem,
      @NonNull ImageView ivGdt, @NonNull RelativeLayout rlAdtimingContain,
      @NonNull RelativeLayout rlContain) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.ivAdTag = ivAdTag;
    this.ivAdsItem = ivAdsItem;
    this.ivGdt = ivGdt;
    this.rlAdtimingContain = rlAdtimingContain;
    this.rlContain = rlContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but left detached, so bind receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.vp_item_home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemHomeAdsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child, so the exception names the
    // first missing one. Without iv_ads_item, for instance, the message names iv_ads_item, and
    // iv_gdt and rl_adtiming_contain are never searched.
    missingId: {
      id = R.id.ad_web_view;
      AdWebView adWebView = rootView.findViewById(id);
      if (adWebView == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_ads_item;
      ClickXYSimpleDraweeView ivAdsItem = rootView.findViewById(id);
      if (ivAdsItem == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.rl_adtiming_contain;
      RelativeLayout rlAdtimingContain = rootView.findViewById(id);
      if (rlAdtimingContain == null) {
        break missingId;
      }

      // rlContain needs no lookup because it is the root. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before the binding is built.
      RelativeLayout rlContain = (RelativeLayout) rootView;

      return new VpItemHomeAdsBinding((RelativeLayout) rootView, adWebView, ivAdTag, ivAdsItem,
          ivGdt, rlAdtimingContain, rlContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
