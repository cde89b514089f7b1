/*
 * Binds the activity_cost_history layout: a bottom ConstraintLayout, the app's
 * CostHistoryClassifyView, and the text views tv_amount and tv_recharge. inflate creates the tree
 * and passes it to bind. bind looks up the four views in order and constructs the binding only
 * when all exist.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CostHistoryClassifyView;

/**
 * Every public field is final and non-null, since the constructor is reached only from bind after
 * its checks.
 */
public final class ActivityCostHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CostHistoryClassifyView classifyView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecharge;

  private ActivityCostHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CostHistoryClassifyView classifyView,
      @NonNull TextView tvAmount, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.classifyView = classifyView;
    this.tvAmount = tvAmount;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; the inflater never
   * attaches on its own because false is passed.
   */
  @NonNull
  public static ActivityCostHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cost_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.classify_view;
      // Looked up with its custom class as the target type, so a view of another class under
      // classify_view fails with ClassCastException rather than the missing-view error.
      CostHistoryClassifyView classifyView = rootView.findViewById(R.id.classify_view);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCostHistoryBinding((RelativeLayout) rootView, clBottom, classifyView,
          tvAmount, tvRecharge);
    }
    // If tv_recharge alone is missing, id holds R.id.tv_recharge here after the three earlier
    // lookups passed, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
