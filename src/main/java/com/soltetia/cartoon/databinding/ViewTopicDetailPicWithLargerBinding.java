/*
 * Binds the view_topic_detail_pic_with_larger layout to typed fields. The inflate overloads build
 * the view tree and pass its root to bind, which finds the largerview and simpleDraweeView
 * children by id and stores them with the root. A binding cannot change once built, and every
 * field is non-null because bind throws instead of returning a partial object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.LargerImageView.LargerImageView;

public final class ViewTopicDetailPicWithLargerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LargerImageView largerview;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  private ViewTopicDetailPicWithLargerBinding(@NonNull RelativeLayout rootView,
      @NonNull LargerImageView largerview, @NonNull SimpleDraweeView simpleDraweeView) {
    this.rootView = rootView;
    this.largerview = largerview;
    this.simpleDraweeView = simpleDraweeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicDetailPicWithLargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicDetailPicWithLargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. Adding is done separately below, so bind gets the same root
    // either way, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_topic_detail_pic_with_larger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicDetailPicWithLargerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if largerview is found but simpleDraweeView is not, the message names
    // simpleDraweeView.
    missingId: {
      id = R.id.largerview;
      LargerImageView largerview = rootView.findViewById(id);
      if (largerview == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      return new ViewTopicDetailPicWithLargerBinding((RelativeLayout) rootView, largerview,
          simpleDraweeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
