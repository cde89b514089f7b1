/*
 * Binds the view_md_tab layout, whose root RelativeLayout holds fifteen identified children: six
 * RelativeLayout containers, six TextViews and three ImageViews. The inflate overloads build the
 * tree and pass its root to bind. bind finds every child by id in a fixed order and constructs the
 * binding only if none is missing; otherwise it throws a NullPointerException naming the first
 * missing id. Callers then read the children directly from the public final fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewMdTabBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it so callers can add or display the
   * whole tab layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field from here on is assigned once in the constructor and is non-null, because bind
   * returns an instance only after each lookup has found its view.
   */
  @NonNull
  public final ImageView ivEpisodePoint;

  @NonNull
  public final ImageView ivRollPoint;

  @NonNull
  public final ImageView ivWordPoint;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlEpisode;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlNavIndicator;

  @NonNull
  public final RelativeLayout rlRoll;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentTab;

  @NonNull
  public final TextView tvEpisodeTab;

  @NonNull
  public final TextView tvIntroTab;

  @NonNull
  public final TextView tvRollTab;

  @NonNull
  public final TextView tvWordTab;

  /**
   * Reachable only through bind. The argument order must mirror the bind call, since many
   * parameters share RelativeLayout or TextView and a misordered list would still compile.
   */
  private ViewMdTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEpisodePoint,
      @NonNull ImageView ivRollPoint, @NonNull ImageView ivWordPoint,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlEpisode,
      @NonNull RelativeLayout rlIntro, @NonNull RelativeLayout rlNavIndicator,
      @NonNull RelativeLayout rlRoll, @NonNull RelativeLayout rlWord,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentTab,
      @NonNull TextView tvEpisodeTab, @NonNull TextView tvIntroTab, @NonNull TextView tvRollTab,
      @NonNull TextView tvWordTab) {
    this.rootView = rootView;
    this.ivEpisodePoint = ivEpisodePoint;
    this.ivRollPoint = ivRollPoint;
    this.ivWordPoint = ivWordPoint;
    this.rlComment = rlComment;
    this.rlEpisode = rlEpisode;
    this.rlIntro = rlIntro;
    this.rlNavIndicator = rlNavIndicator;
    this.rlRoll = rlRoll;
    this.rlWord = rlWord;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTab = tvCommentTab;
    this.tvEpisodeTab = tvEpisodeTab;
    this.tvIntroTab = tvIntroTab;
    this.tvRollTab = tvRollTab;
    this.tvWordTab = tvWordTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout's root layout_ attributes give no LayoutParams until the caller
   * places the view in a container.
   */
  @NonNull
  public static ViewMdTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams generation; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_md_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMdTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that was
    // not found. For example, if rl_nav_indicator is missing, the six earlier lookups have
    // succeeded, the remaining eight are skipped, and the error reports rl_nav_indicator.
    missingId: {
      id = R.id.iv_episode_point;
      ImageView ivEpisodePoint = rootView.findViewById(R.id.iv_episode_point);
      if (ivEpisodePoint == null) {
        break missingId;
      }

      id = R.id.iv_roll_point;
      ImageView ivRollPoint = rootView.findViewById(R.id.iv_roll_point);
      if (ivRollPoint == null) {
        break missingId;
      }

      id = R.id.iv_word_point;
      ImageView ivWordPoint = rootView.findViewById(R.id.iv_word_point);
      if (ivWordPoint == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(R.id.rl_comment);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_episode;
      RelativeLayout rlEpisode = rootView.findViewById(R.id.rl_episode);
      if (rlEpisode == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = rootView.findViewById(R.id.rl_intro);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.rl_nav_indicator;
      RelativeLayout rlNavIndicator = rootView.findViewById(R.id.rl_nav_indicator);
      if (rlNavIndicator == null) {
        break missingId;
      }

      id = R.id.rl_roll;
      RelativeLayout rlRoll = rootView.findViewById(R.id.rl_roll);
      if (rlRoll == null) {
        break missingId;
      }

      id = R.id.rl_word;
      RelativeLayout rlWord = rootView.findViewById(R.id.rl_word);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(R.id.tv_comment_count);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_tab;
      TextView tvCommentTab = rootView.findViewById(R.id.tv_comment_tab);
      if (tvCommentTab == null) {
        break missingId;
      }

      id = R.id.tv_episode_tab;
      TextView tvEpisodeTab = rootView.findViewById(R.id.tv_episode_tab);
      if (tvEpisodeTab == null) {
        break missingId;
      }

      id = R.id.tv_intro_tab;
      TextView tvIntroTab = rootView.findViewById(R.id.tv_intro_tab);
      if (tvIntroTab == null) {
        break missingId;
      }

      id = R.id.tv_roll_tab;
      TextView tvRollTab = rootView.findViewById(R.id.tv_roll_tab);
      if (tvRollTab == null) {
        break missingId;
      }

      id = R.id.tv_word_tab;
      TextView tvWordTab = rootView.findViewById(R.id.tv_word_tab);
      if (tvWordTab == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups returned views. The cast needs the inflated root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ViewMdTabBinding((RelativeLayout) rootView, ivEpisodePoint, ivRollPoint,
          ivWordPoint, rlComment, rlEpisode, rlIntro, rlNavIndicator, rlRoll, rlWord,
          tvCommentCount, tvCommentTab, tvEpisodeTab, tvIntroTab, tvRollTab, tvWordTab);
    }
    // Converts the recorded integer id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
