/*
 * Binds the d_section_listview_item layout, a RelativeLayout root, to fourteen children: views
 * such as the cover and uploader images, lock controls and several TextViews. Two of these
 * children, section_label and v_cost_layout, are not kept as raw views. They are passed to
 * DSectionLabelLayoutBinding.bind and DSectionListviewItemSubitemBinding.bind, so this holder
 * exposes nested bindings for them. Callers inflate or bind once, then reach every child through
 * the public final fields, which bind guarantees are non-null.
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

public final class DSectionListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icIconLock;

  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAdLock;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SimpleDraweeView sdvUploadUser;

  /**
   * This is a nested binding, not a View. Its getRoot gives the LinearLayout found under
   * R.id.section_label.
   */
  @NonNull
  public final DSectionLabelLayoutBinding sectionLabel;

  @NonNull
  public final TextView tvAdLock;

  /**
   * Typed as ImageView, although its name starts with tv.
   */
  @NonNull
  public final ImageView tvHadread;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReadcodeData;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionData;

  /**
   * A nested binding whose getRoot is the RelativeLayout found under R.id.v_cost_layout, with the
   * current and original cost TextViews inside it.
   */
  @NonNull
  public final DSectionListviewItemSubitemBinding vCostLayout;

  private DSectionListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icIconLock, @NonNull LinearLayout llSection,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlAdLock,
      @NonNull SimpleDraweeView sdvCover, @NonNull SimpleDraweeView sdvUploadUser,
      @NonNull DSectionLabelLayoutBinding sectionLabel, @NonNull TextView tvAdLock,
      @NonNull ImageView tvHadread, @NonNull TextView tvLabel,
      @NonNull TextView tvReadcodeData, @NonNull TextView tvSection,
      @NonNull TextView tvSectionData, @NonNull DSectionListviewItemSubitemBinding vCostLayout) {
    this.rootView = rootView;
    this.icIconLock = icIconLock;
    this.llSection = llSection;
    this.llTitle = llTitle;
    this.rlAdLock = rlAdLock;
    this.sdvCover = sdvCover;
    this.sdvUploadUser = sdvUploadUser;
    this.sectionLabel = sectionLabel;
    this.tvAdLock = tvAdLock;
    this.tvHadread = tvHadread;
    this.tvLabel = tvLabel;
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
  public static DSectionListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it takes the parent's layout parameters. addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.d_section_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, ic_icon_lock through v_cost_layout. id always holds the ID
    // being tried, so the first absent child ends the block and is the one reported.
    missingId: {
      id = R.id.ic_icon_lock;
      ImageView icIconLock = rootView.findViewById(id);
      if (icIconLock == null) {
        break missingId;
      }

      id = R.id.ll_section;
      LinearLayout llSection = rootView.findViewById(id);
      if (llSection == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_ad_lock;
      RelativeLayout rlAdLock = rootView.findViewById(id);
      if (rlAdLock == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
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
      // The nested bind runs right away. If the label layout lacks one of its own children, that
      // method throws with the inner ID before tv_ad_lock and the later lookups are even tried. It
      // also throws ClassCastException if the section_label view is not a LinearLayout.
      DSectionLabelLayoutBinding binding_sectionLabel = DSectionLabelLayoutBinding.bind(sectionLabel);

      id = R.id.tv_ad_lock;
      TextView tvAdLock = rootView.findViewById(id);
      if (tvAdLock == null) {
        break missingId;
      }

      id = R.id.tv_hadread;
      // The ID and field names end in hadread, but the view is cast to ImageView, so the layout
      // must declare an ImageView or a subclass of it here.
      ImageView tvHadread = rootView.findViewById(id);
      if (tvHadread == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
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
      // Like the label binding above, this nested bind can throw on its own. It requires the
      // v_cost_layout view to be a RelativeLayout with tv_cur_cost and tv_original_cost inside it.
      DSectionListviewItemSubitemBinding binding_vCostLayout = DSectionListviewItemSubitemBinding.bind(vCostLayout);

      // The arguments must follow the constructor's parameter order. Many neighbours are
      // TextViews, SimpleDraweeViews or LinearLayouts, so a swap would compile yet bind the wrong
      // widgets.
      return new DSectionListviewItemBinding((RelativeLayout) rootView, icIconLock, llSection,
          llTitle, rlAdLock, sdvCover, sdvUploadUser, binding_sectionLabel, tvAdLock, tvHadread,
          tvLabel, tvReadcodeData, tvSection, tvSectionData, binding_vCostLayout);
    }
    // Reached only through a break, which covers top-level children only. Failures inside the
    // nested bindings surface from those methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
