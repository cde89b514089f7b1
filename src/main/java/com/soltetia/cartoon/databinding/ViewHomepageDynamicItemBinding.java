/*
 * Inflates or wraps the homepage dynamic item layout and exposes twenty of its views as typed
 * final fields. Among them are the custom PostHeadView, TopicPicView and SourceView children, next
 * to plain layouts, images, text views and separator views. Both inflate overloads route through
 * bind, which looks up nineteen children by ID in a fixed order and takes the twentieth,
 * lvTopTopicItem, to be the root itself. A binding is built only after every lookup succeeds; the
 * first missing ID aborts with a NullPointerException naming it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;

public final class ViewHomepageDynamicItemBinding implements ViewBinding {
  /**
   * The same object as lvTopTopicItem; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ibBottomCommentary;

  @NonNull
  public final RelativeLayout ibBottomPraise;

  @NonNull
  public final ImageView ivBottomCommentary;

  @NonNull
  public final ImageView ivBottomPraise;

  @NonNull
  public final PostHeadView ivHead;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final TopicPicView llCenter;

  @NonNull
  public final RelativeLayout llUsername;

  /**
   * Never looked up by ID: bind assigns it the root view, so this field and getRoot refer to the
   * same object.
   */
  @NonNull
  public final RelativeLayout lvTopTopicItem;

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

  /**
   * Private and called only from bind, with views already resolved and non-null. The argument
   * order must match the field order here, because several parameters share a type and a swapped
   * pair would still compile.
   */
  private ViewHomepageDynamicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ibBottomCommentary, @NonNull RelativeLayout ibBottomPraise,
      @NonNull ImageView ivBottomCommentary, @NonNull ImageView ivBottomPraise,
      @NonNull PostHeadView ivHead, @NonNull ImageView ivHeadCover, @NonNull View lineAll,
      @NonNull View lineBottom, @NonNull View lineHalf, @NonNull TopicPicView llCenter,
      @NonNull RelativeLayout llUsername, @NonNull RelativeLayout lvTopTopicItem,
      @NonNull TextView tvBottomCommentary, @NonNull TextView tvBottomPraise,
      @NonNull TextView tvCenter, @NonNull SourceView tvFromCircle, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftTime, @NonNull TextView tvRightFromCircle,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ibBottomCommentary = ibBottomCommentary;
    this.ibBottomPraise = ibBottomPraise;
    this.ivBottomCommentary = ivBottomCommentary;
    this.ivBottomPraise = ivBottomPraise;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.lineAll = lineAll;
    this.lineBottom = lineBottom;
    this.lineHalf = lineHalf;
    this.llCenter = llCenter;
    this.llUsername = llUsername;
    this.lvTopTopicItem = lvTopTopicItem;
    this.tvBottomCommentary = tvBottomCommentary;
    this.tvBottomPraise = tvBottomPraise;
    this.tvCenter = tvCenter;
    this.tvFromCircle = tvFromCircle;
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
  public static ViewHomepageDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomepageDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent and attaches by hand afterwards, so the parent only
    // supplies layout params during inflation. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_homepage_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomepageDynamicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so a layout missing several IDs reports only the earliest.
    // With both iv_head and tv_user_tag absent, for example, the message names iv_head.
    missingId: {
      id = R.id.ib_bottom_commentary;
      RelativeLayout ibBottomCommentary = rootView.findViewById(id);
      if (ibBottomCommentary == null) {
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

      // The result of findViewById is assigned to PostHeadView without a type check. A different
      // view class under iv_head therefore fails with ClassCastException rather than the named
      // NullPointerException.
      id = R.id.iv_head;
      PostHeadView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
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

      id = R.id.ll_center;
      TopicPicView llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup, so id is not updated here. The cast
      // throws ClassCastException if the root is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout lvTopTopicItem = (RelativeLayout) rootView;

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

      return new ViewHomepageDynamicItemBinding((RelativeLayout) rootView, ibBottomCommentary,
          ibBottomPraise, ivBottomCommentary, ivBottomPraise, ivHead, ivHeadCover, lineAll,
          lineBottom, lineHalf, llCenter, llUsername, lvTopTopicItem, tvBottomCommentary,
          tvBottomPraise, tvCenter, tvFromCircle, tvLeftName, tvLeftTime, tvRightFromCircle,
          tvUserTag);
    }
    // getResourceName maps the recorded int ID to its full resource name. If that ID cannot be
    // resolved, the call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
