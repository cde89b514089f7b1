/*
 * Binds the lv_search_manga_item layout, which holds twelve required child views under a
 * RelativeLayout root: one SimpleDraweeView, three ImageViews, six TextViews and two plain Views.
 * bind looks them up in a fixed order, from iv_cartoon_conver to v_space. It builds the instance
 * only if all twelve are found; otherwise it throws, naming the first absent ID. The inflate
 * overloads create the layout and hand its root to bind, so an instance always holds non-null
 * references to every view.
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

public final class LvSearchMangaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView. The view under iv_cartoon_conver must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCartoonConver;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final ImageView ivNice;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCartoonContent;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonUpdate;

  /**
   * Held as an ImageView; the layout's tv_hot_status view must be an ImageView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ImageView tvHotStatus;

  @NonNull
  public final TextView tvMangaState;

  @NonNull
  public final TextView tvNiceCount;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View vSpace;

  private LvSearchMangaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonConver, @NonNull ImageView ivIsOver,
      @NonNull ImageView ivNice, @NonNull View topLine, @NonNull TextView tvCartoonContent,
      @NonNull TextView tvCartoonName, @NonNull TextView tvCartoonUpdate,
      @NonNull ImageView tvHotStatus, @NonNull TextView tvMangaState, @NonNull TextView tvNiceCount,
      @NonNull TextView tvRank, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivCartoonConver = ivCartoonConver;
    this.ivIsOver = ivIsOver;
    this.ivNice = ivNice;
    this.topLine = topLine;
    this.tvCartoonContent = tvCartoonContent;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonUpdate = tvCartoonUpdate;
    this.tvHotStatus = tvHotStatus;
    this.tvMangaState = tvMangaState;
    this.tvNiceCount = tvNiceCount;
    this.tvRank = tvRank;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSearchMangaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSearchMangaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. If attachToParent is true
    // the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.lv_search_manga_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSearchMangaItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if tv_rank is
    // absent, v_space is never searched and the message names tv_rank.
    missingId: {
      id = R.id.iv_cartoon_conver;
      SimpleDraweeView ivCartoonConver = rootView.findViewById(id);
      if (ivCartoonConver == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_nice;
      ImageView ivNice = rootView.findViewById(id);
      if (ivNice == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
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

      id = R.id.tv_hot_status;
      ImageView tvHotStatus = rootView.findViewById(id);
      if (tvHotStatus == null) {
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

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast to RelativeLayout here, so
      // a different root type throws ClassCastException even after every child was found.
      return new LvSearchMangaItemBinding((RelativeLayout) rootView, ivCartoonConver, ivIsOver,
          ivNice, topLine, tvCartoonContent, tvCartoonName, tvCartoonUpdate, tvHotStatus,
          tvMangaState, tvNiceCount, tvRank, vSpace);
    }
    // getResourceName turns the integer id into its full resource name for the message. The
    // exception thrown is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
