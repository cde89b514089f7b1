/*
 * Binds the gv_item_manga layout, a RelativeLayout holding a cover image shown through a
 * SimpleDraweeView, two overlay images and three text views. Callers either inflate it, which runs
 * bind on the new root, or call bind on an existing view. bind looks up the six children in a
 * fixed order and builds the binding only when all of them are found. The fields are final and set
 * once in the private constructor, so a binding keeps referring to the views that were present
 * when it was bound.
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

public final class GvItemMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonSection;

  @NonNull
  public final TextView tvSubContent;

  private GvItemMangaBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivCover,
      @NonNull ImageView ivCoverCorners, @NonNull ImageView ivIsOver,
      @NonNull TextView tvCartoonName, @NonNull TextView tvCartoonSection,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverCorners = ivCoverCorners;
    this.ivIsOver = ivIsOver;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonSection = tvCartoonSection;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.gv_item_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemMangaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The six lookups run in field order, starting with the cover; whichever view is missing
      // first decides the error, even if later views are missing too.
      SimpleDraweeView ivCover = (SimpleDraweeView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = (ImageView) rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = (ImageView) rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = (TextView) rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_section;
      TextView tvCartoonSection = (TextView) rootView.findViewById(id);
      if (tvCartoonSection == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = (TextView) rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      return new GvItemMangaBinding((RelativeLayout) rootView, ivCover, ivCoverCorners, ivIsOver,
          tvCartoonName, tvCartoonSection, tvSubContent);
    }
    // Example: with iv_cover and iv_cover_corners present but iv_is_over absent, the break happens
    // with id equal to iv_is_over, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
