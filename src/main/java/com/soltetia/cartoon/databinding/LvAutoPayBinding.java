/*
 * Gives typed access to the ten child views of an lv_auto_pay layout: four images, one nested
 * RelativeLayout, three texts and two plain View children. Inflating always goes through bind.
 * bind looks up each view by id in a fixed order and builds the object only when all ten exist. A
 * missing view ends in a NullPointerException carrying its resource name.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class LvAutoPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as RecycledImageView, so the view with id iv_manga_cover must be that class or a
   * subclass; a plain ImageView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final RecycledImageView ivMangaCover;

  @NonNull
  public final ImageView ivTxtTag;

  @NonNull
  public final RelativeLayout rlAutoPay;

  @NonNull
  public final TextView tvAutoPay;

  @NonNull
  public final TextView tvHadPayCount;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final View vEndLine;

  @NonNull
  public final View vMiddle;

  private LvAutoPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsOver,
      @NonNull ImageView ivLock, @NonNull RecycledImageView ivMangaCover,
      @NonNull ImageView ivTxtTag, @NonNull RelativeLayout rlAutoPay, @NonNull TextView tvAutoPay,
      @NonNull TextView tvHadPayCount, @NonNull TextView tvMangaName, @NonNull View vEndLine,
      @NonNull View vMiddle) {
    this.rootView = rootView;
    this.ivIsOver = ivIsOver;
    this.ivLock = ivLock;
    this.ivMangaCover = ivMangaCover;
    this.ivTxtTag = ivTxtTag;
    this.rlAutoPay = rlAutoPay;
    this.tvAutoPay = tvAutoPay;
    this.tvHadPayCount = tvHadPayCount;
    this.tvMangaName = tvMangaName;
    this.vEndLine = vEndLine;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_auto_pay, parent, false);
    // With attachToParent true, the row is appended after inflation as the last child of parent; a
    // null parent throws from addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAutoPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any of the ten null checks skip the constructor call while leaving id
    // set, so the code after the block needs no per-view branching.
    missingId: {
      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_manga_cover;
      RecycledImageView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_txt_tag;
      ImageView ivTxtTag = rootView.findViewById(id);
      if (ivTxtTag == null) {
        break missingId;
      }

      id = R.id.rl_auto_pay;
      RelativeLayout rlAutoPay = rootView.findViewById(id);
      if (rlAutoPay == null) {
        break missingId;
      }

      id = R.id.tv_auto_pay;
      TextView tvAutoPay = rootView.findViewById(id);
      if (tvAutoPay == null) {
        break missingId;
      }

      id = R.id.tv_had_pay_count;
      TextView tvHadPayCount = rootView.findViewById(id);
      if (tvHadPayCount == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.v_end_line;
      View vEndLine = rootView.findViewById(id);
      if (vEndLine == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = rootView.findViewById(id);
      if (vMiddle == null) {
        break missingId;
      }

      return new LvAutoPayBinding((RelativeLayout) rootView, ivIsOver, ivLock, ivMangaCover,
          ivTxtTag, rlAutoPay, tvAutoPay, tvHadPayCount, tvMangaName, vEndLine, vMiddle);
    }
    // The name is resolved through rootView's own Resources; when only the last lookup fails, the
    // message ends with the package-qualified name of v_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
