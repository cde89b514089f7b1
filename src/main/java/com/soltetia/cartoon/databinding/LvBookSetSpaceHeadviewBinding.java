/*
 * Wraps R.layout.lv_book_set_space_headview, a LinearLayout with no child the code needs to reach.
 * The only state is the root view returned by getRoot.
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

public final class LvBookSetSpaceHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LvBookSetSpaceHeadviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookSetSpaceHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookSetSpaceHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_book_set_space_headview, parent, false);
    // parent must not be null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvBookSetSpaceHeadviewBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else would fail on a null root. Casting null succeeds, so
    // this check stops a binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LvBookSetSpaceHeadviewBinding((LinearLayout) rootView);
  }
}
