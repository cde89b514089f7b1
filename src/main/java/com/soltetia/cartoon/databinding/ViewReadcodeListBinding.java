/*
 * Gives typed access to view_readcode_list: a ListView, a progress area with its ProgressBar and
 * label, and a no-data TextView under a RelativeLayout root. The inflate overloads create the tree
 * and delegate to bind. bind finds all five children before building the binding and throws on the
 * first one missing.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewReadcodeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar nodataProgressbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * The id name tv_progress is also used by the section-progress layout. The lookup in bind
   * searches only this root's own tree, so it finds this layout's view.
   */
  @NonNull
  public final TextView tvProgress;

  private ViewReadcodeListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar nodataProgressbar,
      @NonNull TextView tvNoData, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.listview = listview;
    this.llProgress = llProgress;
    this.nodataProgressbar = nodataProgressbar;
    this.tvNoData = tvNoData;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without being attached by the inflater. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_readcode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadcodeListBinding bind(@NonNull View rootView) {
    int id;
    // id is kept current before each lookup, so the error names the first missing view in the
    // order listview, ll_progress, nodata_progressbar, tv_no_data, tv_progress.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Passing a root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ViewReadcodeListBinding((RelativeLayout) rootView, listview, llProgress,
          nodataProgressbar, tvNoData, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
