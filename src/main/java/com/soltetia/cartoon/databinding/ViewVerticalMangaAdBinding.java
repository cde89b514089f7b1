/*
 * Binds the view_vertical_manga_ad layout: a RelativeLayout root with an AdWebView, a
 * RecycledImageView, a SimpleDraweeView, an ImageView and two TextViews, each found by id. inflate
 * creates the tree and sends its root through bind, the only place a binding is constructed. bind
 * returns a binding only after all six children are found. The fields are final, so a view can be
 * replaced only by binding the layout again.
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

public final class ViewVerticalMangaAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final TextView tvMangaLabel;

  @NonNull
  public final TextView tvMangaName;

  private ViewVerticalMangaAdBinding(@NonNull RelativeLayout rootView,
      @NonNull AdWebView adwebview, @NonNull RecycledImageView ivAdTag,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivGdt, @NonNull TextView tvMangaLabel,
      @NonNull TextView tvMangaName) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdTag = ivAdTag;
    this.ivCover = ivCover;
    this.ivGdt = ivGdt;
    this.tvMangaLabel = tvMangaLabel;
    this.tvMangaName = tvMangaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalMangaAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalMangaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still supplies layout params.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_vertical_manga_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalMangaAdBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so each child only needs its id
    // somewhere under the root. The block breaks on the first null and leaves id at that child.
    // For example, a layout without iv_gdt yields a message naming iv_gdt, and tv_manga_label is
    // never looked up.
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
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.tv_manga_label;
      TextView tvMangaLabel = rootView.findViewById(id);
      if (tvMangaLabel == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after all lookups succeed.
      return new ViewVerticalMangaAdBinding((RelativeLayout) rootView, adwebview, ivAdTag, ivCover,
          ivGdt, tvMangaLabel, tvMangaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
