/*
 * Wraps the item_recharge_success_manga layout, whose RelativeLayout root holds one
 * SimpleDraweeView for a manga cover. Either inflate overload inflates the layout and hands the
 * view to bind, which finds the cover by id and casts the root; getRoot then returns that same
 * root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemRechargeSuccessMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  private ItemRechargeSuccessMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMangaCover) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSuccessMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSuccessMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the addView call below runs on
    // it.
    View root = inflater.inflate(R.layout.item_recharge_success_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSuccessMangaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      // The root cast runs only after the cover is found, so a root that is not a RelativeLayout
      // raises ClassCastException rather than the missing-view error.
      return new ItemRechargeSuccessMangaBinding((RelativeLayout) rootView, ivMangaCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
