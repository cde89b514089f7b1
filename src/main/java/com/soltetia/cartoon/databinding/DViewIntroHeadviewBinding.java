/*
 * Gives typed access to the views of the intro header layout R.layout.d_view_intro_headview,
 * including a MangaDetailAdView. Inflating goes through inflate, then bind. bind runs thirteen
 * findViewById lookups in a fixed order under the root and stops at the first one that returns
 * null. Only a complete set of views reaches the constructor, so every field of a returned
 * instance is non-null. The instance keeps no other state, and callers read or change the views
 * directly through its public final fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;

public final class DViewIntroHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own ad view class, so the view declared under R.id.adview must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MangaDetailAdView adview;

  /**
   * rlGrade and rlLayout1 are typed RelativeLayout, while llLayout1 is a LinearLayout, so bind
   * depends on the layout declaring exactly these container classes.
   */
  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeInfo;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHotInfo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInfo;

  private DViewIntroHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MangaDetailAdView adview, @NonNull LinearLayout llLayout1,
      @NonNull RelativeLayout rlGrade, @NonNull RelativeLayout rlLayout1,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthorInfo, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeInfo, @NonNull TextView tvHot, @NonNull TextView tvHotInfo,
      @NonNull TextView tvIntro, @NonNull TextView tvTime, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.adview = adview;
    this.llLayout1 = llLayout1;
    this.rlGrade = rlGrade;
    this.rlLayout1 = rlLayout1;
    this.tvAuthor = tvAuthor;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvGrade = tvGrade;
    this.tvGradeInfo = tvGradeInfo;
    this.tvHot = tvHot;
    this.tvHotInfo = tvHotInfo;
    this.tvIntro = tvIntro;
    this.tvTime = tvTime;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DViewIntroHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the header root without layout params derived from a parent; use the
    // three-argument overload to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DViewIntroHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attaching stays under this method's control; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.d_view_intro_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DViewIntroHeadviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.adview;
      // The generic findViewById casts to the assigned type, so a wrong view class under an id
      // throws ClassCastException before the null check runs.
      MangaDetailAdView adview = rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so when the block breaks, id is always the id
      // that just returned null.
      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_grade;
      RelativeLayout rlGrade = rootView.findViewById(id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = rootView.findViewById(id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_info;
      TextView tvAuthorInfo = rootView.findViewById(id);
      if (tvAuthorInfo == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_info;
      TextView tvGradeInfo = rootView.findViewById(id);
      if (tvGradeInfo == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_info;
      TextView tvHotInfo = rootView.findViewById(id);
      if (tvHotInfo == null) {
        break missingId;
      }

      // Lookups are ordered, so only the first missing view is reported. For example, if both
      // tv_intro and tv_time_info are absent, tv_intro is named, and tv_time_info surfaces only
      // after tv_intro exists.
      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = rootView.findViewById(id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; all thirteen views and the cast
      // root are passed positionally.
      return new DViewIntroHeadviewBinding((RelativeLayout) rootView, adview, llLayout1, rlGrade,
          rlLayout1, tvAuthor, tvAuthorInfo, tvGrade, tvGradeInfo, tvHot, tvHotInfo, tvIntro,
          tvTime, tvTimeInfo);
    }
    // getResourceName turns the numeric id into its full package-qualified resource name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
