/*
 * Wraps the item_self_operation layout so callers reach its child views as typed final fields.
 * inflate creates the view tree and hands its root to bind. bind looks up each child by ID and
 * passes the results, together with the RelativeLayout root, to the private constructor. If any ID
 * is absent, bind throws a NullPointerException naming that ID instead of returning a partly
 * filled binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null and points into the view tree that getRoot returns.
 */
public final class ItemSelfOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView ivGameIcon;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLineSpace;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ProgressBar pbGamePacks;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by ID,
   * so getRoot() and rlSelf are interchangeable.
   */
  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvCenterContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContextRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final View viRedPoint;

  /**
   * Only stores references and does no checks of its own; the non-null guarantee rests on bind
   * having tested each lookup first.
   */
  private ItemSelfOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivArrow,
      @NonNull SimpleDraweeView ivGameIcon, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLineSpace, @NonNull ImageView ivSwitch,
      @NonNull View lineAll, @NonNull View lineBottom, @NonNull View lineHalf,
      @NonNull View lineSpace, @NonNull RelativeLayout llContent, @NonNull ProgressBar pbGamePacks,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlSelf,
      @NonNull TextView tvCenterContent, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvContextRight, @NonNull TextView tvName, @NonNull TextView tvRedPoint,
      @NonNull TextView tvSubContent, @NonNull View viRedPoint) {
    this.rootView = rootView;
    this.ivAdTag = ivAdTag;
    this.ivArrow = ivArrow;
    this.ivGameIcon = ivGameIcon;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivLineSpace = ivLineSpace;
    this.ivSwitch = ivSwitch;
    this.lineAll = lineAll;
    this.lineBottom = lineBottom;
    this.lineHalf = lineHalf;
    this.lineSpace = lineSpace;
    this.llContent = llContent;
    this.pbGamePacks = pbGamePacks;
    this.rlLayout = rlLayout;
    this.rlSelf = rlSelf;
    this.tvCenterContent = tvCenterContent;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContextRight = tvContextRight;
    this.tvName = tvName;
    this.tvRedPoint = tvRedPoint;
    this.tvSubContent = tvSubContent;
    this.viRedPoint = viRedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is left
    // to the step below so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_self_operation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad_tag;
      // This cast throws ClassCastException, not the NullPointerException below, if the view with
      // this ID is of another type.
      RecycledImageView ivAdTag = (RecycledImageView) rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      SimpleDraweeView ivGameIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = (SimpleDraweeView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_space;
      ImageView ivLineSpace = (ImageView) rootView.findViewById(id);
      if (ivLineSpace == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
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

      id = R.id.line_space;
      View lineSpace = rootView.findViewById(id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = (RelativeLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_game_packs;
      ProgressBar pbGamePacks = (ProgressBar) rootView.findViewById(id);
      if (pbGamePacks == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      // No ID lookup happens here, so id still holds R.id.rl_layout; the next lookup reassigns it
      // before any break can read it. A root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout rlSelf = (RelativeLayout) rootView;

      id = R.id.tv_centerContent;
      TextView tvCenterContent = (TextView) rootView.findViewById(id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_context_right;
      TextView tvContextRight = (TextView) rootView.findViewById(id);
      if (tvContextRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = (TextView) rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = (TextView) rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.vi_red_point;
      View viRedPoint = rootView.findViewById(id);
      if (viRedPoint == null) {
        break missingId;
      }

      // Reached only when all 22 ID lookups returned non-null; the root fills both rootView and
      // rlSelf.
      return new ItemSelfOperationBinding((RelativeLayout) rootView, ivAdTag, ivArrow, ivGameIcon,
          ivHead, ivIcon, ivLineSpace, ivSwitch, lineAll, lineBottom, lineHalf, lineSpace,
          llContent, pbGamePacks, rlLayout, rlSelf, tvCenterContent, tvContent, tvContent2,
          tvContextRight, tvName, tvRedPoint, tvSubContent, viRedPoint);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
