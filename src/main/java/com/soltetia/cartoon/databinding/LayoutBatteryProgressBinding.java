/*
 * Wraps the layout_battery_progress layout, which consists of a single ProgressBar that serves as
 * both the root and the progreebarBattery field. The inflate overloads produce that view and bind
 * casts it without searching any children.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutBatteryProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progreebarBattery;

  private LayoutBatteryProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progreebarBattery) {
    this.rootView = rootView;
    this.progreebarBattery = progreebarBattery;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding to it happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_battery_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryProgressBinding bind(@NonNull View rootView) {
    // Checked by hand because casting null succeeds, so without this a null root would pass
    // silently into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progreebarBattery = (ProgressBar) rootView;

    return new LayoutBatteryProgressBinding((ProgressBar) rootView, progreebarBattery);
  }
}
