/*
 * Binds the item_recharge_content_dialog layout: a RelativeLayout root that doubles as rlContent,
 * a LinearLayout llPay and five TextViews. inflate hands the new tree to bind, which looks up each
 * child by ID in a fixed order and passes them, with the root, to the private constructor. The
 * first missing ID aborts with a NullPointerException carrying its resource name. Once built, the
 * instance only keeps the references and does no further work.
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

public final class ItemRechargeContentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Refers to the same view as rootView, since bind fills both from the root.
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
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOriginalAmount;

  private ItemRechargeContentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPay, @NonNull RelativeLayout rlContent, @NonNull TextView tvAmount,
      @NonNull TextView tvCybAmount, @NonNull TextView tvGbAmount, @NonNull TextView tvLabel,
      @NonNull TextView tvOriginalAmount) {
    this.rootView = rootView;
    this.llPay = llPay;
    this.rlContent = rlContent;
    this.tvAmount = tvAmount;
    this.tvCybAmount = tvCybAmount;
    this.tvGbAmount = tvGbAmount;
    this.tvLabel = tvLabel;
    this.tvOriginalAmount = tvOriginalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.item_recharge_content_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeContentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ll_pay is checked first, so its absence is the one reported even when later IDs are
      // missing too.
      id = R.id.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      // This cast runs only after ll_pay is found. A root that is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-ID message.
      RelativeLayout rlContent = (RelativeLayout) rootView;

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

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // As with each lookup, id is set first. If tv_original_amount alone is missing, the first
      // five lookups pass and the message names tv_original_amount.
      id = R.id.tv_original_amount;
      TextView tvOriginalAmount = rootView.findViewById(id);
      if (tvOriginalAmount == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ItemRechargeContentDialogBinding((RelativeLayout) rootView, llPay, rlContent,
          tvAmount, tvCybAmount, tvGbAmount, tvLabel, tvOriginalAmount);
    }
    // Builds the message from the resource name of the ID in id at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
