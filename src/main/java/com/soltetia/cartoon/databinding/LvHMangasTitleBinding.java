/*
 * Connects the lv_h_mangas_title layout to eight typed child views under a LinearLayout root.
 * inflate builds the tree and hands the root to bind. bind searches each id in turn and throws,
 * naming the first missing id, before it would build the holder. Two children are
 * SimpleDraweeViews from the Fresco library; the rest are plain Views, RelativeLayouts and
 * TextViews.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvHMangasTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTheme;

  @NonNull
  public final SimpleDraweeView ivThemePic;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeInfo;

  /**
   * Private; only bind calls it, so every field is non-null once an instance exists.
   */
  private LvHMangasTitleBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivTheme,
      @NonNull SimpleDraweeView ivThemePic, @NonNull View line1, @NonNull RelativeLayout llMain,
      @NonNull RelativeLayout rlTop, @NonNull View space, @NonNull TextView tvTheme,
      @NonNull TextView tvThemeInfo) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.ivThemePic = ivThemePic;
    this.line1 = line1;
    this.llMain = llMain;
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
  public static LvHMangasTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHMangasTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached only by the branch below.
    // That branch throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.lv_h_mangas_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHMangasTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to that view's id, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.iv_theme;
      SimpleDraweeView ivTheme = rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme_pic;
      SimpleDraweeView ivThemePic = rootView.findViewById(id);
      if (ivThemePic == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // llMain is typed RelativeLayout; if the view under this id is some other type, the
      // assignment throws ClassCastException.
      RelativeLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LvHMangasTitleBinding((LinearLayout) rootView, ivTheme, ivThemePic, line1, llMain,
          rlTop, space, tvTheme, tvThemeInfo);
    }
    // For example, if space is missing, id still holds R.id.space, its resource name goes into the
    // message, and tv_theme is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
