/*
 * Inflates or wraps the retrieve-password layout and holds typed references to its root and
 * fourteen child views. Both inflate overloads lead to bind, which finds every view by id under
 * the root and wraps the title include in a LayoutTitleBinding. Only after all lookups succeed
 * does bind call the private constructor, so a returned instance never has an unset field. If a
 * lookup fails, bind throws a NullPointerException naming that id instead of returning a partial
 * object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSendChild;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etContentChild;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final RelativeLayout rlCodeInput;

  @NonNull
  public final RelativeLayout rlEmailRemind;

  @NonNull
  public final RelativeLayout rlRetrievePassword;

  /**
   * Holds the binding built from the view found under rl_title, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvEmailRemind;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final View viewCodeInput;

  /**
   * Private, so instances come only from bind, once every argument has been found non-null.
   */
  private ActivityRetrievePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnSendChild, @NonNull Button btnVerification,
      @NonNull EditText etCodeInput, @NonNull EditText etContentChild, @NonNull EditText etInput,
      @NonNull LinearLayout llVerificationCode, @NonNull RelativeLayout rlCodeInput,
      @NonNull RelativeLayout rlEmailRemind, @NonNull RelativeLayout rlRetrievePassword,
      @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvEmailRemind,
      @NonNull TextView tvVerification, @NonNull View viewCodeInput) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnSendChild = btnSendChild;
    this.btnVerification = btnVerification;
    this.etCodeInput = etCodeInput;
    this.etContentChild = etContentChild;
    this.etInput = etInput;
    this.llVerificationCode = llVerificationCode;
    this.rlCodeInput = rlCodeInput;
    this.rlEmailRemind = rlEmailRemind;
    this.rlRetrievePassword = rlRetrievePassword;
    this.rlTitle = rlTitle;
    this.tvEmailRemind = tvEmailRemind;
    this.tvVerification = tvVerification;
    this.viewCodeInput = viewCodeInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes get no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attachment is done separately below. With
    // attachToRoot true, LayoutInflater would return the parent rather than the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, if its subtree holds every id below with a matching
   * widget type. A view of the wrong type fails with ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported. For example, if
      // both btn_code and et_input are absent, the error names btn_code.
      id = R.id.btn_code;
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_send_child;
      Button btnSendChild = rootView.findViewById(id);
      if (btnSendChild == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      Button btnVerification = rootView.findViewById(id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.et_code_input;
      EditText etCodeInput = rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.et_content_child;
      EditText etContentChild = rootView.findViewById(id);
      if (etContentChild == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = rootView.findViewById(id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.rl_code_input;
      RelativeLayout rlCodeInput = rootView.findViewById(id);
      if (rlCodeInput == null) {
        break missingId;
      }

      id = R.id.rl_email_remind;
      RelativeLayout rlEmailRemind = rootView.findViewById(id);
      if (rlEmailRemind == null) {
        break missingId;
      }

      id = R.id.rl_retrieve_password;
      RelativeLayout rlRetrievePassword = rootView.findViewById(id);
      if (rlRetrievePassword == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // Built before tv_email_remind is checked, so a later missing view throws this nested
      // binding away.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_email_remind;
      TextView tvEmailRemind = rootView.findViewById(id);
      if (tvEmailRemind == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = rootView.findViewById(id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.view_code_input;
      View viewCodeInput = rootView.findViewById(id);
      if (viewCodeInput == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRetrievePasswordBinding((RelativeLayout) rootView, btnCode, btnSendChild,
          btnVerification, etCodeInput, etContentChild, etInput, llVerificationCode, rlCodeInput,
          rlEmailRemind, rlRetrievePassword, binding_rlTitle, tvEmailRemind, tvVerification,
          viewCodeInput);
    }
    // Reached only by a break, while id still holds the lookup that failed. getResourceName
    // returns the package:type/entry form, so a missing btn_send_child gives a message ending in
    // id/btn_send_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
