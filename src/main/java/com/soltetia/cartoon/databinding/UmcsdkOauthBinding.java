/*
 * Binds the umcsdk_oauth layout: inflate builds the view tree and bind resolves its views by id
 * into final fields. Nine views are required and are checked in declaration order; four of them
 * are included sub-layouts wrapped in their own binding classes. umcsdkDivider1 is the only
 * optional view and is stored even when it is absent. A missing required view makes bind throw a
 * NullPointerException naming its id, so callers only ever hold a binding whose non-null fields
 * are all set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkOauthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutOauthPasswd;

  @NonNull
  public final UmcsdkAuthorBinding umcsdkCapaidsLayout;

  /**
   * This is the only nullable field, because bind stores whatever findViewById returns for it;
   * code that uses it must check for null first.
   */
  @Nullable
  public final View umcsdkDivider1;

  @NonNull
  public final UmcsdkErrorBinding umcsdkExceptionLayout;

  @NonNull
  public final View umcsdkLoginBtn;

  @NonNull
  public final EditText umcsdkOauthAccount;

  @NonNull
  public final EditText umcsdkOauthPasswd;

  @NonNull
  public final UmcsdkServerClauseBinding umcsdkServerLayout;

  /**
   * Typed as TextView, so the layout element must be a TextView or a subclass of it, or the
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final TextView umcsdkSmscodeBtn;

  @NonNull
  public final UmcsdkTitleBinding umcsdkTitleLayout;

  private UmcsdkOauthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOauthPasswd,
      @NonNull UmcsdkAuthorBinding umcsdkCapaidsLayout, @Nullable View umcsdkDivider1,
      @NonNull UmcsdkErrorBinding umcsdkExceptionLayout, @NonNull View umcsdkLoginBtn,
      @NonNull EditText umcsdkOauthAccount, @NonNull EditText umcsdkOauthPasswd,
      @NonNull UmcsdkServerClauseBinding umcsdkServerLayout,
      @NonNull TextView umcsdkSmscodeBtn, @NonNull UmcsdkTitleBinding umcsdkTitleLayout) {
    this.rootView = rootView;
    this.layoutOauthPasswd = layoutOauthPasswd;
    this.umcsdkCapaidsLayout = umcsdkCapaidsLayout;
    this.umcsdkDivider1 = umcsdkDivider1;
    this.umcsdkExceptionLayout = umcsdkExceptionLayout;
    this.umcsdkLoginBtn = umcsdkLoginBtn;
    this.umcsdkOauthAccount = umcsdkOauthAccount;
    this.umcsdkOauthPasswd = umcsdkOauthPasswd;
    this.umcsdkServerLayout = umcsdkServerLayout;
    this.umcsdkSmscodeBtn = umcsdkSmscodeBtn;
    this.umcsdkTitleLayout = umcsdkTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; attaching to parent
    // happens only in the step below.
    View root = inflater.inflate(R.layout.umcsdk_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkOauthBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id tracks the required lookup in progress, and a break carries it to the error message
    // below.
    missingId: {
      id = R.id.layout_oauth_passwd;
      RelativeLayout layoutOauthPasswd = rootView.findViewById(id);
      if (layoutOauthPasswd == null) {
        break missingId;
      }

      id = R.id.umcsdk_capaids_layout;
      View umcsdkCapaidsLayout = rootView.findViewById(id);
      if (umcsdkCapaidsLayout == null) {
        break missingId;
      }
      UmcsdkAuthorBinding binding_umcsdkCapaidsLayout = UmcsdkAuthorBinding.bind(umcsdkCapaidsLayout);

      // There is no id assignment and no null check, so a missing divider never stops binding and
      // never shows up in the error message; id keeps R.id.umcsdk_capaids_layout until the next
      // required lookup resets it.
      View umcsdkDivider1 = rootView.findViewById(R.id.umcsdk_divider1);

      id = R.id.umcsdk_exception_layout;
      View umcsdkExceptionLayout = rootView.findViewById(id);
      if (umcsdkExceptionLayout == null) {
        break missingId;
      }
      UmcsdkErrorBinding binding_umcsdkExceptionLayout = UmcsdkErrorBinding.bind(umcsdkExceptionLayout);

      id = R.id.umcsdk_login_btn;
      View umcsdkLoginBtn = rootView.findViewById(id);
      if (umcsdkLoginBtn == null) {
        break missingId;
      }

      id = R.id.umcsdk_oauth_account;
      EditText umcsdkOauthAccount = rootView.findViewById(id);
      if (umcsdkOauthAccount == null) {
        break missingId;
      }

      id = R.id.umcsdk_oauth_passwd;
      EditText umcsdkOauthPasswd = rootView.findViewById(id);
      if (umcsdkOauthPasswd == null) {
        break missingId;
      }

      id = R.id.umcsdk_server_layout;
      View umcsdkServerLayout = rootView.findViewById(id);
      if (umcsdkServerLayout == null) {
        break missingId;
      }
      UmcsdkServerClauseBinding binding_umcsdkServerLayout = UmcsdkServerClauseBinding.bind(umcsdkServerLayout);

      id = R.id.umcsdk_smscode_btn;
      TextView umcsdkSmscodeBtn = rootView.findViewById(id);
      if (umcsdkSmscodeBtn == null) {
        break missingId;
      }

      id = R.id.umcsdk_title_layout;
      View umcsdkTitleLayout = rootView.findViewById(id);
      if (umcsdkTitleLayout == null) {
        break missingId;
      }
      UmcsdkTitleBinding binding_umcsdkTitleLayout = UmcsdkTitleBinding.bind(umcsdkTitleLayout);

      // All nine required views were found by this point, but umcsdkDivider1 may still be null.
      return new UmcsdkOauthBinding((RelativeLayout) rootView, layoutOauthPasswd,
          binding_umcsdkCapaidsLayout, umcsdkDivider1, binding_umcsdkExceptionLayout,
          umcsdkLoginBtn, umcsdkOauthAccount, umcsdkOauthPasswd, binding_umcsdkServerLayout,
          umcsdkSmscodeBtn, binding_umcsdkTitleLayout);
    }
    // Example: if umcsdk_smscode_btn is missing, the seven earlier required checks pass, the
    // divider is skipped whether present or not, and the message ends with the resource name for
    // id/umcsdk_smscode_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
