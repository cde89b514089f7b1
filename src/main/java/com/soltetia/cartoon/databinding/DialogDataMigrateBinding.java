/*
 * Gives typed, final access to the buttons, progress widgets, guideline and text views of
 * R.layout.dialog_data_migrate. Inflation creates the tree and passes it to bind. Bind looks up
 * eight children by id in a fixed order, casts each, and calls the private constructor only when
 * all were found. A missing view ends bind with an exception naming its resource. The tree's top
 * element must be a ConstraintLayout, as bind casts the root to it and getRoot returns it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalProgressBarWithNumber;

public final class DialogDataMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGiveUp;

  @NonNull
  public final Button btnMigrate;

  @NonNull
  public final Button btnMinimize;

  /**
   * A Guideline is a ConstraintLayout helper view; it still must be present under its id or bind
   * fails.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private DialogDataMigrateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGiveUp,
      @NonNull Button btnMigrate, @NonNull Button btnMinimize, @NonNull Guideline guideLine,
      @NonNull ProgressBar pbLoading, @NonNull HorizontalProgressBarWithNumber progressBar,
      @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
    this.btnMigrate = btnMigrate;
    this.btnMinimize = btnMinimize;
    this.guideLine = guideLine;
    this.pbLoading = pbLoading;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true the
    // view is then added to it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_data_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataMigrateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view, e.g.
    // R.id.pbLoading if that ProgressBar is absent.
    missingId: {
      id = R.id.btn_give_up;
      Button btnGiveUp = (Button) rootView.findViewById(id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.btn_migrate;
      Button btnMigrate = (Button) rootView.findViewById(id);
      if (btnMigrate == null) {
        break missingId;
      }

      id = R.id.btn_minimize;
      Button btnMinimize = (Button) rootView.findViewById(id);
      if (btnMinimize == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = (Guideline) rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The cast throws ClassCastException if this id maps to a view of another class; a null
      // result instead breaks to the error path.
      HorizontalProgressBarWithNumber progressBar =
          (HorizontalProgressBarWithNumber) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new DialogDataMigrateBinding((ConstraintLayout) rootView, btnGiveUp, btnMigrate,
          btnMinimize, guideLine, pbLoading, progressBar, tvLoading, tvTitle);
    }
    // Turns the numeric id into the full resource name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
