/*
 * Binds a header item layout with two image views, a plain spacer view and five text views, each
 * looked up once and kept in a public final field. inflate loads the layout without attaching it,
 * adds it to the parent only if asked, then hands it to bind. bind searches the tree in a fixed
 * order and stops at the first absent id. If several ids are missing, the error names only the
 * earliest one in that order.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemQuickReadHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMangaDetail;

  /**
   * space is kept as a plain View and its lookup in bind is not cast, so callers get only View
   * methods on it.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvMangaIntro;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaTheme1;

  @NonNull
  public final TextView tvMangaTheme2;

  @NonNull
  public final TextView tvMangaUpdate;

  private ItemQuickReadHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMangaDetail, @NonNull View space, @NonNull TextView tvMangaIntro,
      @NonNull TextView tvMangaName, @NonNull TextView tvMangaTheme1,
      @NonNull TextView tvMangaTheme2, @NonNull TextView tvMangaUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMangaDetail = ivMangaDetail;
    this.space = space;
    this.tvMangaIntro = tvMangaIntro;
    this.tvMangaName = tvMangaName;
    this.tvMangaTheme1 = tvMangaTheme1;
    this.tvMangaTheme2 = tvMangaTheme2;
    this.tvMangaUpdate = tvMangaUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickReadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container, so it builds no layout parameters for the
    // root from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickReadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root, so any attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_quick_read_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickReadHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each failed lookup jumps to the end of this labelled block. The code after the block
    // therefore runs only when some view is absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_manga_detail;
      ImageView ivMangaDetail = (ImageView) rootView.findViewById(id);
      if (ivMangaDetail == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_manga_intro;
      TextView tvMangaIntro = (TextView) rootView.findViewById(id);
      if (tvMangaIntro == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = (TextView) rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_theme1;
      TextView tvMangaTheme1 = (TextView) rootView.findViewById(id);
      if (tvMangaTheme1 == null) {
        break missingId;
      }

      id = R.id.tv_manga_theme2;
      TextView tvMangaTheme2 = (TextView) rootView.findViewById(id);
      if (tvMangaTheme2 == null) {
        break missingId;
      }

      id = R.id.tv_manga_update;
      TextView tvMangaUpdate = (TextView) rootView.findViewById(id);
      if (tvMangaUpdate == null) {
        break missingId;
      }

      return new ItemQuickReadHeaderBinding((LinearLayout) rootView, ivClose, ivMangaDetail, space,
          tvMangaIntro, tvMangaName, tvMangaTheme1, tvMangaTheme2, tvMangaUpdate);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
