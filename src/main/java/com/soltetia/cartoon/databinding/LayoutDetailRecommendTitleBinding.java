/*
 * Binds the detail recommend title: a ConstraintLayout root, also exposed as clRecommend, with a
 * SuperTextView and a TextView found by id. bind returns a binding only when both lookups succeed
 * and otherwise throws naming the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;

public final class LayoutDetailRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final SuperTextView stvMore;

  @NonNull
  public final TextView tvRecommend;

  private LayoutDetailRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull SuperTextView stvMore,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.stvMore = stvMore;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true.
   */
  @NonNull
  public static LayoutDetailRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes first inside the block, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any id lookup; the only ways to the error path are the two breaks,
   * each taken after id is set.
   */
  @NonNull
  public static LayoutDetailRecommendTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clRecommend = (ConstraintLayout) rootView;

      id = R.id.stv_more;
      SuperTextView stvMore = rootView.findViewById(id);
      if (stvMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Reached only when stv_more and tv_recommend were both found.
      return new LayoutDetailRecommendTitleBinding((ConstraintLayout) rootView, clRecommend,
          stvMore, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
