/*
 * Binds the activity_column layout: a GridViewWithHeaderAndFooter plus an included load-data
 * section wrapped in its own ViewLoadDataBinding. inflate builds the tree and passes it to bind.
 * bind resolves the include first, then the grid, and constructs the binding only when both are
 * present.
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
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;

public final class ActivityColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a plain view, so callers reach the included layout's children
   * through llLoadData's own fields.
   */
  @NonNull
  public final ViewLoadDataBinding llLoadData;

  @NonNull
  public final GridViewWithHeaderAndFooter myGridview;

  private ActivityColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewLoadDataBinding llLoadData,
      @NonNull GridViewWithHeaderAndFooter myGridview) {
    this.rootView = rootView;
    this.llLoadData = llLoadData;
    this.myGridview = myGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_load_data;
      // Fetched as a plain View because the ID names the root of the included layout; typing its
      // contents is left to ViewLoadDataBinding.bind.
      View llLoadData = rootView.findViewById(R.id.ll_load_data);
      if (llLoadData == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before my_gridview is even looked
      // up.
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      id = R.id.my_gridview;
      GridViewWithHeaderAndFooter myGridview = rootView.findViewById(R.id.my_gridview);
      if (myGridview == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new ActivityColumnBinding((RelativeLayout) rootView, binding_llLoadData, myGridview);
    }
    // For example, if only my_gridview is absent, id holds R.id.my_gridview here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
