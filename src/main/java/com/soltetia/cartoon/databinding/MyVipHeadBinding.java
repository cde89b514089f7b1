/*
 * Binds the my_vip_head layout: a RelativeLayout root holding a LinearLayout, a Fresco
 * SimpleDraweeView and three TextViews. Both inflate overloads funnel into bind, which fetches
 * each child by id in a fixed order. bind then either builds the binding or throws, naming the
 * first id it could not find. The fields are final and are set once in the private constructor.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class MyVipHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVipState;

  /**
   * The lookup in bind is typed to SimpleDraweeView, so a plain ImageView with id sdv_head would
   * fail its cast there.
   */
  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipState;

  private MyVipHeadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llVipState,
      @NonNull SimpleDraweeView sdvHead, @NonNull TextView tvLogin, @NonNull TextView tvName,
      @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.llVipState = llVipState;
    this.sdvHead = sdvHead;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.my_vip_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipHeadBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return. Control then falls to the resource-name lookup, using
    // whichever id was assigned last.
    missingId: {
      id = R.id.ll_vip_state;
      LinearLayout llVipState = rootView.findViewById(id);
      if (llVipState == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_state;
      TextView tvVipState = rootView.findViewById(id);
      if (tvVipState == null) {
        break missingId;
      }

      return new MyVipHeadBinding((RelativeLayout) rootView, llVipState, sdvHead, tvLogin, tvName,
          tvVipState);
    }
    // For example, if tv_login is absent, the message carries the full resource name that
    // getResourceName returns for R.id.tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
