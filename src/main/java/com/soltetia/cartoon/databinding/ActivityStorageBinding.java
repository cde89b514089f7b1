/*
 * Holds typed references to the activity_storage layout: a RelativeLayout root with an ImageView,
 * a StorageView and a TextView. inflate builds the view tree and passes its root to bind. bind
 * resolves iv_sdcard, sv_storage and tv_tip in that order. It stops at the first absent id with a
 * NullPointerException naming it.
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
import com.soltetia.cartoon.common.view.StorageView;

public final class ActivityStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSdcard;

  /**
   * Typed as the custom StorageView, so the view under sv_storage in the layout must be of that
   * class.
   */
  @NonNull
  public final StorageView svStorage;

  @NonNull
  public final TextView tvTip;

  private ActivityStorageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSdcard,
      @NonNull StorageView svStorage, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSdcard = ivSdcard;
    this.svStorage = svStorage;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root and not the parent; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_sdcard;
      ImageView ivSdcard = rootView.findViewById(id);
      if (ivSdcard == null) {
        break missingId;
      }

      id = R.id.sv_storage;
      // The generic lookup casts on assignment, so a view with this id that is not a StorageView
      // throws a ClassCastException rather than breaking out.
      StorageView svStorage = rootView.findViewById(id);
      if (svStorage == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The constructor's arguments follow the field order. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityStorageBinding((RelativeLayout) rootView, ivSdcard, svStorage, tvTip);
    }
    // For example, if iv_sdcard and sv_storage resolve but tv_tip does not, id equals R.id.tv_tip
    // and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
