/*
 * Gives typed access to the view_load_data layout, whose LinearLayout root also serves as
 * llLoadData. Both inflate overloads create the tree and pass its root to bind. bind finds the
 * other five children by id in a fixed order and throws, naming the first absent one. If all are
 * present, it builds the instance.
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

public final class ViewLoadDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorRefresh;

  @NonNull
  public final LinearLayout llLoadData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar nodataProgressbar;

  @NonNull
  public final TextView tvProgress;

  private ViewLoadDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorRefresh,
      @NonNull LinearLayout llLoadData, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar nodataProgressbar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivErrorRefresh = ivErrorRefresh;
    this.llLoadData = llLoadData;
    this.llNoData = llNoData;
    this.llProgress = llProgress;
    this.nodataProgressbar = nodataProgressbar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root rather than the parent, which bind needs. A
    // true attachToParent then adds that root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_load_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadDataBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break exits with the failing view's id. Example: if
    // iv_error_refresh and ll_no_data are found but ll_progress is not, the exception names
    // ll_progress.
    missingId: {
      id = R.id.iv_error_refresh;
      ImageView ivErrorRefresh = rootView.findViewById(id);
      if (ivErrorRefresh == null) {
        break missingId;
      }

      // llLoadData is the root cast directly rather than a looked-up child, so it has no id check
      // and is the same object getRoot returns. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llLoadData = (LinearLayout) rootView;

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.nodata_progressbar;
      ProgressBar nodataProgressbar = rootView.findViewById(id);
      if (nodataProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ViewLoadDataBinding((LinearLayout) rootView, ivErrorRefresh, llLoadData, llNoData,
          llProgress, nodataProgressbar, tvProgress);
    }
    // Reached only after a failed lookup. The int id is converted to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
