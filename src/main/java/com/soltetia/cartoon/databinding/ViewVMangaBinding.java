/*
 * Binds the view_v_manga layout: a RelativeLayout root with a SimpleDraweeView cover and five
 * TextViews, each found by id. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind checks each child in a fixed order and either returns a binding with
 * every field non-null or throws, naming the first missing id. Callers read the public final
 * fields directly, and the binding holds no other state.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ViewVMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final TextView tvExpectUpdate;

  @NonNull
  public final TextView tvMangaLabel;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  private ViewVMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull TextView tvExpectUpdate,
      @NonNull TextView tvMangaLabel, @NonNull TextView tvMangaName, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.tvExpectUpdate = tvExpectUpdate;
    this.tvMangaLabel = tvMangaLabel;
    this.tvMangaName = tvMangaName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind always gets the layout's own root view, not the
    // parent that inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.view_v_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVMangaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If tv_manga_label is absent, id still
    // holds R.id.tv_manga_label when the block exits, so the exception reports that name, and
    // tv_manga_name, tv_tag1 and tv_tag2 are never searched.
    missingId: {
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.tv_expectUpdate;
      TextView tvExpectUpdate = rootView.findViewById(id);
      if (tvExpectUpdate == null) {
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

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      return new ViewVMangaBinding((RelativeLayout) rootView, ivMangaCover, tvExpectUpdate,
          tvMangaLabel, tvMangaName, tvTag1, tvTag2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
