/*
 * Binds the registration layout, resolving fourteen child ids into typed fields. These include
 * five EditText fields, a checkbox and a nested title binding. The inflate overloads build the
 * tree from R.layout.activity_register and pass its root to bind, and bind can also be called on a
 * tree that is already inflated. Each view field of a returned instance was found by id under
 * rootView, and no instance exists unless every lookup succeeded.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbPasswordForget;

  @NonNull
  public final EditText etIdentifyingCode;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlRegister;

  /**
   * A binding object rather than a view, built from the view carrying rl_title, so the title's
   * children are reached through it instead of through fields here.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvIdentifyingCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLeft;

  @NonNull
  public final TextView tvPasswordForget;

  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbPasswordForget, @NonNull EditText etIdentifyingCode,
      @NonNull EditText etMail, @NonNull EditText etNickName, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlRegister, @NonNull LayoutTitleBinding rlTitle,
      @NonNull TextView tvIdentifyingCode, @NonNull TextView tvLogin, @NonNull TextView tvLoginLeft,
      @NonNull TextView tvPasswordForget) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbPasswordForget = cbPasswordForget;
    this.etIdentifyingCode = etIdentifyingCode;
    this.etMail = etMail;
    this.etNickName = etNickName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ivLogo = ivLogo;
    this.rlRegister = rlRegister;
    this.rlTitle = rlTitle;
    this.tvIdentifyingCode = tvIdentifyingCode;
    this.tvLogin = tvLogin;
    this.tvLoginLeft = tvLoginLeft;
    this.tvPasswordForget = tvPasswordForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment waits for the explicit
    // addView below. With attachToParent true and a null parent, that addView throws.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in the order the fields are declared. The labelled block lets any
    // of them jump straight to the throw with id still holding the resource that failed.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_password_forget;
      CheckBox cbPasswordForget = rootView.findViewById(id);
      if (cbPasswordForget == null) {
        break missingId;
      }

      id = R.id.et_identifying_code;
      EditText etIdentifyingCode = rootView.findViewById(id);
      if (etIdentifyingCode == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_register;
      RelativeLayout rlRegister = rootView.findViewById(id);
      if (rlRegister == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Only presence is checked here; whatever LayoutTitleBinding.bind requires of the view's
      // children is handled inside that call.
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_identifying_code;
      TextView tvIdentifyingCode = rootView.findViewById(id);
      if (tvIdentifyingCode == null) {
        break missingId;
      }

      // For example, with tv_login missing, the eleven lookups before it succeed and id becomes
      // R.id.tv_login. The break then skips construction, and the exception message names
      // tv_login.
      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_left;
      TextView tvLoginLeft = rootView.findViewById(id);
      if (tvLoginLeft == null) {
        break missingId;
      }

      id = R.id.tv_password_forget;
      TextView tvPasswordForget = rootView.findViewById(id);
      if (tvPasswordForget == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, so none of the constructor's
      // arguments is null.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister, cbPasswordForget,
          etIdentifyingCode, etMail, etNickName, etPassword, etPasswordConfirm, ivLogo, rlRegister,
          binding_rlTitle, tvIdentifyingCode, tvLogin, tvLoginLeft, tvPasswordForget);
    }
    // Runs only after a break; getResourceName converts the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
