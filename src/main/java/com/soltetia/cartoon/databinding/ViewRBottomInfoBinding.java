/*
 * Binds the view_r_bottom_info layout's views to typed final fields: a battery icon, a progress
 * bar and six text views under a LinearLayout root. inflate builds the tree and hands its root to
 * bind. bind finds each child by id and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * Instances come only from bind, since the constructor is private, and each field refers to a view
 * of the one tree that was bound.
 */
public final class ViewRBottomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBatteryCharge;

  @NonNull
  public final ProgressBar pbBatteryInfo;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvSectionInfo;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvTotalMemoryInfo;

  @NonNull
  public final TextView tvWifiInfo;

  private ViewRBottomInfoBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView ivBatteryCharge, @NonNull ProgressBar pbBatteryInfo,
                                 @NonNull TextView tvBatteryInfo, @NonNull TextView tvProgressInfo,
                                 @NonNull TextView tvSectionInfo, @NonNull TextView tvTimeInfo,
                                 @NonNull TextView tvTotalMemoryInfo, @NonNull TextView tvWifiInfo) {
    this.rootView = rootView;
    this.ivBatteryCharge = ivBatteryCharge;
    this.pbBatteryInfo = pbBatteryInfo;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvProgressInfo = tvProgressInfo;
    this.tvSectionInfo = tvSectionInfo;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTotalMemoryInfo = tvTotalMemoryInfo;
    this.tvWifiInfo = tvWifiInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params; the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_r_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRBottomInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id; for example, if
    // tv_section_info is absent, the three lookups before it succeed and only tv_section_info is
    // reported, even if later views are missing too.
    missingId: {
      id = R.id.iv_battery_charge;
      ImageView ivBatteryCharge = rootView.findViewById(id);
      if (ivBatteryCharge == null) {
        break missingId;
      }

      id = R.id.pb_battery_info;
      ProgressBar pbBatteryInfo = rootView.findViewById(id);
      if (pbBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_battery_info;
      TextView tvBatteryInfo = rootView.findViewById(id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = rootView.findViewById(id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_section_info;
      TextView tvSectionInfo = rootView.findViewById(id);
      if (tvSectionInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = rootView.findViewById(id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_memory_info;
      TextView tvTotalMemoryInfo = rootView.findViewById(id);
      if (tvTotalMemoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info;
      TextView tvWifiInfo = rootView.findViewById(id);
      if (tvWifiInfo == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ViewRBottomInfoBinding((LinearLayout) rootView, ivBatteryCharge, pbBatteryInfo,
          tvBatteryInfo, tvProgressInfo, tvSectionInfo, tvTimeInfo, tvTotalMemoryInfo, tvWifiInfo);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
