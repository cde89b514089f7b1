/*
 * Holds typed references to the activity_share_content layout: a RelativeLayout root with a
 * GridView and an ImageView. inflate builds the tree from the layout resource and hands the root
 * to bind. bind looks up gv_shard_content, then iv_right_exit, and builds the binding once both
 * are found. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityShareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvShardContent;

  @NonNull
  public final ImageView ivRightExit;

  private ActivityShareContentBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvShardContent, @NonNull ImageView ivRightExit) {
    this.rootView = rootView;
    this.gvShardContent = gvShardContent;
    this.ivRightExit = ivRightExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the inflated root; attaching is done by
    // hand just below when requested.
    View root = inflater.inflate(R.layout.activity_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_shard_content;
      // findViewById is generic, so a view with this id that is not a GridView fails with a
      // ClassCastException at this assignment instead of taking the missing-view path.
      GridView gvShardContent = rootView.findViewById(id);
      if (gvShardContent == null) {
        break missingId;
      }

      id = R.id.iv_right_exit;
      ImageView ivRightExit = rootView.findViewById(id);
      if (ivRightExit == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root cast demands a RelativeLayout top
      // element.
      return new ActivityShareContentBinding((RelativeLayout) rootView, gvShardContent,
          ivRightExit);
    }
    // The label block is left only through a break, so reaching this line means the lookup for the
    // id last stored in id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
