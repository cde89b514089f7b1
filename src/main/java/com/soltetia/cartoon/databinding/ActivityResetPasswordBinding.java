/*
 * Binds the reset-password layout into typed fields: a button, a checkbox, an EditText, an inner
 * RelativeLayout and a nested title binding. Both inflate overloads inflate
 * R.layout.activity_reset_password and pass its root to bind. bind resolves five ids in order and
 * throws on the first one it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final CheckBox cbPasswordForget;

  @NonNull
  public final EditText etPwdInput;

  @NonNull
  public final RelativeLayout rlPwdInput;

  /**
   * A nested binding built during bind from the view with id rl_title, so the title's views are
   * reached through rlTitle rather than as fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVerification, @NonNull CheckBox cbPasswordForget,
      @NonNull EditText etPwdInput, @NonNull RelativeLayout rlPwdInput,
      @NonNull LayoutTitleBinding rlTitle) {
    this.rootView = rootView;
    this.btnVerification = btnVerification;
    this.cbPasswordForget = cbPasswordForget;
    this.etPwdInput = etPwdInput;
    this.rlPwdInput = rlPwdInput;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout params. With it true,
    // the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the code after the block can report which view was
    // missing. For instance, a missing et_pwd_input leaves id equal to R.id.et_pwd_input.
    missingId: {
      id = R.id.btn_verification;
      Button btnVerification = rootView.findViewById(id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.cb_password_forget;
      CheckBox cbPasswordForget = rootView.findViewById(id);
      if (cbPasswordForget == null) {
        break missingId;
      }

      id = R.id.et_pwd_input;
      EditText etPwdInput = rootView.findViewById(id);
      if (etPwdInput == null) {
        break missingId;
      }

      id = R.id.rl_pwd_input;
      RelativeLayout rlPwdInput = rootView.findViewById(id);
      if (rlPwdInput == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      // The cast is the only check on the root's type, and it comes after all five lookups have
      // succeeded.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btnVerification,
          cbPasswordForget, etPwdInput, rlPwdInput, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
