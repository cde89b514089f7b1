/*
 * Gives typed, final access to a DatePicker, a RelativeLayout and two text views in
 * R.layout.dialog_date_picker. The inflate overloads create the tree and pass it to bind. Bind
 * finds four children by id, casts each, and builds the binding only when all of them exist; the
 * first one missing ends bind with an exception naming it. getRoot returns the root cast to
 * LinearLayout, so the layout must start with one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePickerStart;

  @NonNull
  public final RelativeLayout rlPickerButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePickerStart, @NonNull RelativeLayout rlPickerButton,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datePickerStart = datePickerStart;
    this.rlPickerButton = rlPickerButton;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params. The view is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Setting id before every lookup means a break leaves it on the absent view, e.g.
    // R.id.tv_confirm if that one is missing.
    missingId: {
      id = R.id.date_picker_start;
      DatePicker datePickerStart = (DatePicker) rootView.findViewById(id);
      if (datePickerStart == null) {
        break missingId;
      }

      id = R.id.rl_picker_button;
      RelativeLayout rlPickerButton = (RelativeLayout) rootView.findViewById(id);
      if (rlPickerButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((LinearLayout) rootView, datePickerStart, rlPickerButton,
          tvCancel, tvConfirm);
    }
    // Maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
