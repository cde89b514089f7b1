/*
 * Gives typed access to the views of the dialog_r_section layout so callers need no repeated
 * lookups. The inflate overloads build the view tree from that layout and pass its root to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it builds one instance whose fields are fixed from then on. The root must
 * be a RelativeLayout, because bind casts it both for the root and for llRootLayout.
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
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class DialogRSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavIndicator;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final LinearLayout llRoll;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRootLayout;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView rbEpisode;

  @NonNull
  public final TextView rbRoll;

  @NonNull
  public final TextView rbWord;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final AdsViewPager vpContainer;

  /**
   * Private so that instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private DialogRSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNavIndicator,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEpisode,
      @NonNull LinearLayout llRoll, @NonNull RelativeLayout llRootLayout,
      @NonNull LinearLayout llWord, @NonNull TextView rbEpisode, @NonNull TextView rbRoll,
      @NonNull TextView rbWord, @NonNull RelativeLayout rlNav, @NonNull TextView tvCount,
      @NonNull TextView tvDownload, @NonNull TextView tvSurplus,
      @NonNull AdsViewPager vpContainer) {
    this.rootView = rootView;
    this.ivNavIndicator = ivNavIndicator;
    this.line = line;
    this.llBottom = llBottom;
    this.llEpisode = llEpisode;
    this.llRoll = llRoll;
    this.llRootLayout = llRootLayout;
    this.llWord = llWord;
    this.rbEpisode = rbEpisode;
    this.rbRoll = rbRoll;
    this.rbWord = rbWord;
    this.rlNav = rlNav;
    this.tvCount = tvCount;
    this.tvDownload = tvDownload;
    this.tvSurplus = tvSurplus;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left false, so LayoutInflater can still build layout
    // params for the root from that parent. With true it would return the parent, and bind would
    // then search the wrong root.
    View root = inflater.inflate(R.layout.dialog_r_section, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing id, so
    // falling past the block always means failure.
    missingId: {
      id = R.id.iv_nav_indicator;
      ImageView ivNavIndicator = rootView.findViewById(id);
      if (ivNavIndicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = rootView.findViewById(id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.ll_roll;
      LinearLayout llRoll = rootView.findViewById(id);
      if (llRoll == null) {
        break missingId;
      }

      // The root is cast, not looked up. If any of the five ids above is missing, that is reported
      // first; otherwise a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llRootLayout = (RelativeLayout) rootView;

      id = R.id.ll_word;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.rb_episode;
      TextView rbEpisode = rootView.findViewById(id);
      if (rbEpisode == null) {
        break missingId;
      }

      id = R.id.rb_roll;
      TextView rbRoll = rootView.findViewById(id);
      if (rbRoll == null) {
        break missingId;
      }

      id = R.id.rb_word;
      TextView rbWord = rootView.findViewById(id);
      if (rbWord == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      RelativeLayout rlNav = rootView.findViewById(id);
      if (rlNav == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.vp_container;
      AdsViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      return new DialogRSectionBinding((RelativeLayout) rootView, ivNavIndicator, line, llBottom,
          llEpisode, llRoll, llRootLayout, llWord, rbEpisode, rbRoll, rbWord, rlNav, tvCount,
          tvDownload, tvSurplus, vpContainer);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if rb_roll and tv_count are both absent, the message reports rb_roll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
