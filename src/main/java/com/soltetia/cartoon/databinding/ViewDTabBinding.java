/*
 * Binds the view_d_tab layout, a RelativeLayout root holding one ImageView, one LinearLayout, four
 * RelativeLayouts and four TextViews, to public final fields. Callers inflate the layout with an
 * inflate overload or pass an existing tree to bind, and every path ends in bind. bind finds the
 * ten children by id in a fixed order and builds the binding only when all are found. Otherwise it
 * reports the first missing id in an exception.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentsImg;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlContents;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlNavIndicator;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentTab;

  @NonNull
  public final TextView tvContentsTab;

  @NonNull
  public final TextView tvIntroTab;

  private ViewDTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContentsImg,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlContents, @NonNull RelativeLayout rlIntro,
      @NonNull RelativeLayout rlNavIndicator, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentTab, @NonNull TextView tvContentsTab, @NonNull TextView tvIntroTab) {
    this.rootView = rootView;
    this.ivContentsImg = ivContentsImg;
    this.llLayout = llLayout;
    this.rlComment = rlComment;
    this.rlContents = rlContents;
    this.rlIntro = rlIntro;
    this.rlNavIndicator = rlNavIndicator;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTab = tvCommentTab;
    this.tvContentsTab = tvContentsTab;
    this.tvIntroTab = tvIntroTab;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to RelativeLayout, so
   * callers get the root's own type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below. attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_d_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // holds that view's id. The checks run in field order from iv_contents_img to tv_intro_tab,
    // and the later ones are skipped. findViewById also checks the root itself and returns the
    // first match in the tree, so with a duplicate id the first matching view is bound.
    missingId: {
      id = R.id.iv_contents_img;
      ImageView ivContentsImg = (ImageView) rootView.findViewById(id);
      if (ivContentsImg == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = (RelativeLayout) rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_contents;
      RelativeLayout rlContents = (RelativeLayout) rootView.findViewById(id);
      if (rlContents == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = (RelativeLayout) rootView.findViewById(id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.rl_nav_indicator;
      RelativeLayout rlNavIndicator = (RelativeLayout) rootView.findViewById(id);
      if (rlNavIndicator == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_tab;
      TextView tvCommentTab = (TextView) rootView.findViewById(id);
      if (tvCommentTab == null) {
        break missingId;
      }

      id = R.id.tv_contents_tab;
      TextView tvContentsTab = (TextView) rootView.findViewById(id);
      if (tvContentsTab == null) {
        break missingId;
      }

      id = R.id.tv_intro_tab;
      TextView tvIntroTab = (TextView) rootView.findViewById(id);
      if (tvIntroTab == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, and each child was cast to its field type above.
      // A wrong view type throws ClassCastException and not the missing-view exception below.
      return new ViewDTabBinding((RelativeLayout) rootView, ivContentsImg, llLayout, rlComment,
          rlContents, rlIntro, rlNavIndicator, tvCommentCount, tvCommentTab, tvContentsTab,
          tvIntroTab);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
