/*
 * Binds the item_recharge_division_dialog layout: a RelativeLayout root holding an ImageView, a
 * VerticalTextView, three TextViews and a plain View, all resolved by ID. The inflate overloads
 * inflate the layout without attaching it, attach it themselves if asked, and pass the root to
 * bind. bind checks six lookups in order. It then either calls the private constructor or throws a
 * NullPointerException with the resource name of the first missing ID.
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
import com.soltetia.cartoon.common.view.VerticalTextView;

public final class ItemRechargeDivisionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView rewardMName;

  @NonNull
  public final TextView tvMoreRecharge;

  /**
   * Typed as VerticalTextView, so the view with ID tv_notice must be of that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ItemRechargeDivisionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotice, @NonNull TextView rewardMName, @NonNull TextView tvMoreRecharge,
      @NonNull VerticalTextView tvNotice, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.rewardMName = rewardMName;
    this.tvMoreRecharge = tvMoreRecharge;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeDivisionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDivisionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_recharge_division_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeDivisionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failure. For example,
    // if tv_more_recharge is missing, iv_notice and reward_m_name pass, id is
    // R.id.tv_more_recharge, and the message names it.
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.reward_m_name;
      TextView rewardMName = rootView.findViewById(id);
      if (rewardMName == null) {
        break missingId;
      }

      id = R.id.tv_more_recharge;
      TextView tvMoreRecharge = rootView.findViewById(id);
      if (tvMoreRecharge == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      VerticalTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is a plain View, so any view class under view_line satisfies this lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. It casts the root, which must be a
      // RelativeLayout.
      return new ItemRechargeDivisionDialogBinding((RelativeLayout) rootView, ivNotice,
          rewardMName, tvMoreRecharge, tvNotice, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
