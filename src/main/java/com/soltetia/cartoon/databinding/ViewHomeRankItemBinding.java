/*
 * Inflates the home rank item layout, or wraps a view already inflated from it, and exposes two
 * image views and seven text views as typed final fields on a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up every child once by ID and passes them to the private
 * constructor. A binding therefore exists only when all nine children were found. Callers keep it
 * and read its fields instead of searching the view tree again.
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

public final class ViewHomeRankItemBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, which returns it typed as RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCartoonConver;

  @NonNull
  public final ImageView ivNice;

  @NonNull
  public final TextView tvCartoonContent;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonUpdate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMangaState;

  @NonNull
  public final TextView tvNiceCount;

  @NonNull
  public final TextView tvRank;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewHomeRankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonConver, @NonNull ImageView ivNice,
      @NonNull TextView tvCartoonContent, @NonNull TextView tvCartoonName,
      @NonNull TextView tvCartoonUpdate, @NonNull TextView tvGrade, @NonNull TextView tvMangaState,
      @NonNull TextView tvNiceCount, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivCartoonConver = ivCartoonConver;
    this.ivNice = ivNice;
    this.tvCartoonContent = tvCartoonContent;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonUpdate = tvCartoonUpdate;
    this.tvGrade = tvGrade;
    this.tvMangaState = tvMangaState;
    this.tvNiceCount = tvNiceCount;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created detached and its layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below attaches the view exactly once. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_home_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks any required ID fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ViewHomeRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failed lookup: reaching its end means a view was
    // missing, and id still holds that view's ID. Lookups run in this order, so only the first
    // missing view is named; if both iv_nice and tv_rank are absent, the message names iv_nice.
    missingId: {
      id = R.id.iv_cartoon_conver;
      SimpleDraweeView ivCartoonConver = rootView.findViewById(id);
      if (ivCartoonConver == null) {
        break missingId;
      }

      id = R.id.iv_nice;
      ImageView ivNice = rootView.findViewById(id);
      if (ivNice == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_content;
      TextView tvCartoonContent = rootView.findViewById(id);
      if (tvCartoonContent == null) {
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

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_manga_state;
      TextView tvMangaState = rootView.findViewById(id);
      if (tvMangaState == null) {
        break missingId;
      }

      id = R.id.tv_nice_count;
      TextView tvNiceCount = rootView.findViewById(id);
      if (tvNiceCount == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind must
      // receive the root of this layout rather than one of its children.
      return new ViewHomeRankItemBinding((RelativeLayout) rootView, ivCartoonConver, ivNice,
          tvCartoonContent, tvCartoonName, tvCartoonUpdate, tvGrade, tvMangaState, tvNiceCount,
          tvRank);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
