/*
 * Wraps the activity_txt_all_classify layout in typed fields: a foldable navigation row (arrow
 * image, container and text), a title section held as a TxtTitleLayoutBinding, and a gap layout.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a tree they
 * already have. Both routes end in bind, which sets every field or throws, so a returned instance
 * never holds a null view. All fields are final, so the set of views is fixed once the binding
 * exists.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTxtAllClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavigationArrow;

  @NonNull
  public final LinearLayout llNavigationFold;

  @NonNull
  public final TxtTitleLayoutBinding rlTitle;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvNavigationFoldContent;

  private ActivityTxtAllClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNavigationArrow, @NonNull LinearLayout llNavigationFold,
      @NonNull TxtTitleLayoutBinding rlTitle, @NonNull RelativeLayout rlTitleGap,
      @NonNull TextView tvNavigationFoldContent) {
    this.rootView = rootView;
    this.ivNavigationArrow = ivNavigationArrow;
    this.llNavigationFold = llNavigationFold;
    this.rlTitle = rlTitle;
    this.rlTitleGap = rlTitleGap;
    this.tvNavigationFoldContent = tvNavigationFoldContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is not attached here,
    // and a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt_all_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtAllClassifyBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order and stop at the first miss. For example, if rl_title
    // is absent, the break happens before rl_title_gap and tv_navigation_fold_content are
    // searched, so only rl_title appears in the error.
    missingId: {
      id = R.id.iv_navigation_arrow;
      ImageView ivNavigationArrow = rootView.findViewById(id);
      if (ivNavigationArrow == null) {
        break missingId;
      }

      id = R.id.ll_navigation_fold;
      LinearLayout llNavigationFold = rootView.findViewById(id);
      if (llNavigationFold == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding only after its null check has passed, so
      // TxtTitleLayoutBinding.bind is never handed a null view.
      TxtTitleLayoutBinding binding_rlTitle = TxtTitleLayoutBinding.bind(rlTitle);

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_navigation_fold_content;
      TextView tvNavigationFoldContent = rootView.findViewById(id);
      if (tvNavigationFoldContent == null) {
        break missingId;
      }

      return new ActivityTxtAllClassifyBinding((RelativeLayout) rootView, ivNavigationArrow,
          llNavigationFold, binding_rlTitle, rlTitleGap, tvNavigationFoldContent);
    }
    // getResources().getResourceName turns the numeric id into its readable resource name for the
    // message, and it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
