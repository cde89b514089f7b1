/*
 * Wraps the activity_circle_detail_labelled layout, whose only required child is a GridView.
 * inflate produces the root and bind finds the grid by ID, then builds the binding around the
 * RelativeLayout root. A missing grid ends in an exception naming its ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityCircleDetailLabelledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvDetailLabelled;

  private ActivityCircleDetailLabelledBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvDetailLabelled) {
    this.rootView = rootView;
    this.gvDetailLabelled = gvDetailLabelled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailLabelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailLabelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_circle_detail_labelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDetailLabelledBinding bind(@NonNull View rootView) {
    int id;
    // Has a single lookup, so reaching the throw means gv_detail_labelled was not found under
    // rootView.
    missingId: {
      id = R.id.gv_detail_labelled;
      GridView gvDetailLabelled = rootView.findViewById(id);
      if (gvDetailLabelled == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class raises ClassCastException here.
      return new ActivityCircleDetailLabelledBinding((RelativeLayout) rootView, gvDetailLabelled);
    }
    // id can only equal R.id.gv_detail_labelled at this point, and its resource name becomes part
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
