/*
 * Binds the fifteen child views of R.layout.lv_item_cost_history to final public fields so callers
 * can fill them directly: five RelativeLayouts, nine TextViews and one plain View. An instance
 * comes from inflate, which inflates the layout and passes its root to bind, or from bind directly
 * for a view inflated elsewhere. bind checks each view in a fixed order and builds the object only
 * if all fifteen are found. Otherwise it throws, so no field is ever null.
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

public final class LvItemCostHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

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
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCostLine;

  /**
   * Only bind calls this, after every argument has been found, so all stored references are
   * non-null.
   */
  private LvItemCostHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvGift, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvMan, @NonNull TextView tvManCount, @NonNull TextView tvRead,
      @NonNull TextView tvReadCount, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewCostLine) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rlCenter = rlCenter;
    this.rlCount = rlCount;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvGift = tvGift;
    this.tvGiftAmount = tvGiftAmount;
    this.tvMan = tvMan;
    this.tvManCount = tvManCount;
    this.tvRead = tvRead;
    this.tvReadCount = tvReadCount;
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
  public static LvItemCostHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemCostHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. Passing true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.lv_item_cost_history, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. The view is added after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemCostHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup so that a break leaves it naming the view that was not
    // found. With rl_top and tv_time both missing, the break happens at rl_top, the fifth lookup,
    // and tv_time is never checked.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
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

      // Reached only when all fifteen lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout.
      return new LvItemCostHistoryBinding((RelativeLayout) rootView, rlBottom, rlCenter, rlCount,
          rlTitle, rlTop, tvGift, tvGiftAmount, tvMan, tvManCount, tvRead, tvReadCount, tvSubtitle,
          tvTime, tvTitle, viewCostLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
