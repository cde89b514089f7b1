/*
 * Wraps the lv_h_type layout, whose root is a HomeTypeView. bind casts the root and exposes it as
 * both the root and viewType, with no lookup by id. inflate creates the tree and delegates to
 * bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HomeTypeView;

public final class LvHTypeBinding implements ViewBinding {
  @NonNull
  private final HomeTypeView rootView;

  @NonNull
  public final HomeTypeView viewType;

  private LvHTypeBinding(@NonNull HomeTypeView rootView, @NonNull HomeTypeView viewType) {
    this.rootView = rootView;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public HomeTypeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting tree is not attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lv_h_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHTypeBinding bind(@NonNull View rootView) {
    // A null argument is rejected here because the cast below would accept null and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a HomeTypeView. viewType is the same object as
    // rootView.
    HomeTypeView viewType = (HomeTypeView) rootView;

    return new LvHTypeBinding((HomeTypeView) rootView, viewType);
  }
}
