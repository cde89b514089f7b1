/*
 * Holds typed references to the label strip in d_section_label_layout: an icon ImageView, a "new"
 * TextView and a promotion description TextView under a LinearLayout root. Besides inflating the
 * layout on its own, this binding is reached through bind from DSectionListviewItemBinding and
 * DSectionListviewItemNoPicBinding. There it wraps the view found under R.id.section_label, so
 * that view must be this layout's LinearLayout root with all three children present.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DSectionLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icIcon1;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPromotionDescription;

  private DSectionLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icIcon1,
      @NonNull TextView tvNew, @NonNull TextView tvPromotionDescription) {
    this.rootView = rootView;
    this.icIcon1 = icIcon1;
    this.tvNew = tvNew;
    this.tvPromotionDescription = tvPromotionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.d_section_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order ic_icon1, tv_new, tv_promotionDescription. When used as a
    // nested binding, the exception thrown here comes from this method and names the inner ID, not
    // the outer section_label.
    missingId: {
      id = R.id.ic_icon1;
      ImageView icIcon1 = rootView.findViewById(id);
      if (icIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_promotionDescription;
      TextView tvPromotionDescription = rootView.findViewById(id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      // Both TextViews share a type, so the argument order must match the constructor's parameter
      // order exactly.
      return new DSectionLabelLayoutBinding((LinearLayout) rootView, icIcon1, tvNew,
          tvPromotionDescription);
    }
    // Only the first absent child is reported, even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
