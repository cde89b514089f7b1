/*
 * Binds the item_recommend_manga layout: a ConstraintLayout root holding a cover image and text
 * views for author, name and tag. The inflate overloads route through bind. bind resolves the four
 * children in the order cover, author, name, tag and only then builds the holder, so no partly
 * bound instance is ever returned. If several ids are missing, the error names whichever comes
 * first in that order.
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

public final class ItemRecommendMangaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final TextView tvMangaAuthor;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaTag;

  private ItemRecommendMangaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull TextView tvMangaAuthor,
      @NonNull TextView tvMangaName, @NonNull TextView tvMangaTag) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.tvMangaAuthor = tvMangaAuthor;
    this.tvMangaName = tvMangaName;
    this.tvMangaTag = tvMangaTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given; the parent only shapes the layout
    // params. Attaching separately means bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_recommend_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMangaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if tv_manga_name is absent, id equals R.id.tv_manga_name at the
    // throw.
    missingId: {
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.tv_manga_author;
      TextView tvMangaAuthor = rootView.findViewById(id);
      if (tvMangaAuthor == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_tag;
      TextView tvMangaTag = rootView.findViewById(id);
      if (tvMangaTag == null) {
        break missingId;
      }

      return new ItemRecommendMangaBinding((ConstraintLayout) rootView, ivMangaCover,
          tvMangaAuthor, tvMangaName, tvMangaTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
