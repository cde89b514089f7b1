/*
 * Wraps a RelativeLayout-rooted layout and holds references to five views: a plain View, a
 * LinearLayout, a nested RelativeLayout, a TextView and a ViewPager. Both inflate overloads end in
 * bind, which finds each view by ID in field order and returns a binding only when all five exist.
 * A missing view ends the lookups at once and is reported by resource name in a
 * NullPointerException. Fields are final, so a binding stays tied to the tree it was built from.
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

public final class ItemHomeSectionSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RelativeLayout rlBottomBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ViewPager vpContent;

  private ItemHomeSectionSubjectBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPoint, @NonNull RelativeLayout rlBottomBg,
      @NonNull TextView tvContent, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.line = line;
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
  public static ItemHomeSectionSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added below and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_section_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Example: if line and ll_point are found but rl_bottom_bg is not, the break leaves id equal
    // to R.id.rl_bottom_bg, and tv_content and vp_content are not searched for.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bg;
      // This RelativeLayout is a separate child found by ID, distinct from the RelativeLayout root
      // that the constructor receives.
      RelativeLayout rlBottomBg = rootView.findViewById(id);
      if (rlBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeSectionSubjectBinding((RelativeLayout) rootView, line, llPoint, rlBottomBg,
          tvContent, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
