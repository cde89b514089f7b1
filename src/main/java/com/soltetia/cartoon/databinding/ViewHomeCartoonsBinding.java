/*
 * Binds view_home_cartoons, a LinearLayout with eight required children, including the
 * HomeCartoonView fields position1 to position3. inflate creates the tree and forwards its root to
 * bind. bind checks the ids in a fixed order and either constructs the binding or throws for the
 * first id it cannot find. ViewHomeMangasBinding also calls this bind on each of its two included
 * blocks, so changing the ids or the root type here affects those blocks too.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HomeCartoonView;

/**
 * Instances only hold view references and keep no other state. The references stay usable for as
 * long as the inflated tree does.
 */
public final class ViewHomeCartoonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final HomeCartoonView position1;

  @NonNull
  public final HomeCartoonView position2;

  @NonNull
  public final HomeCartoonView position3;

  @NonNull
  public final RelativeLayout rlRefreshLayout;

  @NonNull
  public final TextView tvRefresh;

  private ViewHomeCartoonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull View line1, @NonNull LinearLayout llLayout, @NonNull HomeCartoonView position1,
      @NonNull HomeCartoonView position2, @NonNull HomeCartoonView position3,
      @NonNull RelativeLayout rlRefreshLayout, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.line1 = line1;
    this.llLayout = llLayout;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
    this.rlRefreshLayout = rlRefreshLayout;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCartoonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root with no
    // inherited layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCartoonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_cartoons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCartoonsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      // Any ImageView subclass carrying this id passes the check. A view of an unrelated type
      // fails with ClassCastException instead.
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // The three HomeCartoonView fields are checked in the order position1, position2, position3.
      // If all three are absent, the exception names position1.
      id = R.id.position1;
      HomeCartoonView position1 = rootView.findViewById(id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position2;
      HomeCartoonView position2 = rootView.findViewById(id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position3;
      HomeCartoonView position3 = rootView.findViewById(id);
      if (position3 == null) {
        break missingId;
      }

      id = R.id.rl_refresh_layout;
      RelativeLayout rlRefreshLayout = rootView.findViewById(id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed, so a wrong root
      // type fails here with ClassCastException instead of the missing-view message.
      return new ViewHomeCartoonsBinding((LinearLayout) rootView, ivRefresh, line1, llLayout,
          position1, position2, position3, rlRefreshLayout, tvRefresh);
    }
    // getResourceName returns package:type/name, so a missing tv_refresh is reported as
    // com.soltetia.cartoon:id/tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
