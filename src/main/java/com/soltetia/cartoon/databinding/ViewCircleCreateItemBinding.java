/*
 * Binds the view_circle_create_item layout, whose root is a RelativeLayout holding six child views
 * found by id. inflate builds the layout and hands its root to bind. bind looks up each child in a
 * fixed order and stops at the first one it cannot find. The root itself also serves as
 * rlCircleItemLayout, so callers can reach it either through getRoot or through that field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewCircleCreateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNormal;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCircleItemLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final View vNameLineUp;

  /**
   * The constructor is private, so every instance comes from bind after all views have been found.
   */
  private ViewCircleCreateItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNormal,
      @NonNull ImageView ivMore, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCircleItemLayout, @NonNull TextView tvLabel,
      @NonNull TextView tvNormal, @NonNull View vNameLineUp) {
    this.rootView = rootView;
    this.etNormal = etNormal;
    this.ivMore = ivMore;
    this.llContent = llContent;
    this.rlCircleItemLayout = rlCircleItemLayout;
    this.tvLabel = tvLabel;
    this.tvNormal = tvNormal;
    this.vNameLineUp = vNameLineUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root instead of parent, which is the view bind
    // expects. Attaching then happens below, so a null parent combined with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.view_circle_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleCreateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_normal;
      // findViewById searches the whole subtree, so each child may sit at any depth under the
      // root. If a view with this id exists but is not an EditText, the assignment throws
      // ClassCastException instead of reporting a missing view.
      EditText etNormal = rootView.findViewById(id);
      if (etNormal == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id, so no null check is needed. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlCircleItemLayout = (RelativeLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.v_name_line_up;
      View vNameLineUp = rootView.findViewById(id);
      if (vNameLineUp == null) {
        break missingId;
      }

      return new ViewCircleCreateItemBinding((RelativeLayout) rootView, etNormal, ivMore,
          llContent, rlCircleItemLayout, tvLabel, tvNormal, vNameLineUp);
    }
    // Reached only through a break, with id holding the first id that was not found. For example,
    // if et_normal and tv_label are both absent, the message names et_normal, because lookups stop
    // at the first miss. getResourceName turns the int into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
