/*
 * Binds the dialog_manga_shield layout to fourteen typed view fields plus the root. Inflation ends
 * in bind, which runs thirteen findViewById lookups in a fixed order, each stopping the block at
 * the first null so the exception can name that ID. One field, rlShield, is not looked up at all
 * but is the root view itself. The resulting holder is immutable, so callers reach every view
 * through its public final fields after one successful bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalListView;

public final class DialogMangaShieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView hlvCartoonArr;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMangax;

  /**
   * Held as a RelativeLayout: bind casts the view with ID ll_shield to that type, so any other
   * view class there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llShield;

  @NonNull
  public final LinearLayout llShowBtn;

  @NonNull
  public final ProgressBar pbProgressInfo;

  /**
   * Same object as rootView and getRoot(), since bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlShield;

  @NonNull
  public final RelativeLayout rlShieldCause;

  @NonNull
  public final TextView tvMangaRecommend;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvShieldCause;

  @NonNull
  public final TextView tvShieldCauseInfo;

  @NonNull
  public final TextView tvShieldTitle;

  @NonNull
  public final TextView tvShowBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every looked-up
   * view for null first.
   */
  private DialogMangaShieldBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView hlvCartoonArr, @NonNull ImageView ivClose,
      @NonNull ImageView ivMangax, @NonNull RelativeLayout llShield,
      @NonNull LinearLayout llShowBtn, @NonNull ProgressBar pbProgressInfo,
      @NonNull RelativeLayout rlShield, @NonNull RelativeLayout rlShieldCause,
      @NonNull TextView tvMangaRecommend, @NonNull TextView tvProgressInfo,
      @NonNull TextView tvShieldCause, @NonNull TextView tvShieldCauseInfo,
      @NonNull TextView tvShieldTitle, @NonNull TextView tvShowBtn) {
    this.rootView = rootView;
    this.hlvCartoonArr = hlvCartoonArr;
    this.ivClose = ivClose;
    this.ivMangax = ivMangax;
    this.llShield = llShield;
    this.llShowBtn = llShowBtn;
    this.pbProgressInfo = pbProgressInfo;
    this.rlShield = rlShield;
    this.rlShieldCause = rlShieldCause;
    this.tvMangaRecommend = tvMangaRecommend;
    this.tvProgressInfo = tvProgressInfo;
    this.tvShieldCause = tvShieldCause;
    this.tvShieldCauseInfo = tvShieldCauseInfo;
    this.tvShieldTitle = tvShieldTitle;
    this.tvShowBtn = tvShowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMangaShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMangaShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent while staying detached; addView below runs only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_manga_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMangaShieldBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; if
    // both iv_mangax and tv_show_btn are missing, only iv_mangax is reported because the checks
    // stop at the first null.
    int id;
    missingId: {
      id = R.id.hlv_cartoon_arr;
      // findViewById searches the root and its descendants; the cast to the project's
      // HorizontalListView fails with ClassCastException if a different view type carries this ID.
      HorizontalListView hlvCartoonArr = (HorizontalListView) rootView.findViewById(id);
      if (hlvCartoonArr == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mangax;
      ImageView ivMangax = (ImageView) rootView.findViewById(id);
      if (ivMangax == null) {
        break missingId;
      }

      id = R.id.ll_shield;
      RelativeLayout llShield = (RelativeLayout) rootView.findViewById(id);
      if (llShield == null) {
        break missingId;
      }

      id = R.id.ll_show_btn;
      LinearLayout llShowBtn = (LinearLayout) rootView.findViewById(id);
      if (llShowBtn == null) {
        break missingId;
      }

      id = R.id.pb_progress_info;
      ProgressBar pbProgressInfo = (ProgressBar) rootView.findViewById(id);
      if (pbProgressInfo == null) {
        break missingId;
      }

      // No lookup or null check: this step cannot fail, leaves id unchanged, and relies on the
      // root being a RelativeLayout.
      RelativeLayout rlShield = (RelativeLayout) rootView;

      id = R.id.rl_shield_cause;
      RelativeLayout rlShieldCause = (RelativeLayout) rootView.findViewById(id);
      if (rlShieldCause == null) {
        break missingId;
      }

      id = R.id.tv_manga_recommend;
      TextView tvMangaRecommend = (TextView) rootView.findViewById(id);
      if (tvMangaRecommend == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = (TextView) rootView.findViewById(id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_shield_cause;
      TextView tvShieldCause = (TextView) rootView.findViewById(id);
      if (tvShieldCause == null) {
        break missingId;
      }

      id = R.id.tv_shield_cause_info;
      TextView tvShieldCauseInfo = (TextView) rootView.findViewById(id);
      if (tvShieldCauseInfo == null) {
        break missingId;
      }

      id = R.id.tv_shield_title;
      TextView tvShieldTitle = (TextView) rootView.findViewById(id);
      if (tvShieldTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_btn;
      TextView tvShowBtn = (TextView) rootView.findViewById(id);
      if (tvShowBtn == null) {
        break missingId;
      }

      // The root is cast again here, so a root of any other type fails with ClassCastException
      // before a holder is built.
      return new DialogMangaShieldBinding((RelativeLayout) rootView, hlvCartoonArr, ivClose, ivMangax,
          llShield, llShowBtn, pbProgressInfo, rlShield, rlShieldCause, tvMangaRecommend,
          tvProgressInfo, tvShieldCause, tvShieldCauseInfo, tvShieldTitle, tvShowBtn);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
