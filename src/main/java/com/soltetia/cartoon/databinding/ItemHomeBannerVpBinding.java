/*
 * Binds the item_home_banner_vp layout: a RelativeLayout root with two ImageViews, an app-defined
 * RecycledImageView and an inner RelativeLayout. Both inflate overloads produce the root, attach
 * it only on request, and call bind. bind resolves the four children in order, and the first
 * absent id ends binding with a NullPointerException naming that id. A binding that is returned
 * always has every field set.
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

public final class ItemHomeBannerVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdBg;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final RelativeLayout rlAdContent;

  private ItemHomeBannerVpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdBg,
      @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivGdt,
      @NonNull RelativeLayout rlAdContent) {
    this.rootView = rootView;
    this.ivAdBg = ivAdBg;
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
  public static ItemHomeBannerVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and without parent-derived layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind casts. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_home_banner_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerVpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The shared exit keeps id at the lookup in progress, so the exception can name it.
    missingId: {
      // This id keeps its mixed-case spelling from the layout, and any rename there must be
      // matched here.
      id = R.id.iv_adBg;
      ImageView ivAdBg = rootView.findViewById(id);
      if (ivAdBg == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      // The found view is assigned to RecycledImageView, so the layout must declare iv_ad_tag with
      // that class or a subclass.
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.rl_ad_content;
      RelativeLayout rlAdContent = rootView.findViewById(id);
      if (rlAdContent == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The cast requires a RelativeLayout root.
      return new ItemHomeBannerVpBinding((RelativeLayout) rootView, ivAdBg, ivAdTag, ivGdt,
          rlAdContent);
    }
    // For example, a missing iv_gdt after the first two succeed leaves id equal to R.id.iv_gdt,
    // and rl_ad_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
