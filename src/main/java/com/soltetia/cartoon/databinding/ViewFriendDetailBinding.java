/*
 * Binds the view_friend_detail layout: a RelativeLayout root with a LinearLayout, a
 * RelativeLayout, two plain Views and an AdsViewPager. The inflate overloads and external callers
 * all reach bind. bind looks the five children up by id in field order, stops at the first missing
 * one, and reports it by resource name. The object is built only when every child is found.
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

public final class ViewFriendDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final View vLabel;

  @NonNull
  public final View vLabelVice;

  @NonNull
  public final AdsViewPager vpContent;

  private ViewFriendDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout rlLine, @NonNull View vLabel, @NonNull View vLabelVice,
      @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rlLine = rlLine;
    this.vLabel = vLabel;
    this.vLabelVice = vLabelVice;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params, while false defers attaching to the addView
    // call below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the first missing child:
    // ll_head, then rl_line, v_label, v_label_vice and vp_content.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = (RelativeLayout) rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.v_label;
      // No cast is made, so any view type with this id satisfies v_label; the same holds for
      // v_label_vice.
      View vLabel = rootView.findViewById(id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.v_label_vice;
      View vLabelVice = rootView.findViewById(id);
      if (vLabelVice == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Throws ClassCastException if the view with this id is not an AdsViewPager.
      AdsViewPager vpContent = (AdsViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewFriendDetailBinding((RelativeLayout) rootView, llHead, rlLine, vLabel,
          vLabelVice, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
