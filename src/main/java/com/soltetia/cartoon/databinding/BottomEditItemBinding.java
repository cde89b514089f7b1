/*
 * Wraps the bottom_edit_item layout, whose root is a LinearLayout, in a holder with typed
 * references to its delete and select-all TextViews. Both inflate overloads and a direct bind call
 * end in bind, which looks up each child by ID and returns the finished holder.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class BottomEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectAll;

  private BottomEditItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use its layout parameters, but attaching is forced
    // off and done by the addView below. Because of that, attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id at the first child that was not found, and the exception below names that child.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root, so any other view type
      // throws ClassCastException.
      return new BottomEditItemBinding((LinearLayout) rootView, tvDel, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
