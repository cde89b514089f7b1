/*
 * Binds the view_front_cover_added layout: a FrameLayout root with an ImageView, a RelativeLayout
 * and two TextViews found by id. The root is stored twice, as rootView and as flCircleCover. Both
 * inflate overloads end in bind, and bind builds the object only when all four id lookups succeed.
 * Otherwise it throws with the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewFrontCoverAddedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCircleCover;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final RelativeLayout rlCircleCover;

  @NonNull
  public final TextView tvCircleCover;

  @NonNull
  public final TextView tvCircleCoversD;

  private ViewFrontCoverAddedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCircleCover, @NonNull ImageView ivCircleCover,
      @NonNull RelativeLayout rlCircleCover, @NonNull TextView tvCircleCover,
      @NonNull TextView tvCircleCoversD) {
    this.rootView = rootView;
    this.flCircleCover = flCircleCover;
    this.ivCircleCover = ivCircleCover;
    this.rlCircleCover = rlCircleCover;
    this.tvCircleCover = tvCircleCover;
    this.tvCircleCoversD = tvCircleCoversD;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrontCoverAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrontCoverAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_front_cover_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrontCoverAddedBinding bind(@NonNull View rootView) {
    int id;
    // flCircleCover is taken from the root rather than looked up by id, so it can never be the
    // view reported as missing. Only the four lookups below can break out of this block.
    missingId: {
      // The root view is itself the circle cover frame
      FrameLayout flCircleCover = (FrameLayout) rootView;

      // findViewById also tests the root itself, then its descendants. The first match in the tree
      // is bound.
      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = (ImageView) rootView.findViewById(id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.rl_circle_cover;
      RelativeLayout rlCircleCover = (RelativeLayout) rootView.findViewById(id);
      if (rlCircleCover == null) {
        break missingId;
      }

      id = R.id.tv_circle_cover;
      TextView tvCircleCover = (TextView) rootView.findViewById(id);
      if (tvCircleCover == null) {
        break missingId;
      }

      id = R.id.tv_circle_covers_d;
      TextView tvCircleCoversD = (TextView) rootView.findViewById(id);
      if (tvCircleCoversD == null) {
        break missingId;
      }

      // flCircleCover and the root argument are the same FrameLayout, so both fields refer to one
      // view.
      return new ViewFrontCoverAddedBinding((FrameLayout) rootView, flCircleCover, ivCircleCover,
          rlCircleCover, tvCircleCover, tvCircleCoversD);
    }
    // Reached only by a break, so id names the first view among iv_circle_cover, rl_circle_cover,
    // tv_circle_cover and tv_circle_covers_d that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
