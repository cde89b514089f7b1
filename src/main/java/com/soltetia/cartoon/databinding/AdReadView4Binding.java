/*
 * Binds the ad_read_view4 layout, whose root is a LinearLayout, to typed fields for its two
 * SimpleDraweeView children. Both inflate overloads inflate the layout and pass the root to bind,
 * which finds each child by id and builds the instance. An already inflated view can go straight
 * to bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class AdReadView4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead1;

  @NonNull
  public final SimpleDraweeView ivAdHead2;

  private AdReadView4Binding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAdHead1,
      @NonNull SimpleDraweeView ivAdHead2) {
    this.rootView = rootView;
    this.ivAdHead1 = ivAdHead1;
    this.ivAdHead2 = ivAdHead2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReadView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdReadView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, while a
    // given parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ad_read_view4, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReadView4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_ad_head1;
      SimpleDraweeView ivAdHead1 = rootView.findViewById(id);
      if (ivAdHead1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_head2;
      SimpleDraweeView ivAdHead2 = rootView.findViewById(id);
      if (ivAdHead2 == null) {
        break missingId;
      }

      return new AdReadView4Binding((LinearLayout) rootView, ivAdHead1, ivAdHead2);
    }
    // If iv_ad_head1 is found but iv_ad_head2 is not, id still holds R.id.iv_ad_head2, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
