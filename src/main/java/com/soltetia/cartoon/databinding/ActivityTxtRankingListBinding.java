/*
 * Binds the activity_txt_ranking_list layout, with a horizontally scrolling top navigation, a back
 * button, a gender channel icon and an included error view, to typed fields. inflate passes the
 * inflated root to bind, which finds each required view in a fixed order. The included error view
 * is bound through ViewRequestErrorBinding.bind, so this binding nests a second binding rather
 * than a plain View. Construction happens only after every lookup succeeds; the first missing id
 * is reported by name in a NullPointerException.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTxtRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Scroll container for the top navigation; llNavigation is a separate field, so both can be
   * reached without walking the tree.
   */
  @NonNull
  public final HorizontalScrollView hsvTopNavigation;

  @NonNull
  public final ImageView ivGenderChannel;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final RelativeLayout rlTopNavigation;

  /**
   * Nested binding for the view found under R.id.view_request_error, giving typed access to that
   * included layout's children.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityTxtRankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvTopNavigation, @NonNull ImageView ivGenderChannel,
      @NonNull ImageView ivLeftBtn, @NonNull LinearLayout llNavigation,
      @NonNull RelativeLayout rlTitleGap, @NonNull RelativeLayout rlTopNavigation,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.hsvTopNavigation = hsvTopNavigation;
    this.ivGenderChannel = ivGenderChannel;
    this.ivLeftBtn = ivLeftBtn;
    this.llNavigation = llNavigation;
    this.rlTitleGap = rlTitleGap;
    this.rlTopNavigation = rlTopNavigation;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of parent; attaching, when requested,
    // is done by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_txt_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtRankingListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.hsv_top_navigation;
      HorizontalScrollView hsvTopNavigation = rootView.findViewById(id);
      if (hsvTopNavigation == null) {
        break missingId;
      }

      id = R.id.iv_gender_channel;
      ImageView ivGenderChannel = rootView.findViewById(id);
      if (ivGenderChannel == null) {
        break missingId;
      }

      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = rootView.findViewById(id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = rootView.findViewById(id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.rl_top_navigation;
      RelativeLayout rlTopNavigation = rootView.findViewById(id);
      if (rlTopNavigation == null) {
        break missingId;
      }

      // The included layout is first checked for presence under its include id, so a missing
      // include is reported as view_request_error here.
      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // Runs only after the include was found; any exception thrown inside the nested bind is not
      // caught here and propagates unchanged to the caller.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // Stores the nested binding, not the raw view; the root must be a RelativeLayout or this
      // cast fails.
      return new ActivityTxtRankingListBinding((RelativeLayout) rootView, hsvTopNavigation,
          ivGenderChannel, ivLeftBtn, llNavigation, rlTitleGap, rlTopNavigation,
          binding_viewRequestError);
    }
    // id holds the last id assigned before the break, so if only iv_left_btn is absent the message
    // names iv_left_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
