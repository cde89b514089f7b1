/*
 * Binds the dialog_pay_mutil_sections_v layout, rooted at a RelativeLayout, to typed fields for
 * its close icon, buy section, account area, coin and code text views, title and an included cost
 * view. Both inflate overloads build the hierarchy and pass it to bind. bind looks up each
 * required id in turn and either builds the binding or throws, naming the first id it could not
 * find. The private constructor sets every field once, so one binding instance holds the views of
 * a single inflated tree.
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

public final class DialogPayMutilSectionsVBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the children of the included
   * cost layout through it.
   */
  @NonNull
  public final PayDialogCostViewBinding icCost;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBuySection;

  @NonNull
  public final LinearLayout rlAccountLayout;

  /**
   * Same object as rootView, exposed publicly; bind takes it from the root itself rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvBuyBtn;

  @NonNull
  public final TextView tvCurCoin;

  @NonNull
  public final TextView tvCurGiftCoin;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvReadCodeH;

  @NonNull
  public final TextView tvReadCodeV;

  @NonNull
  public final TextView tvTitle;

  private DialogPayMutilSectionsVBinding(@NonNull RelativeLayout rootView,
      @NonNull PayDialogCostViewBinding icCost, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LinearLayout llBuySection, @NonNull LinearLayout rlAccountLayout,
      @NonNull RelativeLayout rlRootLayout, @NonNull TextView tvBuyBtn, @NonNull TextView tvCurCoin,
      @NonNull TextView tvCurGiftCoin, @NonNull TextView tvInfo, @NonNull TextView tvReadCodeH,
      @NonNull TextView tvReadCodeV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icCost = icCost;
    this.ivClose = ivClose;
    this.line = line;
    this.llBuySection = llBuySection;
    this.rlAccountLayout = rlAccountLayout;
    this.rlRootLayout = rlRootLayout;
    this.tvBuyBtn = tvBuyBtn;
    this.tvCurCoin = tvCurCoin;
    this.tvCurGiftCoin = tvCurGiftCoin;
    this.tvInfo = tvInfo;
    this.tvReadCodeH = tvReadCodeH;
    this.tvReadCodeV = tvReadCodeV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMutilSectionsVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMutilSectionsVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the addView below attaches the view,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_mutil_sections_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMutilSectionsVBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the first one
    // checked. The break leaves id set to that failing lookup.
    missingId: {
      id = R.id.ic_cost;
      View icCost = rootView.findViewById(id);
      if (icCost == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right away, before iv_close and the later
      // ids are searched.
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

      id = R.id.ll_buy_section;
      LinearLayout llBuySection = rootView.findViewById(id);
      if (llBuySection == null) {
        break missingId;
      }

      id = R.id.rl_account_layout;
      LinearLayout rlAccountLayout = rootView.findViewById(id);
      if (rlAccountLayout == null) {
        break missingId;
      }

      // No null check is needed because the root always exists; only its type matters, and this
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_buy_btn;
      TextView tvBuyBtn = rootView.findViewById(id);
      if (tvBuyBtn == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_read_code_h;
      TextView tvReadCodeH = rootView.findViewById(id);
      if (tvReadCodeH == null) {
        break missingId;
      }

      id = R.id.tv_read_code_v;
      TextView tvReadCodeV = rootView.findViewById(id);
      if (tvReadCodeV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if tv_info were absent, every check through tv_cur_gift_coin would pass. The
      // break at tv_info would then skip this return, and the exception would name tv_info, not
      // any later missing id.
      return new DialogPayMutilSectionsVBinding((RelativeLayout) rootView, binding_icCost, ivClose,
          line, llBuySection, rlAccountLayout, rlRootLayout, tvBuyBtn, tvCurCoin, tvCurGiftCoin,
          tvInfo, tvReadCodeH, tvReadCodeV, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
