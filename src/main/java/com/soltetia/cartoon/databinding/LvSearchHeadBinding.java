/*
 * Binds the lv_search_head layout. bind finds head_line, iv_search_head and tv_search_head under
 * the RelativeLayout root, and also exposes that root as rlSearchHead. inflate always goes through
 * bind, so both entry points apply the same checks.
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

public final class LvSearchHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headLine;

  @NonNull
  public final ImageView ivSearchHead;

  /**
   * Same object as rootView; bind takes it from the root rather than from findViewById.
   */
  @NonNull
  public final RelativeLayout rlSearchHead;

  @NonNull
  public final TextView tvSearchHead;

  private LvSearchHeadBinding(@NonNull RelativeLayout rootView, @NonNull View headLine,
      @NonNull ImageView ivSearchHead, @NonNull RelativeLayout rlSearchHead,
      @NonNull TextView tvSearchHead) {
    this.rootView = rootView;
    this.headLine = headLine;
    this.ivSearchHead = ivSearchHead;
    this.rlSearchHead = rlSearchHead;
    this.tvSearchHead = tvSearchHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the view. addView
    // below adds it, and only when asked.
    View root = inflater.inflate(R.layout.lv_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSearchHeadBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.head_line;
      View headLine = rootView.findViewById(id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.iv_search_head;
      ImageView ivSearchHead = rootView.findViewById(id);
      if (ivSearchHead == null) {
        break missingId;
      }

      // There is no lookup for rl_search_head because it is the root itself. id is not updated
      // here, so it can never be the reported missing ID.
      RelativeLayout rlSearchHead = (RelativeLayout) rootView;

      id = R.id.tv_search_head;
      TextView tvSearchHead = rootView.findViewById(id);
      if (tvSearchHead == null) {
        break missingId;
      }

      // The root is cast twice, once into rlSearchHead and once here. A non-RelativeLayout root
      // therefore throws ClassCastException at the first cast, before tv_search_head is searched.
      return new LvSearchHeadBinding((RelativeLayout) rootView, headLine, ivSearchHead, rlSearchHead,
          tvSearchHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
