/*
 * Holds typed references to the views of the activity_self_daily layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind. bind looks up three required
 * children by id, in a fixed order, and wraps the two included sub-layouts in their own binding
 * objects. A missing child stops the lookup and raises a NullPointerException naming that id. The
 * layout's top element must be a RelativeLayout, because bind casts the root to that type.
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
import com.soltetia.cartoon.common.view.ClassifyView;

public final class ActivitySelfDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassifyView cfvSelfDaily;

  /**
   * Created by LayoutTitleBinding.bind from the view found under rl_title, not by a plain view
   * lookup.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivitySelfDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassifyView cfvSelfDaily, @NonNull LayoutTitleBinding rlTitle,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.cfvSelfDaily = cfvSelfDaily;
    this.rlTitle = rlTitle;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so inflate returns the layout's own root and not the
    // parent. The parent here only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_self_daily, parent, false);
    // Attaching happens separately, so a true flag needs a non-null parent; otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfDailyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cfv_self_daily;
      ClassifyView cfvSelfDaily = rootView.findViewById(id);
      if (cfvSelfDaily == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // The cast needs the layout root to be a RelativeLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new ActivitySelfDailyBinding((RelativeLayout) rootView, cfvSelfDaily,
          binding_rlTitle, binding_viewRequestError);
    }
    // id keeps the last value assigned before the break. For example, if cfv_self_daily is found
    // but rl_title is not, the message names rl_title, and view_request_error is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
