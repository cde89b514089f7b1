/*
 * Gives typed access to the views of the lv_personal_msg_item layout, including custom header,
 * picture and source views. The inflate overloads create the tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are found. A missing one stops binding with a NullPointerException that carries the resource
 * name. The root RelativeLayout is stored twice, as rootView and as lvTopTopicItem, so both fields
 * refer to one view object.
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
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;

public final class LvPersonalMsgItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the same object as lvTopTopicItem, because the constructor
   * receives the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftHead;

  @NonNull
  public final ImageView ivBottomCommentary;

  @NonNull
  public final PostHeadView ivLeftHead;

  @NonNull
  public final SimpleDraweeView ivRelatedContentPic;

  @NonNull
  public final TopicPicView llCenter;

  @NonNull
  public final LinearLayout llRelatedContentLayout;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final View lvDivide;

  /**
   * Not a separate child: bind fills this with the root view.
   */
  @NonNull
  public final RelativeLayout lvTopTopicItem;

  @NonNull
  public final RelativeLayout rlBottomCommentary;

  @NonNull
  public final TextView tvBottomCommentary;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final SourceView tvFromCircle;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRelatedContent;

  @NonNull
  public final TextView tvUserTag;

  private LvPersonalMsgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull ImageView ivBottomCommentary,
      @NonNull PostHeadView ivLeftHead, @NonNull SimpleDraweeView ivRelatedContentPic,
      @NonNull TopicPicView llCenter, @NonNull LinearLayout llRelatedContentLayout,
      @NonNull RelativeLayout llUsername, @NonNull View lvDivide,
      @NonNull RelativeLayout lvTopTopicItem, @NonNull RelativeLayout rlBottomCommentary,
      @NonNull TextView tvBottomCommentary, @NonNull TextView tvCenter,
      @NonNull SourceView tvFromCircle, @NonNull TextView tvLeftName, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRelatedContent, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.ivBottomCommentary = ivBottomCommentary;
    this.ivLeftHead = ivLeftHead;
    this.ivRelatedContentPic = ivRelatedContentPic;
    this.llCenter = llCenter;
    this.llRelatedContentLayout = llRelatedContentLayout;
    this.llUsername = llUsername;
    this.lvDivide = lvDivide;
    this.lvTopTopicItem = lvTopTopicItem;
    this.rlBottomCommentary = rlBottomCommentary;
    this.tvBottomCommentary = tvBottomCommentary;
    this.tvCenter = tvCenter;
    this.tvFromCircle = tvFromCircle;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvRelatedContent = tvRelatedContent;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvPersonalMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no parent layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvPersonalMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params.
    // attachToParent then decides whether the root is added with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lv_personal_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LvPersonalMsgItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each break leaves this block with id set to the lookup that returned null, skipping the
    // constructor call.
    missingId: {
      id = R.id.fl_left_head;
      // findViewById is generic, so a view found under this id but of a different class fails at
      // this assignment with ClassCastException, not with the missing-id exception.
      FrameLayout flLeftHead = rootView.findViewById(id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_bottom_commentary;
      ImageView ivBottomCommentary = rootView.findViewById(id);
      if (ivBottomCommentary == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      PostHeadView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_related_content_pic;
      SimpleDraweeView ivRelatedContentPic = rootView.findViewById(id);
      if (ivRelatedContentPic == null) {
        break missingId;
      }

      id = R.id.ll_center;
      // A custom view type is required under ll_center; the lookup returns it only if the layout
      // declares that type there.
      TopicPicView llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_related_content_layout;
      LinearLayout llRelatedContentLayout = rootView.findViewById(id);
      if (llRelatedContentLayout == null) {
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

      // The root is cast rather than looked up, so id stays at lv_divide. A non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout lvTopTopicItem = (RelativeLayout) rootView;

      id = R.id.rl_bottom_commentary;
      RelativeLayout rlBottomCommentary = rootView.findViewById(id);
      if (rlBottomCommentary == null) {
        break missingId;
      }

      id = R.id.tv_bottom_commentary;
      TextView tvBottomCommentary = rootView.findViewById(id);
      if (tvBottomCommentary == null) {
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

      id = R.id.tv_related_content;
      TextView tvRelatedContent = rootView.findViewById(id);
      if (tvRelatedContent == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The root is cast and passed twice, once for rootView and once for lvTopTopicItem, so both
      // fields end up the same view.
      return new LvPersonalMsgItemBinding((RelativeLayout) rootView, flLeftHead, ivBottomCommentary, ivLeftHead, ivRelatedContentPic, llCenter, llRelatedContentLayout, llUsername, lvDivide, (RelativeLayout) rootView, rlBottomCommentary, tvBottomCommentary, tvCenter, tvFromCircle, tvLeftName, tvLeftTime, tvRelatedContent, tvUserTag);
    }
    // Resolves the failing id to its full resource name for the message. For example, if
    // iv_related_content_pic is absent, the earlier lookups have passed and id holds that id when
    // the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
