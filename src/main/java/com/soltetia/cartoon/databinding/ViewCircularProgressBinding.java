/*
 * Binds the view_circular_progress layout, a RelativeLayout root that must contain one
 * CircularProgress child with id cp_circular. inflate creates the view tree and passes its root to
 * bind. bind finds that child, or throws a NullPointerException naming the id if it is absent.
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
import com.soltetia.cartoon.common.view.CircularProgress;

public final class ViewCircularProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgress cpCircular;

  private ViewCircularProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgress cpCircular) {
    this.rootView = rootView;
    this.cpCircular = cpCircular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.view_circular_progress, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can report it after the break.
      id = R.id.cp_circular;
      CircularProgress cpCircular = rootView.findViewById(id);
      if (cpCircular == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewCircularProgressBinding((RelativeLayout) rootView, cpCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
