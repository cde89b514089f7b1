/*
 * Binds the item_d_sectionlist layout, whose root is itself a DSectionListView. No child lookup is
 * needed: bind casts the root and stores it twice, as rootView and as slvContent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.DSectionListView;

public final class ItemDSectionlistBinding implements ViewBinding {
  @NonNull
  private final DSectionListView rootView;

  /**
   * Same object as rootView, set from the root in bind.
   */
  @NonNull
  public final DSectionListView slvContent;

  private ItemDSectionlistBinding(@NonNull DSectionListView rootView,
      @NonNull DSectionListView slvContent) {
    this.rootView = rootView;
    this.slvContent = slvContent;
  }

  @Override
  @NonNull
  public DSectionListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDSectionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDSectionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_d_sectionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDSectionlistBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, because casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    DSectionListView rootView1 = (DSectionListView) rootView;

    return new ItemDSectionlistBinding(rootView1, rootView1);
  }
}
