/*
 * Wraps the adview_toutiao_afterlast_content layout, whose root is a LinearLayout rather than a
 * RelativeLayout, and exposes two RecycledImageViews, an ImageView and two text views. Both
 * inflate overloads end in bind. bind resolves the five IDs in order and constructs the binding
 * only if every one is present; otherwise it throws with the name of the first missing ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdviewToutiaoAfterlastContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecycledImageView appinstallImage;

  @NonNull
  public final ImageView ivAdStart;

  @NonNull
  public final RecycledImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AdviewToutiaoAfterlastContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecycledImageView appinstallImage, @NonNull ImageView ivAdStart,
      @NonNull RecycledImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appinstallImage = appinstallImage;
    this.ivAdStart = ivAdStart;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received, so callers add it to a container
    // when they inflated without attaching.
    return rootView;
  }

  @NonNull
  public static AdviewToutiaoAfterlastContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewToutiaoAfterlastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below and needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adview_toutiao_afterlast_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewToutiaoAfterlastContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appinstall_image, iv_ad_start, iv_icon, tv_content, tv_title; id holds the
    // last ID tried, which is the one reported on failure.
    missingId: {
      id = R.id.appinstall_image;
      RecycledImageView appinstallImage = rootView.findViewById(id);
      if (appinstallImage == null) {
        break missingId;
      }

      id = R.id.iv_ad_start;
      ImageView ivAdStart = rootView.findViewById(id);
      if (ivAdStart == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RecycledImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a layout with a different root
      // type would fail here even with every child found.
      return new AdviewToutiaoAfterlastContentBinding((LinearLayout) rootView, appinstallImage,
          ivAdStart, ivIcon, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
