/*
 * Holds typed references to the views of the view_title_viewpager layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers holding an already-inflated root
 * can call bind directly. bind looks up five children by ID and builds the instance only when
 * every one is found.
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

public final class ViewTitleViewpagerBinding implements ViewBinding {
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

  private ViewTitleViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout rlLine, @NonNull RelativeLayout vLabel, @NonNull View viewTitle,
      @NonNull AdsViewPager vpContent) {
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
  public static ViewTitleViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, while false
    // keeps the inflater from attaching it. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_title_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleViewpagerBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view. If
    // ll_head is found but rl_line is not, id is R.id.rl_line and the message ends in id/rl_line.
    int id;
    missingId: {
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
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AdsViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewTitleViewpagerBinding((RelativeLayout) rootView, llHead, rlLine, vLabel,
          viewTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
