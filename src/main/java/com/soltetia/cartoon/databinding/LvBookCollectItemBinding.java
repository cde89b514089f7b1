/*
 * Binds a LinearLayout root whose three children with ids view_collect1 to view_collect3 are each
 * wrapped in their own ViewCollectBinding. bind finds each child and immediately hands it to
 * ViewCollectBinding.bind, so every nested binding is built from that child acting as its root.
 * The outer instance keeps only the root and the three nested bindings.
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

public final class LvBookCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields hold nested bindings rather than the child views, so callers reach the included views
   * through ViewCollectBinding.
   */
  @NonNull
  public final ViewCollectBinding viewCollect1;

  @NonNull
  public final ViewCollectBinding viewCollect2;

  @NonNull
  public final ViewCollectBinding viewCollect3;

  private LvBookCollectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCollectBinding viewCollect1, @NonNull ViewCollectBinding viewCollect2,
      @NonNull ViewCollectBinding viewCollect3) {
    this.rootView = rootView;
    this.viewCollect1 = viewCollect1;
    this.viewCollect2 = viewCollect2;
    this.viewCollect3 = viewCollect3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_book_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvBookCollectItemBinding bind(@NonNull View rootView) {
    // Each included layout is looked up and bound in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.view_collect1;
      // Looked up as plain View, so no cast happens at this step; the found view is passed on as
      // the nested root.
      View viewCollect1 = rootView.findViewById(id);
      if (viewCollect1 == null) {
        break missingId;
      }
      // The nested bind runs before the next id is tried, so if it throws, the exception leaves
      // this method at once and the later children are never looked up.
      ViewCollectBinding binding_viewCollect1 = ViewCollectBinding.bind(viewCollect1);

      id = R.id.view_collect2;
      View viewCollect2 = rootView.findViewById(id);
      if (viewCollect2 == null) {
        break missingId;
      }
      ViewCollectBinding binding_viewCollect2 = ViewCollectBinding.bind(viewCollect2);

      id = R.id.view_collect3;
      View viewCollect3 = rootView.findViewById(id);
      if (viewCollect3 == null) {
        break missingId;
      }
      ViewCollectBinding binding_viewCollect3 = ViewCollectBinding.bind(viewCollect3);

      return new LvBookCollectItemBinding((LinearLayout) rootView, binding_viewCollect1,
          binding_viewCollect2, binding_viewCollect3);
    }
    // Only the three outer ids can reach this message, because ids inside the nested layouts are
    // never assigned to id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
