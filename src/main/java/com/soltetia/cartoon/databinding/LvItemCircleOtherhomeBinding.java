/*
 * Binds the lv_item_circle_otherhome row, a RelativeLayout with a head image, three divider views
 * and name, content and join texts. inflate creates the row from the layout and passes it to bind.
 * bind checks the seven children in declaration order and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvItemCircleOtherhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoin;

  private LvItemCircleOtherhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull View lineAll, @NonNull View lineBottom,
      @NonNull View lineHalf, @NonNull TextView tvCircleName, @NonNull TextView tvContent,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lineAll = lineAll;
    this.lineBottom = lineBottom;
    this.lineHalf = lineHalf;
    this.tvCircleName = tvCircleName;
    this.tvContent = tvContent;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemCircleOtherhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCircleOtherhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_item_circle_otherhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCircleOtherhomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // findViewById is generic, so the cast to SimpleDraweeView happens at this assignment; a
      // view of another type under iv_head throws ClassCastException here instead of the
      // missing-id error.
      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The three divider ids line_all, line_bottom and line_half are each required; a layout
      // variant lacking any one of them fails bind at that id.
      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast requires the row's root to be a
      // RelativeLayout.
      return new LvItemCircleOtherhomeBinding((RelativeLayout) rootView, ivHead, lineAll,
          lineBottom, lineHalf, tvCircleName, tvContent, tvJoin);
    }
    // Runs only after a break and turns the numeric id into its package:type/entry resource name,
    // so a row without tv_join gives a message ending in id/tv_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
