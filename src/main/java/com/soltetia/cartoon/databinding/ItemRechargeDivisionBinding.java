/*
 * Binds the item_recharge_division layout: a RelativeLayout root with an ImageView, a
 * VerticalTextView and a TextView, each found by ID. Both inflate overloads lead to bind. bind
 * checks the three lookups in order and either builds the binding or throws a NullPointerException
 * naming the first missing ID.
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
import com.soltetia.cartoon.common.view.VerticalTextView;

public final class ItemRechargeDivisionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Typed as VerticalTextView, so the view under tv_notice must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private ItemRechargeDivisionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotice, @NonNull VerticalTextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_recharge_division, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeDivisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks each lookup so the error path can name the one that failed. With iv_notice
      // missing, the block exits at once and the message names iv_notice.
      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      VerticalTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new ItemRechargeDivisionBinding((RelativeLayout) rootView, ivNotice, tvNotice,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
