/*
 * Holds typed references to the views of the lv_sys_msg_item layout, so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree and hands it to bind. bind
 * finds each child by id, casts it to its field type and passes all of them to the private
 * constructor. Every field is final and set once, and getRoot returns the RelativeLayout at the
 * top of the tree.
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

public final class LvSysMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final TextView tvContentAppend;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgTime;

  /**
   * This is an ImageView, not a TextView, because bind casts the view with id tv_select_all to
   * ImageView.
   */
  @NonNull
  public final ImageView tvSelectAll;

  private LvSysMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivHead,
      @NonNull View lineAll, @NonNull View lineHalf, @NonNull TextView tvContentAppend,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgName, @NonNull TextView tvMsgTime,
      @NonNull ImageView tvSelectAll) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lineAll = lineAll;
    this.lineHalf = lineHalf;
    this.tvContentAppend = tvContentAppend;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgName = tvMsgName;
    this.tvMsgTime = tvMsgTime;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSysMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSysMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, rather than
    // the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.lv_sys_msg_item, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSysMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw. id still holds the last id tried, so if both iv_head and line_all are absent the
    // message names only iv_head.
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = (SimpleDraweeView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.tv_content_append;
      TextView tvContentAppend = (TextView) rootView.findViewById(id);
      if (tvContentAppend == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = (TextView) rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView tvMsgName = (TextView) rootView.findViewById(id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = (TextView) rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      ImageView tvSelectAll = (ImageView) rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, just as the casts
      // above do for a child of the wrong type.
      return new LvSysMsgItemBinding((RelativeLayout) rootView, ivHead, lineAll, lineHalf,
          tvContentAppend, tvMsgContent, tvMsgName, tvMsgTime, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
