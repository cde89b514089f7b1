/*
 * Gives typed access to the twelve child views of R.layout.lv_item_cost_record through final
 * public fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths run the same id lookups and reach the private constructor only
 * once all twelve views exist. The root stays private and is returned by getRoot.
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

public final class LvItemCostRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvManCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCostLine;

  /**
   * Stores the references unchanged; inflating and looking up views is left to inflate and bind.
   */
  private LvItemCostRecordBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvGift, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvMan, @NonNull TextView tvManCount, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewCostLine) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlCount = rlCount;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvGift = tvGift;
    this.tvGiftAmount = tvGiftAmount;
    this.tvMan = tvMan;
    this.tvManCount = tvManCount;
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
  public static LvItemCostRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCostRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attaching turned off. parent can then size the
    // root's LayoutParams, while the call still returns the item root for bind.
    View root = inflater.inflate(R.layout.lv_item_cost_record, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and parent must be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCostRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The labeled block gives one exit for all twelve checks. A break skips the return below and
    // leaves id set to the lookup that failed, which the code after the block reports.
    missingId: {
      id = R.id.rl_center;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_man_count;
      TextView tvManCount = rootView.findViewById(id);
      if (tvManCount == null) {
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

      // Reached only if no lookup broke out, so every argument here is non-null. The cast fails if
      // the root is not a RelativeLayout.
      return new LvItemCostRecordBinding((RelativeLayout) rootView, rlCenter, rlCount, rlTitle,
          rlTop, tvGift, tvGiftAmount, tvMan, tvManCount, tvSubtitle, tvTime, tvTitle, viewCostLine);
    }
    // Only reached through a break, so id always names a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
