/*
 * Binds a layout rooted at a RelativeLayout with a plain View and a TextView as children, and
 * exposes the root a second time as rlFoot. The inflate overloads pass the inflated root to bind,
 * which finds line and tv_foot by id and throws naming the first one missing.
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

public final class ViewCommentFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget class at the line id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvFoot;

  private ViewCommentFootBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlFoot, @NonNull TextView tvFoot) {
    this.rootView = rootView;
    this.line = line;
    this.rlFoot = rlFoot;
    this.tvFoot = tvFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentFootBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // rlFoot is the root itself cast, not a child lookup, so rlFoot and getRoot() return the
      // same object; a root of another type throws ClassCastException here, before tv_foot is
      // searched.
      RelativeLayout rlFoot = (RelativeLayout) rootView;

      id = R.id.tv_foot;
      TextView tvFoot = rootView.findViewById(id);
      if (tvFoot == null) {
        break missingId;
      }

      return new ViewCommentFootBinding((RelativeLayout) rootView, line, rlFoot, tvFoot);
    }
    // If line is found but tv_foot is not, id was reassigned before the second lookup, so the
    // message ends in ":id/tv_foot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
