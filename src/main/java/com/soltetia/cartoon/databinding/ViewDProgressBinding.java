/*
 * Binds a small row made of a progress bar and a name label inside a RelativeLayout root. It is
 * used on its own through inflate, or by ViewDGradeBinding, which calls bind on each included row.
 * The two lookups run in order, and the first missing one ends in an exception that names it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvProgressName;

  private ViewDProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvProgressName) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvProgressName = tvProgressName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView attach only on request, so a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_d_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the ID that was not found.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = (ProgressBar) rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_name;
      TextView tvProgressName = (TextView) rootView.findViewById(id);
      if (tvProgressName == null) {
        break missingId;
      }

      // When called for an included row, that row's root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ViewDProgressBinding((RelativeLayout) rootView, pbProgress, tvProgressName);
    }
    // The message names only this row's child ID, not the include ID that the enclosing binding
    // used to find the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
