/*
 * Wraps R.layout.ll_download_item, a RelativeLayout root with a GridViewWithHeaderAndFooter
 * (gv_download), an ImageView (iv_sort_left), a nested RelativeLayout (rl_section_title) and two
 * TextViews (tv_section_count, tv_sort). inflate builds the tree and hands it to bind, which finds
 * all five children in that fixed order before the private constructor stores them. Because a
 * failed lookup throws first, every field of an instance is non-null.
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
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;

public final class LlDownloadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gvDownload;

  @NonNull
  public final ImageView ivSortLeft;

  @NonNull
  public final RelativeLayout rlSectionTitle;

  @NonNull
  public final TextView tvSectionCount;

  @NonNull
  public final TextView tvSort;

  private LlDownloadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gvDownload, @NonNull ImageView ivSortLeft,
      @NonNull RelativeLayout rlSectionTitle, @NonNull TextView tvSectionCount,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.gvDownload = gvDownload;
    this.ivSortLeft = ivSortLeft;
    this.rlSectionTitle = rlSectionTitle;
    this.tvSectionCount = tvSectionCount;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; addView attaches it afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ll_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlDownloadItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the code after the block can report it.
    int id;
    // Stops at the first child that cannot be found. For example, if gv_download and iv_sort_left
    // are present but rl_section_title is missing, the block exits with id equal to
    // R.id.rl_section_title and the two TextViews are never searched.
    missingId: {
      id = R.id.gv_download;
      // Throws ClassCastException if the view with this ID is not a GridViewWithHeaderAndFooter; a
      // missing view gives null and takes the break instead.
      GridViewWithHeaderAndFooter gvDownload =
          (GridViewWithHeaderAndFooter) rootView.findViewById(id);
      if (gvDownload == null) {
        break missingId;
      }

      id = R.id.iv_sort_left;
      ImageView ivSortLeft = (ImageView) rootView.findViewById(id);
      if (ivSortLeft == null) {
        break missingId;
      }

      id = R.id.rl_section_title;
      RelativeLayout rlSectionTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_section_count;
      TextView tvSectionCount = (TextView) rootView.findViewById(id);
      if (tvSectionCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new LlDownloadItemBinding((RelativeLayout) rootView, gvDownload, ivSortLeft,
          rlSectionTitle, tvSectionCount, tvSort);
    }
    // The exception message uses the full resource name, such as <package>:id/rl_section_title,
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
