/*
 * Wraps a layout whose root is a RelativeLayout holding two TextViews and exposes them as final
 * fields. The inflate overloads build the view tree from the layout resource and hand its root to
 * bind. bind finds each child by id and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewClassifyviewBookHeadWithPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTxt;

  private ViewClassifyviewBookHeadWithPointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRedPoint, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvRedPoint = tvRedPoint;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassifyviewBookHeadWithPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyviewBookHeadWithPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is done
    // by hand below, so attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_classifyview_book_head_with_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyviewBookHeadWithPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-id error.
      return new ViewClassifyviewBookHeadWithPointBinding((RelativeLayout) rootView, tvRedPoint,
          tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_txt is absent, the message is the fixed prefix followed by a resource name ending in
    // ":id/tv_txt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
