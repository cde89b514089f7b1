/*
 * Inflates or wraps a list-item layout rooted at a RelativeLayout with an icon, a Fresco
 * SimpleDraweeView and three text views, stored as final fields. inflate creates the tree and
 * passes it to bind. bind resolves each child by id within that tree and builds the binding only
 * if all five exist. Otherwise it throws, naming the first missing id.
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

public final class ItemTxtdetailMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final SimpleDraweeView ivMangaConver;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemTxtdetailMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull SimpleDraweeView ivMangaConver, @NonNull TextView tvSectionName,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.ivMangaConver = ivMangaConver;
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
  public static ItemTxtdetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtdetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root. Attaching, when requested,
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.item_txtdetail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtdetailMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if iv_manga_conver is missing, img_more is found first, then id is set to
    // R.id.iv_manga_conver, the lookup returns null, and control jumps past the return to the
    // throw with that id.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_manga_conver;
      SimpleDraweeView ivMangaConver = rootView.findViewById(id);
      if (ivMangaConver == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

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

      // rootView is cast to RelativeLayout, so binding a tree whose root is another type fails
      // with ClassCastException rather than the missing-view error.
      return new ItemTxtdetailMoreBinding((RelativeLayout) rootView, imgMore, ivMangaConver,
          tvSectionName, tvTitle, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
