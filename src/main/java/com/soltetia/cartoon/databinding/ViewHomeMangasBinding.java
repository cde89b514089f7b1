/*
 * Binds view_home_mangas, a LinearLayout whose children include two blocks bound with
 * ViewHomeCartoonsBinding. bind looks up its own views by id. For ll_cartoons1 and ll_cartoons2 it
 * passes the found view to ViewHomeCartoonsBinding.bind, so each block gets its own nested
 * binding. Lookups stay in field order, and each nested bind runs as soon as its block is found,
 * so a problem inside the first block surfaces before later outer ids are checked. The finished
 * binding exposes thirteen fields plus the root.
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

public final class ViewHomeMangasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivThemePic;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Holds a nested binding, not a View. Its getRoot is the view found under ll_cartoons1, and its
   * own fields reach the views inside that block.
   */
  @NonNull
  public final ViewHomeCartoonsBinding llCartoons1;

  @NonNull
  public final ViewHomeCartoonsBinding llCartoons2;

  @NonNull
  public final RelativeLayout rlRefreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeInfo;

  private ViewHomeMangasBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivTheme, @NonNull ImageView ivThemePic, @NonNull View line1,
      @NonNull View line2, @NonNull ViewHomeCartoonsBinding llCartoons1,
      @NonNull ViewHomeCartoonsBinding llCartoons2, @NonNull RelativeLayout rlRefreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull View space, @NonNull TextView tvRefresh,
      @NonNull TextView tvTheme, @NonNull TextView tvThemeInfo) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.ivTheme = ivTheme;
    this.ivThemePic = ivThemePic;
    this.line1 = line1;
    this.line2 = line2;
    this.llCartoons1 = llCartoons1;
    this.llCartoons2 = llCartoons2;
    this.rlRefreshLayout = rlRefreshLayout;
    this.rlTop = rlTop;
    this.space = space;
    this.tvRefresh = tvRefresh;
    this.tvTheme = tvTheme;
    this.tvThemeInfo = tvThemeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMangasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMangasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_mangas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMangasBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // iv_refresh, line1, rl_refresh_layout and tv_refresh are also ids that
      // ViewHomeCartoonsBinding looks up inside each block. findViewById returns the first match
      // in a depth-first search from this root, so which view these outer lookups get depends on
      // the order of children in the layout.
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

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

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_cartoons1;
      // Typed as View, so a view of any type passes here. ViewHomeCartoonsBinding.bind then casts
      // it to LinearLayout and checks its eight children.
      View llCartoons1 = rootView.findViewById(id);
      if (llCartoons1 == null) {
        break missingId;
      }
      // If a view inside this block is missing, the nested bind throws its own exception naming
      // the inner id, for example com.soltetia.cartoon:id/position2, and the outer error path
      // below is not reached.
      ViewHomeCartoonsBinding binding_llCartoons1 = ViewHomeCartoonsBinding.bind(llCartoons1);

      id = R.id.ll_cartoons2;
      View llCartoons2 = rootView.findViewById(id);
      if (llCartoons2 == null) {
        break missingId;
      }
      // The second block is bound separately, so llCartoons1 and llCartoons2 refer to two distinct
      // sets of views even though their child ids repeat.
      ViewHomeCartoonsBinding binding_llCartoons2 = ViewHomeCartoonsBinding.bind(llCartoons2);

      id = R.id.rl_refresh_layout;
      RelativeLayout rlRefreshLayout = rootView.findViewById(id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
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

      // The outer root is cast last; the nested casts of both blocks have already succeeded by
      // this point.
      return new ViewHomeMangasBinding((LinearLayout) rootView, ivRefresh, ivTheme, ivThemePic,
          line1, line2, binding_llCartoons1, binding_llCartoons2, rlRefreshLayout, rlTop, space,
          tvRefresh, tvTheme, tvThemeInfo);
    }
    // id still holds the last id tried. A missing tv_theme reports com.soltetia.cartoon:id/tv_theme,
    // and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
