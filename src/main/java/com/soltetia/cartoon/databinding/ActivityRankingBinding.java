/*
 * Binds R.layout.activity_ranking, whose LinearLayout root holds a ScrollTabView and an included
 * error section wrapped in ViewRequestErrorBinding. inflate creates the tree and passes it to
 * bind; bind can also wrap an existing view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.ScrollTabView;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollTabView cfvManga;

  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollTabView cfvManga, @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.cfvManga = cfvManga;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds cfv_manga, then view_request_error. If either is absent, the labeled block is left early
   * and a NullPointerException names that id; cfv_manga is reported when both are missing.
   */
  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.cfv_manga;
      ScrollTabView cfvManga = rootView.findViewById(id);
      if (cfvManga == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // The raw view found above is not stored; callers reach the error section's children only
      // through this nested binding.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // The cast requires a LinearLayout root, which matches the return type of getRoot.
      return new ActivityRankingBinding((LinearLayout) rootView, cfvManga,
          binding_viewRequestError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
