/*
 * Holds typed references to the views of the lv_refresh_list_head layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds the RelativeLayout head_contentLayout and
 * the ImageView head_progressBar, then wraps them together with the LinearLayout root in an
 * immutable instance.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvRefreshListHeadBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. bind casts the given root to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headContentLayout;

  @NonNull
  public final ImageView headProgressBar;

  private LvRefreshListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headContentLayout, @NonNull ImageView headProgressBar) {
    this.rootView = rootView;
    this.headContentLayout = headContentLayout;
    this.headProgressBar = headProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvRefreshListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvRefreshListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lv_refresh_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvRefreshListHeadBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.head_contentLayout;
      RelativeLayout headContentLayout = rootView.findViewById(id);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ImageView headProgressBar = rootView.findViewById(id);
      if (headProgressBar == null) {
        break missingId;
      }

      return new LvRefreshListHeadBinding((LinearLayout) rootView, headContentLayout,
          headProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
