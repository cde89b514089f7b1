/*
 * Binds the view_channel_item_view layout to its six required children: one RecycledImageView and
 * five TextViews, under a RelativeLayout root. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up each child by id in field order. It returns a binding only when
 * all are present, and otherwise throws with the first missing id's resource name.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewChannelItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivMangaConver;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMangaIntro;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaType;

  private ViewChannelItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivMangaConver, @NonNull TextView tvCollect,
      @NonNull TextView tvLabel, @NonNull TextView tvMangaIntro, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaType) {
    this.rootView = rootView;
    this.ivMangaConver = ivMangaConver;
    this.tvCollect = tvCollect;
    this.tvLabel = tvLabel;
    this.tvMangaIntro = tvMangaIntro;
    this.tvMangaName = tvMangaName;
    this.tvMangaType = tvMangaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params. The caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A given parent still supplies layout params, and
    // the addView below does the single attach.
    View root = inflater.inflate(R.layout.view_channel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six ordered lookups, each ending the block on null. For example, if tv_manga_intro is
    // absent, iv_manga_conver, tv_collect and tv_label are found, tv_manga_name and tv_manga_type
    // are skipped, and the message names tv_manga_intro.
    missingId: {
      id = R.id.iv_manga_conver;
      RecycledImageView ivMangaConver = rootView.findViewById(id);
      if (ivMangaConver == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_manga_intro;
      TextView tvMangaIntro = rootView.findViewById(id);
      if (tvMangaIntro == null) {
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

      // Only reached when all six views are non-null. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ViewChannelItemViewBinding((RelativeLayout) rootView, ivMangaConver, tvCollect,
          tvLabel, tvMangaIntro, tvMangaName, tvMangaType);
    }
    // id is the last id tried, and getResourceName renders it as package:id/name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
