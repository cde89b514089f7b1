/*
 * Holds typed references to the views of the lv_other_people_home_manga layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id, wraps the included manga-info subtree in its own
 * binding, and passes everything to the private constructor. The root must be a RelativeLayout; it
 * is kept as rootView and also exposed as lvTopTopicItem. A child absent from the tree stops
 * binding with an exception naming its id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.PostHeadView;

public final class LvOtherPeopleHomeMangaBinding implements ViewBinding {
  /**
   * Same object as lvTopTopicItem; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included subtree rather than a plain view; that subtree's own views
   * are reached through it.
   */
  @NonNull
  public final LvFriendCircleMangaItemBinding icMangaInfo;

  @NonNull
  public final PostHeadView ivHead;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final RelativeLayout lvTopTopicItem;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRightFromCircle;

  @NonNull
  public final TextView tvUserTag;

  private LvOtherPeopleHomeMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull LvFriendCircleMangaItemBinding icMangaInfo, @NonNull PostHeadView ivHead,
      @NonNull View lineAll, @NonNull View lineBottom, @NonNull View lineHalf,
      @NonNull RelativeLayout llUsername, @NonNull RelativeLayout lvTopTopicItem,
      @NonNull TextView tvCenter, @NonNull TextView tvLeftName, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRightFromCircle, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.icMangaInfo = icMangaInfo;
    this.ivHead = ivHead;
    this.lineAll = lineAll;
    this.lineBottom = lineBottom;
    this.lineHalf = lineHalf;
    this.llUsername = llUsername;
    this.lvTopTopicItem = lvTopTopicItem;
    this.tvCenter = tvCenter;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvRightFromCircle = tvRightFromCircle;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvOtherPeopleHomeMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvOtherPeopleHomeMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens below only on request, and then parent is used
    // directly, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.lv_other_people_home_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvOtherPeopleHomeMangaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Labelled block: each break jumps past the return to the throw, with id still holding the id
    // that failed. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ic_manga_info;
      View icMangaInfo = rootView.findViewById(id);
      if (icMangaInfo == null) {
        break missingId;
      }
      // The found subtree is bound here, before the later lookups run, so its binding is ready for
      // the constructor.
      LvFriendCircleMangaItemBinding binding_icMangaInfo = LvFriendCircleMangaItemBinding.bind(icMangaInfo);

      id = R.id.iv_head;
      PostHeadView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself. id is not updated, and a root that
      // is not a RelativeLayout fails with ClassCastException rather than the missing-id
      // exception.
      RelativeLayout lvTopTopicItem = (RelativeLayout) rootView;

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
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

      return new LvOtherPeopleHomeMangaBinding((RelativeLayout) rootView, binding_icMangaInfo,
          ivHead, lineAll, lineBottom, lineHalf, llUsername, lvTopTopicItem, tvCenter, tvLeftName,
          tvLeftTime, tvRightFromCircle, tvUserTag);
    }
    // id is the last one assigned before the break. Lookups stop at the first miss in the order
    // above, so if both tv_center and tv_user_tag are absent, only tv_center's resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
