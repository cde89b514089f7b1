/*
 * Holds final references to the views of the row layout R.layout.lv_book_item, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up sixteen children by id, stops at the first one that is absent, and
 * otherwise passes them with the root to the private constructor. The seventeenth public field,
 * rlListItem, is the root itself. An instance holds no other state and never changes after
 * construction.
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

public final class LvBookItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot returns it, and rlListItem points at this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibtnSelectItem;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final ImageView ivLock;

  /**
   * The only child that is not a platform widget. It is a Fresco SimpleDraweeView, so its image is
   * set through Fresco's API, not through ImageView methods.
   */
  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final ImageView ivNewest;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final ImageView ivSuperLikeStart;

  @NonNull
  public final ImageView ivTxtTag;

  @NonNull
  public final RelativeLayout rlGoonRead;

  /**
   * Not a separate child: bind assigns the root view here, so rlListItem == rootView always holds.
   */
  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final RelativeLayout superLikeLayout;

  @NonNull
  public final TextView tvGoonRead;

  @NonNull
  public final TextView tvMangaAuthor;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaNewestContent;

  @NonNull
  public final TextView tvSuperLike;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private LvBookItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibtnSelectItem,
      @NonNull ImageView ivCoverCorners, @NonNull ImageView ivIsOver, @NonNull ImageView ivLock,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull ImageView ivNewest,
      @NonNull ImageView ivSelectBg, @NonNull ImageView ivSuperLikeStart,
      @NonNull ImageView ivTxtTag, @NonNull RelativeLayout rlGoonRead,
      @NonNull RelativeLayout rlListItem, @NonNull RelativeLayout superLikeLayout,
      @NonNull TextView tvGoonRead, @NonNull TextView tvMangaAuthor, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaNewestContent, @NonNull TextView tvSuperLike) {
    this.rootView = rootView;
    this.ibtnSelectItem = ibtnSelectItem;
    this.ivCoverCorners = ivCoverCorners;
    this.ivIsOver = ivIsOver;
    this.ivLock = ivLock;
    this.ivMangaCover = ivMangaCover;
    this.ivNewest = ivNewest;
    this.ivSelectBg = ivSelectBg;
    this.ivSuperLikeStart = ivSuperLikeStart;
    this.ivTxtTag = ivTxtTag;
    this.rlGoonRead = rlGoonRead;
    this.rlListItem = rlListItem;
    this.superLikeLayout = superLikeLayout;
    this.tvGoonRead = tvGoonRead;
    this.tvMangaAuthor = tvMangaAuthor;
    this.tvMangaName = tvMangaName;
    this.tvMangaNewestContent = tvMangaNewestContent;
    this.tvSuperLike = tvSuperLike;
  }

  /**
   * Declared as RelativeLayout rather than View, so callers can use layout-specific methods on the
   * row root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent type to build LayoutParams from, so the
    // root's layout_ attributes from XML are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root gets LayoutParams
    // for that parent type. With true, inflate would return the parent instead of the row root,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.lv_book_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as a recycled list row. The root must
   * be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LvBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // The code after this block runs only through such a break, because a normal exit returns.
    missingId: {
      id = R.id.ibtn_select_item;
      // findViewById searches the root and its descendants. If the id exists but belongs to a view
      // of another class, the implicit cast throws ClassCastException instead of taking the
      // missing-view path.
      ImageView ibtnSelectItem = rootView.findViewById(id);
      if (ibtnSelectItem == null) {
        break missingId;
      }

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

      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_newest;
      ImageView ivNewest = rootView.findViewById(id);
      if (ivNewest == null) {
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

      id = R.id.rl_goon_read;
      RelativeLayout rlGoonRead = rootView.findViewById(id);
      if (rlGoonRead == null) {
        break missingId;
      }

      // No lookup and no id update here. The root cannot be missing, so this step has no failure
      // branch.
      RelativeLayout rlListItem = (RelativeLayout) rootView;

      id = R.id.super_like_layout;
      RelativeLayout superLikeLayout = rootView.findViewById(id);
      if (superLikeLayout == null) {
        break missingId;
      }

      id = R.id.tv_goon_read;
      TextView tvGoonRead = rootView.findViewById(id);
      if (tvGoonRead == null) {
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

      id = R.id.tv_manga_newest_content;
      TextView tvMangaNewestContent = rootView.findViewById(id);
      if (tvMangaNewestContent == null) {
        break missingId;
      }

      id = R.id.tv_super_like;
      TextView tvSuperLike = rootView.findViewById(id);
      if (tvSuperLike == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above returned non-null views.
      return new LvBookItemBinding((RelativeLayout) rootView, ibtnSelectItem, ivCoverCorners,
          ivIsOver, ivLock, ivMangaCover, ivNewest, ivSelectBg, ivSuperLikeStart, ivTxtTag,
          rlGoonRead, rlListItem, superLikeLayout, tvGoonRead, tvMangaAuthor, tvMangaName,
          tvMangaNewestContent, tvSuperLike);
    }
    // Example: if iv_lock is absent, the checks for ibtn_select_item, iv_cover_corners and
    // iv_is_over pass, then id holds R.id.iv_lock. The message then ends with that id's name in
    // the package:id/iv_lock form. Only the first absent view in lookup order is reported, even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
