/*
 * Binds the root RelativeLayout and six child views of the dview_section_gird_item_default layout
 * into final fields for direct access. Either inflate overload inflates the layout and passes the
 * result to bind, and bind alone works on a view the caller already has. Every child is checked
 * before the private constructor runs, so an instance exists only when all six were found;
 * otherwise a NullPointerException reports the ID that was not found.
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

public final class DviewSectionGirdItemDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView ivNew;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlSectionContent;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTopImage;

  private DviewSectionGirdItemDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLock, @NonNull TextView ivNew, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlSectionContent, @NonNull TextView tvSection,
      @NonNull TextView tvTopImage) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivNew = ivNew;
    this.ivStatus = ivStatus;
    this.rlSectionContent = rlSectionContent;
    this.tvSection = tvSection;
    this.tvTopImage = tvTopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionGirdItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewSectionGirdItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes the layout params, and addView
    // runs below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dview_section_gird_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionGirdItemDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and reaches the throw with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new;
      TextView ivNew = (TextView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rl_section_content;
      RelativeLayout rlSectionContent = (RelativeLayout) rootView.findViewById(id);
      if (rlSectionContent == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = (TextView) rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_top_image;
      TextView tvTopImage = (TextView) rootView.findViewById(id);
      if (tvTopImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-ID error.
      return new DviewSectionGirdItemDefaultBinding((RelativeLayout) rootView, ivLock, ivNew,
          ivStatus, rlSectionContent, tvSection, tvTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
