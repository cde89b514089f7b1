/*
 * Binds the lv_friend_circle_item layout: a RelativeLayout root, eleven children found by ID, and
 * a nested LvFriendCircleMangaItemBinding for the view under ic_manga_info. inflate builds the
 * view tree and hands it to bind. bind resolves the children in a fixed order, stops at the first
 * absent ID and throws with that ID's resource name. The nested section is bound by delegating to
 * LvFriendCircleMangaItemBinding.bind, so its checks run in the middle of this class's lookup
 * sequence. lvTopTopicItem is not looked up; it is the root itself.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.PostHeadView;

public final class LvFriendCircleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftHead;

  /**
   * Wraps the view found at R.id.ic_manga_info, so that view must itself be a RelativeLayout that
   * contains the manga item's children.
   */
  @NonNull
  public final LvFriendCircleMangaItemBinding icMangaInfo;

  @NonNull
  public final PostHeadView ivLeftHead;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final View lvDivide;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout lvTopTopicItem;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeftLv;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final View vLine;

  private LvFriendCircleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull LvFriendCircleMangaItemBinding icMangaInfo,
      @NonNull PostHeadView ivLeftHead, @NonNull RelativeLayout llUsername, @NonNull View lvDivide,
      @NonNull RelativeLayout lvTopTopicItem, @NonNull TextView tvCenter,
      @NonNull TextView tvLeftLv, @NonNull TextView tvLeftName, @NonNull TextView tvLeftTime,
      @NonNull TextView tvUserTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.icMangaInfo = icMangaInfo;
    this.ivLeftHead = ivLeftHead;
    this.llUsername = llUsername;
    this.lvDivide = lvDivide;
    this.lvTopTopicItem = lvTopTopicItem;
    this.tvCenter = tvCenter;
    this.tvLeftLv = tvLeftLv;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvUserTag = tvUserTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvFriendCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a detached tree whose root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvFriendCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent. Attaching then follows
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_friend_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvFriendCircleItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the lookup that failed, and the code after
    // the block turns that ID into the exception.
    missingId: {
      id = R.id.fl_left_head;
      FrameLayout flLeftHead = rootView.findViewById(id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.ic_manga_info;
      View icMangaInfo = rootView.findViewById(id);
      if (icMangaInfo == null) {
        break missingId;
      }
      // The delegated bind can throw its own NullPointerException naming a child of the included
      // view, or a ClassCastException if that view is not a RelativeLayout. Either one leaves this
      // bind directly, without the message built below.
      LvFriendCircleMangaItemBinding binding_icMangaInfo
          = LvFriendCircleMangaItemBinding.bind(icMangaInfo);

      id = R.id.iv_left_head;
      PostHeadView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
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

      // There is no lookup here, so id keeps R.id.lv_divide and no check can fail at this step.
      RelativeLayout lvTopTopicItem = (RelativeLayout) rootView;

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left_lv;
      TextView tvLeftLv = rootView.findViewById(id);
      if (tvLeftLv == null) {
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

      // Runs only after every lookup passes. The same root object is passed twice, as rootView and
      // as lvTopTopicItem.
      return new LvFriendCircleItemBinding((RelativeLayout) rootView, flLeftHead,
          binding_icMangaInfo, ivLeftHead, llUsername, lvDivide, lvTopTopicItem, tvCenter,
          tvLeftLv, tvLeftName, tvLeftTime, tvUserTag, vLine);
    }
    // id here is the first of the eleven IDs that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
