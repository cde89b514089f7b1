/*
 * Holds typed references to the views of the item_recharge_confirm_dialog layout, each looked up
 * once when the binding is built. Both inflate overloads end in bind. bind resolves eleven child
 * views by ID beneath a LinearLayout root and passes them to the private constructor, so every
 * instance comes from bind. Callers then reach the views through the public fields and hand the
 * whole tree to its host through getRoot. A missing ID stops construction with a
 * NullPointerException that names the resource.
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

public final class ItemRechargeConfirmDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts it to LinearLayout, so a
   * layout with a different top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final RelativeLayout rlTry;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPropJbCount;

  @NonNull
  public final TextView tvPropZbCount;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRetryButton;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only way to create an instance. It stores references and does no
   * lookup or null check itself, relying on bind having checked every view first.
   */
  private ItemRechargeConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecharge, @NonNull RelativeLayout rlTry,
      @NonNull TextView tvAgreement, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvDescription, @NonNull TextView tvPropJbCount,
      @NonNull TextView tvPropZbCount, @NonNull TextView tvRetry, @NonNull TextView tvRetryButton,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.llRecharge = llRecharge;
    this.rlTry = rlTry;
    this.tvAgreement = tvAgreement;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvDescription = tvDescription;
    this.tvPropJbCount = tvPropJbCount;
    this.tvPropZbCount = tvPropZbCount;
    this.tvRetry = tvRetry;
    this.tvRetryButton = tvRetryButton;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With true it would return parent instead of the
    // layout root, and bind would then cast and search the wrong view. Passing parent with false
    // still lets the inflater build layout parameters from it, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_recharge_confirm_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path. id
    // always holds the ID tried last, so the message names the first missing view in this order.
    // For example, if tv_agreement is absent, ll_recharge and rl_try pass, id is R.id.tv_agreement
    // at the break, and the exception names that resource.
    missingId: {
      id = R.id.ll_recharge;
      // findViewById searches rootView and its descendants, and the assignment casts the result. A
      // view of the wrong class under this ID therefore throws ClassCastException before the null
      // check is reached.
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.rl_try;
      RelativeLayout rlTry = rootView.findViewById(id);
      if (rlTry == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_prop_jb_count;
      TextView tvPropJbCount = rootView.findViewById(id);
      if (tvPropJbCount == null) {
        break missingId;
      }

      id = R.id.tv_prop_zb_count;
      TextView tvPropZbCount = rootView.findViewById(id);
      if (tvPropZbCount == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry_button;
      TextView tvRetryButton = rootView.findViewById(id);
      if (tvRetryButton == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new ItemRechargeConfirmDialogBinding((LinearLayout) rootView, llRecharge, rlTry,
          tvAgreement, tvClear, tvConfirm, tvDescription, tvPropJbCount, tvPropZbCount, tvRetry,
          tvRetryButton, viewLine2);
    }
    // Converts the numeric ID of the failed lookup into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
