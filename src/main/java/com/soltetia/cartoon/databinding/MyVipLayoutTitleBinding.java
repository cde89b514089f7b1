/*
 * Wraps the my_vip_layout_title view: a RelativeLayout root with a TextView and two plain Views
 * with ids space and white_space. Callers either inflate it or bind an existing view. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * one.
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

public final class MyVipLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so bind accepts any widget carrying the space id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View whiteSpace;

  private MyVipLayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull View space,
      @NonNull TextView tvTitle, @NonNull View whiteSpace) {
    this.rootView = rootView;
    this.space = space;
    this.tvTitle = tvTitle;
    this.whiteSpace = whiteSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the view is attached at most once, below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.my_vip_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipLayoutTitleBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order space, tv_title, white_space decides which id is reported when several
      // are missing. If only white_space is absent, the message names white_space.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_space;
      View whiteSpace = rootView.findViewById(id);
      if (whiteSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MyVipLayoutTitleBinding((RelativeLayout) rootView, space, tvTitle, whiteSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
