/*
 * Wraps the view_scroll_tab layout's tree: a RelativeLayout root with a horizontal scroller
 * holding a RadioGroup, an indicator image, a nav layout, a bottom line view and an AdsViewPager.
 * inflate builds the tree, adds it to the parent only when asked, and passes it to bind. bind
 * finds all six children by ID in a fixed order and throws at the first one absent, naming its
 * resource. Each field is set once when the binding is built and never changes.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewScrollTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsclvSelectTitle;

  @NonNull
  public final ImageView ivNavIndicator;

  @NonNull
  public final RadioGroup rgNavContent;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final AdsViewPager vpContent;

  private ViewScrollTabBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsclvSelectTitle, @NonNull ImageView ivNavIndicator,
      @NonNull RadioGroup rgNavContent, @NonNull RelativeLayout rlNav,
      @NonNull View viewBottomLine, @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.hsclvSelectTitle = hsclvSelectTitle;
    this.ivNavIndicator = ivNavIndicator;
    this.rgNavContent = rgNavContent;
    this.rlNav = rlNav;
    this.viewBottomLine = viewBottomLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; adding happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_scroll_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id set to that ID, which the throw after the
    // block reports.
    missingId: {
      id = R.id.hsclv_select_title;
      HorizontalScrollView hsclvSelectTitle = rootView.findViewById(id);
      if (hsclvSelectTitle == null) {
        break missingId;
      }

      id = R.id.iv_nav_indicator;
      ImageView ivNavIndicator = rootView.findViewById(id);
      if (ivNavIndicator == null) {
        break missingId;
      }

      id = R.id.rg_nav_content;
      RadioGroup rgNavContent = rootView.findViewById(id);
      if (rgNavContent == null) {
        break missingId;
      }

      // rl_nav is looked up as a descendant, so unlike the root it must be a separate
      // RelativeLayout in the layout.
      id = R.id.rl_nav;
      RelativeLayout rlNav = rootView.findViewById(id);
      if (rlNav == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Any view type satisfies this lookup, since only View is required.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AdsViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ViewScrollTabBinding((RelativeLayout) rootView, hsclvSelectTitle, ivNavIndicator,
          rgNavContent, rlNav, viewBottomLine, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
