/*
 * Binds an inflated layout whose root is a HorizontalScrollView and exposes twelve children: six
 * ImageViews, ivBg1 to ivBg6, and six RelativeLayouts, rlBg1Root to rlBg6Root. inflate builds the
 * tree from R.layout.txtview_setting_view_bg_select and passes it to bind. bind finds each child
 * by id, images first and then layouts, and fails with a NullPointerException naming the first id
 * it cannot find. References are captured once and stay fixed for the binding's lifetime.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class TxtviewSettingViewBgSelectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The digit in each name comes from its id; for example, ivBg3 is found with R.id.iv_bg3. bind
   * fetches all six images before any of the six layouts.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

  @NonNull
  public final ImageView ivBg5;

  @NonNull
  public final ImageView ivBg6;

  @NonNull
  public final RelativeLayout rlBg1Root;

  @NonNull
  public final RelativeLayout rlBg2Root;

  @NonNull
  public final RelativeLayout rlBg3Root;

  @NonNull
  public final RelativeLayout rlBg4Root;

  @NonNull
  public final RelativeLayout rlBg5Root;

  @NonNull
  public final RelativeLayout rlBg6Root;

  /**
   * Private, so a binding exists only after bind has checked all twelve children; the parameter
   * order must match the call at the end of bind.
   */
  private TxtviewSettingViewBgSelectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivBg3,
      @NonNull ImageView ivBg4, @NonNull ImageView ivBg5, @NonNull ImageView ivBg6,
      @NonNull RelativeLayout rlBg1Root, @NonNull RelativeLayout rlBg2Root,
      @NonNull RelativeLayout rlBg3Root, @NonNull RelativeLayout rlBg4Root,
      @NonNull RelativeLayout rlBg5Root, @NonNull RelativeLayout rlBg6Root) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivBg5 = ivBg5;
    this.ivBg6 = ivBg6;
    this.rlBg1Root = rlBg1Root;
    this.rlBg2Root = rlBg2Root;
    this.rlBg3Root = rlBg3Root;
    this.rlBg4Root = rlBg4Root;
    this.rlBg5Root = rlBg5Root;
    this.rlBg6Root = rlBg6Root;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtviewSettingViewBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params from a container are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewSettingViewBgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txtview_setting_view_bg_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtviewSettingViewBgSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_bg1;
      ImageView ivBg1 = (ImageView) rootView.findViewById(id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = (ImageView) rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg3;
      ImageView ivBg3 = (ImageView) rootView.findViewById(id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_bg4;
      ImageView ivBg4 = (ImageView) rootView.findViewById(id);
      if (ivBg4 == null) {
        break missingId;
      }

      id = R.id.iv_bg5;
      ImageView ivBg5 = (ImageView) rootView.findViewById(id);
      if (ivBg5 == null) {
        break missingId;
      }

      id = R.id.iv_bg6;
      ImageView ivBg6 = (ImageView) rootView.findViewById(id);
      if (ivBg6 == null) {
        break missingId;
      }

      // The layout lookups start only after all six images are found, so a missing image is the
      // one reported even if a layout is also missing.
      id = R.id.rl_bg1_root;
      RelativeLayout rlBg1Root = (RelativeLayout) rootView.findViewById(id);
      if (rlBg1Root == null) {
        break missingId;
      }

      id = R.id.rl_bg2_root;
      RelativeLayout rlBg2Root = (RelativeLayout) rootView.findViewById(id);
      if (rlBg2Root == null) {
        break missingId;
      }

      id = R.id.rl_bg3_root;
      RelativeLayout rlBg3Root = (RelativeLayout) rootView.findViewById(id);
      if (rlBg3Root == null) {
        break missingId;
      }

      id = R.id.rl_bg4_root;
      RelativeLayout rlBg4Root = (RelativeLayout) rootView.findViewById(id);
      if (rlBg4Root == null) {
        break missingId;
      }

      id = R.id.rl_bg5_root;
      RelativeLayout rlBg5Root = (RelativeLayout) rootView.findViewById(id);
      if (rlBg5Root == null) {
        break missingId;
      }

      id = R.id.rl_bg6_root;
      RelativeLayout rlBg6Root = (RelativeLayout) rootView.findViewById(id);
      if (rlBg6Root == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView only here, so a root of another class passes
      // every lookup and then throws ClassCastException.
      return new TxtviewSettingViewBgSelectBinding((HorizontalScrollView) rootView, ivBg1, ivBg2,
          ivBg3, ivBg4, ivBg5, ivBg6, rlBg1Root, rlBg2Root, rlBg3Root, rlBg4Root, rlBg5Root,
          rlBg6Root);
    }
    // Example: if rl_bg4_root is absent, all six images and the first three layouts are found, id
    // holds R.id.rl_bg4_root, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
