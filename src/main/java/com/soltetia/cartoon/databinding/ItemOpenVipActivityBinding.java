/*
 * Holds references to the image, "more" text and background view of the item_open_vip_activity
 * layout under a ConstraintLayout root. inflate builds the layout and passes it to bind, which
 * checks the three children one by one in order. It returns the binding only when every child is
 * present, and otherwise throws with the name of the first missing ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemOpenVipActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMore;

  /**
   * This field is typed as a plain View, so any widget with the view_bg ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemOpenVipActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvMore, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvMore = tvMore;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the root be built and
    // measured against the parent either way. Only the separate step decides whether it joins the
    // parent.
    View root = inflater.inflate(R.layout.item_open_vip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves the ID of the child that
    // was not found. For example, a missing tv_more reports tv_more even though iv_image was
    // found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root element is of another type
      // throws ClassCastException here.
      return new ItemOpenVipActivityBinding((ConstraintLayout) rootView, ivImage, tvMore, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
