/*
 * Binds a layout rooted at a RelativeLayout whose children are a LinearLayout, two
 * RelativeLayouts, a plain View and an AdsViewPager, and holds each as a typed final field. Both
 * inflate overloads lead into bind. bind resolves all five children by id before it builds the
 * object, so no binding exists with a child missing. If any lookup fails, bind throws instead of
 * returning.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewClassifyviewCostHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final RelativeLayout vLabel;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final AdsViewPager vpContent;

  private ViewClassifyviewCostHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RelativeLayout rlLine, @NonNull RelativeLayout vLabel,
      @NonNull View viewTitle, @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rlLine = rlLine;
    this.vLabel = vLabel;
    this.viewTitle = viewTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassifyviewCostHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyviewCostHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent still gives the root layout params from it. The
    // addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_classifyview_cost_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyviewCostHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so the thrown id is the first missing one: if rl_line and
      // vp_content are both absent, the error names rl_line and vp_content is never searched.
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.v_label;
      RelativeLayout vLabel = rootView.findViewById(id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.view_title;
      // viewTitle is typed as a plain View, so any widget class at view_title passes this lookup.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AdsViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ViewClassifyviewCostHistoryBinding((RelativeLayout) rootView, llHead, rlLine,
          vLabel, viewTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
