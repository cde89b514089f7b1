/*
 * Holds direct references to the views of the fragment_txt_home_recommend_section layout. The root
 * is a LinearLayout. It holds a RecyclerView, a RelativeLayout named rlTitleRoot and two
 * TextViews: the section title and its "more" title. inflate hands the inflated tree to bind. bind
 * checks the four ids alphabetically and builds the binding only when every one is present;
 * otherwise it throws, naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FragmentTxtHomeRecommendSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are read directly by callers. They are fixed at construction and cannot be
   * swapped for other views.
   */
  @NonNull
  public final RecyclerView recyclerRecommendSection;

  @NonNull
  public final RelativeLayout rlTitleRoot;

  @NonNull
  public final TextView tvRecommendSectionMoreTitle;

  @NonNull
  public final TextView tvRecommendSectionTitle;

  private FragmentTxtHomeRecommendSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRecommendSection, @NonNull RelativeLayout rlTitleRoot,
      @NonNull TextView tvRecommendSectionMoreTitle, @NonNull TextView tvRecommendSectionTitle) {
    this.rootView = rootView;
    this.recyclerRecommendSection = recyclerRecommendSection;
    this.rlTitleRoot = rlTitleRoot;
    this.tvRecommendSectionMoreTitle = tvRecommendSectionMoreTitle;
    this.tvRecommendSectionTitle = tvRecommendSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTxtHomeRecommendSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxtHomeRecommendSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater compute layout params from parent
    // but leave the view detached. Attaching is then decided only by attachToParent.
    View root = inflater.inflate(R.layout.fragment_txt_home_recommend_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtHomeRecommendSectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // Example: if rl_title_root is absent, recycler_recommend_section is found first, then id
      // becomes R.id.rl_title_root and the break skips both TextView lookups.
      id = R.id.recycler_recommend_section;
      RecyclerView recyclerRecommendSection = rootView.findViewById(id);
      if (recyclerRecommendSection == null) {
        break missingId;
      }

      id = R.id.rl_title_root;
      RelativeLayout rlTitleRoot = rootView.findViewById(id);
      if (rlTitleRoot == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_more_title;
      TextView tvRecommendSectionMoreTitle = rootView.findViewById(id);
      if (tvRecommendSectionMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_title;
      TextView tvRecommendSectionTitle = rootView.findViewById(id);
      if (tvRecommendSectionTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, after the children were found.
      return new FragmentTxtHomeRecommendSectionBinding((LinearLayout) rootView,
          recyclerRecommendSection, rlTitleRoot, tvRecommendSectionMoreTitle,
          tvRecommendSectionTitle);
    }
    // The integer id is converted to its full resource name, so the exception reports which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
