/*
 * Binds the view_top_down_item_recycler layout, a LinearLayout root with seven required children.
 * It has the same views as ViewTopDownItemBinding plus sdvContent, an image view from the Fresco
 * library. Each inflate overload feeds the inflated root into bind. bind checks each ID in turn
 * and throws NullPointerException with the resource name of the first absent one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;

public final class ViewTopDownItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final RelativeLayout rlReadContent;

  @NonNull
  public final RoundProgressBarWidthNumber rpbMangaProgress;

  @NonNull
  public final SimpleDraweeView sdvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vDownLine;

  @NonNull
  public final View vTopLine;

  private ViewTopDownItemRecyclerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull RelativeLayout rlReadContent, @NonNull RoundProgressBarWidthNumber rpbMangaProgress,
      @NonNull SimpleDraweeView sdvContent, @NonNull TextView tvNumber, @NonNull View vDownLine,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.rlReadContent = rlReadContent;
    this.rpbMangaProgress = rpbMangaProgress;
    this.sdvContent = sdvContent;
    this.tvNumber = tvNumber;
    this.vDownLine = vDownLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopDownItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shorthand for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopDownItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams type be used for the root, while false defers
    // attachment to the explicit addView. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_down_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopDownItemRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it searches, so a break leaves id equal to the view that
    // came back null.
    int id;
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.rl_read_content;
      RelativeLayout rlReadContent = rootView.findViewById(id);
      if (rlReadContent == null) {
        break missingId;
      }

      id = R.id.rpb_manga_progress;
      RoundProgressBarWidthNumber rpbMangaProgress = rootView.findViewById(id);
      if (rpbMangaProgress == null) {
        break missingId;
      }

      // This check sits between rpb_manga_progress and tv_number, so a layout missing both
      // sdv_content and tv_number reports sdv_content.
      id = R.id.sdv_content;
      SimpleDraweeView sdvContent = rootView.findViewById(id);
      if (sdvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_down_line;
      View vDownLine = rootView.findViewById(id);
      if (vDownLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; any other root type throws ClassCastException after
      // all seven lookups have passed.
      return new ViewTopDownItemRecyclerBinding((LinearLayout) rootView, btnAgain, rlReadContent,
          rpbMangaProgress, sdvContent, tvNumber, vDownLine, vTopLine);
    }
    // The message combines the fixed prefix with a name such as package:id/sdv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
