/*
 * Gives typed access to the ten child views of the view_login_input layout under a RelativeLayout
 * root. Both inflate overloads create the tree and pass its root to bind. bind resolves the
 * children by id in a fixed order and stops at the first one missing, throwing with its resource
 * name. When all ten are found, bind passes them with the cast root to the private constructor.
 * The fields are final and set once per binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewLoginInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhoneNumberInput;

  @NonNull
  public final EditText etPwdInput;

  @NonNull
  public final ImageView ivCode;

  /**
   * lineCode, lineEmail, linePwd and viewInput are typed as plain View, so any view class in the
   * layout satisfies them. Only View methods are available on these fields without a cast.
   */
  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePwd;

  @NonNull
  public final RelativeLayout rlPhoneNumberInput;

  @NonNull
  public final RelativeLayout rlPwdInput;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View viewInput;

  private ViewLoginInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPhoneNumberInput, @NonNull EditText etPwdInput,
      @NonNull ImageView ivCode, @NonNull View lineCode, @NonNull View lineEmail,
      @NonNull View linePwd, @NonNull RelativeLayout rlPhoneNumberInput,
      @NonNull RelativeLayout rlPwdInput, @NonNull TextView tvPosition, @NonNull View viewInput) {
    this.rootView = rootView;
    this.etPhoneNumberInput = etPhoneNumberInput;
    this.etPwdInput = etPwdInput;
    this.ivCode = ivCode;
    this.lineCode = lineCode;
    this.lineEmail = lineEmail;
    this.linePwd = linePwd;
    this.rlPhoneNumberInput = rlPhoneNumberInput;
    this.rlPwdInput = rlPwdInput;
    this.tvPosition = tvPosition;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. A true attachToParent adds that root
    // to the parent afterwards and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.view_login_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the failing view's id to the throw below.
    // Example: if the first nine lookups succeed and view_input is absent, id holds view_input and
    // the message names it. Views checked after a failure are never searched.
    missingId: {
      id = R.id.et_phone_number_input;
      EditText etPhoneNumberInput = rootView.findViewById(id);
      if (etPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.et_pwd_input;
      EditText etPwdInput = rootView.findViewById(id);
      if (etPwdInput == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.line_code;
      View lineCode = rootView.findViewById(id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_email;
      View lineEmail = rootView.findViewById(id);
      if (lineEmail == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      View linePwd = rootView.findViewById(id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.rl_phone_number_input;
      RelativeLayout rlPhoneNumberInput = rootView.findViewById(id);
      if (rlPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.rl_pwd_input;
      RelativeLayout rlPwdInput = rootView.findViewById(id);
      if (rlPwdInput == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_input;
      View viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found. A root of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new ViewLoginInputBinding((RelativeLayout) rootView, etPhoneNumberInput, etPwdInput,
          ivCode, lineCode, lineEmail, linePwd, rlPhoneNumberInput, rlPwdInput, tvPosition,
          viewInput);
    }
    // Runs only after a break. The int id becomes a full resource name so the exception shows
    // which of the ten views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
