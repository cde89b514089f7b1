/*
 * Binds the activity_login layout to typed references for a login form. The form has a login
 * button, account and password inputs, a title include, a Fresco SimpleDraweeView image and a
 * forgot-password text. inflate creates the tree and forwards its root to bind, which checks each
 * required view in a fixed order and fails on the first absent one. The finished holder is
 * immutable, and getRoot returns its RelativeLayout root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as the title layout's binding, because rl_title refers to an included layout and not a
   * single widget.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvPasswordForget;

  /**
   * The constructor is private, so callers get instances only through bind or inflate, with every
   * field already checked non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etAccount, @NonNull EditText etPassword,
      @NonNull LayoutTitleBinding rlTitle, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvPasswordForget) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.rlTitle = rlTitle;
    this.sdvHead = sdvHead;
    this.tvPasswordForget = tvPasswordForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, a null parent causes
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that just
    // failed. For example, if btn_login and et_account are found but et_password is missing, the
    // message names et_password.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The title root is bound only after its null check, so the nested bind never sees null.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_password_forget;
      TextView tvPasswordForget = rootView.findViewById(id);
      if (tvPasswordForget == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws a
      // ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etAccount, etPassword,
          binding_rlTitle, sdvHead, tvPasswordForget);
    }
    // getResourceName gives the id's full resource name, which is appended to the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
