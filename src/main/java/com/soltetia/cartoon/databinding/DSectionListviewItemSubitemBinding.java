/*
 * Wraps the d_section_listview_item_subitem layout, a RelativeLayout root holding current and
 * original cost TextViews. Both section list item bindings build it through bind on their
 * v_cost_layout view, and it can also be inflated on its own. Either way bind confirms both
 * children exist before returning.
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

public final class DSectionListviewItemSubitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCurCost;

  @NonNull
  public final TextView tvOriginalCost;

  private DSectionListviewItemSubitemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCurCost, @NonNull TextView tvOriginalCost) {
    this.rootView = rootView;
    this.tvCurCost = tvCurCost;
    this.tvOriginalCost = tvOriginalCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionListviewItemSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionListviewItemSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout parameters. addView runs only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.d_section_listview_item_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionListviewItemSubitemBinding bind(@NonNull View rootView) {
    int id;
    // tv_cur_cost is checked first, so when both TextViews are absent the message names
    // tv_cur_cost.
    missingId: {
      id = R.id.tv_cur_cost;
      TextView tvCurCost = rootView.findViewById(id);
      if (tvCurCost == null) {
        break missingId;
      }

      id = R.id.tv_original_cost;
      TextView tvOriginalCost = rootView.findViewById(id);
      if (tvOriginalCost == null) {
        break missingId;
      }

      // Both fields are TextViews, so the argument order must follow the constructor's parameter
      // order. The cast throws ClassCastException if rootView is not a RelativeLayout, which also
      // applies when a parent binding passes its v_cost_layout view.
      return new DSectionListviewItemSubitemBinding((RelativeLayout) rootView, tvCurCost,
          tvOriginalCost);
    }
    // When nested, this exception reaches the parent binding's caller directly, carrying the inner
    // ID rather than v_cost_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
