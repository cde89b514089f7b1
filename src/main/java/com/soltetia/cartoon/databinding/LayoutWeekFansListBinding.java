/*
 * Holds the views of the weekly fans list layout: an arrow image, a title text, a count text and
 * three numbered slots, each with a RelativeLayout container and a Fresco cover image. inflate
 * builds the tree from the layout resource, adds it to a parent only on request, and passes the
 * root to bind. bind resolves nine views by id in a fixed order and throws on the first one that
 * is absent. The private constructor receives only views that bind has found, so every public
 * field is non-null once a binding exists.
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

public final class LayoutWeekFansListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared and looked up as a TextView, so the view with id iv_fans_title must be a TextView in
   * the layout.
   */
  @NonNull
  public final TextView ivFansTitle;

  /**
   * The three slots are separate fields rather than an array, so code that picks a slot by
   * position must map 1, 2 and 3 to the matching field itself.
   */
  @NonNull
  public final RelativeLayout rlNum1;

  @NonNull
  public final RelativeLayout rlNum2;

  @NonNull
  public final RelativeLayout rlNum3;

  @NonNull
  public final SimpleDraweeView sdvCover1;

  @NonNull
  public final SimpleDraweeView sdvCover2;

  @NonNull
  public final SimpleDraweeView sdvCover3;

  @NonNull
  public final TextView tvFansCount;

  private LayoutWeekFansListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView ivFansTitle, @NonNull RelativeLayout rlNum1, @NonNull RelativeLayout rlNum2,
      @NonNull RelativeLayout rlNum3, @NonNull SimpleDraweeView sdvCover1,
      @NonNull SimpleDraweeView sdvCover2, @NonNull SimpleDraweeView sdvCover3,
      @NonNull TextView tvFansCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFansTitle = ivFansTitle;
    this.rlNum1 = rlNum1;
    this.rlNum2 = rlNum2;
    this.rlNum3 = rlNum3;
    this.sdvCover1 = sdvCover1;
    this.sdvCover2 = sdvCover2;
    this.sdvCover3 = sdvCover3;
    this.tvFansCount = tvFansCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached keeps the parent's layout parameters on the root.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_week_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekFansListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_fans_title;
      // The generic findViewById casts to the declared type. A view with this id that is not a
      // TextView therefore throws ClassCastException rather than taking the missing-view path.
      TextView ivFansTitle = rootView.findViewById(id);
      if (ivFansTitle == null) {
        break missingId;
      }

      id = R.id.rl_num_1;
      RelativeLayout rlNum1 = rootView.findViewById(id);
      if (rlNum1 == null) {
        break missingId;
      }

      id = R.id.rl_num_2;
      RelativeLayout rlNum2 = rootView.findViewById(id);
      if (rlNum2 == null) {
        break missingId;
      }

      id = R.id.rl_num_3;
      RelativeLayout rlNum3 = rootView.findViewById(id);
      if (rlNum3 == null) {
        break missingId;
      }

      id = R.id.sdv_cover_1;
      SimpleDraweeView sdvCover1 = rootView.findViewById(id);
      if (sdvCover1 == null) {
        break missingId;
      }

      id = R.id.sdv_cover_2;
      SimpleDraweeView sdvCover2 = rootView.findViewById(id);
      if (sdvCover2 == null) {
        break missingId;
      }

      id = R.id.sdv_cover_3;
      SimpleDraweeView sdvCover3 = rootView.findViewById(id);
      if (sdvCover3 == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      // All nine lookups have succeeded. The root must be a RelativeLayout, or this cast throws.
      return new LayoutWeekFansListBinding((RelativeLayout) rootView, ivArrow, ivFansTitle, rlNum1,
          rlNum2, rlNum3, sdvCover1, sdvCover2, sdvCover3, tvFansCount);
    }
    // For example, if sdv_cover_2 is missing, the views up to sdvCover1 were found, sdvCover3 and
    // tvFansCount are never looked up, and the message carries the resource name of sdv_cover_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
