/*
 * Binds the item_self_wallet_head layout, whose root is a LinearLayout. inflate creates the views,
 * bind finds the amount container and eight text views by ID, and the private constructor keeps
 * them as final public fields. The lookups run in a fixed order, and the first missing ID ends
 * bind with a NullPointerException naming it, so a returned binding never has a null field.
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

/**
 * getRoot here is typed LinearLayout, and bind casts the passed root to match, so a root of
 * another layout type fails with ClassCastException.
 */
public final class ItemSelfWalletHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAmountTip;

  @NonNull
  public final TextView tvCybAmount;

  @NonNull
  public final TextView tvCybAmountTip;

  @NonNull
  public final TextView tvGbAmount;

  @NonNull
  public final TextView tvGbAmountTag;

  @NonNull
  public final TextView tvGbAmountTip;

  @NonNull
  public final TextView tvGbIntro;

  @NonNull
  public final TextView tvGoRecharge;

  private ItemSelfWalletHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAmount, @NonNull TextView tvAmountTip, @NonNull TextView tvCybAmount,
      @NonNull TextView tvCybAmountTip, @NonNull TextView tvGbAmount,
      @NonNull TextView tvGbAmountTag, @NonNull TextView tvGbAmountTip,
      @NonNull TextView tvGbIntro, @NonNull TextView tvGoRecharge) {
    this.rootView = rootView;
    this.llAmount = llAmount;
    this.tvAmountTip = tvAmountTip;
    this.tvCybAmount = tvCybAmount;
    this.tvCybAmountTip = tvCybAmountTip;
    this.tvGbAmount = tvGbAmount;
    this.tvGbAmountTag = tvGbAmountTag;
    this.tvGbAmountTip = tvGbAmountTip;
    this.tvGbIntro = tvGbIntro;
    this.tvGoRecharge = tvGoRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfWalletHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfWalletHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below so that bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_self_wallet_head, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfWalletHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_amount;
      // The cast throws ClassCastException if ll_amount names a view that is not a LinearLayout.
      LinearLayout llAmount = (LinearLayout) rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_tip;
      TextView tvAmountTip = (TextView) rootView.findViewById(id);
      if (tvAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_cyb_amount;
      TextView tvCybAmount = (TextView) rootView.findViewById(id);
      if (tvCybAmount == null) {
        break missingId;
      }

      id = R.id.tv_cyb_amount_tip;
      TextView tvCybAmountTip = (TextView) rootView.findViewById(id);
      if (tvCybAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_gb_amount;
      TextView tvGbAmount = (TextView) rootView.findViewById(id);
      if (tvGbAmount == null) {
        break missingId;
      }

      id = R.id.tv_gb_amount_tag;
      TextView tvGbAmountTag = (TextView) rootView.findViewById(id);
      if (tvGbAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_gb_amount_tip;
      TextView tvGbAmountTip = (TextView) rootView.findViewById(id);
      if (tvGbAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_gb_intro;
      TextView tvGbIntro = (TextView) rootView.findViewById(id);
      if (tvGbIntro == null) {
        break missingId;
      }

      id = R.id.tv_go_recharge;
      TextView tvGoRecharge = (TextView) rootView.findViewById(id);
      if (tvGoRecharge == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null.
      return new ItemSelfWalletHeadBinding((LinearLayout) rootView, llAmount, tvAmountTip,
          tvCybAmount, tvCybAmountTip, tvGbAmount, tvGbAmountTag, tvGbAmountTip, tvGbIntro,
          tvGoRecharge);
    }
    // The numeric ID becomes a package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
