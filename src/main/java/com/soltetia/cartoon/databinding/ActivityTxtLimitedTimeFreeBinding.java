/*
 * Binds the activity_txt_limited_time_free layout, a LinearLayout root holding a RecyclerView and
 * an included request-error layout. inflate builds the views and hands the root to bind, which
 * looks up recycler_view and then view_request_error. The included view is wrapped in its own
 * ViewRequestErrorBinding. The first child not found ends the lookup, and its resource name goes
 * into a NullPointerException, so a returned binding has every field set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTxtLimitedTimeFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a raw View, so callers reach the error layout's children through
   * this field.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityTxtLimitedTimeFreeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, so it never ends
    // up in parent twice.
    View root = inflater.inflate(R.layout.activity_txt_limited_time_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // Runs only after the null check above, so ViewRequestErrorBinding.bind is always given a
      // view that exists.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      return new ActivityTxtLimitedTimeFreeBinding((LinearLayout) rootView, recyclerView,
          binding_viewRequestError);
    }
    // id keeps the value set just before the failed lookup, e.g. R.id.view_request_error when the
    // RecyclerView was found but the error view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
