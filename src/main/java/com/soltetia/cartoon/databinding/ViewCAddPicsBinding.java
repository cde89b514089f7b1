/*
 * Gives typed access to the two required child views of the view_c_add_pics layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each view by id and builds the binding only when every lookup succeeds; otherwise
 * it throws with the missing id's resource name. The final fields stay tied to the one view tree
 * that was bound.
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
import com.soltetia.cartoon.common.view.HorizontalListView;

public final class ViewCAddPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView hlvAddPics;

  @NonNull
  public final TextView tvLastPicCount;

  private ViewCAddPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView hlvAddPics, @NonNull TextView tvLastPicCount) {
    this.rootView = rootView;
    this.hlvAddPics = hlvAddPics;
    this.tvLastPicCount = tvLastPicCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCAddPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCAddPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params to the root, while
    // the only attach happens in the explicit addView below.
    View root = inflater.inflate(R.layout.view_c_add_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCAddPicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break reports the first view that is absent. For
    // example, if hlv_add_pics is found but tv_last_pic_count is not, the exception names
    // tv_last_pic_count.
    missingId: {
      id = R.id.hlv_add_pics;
      HorizontalListView hlvAddPics = rootView.findViewById(id);
      if (hlvAddPics == null) {
        break missingId;
      }

      id = R.id.tv_last_pic_count;
      TextView tvLastPicCount = rootView.findViewById(id);
      if (tvLastPicCount == null) {
        break missingId;
      }

      return new ViewCAddPicsBinding((RelativeLayout) rootView, hlvAddPics, tvLastPicCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
