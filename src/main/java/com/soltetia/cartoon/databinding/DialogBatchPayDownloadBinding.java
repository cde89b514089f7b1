/*
 * Gives typed access to the views of the batch-purchase dialog layout
 * R.layout.dialog_batch_pay_download. The inflate overloads pass the root to bind. bind looks up
 * the required ids in order and wraps the included cost layout in its own binding. It reuses the
 * root itself as rlRootLayout, so rlRootLayout and rootView refer to one object. An instance is
 * built only once every lookup has succeeded. Otherwise bind throws with the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogBatchPayDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included cost view, built in bind from the view under
   * R.id.ic_cost.
   */
  @NonNull
  public final PayDialogCostViewBinding icCost;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout rlAccountLayout;

  /**
   * Set to the same object as rootView; it is not looked up by id, so it is present whenever bind
   * reaches the constructor.
   */
  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvBuyBtn;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurCoin;

  @NonNull
  public final TextView tvCurGiftCoin;

  @NonNull
  public final TextView tvMultisectionBuy;

  @NonNull
  public final TextView tvReadCode;

  @NonNull
  public final TextView tvShowCost;

  private DialogBatchPayDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull PayDialogCostViewBinding icCost, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LinearLayout rlAccountLayout, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView tvBuyBtn, @NonNull TextView tvCountdown, @NonNull TextView tvCurCoin,
      @NonNull TextView tvCurGiftCoin, @NonNull TextView tvMultisectionBuy,
      @NonNull TextView tvReadCode, @NonNull TextView tvShowCost) {
    this.rootView = rootView;
    this.icCost = icCost;
    this.ivClose = ivClose;
    this.line = line;
    this.rlAccountLayout = rlAccountLayout;
    this.rlRootLayout = rlRootLayout;
    this.tvBuyBtn = tvBuyBtn;
    this.tvCountdown = tvCountdown;
    this.tvCurCoin = tvCurCoin;
    this.tvCurGiftCoin = tvCurGiftCoin;
    this.tvMultisectionBuy = tvMultisectionBuy;
    this.tvReadCode = tvReadCode;
    this.tvShowCost = tvShowCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchPayDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchPayDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_batch_pay_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchPayDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ic_cost;
      // Found as a plain View because it is immediately handed to PayDialogCostViewBinding.bind
      // rather than used directly.
      View icCost = rootView.findViewById(id);
      if (icCost == null) {
        break missingId;
      }
      // The nested bind runs before iv_close is looked up, so it is part of the fixed lookup
      // order.
      PayDialogCostViewBinding binding_icCost = PayDialogCostViewBinding.bind(icCost);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_account_layout;
      LinearLayout rlAccountLayout = rootView.findViewById(id);
      if (rlAccountLayout == null) {
        break missingId;
      }

      // There is no lookup or null check for this field, so id keeps R.id.rl_account_layout here.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_buy_btn;
      TextView tvBuyBtn = rootView.findViewById(id);
      if (tvBuyBtn == null) {
        break missingId;
      }

      // For example, if tv_buy_btn resolves but tv_countdown does not, id holds R.id.tv_countdown
      // at the break, and that name appears in the exception.
      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_cur_coin;
      TextView tvCurCoin = rootView.findViewById(id);
      if (tvCurCoin == null) {
        break missingId;
      }

      id = R.id.tv_cur_gift_coin;
      TextView tvCurGiftCoin = rootView.findViewById(id);
      if (tvCurGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_multisection_buy;
      TextView tvMultisectionBuy = rootView.findViewById(id);
      if (tvMultisectionBuy == null) {
        break missingId;
      }

      id = R.id.tv_read_code;
      TextView tvReadCode = rootView.findViewById(id);
      if (tvReadCode == null) {
        break missingId;
      }

      // tv_show_cost is checked last, so it is named only when every earlier view exists.
      id = R.id.tv_show_cost;
      TextView tvShowCost = rootView.findViewById(id);
      if (tvShowCost == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rlRootLayout, so the two constructor arguments
      // are the same root.
      return new DialogBatchPayDownloadBinding((RelativeLayout) rootView, binding_icCost, ivClose,
          line, rlAccountLayout, rlRootLayout, tvBuyBtn, tvCountdown, tvCurCoin, tvCurGiftCoin,
          tvMultisectionBuy, tvReadCode, tvShowCost);
    }
    // getResourceName converts the id left by the last assignment before the break into its
    // qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
