/*
 * Wraps the lv_detail_comment_item_sub layout, whose root is itself the only bound view, so
 * tvCommentSub and getRoot return the same TextView. inflate builds the layout unattached,
 * optionally adds it to the parent, and calls bind, which does no id lookup and only checks and
 * casts the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvDetailCommentItemSubBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommentSub;

  private LvDetailCommentItemSubBinding(@NonNull TextView rootView,
      @NonNull TextView tvCommentSub) {
    this.rootView = rootView;
    this.tvCommentSub = tvCommentSub;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDetailCommentItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDetailCommentItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_detail_comment_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDetailCommentItemSubBinding bind(@NonNull View rootView) {
    // Checks for null first, so a null root fails with a NullPointerException naming rootView
    // rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; the same object is stored as both
    // the root and tvCommentSub.
    TextView tvCommentSub = (TextView) rootView;

    return new LvDetailCommentItemSubBinding((TextView) rootView, tvCommentSub);
  }
}
