/*
 * Binds the item_open_vip_qa layout, which holds a "more" image and a name text view under a
 * ConstraintLayout root. Creation always flows through bind. The inflate overloads build the
 * layout, optionally add it to a parent, then pass the root on for child lookup. If either child
 * is missing, bind throws a NullPointerException that names the missing ID instead of returning a
 * partial binding.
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

public final class ItemOpenVipQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  private ItemOpenVipQaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVipQaBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent, so the result is detached and carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters here. The view joins it through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_vip_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipQaBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the last assigned id. With iv_more present but tv_name
    // absent, the message names tv_name.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemOpenVipQaBinding((ConstraintLayout) rootView, ivMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
