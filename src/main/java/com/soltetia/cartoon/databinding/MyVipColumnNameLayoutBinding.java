/*
 * Binds the my_vip_column_name_layout layout, whose only bound view is its LinearLayout root, so
 * bind performs no child lookups.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class MyVipColumnNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field always refers to the same object as rootView, because bind sets both from the one
   * cast.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  private MyVipColumnNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipColumnNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipColumnNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_vip_column_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipColumnNameLayoutBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout. No search is needed
    // because the bound view is rootView itself.
    LinearLayout llRootLayout = (LinearLayout) rootView;

    return new MyVipColumnNameLayoutBinding((LinearLayout) rootView, llRootLayout);
  }
}
