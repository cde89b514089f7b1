/*
 * Wraps a ConstraintLayout-rooted item layout and holds typed references to eight of its views: a
 * Guideline, an ImageView, five TextViews and a plain View. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * root straight to bind. bind looks up each child by ID in field order and builds the object only
 * when all eight are found; otherwise it throws and names the first ID that was absent. All fields
 * are final and set once in the private constructor, so an instance always refers to the single
 * view tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemHomeRecommendJuhuagirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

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

  private ItemHomeRecommendJuhuagirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivImage, @NonNull TextView tvRankNum,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTitle, @NonNull View viewRightBg) {
    this.rootView = rootView;
    this.guideLine = guideLine;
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
  public static ItemHomeRecommendJuhuagirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendJuhuagirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // and the attach is then done by hand below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_recommend_juhuagirl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendJuhuagirlBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the throw with id
    // still holding the lookup that failed; for example, if guide_line is found but iv_image is
    // not, id equals R.id.iv_image and the message names that resource.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemHomeRecommendJuhuagirlBinding((ConstraintLayout) rootView, guideLine, ivImage,
          tvRankNum, tvSubTitle, tvTag1, tvTag2, tvTitle, viewRightBg);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message carries a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
