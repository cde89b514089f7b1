/*
 * Binds the reserve layout's two images and one text view under its RelativeLayout root. Both
 * inflate overloads end in bind, which checks the three IDs in order and constructs the holder
 * only when all are present. A missing ID throws NullPointerException naming it, and a view of the
 * wrong type throws ClassCastException at its cast.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDReserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReserveArrow;

  @NonNull
  public final ImageView ivReserveBook;

  @NonNull
  public final TextView tvContext;

  private ViewDReserveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReserveArrow, @NonNull ImageView ivReserveBook,
      @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.ivReserveArrow = ivReserveArrow;
    this.ivReserveBook = ivReserveBook;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is done by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_d_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDReserveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view's ID. For example,
    // a layout without iv_reserve_book is reported by that name, and tv_context is never checked.
    missingId: {
      id = R.id.iv_reserve_arrow;
      ImageView ivReserveArrow = (ImageView) rootView.findViewById(id);
      if (ivReserveArrow == null) {
        break missingId;
      }

      id = R.id.iv_reserve_book;
      ImageView ivReserveBook = (ImageView) rootView.findViewById(id);
      if (ivReserveBook == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = (TextView) rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ViewDReserveBinding((RelativeLayout) rootView, ivReserveArrow, ivReserveBook,
          tvContext);
    }
    // getResourceName makes the message readable by turning the numeric ID into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
