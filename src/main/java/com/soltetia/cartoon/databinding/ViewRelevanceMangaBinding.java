/*
 * Wraps the view tree built from the view_relevance_manga layout and exposes its named child views
 * as final fields, so callers avoid repeated lookups. A caller either passes an inflater to
 * inflate, which builds the tree and hands it to bind, or passes an already built tree straight to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one not found,
 * throwing with that ID's resource name. The root is cast to RelativeLayout and is also exposed as
 * rlRelevanceMangas. The binding holds only view references and no other state.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ViewRelevanceMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownMore;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final SimpleDraweeView ivRelevanceMangas;

  @NonNull
  public final LinearLayout llRelevanceMangas;

  /**
   * Holds the same object as the root rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout rlRelevanceMangas;

  @NonNull
  public final TextView tvRelevanceIng;

  @NonNull
  public final TextView tvRelevanceMangasAuthor;

  @NonNull
  public final TextView tvRelevanceMangasName;

  @NonNull
  public final TextView tvRelevanceType;

  private ViewRelevanceMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownMore, @NonNull ImageView ivIsOver,
      @NonNull SimpleDraweeView ivRelevanceMangas, @NonNull LinearLayout llRelevanceMangas,
      @NonNull RelativeLayout rlRelevanceMangas, @NonNull TextView tvRelevanceIng,
      @NonNull TextView tvRelevanceMangasAuthor, @NonNull TextView tvRelevanceMangasName,
      @NonNull TextView tvRelevanceType) {
    this.rootView = rootView;
    this.ivDownMore = ivDownMore;
    this.ivIsOver = ivIsOver;
    this.ivRelevanceMangas = ivRelevanceMangas;
    this.llRelevanceMangas = llRelevanceMangas;
    this.rlRelevanceMangas = rlRelevanceMangas;
    this.tvRelevanceIng = tvRelevanceIng;
    this.tvRelevanceMangasAuthor = tvRelevanceMangasAuthor;
    this.tvRelevanceMangasName = tvRelevanceMangasName;
    this.tvRelevanceType = tvRelevanceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelevanceMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelevanceMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built with attach set to false, so parent only supplies layout params; adding to
    // parent happens below, and only when asked. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_relevance_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelevanceMangaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the single throw after the block serves all eight lookups; success returns from
    // inside the block.
    missingId: {
      id = R.id.iv_down_more;
      ImageView ivDownMore = rootView.findViewById(id);
      if (ivDownMore == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_relevance_mangas;
      SimpleDraweeView ivRelevanceMangas = rootView.findViewById(id);
      if (ivRelevanceMangas == null) {
        break missingId;
      }

      id = R.id.ll_relevance_mangas;
      LinearLayout llRelevanceMangas = rootView.findViewById(id);
      if (llRelevanceMangas == null) {
        break missingId;
      }

      // No lookup is done here; the root itself fills this field, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlRelevanceMangas = (RelativeLayout) rootView;

      id = R.id.tv_relevance_ing;
      TextView tvRelevanceIng = rootView.findViewById(id);
      if (tvRelevanceIng == null) {
        break missingId;
      }

      id = R.id.tv_relevance_mangas_author;
      TextView tvRelevanceMangasAuthor = rootView.findViewById(id);
      if (tvRelevanceMangasAuthor == null) {
        break missingId;
      }

      id = R.id.tv_relevance_mangas_name;
      TextView tvRelevanceMangasName = rootView.findViewById(id);
      if (tvRelevanceMangasName == null) {
        break missingId;
      }

      id = R.id.tv_relevance_type;
      TextView tvRelevanceType = rootView.findViewById(id);
      if (tvRelevanceType == null) {
        break missingId;
      }

      return new ViewRelevanceMangaBinding((RelativeLayout) rootView, ivDownMore, ivIsOver,
          ivRelevanceMangas, llRelevanceMangas, rlRelevanceMangas, tvRelevanceIng,
          tvRelevanceMangasAuthor, tvRelevanceMangasName, tvRelevanceType);
    }
    // For example, if iv_down_more is found but iv_is_over is not, id still holds iv_is_over and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
