/*
 * Binds the view_cartoon_home layout, whose root must be a RelativeLayout, to seven required
 * children. These are a Fresco SimpleDraweeView cover, two ImageViews, a RecycledImageView and
 * three TextViews. inflate creates the view tree and passes it to bind, which checks each id in
 * turn. bind returns a populated binding only if every child is found, and otherwise throws naming
 * the first missing one. All references are final and fixed at construction.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewCartoonHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView here, so the iv_cover view in this layout must be that class. A
   * different view class under the same id makes bind throw ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final RecycledImageView ivIsOver;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonSection;

  @NonNull
  public final TextView tvUpdateTime;

  private ViewCartoonHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivCoverCorners,
      @NonNull RecycledImageView ivIsOver, @NonNull ImageView ivPoint,
      @NonNull TextView tvCartoonName, @NonNull TextView tvCartoonSection,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverCorners = ivCoverCorners;
    this.ivIsOver = ivIsOver;
    this.ivPoint = ivPoint;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonSection = tvCartoonSection;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartoonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartoonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The separate addView then decides whether it is actually attached.
    View root = inflater.inflate(R.layout.view_cartoon_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartoonHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are searched in field order: iv_cover, iv_cover_corners, iv_is_over, iv_point, then
    // the three text views. If iv_point is missing, the three earlier views are found, the text
    // views are not searched, and iv_point is named.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      RecycledImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_section;
      TextView tvCartoonSection = rootView.findViewById(id);
      if (tvCartoonSection == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only with all seven views non-null. A non-RelativeLayout root would fail at this
      // cast.
      return new ViewCartoonHomeBinding((RelativeLayout) rootView, ivCover, ivCoverCorners,
          ivIsOver, ivPoint, tvCartoonName, tvCartoonSection, tvUpdateTime);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
