/*
 * Binds a game recommend list entry: a RelativeLayout root with two ImageViews and a TextView.
 * Both inflate overloads end in bind, which finds the three children in order and throws, naming
 * the first missing one, if any is absent.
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

public final class HlvGameRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, unlike the same-named field in HlvDRecommendBinding, which is a
   * SimpleDraweeView.
   */
  @NonNull
  public final ImageView ivCartoonPic;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final TextView tvCartoonName;

  private HlvGameRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCartoonPic, @NonNull ImageView ivCoverCorners,
      @NonNull TextView tvCartoonName) {
    this.rootView = rootView;
    this.ivCartoonPic = ivCartoonPic;
    this.ivCoverCorners = ivCoverCorners;
    this.tvCartoonName = tvCartoonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlvGameRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlvGameRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call, so the view is added at most once, by addView. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hlv_game_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlvGameRecommendItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checked in the order iv_cartoon_pic, iv_cover_corners, tv_cartoon_name. If the first two are
    // absent, only iv_cartoon_pic is reported, because the second lookup never runs.
    missingId: {
      id = R.id.iv_cartoon_pic;
      // A view found under this ID that is not an ImageView throws ClassCastException on
      // assignment instead of taking the missing-view path.
      ImageView ivCartoonPic = rootView.findViewById(id);
      if (ivCartoonPic == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout still
      // fails at this cast.
      return new HlvGameRecommendItemBinding((RelativeLayout) rootView, ivCartoonPic, ivCoverCorners,
          tvCartoonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
