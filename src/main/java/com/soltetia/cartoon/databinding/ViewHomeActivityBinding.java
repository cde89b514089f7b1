/*
 * Binds the view_home_activity layout to typed fields. inflate loads the layout and hands its root
 * to bind, which looks up each required child by id in field order and builds an instance only
 * when all five are found. The root must be a LinearLayout, because bind casts it, and getRoot
 * returns that same view. All fields are final and set once, so a binding always refers to the
 * tree it was built from.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ViewHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivActivityPic;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvInfo;

  private ViewHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivActivityPic, @NonNull View line, @NonNull View line2,
      @NonNull View space, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivActivityPic = ivActivityPic;
    this.line = line;
    this.line2 = line2;
    this.space = space;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build layout params for the
    // root. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeActivityBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block sends every failed lookup to one shared error path. Reaching the return
    // inside it means all five views were found.
    missingId: {
      id = R.id.iv_activity_pic;
      SimpleDraweeView ivActivityPic = rootView.findViewById(id);
      if (ivActivityPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after every child lookup has succeeded.
      return new ViewHomeActivityBinding((LinearLayout) rootView, ivActivityPic, line, line2, space,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
