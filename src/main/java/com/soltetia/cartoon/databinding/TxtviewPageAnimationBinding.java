/*
 * Binds an inflated layout whose root is a LinearLayout and which holds fifteen named children:
 * five ImageViews, five RelativeLayouts and five TextViews. Their names pair up by shared suffixes
 * such as NoAnimation or Simulation. inflate builds the tree from R.layout.txtview_page_animation
 * and forwards it to bind, which finds each child by id in the order the fields are declared. If
 * any lookup returns null, no binding is created and a NullPointerException names that id. Once
 * built, a binding holds fixed references and does not refresh them if the view tree later
 * changes.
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

public final class TxtviewPageAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once construction succeeds, because bind refuses to build a
   * binding while any lookup is missing.
   */
  @NonNull
  public final ImageView ivLeftRightCoverage;

  @NonNull
  public final ImageView ivNoAnimation;

  @NonNull
  public final ImageView ivSimulation;

  @NonNull
  public final ImageView ivUpDownCoverage;

  @NonNull
  public final ImageView ivUpDownTranslation;

  @NonNull
  public final RelativeLayout rlLeftRightCoverage;

  @NonNull
  public final RelativeLayout rlNoAnimation;

  @NonNull
  public final RelativeLayout rlSimulation;

  @NonNull
  public final RelativeLayout rlUpDownCoverage;

  @NonNull
  public final RelativeLayout rlUpDownTranslation;

  @NonNull
  public final TextView tvLeftRightCoverage;

  @NonNull
  public final TextView tvNoAnimation;

  @NonNull
  public final TextView tvSimulation;

  @NonNull
  public final TextView tvUpDownCoverage;

  @NonNull
  public final TextView tvUpDownTranslation;

  /**
   * Private, so every instance goes through bind and its null checks. The argument order must
   * match the call in bind exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private TxtviewPageAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftRightCoverage, @NonNull ImageView ivNoAnimation,
      @NonNull ImageView ivSimulation, @NonNull ImageView ivUpDownCoverage,
      @NonNull ImageView ivUpDownTranslation, @NonNull RelativeLayout rlLeftRightCoverage,
      @NonNull RelativeLayout rlNoAnimation, @NonNull RelativeLayout rlSimulation,
      @NonNull RelativeLayout rlUpDownCoverage, @NonNull RelativeLayout rlUpDownTranslation,
      @NonNull TextView tvLeftRightCoverage, @NonNull TextView tvNoAnimation,
      @NonNull TextView tvSimulation, @NonNull TextView tvUpDownCoverage,
      @NonNull TextView tvUpDownTranslation) {
    this.rootView = rootView;
    this.ivLeftRightCoverage = ivLeftRightCoverage;
    this.ivNoAnimation = ivNoAnimation;
    this.ivSimulation = ivSimulation;
    this.ivUpDownCoverage = ivUpDownCoverage;
    this.ivUpDownTranslation = ivUpDownTranslation;
    this.rlLeftRightCoverage = rlLeftRightCoverage;
    this.rlNoAnimation = rlNoAnimation;
    this.rlSimulation = rlSimulation;
    this.rlUpDownCoverage = rlUpDownCoverage;
    this.rlUpDownTranslation = rlUpDownTranslation;
    this.tvLeftRightCoverage = tvLeftRightCoverage;
    this.tvNoAnimation = tvNoAnimation;
    this.tvSimulation = tvSimulation;
    this.tvUpDownCoverage = tvUpDownCoverage;
    this.tvUpDownTranslation = tvUpDownTranslation;
  }

  /**
   * Returns the same view that bind received, typed as the layout's root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtviewPageAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewPageAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it to build suitable layout params for the root
    // without attaching it; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.txtview_page_animation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtviewPageAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. findViewById searches the root and all its descendants,
      // so these children need not be direct ones.
      id = R.id.iv_left_right_coverage;
      ImageView ivLeftRightCoverage = (ImageView) rootView.findViewById(id);
      if (ivLeftRightCoverage == null) {
        break missingId;
      }

      id = R.id.iv_no_animation;
      ImageView ivNoAnimation = (ImageView) rootView.findViewById(id);
      if (ivNoAnimation == null) {
        break missingId;
      }

      id = R.id.iv_simulation;
      ImageView ivSimulation = (ImageView) rootView.findViewById(id);
      if (ivSimulation == null) {
        break missingId;
      }

      id = R.id.iv_up_down_coverage;
      ImageView ivUpDownCoverage = (ImageView) rootView.findViewById(id);
      if (ivUpDownCoverage == null) {
        break missingId;
      }

      id = R.id.iv_up_down_translation;
      ImageView ivUpDownTranslation = (ImageView) rootView.findViewById(id);
      if (ivUpDownTranslation == null) {
        break missingId;
      }

      // If a view with this id exists but is not a RelativeLayout, the cast fails with
      // ClassCastException rather than the missing-id message.
      id = R.id.rl_left_right_coverage;
      RelativeLayout rlLeftRightCoverage = (RelativeLayout) rootView.findViewById(id);
      if (rlLeftRightCoverage == null) {
        break missingId;
      }

      id = R.id.rl_no_animation;
      RelativeLayout rlNoAnimation = (RelativeLayout) rootView.findViewById(id);
      if (rlNoAnimation == null) {
        break missingId;
      }

      id = R.id.rl_simulation;
      RelativeLayout rlSimulation = (RelativeLayout) rootView.findViewById(id);
      if (rlSimulation == null) {
        break missingId;
      }

      id = R.id.rl_up_down_coverage;
      RelativeLayout rlUpDownCoverage = (RelativeLayout) rootView.findViewById(id);
      if (rlUpDownCoverage == null) {
        break missingId;
      }

      id = R.id.rl_up_down_translation;
      RelativeLayout rlUpDownTranslation = (RelativeLayout) rootView.findViewById(id);
      if (rlUpDownTranslation == null) {
        break missingId;
      }

      id = R.id.tv_left_right_coverage;
      TextView tvLeftRightCoverage = (TextView) rootView.findViewById(id);
      if (tvLeftRightCoverage == null) {
        break missingId;
      }

      id = R.id.tv_no_animation;
      TextView tvNoAnimation = (TextView) rootView.findViewById(id);
      if (tvNoAnimation == null) {
        break missingId;
      }

      id = R.id.tv_simulation;
      TextView tvSimulation = (TextView) rootView.findViewById(id);
      if (tvSimulation == null) {
        break missingId;
      }

      id = R.id.tv_up_down_coverage;
      TextView tvUpDownCoverage = (TextView) rootView.findViewById(id);
      if (tvUpDownCoverage == null) {
        break missingId;
      }

      id = R.id.tv_up_down_translation;
      TextView tvUpDownTranslation = (TextView) rootView.findViewById(id);
      if (tvUpDownTranslation == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root class would be.
      return new TxtviewPageAnimationBinding((LinearLayout) rootView, ivLeftRightCoverage,
          ivNoAnimation, ivSimulation, ivUpDownCoverage, ivUpDownTranslation, rlLeftRightCoverage,
          rlNoAnimation, rlSimulation, rlUpDownCoverage, rlUpDownTranslation, tvLeftRightCoverage,
          tvNoAnimation, tvSimulation, tvUpDownCoverage, tvUpDownTranslation);
    }
    // Example: if only tv_simulation is missing, the ten image and layout lookups and the first
    // two text lookups succeed. id is left at R.id.tv_simulation, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
