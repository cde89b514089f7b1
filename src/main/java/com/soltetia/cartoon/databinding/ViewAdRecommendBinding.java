/*
 * Binds the view_ad_recommend layout: a RelativeLayout root with seven required children, which
 * are flAdplaceholder (a FrameLayout), rlAdplaceholder (a RelativeLayout), three
 * RecycledImageViews, an ImageView and a TextView. inflate inflates the layout without attaching
 * it and hands the result to bind. bind resolves each child by id in field order and constructs
 * the binding only when every lookup succeeds. The first absent id becomes a NullPointerException
 * carrying that id's resource name.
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

public final class ViewAdRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * RecycledImageView comes from the app's common.view package; because findViewById is generic,
   * each lookup can assign straight to that type without a cast.
   */
  @NonNull
  public final RecycledImageView ivAdClose;

  @NonNull
  public final RecycledImageView ivAdMark;

  @NonNull
  public final RecycledImageView ivAdRecommend;

  @NonNull
  public final ImageView ivGdtMark;

  @NonNull
  public final RelativeLayout rlAdplaceholder;

  @NonNull
  public final TextView tvAdSource;

  private ViewAdRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecycledImageView ivAdClose,
      @NonNull RecycledImageView ivAdMark, @NonNull RecycledImageView ivAdRecommend,
      @NonNull ImageView ivGdtMark, @NonNull RelativeLayout rlAdplaceholder,
      @NonNull TextView tvAdSource) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAdClose = ivAdClose;
    this.ivAdMark = ivAdMark;
    this.ivAdRecommend = ivAdRecommend;
    this.ivGdtMark = ivGdtMark;
    this.rlAdplaceholder = rlAdplaceholder;
    this.tvAdSource = tvAdSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false for attachToRoot makes inflate return the inflated root itself, and adding it by
   * hand afterwards means bind always receives that root and never parent.
   */
  @NonNull
  public static ViewAdRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdRecommendBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id set to the view that was not found; only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      RecycledImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      RecycledImageView ivAdMark = rootView.findViewById(id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_ad_recommend;
      RecycledImageView ivAdRecommend = rootView.findViewById(id);
      if (ivAdRecommend == null) {
        break missingId;
      }

      // If iv_gdt_mark is absent, the four views already found are discarded, id holds
      // R.id.iv_gdt_mark and the exception names it; the later ids are never checked.
      id = R.id.iv_gdt_mark;
      ImageView ivGdtMark = rootView.findViewById(id);
      if (ivGdtMark == null) {
        break missingId;
      }

      id = R.id.rl_adplaceholder;
      RelativeLayout rlAdplaceholder = rootView.findViewById(id);
      if (rlAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tv_ad_source;
      TextView tvAdSource = rootView.findViewById(id);
      if (tvAdSource == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a RelativeLayout, even after every child was
      // found.
      return new ViewAdRecommendBinding((RelativeLayout) rootView, flAdplaceholder, ivAdClose,
          ivAdMark, ivAdRecommend, ivGdtMark, rlAdplaceholder, tvAdSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
