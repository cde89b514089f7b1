/*
 * Binds the view_book_editview layout: a LinearLayout root with three RelativeLayouts (rlCleaner,
 * rlDelete, rlSelectAll) and three TextViews (tvCleaner, tvDelete, tvSelectAll). It can be used on
 * its own through inflate, or through bind on a subtree that is already part of a larger
 * hierarchy, as ViewBDownloadListBinding does. bind resolves the six ids in field order and builds
 * the binding only if all of them are found. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewBookEditviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCleaner;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TextView tvCleaner;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  private ViewBookEditviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCleaner, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlSelectAll, @NonNull TextView tvCleaner,
      @NonNull TextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.rlCleaner = rlCleaner;
    this.rlDelete = rlDelete;
    this.rlSelectAll = rlSelectAll;
    this.tvCleaner = tvCleaner;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookEditviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; the root is attached only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewBookEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_book_editview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookEditviewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and all of its descendants, so these ids need not belong to
    // direct children of the root.
    missingId: {
      id = R.id.rl_cleaner;
      RelativeLayout rlCleaner = rootView.findViewById(id);
      if (rlCleaner == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      // If rl_select_all is found but tv_cleaner is not, bind stops here with id equal to
      // R.id.tv_cleaner and never checks tv_delete or tv_select_all.
      id = R.id.tv_cleaner;
      TextView tvCleaner = rootView.findViewById(id);
      if (tvCleaner == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new ViewBookEditviewBinding((LinearLayout) rootView, rlCleaner, rlDelete, rlSelectAll,
          tvCleaner, tvDelete, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
