/*
 * Binds a row built from item_my_reward, which has a Fresco SimpleDraweeView cover and five text
 * views, to one object with public final fields. The inflate overloads create the layout and pass
 * its root to bind. bind resolves the six children in a fixed order, casts the root to
 * ConstraintLayout and wraps everything in the binding. The result holds no state beyond these
 * references, so it can be kept for as long as the row view lives.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemMyRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvMangaLabel;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvType;

  private ItemMyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull TextView tvAmount,
      @NonNull TextView tvDatetime, @NonNull TextView tvMangaLabel, @NonNull TextView tvMangaName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.tvAmount = tvAmount;
    this.tvDatetime = tvDatetime;
    this.tvMangaLabel = tvMangaLabel;
    this.tvMangaName = tvMangaName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment. The returned root therefore
    // has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets layout parameters that match it. Adding the
    // root to the parent is left to addView, because the inflater's own attach flag is always
    // false.
    View root = inflater.inflate(R.layout.item_my_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first missing child. For example, if both
    // tv_amount and tv_type are absent, the exception names tv_amount only.
    missingId: {
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A root of another type
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemMyRewardBinding((ConstraintLayout) rootView, ivMangaCover, tvAmount, tvDatetime,
          tvMangaLabel, tvMangaName, tvType);
    }
    // This turns the last attempted integer ID into its full resource name, so the message says
    // which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
