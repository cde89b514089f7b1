/*
 * Inflates or wraps the pay_dialog_cost_view layout and returns its LinearLayout root together
 * with four required TextViews. The inflate overloads delegate to bind, which checks the views in
 * declaration order and returns a holder only when all four are present. Otherwise it throws,
 * naming the first missing ID.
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

public final class PayDialogCostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurCost;

  @NonNull
  public final TextView tvOriginalCost;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvWholePayCount;

  private PayDialogCostViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurCost,
      @NonNull TextView tvOriginalCost, @NonNull TextView tvPayInfo,
      @NonNull TextView tvWholePayCount) {
    this.rootView = rootView;
    this.tvCurCost = tvCurCost;
    this.tvOriginalCost = tvOriginalCost;
    this.tvPayInfo = tvPayInfo;
    this.tvWholePayCount = tvWholePayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogCostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogCostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only derives layout params from the parent; adding to the
    // parent happens below, and only on request.
    View root = inflater.inflate(R.layout.pay_dialog_cost_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogCostViewBinding bind(@NonNull View rootView) {
    // The last ID assigned to id before a break is the one reported. For example, if tv_cur_cost
    // and tv_original_cost resolve but tv_pay_info does not, the message names tv_pay_info, and
    // tv_whole_pay_count is never checked.
    int id;
    missingId: {
      id = R.id.tv_cur_cost;
      TextView tvCurCost = (TextView) rootView.findViewById(id);
      if (tvCurCost == null) {
        break missingId;
      }

      id = R.id.tv_original_cost;
      TextView tvOriginalCost = (TextView) rootView.findViewById(id);
      if (tvOriginalCost == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = (TextView) rootView.findViewById(id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_whole_pay_count;
      TextView tvWholePayCount = (TextView) rootView.findViewById(id);
      if (tvWholePayCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown once the lookups have
      // succeeded.
      return new PayDialogCostViewBinding((LinearLayout) rootView, tvCurCost, tvOriginalCost,
          tvPayInfo, tvWholePayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
