/*
 * Gives typed access to the five child views of the ad_manga_detail_view3 layout, one of them an
 * AdWebView. Callers get an instance from inflate or bind. inflate creates the view tree and
 * delegates to bind, which checks each child in a fixed order and throws on the first absent one,
 * so the fields are never null.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdMangaDetailView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAdLayout;

  @NonNull
  public final View viewSpace;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private AdMangaDetailView3Binding(@NonNull RelativeLayout rootView,
      @NonNull AdWebView adwebview, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlAdLayout, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
    this.rlAdLayout = rlAdLayout;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. Attachment, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.ad_manga_detail_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailView3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup assigns id before searching, so when a break exits the block, id names the view
    // that was not found. If adwebview is absent, the checks stop at once with id equal to
    // R.id.adwebview.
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_ad_layout;
      RelativeLayout rlAdLayout = rootView.findViewById(id);
      if (rlAdLayout == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      return new AdMangaDetailView3Binding((RelativeLayout) rootView, adwebview, ivAdTag, ivClose,
          rlAdLayout, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
