/*
 * Binds the lv_home_item layout, a LinearLayout with a theme header, divider and spacer views and
 * a nested cartoons section. bind finds each child in a fixed order, stopping at the first missing
 * id with an exception that names it. The ll_cartoons child is not stored as a view: its subtree
 * goes to ViewHomeCartoonsBinding.bind, and the resulting binding becomes the llCartoons field.
 * inflate creates the tree and runs the same bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivThemePic;

  @NonNull
  public final View line;

  /**
   * Holds the binding object that ViewHomeCartoonsBinding.bind built from the view found at
   * ll_cartoons, not that view itself.
   */
  @NonNull
  public final ViewHomeCartoonsBinding llCartoons;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeInfo;

  private LvHomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTheme,
      @NonNull ImageView ivThemePic, @NonNull View line, @NonNull ViewHomeCartoonsBinding llCartoons,
      @NonNull RelativeLayout rlTop, @NonNull View space, @NonNull TextView tvTheme,
      @NonNull TextView tvThemeInfo) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.ivThemePic = ivThemePic;
    this.line = line;
    this.llCartoons = llCartoons;
    this.rlTop = rlTop;
    this.space = space;
    this.tvTheme = tvTheme;
    this.tvThemeInfo = tvThemeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, if given, only
    // shapes its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lv_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHomeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_theme;
      ImageView ivTheme = rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme_pic;
      ImageView ivThemePic = rootView.findViewById(id);
      if (ivThemePic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_cartoons;
      // Looked up as a plain View and handed to the nested bind below; this null check reports
      // ll_cartoons itself as missing before the nested bind runs.
      View llCartoons = rootView.findViewById(id);
      if (llCartoons == null) {
        break missingId;
      }
      // The nested bind runs before rl_top and the later ids are checked, so anything it throws
      // reaches the caller first, with its own message rather than this method's.
      ViewHomeCartoonsBinding binding_llCartoons = ViewHomeCartoonsBinding.bind(llCartoons);

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_info;
      TextView tvThemeInfo = rootView.findViewById(id);
      if (tvThemeInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a different root type throws ClassCastException
      // after all lookups have succeeded.
      return new LvHomeItemBinding((LinearLayout) rootView, ivTheme, ivThemePic, line,
          binding_llCartoons, rlTop, space, tvTheme, tvThemeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
