/*
 * Binds the d_section_listview_item_no_pic layout, a RelativeLayout root, to nine children. Seven
 * are direct views and two are nested bindings for the section label and the cost sub-layout. Its
 * children are a subset of DSectionListviewItemBinding's: it has no ic_icon_lock, ll_title,
 * rl_ad_lock, sdv_cover or tv_label. The two holder types share no supertype beyond ViewBinding,
 * so code that fills either row kind must use the fields each one actually declares. As in the
 * other bindings, bind validates every child up front, and a returned holder has all fields
 * non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class DSectionListviewItemNoPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final SimpleDraweeView sdvUploadUser;

  /**
   * A nested binding over the LinearLayout at R.id.section_label, built by
   * DSectionLabelLayoutBinding.bind.
   */
  @NonNull
  public final DSectionLabelLayoutBinding sectionLabel;

  @NonNull
  public final TextView tvAdLock;

  /**
   * An ImageView despite its tv prefix. The lookup below casts to ImageView accordingly.
   */
  @NonNull
  public final ImageView tvHadread;

  @NonNull
  public final TextView tvReadcodeData;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionData;

  /**
   * A nested binding over the RelativeLayout at R.id.v_cost_layout, which holds the current and
   * original cost TextViews.
   */
  @NonNull
  public final DSectionListviewItemSubitemBinding vCostLayout;

  private DSectionListviewItemNoPicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSection, @NonNull SimpleDraweeView sdvUploadUser,
      @NonNull DSectionLabelLayoutBinding sectionLabel, @NonNull TextView tvAdLock,
      @NonNull ImageView tvHadread, @NonNull TextView tvReadcodeData,
      @NonNull TextView tvSection, @NonNull TextView tvSectionData,
      @NonNull DSectionListviewItemSubitemBinding vCostLayout) {
    this.rootView = rootView;
    this.llSection = llSection;
    this.sdvUploadUser = sdvUploadUser;
    this.sectionLabel = sectionLabel;
    this.tvAdLock = tvAdLock;
    this.tvHadread = tvHadread;
    this.tvReadcodeData = tvReadcodeData;
    this.tvSection = tvSection;
    this.tvSectionData = tvSectionData;
    this.vCostLayout = vCostLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionListviewItemNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionListviewItemNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through the explicit addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.d_section_listview_item_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionListviewItemNoPicBinding bind(@NonNull View rootView) {
    int id;
    // The search starts at ll_section because this layout has no lock icon. id tracks the ID being
    // tried, so the reported ID is the first missing top-level child.
    missingId: {
      id = R.id.ll_section;
      LinearLayout llSection = rootView.findViewById(id);
      if (llSection == null) {
        break missingId;
      }

      id = R.id.sdv_upload_user;
      SimpleDraweeView sdvUploadUser = rootView.findViewById(id);
      if (sdvUploadUser == null) {
        break missingId;
      }

      id = R.id.section_label;
      View sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }
      // The nested bind validates the label's three inner children now. On failure it throws its
      // own exception naming the inner ID, and the lookups below are skipped.
      DSectionLabelLayoutBinding binding_sectionLabel = DSectionLabelLayoutBinding.bind(sectionLabel);

      id = R.id.tv_ad_lock;
      TextView tvAdLock = rootView.findViewById(id);
      if (tvAdLock == null) {
        break missingId;
      }

      id = R.id.tv_hadread;
      ImageView tvHadread = rootView.findViewById(id);
      if (tvHadread == null) {
        break missingId;
      }

      id = R.id.tv_readcode_data;
      TextView tvReadcodeData = rootView.findViewById(id);
      if (tvReadcodeData == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_section_data;
      TextView tvSectionData = rootView.findViewById(id);
      if (tvSectionData == null) {
        break missingId;
      }

      id = R.id.v_cost_layout;
      View vCostLayout = rootView.findViewById(id);
      if (vCostLayout == null) {
        break missingId;
      }
      // The cost sub-layout's bind likewise throws on its own if tv_cur_cost or tv_original_cost
      // is absent, or if this view is not a RelativeLayout.
      DSectionListviewItemSubitemBinding binding_vCostLayout = DSectionListviewItemSubitemBinding.bind(vCostLayout);

      // The order must match the constructor. tvAdLock, tvReadcodeData, tvSection and
      // tvSectionData are all TextViews, so a misordered list would still compile.
      return new DSectionListviewItemNoPicBinding((RelativeLayout) rootView, llSection, sdvUploadUser,
          binding_sectionLabel, tvAdLock, tvHadread, tvReadcodeData, tvSection, tvSectionData,
          binding_vCostLayout);
    }
    // Runs only after a break for a top-level child. getResourceName turns that ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
