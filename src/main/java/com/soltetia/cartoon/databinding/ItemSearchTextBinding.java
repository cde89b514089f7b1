/*
 * Holds the views of the item_search_text layout: a ConstraintLayout root with a hot-label image
 * and a text view. The inflate overloads funnel into bind, which looks up the image first and then
 * the text, creating the holder only when both exist.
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

public final class ItemSearchTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotLabel;

  @NonNull
  public final TextView tvText;

  private ItemSearchTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotLabel, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivHotLabel = ivHotLabel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If both children are missing, the reported id is iv_hot_label, since that lookup fails
    // first.
    missingId: {
      id = R.id.iv_hot_label;
      ImageView ivHotLabel = rootView.findViewById(id);
      if (ivHotLabel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemSearchTextBinding((ConstraintLayout) rootView, ivHotLabel, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
