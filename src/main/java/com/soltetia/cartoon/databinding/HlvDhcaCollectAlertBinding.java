/*
 * Binds a collect-alert list entry: a RelativeLayout root with a SimpleDraweeView, two ImageViews
 * and two TextViews. inflate builds the tree and passes it to bind, which resolves all five
 * children in a fixed order and builds the binding only if none is missing. Every field is final
 * and public, so callers read the views directly.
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

public final class HlvDhcaCollectAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCartoonPic;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonUpdate;

  /**
   * Private, so instances come only from bind, which passes only views it has found to be
   * non-null.
   */
  private HlvDhcaCollectAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonPic, @NonNull ImageView ivCoverCorners,
      @NonNull ImageView ivMore, @NonNull TextView tvCartoonName,
      @NonNull TextView tvCartoonUpdate) {
    this.rootView = rootView;
    this.ivCartoonPic = ivCartoonPic;
    this.ivCoverCorners = ivCoverCorners;
    this.ivMore = ivMore;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonUpdate = tvCartoonUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlvDhcaCollectAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand overload that inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlvDhcaCollectAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The single addView below makes sure the view is
    // attached at most once.
    View root = inflater.inflate(R.layout.hlv_dhca_collect_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlvDhcaCollectAlertBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checked in the order iv_cartoon_pic, iv_cover_corners, iv_more, tv_cartoon_name,
    // tv_cartoon_update. For example, a tree missing iv_more and tv_cartoon_update reports
    // iv_more, since the block exits at the first failure and later IDs are never tried.
    missingId: {
      id = R.id.iv_cartoon_pic;
      SimpleDraweeView ivCartoonPic = rootView.findViewById(id);
      if (ivCartoonPic == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_update;
      TextView tvCartoonUpdate = rootView.findViewById(id);
      if (tvCartoonUpdate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException is thrown after all five
      // lookups have passed.
      return new HlvDhcaCollectAlertBinding((RelativeLayout) rootView, ivCartoonPic, ivCoverCorners,
          ivMore, tvCartoonName, tvCartoonUpdate);
    }
    // id still holds the failing ID here; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
