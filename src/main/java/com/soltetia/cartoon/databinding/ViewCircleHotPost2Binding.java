/*
 * Binds the view_circle_hot_post2 layout, a RelativeLayout root with twenty-five descendants found
 * by id, plus the root itself. inflate builds the layout and passes its root to bind. bind fetches
 * the views one by one, leaves at the first missing id, and otherwise hands all of them to the
 * private constructor. The fields are final, so a binding always refers to the views of the single
 * hierarchy it was built from. Child types include the custom PostHeadView and SourceView as well
 * as Fresco SimpleDraweeView image views.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;

public final class ViewCircleHotPost2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is final and set once in the constructor.
   */
  @NonNull
  public final FrameLayout flLeftHead;

  @NonNull
  public final RelativeLayout ibBottomPraise;

  @NonNull
  public final ImageView ivBottomCommentary;

  @NonNull
  public final ImageView ivBottomPraise;

  /**
   * Typed as the custom PostHeadView, so the layout must declare that class at iv_left_head, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PostHeadView ivLeftHead;

  @NonNull
  public final ImageView ivRightHot;

  @NonNull
  public final ImageView ivRightSupport;

  @NonNull
  public final ImageView ivRightWonderful;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRightPostReward;

  @NonNull
  public final View lvDivide;

  /**
   * Same object as rootView, because bind takes it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout lvTopTopicItem;

  @NonNull
  public final RelativeLayout rlBottomCommentary;

  /**
   * Five Fresco image views (sdvA1 to sdvA4 and sdvB1), each found under its own id.
   */
  @NonNull
  public final SimpleDraweeView sdvA1;

  @NonNull
  public final SimpleDraweeView sdvA2;

  @NonNull
  public final SimpleDraweeView sdvA3;

  @NonNull
  public final SimpleDraweeView sdvA4;

  @NonNull
  public final SimpleDraweeView sdvB1;

  @NonNull
  public final TextView tvBottomCommentary;

  @NonNull
  public final TextView tvBottomPraise;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final SourceView tvFromCircle;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRightFromCircle;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private ViewCircleHotPost2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull RelativeLayout ibBottomPraise,
      @NonNull ImageView ivBottomCommentary, @NonNull ImageView ivBottomPraise,
      @NonNull PostHeadView ivLeftHead, @NonNull ImageView ivRightHot,
      @NonNull ImageView ivRightSupport, @NonNull ImageView ivRightWonderful,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRightPostReward,
      @NonNull View lvDivide, @NonNull RelativeLayout lvTopTopicItem,
      @NonNull RelativeLayout rlBottomCommentary, @NonNull SimpleDraweeView sdvA1,
      @NonNull SimpleDraweeView sdvA2, @NonNull SimpleDraweeView sdvA3,
      @NonNull SimpleDraweeView sdvA4, @NonNull SimpleDraweeView sdvB1,
      @NonNull TextView tvBottomCommentary, @NonNull TextView tvBottomPraise,
      @NonNull TextView tvCenter, @NonNull SourceView tvFromCircle, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftTime, @NonNull TextView tvRightFromCircle, @NonNull View vLine) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.ibBottomPraise = ibBottomPraise;
    this.ivBottomCommentary = ivBottomCommentary;
    this.ivBottomPraise = ivBottomPraise;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHot = ivRightHot;
    this.ivRightSupport = ivRightSupport;
    this.ivRightWonderful = ivRightWonderful;
    this.llContent = llContent;
    this.llRightPostReward = llRightPostReward;
    this.lvDivide = lvDivide;
    this.lvTopTopicItem = lvTopTopicItem;
    this.rlBottomCommentary = rlBottomCommentary;
    this.sdvA1 = sdvA1;
    this.sdvA2 = sdvA2;
    this.sdvA3 = sdvA3;
    this.sdvA4 = sdvA4;
    this.sdvB1 = sdvB1;
    this.tvBottomCommentary = tvBottomCommentary;
    this.tvBottomPraise = tvBottomPraise;
    this.tvCenter = tvCenter;
    this.tvFromCircle = tvFromCircle;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvRightFromCircle = tvRightFromCircle;
    this.vLine = vLine;
  }

  /**
   * Returns the same object as lvTopTopicItem.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleHotPost2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleHotPost2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout root that bind casts. Because the attach
    // happens manually, a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_circle_hot_post2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleHotPost2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups only decides which id the error names when several views are
      // missing. The first absent one in this sequence is reported.
      id = R.id.fl_left_head;
      FrameLayout flLeftHead = rootView.findViewById(id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.ib_bottom_praise;
      RelativeLayout ibBottomPraise = rootView.findViewById(id);
      if (ibBottomPraise == null) {
        break missingId;
      }

      id = R.id.iv_bottom_commentary;
      ImageView ivBottomCommentary = rootView.findViewById(id);
      if (ivBottomCommentary == null) {
        break missingId;
      }

      id = R.id.iv_bottom_praise;
      ImageView ivBottomPraise = rootView.findViewById(id);
      if (ivBottomPraise == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      // findViewById is generic, so the cast to PostHeadView happens on assignment. A view of
      // another type under this id throws ClassCastException rather than the missing-view
      // exception.
      PostHeadView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_right_hot;
      ImageView ivRightHot = rootView.findViewById(id);
      if (ivRightHot == null) {
        break missingId;
      }

      id = R.id.iv_right_support;
      ImageView ivRightSupport = rootView.findViewById(id);
      if (ivRightSupport == null) {
        break missingId;
      }

      id = R.id.iv_right_wonderful;
      ImageView ivRightWonderful = rootView.findViewById(id);
      if (ivRightWonderful == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_right_post_reward;
      LinearLayout llRightPostReward = rootView.findViewById(id);
      if (llRightPostReward == null) {
        break missingId;
      }

      id = R.id.lv_divide;
      View lvDivide = rootView.findViewById(id);
      if (lvDivide == null) {
        break missingId;
      }

      // Not looked up. The root is cast directly, so a root that is not a RelativeLayout fails
      // here even if every child exists.
      RelativeLayout lvTopTopicItem = (RelativeLayout) rootView;

      id = R.id.rl_bottom_commentary;
      RelativeLayout rlBottomCommentary = rootView.findViewById(id);
      if (rlBottomCommentary == null) {
        break missingId;
      }

      // Each image view is checked separately. If sdv_a_3 alone is missing, sdvA1 and sdvA2 were
      // found, but the break skips every later lookup.
      id = R.id.sdv_a_1;
      SimpleDraweeView sdvA1 = rootView.findViewById(id);
      if (sdvA1 == null) {
        break missingId;
      }

      id = R.id.sdv_a_2;
      SimpleDraweeView sdvA2 = rootView.findViewById(id);
      if (sdvA2 == null) {
        break missingId;
      }

      id = R.id.sdv_a_3;
      SimpleDraweeView sdvA3 = rootView.findViewById(id);
      if (sdvA3 == null) {
        break missingId;
      }

      id = R.id.sdv_a_4;
      SimpleDraweeView sdvA4 = rootView.findViewById(id);
      if (sdvA4 == null) {
        break missingId;
      }

      id = R.id.sdv_b_1;
      SimpleDraweeView sdvB1 = rootView.findViewById(id);
      if (sdvB1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_commentary;
      TextView tvBottomCommentary = rootView.findViewById(id);
      if (tvBottomCommentary == null) {
        break missingId;
      }

      id = R.id.tv_bottom_praise;
      TextView tvBottomPraise = rootView.findViewById(id);
      if (tvBottomPraise == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_from_circle;
      // Like ivLeftHead, this one relies on the layout declaring SourceView at this id.
      SourceView tvFromCircle = rootView.findViewById(id);
      if (tvFromCircle == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_right_from_circle;
      TextView tvRightFromCircle = rootView.findViewById(id);
      if (tvRightFromCircle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the five SimpleDraweeViews and the ImageViews, so swapping two of them would still
      // compile but would wire the wrong widget to a field.
      return new ViewCircleHotPost2Binding((RelativeLayout) rootView, flLeftHead, ibBottomPraise,
          ivBottomCommentary, ivBottomPraise, ivLeftHead, ivRightHot, ivRightSupport,
          ivRightWonderful, llContent, llRightPostReward, lvDivide, lvTopTopicItem,
          rlBottomCommentary, sdvA1, sdvA2, sdvA3, sdvA4, sdvB1, tvBottomCommentary, tvBottomPraise,
          tvCenter, tvFromCircle, tvLeftName, tvLeftTime, tvRightFromCircle, vLine);
    }
    // Only reached by a break, with id left at the failed lookup. For example, a missing v_line is
    // reported only after all earlier views were found. getResourceName gives the readable id name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
