/*
 * Holds the page indicator, divider view and ViewPager of the my_vip_ad layout under a
 * RelativeLayout root. inflate builds the views and defers to bind. bind finds each child by ID in
 * the order indicator, line, pager, and throws a NullPointerException naming the first one it
 * cannot find. The binding is built only once all three are found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CircleIndicatorView;

public final class MyVipAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Because the field uses the app's CircleIndicatorView type, the view with ID indicator_view
   * must be that class or a subclass.
   */
  @NonNull
  public final CircleIndicatorView indicatorView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpContent;

  private MyVipAdBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicatorView indicatorView, @NonNull View viewLine,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewLine = viewLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.my_vip_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indicator_view;
      CircleIndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new MyVipAdBinding((RelativeLayout) rootView, indicatorView, viewLine, vpContent);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
