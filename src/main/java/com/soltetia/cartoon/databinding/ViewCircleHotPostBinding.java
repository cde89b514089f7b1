/*
 * Gives callers direct, typed references to the child views of the view_circle_hot_post layout, so
 * they never have to look them up by id. Callers either inflate the layout through an inflate
 * overload, which then calls bind, or pass an already inflated root straight to bind. bind looks
 * up twenty-four child ids in a fixed order inside a labelled block. It then either builds the
 * binding from those views plus the root, or throws a NullPointerException naming the first id it
 * could not find. Every field is final, so a binding keeps pointing at the views of the tree it
 * was bound to.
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;

public final class ViewCircleHotPostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftHead;

  @NonNull
  public final RelativeLayout ibBottomPraise;

  @NonNull
  public final ImageView ivBottomCommentary;

  @NonNull
  public final ImageView ivBottomPraise;

  @NonNull
  public final PostHeadView ivLeftHead;

  @NonNull
  public final ImageView ivRightHot;

  @NonNull
  public final ImageView ivRightSupport;

  @NonNull
  public final ImageView ivRightWonderful;

  @NonNull
  public final TopicPicView llCenter;

  @NonNull
  public final LinearLayout llRightPostReward;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final View lvDivide;

  /**
   * Filled without any id lookup, so a change to child ids can never make this field fail to bind;
   * bind passes the same cast root object here and to rootView.
   */
  @NonNull
  public final RelativeLayout lvTopTopicItem;

  @NonNull
  public final RelativeLayout rlBottomCommentary;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvAdminMoreOp;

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
  public final TextView tvUserTag;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build a binding. Parameters are positional and many share
   * a type (for example the ten TextView ones), so swapping two arguments in bind would still
   * compile but wire fields to the wrong views.
   */
  private ViewCircleHotPostBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull RelativeLayout ibBottomPraise,
      @NonNull ImageView ivBottomCommentary, @NonNull ImageView ivBottomPraise,
      @NonNull PostHeadView ivLeftHead, @NonNull ImageView ivRightHot,
      @NonNull ImageView ivRightSupport, @NonNull ImageView ivRightWonderful,
      @NonNull TopicPicView llCenter, @NonNull LinearLayout llRightPostReward,
      @NonNull RelativeLayout llUsername, @NonNull View lvDivide,
      @NonNull RelativeLayout lvTopTopicItem, @NonNull RelativeLayout rlBottomCommentary,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvAdminMoreOp,
      @NonNull TextView tvBottomCommentary, @NonNull TextView tvBottomPraise,
      @NonNull TextView tvCenter, @NonNull SourceView tvFromCircle, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftTime, @NonNull TextView tvRightFromCircle,
      @NonNull TextView tvUserTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.ibBottomPraise = ibBottomPraise;
    this.ivBottomCommentary = ivBottomCommentary;
    this.ivBottomPraise = ivBottomPraise;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHot = ivRightHot;
    this.ivRightSupport = ivRightSupport;
    this.ivRightWonderful = ivRightWonderful;
    this.llCenter = llCenter;
    this.llRightPostReward = llRightPostReward;
    this.llUsername = llUsername;
    this.lvDivide = lvDivide;
    this.lvTopTopicItem = lvTopTopicItem;
    this.rlBottomCommentary = rlBottomCommentary;
    this.rlRight = rlRight;
    this.tvAdminMoreOp = tvAdminMoreOp;
    this.tvBottomCommentary = tvBottomCommentary;
    this.tvBottomPraise = tvBottomPraise;
    this.tvCenter = tvCenter;
    this.tvFromCircle = tvFromCircle;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvRightFromCircle = tvRightFromCircle;
    this.tvUserTag = tvUserTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleHotPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleHotPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and uses parent only to derive matching
    // LayoutParams. With attach true, inflate would return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.view_circle_hot_post, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleHotPostBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a null check breaks out of the block it still holds
    // the id that was missing, which the error path then reports.
    int id;
    // The labelled block ends only by returning a finished binding or by breaking to the throw
    // below. No partly filled binding is ever returned.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both fl_left_head
      // and v_line were absent, the message would name only fl_left_head.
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

      id = R.id.ll_center;
      TopicPicView llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_right_post_reward;
      LinearLayout llRightPostReward = rootView.findViewById(id);
      if (llRightPostReward == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.lv_divide;
      View lvDivide = rootView.findViewById(id);
      if (lvDivide == null) {
        break missingId;
      }

      // The root layout itself serves as the top topic item
      RelativeLayout lvTopTopicItem = (RelativeLayout) rootView;

      // The cast just above throws ClassCastException, not the missing-id error, if the layout's
      // root is not a RelativeLayout.
      id = R.id.rl_bottom_commentary;
      RelativeLayout rlBottomCommentary = rootView.findViewById(id);
      if (rlBottomCommentary == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_admin_more_op;
      TextView tvAdminMoreOp = rootView.findViewById(id);
      if (tvAdminMoreOp == null) {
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

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order must match the constructor. The same cast root is passed first, as
      // rootView, and again in the fourteenth position, as lvTopTopicItem.
      return new ViewCircleHotPostBinding(lvTopTopicItem, flLeftHead, ibBottomPraise,
          ivBottomCommentary, ivBottomPraise, ivLeftHead, ivRightHot, ivRightSupport,
          ivRightWonderful, llCenter, llRightPostReward, llUsername, lvDivide,
          lvTopTopicItem, rlBottomCommentary, rlRight, tvAdminMoreOp, tvBottomCommentary,
          tvBottomPraise, tvCenter, tvFromCircle, tvLeftName, tvLeftTime, tvRightFromCircle,
          tvUserTag, vLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported as a NullPointerException, so callers see the same
    // exception type whichever view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
