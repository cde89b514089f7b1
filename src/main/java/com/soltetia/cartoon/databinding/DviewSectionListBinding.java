/*
 * Binds the dview_section_list layout, whose root view is itself a MyListView, so no child lookups
 * are made. Both fields point to the same object, reachable as getRoot() or listview.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MyListView;

public final class DviewSectionListBinding implements ViewBinding {
  @NonNull
  private final MyListView rootView;

  @NonNull
  public final MyListView listview;

  private DviewSectionListBinding(@NonNull MyListView rootView, @NonNull MyListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public MyListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root joins parent through addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dview_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionListBinding bind(@NonNull View rootView) {
    // No child is searched, so this explicit check is the only guard; a null rootView throws here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MyListView throws ClassCastException at this cast.
    MyListView listview = (MyListView) rootView;

    return new DviewSectionListBinding((MyListView) rootView, listview);
  }
}
