/*
 * Binds the h_recommend_recyclerview_item_rank layout to five typed child views under a
 * RelativeLayout root. Both inflate overloads lead to bind, which checks each view in a fixed
 * order. If all are present, bind passes them to the private constructor. Otherwise it throws on
 * the first missing one, naming its resource id.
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

public final class HRecommendRecyclerviewItemRankBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind obtains it by casting, so a layout whose root is not a
   * RelativeLayout fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A SimpleDraweeView from the Fresco library, so binding this layout needs that library on the
   * classpath.
   */
  @NonNull
  public final SimpleDraweeView ivMangaConver;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvMangaContent;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaUpdate;

  /**
   * Private, and only reached after bind has confirmed every argument is non-null.
   */
  private HRecommendRecyclerviewItemRankBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMangaConver, @NonNull ImageView ivRank,
      @NonNull TextView tvMangaContent, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaUpdate) {
    this.rootView = rootView;
    this.ivMangaConver = ivMangaConver;
    this.ivRank = ivRank;
    this.tvMangaContent = tvMangaContent;
    this.tvMangaName = tvMangaName;
    this.tvMangaUpdate = tvMangaUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it. The branch below adds it when requested.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block. The constructor then runs only when all
    // five lookups succeed.
    missingId: {
      id = R.id.iv_manga_conver;
      SimpleDraweeView ivMangaConver = rootView.findViewById(id);
      if (ivMangaConver == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_manga_content;
      TextView tvMangaContent = rootView.findViewById(id);
      if (tvMangaContent == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_update;
      TextView tvMangaUpdate = rootView.findViewById(id);
      if (tvMangaUpdate == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemRankBinding((RelativeLayout) rootView, ivMangaConver,
          ivRank, tvMangaContent, tvMangaName, tvMangaUpdate);
    }
    // id holds the lookup that failed, e.g. iv_rank if the cover view was found but the rank image
    // was not. That id is turned into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
