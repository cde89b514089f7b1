/*
 * Wraps the cost-record layout so callers reach its bottom bar, classify view and amount text
 * through typed fields rather than repeated id lookups. The two inflate methods build the view
 * tree and pass its root to bind. bind resolves all three children once, and the private
 * constructor only stores what bind found.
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

public final class ActivityCostRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CostHistoryClassifyView classifyView;

  @NonNull
  public final TextView tvAmount;

  private ActivityCostRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CostHistoryClassifyView classifyView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.classifyView = classifyView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root using the parent's
    // layout params. Adding the root to the parent is left to the next step, so it happens only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_cost_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order cl_bottom, classify_view, tv_amount. If cl_bottom exists but
    // classify_view does not, id still holds R.id.classify_view at the break, so the message names
    // that view and tv_amount is never searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.classify_view;
      CostHistoryClassifyView classifyView = rootView.findViewById(id);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityCostRecordBinding((RelativeLayout) rootView, clBottom, classifyView,
          tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
