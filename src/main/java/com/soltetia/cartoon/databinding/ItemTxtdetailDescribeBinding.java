/*
 * Inflates or wraps a list-item layout rooted at a RelativeLayout and exposes eleven child views
 * as final fields: an image, a LinearLayout, two nested RelativeLayouts and seven text views.
 * inflate builds the tree from its layout resource without attaching it, optionally adds it to a
 * parent, then calls bind. bind checks each required child in a fixed order. It returns a binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first id
 * that was absent.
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

import com.soltetia.cartoon.R;

public final class ItemTxtdetailDescribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDirectory;

  @NonNull
  public final LinearLayout llTxtNumber;

  @NonNull
  public final RelativeLayout rlDirectory;

  @NonNull
  public final RelativeLayout rlDirectoryRoot;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTxtNumber;

  private ItemTxtdetailDescribeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDirectory, @NonNull LinearLayout llTxtNumber,
      @NonNull RelativeLayout rlDirectory, @NonNull RelativeLayout rlDirectoryRoot,
      @NonNull TextView tvCollectNumber, @NonNull TextView tvIntro, @NonNull TextView tvSection,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTxtNumber) {
    this.rootView = rootView;
    this.imgDirectory = imgDirectory;
    this.llTxtNumber = llTxtNumber;
    this.rlDirectory = rlDirectory;
    this.rlDirectoryRoot = rlDirectoryRoot;
    this.tvCollectNumber = tvCollectNumber;
    this.tvIntro = tvIntro;
    this.tvSection = tvSection;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTxtNumber = tvTxtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtdetailDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtdetailDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which is what bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_txtdetail_describe, parent, false);
    // parent is nullable in general but must be non-null here, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtdetailDescribeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only the first missing view is ever reported, because the block is left at the first null.
    // For example, if both tv_intro and tv_time are missing, id still holds R.id.tv_intro when
    // control leaves, since tv_intro is checked earlier.
    missingId: {
      id = R.id.img_directory;
      ImageView imgDirectory = rootView.findViewById(id);
      if (imgDirectory == null) {
        break missingId;
      }

      id = R.id.ll_txt_number;
      LinearLayout llTxtNumber = rootView.findViewById(id);
      if (llTxtNumber == null) {
        break missingId;
      }

      id = R.id.rl_directory;
      RelativeLayout rlDirectory = rootView.findViewById(id);
      if (rlDirectory == null) {
        break missingId;
      }

      id = R.id.rl_directory_root;
      RelativeLayout rlDirectoryRoot = rootView.findViewById(id);
      if (rlDirectoryRoot == null) {
        break missingId;
      }

      id = R.id.tv_collect_number;
      TextView tvCollectNumber = rootView.findViewById(id);
      if (tvCollectNumber == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt_number;
      TextView tvTxtNumber = rootView.findViewById(id);
      if (tvTxtNumber == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type, such as two TextViews, would still compile but bind the wrong widgets.
      return new ItemTxtdetailDescribeBinding((RelativeLayout) rootView, imgDirectory, llTxtNumber,
          rlDirectory, rlDirectoryRoot, tvCollectNumber, tvIntro, tvSection, tvSectionTitle, tvTime,
          tvTimeTitle, tvTxtNumber);
    }
    // getResourceName turns the numeric id into the full resource name in package:type/entry form,
    // so the error message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
