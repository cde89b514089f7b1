/*
 * Binds the item_txt_home_banner_vp layout. inflate builds the RelativeLayout-rooted tree, and
 * bind finds the ad tag image, the ivGdt image and the rlAdContent container by ID. The private
 * constructor holds them as final fields. The first missing ID stops bind with a
 * NullPointerException naming it.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ItemTxtHomeBannerVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final RelativeLayout rlAdContent;

  private ItemTxtHomeBannerVpBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivGdt,
      @NonNull RelativeLayout rlAdContent) {
    this.rootView = rootView;
    this.ivAdTag = ivAdTag;
    this.ivGdt = ivGdt;
    this.rlAdContent = rlAdContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtHomeBannerVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtHomeBannerVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so the view passed to bind is always the layout root, not
    // the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_txt_home_banner_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtHomeBannerVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad_tag;
      // The view must be a RecycledImageView, not just any ImageView, or this cast throws
      // ClassCastException.
      RecycledImageView ivAdTag = (RecycledImageView) rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = (ImageView) rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.rl_ad_content;
      RelativeLayout rlAdContent = (RelativeLayout) rootView.findViewById(id);
      if (rlAdContent == null) {
        break missingId;
      }

      return new ItemTxtHomeBannerVpBinding((RelativeLayout) rootView, ivAdTag, ivGdt, rlAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
