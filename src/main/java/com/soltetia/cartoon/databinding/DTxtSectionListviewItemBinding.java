/*
 * Wraps one inflated list row so its child views can be reached as typed final fields instead of
 * by repeated lookups. Both inflate overloads build the tree from
 * R.layout.d_txt_section_listview_item and pass the root to bind. bind resolves each required id
 * under that root and wraps the two included sub-layouts in their own binding objects. It calls
 * the constructor only after every lookup succeeds, so no half-filled instance can exist. Nothing
 * is mutable after construction, and getRoot hands back the same root that bind received.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DTxtSectionListviewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Holds the nested binding for the included label layout, not the raw view, so callers reach
   * that layout's children through it.
   */
  @NonNull
  public final DSectionLabelLayoutBinding sectionLabel;

  @NonNull
  public final ImageView tvHadread;

  @NonNull
  public final TextView tvSection;

  /**
   * Like sectionLabel, this is a nested binding built in bind from the view found under
   * R.id.v_cost_layout.
   */
  @NonNull
  public final DSectionListviewItemSubitemBinding vCostLayout;

  private DTxtSectionListviewItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull DSectionLabelLayoutBinding sectionLabel, @NonNull ImageView tvHadread,
      @NonNull TextView tvSection, @NonNull DSectionListviewItemSubitemBinding vCostLayout) {
    this.rootView = rootView;
    this.line = line;
    this.sectionLabel = sectionLabel;
    this.tvHadread = tvHadread;
    this.tvSection = tvSection;
    this.vCostLayout = vCostLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DTxtSectionListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the layout root's layout_
    // attributes against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DTxtSectionListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached so the parent can still supply layout params, and
    // attaching is left to the explicit addView below. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.d_txt_section_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DTxtSectionListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.section_label;
      View sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }
      // The found view is bound into its sub-binding before tv_hadread is looked up, so lookups
      // and nested binds run strictly in this order.
      DSectionLabelLayoutBinding binding_sectionLabel = DSectionLabelLayoutBinding.bind(sectionLabel);

      id = R.id.tv_hadread;
      ImageView tvHadread = rootView.findViewById(id);
      if (tvHadread == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.v_cost_layout;
      View vCostLayout = rootView.findViewById(id);
      if (vCostLayout == null) {
        break missingId;
      }
      DSectionListviewItemSubitemBinding binding_vCostLayout = DSectionListviewItemSubitemBinding.bind(vCostLayout);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new DTxtSectionListviewItemBinding((RelativeLayout) rootView, line,
          binding_sectionLabel, tvHadread, tvSection, binding_vCostLayout);
    }
    // For example, if line and section_label resolve but tv_hadread does not, id still holds
    // R.id.tv_hadread at the break, so the message names tv_hadread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
