/*
 * Gives typed access to the views of the view_read_bottom_automatic layout: a seek bar and two
 * text buttons inside a RelativeLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind either returns a binding with every field filled or throws, so no binding
 * ever exists with a field left unset.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewReadBottomAutomaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAutomatic;

  @NonNull
  public final SeekBar sbAutomaticProgress;

  @NonNull
  public final TextView tvAutomaticAddBtn;

  @NonNull
  public final TextView tvAutomaticMinusBtn;

  private ViewReadBottomAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAutomatic, @NonNull SeekBar sbAutomaticProgress,
      @NonNull TextView tvAutomaticAddBtn, @NonNull TextView tvAutomaticMinusBtn) {
    this.rootView = rootView;
    this.rlAutomatic = rlAutomatic;
    this.sbAutomaticProgress = sbAutomaticProgress;
    this.tvAutomaticAddBtn = tvAutomaticAddBtn;
    this.tvAutomaticMinusBtn = tvAutomaticMinusBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadBottomAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadBottomAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Passing parent still lets the root's layout
    // attributes be resolved against it, and the attach is done below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_read_bottom_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadBottomAutomaticBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that was not
    // found. If several are missing, the first one checked is reported, in the order progress bar,
    // add, minus.
    missingId: {
      RelativeLayout rlAutomatic = (RelativeLayout) rootView;

      id = R.id.sb_automatic_progress;
      SeekBar sbAutomaticProgress = rootView.findViewById(id);
      if (sbAutomaticProgress == null) {
        break missingId;
      }

      id = R.id.tv_automatic_add_btn;
      TextView tvAutomaticAddBtn = rootView.findViewById(id);
      if (tvAutomaticAddBtn == null) {
        break missingId;
      }

      id = R.id.tv_automatic_minus_btn;
      TextView tvAutomaticMinusBtn = rootView.findViewById(id);
      if (tvAutomaticMinusBtn == null) {
        break missingId;
      }

      return new ViewReadBottomAutomaticBinding((RelativeLayout) rootView, rlAutomatic,
          sbAutomaticProgress, tvAutomaticAddBtn, tvAutomaticMinusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
