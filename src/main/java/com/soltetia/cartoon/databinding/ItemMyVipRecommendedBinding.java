/*
 * Wraps the item_my_vip_recommended layout, whose root is a RelativeLayout holding a
 * VerticalMangaView and an action text view. Inflation and binding form one path: inflate creates
 * the view tree, optionally adds it to a parent, then bind looks up both children by ID. A lookup
 * that fails ends in a NullPointerException naming the missing ID.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.VerticalMangaView;

public final class ItemMyVipRecommendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerticalMangaView imgView;

  @NonNull
  public final TextView tvAction;

  private ItemMyVipRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalMangaView imgView, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVipRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVipRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_my_vip_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVipRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if the block is left early it always names the view
    // just searched for.
    missingId: {
      id = R.id.img_view;
      VerticalMangaView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match getRoot's return type. Any other root type
      // fails at this cast.
      return new ItemMyVipRecommendedBinding((RelativeLayout) rootView, imgView, tvAction);
    }
    // This is reached only through a break, when img_view or tv_action could not be found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
