/*
 * Binds the today-recommend screen layout: a LinearLayout root containing a RecyclerView and an
 * included error view. bind looks up the RecyclerView first and then the included view, wrapping
 * the latter in a ViewRequestErrorBinding, and builds this binding only after both succeed.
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

public final class ActivityTxtTodayRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included error layout; its views are reached through this object.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityTxtTodayRecommendBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTxtTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so passing attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_txt_today_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtTodayRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports which of the two views is missing. A
    // missing recycler_view stops the lookups before the error view is checked.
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
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      return new ActivityTxtTodayRecommendBinding((LinearLayout) rootView, recyclerView,
          binding_viewRequestError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
