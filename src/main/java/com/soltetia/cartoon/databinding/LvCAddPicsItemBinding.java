/*
 * Wraps R.layout.lv_c_add_pics_item: a RelativeLayout holding a plain ImageView with id iv_del and
 * a Fresco SimpleDraweeView with id iv_pic. bind finds both children in that order and fails on
 * the first one absent. inflate creates the tree, attaches it only on request, then delegates to
 * bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvCAddPicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SimpleDraweeView ivPic;

  private LvCAddPicsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull SimpleDraweeView ivPic) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvCAddPicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvCAddPicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_c_add_pics_item, parent, false);
    // Requires a non-null parent when true. inflate itself never attaches, so the returned binding
    // always wraps the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvCAddPicsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up first, so if both children are absent the error names iv_del.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // Stays typed as SimpleDraweeView, so a plain ImageView under this id fails the cast.
      SimpleDraweeView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      return new LvCAddPicsItemBinding((RelativeLayout) rootView, ivDel, ivPic);
    }
    // Example: if iv_del exists but iv_pic does not, id holds R.id.iv_pic here and the thrown
    // message names iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
