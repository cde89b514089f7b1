/*
 * Binds the view_classify_view_book_system_notice layout: a RelativeLayout root with an arrow, a
 * collect icon, a notice container, an open-notice text and a marquee description. Whichever entry
 * point is used, inflate or bind, every path ends in bind, which finds all five children by id or
 * throws for the first one absent.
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
import com.soltetia.cartoon.common.view.AutoMarqueeTextView;

public final class ViewClassifyViewBookSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivBookCollect;

  @NonNull
  public final RelativeLayout rlSystemNotice;

  @NonNull
  public final TextView tvOpenNotice;

  @NonNull
  public final AutoMarqueeTextView tvSystemNoticeDescribe;

  private ViewClassifyViewBookSystemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivBookCollect,
      @NonNull RelativeLayout rlSystemNotice, @NonNull TextView tvOpenNotice,
      @NonNull AutoMarqueeTextView tvSystemNoticeDescribe) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivBookCollect = ivBookCollect;
    this.rlSystemNotice = rlSystemNotice;
    this.tvOpenNotice = tvOpenNotice;
    this.tvSystemNoticeDescribe = tvSystemNoticeDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassifyViewBookSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyViewBookSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_classify_view_book_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyViewBookSystemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The five lookups run in a fixed order. For a root missing both rl_system_notice and
    // tv_open_notice, the message names rl_system_notice.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_book_collect;
      ImageView ivBookCollect = rootView.findViewById(id);
      if (ivBookCollect == null) {
        break missingId;
      }

      id = R.id.rl_system_notice;
      RelativeLayout rlSystemNotice = rootView.findViewById(id);
      if (rlSystemNotice == null) {
        break missingId;
      }

      id = R.id.tv_open_notice;
      TextView tvOpenNotice = rootView.findViewById(id);
      if (tvOpenNotice == null) {
        break missingId;
      }

      id = R.id.tv_system_notice_describe;
      AutoMarqueeTextView tvSystemNoticeDescribe = rootView.findViewById(id);
      if (tvSystemNoticeDescribe == null) {
        break missingId;
      }

      // All five children were found, and the root must be a RelativeLayout for this cast to
      // succeed.
      return new ViewClassifyViewBookSystemNoticeBinding((RelativeLayout) rootView, ivArrowDown,
          ivBookCollect, rlSystemNotice, tvOpenNotice, tvSystemNoticeDescribe);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
