/*
 * Wraps the adview_home_banner layout, a RelativeLayout root holding an image and a nested
 * RelativeLayout, and holds both as final fields. The inflate overloads build the tree and pass it
 * to bind, which checks the two IDs in order and constructs an instance only when both are found,
 * throwing otherwise.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdviewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivImage;

  @NonNull
  public final RelativeLayout nativeAdContent;

  private AdviewHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivImage, @NonNull RelativeLayout nativeAdContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.nativeAdContent = nativeAdContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is attached here through
    // parent.addView after inflating unattached.
    View root = inflater.inflate(R.layout.adview_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_image then native_ad_content; if both are absent the exception names
    // iv_image, since the block is left on the first null.
    missingId: {
      id = R.id.iv_image;
      RecycledImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.native_ad_content;
      RelativeLayout nativeAdContent = rootView.findViewById(id);
      if (nativeAdContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type makes this
      // throw ClassCastException instead of the missing-view error.
      return new AdviewHomeBannerBinding((RelativeLayout) rootView, ivImage, nativeAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
