/*
 * Binds the lv_item_txt_read_setting1 row: a RelativeLayout root with an ImageView named ivSwitch
 * and a label TextView. inflate creates the tree and calls bind on its root. bind finds iv_switch,
 * then tv_label, and returns the holder or throws naming the first absent ID.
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

public final class LvItemTxtReadSetting1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this, with both views already checked for null.
   */
  private LvItemTxtReadSetting1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemTxtReadSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets no LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemTxtReadSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated row, not the parent, reaches bind. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.lv_item_txt_read_setting1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemTxtReadSetting1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // iv_switch is checked before tv_label, so when both are missing the exception names
    // iv_switch.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casts the bound view to RelativeLayout; a different root type throws ClassCastException.
      return new LvItemTxtReadSetting1Binding((RelativeLayout) rootView, ivSwitch, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
