/*
 * Binds an item layout whose RelativeLayout root holds a LinearLayout, a nested RelativeLayout and
 * four text views. inflate builds the view tree from the layout resource. bind resolves six ids
 * against that tree and stores the results in final fields. Lookups run in a fixed order and the
 * first absent id ends the search. The thrown message names exactly one id even when several are
 * absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemRechargeChangeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout changeHeadLayout;

  /**
   * This inner RelativeLayout is a different view from the root, even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout groupPurchaseLayout;

  @NonNull
  public final TextView tvChangeCart;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvChangeDateS;

  @NonNull
  public final TextView tvChangeTitle;

  private ItemRechargeChangeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout changeHeadLayout, @NonNull RelativeLayout groupPurchaseLayout,
      @NonNull TextView tvChangeCart, @NonNull TextView tvChangeDate, @NonNull TextView tvChangeDateS,
      @NonNull TextView tvChangeTitle) {
    this.rootView = rootView;
    this.changeHeadLayout = changeHeadLayout;
    this.groupPurchaseLayout = groupPurchaseLayout;
    this.tvChangeCart = tvChangeCart;
    this.tvChangeDate = tvChangeDate;
    this.tvChangeDateS = tvChangeDateS;
    this.tvChangeTitle = tvChangeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller can add getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_change_activity, parent, false);
    // Attaching requires a non-null parent. addView with no index adds the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeChangeActivityBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.change_head_layout;
      LinearLayout changeHeadLayout = (LinearLayout) rootView.findViewById(id);
      if (changeHeadLayout == null) {
        break missingId;
      }

      id = R.id.group_purchase_layout;
      RelativeLayout groupPurchaseLayout = (RelativeLayout) rootView.findViewById(id);
      if (groupPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_cart;
      TextView tvChangeCart = (TextView) rootView.findViewById(id);
      if (tvChangeCart == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = (TextView) rootView.findViewById(id);
      if (tvChangeDate == null) {
        break missingId;
      }

      // tv_change_date_s is looked up separately from tv_change_date. If either is missing, the
      // search ends.
      id = R.id.tv_change_date_s;
      TextView tvChangeDateS = (TextView) rootView.findViewById(id);
      if (tvChangeDateS == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = (TextView) rootView.findViewById(id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      return new ItemRechargeChangeActivityBinding((RelativeLayout) rootView, changeHeadLayout,
          groupPurchaseLayout, tvChangeCart, tvChangeDate, tvChangeDateS, tvChangeTitle);
    }
    // Example: if change_head_layout is present but group_purchase_layout is not, id was last set
    // to R.id.group_purchase_layout. That is the name resolved and reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
