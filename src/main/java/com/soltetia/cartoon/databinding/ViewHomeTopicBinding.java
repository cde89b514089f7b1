/*
 * Wraps the home topic layout behind a RelativeLayout root; its only required child is a
 * HorizontalListView under view_hlv. inflate builds the view and hands it to bind. bind returns a
 * binding only when that child exists and otherwise throws a NullPointerException naming the
 * missing ID.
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
import com.soltetia.cartoon.common.view.HorizontalListView;

public final class ViewHomeTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView viewHlv;

  private ViewHomeTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView viewHlv) {
    this.rootView = rootView;
    this.viewHlv = viewHlv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is required, since addView is called on it
    // directly after inflation.
    View root = inflater.inflate(R.layout.view_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_hlv;
      HorizontalListView viewHlv = rootView.findViewById(id);
      if (viewHlv == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewHomeTopicBinding((RelativeLayout) rootView, viewHlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
