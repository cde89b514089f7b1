/*
 * Wraps the d_intro_listview_item layout, whose root is a RelativeLayout, in a holder for a cover
 * ImageView, a Fresco SimpleDraweeView and title and content TextViews. Inflation loads the layout
 * and hands the root to bind. bind checks the four children in a fixed order and stops at the
 * first one that is missing, so a returned holder always has every field set.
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

public final class DIntroListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DIntroListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadCover, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadCover = ivHeadCover;
    this.sdvHead = sdvHead;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DIntroListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DIntroListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to the parent only when attachToParent is true.
    // Passing parent here still gives it that parent's layout parameters.
    View root = inflater.inflate(R.layout.d_intro_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DIntroListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_head_cover, sdv_head, tv_content, tv_title. If several are
    // absent, only the earliest of them is reported.
    missingId: {
      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. tvContent and tvTitle are both
      // TextViews, so swapping them would still compile but bind the wrong views.
      return new DIntroListviewItemBinding((RelativeLayout) rootView, ivHeadCover, sdvHead,
          tvContent, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.soltetia.cartoon:id/tv_title" when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
