/*
 * Holds the views of one inflated dview_section_gird_item layout: the root RelativeLayout and six
 * children, each kept in a final field so callers skip repeated lookups. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind finds every child before calling the private constructor, so a returned object
 * never holds a null field; if any child is not found, a NullPointerException naming it is thrown
 * instead.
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

public final class DviewSectionGirdItemBinding implements ViewBinding {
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

  private DviewSectionGirdItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull TextView ivNew, @NonNull ImageView ivStatus,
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
  public static DviewSectionGirdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewSectionGirdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params for the root;
    // attaching is done by addView below, which fails if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dview_section_gird_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionGirdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id on the first view
    // not found; for example, if iv_lock is found but iv_new is not, the error names iv_new and
    // the last four IDs are never searched.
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

      return new DviewSectionGirdItemBinding((RelativeLayout) rootView, ivLock, ivNew, ivStatus,
          rlSectionContent, tvSection, tvTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
