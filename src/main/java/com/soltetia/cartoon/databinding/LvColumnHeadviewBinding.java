/*
 * Wraps R.layout.lv_column_headview: a LinearLayout root with a Fresco SimpleDraweeView, id
 * iv_manga_cover, and a view with id space. bind looks up both in that order and reports the first
 * one missing. Otherwise it stores them with the root in final fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvColumnHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  /**
   * Typed as plain View, so any widget class under the id space passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View space;

  private LvColumnHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull View space) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvColumnHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvColumnHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams for the root. Attachment is done separately, so the
    // LinearLayout, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.lv_column_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvColumnHeadviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      // Checked second, so a layout lacking both children is reported as missing iv_manga_cover.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new LvColumnHeadviewBinding((LinearLayout) rootView, ivMangaCover, space);
    }
    // Example: if iv_manga_cover is found but space is not, id holds R.id.space and the message
    // ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
