/*
 * Binds the item_home_banner layout: a RelativeLayout root containing a LinearLayout, an inner
 * RelativeLayout, a TextView and an androidx ViewPager. Callers inflate here or bind an existing
 * view. bind resolves the four children by id in order, fails on the first one absent, and
 * otherwise returns an immutable holder whose getRoot gives back the outer RelativeLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RelativeLayout rlBottomBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ViewPager vpContent;

  private ItemHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPoint,
      @NonNull RelativeLayout rlBottomBg, @NonNull TextView tvContent,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.rlBottomBg = rlBottomBg;
    this.tvContent = tvContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent. The view comes back unattached, and the root's layout_
    // attributes are not converted to layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the result is the banner root and not the
    // parent. Attaching happens below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Each step records its id before the search, so after a break the error path reports exactly
    // the child that was missing.
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bg;
      RelativeLayout rlBottomBg = rootView.findViewById(id);
      if (rlBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A ViewPager lookup needs the layout's vp_content to be a ViewPager or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The outer root must be a RelativeLayout. rlBottomBg is a separate child of the same type
      // and is found by its own id.
      return new ItemHomeBannerBinding((RelativeLayout) rootView, llPoint, rlBottomBg, tvContent,
          vpContent);
    }
    // For example, a layout without ll_point fails on the first lookup, and the message ends in
    // id/ll_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
