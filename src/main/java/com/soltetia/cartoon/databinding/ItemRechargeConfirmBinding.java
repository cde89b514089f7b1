/*
 * Binds a confirm item layout: a LinearLayout root with one RelativeLayout and five text views.
 * inflate loads the layout without attaching it, adds it to a parent only when asked, and hands
 * the root to bind. bind resolves six ids in a fixed order and builds the binding only if every
 * one is found. The fields are final, so a binding stays tied to the tree it was built from.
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

public final class ItemRechargeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTry;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRetryButton;

  private ItemRechargeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTry, @NonNull TextView tvAgreement, @NonNull TextView tvClear,
      @NonNull TextView tvDescription, @NonNull TextView tvRetry,
      @NonNull TextView tvRetryButton) {
    this.rootView = rootView;
    this.rlTry = rlTry;
    this.tvAgreement = tvAgreement;
    this.tvClear = tvClear;
    this.tvDescription = tvDescription;
    this.tvRetry = tvRetry;
    this.tvRetryButton = tvRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through inflate keeps the return value as the layout
    // root, which bind requires.
    View root = inflater.inflate(R.layout.item_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeConfirmBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Every missing lookup jumps past the return at the end of this block. The code after the
    // block therefore runs only on failure.
    missingId: {
      id = R.id.rl_try;
      RelativeLayout rlTry = (RelativeLayout) rootView.findViewById(id);
      if (rlTry == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry_button;
      TextView tvRetryButton = (TextView) rootView.findViewById(id);
      if (tvRetryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout here. The six children have already been checked for null
      // above.
      return new ItemRechargeConfirmBinding((LinearLayout) rootView, rlTry, tvAgreement, tvClear,
          tvDescription, tvRetry, tvRetryButton);
    }
    // Example: if only tv_retry_button is absent, the five earlier lookups succeed and id ends as
    // R.id.tv_retry_button, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
