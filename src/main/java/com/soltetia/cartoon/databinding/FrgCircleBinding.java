/*
 * Binds the frg_circle layout, a RelativeLayout root holding a BookClassifyView, an ImageView, an
 * AndroidX Toolbar and a request-error subtree, to typed fields. The subtree is wrapped in a
 * ViewRequestErrorBinding. inflate produces the tree and bind resolves it, failing on the first id
 * it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.BookClassifyView;

public final class FrgCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookClassifyView cfvCircle;

  @NonNull
  public final ImageView ivRight;

  /**
   * FrgBookBinding binds the same R.id.toolbar as a RelativeLayout. Each layout decides the view
   * type behind a shared id, so the two fields are not interchangeable.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private FrgCircleBinding(@NonNull RelativeLayout rootView, @NonNull BookClassifyView cfvCircle,
      @NonNull ImageView ivRight, @NonNull Toolbar toolbar,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.cfvCircle = cfvCircle;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCircleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookups run cfv_circle, iv_right, toolbar, view_request_error. A layout missing both
    // iv_right and view_request_error reports only iv_right, because the break happens at the
    // first null.
    missingId: {
      id = R.id.cfv_circle;
      BookClassifyView cfvCircle = rootView.findViewById(id);
      if (cfvCircle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // The cast is the only check on the root's type, and it runs after all four lookups have
      // succeeded.
      return new FrgCircleBinding((RelativeLayout) rootView, cfvCircle, ivRight, toolbar,
          binding_viewRequestError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
