/*
 * Binds the view_cartoon_ad layout to its eight required children. These include an AdWebView,
 * three custom image views (RecycledImageView twice, NoEventImageView once), a plain ImageView and
 * three TextViews, all under a RelativeLayout root. The inflate overloads build the view tree and
 * hand it to bind. bind checks the eight ids one by one and constructs the binding only if every
 * view exists. The first missing id ends the search and is thrown by resource name.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.NoEventImageView;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewCartoonAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final RecycledImageView ivCover;

  /**
   * Declared as NoEventImageView, so whatever view the layout gives the iv_cover_corners id must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final NoEventImageView ivCoverCorners;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonSection;

  @NonNull
  public final TextView tvUpdateTime;

  private ViewCartoonAdBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
      @NonNull RecycledImageView ivAdTag, @NonNull RecycledImageView ivCover,
      @NonNull NoEventImageView ivCoverCorners, @NonNull ImageView ivGdt,
      @NonNull TextView tvCartoonName, @NonNull TextView tvCartoonSection,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdTag = ivAdTag;
    this.ivCover = ivCover;
    this.ivCoverCorners = ivCoverCorners;
    this.ivGdt = ivGdt;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonSection = tvCartoonSection;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartoonAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartoonAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, never for attaching. Attaching is the
    // separate addView step, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cartoon_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartoonAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order. If, say, iv_gdt is absent, the first four views are
    // found and the last three are never searched. The exception then names iv_gdt because id was
    // last set to it.
    missingId: {
      id = R.id.adwebview;
      // findViewById infers its return type from the variable. A view with this id but of another
      // class fails with a ClassCastException rather than taking the null branch.
      AdWebView adwebview = rootView.findViewById(id);
      if (adwebview == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RecycledImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      NoEventImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_section;
      TextView tvCartoonSection = rootView.findViewById(id);
      if (tvCartoonSection == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all eight views are non-null. The root must be a RelativeLayout or this
      // cast throws.
      return new ViewCartoonAdBinding((RelativeLayout) rootView, adwebview, ivAdTag, ivCover,
          ivCoverCorners, ivGdt, tvCartoonName, tvCartoonSection, tvUpdateTime);
    }
    // id is always assigned before any break, so it names a real lookup. getResourceName turns it
    // into the package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
