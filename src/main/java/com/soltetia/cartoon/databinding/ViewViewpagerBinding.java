/*
 * Binds the view_viewpager layout: a RelativeLayout root holding a LinearLayout found as ll_page
 * and a MyViewPager found as vp_content. inflate builds the tree and optionally attaches it, then
 * bind finds both children, so a returned binding always holds all three views.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MyViewPager;

public final class ViewViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final MyViewPager vpContent;

  private ViewViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPage,
      @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.llPage = llPage;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so bind receives the layout root
    // itself. Adding it to parent afterwards keeps one code path for both cases.
    View root = inflater.inflate(R.layout.view_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // ll_page is checked before vp_content. If both are missing, id is still R.id.ll_page when the
    // block breaks, so only that name appears in the exception.
    missingId: {
      id = R.id.ll_page;
      LinearLayout llPage = rootView.findViewById(id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.vp_content;
      MyViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ViewViewpagerBinding((RelativeLayout) rootView, llPage, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
