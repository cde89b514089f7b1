/*
 * Binds the activity_logo layout to typed references for a screen built around ad content. The
 * screen has two FrameLayout containers, a ClickXYSimpleDraweeView, two RecycledImageView images,
 * a bottom image, an ad container and a skip text. inflate builds the tree and bind looks up eight
 * children by id, then reuses the root itself as the vLogo field. getRoot returns that same
 * RelativeLayout root.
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
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdContent;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * ivAd is typed as the project's ClickXYSimpleDraweeView, so the view found at iv_ad must be of
   * that class for the assignment to hold.
   */
  @NonNull
  public final ClickXYSimpleDraweeView ivAd;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final RecycledImageView ivYahooBg;

  @NonNull
  public final RelativeLayout rlAdContent;

  @NonNull
  public final TextView tvSkipAd;

  /**
   * vLogo refers to the root view itself, not a child, so it always holds the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout vLogo;

  /**
   * The constructor is private, so instances are created only by bind once every child has been
   * found.
   */
  private ActivityLogoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdContent,
      @NonNull FrameLayout flAdplaceholder, @NonNull ClickXYSimpleDraweeView ivAd,
      @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivBottom,
      @NonNull RecycledImageView ivYahooBg, @NonNull RelativeLayout rlAdContent,
      @NonNull TextView tvSkipAd, @NonNull RelativeLayout vLogo) {
    this.rootView = rootView;
    this.flAdContent = flAdContent;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAd = ivAd;
    this.ivAdTag = ivAdTag;
    this.ivBottom = ivBottom;
    this.ivYahooBg = ivYahooBg;
    this.rlAdContent = rlAdContent;
    this.tvSkipAd = tvSkipAd;
    this.vLogo = vLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Eight lookups run in the order fl_ad_content through tv_skip_ad. The first one that returns
    // null breaks out with id naming it. For example, a missing iv_yahoo_bg is reported even if
    // rl_ad_content is also missing.
    missingId: {
      id = R.id.fl_ad_content;
      FrameLayout flAdContent = rootView.findViewById(id);
      if (flAdContent == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ClickXYSimpleDraweeView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_yahoo_bg;
      RecycledImageView ivYahooBg = rootView.findViewById(id);
      if (ivYahooBg == null) {
        break missingId;
      }

      id = R.id.rl_ad_content;
      RelativeLayout rlAdContent = rootView.findViewById(id);
      if (rlAdContent == null) {
        break missingId;
      }

      id = R.id.tv_skip_ad;
      TextView tvSkipAd = rootView.findViewById(id);
      if (tvSkipAd == null) {
        break missingId;
      }

      // No lookup is done here, because vLogo is the root. It can therefore never be the view
      // reported as missing, though the cast still needs the root to be a RelativeLayout.
      RelativeLayout vLogo = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as vLogo, so both fields point to the
      // same view.
      return new ActivityLogoBinding((RelativeLayout) rootView, flAdContent, flAdplaceholder,
          ivAd, ivAdTag, ivBottom, ivYahooBg, rlAdContent, tvSkipAd, vLogo);
    }
    // The resource name of the failing id is appended to the exception message, so the error shows
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
