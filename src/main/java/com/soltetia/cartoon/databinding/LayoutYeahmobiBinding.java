/*
 * Wraps the view tree of R.layout.layout_yeahmobi, a RelativeLayout root holding two ImageViews,
 * two RecycledImageViews, a FrameLayout and two TextViews, and exposes each child as a final
 * field. Callers either inflate, which builds the tree and hands it to bind, or call bind on a
 * tree they already have. Both paths end in the private constructor, so every instance holds all
 * seven children non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class LayoutYeahmobiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdStart;

  @NonNull
  public final RecycledImageView ivIcon;

  @NonNull
  public final RecycledImageView ivImage;

  @NonNull
  public final ImageView ivYeahmobi;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutYeahmobiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdStart,
      @NonNull RecycledImageView ivIcon, @NonNull RecycledImageView ivImage,
      @NonNull ImageView ivYeahmobi, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdStart = ivAdStart;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivYeahmobi = ivYeahmobi;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYeahmobiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, so the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYeahmobiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params; attaching
    // is done afterwards by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_yeahmobi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYeahmobiBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after leaving the labeled block it still names the view
    // whose lookup failed.
    int id;
    // Each lookup breaks out on its first null result, and reaching the return means all seven
    // were found. For example, if iv_icon is absent the block exits with id equal to R.id.iv_icon
    // and the later lookups are skipped.
    missingId: {
      id = R.id.iv_ad_start;
      ImageView ivAdStart = (ImageView) rootView.findViewById(id);
      if (ivAdStart == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RecycledImageView ivIcon = (RecycledImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RecycledImageView ivImage = (RecycledImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_yeahmobi;
      ImageView ivYeahmobi = (ImageView) rootView.findViewById(id);
      if (ivYeahmobi == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = (FrameLayout) rootView.findViewById(id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new LayoutYeahmobiBinding((RelativeLayout) rootView, ivAdStart, ivIcon, ivImage,
          ivYeahmobi, nativeAdContentImageArea, tvContent, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
