/*
 * Binds the item_recharge_content layout, whose RelativeLayout root is itself exposed as
 * rlContent, plus four TextViews and a background View found by ID. The inflate overloads inflate
 * the layout and defer to bind. bind checks each lookup in turn and builds the binding through the
 * private constructor, or throws a NullPointerException naming the first absent ID.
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

public final class ItemRechargeContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root, so getRoot and rlContent
   * return the identical view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCybAmount;

  @NonNull
  public final TextView tvGbAmount;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final View viewBg;

  private ItemRechargeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAmount, @NonNull TextView tvCybAmount,
      @NonNull TextView tvGbAmount, @NonNull TextView tvUnitName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvAmount = tvAmount;
    this.tvCybAmount = tvCybAmount;
    this.tvGbAmount = tvGbAmount;
    this.tvUnitName = tvUnitName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root even when a parent is given, which bind
    // relies on when it casts it.
    View root = inflater.inflate(R.layout.item_recharge_content, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rlContent needs no lookup because the root is cast directly. If the root is not a
      // RelativeLayout, this line throws ClassCastException before any ID is checked.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // id is updated before each lookup so the error path can report which one failed. For
      // example, with tv_gb_amount missing, the block is left while id is R.id.tv_gb_amount.
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cyb_amount;
      TextView tvCybAmount = rootView.findViewById(id);
      if (tvCybAmount == null) {
        break missingId;
      }

      id = R.id.tv_gb_amount;
      TextView tvGbAmount = rootView.findViewById(id);
      if (tvGbAmount == null) {
        break missingId;
      }

      id = R.id.tv_unitName;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemRechargeContentBinding((RelativeLayout) rootView, rlContent, tvAmount,
          tvCybAmount, tvGbAmount, tvUnitName, viewBg);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
