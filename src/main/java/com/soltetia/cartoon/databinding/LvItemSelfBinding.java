/*
 * Collects the views of the lv_item_self row layout into one object with a final field for each.
 * inflate turns the layout resource into a view tree and passes it to bind. bind runs 22 id
 * lookups in a fixed order, covering plain image views, Fresco SimpleDraweeView image views, a
 * RecycledImageView, a ProgressBar, separator views and text views. It also assigns the root
 * itself to rlSelf with no lookup. The first lookup that returns null ends bind with a
 * NullPointerException naming that id. Otherwise every view goes to the private constructor, so a
 * binding always holds all 24 non-null references.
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
 * 1.rootView:当前布局跟布局，
 * 2.getRoot()该方法回调当前布局跟布局，
 * 3.inflate():该方法可以将xml布局转为View
 */
public final class LvItemSelfBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout. getRoot returns it, and so does the
   * rlSelf field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RecycledImageView is the project's own view class. Its lookup fails with ClassCastException if
   * the view with that id is of another type.
   */
  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivGameIcon and ivHead are Fresco SimpleDraweeView instances, so code that fills them works
   * through that library's image loading rather than plain ImageView calls.
   */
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

  /**
   * This field is typed RelativeLayout, so the view with id ll_content must be a RelativeLayout or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ProgressBar pbGamePacks;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * rlSelf and rootView are the same object, because bind passes the cast root for both.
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

  private LvItemSelfBinding(@NonNull RelativeLayout rootView, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivArrow, @NonNull SimpleDraweeView ivGameIcon,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivIcon, @NonNull ImageView ivLineSpace,
      @NonNull ImageView ivSwitch, @NonNull View lineAll, @NonNull View lineBottom,
      @NonNull View lineHalf, @NonNull View lineSpace, @NonNull RelativeLayout llContent,
      @NonNull ProgressBar pbGamePacks, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlSelf, @NonNull TextView tvCenterContent, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvContextRight, @NonNull TextView tvName,
      @NonNull TextView tvRedPoint, @NonNull TextView tvSubContent, @NonNull View viRedPoint) {
    // This constructor is reached only from bind, after all 22 lookups have returned non-null
    // views.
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
  public static LvItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching, which leaves the root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. addView attaches it
    // only when asked, and it throws NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.lv_item_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemSelfBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // The checks run in the order written. Any break lands after this block, where id still holds
    // the id that was just searched and not found.
    missingId: {
      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      // findViewById is generic, so a view with this id that is not a SimpleDraweeView makes this
      // assignment throw ClassCastException rather than yield null.
      SimpleDraweeView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_space;
      ImageView ivLineSpace = rootView.findViewById(id);
      if (ivLineSpace == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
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
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_game_packs;
      ProgressBar pbGamePacks = rootView.findViewById(id);
      if (pbGamePacks == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      // The root is taken here without a lookup, so id keeps R.id.rl_layout. If the root is not a
      // RelativeLayout, this throws ClassCastException before any later view is searched.
      RelativeLayout rlSelf = (RelativeLayout) rootView;

      // The id is referenced exactly as declared, in mixed case, and renaming it in the layout
      // means changing it here too.
      id = R.id.tv_centerContent;
      TextView tvCenterContent = rootView.findViewById(id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_context_right;
      TextView tvContextRight = rootView.findViewById(id);
      if (tvContextRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.vi_red_point;
      View viRedPoint = rootView.findViewById(id);
      if (viRedPoint == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast for rlSelf has already
      // succeeded.
      return new LvItemSelfBinding((RelativeLayout) rootView, ivAdTag, ivArrow, ivGameIcon, ivHead,
          ivIcon, ivLineSpace, ivSwitch, lineAll, lineBottom, lineHalf, lineSpace, llContent,
          pbGamePacks, rlLayout, rlSelf, tvCenterContent, tvContent, tvContent2, tvContextRight,
          tvName, tvRedPoint, tvSubContent, viRedPoint);
    }
    // For example, if everything through tv_red_point is found but tv_sub_content is not, id is
    // R.id.tv_sub_content, vi_red_point is never searched, and the message names
    // package:id/tv_sub_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
