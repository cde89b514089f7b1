/*
 * Binds the item_fragment_attention layout: a RelativeLayout root holding two ImageViews, a
 * SimpleDraweeView and five TextViews. Both inflate overloads produce the root view without
 * attaching it through the inflater, optionally add it to the parent, and pass it to bind. bind
 * runs eight ordered id lookups inside one labeled block. The first lookup that returns null jumps
 * to the error path, which turns the saved id into a readable resource name. The resulting object
 * is immutable; its fields are final and set once in the private constructor.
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

public final class ItemFragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final SimpleDraweeView ivMangaConver;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemFragmentAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMore, @NonNull ImageView imgTop,
      @NonNull SimpleDraweeView ivMangaConver, @NonNull TextView tvLabel, @NonNull TextView tvNew,
      @NonNull TextView tvSectionName, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgTop = imgTop;
    this.ivMangaConver = ivMangaConver;
    this.tvLabel = tvLabel;
    this.tvNew = tvNew;
    this.tvSectionName = tvSectionName;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params. The caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent. bind needs the layout root to find the children and cast it. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAttentionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Lookups run in field order. Each one writes id first, so the error path always knows which
    // view was being sought when the search failed.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      // The field and id keep this spelling. Renaming the id in the layout also requires changing
      // this constant reference.
      id = R.id.iv_manga_conver;
      SimpleDraweeView ivMangaConver = rootView.findViewById(id);
      if (ivMangaConver == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      // As an example of the trace: if img_more through tv_section_name are found but tv_title is
      // missing, the break leaves id equal to R.id.tv_title, and tv_update_time is never looked
      // up.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ItemFragmentAttentionBinding((RelativeLayout) rootView, imgMore, imgTop,
          ivMangaConver, tvLabel, tvNew, tvSectionName, tvTitle, tvUpdateTime);
    }
    // Converts the numeric id into its package:type/entry name so the exception says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
