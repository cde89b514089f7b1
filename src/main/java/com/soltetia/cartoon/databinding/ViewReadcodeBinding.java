/*
 * Gives typed access to view_readcode: seven child views of several types, including an
 * AdsViewPager, under a RelativeLayout root. The inflate overloads build the tree and call bind.
 * bind looks up every child before constructing, so either all seven fields are set or an
 * exception is thrown.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewReadcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RelativeLayout vLabel;

  /**
   * This field is typed as plain View, so whatever widget type carries view_title in the layout is
   * accepted without a narrower cast.
   */
  @NonNull
  public final View viewTitle;

  @NonNull
  public final AdsViewPager vpContent;

  private ViewReadcodeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull LinearLayout llHead, @NonNull RelativeLayout rlLine, @NonNull TextView tvAmount,
      @NonNull RelativeLayout vLabel, @NonNull View viewTitle, @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.llHead = llHead;
    this.rlLine = rlLine;
    this.tvAmount = tvAmount;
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
  public static ViewReadcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent even when it is not attached. When attaching,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_readcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadcodeBinding bind(@NonNull View rootView) {
    int id;
    // The seven ids are checked in declaration order, cl_bottom first and vp_content last. id is
    // updated before each lookup so that a break names the first view not found.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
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

      // The root is cast to RelativeLayout here, which throws ClassCastException for a root of any
      // other type.
      return new ViewReadcodeBinding((RelativeLayout) rootView, clBottom, llHead, rlLine, tvAmount,
          vLabel, viewTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
