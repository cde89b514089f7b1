/*
 * Maps the logo image, the switch image, the logo name text and two divider views of an
 * lv_bind_account_item layout to public final fields. inflate creates the hierarchy and calls
 * bind. bind resolves all five ids before the private constructor runs, so a built instance never
 * holds a null view.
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

public final class LvBindAccountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Declared as plain View, so a view of any class carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final TextView tvLogoName;

  private LvBindAccountItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSwitch, @NonNull View line, @NonNull View lineHalf,
      @NonNull TextView tvLogoName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSwitch = ivSwitch;
    this.line = line;
    this.lineHalf = lineHalf;
    this.tvLogoName = tvLogoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBindAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBindAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned value is the
    // row itself and not parent, which bind relies on.
    View root = inflater.inflate(R.layout.lv_bind_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvBindAccountItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Checks run in field order, so when several views are missing only the first one in this
    // order appears in the exception.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.tv_logo_name;
      TextView tvLogoName = rootView.findViewById(id);
      if (tvLogoName == null) {
        break missingId;
      }

      // Only the root is cast, so the RelativeLayout requirement applies to rootView alone; the
      // children keep the types found above.
      return new LvBindAccountItemBinding((RelativeLayout) rootView, ivLogo, ivSwitch, line,
          lineHalf, tvLogoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
