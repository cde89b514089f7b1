/*
 * Gives typed access to the eight child views of the view_manga_ad layout under a RelativeLayout
 * root. Both inflate overloads create the tree and pass its root to bind. bind finds each child by
 * id in a fixed order and stops at the first absent one, throwing with that view's resource name.
 * When all are found, bind hands them and the cast root to the private constructor. The fields are
 * final, so an instance always refers to the tree it was bound to.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewMangaAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonSection;

  @NonNull
  public final TextView tvMangaLabel;

  private ViewMangaAdBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
      @NonNull RecycledImageView ivAdTag, @NonNull SimpleDraweeView ivCover,
      @NonNull ImageView ivCoverCorners, @NonNull ImageView ivGdt,
      @NonNull TextView tvCartoonName, @NonNull TextView tvCartoonSection,
      @NonNull TextView tvMangaLabel) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdTag = ivAdTag;
    this.ivCover = ivCover;
    this.ivCoverCorners = ivCoverCorners;
    this.ivGdt = ivGdt;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonSection = tvCartoonSection;
    this.tvMangaLabel = tvMangaLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMangaAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMangaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which is what bind expects. Attaching happens
    // afterwards with addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_manga_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMangaAdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so a break leaves it at the view that
    // failed. Example: if adwebview, iv_ad_tag and iv_cover are found but iv_cover_corners is not,
    // the exception names iv_cover_corners. The remaining four lookups are skipped.
    missingId: {
      id = R.id.adwebview;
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
      // findViewById is generic, so each result is typed by the variable it is assigned to. A view
      // found under this id but of a different class throws ClassCastException instead of being
      // reported as missing.
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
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

      id = R.id.tv_manga_label;
      TextView tvMangaLabel = rootView.findViewById(id);
      if (tvMangaLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found. A root of another type
      // fails here with ClassCastException rather than with the missing-view exception.
      return new ViewMangaAdBinding((RelativeLayout) rootView, adwebview, ivAdTag, ivCover,
          ivCoverCorners, ivGdt, tvCartoonName, tvCartoonSection, tvMangaLabel);
    }
    // Reached only from a break. The int id is converted to its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
