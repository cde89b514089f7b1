/*
 * Wraps the adview_uparpu_read layout, a RelativeLayout root holding an image and a nested
 * RelativeLayout, and exposes both as final fields. inflate builds the tree and passes it to bind.
 * bind resolves iv_image then native_ad_content and throws, naming the first ID it cannot find.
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

public final class AdviewUparpuReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivImage;

  @NonNull
  public final RelativeLayout nativeAdContent;

  private AdviewUparpuReadBinding(@NonNull RelativeLayout rootView,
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
  public static AdviewUparpuReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewUparpuReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the block below adds it to parent only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adview_uparpu_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewUparpuReadBinding bind(@NonNull View rootView) {
    int id;
    // If iv_image is missing, the lookup of native_ad_content never runs, so only the first absent
    // ID is ever reported.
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

      // Casting requires the root to be a RelativeLayout; the nested native_ad_content
      // RelativeLayout is a separate view found inside it.
      return new AdviewUparpuReadBinding((RelativeLayout) rootView, ivImage, nativeAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
