/*
 * Binds the activity_comment_detail layout, whose root is the app's CustomRelativeLayout rather
 * than a plain RelativeLayout. It covers a comment ListView, a SwipeRefreshLayout, a text input
 * with send image and text views, a FacialView with a related image and layout, and an included
 * title wrapped in IncludeTitleBinding. bind checks the eleven references in a fixed order and
 * builds the binding only when all are found. Either inflate overload ends in bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CustomRelativeLayout;
import com.soltetia.cartoon.common.view.FacialView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Typed as CustomRelativeLayout, so getRoot returns that class and callers use its members
   * without a cast.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final FacialView fvFacial;

  @NonNull
  public final ImageView ivFacial;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ListView lvComment;

  @NonNull
  public final RelativeLayout rlFacial;

  /**
   * An included layout, exposed as IncludeTitleBinding so its children come through that binding's
   * fields.
   */
  @NonNull
  public final IncludeTitleBinding rlTitle;

  @NonNull
  public final SwipeRefreshLayout srlComment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendBg;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private ActivityCommentDetailBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull EditText etSend, @NonNull FacialView fvFacial, @NonNull ImageView ivFacial,
      @NonNull ImageView ivSend, @NonNull ListView lvComment, @NonNull RelativeLayout rlFacial,
      @NonNull IncludeTitleBinding rlTitle, @NonNull SwipeRefreshLayout srlComment,
      @NonNull TextView tvSend, @NonNull TextView tvSendBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.fvFacial = fvFacial;
    this.ivFacial = ivFacial;
    this.ivSend = ivSend;
    this.lvComment = lvComment;
    this.rlFacial = rlFacial;
    this.rlTitle = rlTitle;
    this.srlComment = srlComment;
    this.tvSend = tvSend;
    this.tvSendBg = tvSendBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, the parent only shapes layout params; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from et_send to v_line. If both iv_send and tv_send are absent, only iv_send is
   * reported, because its check comes first and ends the block.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.et_send;
      EditText etSend = rootView.findViewById(R.id.et_send);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.fv_facial;
      // findViewById casts to FacialView, so a view of another class under fv_facial fails with
      // ClassCastException instead of the missing-view error.
      FacialView fvFacial = rootView.findViewById(R.id.fv_facial);
      if (fvFacial == null) {
        break missingId;
      }

      id = R.id.iv_facial;
      ImageView ivFacial = rootView.findViewById(R.id.iv_facial);
      if (ivFacial == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(R.id.iv_send);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.lv_comment;
      ListView lvComment = rootView.findViewById(R.id.lv_comment);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.rl_facial;
      RelativeLayout rlFacial = rootView.findViewById(R.id.rl_facial);
      if (rlFacial == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View since the ID marks the included layout's root; its contents are
      // typed by IncludeTitleBinding.bind next.
      View rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before srl_comment and the later
      // views are checked.
      IncludeTitleBinding binding_rlTitle = IncludeTitleBinding.bind(rlTitle);

      id = R.id.srl_comment;
      SwipeRefreshLayout srlComment = rootView.findViewById(R.id.srl_comment);
      if (srlComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_bg;
      TextView tvSendBg = rootView.findViewById(R.id.tv_send_bg);
      if (tvSendBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // Requires the layout root to be a CustomRelativeLayout; a root of any other class fails
      // this cast with ClassCastException.
      return new ActivityCommentDetailBinding((CustomRelativeLayout) rootView, etSend, fvFacial,
          ivFacial, ivSend, lvComment, rlFacial, binding_rlTitle, srlComment, tvSend, tvSendBg,
          vLine);
    }
    // getResourceName yields a package:type/name string, so when tv_send_bg is absent the message
    // shows that name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
