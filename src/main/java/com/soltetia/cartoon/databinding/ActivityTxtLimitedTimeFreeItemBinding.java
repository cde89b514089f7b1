/*
 * Binds the activity_txt_limited_time_free_item layout, a LinearLayout root with a RecyclerView
 * and two TextViews labelled tv_free_start_time and tv_free_end_time. The inflate overloads create
 * the tree and defer to bind, which checks the three ids in a fixed order. It either returns a
 * binding with all three views or throws for the first one it cannot find, so callers can use the
 * public fields without null checks.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTxtLimitedTimeFreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFreeEndTime;

  @NonNull
  public final TextView tvFreeStartTime;

  private ActivityTxtLimitedTimeFreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFreeEndTime,
      @NonNull TextView tvFreeStartTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFreeEndTime = tvFreeEndTime;
    this.tvFreeStartTime = tvFreeStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized from parent but not attached by the inflater, and is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.activity_txt_limited_time_free_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // recycler_view is checked first, so if it and tv_free_end_time are both absent, only
      // recycler_view is named in the exception.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_free_end_time;
      TextView tvFreeEndTime = rootView.findViewById(id);
      if (tvFreeEndTime == null) {
        break missingId;
      }

      // The start-time view is checked after the end-time view, so a missing tv_free_start_time is
      // only reported once the other two have been found.
      id = R.id.tv_free_start_time;
      TextView tvFreeStartTime = rootView.findViewById(id);
      if (tvFreeStartTime == null) {
        break missingId;
      }

      // Each findViewById result was already cast to its field type on assignment; here the root
      // itself must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityTxtLimitedTimeFreeItemBinding((LinearLayout) rootView, recyclerView,
          tvFreeEndTime, tvFreeStartTime);
    }
    // getResourceName gives a package:type/entry name, e.g. com.soltetia.cartoon:id/tv_free_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
