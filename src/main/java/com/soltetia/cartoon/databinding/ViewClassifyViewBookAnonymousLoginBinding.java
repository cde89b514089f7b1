/*
 * Binds the view_classify_view_book_anonymous_login layout: a RelativeLayout root with down and
 * top arrow icons, a collect icon, a login container, a login text, a marquee description and a
 * register text. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * each of the seven children by id and either builds the binding or throws for the first one it
 * cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AutoMarqueeTextView;

/**
 * Every public view field is final and non-null once bind returns, so callers can use them without
 * null checks.
 */
public final class ViewClassifyViewBookAnonymousLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivBookCollect;

  @NonNull
  public final RelativeLayout rlAnonymousLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AutoMarqueeTextView tvLoginDescribe;

  @NonNull
  public final TextView tvRapidRegister;

  private ViewClassifyViewBookAnonymousLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowTop,
      @NonNull ImageView ivBookCollect, @NonNull RelativeLayout rlAnonymousLogin,
      @NonNull TextView tvLogin, @NonNull AutoMarqueeTextView tvLoginDescribe,
      @NonNull TextView tvRapidRegister) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowTop = ivArrowTop;
    this.ivBookCollect = ivBookCollect;
    this.rlAnonymousLogin = rlAnonymousLogin;
    this.tvLogin = tvLogin;
    this.tvLoginDescribe = tvLoginDescribe;
    this.tvRapidRegister = tvRapidRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassifyViewBookAnonymousLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyViewBookAnonymousLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned root is the layout itself
    // and not the parent. If it is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_classify_view_book_anonymous_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyViewBookAnonymousLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in declaration order. If iv_arrow_top and tv_login are both missing, the
    // exception names iv_arrow_top, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = rootView.findViewById(id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_book_collect;
      ImageView ivBookCollect = rootView.findViewById(id);
      if (ivBookCollect == null) {
        break missingId;
      }

      id = R.id.rl_anonymous_login;
      RelativeLayout rlAnonymousLogin = rootView.findViewById(id);
      if (rlAnonymousLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_describe;
      AutoMarqueeTextView tvLoginDescribe = rootView.findViewById(id);
      if (tvLoginDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rapid_register;
      TextView tvRapidRegister = rootView.findViewById(id);
      if (tvRapidRegister == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException even
      // though every child was found.
      return new ViewClassifyViewBookAnonymousLoginBinding((RelativeLayout) rootView, ivArrowDown,
          ivArrowTop, ivBookCollect, rlAnonymousLogin, tvLogin, tvLoginDescribe, tvRapidRegister);
    }
    // id holds the failing lookup here. Its full resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
