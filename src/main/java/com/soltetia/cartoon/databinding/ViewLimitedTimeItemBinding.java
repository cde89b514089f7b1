/*
 * Gives typed access to the seven views of the view_limited_time_item layout: a RelativeLayout
 * root and six children found by id. Both inflate overloads create the view tree and pass its root
 * to bind. bind looks up each child in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. If every child is found, bind builds the instance through
 * the private constructor. All fields are final, so an instance stays tied to the one tree it was
 * bound to.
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
import com.soltetia.cartoon.common.view.RotateTextView;

public final class ViewLimitedTimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaConver;

  @NonNull
  public final RotateTextView rtvMangaLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaSection;

  @NonNull
  public final TextView tvMangaType;

  private ViewLimitedTimeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMangaConver, @NonNull RotateTextView rtvMangaLabel,
      @NonNull TextView tvLabel, @NonNull TextView tvMangaName, @NonNull TextView tvMangaSection,
      @NonNull TextView tvMangaType) {
    this.rootView = rootView;
    this.ivMangaConver = ivMangaConver;
    this.rtvMangaLabel = rtvMangaLabel;
    this.tvLabel = tvLabel;
    this.tvMangaName = tvMangaName;
    this.tvMangaSection = tvMangaSection;
    this.tvMangaType = tvMangaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitedTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the view is inflated without any container
    // supplying its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitedTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs. Attaching afterwards with addView adds the same view to the
    // parent. A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_limited_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitedTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. Example: if iv_manga_conver is found but rtv_manga_label is not, id holds the
    // rtv_manga_label value and the exception names that resource. No lookup after the first
    // failure is attempted.
    missingId: {
      id = R.id.iv_manga_conver;
      SimpleDraweeView ivMangaConver = rootView.findViewById(id);
      if (ivMangaConver == null) {
        break missingId;
      }

      id = R.id.rtv_manga_label;
      RotateTextView rtvMangaLabel = rootView.findViewById(id);
      if (rtvMangaLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_section;
      TextView tvMangaSection = rootView.findViewById(id);
      if (tvMangaSection == null) {
        break missingId;
      }

      id = R.id.tv_manga_type;
      TextView tvMangaType = rootView.findViewById(id);
      if (tvMangaType == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the bound view is of
      // any other type, even when every child was found.
      return new ViewLimitedTimeItemBinding((RelativeLayout) rootView, ivMangaConver,
          rtvMangaLabel, tvLabel, tvMangaName, tvMangaSection, tvMangaType);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
