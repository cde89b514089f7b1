/*
 * Holds direct references to the eight child views of R.layout.lv_item_circles so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, which resolves each
 * child by id and only then calls the private constructor, so a binding is never built with a
 * missing view. All fields are final and set once, which ties each binding to a single view tree.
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

public final class LvItemCirclesBinding implements ViewBinding {
  /**
   * Root of the item layout, handed out by getRoot. bind casts the given view to RelativeLayout,
   * so any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final SimpleDraweeView ivLeftHead;

  @NonNull
  public final TextView ivMembersNumber;

  @NonNull
  public final TextView ivMsgNumber;

  @NonNull
  public final TextView tvCircleContent;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvReactiveValue;

  @NonNull
  public final View vLine;

  private LvItemCirclesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoverCorners,
      @NonNull SimpleDraweeView ivLeftHead, @NonNull TextView ivMembersNumber,
      @NonNull TextView ivMsgNumber, @NonNull TextView tvCircleContent,
      @NonNull TextView tvCircleTitle, @NonNull TextView tvReactiveValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCoverCorners = ivCoverCorners;
    this.ivLeftHead = ivLeftHead;
    this.ivMembersNumber = ivMembersNumber;
    this.ivMsgNumber = ivMsgNumber;
    this.tvCircleContent = tvCircleContent;
    this.tvCircleTitle = tvCircleTitle;
    this.tvReactiveValue = tvReactiveValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the item's own root rather than the
    // parent, and bind needs that root. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.lv_item_circles, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCirclesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id,
    // which skips the return. For example, if only R.id.iv_msg_number is absent, three lookups
    // succeed and the fourth breaks with that id.
    missingId: {
      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      SimpleDraweeView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_members_number;
      TextView ivMembersNumber = rootView.findViewById(id);
      if (ivMembersNumber == null) {
        break missingId;
      }

      id = R.id.iv_msg_number;
      TextView ivMsgNumber = rootView.findViewById(id);
      if (ivMsgNumber == null) {
        break missingId;
      }

      id = R.id.tv_circle_content;
      TextView tvCircleContent = rootView.findViewById(id);
      if (tvCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = rootView.findViewById(id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_reactive_value;
      TextView tvReactiveValue = rootView.findViewById(id);
      if (tvReactiveValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new LvItemCirclesBinding((RelativeLayout) rootView, ivCoverCorners, ivLeftHead,
          ivMembersNumber, ivMsgNumber, tvCircleContent, tvCircleTitle, tvReactiveValue, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
