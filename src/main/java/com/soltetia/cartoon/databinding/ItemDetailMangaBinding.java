/*
 * Gives typed access to the item_detail_manga layout: a RelativeLayout root with a
 * SimpleDraweeView, an ImageView and a TextView. Both inflate overloads inflate the layout and
 * finish in bind, which can also take an existing root. bind looks up iv_cartoon_pic, iv_is_over
 * and tv_cartoon_name in that order. It throws a NullPointerException with the resource name of
 * the first absent id, so a returned binding has all three fields set.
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

public final class ItemDetailMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCartoonPic;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final TextView tvCartoonName;

  private ItemDetailMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonPic, @NonNull ImageView ivIsOver,
      @NonNull TextView tvCartoonName) {
    this.rootView = rootView;
    this.ivCartoonPic = ivCartoonPic;
    this.ivIsOver = ivIsOver;
    this.tvCartoonName = tvCartoonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMangaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_cartoon_pic;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth.
      SimpleDraweeView ivCartoonPic = rootView.findViewById(id);
      if (ivCartoonPic == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      return new ItemDetailMangaBinding((RelativeLayout) rootView, ivCartoonPic, ivIsOver,
          tvCartoonName);
    }
    // For example, with iv_is_over absent, id keeps R.id.iv_is_over and tv_cartoon_name is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
