/*
 * Wraps the dialog_home_guide layout, a RelativeLayout with fourteen child views: a plain bottom
 * view, several of the app's RecycledImageView arrows, tips and buttons, a tag image and text, a
 * bottom row, classification and novel sections, and a banner text. inflate builds the tree and
 * hands its root to bind. bind looks up every view by ID in the order of the fields and stores
 * each one in a final field. A single absent ID stops the lookups with a NullPointerException that
 * names it, so a returned binding always holds every view.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class DialogHomeGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View bottom;

  /**
   * The arrow, tip, classify and guide button fields all use the app's RecycledImageView, while
   * ivTag is a plain ImageView.
   */
  @NonNull
  public final RecycledImageView ivClassify;

  @NonNull
  public final RecycledImageView ivDownArrow;

  @NonNull
  public final RecycledImageView ivDownArrowTip;

  @NonNull
  public final RecycledImageView ivGuideNext;

  @NonNull
  public final RecycledImageView ivGuideOk;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecycledImageView ivTopArrow;

  @NonNull
  public final RecycledImageView ivTopArrowTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlClassification;

  @NonNull
  public final RelativeLayout rlNovel;

  @NonNull
  public final TextView tvTag;

  /**
   * Looked up as a TextView, so the banner view in the layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView vBanner;

  private DialogHomeGuideBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull RecycledImageView ivClassify, @NonNull RecycledImageView ivDownArrow,
      @NonNull RecycledImageView ivDownArrowTip, @NonNull RecycledImageView ivGuideNext,
      @NonNull RecycledImageView ivGuideOk, @NonNull ImageView ivTag,
      @NonNull RecycledImageView ivTopArrow, @NonNull RecycledImageView ivTopArrowTip,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlClassification,
      @NonNull RelativeLayout rlNovel, @NonNull TextView tvTag, @NonNull TextView vBanner) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivClassify = ivClassify;
    this.ivDownArrow = ivDownArrow;
    this.ivDownArrowTip = ivDownArrowTip;
    this.ivGuideNext = ivGuideNext;
    this.ivGuideOk = ivGuideOk;
    this.ivTag = ivTag;
    this.ivTopArrow = ivTopArrow;
    this.ivTopArrowTip = ivTopArrowTip;
    this.llBottom = llBottom;
    this.rlClassification = rlClassification;
    this.rlNovel = rlNovel;
    this.tvTag = tvTag;
    this.vBanner = vBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the root is added by hand below, and only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeGuideBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID here, so when a lookup returns null and breaks out, this
    // names the missing view for the message.
    int id;
    missingId: {
      // Fourteen lookups run in field order; the first absent one is the only one reported. With
      // iv_guide_next and tv_tag both missing, the error names iv_guide_next, and fixing it would
      // then show tv_tag.
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_classify;
      RecycledImageView ivClassify = rootView.findViewById(id);
      if (ivClassify == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      RecycledImageView ivDownArrow = rootView.findViewById(id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow_tip;
      RecycledImageView ivDownArrowTip = rootView.findViewById(id);
      if (ivDownArrowTip == null) {
        break missingId;
      }

      id = R.id.iv_guide_next;
      RecycledImageView ivGuideNext = rootView.findViewById(id);
      if (ivGuideNext == null) {
        break missingId;
      }

      id = R.id.iv_guide_ok;
      RecycledImageView ivGuideOk = rootView.findViewById(id);
      if (ivGuideOk == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      RecycledImageView ivTopArrow = rootView.findViewById(id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow_tip;
      RecycledImageView ivTopArrowTip = rootView.findViewById(id);
      if (ivTopArrowTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_classification;
      RelativeLayout rlClassification = rootView.findViewById(id);
      if (rlClassification == null) {
        break missingId;
      }

      id = R.id.rl_novel;
      RelativeLayout rlNovel = rootView.findViewById(id);
      if (rlNovel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every view is known to be non-null and the constructor call
      // below can run.
      id = R.id.v_banner;
      TextView vBanner = rootView.findViewById(id);
      if (vBanner == null) {
        break missingId;
      }

      return new DialogHomeGuideBinding((RelativeLayout) rootView, bottom, ivClassify, ivDownArrow,
          ivDownArrowTip, ivGuideNext, ivGuideOk, ivTag, ivTopArrow, ivTopArrowTip, llBottom,
          rlClassification, rlNovel, tvTag, vBanner);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
