package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * Inflates or wraps the tip_read layout and returns typed references to its RelativeLayout root
 * and seven children: three ImageViews, three ImageButtons and a LinearLayout. bind resolves the
 * children in a fixed order and stops at the first one missing, throwing with its resource name.
 * The vReadTip field is the root itself rather than a looked-up child, so it and getRoot() refer
 * to the same view.
 */
public final class TipReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomTip;

  @NonNull
  public final ImageButton ivContentOne;

  @NonNull
  public final ImageButton ivContentThree;

  @NonNull
  public final ImageButton ivContentTwo;

  @NonNull
  public final ImageView ivLineBg;

  @NonNull
  public final ImageView ivTitleTip;

  @NonNull
  public final LinearLayout llContentTip;

  @NonNull
  public final RelativeLayout vReadTip;

  private TipReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottomTip,
      @NonNull ImageButton ivContentOne, @NonNull ImageButton ivContentThree,
      @NonNull ImageButton ivContentTwo, @NonNull ImageView ivLineBg,
      @NonNull ImageView ivTitleTip, @NonNull LinearLayout llContentTip,
      @NonNull RelativeLayout vReadTip) {
    this.rootView = rootView;
    this.ivBottomTip = ivBottomTip;
    this.ivContentOne = ivContentOne;
    this.ivContentThree = ivContentThree;
    this.ivContentTwo = ivContentTwo;
    this.ivLineBg = ivLineBg;
    this.ivTitleTip = ivTitleTip;
    this.llContentTip = llContentTip;
    this.vReadTip = vReadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflater builds layout params for the parent without adding the view;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.tip_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipReadBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the exception names exactly the view that failed.
    // For example, if the first four views resolve but iv_line_bg does not, the message names
    // iv_line_bg, and iv_title_tip and ll_content_tip are never looked up.
    int id;
    missingId: {
      id = R.id.iv_bottom_tip;
      ImageView ivBottomTip = (ImageView) rootView.findViewById(id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_content_one;
      // Each of the three content views is cast to ImageButton; a view with that ID but a
      // different class throws ClassCastException.
      ImageButton ivContentOne = (ImageButton) rootView.findViewById(id);
      if (ivContentOne == null) {
        break missingId;
      }

      id = R.id.iv_content_three;
      ImageButton ivContentThree = (ImageButton) rootView.findViewById(id);
      if (ivContentThree == null) {
        break missingId;
      }

      id = R.id.iv_content_two;
      ImageButton ivContentTwo = (ImageButton) rootView.findViewById(id);
      if (ivContentTwo == null) {
        break missingId;
      }

      id = R.id.iv_line_bg;
      ImageView ivLineBg = (ImageView) rootView.findViewById(id);
      if (ivLineBg == null) {
        break missingId;
      }

      id = R.id.iv_title_tip;
      ImageView ivTitleTip = (ImageView) rootView.findViewById(id);
      if (ivTitleTip == null) {
        break missingId;
      }

      id = R.id.ll_content_tip;
      LinearLayout llContentTip = (LinearLayout) rootView.findViewById(id);
      if (llContentTip == null) {
        break missingId;
      }

      // vReadTip is taken from the root by cast, not by ID lookup, so it can never be the missing
      // view; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout vReadTip = (RelativeLayout) rootView;

      return new TipReadBinding((RelativeLayout) rootView, ivBottomTip, ivContentOne,
          ivContentThree, ivContentTwo, ivLineBg, ivTitleTip, llContentTip, vReadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
