/*
 * Binds the cost-history list layout's views into one holder so callers reach them as typed final
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up nine child IDs in a fixed order and builds the instance only once all of them are
 * found. The first missing ID aborts with an exception that names it, and every field is set once
 * in the private constructor and never reassigned.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewCostHistoryListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout that bind cast
   * the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar nodataProgressbar;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUse;

  private ViewCostHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ListView listview, @NonNull LinearLayout llBottom, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar nodataProgressbar, @NonNull TextView tvOverdue,
      @NonNull TextView tvProgress, @NonNull TextView tvSubtitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.listview = listview;
    this.llBottom = llBottom;
    this.llProgress = llProgress;
    this.nodataProgressbar = nodataProgressbar;
    this.tvOverdue = tvOverdue;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCostHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCostHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params without the inflater
    // attaching the view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_cost_history_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCostHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the ID that was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = (ImageView) rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = (ListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.nodata_progressbar;
      ProgressBar nodataProgressbar = (ProgressBar) rootView.findViewById(id);
      if (nodataProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = (TextView) rootView.findViewById(id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = (TextView) rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a RelativeLayout;
      // each cast above fails the same way if a view with the right ID has another type.
      return new ViewCostHistoryListBinding((RelativeLayout) rootView, ivNoData, listview, llBottom,
          llProgress, nodataProgressbar, tvOverdue, tvProgress, tvSubtitle, tvUse);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // a missing ll_bottom gives a message ending in id/ll_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
