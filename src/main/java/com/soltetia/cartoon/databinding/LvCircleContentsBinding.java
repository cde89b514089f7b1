/*
 * Wraps R.layout.lv_circle_contents, whose root is a SwipeRefreshLayout containing a ListView with
 * id lv_two_circle_topic. Only the ListView is looked up. The refresh layout field refers to the
 * root, so getRoot and srlTwoCircleTopic return the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvCircleContentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView lvTwoCircleTopic;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final SwipeRefreshLayout srlTwoCircleTopic;

  private LvCircleContentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListView lvTwoCircleTopic, @NonNull SwipeRefreshLayout srlTwoCircleTopic) {
    this.rootView = rootView;
    this.lvTwoCircleTopic = lvTwoCircleTopic;
    this.srlTwoCircleTopic = srlTwoCircleTopic;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvCircleContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvCircleContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. Attaching is left to addView so that bind gets
    // the SwipeRefreshLayout root.
    View root = inflater.inflate(R.layout.lv_circle_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a SwipeRefreshLayout, or both casts below throw ClassCastException.
   */
  @NonNull
  public static LvCircleContentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_two_circle_topic;
      ListView lvTwoCircleTopic = rootView.findViewById(id);
      if (lvTwoCircleTopic == null) {
        break missingId;
      }

      // Needs no null check, because the root is the argument itself. It therefore adds no failure
      // case beyond the cast.
      SwipeRefreshLayout srlTwoCircleTopic = (SwipeRefreshLayout) rootView;

      return new LvCircleContentsBinding((SwipeRefreshLayout) rootView, lvTwoCircleTopic,
          srlTwoCircleTopic);
    }
    // Reached only when lv_two_circle_topic is absent, since it is the only id this method
    // searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
