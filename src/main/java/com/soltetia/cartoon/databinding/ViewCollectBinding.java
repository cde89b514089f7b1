/*
 * Binds a RelativeLayout-rooted layout that holds a SimpleDraweeView, eight ImageViews, a nested
 * RelativeLayout and three TextViews, each kept as a final field. Either inflate overload creates
 * the view tree and passes it to bind. bind checks the thirteen ids one after another and builds
 * the binding only when all of them are present. The object holds nothing but these view
 * references.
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

public final class ViewCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final ImageView ivLock;

  /**
   * ivPic is the only image child typed as SimpleDraweeView rather than ImageView, so a view of
   * another class at iv_pic throws ClassCastException inside bind.
   */
  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final ImageView ivSuperLikeStart;

  @NonNull
  public final ImageView ivTxtTag;

  @NonNull
  public final RelativeLayout superLikeLayout;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaSection;

  @NonNull
  public final TextView tvSuperLike;

  /**
   * Private, so instances come only from bind, which reaches this call only after every child has
   * been found non-null.
   */
  private ViewCollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoverCorners,
      @NonNull ImageView ivIsOver, @NonNull ImageView ivLock, @NonNull SimpleDraweeView ivPic,
      @NonNull ImageView ivPoint, @NonNull ImageView ivSelect, @NonNull ImageView ivSelectBg,
      @NonNull ImageView ivSuperLikeStart, @NonNull ImageView ivTxtTag,
      @NonNull RelativeLayout superLikeLayout, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaSection, @NonNull TextView tvSuperLike) {
    this.rootView = rootView;
    this.ivCoverCorners = ivCoverCorners;
    this.ivIsOver = ivIsOver;
    this.ivLock = ivLock;
    this.ivPic = ivPic;
    this.ivPoint = ivPoint;
    this.ivSelect = ivSelect;
    this.ivSelectBg = ivSelectBg;
    this.ivSuperLikeStart = ivSuperLikeStart;
    this.ivTxtTag = ivTxtTag;
    this.superLikeLayout = superLikeLayout;
    this.tvMangaName = tvMangaName;
    this.tvMangaSection = tvMangaSection;
    this.tvSuperLike = tvSuperLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater but applied through addView, so the root is
    // already in parent when bind runs; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out with its id for the error below.
    int id;
    missingId: {
      // The thirteen lookups follow a fixed order, so a layout lacking both iv_lock and
      // tv_super_like reports only iv_lock, and the later ids are not searched.
      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      SimpleDraweeView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = rootView.findViewById(id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.iv_super_like_start;
      ImageView ivSuperLikeStart = rootView.findViewById(id);
      if (ivSuperLikeStart == null) {
        break missingId;
      }

      id = R.id.iv_txt_tag;
      ImageView ivTxtTag = rootView.findViewById(id);
      if (ivTxtTag == null) {
        break missingId;
      }

      id = R.id.super_like_layout;
      RelativeLayout superLikeLayout = rootView.findViewById(id);
      if (superLikeLayout == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_section;
      TextView tvMangaSection = rootView.findViewById(id);
      if (tvMangaSection == null) {
        break missingId;
      }

      id = R.id.tv_super_like;
      TextView tvSuperLike = rootView.findViewById(id);
      if (tvSuperLike == null) {
        break missingId;
      }

      // The root cast is checked only after all thirteen children are found, so a root that is not
      // a RelativeLayout shows up as ClassCastException, not as the missing-id error.
      return new ViewCollectBinding((RelativeLayout) rootView, ivCoverCorners, ivIsOver, ivLock,
          ivPic, ivPoint, ivSelect, ivSelectBg, ivSuperLikeStart, ivTxtTag, superLikeLayout,
          tvMangaName, tvMangaSection, tvSuperLike);
    }
    // getResourceName returns a "package:type/entry" string such as
    // "com.soltetia.cartoon:id/iv_lock". It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of inflate or bind never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
