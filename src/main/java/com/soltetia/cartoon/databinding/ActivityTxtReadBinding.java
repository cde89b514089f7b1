/*
 * Binds the reading screen's layout to typed fields. inflate turns the activity_txt_read layout
 * into a view tree and hands its root to bind, which looks up each required child by id in a fixed
 * order and passes them all to the private constructor. Because construction goes only through
 * bind, an instance exists only when every lookup found its view. Otherwise bind throws a
 * NullPointerException naming the id that failed. The root must be a VitualKeyRelativeLayout, and
 * that same object also fills rlBookReadRoot.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.BeginLoadView;
import com.soltetia.cartoon.common.view.TxtReadLoadView;
import com.soltetia.cartoon.common.view.VitualKeyRelativeLayout;
import com.soltetia.cartoon.common.view.subview.MyProgressBar;
import com.soltetia.cartoon.module.txtread.readview.AutoReadView;
import com.soltetia.cartoon.module.txtread.readview.PageAnimationView;
import com.soltetia.cartoon.module.txtread.readview.SelectFontView;
import com.soltetia.cartoon.module.txtread.readview.SettingView;

public final class ActivityTxtReadBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the very object also stored in
   * rlBookReadRoot, not a separate child.
   */
  @NonNull
  private final VitualKeyRelativeLayout rootView;

  @NonNull
  public final AutoReadView autoReadView;

  @NonNull
  public final BeginLoadView beginLoadView;

  @NonNull
  public final FrameLayout flReadWidget;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReadModel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TxtReadLoadView loadView;

  @NonNull
  public final PageAnimationView pageAnimationView;

  @NonNull
  public final MyProgressBar readSeekBar;

  /**
   * Not found by id like the other fields: bind casts the root view itself into this field, so
   * this and getRoot refer to one view.
   */
  @NonNull
  public final VitualKeyRelativeLayout rlBookReadRoot;

  @NonNull
  public final RelativeLayout rlReadProgress;

  @NonNull
  public final RelativeLayout rlRootTitle;

  @NonNull
  public final SelectFontView selectFontView;

  @NonNull
  public final SettingView settingView;

  @NonNull
  public final TextView tvBookDetail;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvReadProgress;

  @NonNull
  public final TextView tvReadProgressLeft;

  @NonNull
  public final TextView tvReadProgressPercentage;

  @NonNull
  public final TextView tvReadProgressRight;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can build an instance, which ensures each argument was null-checked
   * first; it only stores references and does no other work.
   */
  private ActivityTxtReadBinding(@NonNull VitualKeyRelativeLayout rootView,
      @NonNull AutoReadView autoReadView, @NonNull BeginLoadView beginLoadView,
      @NonNull FrameLayout flReadWidget, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivReadModel, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleMore, @NonNull LinearLayout llTitleRight,
      @NonNull TxtReadLoadView loadView, @NonNull PageAnimationView pageAnimationView,
      @NonNull MyProgressBar readSeekBar, @NonNull VitualKeyRelativeLayout rlBookReadRoot,
      @NonNull RelativeLayout rlReadProgress, @NonNull RelativeLayout rlRootTitle,
      @NonNull SelectFontView selectFontView, @NonNull SettingView settingView,
      @NonNull TextView tvBookDetail, @NonNull TextView tvBottomTitle, @NonNull TextView tvComment,
      @NonNull TextView tvDownload, @NonNull TextView tvReadProgress,
      @NonNull TextView tvReadProgressLeft, @NonNull TextView tvReadProgressPercentage,
      @NonNull TextView tvReadProgressRight, @NonNull TextView tvReport, @NonNull TextView tvSection,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoReadView = autoReadView;
    this.beginLoadView = beginLoadView;
    this.flReadWidget = flReadWidget;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivReadModel = ivReadModel;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.llTitleMore = llTitleMore;
    this.llTitleRight = llTitleRight;
    this.loadView = loadView;
    this.pageAnimationView = pageAnimationView;
    this.readSeekBar = readSeekBar;
    this.rlBookReadRoot = rlBookReadRoot;
    this.rlReadProgress = rlReadProgress;
    this.rlRootTitle = rlRootTitle;
    this.selectFontView = selectFontView;
    this.settingView = settingView;
    this.tvBookDetail = tvBookDetail;
    this.tvBottomTitle = tvBottomTitle;
    this.tvComment = tvComment;
    this.tvDownload = tvDownload;
    this.tvReadProgress = tvReadProgress;
    this.tvReadProgressLeft = tvReadProgressLeft;
    this.tvReadProgressPercentage = tvReadProgressPercentage;
    this.tvReadProgressRight = tvReadProgressRight;
    this.tvReport = tvReport;
    this.tvSection = tvSection;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its concrete type, so callers can use VitualKeyRelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public VitualKeyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static ActivityTxtReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent; parent is still passed so the root's layout params are generated
    // from it.
    View root = inflater.inflate(R.layout.activity_txt_read, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, including the ones built by the inflate
   * methods above.
   */
  @NonNull
  public static ActivityTxtReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup rather than after, so a break leaves it pointing at the
    // view that failed. For example, if tv_comment is absent, every lookup above it succeeds and
    // the message below names tv_comment. Lookups stop at the first miss, so only one missing id
    // is ever reported.
    missingId: {
      id = R.id.auto_read_view;
      // findViewById is generic, so its result is cast to the declared type at this assignment; a
      // view with this id but another type throws ClassCastException here instead of reaching the
      // null check.
      AutoReadView autoReadView = rootView.findViewById(id);
      if (autoReadView == null) {
        break missingId;
      }

      id = R.id.begin_load_view;
      BeginLoadView beginLoadView = rootView.findViewById(id);
      if (beginLoadView == null) {
        break missingId;
      }

      id = R.id.fl_read_widget;
      FrameLayout flReadWidget = rootView.findViewById(id);
      if (flReadWidget == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_read_model;
      ImageView ivReadModel = rootView.findViewById(id);
      if (ivReadModel == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = rootView.findViewById(id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = rootView.findViewById(id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.load_view;
      TxtReadLoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.page_animation_view;
      PageAnimationView pageAnimationView = rootView.findViewById(id);
      if (pageAnimationView == null) {
        break missingId;
      }

      id = R.id.read_seek_bar;
      MyProgressBar readSeekBar = rootView.findViewById(id);
      if (readSeekBar == null) {
        break missingId;
      }

      // Cast without a lookup; if the root is some other view type this throws ClassCastException
      // rather than the missing-view error, and only once every lookup above has succeeded.
      VitualKeyRelativeLayout rlBookReadRoot = (VitualKeyRelativeLayout) rootView;

      id = R.id.rl_read_progress;
      RelativeLayout rlReadProgress = rootView.findViewById(id);
      if (rlReadProgress == null) {
        break missingId;
      }

      id = R.id.rl_root_title;
      RelativeLayout rlRootTitle = rootView.findViewById(id);
      if (rlRootTitle == null) {
        break missingId;
      }

      id = R.id.select_font_view;
      SelectFontView selectFontView = rootView.findViewById(id);
      if (selectFontView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      SettingView settingView = rootView.findViewById(id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.tv_book_detail;
      TextView tvBookDetail = rootView.findViewById(id);
      if (tvBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_read_progress;
      TextView tvReadProgress = rootView.findViewById(id);
      if (tvReadProgress == null) {
        break missingId;
      }

      id = R.id.tv_read_progress_left;
      TextView tvReadProgressLeft = rootView.findViewById(id);
      if (tvReadProgressLeft == null) {
        break missingId;
      }

      id = R.id.tv_read_progress_percentage;
      TextView tvReadProgressPercentage = rootView.findViewById(id);
      if (tvReadProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tv_read_progress_right;
      TextView tvReadProgressRight = rootView.findViewById(id);
      if (tvReadProgressRight == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again for the rootView
      // parameter, yielding the same object as rlBookReadRoot.
      return new ActivityTxtReadBinding((VitualKeyRelativeLayout) rootView, autoReadView,
          beginLoadView, flReadWidget, ivBack, ivMore, ivReadModel, llBottom, llTitle, llTitleMore,
          llTitleRight, loadView, pageAnimationView, readSeekBar, rlBookReadRoot, rlReadProgress,
          rlRootTitle, selectFontView, settingView, tvBookDetail, tvBottomTitle, tvComment,
          tvDownload, tvReadProgress, tvReadProgressLeft, tvReadProgressPercentage,
          tvReadProgressRight, tvReport, tvSection, tvSetting, tvTitle);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised when the layout no longer holds a view this class requires, for example after an id
    // is removed from the XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
