/*
 * Binds the activity_open_vip_old layout, rooted in a RelativeLayout, to an object with six child
 * views and one nested binding for an included layout. inflate creates the tree from the layout
 * resource and passes its root to bind. bind looks up each id in a fixed order and wraps the
 * included view with ViewLoadDataBinding.bind. It then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityOpenVipOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as the nested ViewLoadDataBinding built from the view under R.id.ll_load_data. That
   * layout's children are reached through this field rather than by further lookups.
   */
  @NonNull
  public final ViewLoadDataBinding llLoadData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRight;

  /**
   * rlTitle and rlTitleGap share a type, as do tvRemind and tvRight. Swapping either pair here or
   * in bind's constructor call compiles but assigns the views to the wrong fields.
   */
  private ActivityOpenVipOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ViewLoadDataBinding llLoadData, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleGap, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvRemind, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llLoadData = llLoadData;
    this.rlTitle = rlTitle;
    this.rlTitleGap = rlTitleGap;
    this.rvRecyclerView = rvRecyclerView;
    this.tvRemind = tvRemind;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. When requested,
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_vip_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id left at the id that was not found. For example,
    // a missing rl_title_gap leaves id as R.id.rl_title_gap; by then iv_left, ll_load_data and
    // rl_title were found and the nested binding was already built.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seven lookups succeed, so a wrong root type
      // raises ClassCastException rather than the missing-view message.
      return new ActivityOpenVipOldBinding((RelativeLayout) rootView, ivLeft, binding_llLoadData,
          rlTitle, rlTitleGap, rvRecyclerView, tvRemind, tvRight);
    }
    // Converts the failing id to its resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
