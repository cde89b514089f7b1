/*
 * Gives typed access to the bottom bar of the view_read_bottom layout: six buttons, a
 * RelativeLayout and a count TextView, all under a LinearLayout root. Inflation and lookup meet in
 * bind. bind checks all eight ids before building anything, so a layout that lacks any one of them
 * fails at bind time, not later when a field is first used.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewReadBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBAutomatic;

  @NonNull
  public final Button btnBBrightness;

  @NonNull
  public final Button btnBComment;

  @NonNull
  public final Button btnBDownload;

  @NonNull
  public final Button btnBSection;

  @NonNull
  public final Button btnBSetup;

  @NonNull
  public final RelativeLayout rlBComment;

  @NonNull
  public final TextView tvCommCount;

  private ViewReadBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnBAutomatic,
      @NonNull Button btnBBrightness, @NonNull Button btnBComment, @NonNull Button btnBDownload,
      @NonNull Button btnBSection, @NonNull Button btnBSetup, @NonNull RelativeLayout rlBComment,
      @NonNull TextView tvCommCount) {
    this.rootView = rootView;
    this.btnBAutomatic = btnBAutomatic;
    this.btnBBrightness = btnBBrightness;
    this.btnBComment = btnBComment;
    this.btnBDownload = btnBDownload;
    this.btnBSection = btnBSection;
    this.btnBSetup = btnBSetup;
    this.rlBComment = rlBComment;
    this.tvCommCount = tvCommCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against, and
    // nothing is attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives layout parameters that fit the
    // parent. The root is then added by hand only on request, so the returned binding always wraps
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_read_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on a break, the message names the missing view. The
    // checks run in declaration order from btn_b_automatic to tv_comm_count, and only the first
    // missing id is reported.
    missingId: {
      id = R.id.btn_b_automatic;
      Button btnBAutomatic = rootView.findViewById(id);
      if (btnBAutomatic == null) {
        break missingId;
      }

      id = R.id.btn_b_brightness;
      Button btnBBrightness = rootView.findViewById(id);
      if (btnBBrightness == null) {
        break missingId;
      }

      id = R.id.btn_b_comment;
      Button btnBComment = rootView.findViewById(id);
      if (btnBComment == null) {
        break missingId;
      }

      id = R.id.btn_b_download;
      Button btnBDownload = rootView.findViewById(id);
      if (btnBDownload == null) {
        break missingId;
      }

      id = R.id.btn_b_section;
      Button btnBSection = rootView.findViewById(id);
      if (btnBSection == null) {
        break missingId;
      }

      id = R.id.btn_b_setup;
      Button btnBSetup = rootView.findViewById(id);
      if (btnBSetup == null) {
        break missingId;
      }

      id = R.id.rl_b_comment;
      RelativeLayout rlBComment = rootView.findViewById(id);
      if (rlBComment == null) {
        break missingId;
      }

      id = R.id.tv_comm_count;
      TextView tvCommCount = rootView.findViewById(id);
      if (tvCommCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout. This can
      // happen when bind is handed a view from a different layout.
      return new ViewReadBottomBinding((LinearLayout) rootView, btnBAutomatic, btnBBrightness,
          btnBComment, btnBDownload, btnBSection, btnBSetup, rlBComment, tvCommCount);
    }
    // getResourceName turns the numeric id into its readable package:type/name form. An id that is
    // not in the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
