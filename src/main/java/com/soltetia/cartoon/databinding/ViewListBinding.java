/*
 * Wraps the view_list layout, whose root is itself the ListView, so getRoot and lvContent return
 * the same object. inflate creates the tree and passes it to bind, which casts the root instead of
 * searching for children.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvContent;

  private ViewListBinding(@NonNull ListView rootView, @NonNull ListView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout's root is returned, then it is added to
    // the parent by hand when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException carrying the text "rootView" before any cast is
    // tried. A non-null root that is not a ListView makes the cast throw ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView lvContent = (ListView) rootView;

    return new ViewListBinding((ListView) rootView, lvContent);
  }
}
