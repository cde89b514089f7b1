/*
 * Binds the section layout's three images and two text views under its RelativeLayout root.
 * inflate builds the layout and hands it to bind, and bind can also wrap a root inflated
 * elsewhere. bind checks the five IDs in a fixed order and builds the holder only when every
 * lookup succeeds, so no field is ever null. The first missing ID throws with its name.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTopImage;

  private ViewDSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivPoint, @NonNull ImageView ivStatus, @NonNull TextView tvSection,
      @NonNull TextView tvTopImage) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPoint = ivPoint;
    this.ivStatus = ivStatus;
    this.tvSection = tvSection;
    this.tvTopImage = tvTopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached view with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so attaching happens only through addView below. That call throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_d_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out leaves it holding the ID that was not
    // found. Lookups stop at the first failure.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = (ImageView) rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      // Each cast fails with ClassCastException if a view with this ID exists but is not an
      // ImageView.
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = (TextView) rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_top_image;
      TextView tvTopImage = (TextView) rootView.findViewById(id);
      if (tvTopImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ViewDSectionBinding((RelativeLayout) rootView, ivLock, ivPoint, ivStatus,
          tvSection, tvTopImage);
    }
    // Turns the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
