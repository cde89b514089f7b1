/*
 * Gives typed access to the left panel of view_read_left: an ImageView and a VerticalSeekBar under
 * a LinearLayout root. The inflate overloads create the tree and delegate to bind. bind returns
 * only when both children are found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.read.VerticalSeekBar;

public final class ViewReadLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrightness;

  @NonNull
  public final VerticalSeekBar vsbReadLight;

  private ViewReadLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrightness,
      @NonNull VerticalSeekBar vsbReadLight) {
    this.rootView = rootView;
    this.ivBrightness = ivBrightness;
    this.vsbReadLight = vsbReadLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_read_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadLeftBinding bind(@NonNull View rootView) {
    int id;
    // The image id is checked first, then the seek bar. If both are missing, the error names
    // iv_brightness.
    missingId: {
      id = R.id.iv_brightness;
      ImageView ivBrightness = rootView.findViewById(id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.vsb_read_light;
      VerticalSeekBar vsbReadLight = rootView.findViewById(id);
      if (vsbReadLight == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the bound view is not a LinearLayout.
      return new ViewReadLeftBinding((LinearLayout) rootView, ivBrightness, vsbReadLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
