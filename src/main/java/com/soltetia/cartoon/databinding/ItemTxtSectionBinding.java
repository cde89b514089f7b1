/*
 * Binds the item_txt_section layout. bind finds an image view and a text view by ID, plus two
 * child views that it hands to other binding classes. Each of those two is passed to that class's
 * bind method, so the section binding exposes nested bindings in their place rather than raw
 * views. getRoot returns the RelativeLayout root. The first missing ID stops bind with a
 * NullPointerException naming it.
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

public final class ItemTxtSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the section_label view, not the view itself.
   */
  @NonNull
  public final DSectionLabelLayoutBinding sectionLabel;

  @NonNull
  public final ImageView tvHadread;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final DSectionListviewItemSubitemBinding vCostLayout;

  private ItemTxtSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull DSectionLabelLayoutBinding sectionLabel, @NonNull ImageView tvHadread,
      @NonNull TextView tvSection, @NonNull DSectionListviewItemSubitemBinding vCostLayout) {
    this.rootView = rootView;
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
  public static ItemTxtSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_txt_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_label;
      View sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before tv_hadread is
      // searched.
      DSectionLabelLayoutBinding binding_sectionLabel = DSectionLabelLayoutBinding.bind(sectionLabel);

      id = R.id.tv_hadread;
      // The cast requires an ImageView at tv_hadread and throws ClassCastException for any other
      // view type.
      ImageView tvHadread = (ImageView) rootView.findViewById(id);
      if (tvHadread == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = (TextView) rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.v_cost_layout;
      View vCostLayout = rootView.findViewById(id);
      if (vCostLayout == null) {
        break missingId;
      }
      // Wrapped the same way as section_label, but only after tv_section is found; the field
      // stores this binding, not the view.
      DSectionListviewItemSubitemBinding binding_vCostLayout = DSectionListviewItemSubitemBinding.bind(vCostLayout);

      return new ItemTxtSectionBinding((RelativeLayout) rootView, binding_sectionLabel, tvHadread,
          tvSection, binding_vCostLayout);
    }
    // For a miss on section_label or v_cost_layout, the name reported is that of the included
    // view's own ID in this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
