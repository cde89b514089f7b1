/*
 * Binds the dialog_txt_section layout's RelativeLayout root and three children, a TxtDSectionView
 * and two TextViews, to fields. inflate builds the tree and calls bind, which looks up
 * sectionview, tv_order and tv_title in turn and throws for the first one absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.TxtDSectionView;

public final class DialogTxtSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with the project's own view class, so the view under R.id.sectionview must be of that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final TxtDSectionView sectionview;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  private DialogTxtSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TxtDSectionView sectionview, @NonNull TextView tvOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sectionview = sectionview;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxtSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxtSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachment happens through addView only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_txt_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxtSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionview;
      TxtDSectionView sectionview = rootView.findViewById(id);
      if (sectionview == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTxtSectionBinding((RelativeLayout) rootView, sectionview, tvOrder, tvTitle);
    }
    // If, say, tv_order is missing, id holds R.id.tv_order, tv_title is never searched, and the
    // message names tv_order's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
