/*
 * Binds the view_other_login layout, whose RelativeLayout root holds five buttons, an ImageView, a
 * LinearLayout and two TextViews. bind fetches nine children by id in a fixed order and stops at
 * the first one that is absent. rlOtherLogin is never looked up, because it is the root itself.
 * The inflate overloads only create the view tree and pass it to bind, so a tree built elsewhere
 * can be bound the same way.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five button fields are listed in alphabetical name order, which is also the order bind
   * looks them up, not the numeric order their names suggest.
   */
  @NonNull
  public final Button btnOtherLoginFive;

  @NonNull
  public final Button btnOtherLoginFour;

  @NonNull
  public final Button btnOtherLoginOne;

  @NonNull
  public final Button btnOtherLoginThird;

  @NonNull
  public final Button btnOtherLoginTwo;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llOtherLogin;

  /**
   * Same object as rootView, so this field and getRoot always return one view; changing properties
   * through either affects both.
   */
  @NonNull
  public final RelativeLayout rlOtherLogin;

  @NonNull
  public final TextView tvMemberClause;

  @NonNull
  public final TextView tvSocial;

  private ViewOtherLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOtherLoginFive, @NonNull Button btnOtherLoginFour,
      @NonNull Button btnOtherLoginOne, @NonNull Button btnOtherLoginThird,
      @NonNull Button btnOtherLoginTwo, @NonNull ImageView ivLine,
      @NonNull LinearLayout llOtherLogin, @NonNull RelativeLayout rlOtherLogin,
      @NonNull TextView tvMemberClause, @NonNull TextView tvSocial) {
    this.rootView = rootView;
    this.btnOtherLoginFive = btnOtherLoginFive;
    this.btnOtherLoginFour = btnOtherLoginFour;
    this.btnOtherLoginOne = btnOtherLoginOne;
    this.btnOtherLoginThird = btnOtherLoginThird;
    this.btnOtherLoginTwo = btnOtherLoginTwo;
    this.ivLine = ivLine;
    this.llOtherLogin = llOtherLogin;
    this.rlOtherLogin = rlOtherLogin;
    this.tvMemberClause = tvMemberClause;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; with attachToParent true the root is added by
    // addView, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.view_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherLoginBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // Each lookup overwrites id before checking its result, so the break carries out the id that
    // failed. For example, if btn_other_login_four is absent, the five lookup succeeds, id becomes
    // btn_other_login_four, and that name ends up in the message.
    missingId: {
      id = R.id.btn_other_login_five;
      Button btnOtherLoginFive = (Button) rootView.findViewById(id);
      if (btnOtherLoginFive == null) {
        break missingId;
      }

      id = R.id.btn_other_login_four;
      Button btnOtherLoginFour = (Button) rootView.findViewById(id);
      if (btnOtherLoginFour == null) {
        break missingId;
      }

      id = R.id.btn_other_login_one;
      Button btnOtherLoginOne = (Button) rootView.findViewById(id);
      if (btnOtherLoginOne == null) {
        break missingId;
      }

      id = R.id.btn_other_login_third;
      Button btnOtherLoginThird = (Button) rootView.findViewById(id);
      if (btnOtherLoginThird == null) {
        break missingId;
      }

      id = R.id.btn_other_login_two;
      Button btnOtherLoginTwo = (Button) rootView.findViewById(id);
      if (btnOtherLoginTwo == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = (LinearLayout) rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is reused. id keeps the ll_other_login
      // value, which cannot matter because no break follows before id is set again.
      RelativeLayout rlOtherLogin = (RelativeLayout) rootView;

      id = R.id.tv_member_clause;
      TextView tvMemberClause = (TextView) rootView.findViewById(id);
      if (tvMemberClause == null) {
        break missingId;
      }

      id = R.id.tv_social;
      TextView tvSocial = (TextView) rootView.findViewById(id);
      if (tvSocial == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share the type
      // Button, so a swap would still compile.
      return new ViewOtherLoginBinding((RelativeLayout) rootView, btnOtherLoginFive,
          btnOtherLoginFour, btnOtherLoginOne, btnOtherLoginThird, btnOtherLoginTwo, ivLine,
          llOtherLogin, rlOtherLogin, tvMemberClause, tvSocial);
    }
    // Reached only through a break, so id has always been assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
