/*
 * Binds the report dialog layout, whose root is a RelativeLayout, to six final view fields. Both
 * inflate overloads produce the layout root and pass it to bind. bind fills the fields by id
 * lookups in a fixed order; the first null result breaks out and becomes a NullPointerException
 * naming that id. The private constructor only stores the results, so a returned binding holds no
 * null field.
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

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReport1;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShare1;

  /**
   * Stores the views exactly as bind passes them, in the same order as the lookups.
   */
  private DialogReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llRead, @NonNull TextView tvReport, @NonNull TextView tvReport1,
      @NonNull TextView tvShare, @NonNull TextView tvShare1) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llRead = llRead;
    this.tvReport = tvReport;
    this.tvReport1 = tvReport1;
    this.tvShare = tvShare;
    this.tvShare1 = tvShare1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which bind needs. When a
    // parent is given, it still provides layout params.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // A break from any step skips the return and falls through to the throw below, with id set to
    // the step that failed.
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(R.id.ll_detail);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = rootView.findViewById(R.id.ll_read);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport1 = rootView.findViewById(R.id.tv_report);
      if (tvReport1 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare1 = rootView.findViewById(R.id.tv_share);
      if (tvShare1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout, otherwise ClassCastException.
      return new DialogReportBinding((RelativeLayout) rootView, llDetail, llRead, tvReport,
          tvReport1, tvShare, tvShare1);
    }
    // Produces a readable name such as package:id/ll_read for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
