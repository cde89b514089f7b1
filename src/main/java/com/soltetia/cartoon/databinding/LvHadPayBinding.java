/*
 * Holds typed references to the views of the lv_had_pay layout: a RelativeLayout root with a cover
 * image and three text views. Both inflate overloads end in bind, and bind can also wrap a view
 * that is already inflated. bind looks up each required child and throws a NullPointerException
 * naming the first id it cannot find. An instance can only be built once all four views were
 * found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvHadPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final TextView tvHadPayCount;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMangaName;

  /**
   * Private, so bind is the only way to get an instance and none of the view fields can be null.
   */
  private LvHadPayBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover, @NonNull TextView tvHadPayCount,
      @NonNull TextView tvLock, @NonNull TextView tvMangaName) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.tvHadPayCount = tvHadPayCount;
    this.tvLock = tvLock;
    this.tvMangaName = tvMangaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHadPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets parent supply only the layout parameters, and addView
   * does the attaching afterwards. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static LvHadPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_had_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHadPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The checks run in a fixed order, so when several views are absent the error names the
      // first of iv_manga_cover, tv_had_pay_count, tv_lock and tv_manga_name.
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.tv_had_pay_count;
      TextView tvHadPayCount = rootView.findViewById(id);
      if (tvHadPayCount == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new LvHadPayBinding((RelativeLayout) rootView, ivMangaCover, tvHadPayCount, tvLock,
          tvMangaName);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
