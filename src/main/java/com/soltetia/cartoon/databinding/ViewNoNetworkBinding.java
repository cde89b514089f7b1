/*
 * Binds the view_no_network layout: a RelativeLayout root with two TextViews and an ImageView
 * under the ids iv_into, iv_logo and tv_retry. The no-argument inflate passes a null parent, and
 * both inflate forms end in bind. bind returns a binding only when all three children are found;
 * otherwise it throws with the first missing id.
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

public final class ViewNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a TextView even though its id starts with iv_; a view of another class under that
   * id makes the cast in bind throw.
   */
  @NonNull
  public final TextView ivInto;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvRetry;

  private ViewNoNetworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivInto,
      @NonNull ImageView ivLogo, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivInto = ivInto;
    this.ivLogo = ivLogo;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; the view is attached afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNetworkBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // Lookups run in the order iv_into, iv_logo, tv_retry; the first that returns null leaves id
    // set to its value and skips to the exception.
    missingId: {
      id = R.id.iv_into;
      TextView ivInto = (TextView) rootView.findViewById(id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ViewNoNetworkBinding((RelativeLayout) rootView, ivInto, ivLogo, tvRetry);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing tv_retry is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
