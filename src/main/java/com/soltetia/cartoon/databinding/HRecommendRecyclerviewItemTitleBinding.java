/*
 * Exposes the two children of the h_recommend_recyclerview_item_title layout, a SimpleDraweeView
 * and a TextView, under a RelativeLayout root. inflate creates the views and calls bind. bind
 * looks up iv_icon then tv_content and either returns the holder or throws naming the first id not
 * found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class HRecommendRecyclerviewItemTitleBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given view, so the root must be a RelativeLayout or binding throws
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Fresco SimpleDraweeView, so this layout requires that library at inflation and binding time.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvContent;

  private HRecommendRecyclerviewItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but without attaching. addView attaches on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block sends control to the throw with id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemTitleBinding((RelativeLayout) rootView, ivIcon,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is converted to its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
