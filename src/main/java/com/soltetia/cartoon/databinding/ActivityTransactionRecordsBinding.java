/*
 * Holds typed references to the views of the activity_transaction_records layout: a title section
 * and a list section, each wrapped in its own binding object. Both inflate methods build the view
 * tree from the layout and pass its root to bind. bind looks up each required child by id and
 * either returns a filled binding or throws, naming the first id it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTransactionRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ViewCostHistoryListBinding llLoadData;

  private ActivityTransactionRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ViewCostHistoryListBinding llLoadData) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.llLoadData = llLoadData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root; attaching happens below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_transaction_records, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block leaves id holding the lookup that failed, so the code
    // after the block reports exactly that view. For example, if ic_title is found but
    // ll_load_data is not, the message names ll_load_data.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }
      ViewCostHistoryListBinding binding_llLoadData = ViewCostHistoryListBinding.bind(llLoadData);

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityTransactionRecordsBinding((RelativeLayout) rootView, binding_icTitle,
          binding_llLoadData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
