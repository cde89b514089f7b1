/*
 * Binds the header layout R.layout.activity_detail_txt_top_head. It holds two SimpleDraweeView
 * image views, a CustomFlowLayout, two text views, a LinearLayout and a background view. bind
 * resolves eight child views by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. Only a fully resolved set reaches the private
 * constructor, so callers can use every public field without null checks.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CustomFlowLayout;

public final class ActivityDetailTxtTopHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flDetailImage;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SimpleDraweeView sdvCoverBg;

  @NonNull
  public final CustomFlowLayout topBookFlowLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final View viewBg;

  private ActivityDetailTxtTopHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flDetailImage, @NonNull LinearLayout llTag,
      @NonNull SimpleDraweeView sdvCover, @NonNull SimpleDraweeView sdvCoverBg,
      @NonNull CustomFlowLayout topBookFlowLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvMangaName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flDetailImage = flDetailImage;
    this.llTag = llTag;
    this.sdvCover = sdvCover;
    this.sdvCoverBg = sdvCoverBg;
    this.topBookFlowLayout = topBookFlowLayout;
    this.tvAuthor = tvAuthor;
    this.tvMangaName = tvMangaName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTxtTopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTxtTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_detail_txt_top_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTxtTopHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // For example, if the first six views exist but tv_manga_name does not, id was last set to
    // R.id.tv_manga_name. The break then skips the constructor, the message names tv_manga_name,
    // and view_bg is never searched.
    missingId: {
      id = R.id.fl_detail_image;
      RelativeLayout flDetailImage = rootView.findViewById(id);
      if (flDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.sdv_cover_bg;
      SimpleDraweeView sdvCoverBg = rootView.findViewById(id);
      if (sdvCoverBg == null) {
        break missingId;
      }

      id = R.id.top_book_flow_layout;
      CustomFlowLayout topBookFlowLayout = rootView.findViewById(id);
      if (topBookFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityDetailTxtTopHeadBinding((RelativeLayout) rootView, flDetailImage,
          llTag, sdvCover, sdvCoverBg, topBookFlowLayout, tvAuthor, tvMangaName, viewBg);
    }
    // Reached only through a break, with id holding the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
