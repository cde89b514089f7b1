/*
 * Binds one recommend entry used in a horizontal list: a RelativeLayout root with a
 * SimpleDraweeView, an ImageView and a TextView. Creation always ends in bind. It looks up the
 * three children in order and either returns a binding with every field set or throws, naming the
 * first missing ID.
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

public final class HlvDRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCartoonPic;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final TextView tvCartoonName;

  private HlvDRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonPic, @NonNull ImageView ivIsOver,
      @NonNull TextView tvCartoonName) {
    this.rootView = rootView;
    this.ivCartoonPic = ivCartoonPic;
    this.ivIsOver = ivIsOver;
    this.tvCartoonName = tvCartoonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlvDRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand overload: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlvDRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying layout params only. parent must be non-null if
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.hlv_d_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlvDRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checked in the order iv_cartoon_pic, iv_is_over, tv_cartoon_name. For example, a layout
    // lacking only tv_cartoon_name passes the first two checks and then breaks out with id set to
    // tv_cartoon_name.
    missingId: {
      id = R.id.iv_cartoon_pic;
      // findViewById searches rootView and its descendants. A matching view of another type throws
      // ClassCastException on this assignment rather than being treated as missing.
      SimpleDraweeView ivCartoonPic = rootView.findViewById(id);
      if (ivCartoonPic == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must also be a RelativeLayout, or
      // the cast throws.
      return new HlvDRecommendBinding((RelativeLayout) rootView, ivCartoonPic, ivIsOver,
          tvCartoonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
