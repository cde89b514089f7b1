/*
 * Binds the item_bullet_screen layout, a LinearLayout root with a SimpleDraweeView and a TextView,
 * so callers reach its views without their own lookups. inflate builds the views and passes the
 * root to bind. bind resolves sdv_user_icon and then tv_des, and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemBulletScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvUserIcon;

  @NonNull
  public final TextView tvDes;

  private ItemBulletScreenBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvUserIcon, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.sdvUserIcon = sdvUserIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from the parent. addView below runs only when
    // attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bullet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.sdv_user_icon;
      SimpleDraweeView sdvUserIcon = rootView.findViewById(id);
      if (sdvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // Unlike the RelativeLayout bindings around it, this one casts the root to LinearLayout, so
      // any other root type throws ClassCastException.
      return new ItemBulletScreenBinding((LinearLayout) rootView, sdvUserIcon, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
