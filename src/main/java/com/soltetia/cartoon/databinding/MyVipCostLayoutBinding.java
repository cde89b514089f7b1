/*
 * Wraps the my_vip_cost_layout layout in final fields: a RelativeLayout root holding a
 * LinearLayout, an inner RelativeLayout and four TextViews. inflate builds the tree and calls
 * bind, which looks up the six IDs in field order. A missing ID ends the search and throws a
 * NullPointerException with that ID's resource name, so any binding that is returned has every
 * field set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class MyVipCostLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Because the field is typed as LinearLayout, the view with ID ll_tag must be a LinearLayout or
   * a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNowCost;

  @NonNull
  public final TextView tvOriCost;

  @NonNull
  public final TextView tvSubContent;

  /**
   * The constructor is private, so the only way to get an instance is through bind or the inflate
   * overloads that call it.
   */
  private MyVipCostLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent, @NonNull TextView tvNowCost,
      @NonNull TextView tvOriCost, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvNowCost = tvNowCost;
    this.tvOriCost = tvOriCost;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters against it. Attaching is
    // left to addView below so that bind receives root and not parent.
    View root = inflater.inflate(R.layout.my_vip_cost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipCostLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the ID just searched for. For example, if the first four
    // lookups succeed and the fifth returns null, id names tv_ori_cost in the exception.
    missingId: {
      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_now_cost;
      TextView tvNowCost = rootView.findViewById(id);
      if (tvNowCost == null) {
        break missingId;
      }

      id = R.id.tv_ori_cost;
      TextView tvOriCost = rootView.findViewById(id);
      if (tvOriCost == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a RelativeLayout, even after
      // all six lookups have succeeded.
      return new MyVipCostLayoutBinding((RelativeLayout) rootView, llTag, rlRoot, tvContent,
          tvNowCost, tvOriCost, tvSubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
