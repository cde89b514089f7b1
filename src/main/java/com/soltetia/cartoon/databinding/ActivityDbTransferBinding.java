/*
 * Wraps the transfer layout, exposing a load icon view and a progress bar as typed fields. inflate
 * builds the tree and hands its root to bind, which finds both children by id and throws when
 * either is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityDbTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class may carry this id in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View ivBeginLoad;

  @NonNull
  public final ProgressBar pbBeginLoad;

  private ActivityDbTransferBinding(@NonNull LinearLayout rootView, @NonNull View ivBeginLoad,
      @NonNull ProgressBar pbBeginLoad) {
    this.rootView = rootView;
    this.ivBeginLoad = ivBeginLoad;
    this.pbBeginLoad = pbBeginLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and only on
    // request.
    View root = inflater.inflate(R.layout.activity_db_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbTransferBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_begin_load;
      View ivBeginLoad = rootView.findViewById(id);
      if (ivBeginLoad == null) {
        break missingId;
      }

      id = R.id.pb_begin_load;
      ProgressBar pbBeginLoad = rootView.findViewById(id);
      if (pbBeginLoad == null) {
        break missingId;
      }

      // Both lookups passed, so the root is cast to LinearLayout, which it must be.
      return new ActivityDbTransferBinding((LinearLayout) rootView, ivBeginLoad, pbBeginLoad);
    }
    // getResourceName turns the int id left by the break into a name such as
    // package:id/pb_begin_load, keeping the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
