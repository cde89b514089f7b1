/*
 * Binds the frg_classify layout's RelativeLayout root, a BookClassifyView, an ImageView and a
 * request-error subtree to typed fields. bind checks three ids in turn and wraps the last one in a
 * ViewRequestErrorBinding. The private constructor is reached only from bind, so inflate and bind
 * are the only ways to obtain an instance.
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
import com.soltetia.cartoon.common.view.BookClassifyView;

public final class FrgClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookClassifyView cfvClassify;

  /**
   * The iv_right id is also bound by FrgCircleBinding. This causes no clash, because each bind
   * searches only under the root it is given.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private FrgClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull BookClassifyView cfvClassify, @NonNull ImageView ivRight,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.cfvClassify = cfvClassify;
    this.ivRight = ivRight;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it never attaches. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgClassifyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // For a complete layout this block ends in the return below. The statements after the block
    // therefore run only after a break, with id holding the id that failed.
    missingId: {
      id = R.id.cfv_classify;
      BookClassifyView cfvClassify = rootView.findViewById(id);
      if (cfvClassify == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // The error subtree is found as a plain View and only then given its own binding. Its
      // children are resolved within that subtree, not across the whole layout.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      return new FrgClassifyBinding((RelativeLayout) rootView, cfvClassify, ivRight,
          binding_viewRequestError);
    }
    // getResourceName gives the package:type/entry form, e.g. com.soltetia.cartoon:id/iv_right, so
    // the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
