/*
 * Binds the item_open_vip_goods layout: five text views for name, original price, price, symbol
 * and tag, plus a background view, under a ConstraintLayout root. Callers either inflate through
 * one of the two overloads or bind an existing root. Both paths end in bind, which needs all six
 * children to exist. The binding's fields are final and never reassigned, so one lookup per row
 * serves all later updates.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemOpenVipGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTag;

  /**
   * This is declared as View rather than a concrete widget, so the background can be any view type
   * in the layout.
   */
  @NonNull
  public final View viewBg;

  private ItemOpenVipGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvSymbol,
      @NonNull TextView tvTag, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvTag = tvTag;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as inflate(inflater, null, false). The root comes back
    // detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_open_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one labeled block, and any null result jumps past the constructor. The
    // first ID in order that is missing decides the error message, for example tv_price before
    // tv_tag.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_originalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The constructor receives the children in the same order as its parameter list. The root
      // must be a ConstraintLayout or this cast fails.
      return new ItemOpenVipGoodsBinding((ConstraintLayout) rootView, tvName, tvOriginalPrice,
          tvPrice, tvSymbol, tvTag, viewBg);
    }
    // The resource name of the failed ID is built only on this error path, so successful binds
    // never pay for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
