/*
 * Binds the frg_book layout's RelativeLayout root and five of its descendants to typed fields; one
 * of them is the request-error subtree, which is held as its own nested binding. bind looks the
 * ids up in a fixed order and stops at the first absent one. Only once every id is present does it
 * bind the nested subtree and build the instance. inflate only inflates the layout and then
 * delegates to bind.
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

import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.BookClassifyView2;

public final class FrgBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookClassifyView2 cfvBook;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final SuperTextView tvRight;

  /**
   * This is a nested binding rather than a View, so the request-error layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private FrgBookBinding(@NonNull RelativeLayout rootView, @NonNull BookClassifyView2 cfvBook,
      @NonNull ImageView ivStyle, @NonNull RelativeLayout toolbar, @NonNull SuperTextView tvRight,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.cfvBook = cfvBook;
    this.ivStyle = ivStyle;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if cfv_book and iv_style are found but toolbar is not, the break leaves id at
    // R.id.toolbar and the message names that id. tv_right and view_request_error are then never
    // looked up.
    missingId: {
      id = R.id.cfv_book;
      BookClassifyView2 cfvBook = rootView.findViewById(id);
      if (cfvBook == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById infers its type from this assignment. If R.id.toolbar is on a view that is
      // not a RelativeLayout, this line fails with ClassCastException instead of yielding null.
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      SuperTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // This runs only after every id in this layout has been found. Nothing here catches
      // exceptions, so anything thrown inside ViewRequestErrorBinding.bind passes straight out of
      // this bind.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      return new FrgBookBinding((RelativeLayout) rootView, cfvBook, ivStyle, toolbar, tvRight,
          binding_viewRequestError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
