/*
 * Gives typed, final access to an image view and three text views of
 * R.layout.dialog_detail_anonymous_login. Both inflate paths end in bind. Bind looks up the four
 * children by id, casts each, and calls the private constructor only when every one was found; the
 * first absent view ends bind with an exception carrying its resource name. The root must be a
 * RelativeLayout, because bind casts it and getRoot returns it.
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

public final class DialogDetailAnonymousLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescribeOne;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRapidRegister;

  private DialogDetailAnonymousLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvDescribeOne, @NonNull TextView tvLogin,
      @NonNull TextView tvRapidRegister) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDescribeOne = tvDescribeOne;
    this.tvLogin = tvLogin;
    this.tvRapidRegister = tvRapidRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailAnonymousLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailAnonymousLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. With attachToParent true the view is added to it
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_detail_anonymous_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailAnonymousLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before the lookup, so on a break id names the missing view, for instance
    // R.id.tv_login.
    missingId: {
      id = R.id.iv_close;
      // A view of another type under this id makes the cast throw ClassCastException instead of
      // taking the missing-id path.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_describe_one;
      TextView tvDescribeOne = (TextView) rootView.findViewById(id);
      if (tvDescribeOne == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_rapid_register;
      TextView tvRapidRegister = (TextView) rootView.findViewById(id);
      if (tvRapidRegister == null) {
        break missingId;
      }

      return new DialogDetailAnonymousLoginBinding((RelativeLayout) rootView, ivClose,
          tvDescribeOne, tvLogin, tvRapidRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
