/*
 * Binds the activity_game_download_manage layout. inflate builds the tree and hands it to bind,
 * which looks up six views under the root, wraps the one at ic_title in a LayoutTitleBinding and
 * passes them all to the private constructor. A missing id stops the lookups and raises a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityGameDownloadManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding over the ic_title view rather than the view itself.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivAdReplace;

  @NonNull
  public final LinearLayout llGameRecommend;

  @NonNull
  public final ListView lvGame;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final View vLine4;

  private ActivityGameDownloadManageBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ImageView ivAdReplace,
      @NonNull LinearLayout llGameRecommend, @NonNull ListView lvGame, @NonNull TextView tvBar,
      @NonNull View vLine4) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivAdReplace = ivAdReplace;
    this.llGameRecommend = llGameRecommend;
    this.lvGame = lvGame;
    this.tvBar = tvBar;
    this.vLine4 = vLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, so the parent only shapes the layout
    // parameters. Attaching happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDownloadManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // An exception thrown by LayoutTitleBinding.bind leaves this method directly, bypassing the
      // missing-id message below.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_ad_replace;
      ImageView ivAdReplace = rootView.findViewById(id);
      if (ivAdReplace == null) {
        break missingId;
      }

      id = R.id.ll_game_recommend;
      LinearLayout llGameRecommend = rootView.findViewById(id);
      if (llGameRecommend == null) {
        break missingId;
      }

      id = R.id.lv_game;
      ListView lvGame = rootView.findViewById(id);
      if (lvGame == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = rootView.findViewById(id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-id error.
      return new ActivityGameDownloadManageBinding((RelativeLayout) rootView, binding_icTitle,
          ivAdReplace, llGameRecommend, lvGame, tvBar, vLine4);
    }
    // For example, if lv_game is absent, id still holds R.id.lv_game when the block is left, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
