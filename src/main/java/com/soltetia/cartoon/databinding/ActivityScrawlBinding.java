/*
 * Inflates or wraps the scrawl layout and keeps typed references to its RelativeLayout root and
 * thirteen children. These children include a PhotoView from the photoview library and a
 * ScrawlView. Callers obtain an instance only through inflate or bind, because the constructor is
 * private. bind resolves the ids in a fixed order and builds the instance only when none is
 * missing. On the first null it throws NullPointerException naming that resource.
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
import com.soltetia.cartoon.common.view.subview.ScrawlView;

import uk.co.senab.photoview.PhotoView;

public final class ActivityScrawlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivGreen;

  /**
   * PhotoView comes from the uk.co.senab.photoview library; the layout must declare that exact
   * widget under iv_image, or the typed lookup fails.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final ImageView ivPurple;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final ImageView ivYellow;

  /**
   * Declared as a RelativeLayout despite its prefix, because the field type must match the widget
   * the layout declares under ll_bottom.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llColorPanle;

  /**
   * Bound under sv_image with the ScrawlView type; a different widget under that id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ScrawlView svImage;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvFinishBtn;

  @NonNull
  public final TextView tvInfo;

  /**
   * Parameter order must stay in step with the call in bind, since the six ImageView arguments
   * could be swapped without a compile error.
   */
  private ActivityScrawlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlue,
      @NonNull ImageView ivGreen, @NonNull PhotoView ivImage, @NonNull ImageView ivPurple,
      @NonNull ImageView ivRed, @NonNull ImageView ivUndo, @NonNull ImageView ivYellow,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llColorPanle,
      @NonNull ScrawlView svImage, @NonNull TextView tvCancelBtn, @NonNull TextView tvFinishBtn,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivBlue = ivBlue;
    this.ivGreen = ivGreen;
    this.ivImage = ivImage;
    this.ivPurple = ivPurple;
    this.ivRed = ivRed;
    this.ivUndo = ivUndo;
    this.ivYellow = ivYellow;
    this.llBottom = llBottom;
    this.llColorPanle = llColorPanle;
    this.svImage = svImage;
    this.tvCancelBtn = tvCancelBtn;
    this.tvFinishBtn = tvFinishBtn;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrawlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and its root-level layout_ attributes unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrawlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_scrawl, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrawlBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The lookups run in a fixed order, so with iv_blue and tv_info both missing only iv_blue
      // appears in the error.
      id = R.id.iv_blue;
      ImageView ivBlue = rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = rootView.findViewById(id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_image;
      PhotoView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_purple;
      ImageView ivPurple = rootView.findViewById(id);
      if (ivPurple == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.iv_yellow;
      ImageView ivYellow = rootView.findViewById(id);
      if (ivYellow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_color_panle;
      LinearLayout llColorPanle = rootView.findViewById(id);
      if (llColorPanle == null) {
        break missingId;
      }

      id = R.id.sv_image;
      ScrawlView svImage = rootView.findViewById(id);
      if (svImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = rootView.findViewById(id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_finish_btn;
      TextView tvFinishBtn = rootView.findViewById(id);
      if (tvFinishBtn == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child lookup has succeeded.
      return new ActivityScrawlBinding((RelativeLayout) rootView, ivBlue, ivGreen, ivImage,
          ivPurple, ivRed, ivUndo, ivYellow, llBottom, llColorPanle, svImage, tvCancelBtn,
          tvFinishBtn, tvInfo);
    }
    // Runs only after a break, and turns the failed id into its full resource name, for example
    // one ending in id/tv_finish_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
