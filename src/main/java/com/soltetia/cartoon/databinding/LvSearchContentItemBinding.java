/*
 * Gives typed access to the lv_search_content_item layout: a TextView tv_content and a plain View
 * v_name_line_up inside a RelativeLayout root. Inflating always goes through bind, which checks
 * both IDs in order and fails on the first one that is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvSearchContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vNameLineUp;

  private LvSearchContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull View vNameLineUp) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vNameLineUp = vNameLineUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSearchContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so no parent layout params apply and the caller attaches
    // the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_search_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSearchContentItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_name_line_up;
      // Looked up as a plain View, so a view of any type with this ID is accepted here.
      View vNameLineUp = rootView.findViewById(id);
      if (vNameLineUp == null) {
        break missingId;
      }

      return new LvSearchContentItemBinding((RelativeLayout) rootView, tvContent, vNameLineUp);
    }
    // Reached only through a break. Because each step sets id before calling findViewById, id
    // names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
