/*
 * Wraps one inflated item_home_multiple_column layout, a ConstraintLayout holding an image, four
 * text views and a background view, in an object with typed, non-null fields. Both inflate
 * overloads end in bind, which looks up each child by id under the root and either returns a
 * filled instance or throws, naming the first id it could not find. Instances hold only these view
 * references and never change after construction.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemHomeMultipleColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRightBg;

  private ItemHomeMultipleColumnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvRankNum, @NonNull TextView tvSubTitle, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTitle, @NonNull View viewRightBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvRankNum = tvRankNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.viewRightBg = viewRightBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMultipleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMultipleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here because with true LayoutInflater returns the parent rather
    // than the inflated root, and bind would then search the wrong view; passing parent still lets
    // the root take its layout params from that container.
    View root = inflater.inflate(R.layout.item_home_multiple_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMultipleColumnBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so it can be reported.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was missing:
    // if iv_image and tv_rank_num are found but tv_sub_title is not, the message names
    // tv_sub_title and the ids after it are never checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_right_bg;
      View viewRightBg = rootView.findViewById(id);
      if (viewRightBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ItemHomeMultipleColumnBinding((ConstraintLayout) rootView, ivImage, tvRankNum,
          tvSubTitle, tvTag1, tvTag2, tvTitle, viewRightBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
