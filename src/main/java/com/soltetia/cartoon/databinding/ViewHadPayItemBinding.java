/*
 * Binds view_had_pay_item, whose RelativeLayout root holds a CircularProgress, a
 * GridViewWithHeaderAndFooter and an ImageView with id iv_nodata. inflate passes the root to bind,
 * which looks these up in that order. bind throws naming the first one absent, so a binding always
 * carries all three.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CircularProgress;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;

/**
 * A view binding class for the layout file R.layout.view_had_pay_item.
 */
public final class ViewHadPayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgress cpCircular;

  /**
   * Declared as GridViewWithHeaderAndFooter, so the view at gridview must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridViewWithHeaderAndFooter gridview;

  @NonNull
  public final ImageView ivNodata;

  private ViewHadPayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgress cpCircular, @NonNull GridViewWithHeaderAndFooter gridview,
      @NonNull ImageView ivNodata) {
    this.rootView = rootView;
    this.cpCircular = cpCircular;
    this.gridview = gridview;
    this.ivNodata = ivNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHadPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHadPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attach is false so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.view_had_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHadPayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cp_circular;
      CircularProgress cpCircular = rootView.findViewById(id);
      if (cpCircular == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridViewWithHeaderAndFooter gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast fails with ClassCastException
      // if it is not a RelativeLayout.
      return new ViewHadPayItemBinding((RelativeLayout) rootView, cpCircular, gridview, ivNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
