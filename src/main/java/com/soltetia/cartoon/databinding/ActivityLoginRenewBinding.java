/*
 * Binds the activity_login_renew layout to typed references for a second login screen. The screen
 * has account and password inputs, each with an icon, a container and a separate plain view, plus
 * a clear-input image, a logo, a title include, and forgot-password and register texts. inflate
 * builds the tree and bind resolves all fourteen children, in alphabetical order of their ids,
 * before building the immutable holder. getRoot returns the RelativeLayout root for the activity
 * to show. A missing child stops the process at the first absent id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityLoginRenewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccountInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivEtCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassword;

  /**
   * The account and password input containers are typed as RelativeLayout, so bind's lookup result
   * is assigned to that type and a child with that id is expected to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlAccountInput;

  @NonNull
  public final RelativeLayout rlPasswordInput;

  /**
   * The binding of the included title layout, created in bind from the view found at rl_title.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvPasswordForget;

  @NonNull
  public final TextView tvRegister;

  /**
   * viewAccountInput and viewPasswordInput are kept as plain View, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View viewAccountInput;

  @NonNull
  public final View viewPasswordInput;

  /**
   * The constructor is private, so every instance comes from bind with all fifteen references
   * non-null.
   */
  private ActivityLoginRenewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etAccountInput, @NonNull EditText etPasswordInput,
      @NonNull ImageView ivAccount, @NonNull ImageView ivEtCancel, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPassword, @NonNull RelativeLayout rlAccountInput,
      @NonNull RelativeLayout rlPasswordInput, @NonNull LayoutTitleBinding rlTitle,
      @NonNull TextView tvPasswordForget, @NonNull TextView tvRegister,
      @NonNull View viewAccountInput, @NonNull View viewPasswordInput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccountInput = etAccountInput;
    this.etPasswordInput = etPasswordInput;
    this.ivAccount = ivAccount;
    this.ivEtCancel = ivEtCancel;
    this.ivLogo = ivLogo;
    this.ivPassword = ivPassword;
    this.rlAccountInput = rlAccountInput;
    this.rlPasswordInput = rlPasswordInput;
    this.rlTitle = rlTitle;
    this.tvPasswordForget = tvPasswordForget;
    this.tvRegister = tvRegister;
    this.viewAccountInput = viewAccountInput;
    this.viewPasswordInput = viewPasswordInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards by hand, so a true
    // attachToParent needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRenewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Children are checked in alphabetical order of id, from btn_login to view_password_input. If
    // both iv_logo and tv_register are missing, the error names iv_logo, since it is reached
    // first.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account_input;
      EditText etAccountInput = rootView.findViewById(id);
      if (etAccountInput == null) {
        break missingId;
      }

      id = R.id.et_password_input;
      EditText etPasswordInput = rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_et_cancel;
      ImageView ivEtCancel = rootView.findViewById(id);
      if (ivEtCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.rl_account_input;
      RelativeLayout rlAccountInput = rootView.findViewById(id);
      if (rlAccountInput == null) {
        break missingId;
      }

      id = R.id.rl_password_input;
      RelativeLayout rlPasswordInput = rootView.findViewById(id);
      if (rlPasswordInput == null) {
        break missingId;
      }

      // The title include is the only child wrapped in a nested binding. It is bound right after
      // its null check, so the nested bind never receives null.
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_password_forget;
      TextView tvPasswordForget = rootView.findViewById(id);
      if (tvPasswordForget == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_account_input;
      View viewAccountInput = rootView.findViewById(id);
      if (viewAccountInput == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor below means all fourteen lookups
      // succeeded.
      id = R.id.view_password_input;
      View viewPasswordInput = rootView.findViewById(id);
      if (viewPasswordInput == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ActivityLoginRenewBinding((RelativeLayout) rootView, btnLogin, etAccountInput,
          etPasswordInput, ivAccount, ivEtCancel, ivLogo, ivPassword, rlAccountInput,
          rlPasswordInput, binding_rlTitle, tvPasswordForget, tvRegister, viewAccountInput,
          viewPasswordInput);
    }
    // The id left by the failing step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
