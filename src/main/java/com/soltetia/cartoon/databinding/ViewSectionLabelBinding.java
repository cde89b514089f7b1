/*
 * Binds the view_section_label layout, a RelativeLayout root holding a header LinearLayout, a
 * label RelativeLayout, a line View and an AdsViewPager, to typed fields. Both inflate overloads
 * hand the new view to bind, which looks up every child by ID and throws if any is absent, so a
 * constructed binding always holds all four children.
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
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewSectionLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final View vLabelLine;

  @NonNull
  public final AdsViewPager vpContent;

  private ViewSectionLabelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout rlLabel, @NonNull View vLabelLine,
      @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rlLabel = rlLabel;
    this.vLabelLine = vLabelLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params even though attachment is deferred;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_section_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionLabelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that an early break leaves it naming the first view not
    // found; e.g. ll_head found but rl_label missing leaves id at R.id.rl_label.
    int id;
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(R.id.ll_head);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = rootView.findViewById(R.id.rl_label);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.v_label_line;
      View vLabelLine = rootView.findViewById(R.id.v_label_line);
      if (vLabelLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AdsViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      return new ViewSectionLabelBinding((RelativeLayout) rootView, llHead, rlLabel, vLabelLine,
          vpContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
