/*
 * Wraps an inflated title-bar layout and holds typed references to its child views, so callers
 * read fields instead of calling findViewById. Both inflate variants build the view tree from
 * R.layout.txt_title_layout and pass it to bind. bind looks up each required child by id and
 * either returns a binding or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding always describes one fixed view tree.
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

public final class TxtTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final ImageView ivRightBtn;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRlLine;

  private TxtTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftBtn,
      @NonNull ImageView ivRightBtn, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleGap, @NonNull TextView tvRightBtn, @NonNull TextView tvTitle,
      @NonNull View vRlLine) {
    this.rootView = rootView;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.rlTitle = rlTitle;
    this.rlTitleGap = rlTitleGap;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.vRlLine = vRlLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used to build layout params for the root, and attaching is
    // done separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.txt_title_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = (ImageView) rootView.findViewById(id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = (ImageView) rootView.findViewById(id);
      if (ivRightBtn == null) {
        break missingId;
      }

      // The root doubles as rlTitle, so it is cast rather than searched; a root of another class
      // fails here with a ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = (TextView) rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_rl_line;
      View vRlLine = rootView.findViewById(id);
      if (vRlLine == null) {
        break missingId;
      }

      return new TxtTitleLayoutBinding((RelativeLayout) rootView, ivLeftBtn, ivRightBtn, rlTitle,
          rlTitleGap, tvRightBtn, tvTitle, vRlLine);
    }
    // Reached only through a break, so id still holds the lookup that came back null;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
