/*
 * Caches the eight child views of R.layout.lv_item_cost_zb in final fields after a single round of
 * id lookups: two RelativeLayouts, five TextViews and one View. inflate creates the view tree and
 * hands its root to bind. bind finds each child, throws if any is absent, and otherwise calls the
 * private constructor.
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

public final class LvItemCostZbBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view to place in a container when inflate was called without
   * attaching.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvLeftAmount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCostLine;

  private LvItemCostZbBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvLeftAmount, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewCostLine) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlTitle = rlTitle;
    this.tvGiftAmount = tvGiftAmount;
    this.tvLeftAmount = tvLeftAmount;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewCostLine = viewCostLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemCostZbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCostZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root, not parent. Attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.lv_item_cost_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCostZbBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and the first null breaks here with id set. For example, a
    // layout lacking only R.id.tv_time passes five lookups, breaks on the sixth, and the message
    // names tv_time's resource.
    missingId: {
      id = R.id.rl_center;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_left_amount;
      TextView tvLeftAmount = rootView.findViewById(id);
      if (tvLeftAmount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cost_line;
      View viewCostLine = rootView.findViewById(id);
      if (viewCostLine == null) {
        break missingId;
      }

      // All eight views were found, so the constructor receives no nulls.
      return new LvItemCostZbBinding((RelativeLayout) rootView, rlCenter, rlTitle, tvGiftAmount,
          tvLeftAmount, tvSubtitle, tvTime, tvTitle, viewCostLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
