/*
 * Wraps an inflated item_home_rank_ad layout, a RelativeLayout root holding nine required
 * children: a web view of type AdWebView, a SimpleDraweeView, a RecycledImageView, an image view,
 * a nested RelativeLayout and four text views. inflate builds the tree and hands it to bind, which
 * looks up the children in a fixed order and stops at the first absent one. The result is
 * immutable and shares no state with other bindings.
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

public final class ItemHomeRankAdBinding implements ViewBinding {
  /**
   * Unlike most item layouts bound in this package, the root here is a RelativeLayout, and getRoot
   * returns that exact type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final SimpleDraweeView ivAdConver;

  @NonNull
  public final RecycledImageView ivAdMark;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final RelativeLayout rlAdContent;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdLook;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Private, so an instance exists only after bind has found all nine views, which keeps every
   * public field non-null.
   */
  private ItemHomeRankAdBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
      @NonNull SimpleDraweeView ivAdConver, @NonNull RecycledImageView ivAdMark,
      @NonNull ImageView ivGdt, @NonNull RelativeLayout rlAdContent, @NonNull TextView tvAdClose,
      @NonNull TextView tvAdContent, @NonNull TextView tvAdLook, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdConver = ivAdConver;
    this.ivAdMark = ivAdMark;
    this.ivGdt = ivGdt;
    this.rlAdContent = rlAdContent;
    this.tvAdClose = tvAdClose;
    this.tvAdContent = tvAdContent;
    this.tvAdLook = tvAdLook;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it, not the parent, is the view bind
    // searches; parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.item_home_rank_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankAdBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so it can be reported.
    int id;
    // Lookups run in field order from adwebview to tv_ad_title; when several views are absent, the
    // one reported is the earliest in this order, for example iv_ad_mark ahead of tv_ad_close.
    missingId: {
      id = R.id.adwebview;
      AdWebView adwebview = rootView.findViewById(id);
      if (adwebview == null) {
        break missingId;
      }

      id = R.id.iv_ad_conver;
      SimpleDraweeView ivAdConver = rootView.findViewById(id);
      if (ivAdConver == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      RecycledImageView ivAdMark = rootView.findViewById(id);
      if (ivAdMark == null) {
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

      id = R.id.tv_ad_close;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_look;
      TextView tvAdLook = rootView.findViewById(id);
      if (tvAdLook == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // rlAdContent is a separate RelativeLayout found by id; the cast here applies to the root
      // only and throws ClassCastException if the root is of another type.
      return new ItemHomeRankAdBinding((RelativeLayout) rootView, adwebview, ivAdConver, ivAdMark,
          ivGdt, rlAdContent, tvAdClose, tvAdContent, tvAdLook, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
