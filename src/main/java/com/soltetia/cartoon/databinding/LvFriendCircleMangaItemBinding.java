/*
 * Binds the lv_friend_circle_manga_item layout, whose RelativeLayout root holds seven typed
 * children found by ID. The inflate overloads create a fresh tree and pass it to bind.
 * LvFriendCircleItemBinding also calls bind on its ic_manga_info view, and in that case the bound
 * root is that view inside the larger item rather than a newly inflated layout. bind looks the
 * children up in a fixed order and throws on the first absent ID.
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

public final class LvFriendCircleMangaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final ImageView ivReadBtn;

  /**
   * This is the root itself, not a separate child, so it always matches getRoot.
   */
  @NonNull
  public final RelativeLayout rlMangaInfo;

  @NonNull
  public final TextView tvMangaAuthor;

  @NonNull
  public final TextView tvMangaHot;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaType;

  private LvFriendCircleMangaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIsOver, @NonNull SimpleDraweeView ivMangaCover,
      @NonNull ImageView ivReadBtn, @NonNull RelativeLayout rlMangaInfo,
      @NonNull TextView tvMangaAuthor, @NonNull TextView tvMangaHot, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaType) {
    this.rootView = rootView;
    this.ivIsOver = ivIsOver;
    this.ivMangaCover = ivMangaCover;
    this.ivReadBtn = ivReadBtn;
    this.rlMangaInfo = rlMangaInfo;
    this.tvMangaAuthor = tvMangaAuthor;
    this.tvMangaHot = tvMangaHot;
    this.tvMangaName = tvMangaName;
    this.tvMangaType = tvMangaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvFriendCircleMangaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvFriendCircleMangaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.lv_friend_circle_manga_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvFriendCircleMangaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break carries the ID of the missing
    // view to the throw below.
    missingId: {
      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_read_btn;
      ImageView ivReadBtn = rootView.findViewById(id);
      if (ivReadBtn == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no check can fail here and id still holds
      // R.id.iv_read_btn.
      RelativeLayout rlMangaInfo = (RelativeLayout) rootView;

      id = R.id.tv_manga_author;
      TextView tvMangaAuthor = rootView.findViewById(id);
      if (tvMangaAuthor == null) {
        break missingId;
      }

      id = R.id.tv_manga_hot;
      TextView tvMangaHot = rootView.findViewById(id);
      if (tvMangaHot == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_type;
      TextView tvMangaType = rootView.findViewById(id);
      if (tvMangaType == null) {
        break missingId;
      }

      // When called from LvFriendCircleItemBinding, this cast is the one that rejects an included
      // view that is not a RelativeLayout.
      return new LvFriendCircleMangaItemBinding((RelativeLayout) rootView, ivIsOver, ivMangaCover,
          ivReadBtn, rlMangaInfo, tvMangaAuthor, tvMangaHot, tvMangaName, tvMangaType);
    }
    // The message names whichever of the seven looked-up IDs was missing first in the sequence
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
