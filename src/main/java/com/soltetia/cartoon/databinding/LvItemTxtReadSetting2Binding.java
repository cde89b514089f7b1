/*
 * Binds the lv_item_txt_read_setting2 row: a LinearLayout root holding a label and five TextViews
 * numbered tv_time1 to tv_time5. inflate builds the tree and passes its root to bind. bind
 * resolves the label and then the five numbered views in ascending order, and constructs the
 * holder only when all six exist. Unlike the other setting rows, the root is a LinearLayout, so
 * getRoot and the cast in bind use that type.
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

import com.soltetia.cartoon.R;

public final class LvItemTxtReadSetting2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, which callers see through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  /**
   * Private; bind supplies all six child views after checking each one.
   */
  private LvItemTxtReadSetting2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTime3,
      @NonNull TextView tvTime4, @NonNull TextView tvTime5) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemTxtReadSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemTxtReadSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the row root. With true, inflate would return the
    // parent and the LinearLayout cast would apply to it.
    View root = inflater.inflate(R.layout.lv_item_txt_read_setting2, parent, false);
    if (attachToParent) {
      // Requires a parent whenever attachToParent is true; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemTxtReadSetting2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first gap. For example, if tv_time1 to tv_time3 exist but tv_time4 does
    // not, id is R.id.tv_time4 at the break, tv_time5 is never searched, and the message names
    // tv_time4.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time4;
      TextView tvTime4 = rootView.findViewById(id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_time5;
      TextView tvTime5 = rootView.findViewById(id);
      if (tvTime5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a RelativeLayout or other type here throws
      // ClassCastException.
      return new LvItemTxtReadSetting2Binding((LinearLayout) rootView, tvLabel, tvTime1, tvTime2,
          tvTime3, tvTime4, tvTime5);
    }
    // Maps the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
