/*
 * Holds direct references to the views of the fragment_txt_home_rank_section layout: a
 * LinearLayout root containing a LinearLayout named llRankListTabLayout, a TextView named
 * tvMoreTitle and an androidx ViewPager. inflate builds the tree and hands it to bind. bind
 * resolves the three ids in that order and throws on the first one that is absent, so the public
 * fields are never null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class FragmentTxtHomeRankSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRankListTabLayout;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTxtHomeRankSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRankListTabLayout, @NonNull TextView tvMoreTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llRankListTabLayout = llRankListTabLayout;
    this.tvMoreTitle = tvMoreTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTxtHomeRankSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxtHomeRankSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view. parent, when given,
    // only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_txt_home_rank_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtHomeRankSectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // Example: a layout with ll_rank_list_tab_layout and tv_more_title but no view_pager passes
      // the first two checks and fails with id equal to R.id.view_pager.
      id = R.id.ll_rank_list_tab_layout;
      LinearLayout llRankListTabLayout = rootView.findViewById(id);
      if (llRankListTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = rootView.findViewById(id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException, even
      // though all three children were found.
      return new FragmentTxtHomeRankSectionBinding((LinearLayout) rootView, llRankListTabLayout,
          tvMoreTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
