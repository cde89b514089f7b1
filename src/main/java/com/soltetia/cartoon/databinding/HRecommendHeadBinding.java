/*
 * Binds the h_recommend_head layout, a LinearLayout with a notice area, a menus container, a
 * notice icon, an arrow image and a VerticalTextView. Either inflate overload leads to bind, which
 * finds the five children in turn and either builds the binding or throws, naming the first
 * missing id. The fields are final and public, so holders read them directly after binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.VerticalTextView;

public final class HRecommendHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final RelativeLayout rlNotice;

  /**
   * Holds an ImageView; bind casts the tv_arrow view to ImageView, so the layout must declare that
   * id on an image view.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final VerticalTextView tvNotice;

  private HRecommendHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotice,
      @NonNull LinearLayout llMenus, @NonNull RelativeLayout rlNotice,
      @NonNull ImageView tvArrow, @NonNull VerticalTextView tvNotice) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.llMenus = llMenus;
    this.rlNotice = rlNotice;
    this.tvArrow = tvArrow;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.h_recommend_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = (ImageView) rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ll_menus;
      LinearLayout llMenus = (LinearLayout) rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = (RelativeLayout) rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      ImageView tvArrow = (ImageView) rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // The cast needs the tv_notice view to be a VerticalTextView or a subclass of it; otherwise
      // ClassCastException is thrown before the null check.
      VerticalTextView tvNotice = (VerticalTextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      return new HRecommendHeadBinding((LinearLayout) rootView, ivNotice, llMenus, rlNotice,
          tvArrow, tvNotice);
    }
    // Example: if ll_menus is absent after iv_notice was found, id equals R.id.ll_menus and the
    // thrown message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
