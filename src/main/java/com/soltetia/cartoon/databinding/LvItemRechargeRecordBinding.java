/*
 * Collects the views of the lv_item_recharge_record row layout into one object with a final field
 * for each. inflate turns the resource into a view tree and passes it to bind. bind finds six
 * views by id, including two inner RelativeLayouts and a separator view, and casts the root to
 * RelativeLayout before calling the private constructor. A missing view stops bind with a
 * NullPointerException that names the first id not found.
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

/**
 * 1.rootView:当前布局跟布局，
 * 2.getRoot()该方法回调当前布局跟布局，
 * 3.inflate():该方法可以将xml布局转为View
 */
public final class LvItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCostLine;

  private LvItemRechargeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewCostLine) {
    // This constructor is reached only after bind has confirmed that all six views exist, so every
    // field is non-null.
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlTitle = rlTitle;
    this.tvGiftAmount = tvGiftAmount;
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
  public static LvItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot produce layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, and the parent is used only
    // for layout params. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemRechargeRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each failed check breaks to the code after this block, with id holding the id that was not
    // found.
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

      // This throws ClassCastException if the view passed in is not a RelativeLayout.
      return new LvItemRechargeRecordBinding((RelativeLayout) rootView, rlCenter, rlTitle,
          tvGiftAmount, tvTime, tvTitle, viewCostLine);
    }
    // For example, if every view through tv_title is found but view_cost_line is not, id is
    // R.id.view_cost_line and the message ends with a name of the form package:id/view_cost_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
