/*
 * Wraps the lv_h_topic layout, whose root is a HomeTopicView. bind casts that root and stores it
 * both as the root and as viewTopic, with no child lookup. inflate creates the tree and passes the
 * root to bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HomeTopicView;

public final class LvHTopicBinding implements ViewBinding {
  @NonNull
  private final HomeTopicView rootView;

  @NonNull
  public final HomeTopicView viewTopic;

  private LvHTopicBinding(@NonNull HomeTopicView rootView, @NonNull HomeTopicView viewTopic) {
    this.rootView = rootView;
    this.viewTopic = viewTopic;
  }

  @Override
  @NonNull
  public HomeTopicView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.lv_h_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHTopicBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, and a cast of null would pass, so this check
    // keeps a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a HomeTopicView. viewTopic and rootView
    // refer to one object.
    HomeTopicView viewTopic = (HomeTopicView) rootView;

    return new LvHTopicBinding((HomeTopicView) rootView, viewTopic);
  }
}
