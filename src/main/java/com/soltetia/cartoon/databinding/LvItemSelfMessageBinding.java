/*
 * Binds the lv_item_self_message row: a RelativeLayout root holding arrow, head and icon images, a
 * single divider plus a spacer, an inner RelativeLayout and five text fields. inflate builds the
 * tree and passes its root to bind. bind resolves the children by ID one after another and
 * constructs the holder only when all of them exist. Apart from the divider set, the child IDs and
 * order match the game row binding, so the same item code can read identically named fields from
 * either holder.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Immutable after construction: all references are final and fixed by bind.
 */
public final class LvItemSelfMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContextRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvSubContent;

  /**
   * Private constructor. bind is the only caller and passes non-null views.
   */
  private LvItemSelfMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull View lineSpace, @NonNull RelativeLayout rlLayout, @NonNull TextView tvContent,
      @NonNull TextView tvContextRight, @NonNull TextView tvName, @NonNull TextView tvRedPoint,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.line = line;
    this.lineSpace = lineSpace;
    this.rlLayout = rlLayout;
    this.tvContent = tvContent;
    this.tvContextRight = tvContextRight;
    this.tvName = tvName;
    this.tvRedPoint = tvRedPoint;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no
    // container-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. Otherwise inflate would return the
    // parent, and the cast in bind would run against it instead of the row root.
    View root = inflater.inflate(R.layout.lv_item_self_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemSelfMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed. The first null result jumps past the constructor with id
    // still set to that lookup's ID, so a layout missing both line and tv_name reports line.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = rootView.findViewById(id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // The cast assumes the layout's root element is a RelativeLayout; otherwise
      // ClassCastException is thrown after every lookup has passed.
      return new LvItemSelfMessageBinding((RelativeLayout) rootView, ivArrow, ivHead, ivIcon, line,
          lineSpace, rlLayout, tvContent, tvContextRight, tvName, tvRedPoint, tvSubContent);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
