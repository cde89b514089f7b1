/*
 * Wraps the inflated my_vip_data_row_layout view, whose only referenced view is its LinearLayout
 * root. The inflate overloads build the view and end in bind, and bind can also wrap a view the
 * caller already has.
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

public final class MyVipDataRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes its cast root for both arguments.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  private MyVipDataRowLayoutBinding(@NonNull LinearLayout rootView,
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
  public static MyVipDataRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipDataRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.my_vip_data_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipDataRowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here, and a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout llRootLayout = (LinearLayout) rootView;

    return new MyVipDataRowLayoutBinding((LinearLayout) rootView, llRootLayout);
  }
}
