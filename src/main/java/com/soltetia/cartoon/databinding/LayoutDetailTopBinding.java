/*
 * Inflates or binds the layout_detail_top view tree and exposes each required child as a typed
 * public final field, with the LinearLayout root returned by getRoot. Both inflate overloads pass
 * the inflated root to bind. bind looks up every id in a fixed order, stops at the first lookup
 * that comes back null and throws a NullPointerException naming that id's resource. The
 * rl_week_fan_list child is not stored as a view but passed to LayoutWeekFansListBinding.bind, so
 * its own children are reached through that nested binding. Only bind creates instances, so every
 * field is set once and is non-null afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;

public final class LayoutDetailTopBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MangaDetailAdView adview;

  @NonNull
  public final ConstraintLayout clSections;

  @NonNull
  public final ConstraintLayout clUploadUser;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final HorizontalListView lvUploadUser;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final RelativeLayout rlHot;

  /**
   * Holds a nested binding, not a View, so views inside the included layout are reached through
   * this object's fields rather than through findViewById on this root.
   */
  @NonNull
  public final LayoutWeekFansListBinding rlWeekFanList;

  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final SuperTextView stvCommentSize;

  @NonNull
  public final SuperTextView stvMangaChapter;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeInfo;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHotInfo;

  @NonNull
  public final TextView tvMangaAuthor;

  @NonNull
  public final TextView tvMangaIntro;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaPromotion;

  @NonNull
  public final TextView tvMangaTheme;

  @NonNull
  public final TextView tvMangaUpdateInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvUploadUser;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and does no
   * lookups or null checks, relying on bind to have checked each one first.
   */
  private LayoutDetailTopBinding(@NonNull LinearLayout rootView, @NonNull MangaDetailAdView adview,
      @NonNull ConstraintLayout clSections, @NonNull ConstraintLayout clUploadUser,
      @NonNull LinearLayout llTag, @NonNull HorizontalListView lvUploadUser,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlGrade, @NonNull RelativeLayout rlHot,
      @NonNull LayoutWeekFansListBinding rlWeekFanList, @NonNull RecyclerView rvChapters,
      @NonNull SuperTextView stvCommentSize, @NonNull SuperTextView stvMangaChapter,
      @NonNull TextView tvCommentDes, @NonNull TextView tvGrade, @NonNull TextView tvGradeInfo,
      @NonNull TextView tvHot, @NonNull TextView tvHotInfo, @NonNull TextView tvMangaAuthor,
      @NonNull TextView tvMangaIntro, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaPromotion, @NonNull TextView tvMangaTheme,
      @NonNull TextView tvMangaUpdateInfo, @NonNull TextView tvTime, @NonNull TextView tvTimeInfo,
      @NonNull TextView tvUploadUser) {
    this.rootView = rootView;
    this.adview = adview;
    this.clSections = clSections;
    this.clUploadUser = clUploadUser;
    this.llTag = llTag;
    this.lvUploadUser = lvUploadUser;
    this.rlAd = rlAd;
    this.rlGrade = rlGrade;
    this.rlHot = rlHot;
    this.rlWeekFanList = rlWeekFanList;
    this.rvChapters = rvChapters;
    this.stvCommentSize = stvCommentSize;
    this.stvMangaChapter = stvMangaChapter;
    this.tvCommentDes = tvCommentDes;
    this.tvGrade = tvGrade;
    this.tvGradeInfo = tvGradeInfo;
    this.tvHot = tvHot;
    this.tvHotInfo = tvHotInfo;
    this.tvMangaAuthor = tvMangaAuthor;
    this.tvMangaIntro = tvMangaIntro;
    this.tvMangaName = tvMangaName;
    this.tvMangaPromotion = tvMangaPromotion;
    this.tvMangaTheme = tvMangaTheme;
    this.tvMangaUpdateInfo = tvMangaUpdateInfo;
    this.tvTime = tvTime;
    this.tvTimeInfo = tvTimeInfo;
    this.tvUploadUser = tvUploadUser;
  }

  /**
   * Returns the top-level LinearLayout that callers place on screen, for example by passing it to
   * Activity.setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and detached; the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_detail_top, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same checks as a tree the caller inflated and passes
    // to bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutDetailTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block is the single failure exit: each break skips the constructor call and
    // falls to the throw below with id still naming the view that was missing. Lookups run in
    // declaration order, so if both adview and tv_time were absent, the error names adview.
    missingId: {
      id = R.id.adview;
      // findViewById searches rootView and all its descendants. If an id resolves to a view of
      // another class, the implicit cast throws ClassCastException instead of reaching the
      // missing-id path.
      MangaDetailAdView adview = rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.cl_sections;
      ConstraintLayout clSections = rootView.findViewById(id);
      if (clSections == null) {
        break missingId;
      }

      id = R.id.cl_upload_user;
      ConstraintLayout clUploadUser = rootView.findViewById(id);
      if (clUploadUser == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.lv_upload_user;
      HorizontalListView lvUploadUser = rootView.findViewById(id);
      if (lvUploadUser == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_grade;
      RelativeLayout rlGrade = rootView.findViewById(id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.rl_hot;
      RelativeLayout rlHot = rootView.findViewById(id);
      if (rlHot == null) {
        break missingId;
      }

      id = R.id.rl_week_fan_list;
      // Fetched as a plain View because only its presence is checked here; its concrete type is
      // left to the nested binding.
      View rlWeekFanList = rootView.findViewById(id);
      if (rlWeekFanList == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view; any
      // exception it throws propagates out of this bind unchanged.
      LayoutWeekFansListBinding binding_rlWeekFanList = LayoutWeekFansListBinding.bind(rlWeekFanList);

      id = R.id.rv_chapters;
      RecyclerView rvChapters = rootView.findViewById(id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.stv_comment_size;
      SuperTextView stvCommentSize = rootView.findViewById(id);
      if (stvCommentSize == null) {
        break missingId;
      }

      id = R.id.stv_manga_chapter;
      SuperTextView stvMangaChapter = rootView.findViewById(id);
      if (stvMangaChapter == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = rootView.findViewById(id);
      if (tvCommentDes == null) {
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

      id = R.id.tv_manga_author;
      TextView tvMangaAuthor = rootView.findViewById(id);
      if (tvMangaAuthor == null) {
        break missingId;
      }

      id = R.id.tv_manga_intro;
      TextView tvMangaIntro = rootView.findViewById(id);
      if (tvMangaIntro == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_promotion;
      TextView tvMangaPromotion = rootView.findViewById(id);
      if (tvMangaPromotion == null) {
        break missingId;
      }

      id = R.id.tv_manga_theme;
      TextView tvMangaTheme = rootView.findViewById(id);
      if (tvMangaTheme == null) {
        break missingId;
      }

      id = R.id.tv_manga_update_info;
      TextView tvMangaUpdateInfo = rootView.findViewById(id);
      if (tvMangaUpdateInfo == null) {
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

      id = R.id.tv_upload_user;
      TextView tvUploadUser = rootView.findViewById(id);
      if (tvUploadUser == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so a root of another type makes bind
      // throw ClassCastException even when every child id is present.
      return new LayoutDetailTopBinding((LinearLayout) rootView, adview, clSections, clUploadUser,
          llTag, lvUploadUser, rlAd, rlGrade, rlHot, binding_rlWeekFanList, rvChapters,
          stvCommentSize, stvMangaChapter, tvCommentDes, tvGrade, tvGradeInfo, tvHot, tvHotInfo,
          tvMangaAuthor, tvMangaIntro, tvMangaName, tvMangaPromotion, tvMangaTheme,
          tvMangaUpdateInfo, tvTime, tvTimeInfo, tvUploadUser);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so a
    // missing R.id.tv_upload_user is reported by a name ending in id/tv_upload_user rather than as
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
