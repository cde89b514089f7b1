/*
 * Gives typed, non-null references to the views of the layout R.layout.activity_phone_register,
 * which hold two buttons, two text inputs, several containers and labels, and an included title
 * section. Either inflate overload builds the view tree and passes its root to bind. bind can also
 * wrap a view that is already inflated. It finds each child by id, wraps the title container in
 * its own LayoutTitleBinding, and calls the private constructor. getRoot returns the outer
 * RelativeLayout so the caller can show it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityPhoneRegisterBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout, so the layout's top element must be
   * that type or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendChild;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final EditText etContentChild;

  @NonNull
  public final EditText etPhoneNumberInput;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final RelativeLayout rlPhoneNumberInput;

  /**
   * Nested binding, not a raw view: callers reach the title section's children through this
   * object.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final View viewInput;

  /**
   * Private so instances come only from bind, after it has found every argument.
   */
  private ActivityPhoneRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendChild, @NonNull Button btnVerification,
      @NonNull EditText etContentChild, @NonNull EditText etPhoneNumberInput,
      @NonNull ImageView ivPosition, @NonNull LinearLayout llPosition,
      @NonNull LinearLayout llVerificationCode, @NonNull RelativeLayout rlPhoneNumberInput,
      @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvPosition,
      @NonNull TextView tvVerification, @NonNull View viewInput) {
    this.rootView = rootView;
    this.btnSendChild = btnSendChild;
    this.btnVerification = btnVerification;
    this.etContentChild = etContentChild;
    this.etPhoneNumberInput = etPhoneNumberInput;
    this.ivPosition = ivPosition;
    this.llPosition = llPosition;
    this.llVerificationCode = llVerificationCode;
    this.rlPhoneNumberInput = rlPhoneNumberInput;
    this.rlTitle = rlTitle;
    this.tvPosition = tvPosition;
    this.tvVerification = tvVerification;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step so addView runs at most once. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same lookups and checks apply however the tree was
    // created.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRegisterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, and the first null result breaks past the return to
    // the error code. If btn_send_child exists but btn_verification does not, the message names
    // btn_verification and no later view is checked.
    missingId: {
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

      id = R.id.et_content_child;
      EditText etContentChild = rootView.findViewById(id);
      if (etContentChild == null) {
        break missingId;
      }

      id = R.id.et_phone_number_input;
      EditText etPhoneNumberInput = rootView.findViewById(id);
      if (etPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = rootView.findViewById(id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.rl_phone_number_input;
      RelativeLayout rlPhoneNumberInput = rootView.findViewById(id);
      if (rlPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Found as a plain View because it is wrapped next: LayoutTitleBinding.bind receives it as
      // its own root.
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = rootView.findViewById(id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.view_input;
      View viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityPhoneRegisterBinding((RelativeLayout) rootView, btnSendChild,
          btnVerification, etContentChild, etPhoneNumberInput, ivPosition, llPosition,
          llVerificationCode, rlPhoneNumberInput, binding_rlTitle, tvPosition, tvVerification,
          viewInput);
    }
    // id still holds the failed lookup's value, which is turned into its full resource name for
    // the message; the NullPointerException reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
