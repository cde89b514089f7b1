/*
 * Exposes the views of the item_reward_ranking layout: a LinearLayout root with a user icon and
 * text views for amount, rank number and user name. Both inflate overloads inflate the layout and
 * call bind, which resolves each child by id in a fixed order. bind constructs the holder only
 * when every lookup succeeds. The fields are final and set once in the private constructor, so
 * callers reuse the found views instead of searching again.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemRewardRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvUserIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUserName;

  private ItemRewardRankingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvUserIcon, @NonNull TextView tvAmount,
      @NonNull TextView tvRankNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.sdvUserIcon = sdvUserIcon;
    this.tvAmount = tvAmount;
    this.tvRankNum = tvRankNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.sdv_user_icon;
      // findViewById searches the root and its descendants, so a matching id anywhere in the tree
      // satisfies this lookup.
      SimpleDraweeView sdvUserIcon = rootView.findViewById(id);
      if (sdvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all four views are found.
      return new ItemRewardRankingBinding((LinearLayout) rootView, sdvUserIcon, tvAmount, tvRankNum,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
