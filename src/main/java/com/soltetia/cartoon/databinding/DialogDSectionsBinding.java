/*
 * Gives typed, final access to the views of R.layout.dialog_d_sections, including an AdsViewPager
 * and the root RelativeLayout itself. The inflate overloads create the tree and pass it to bind.
 * Bind finds fourteen children by id in a fixed order, casts each to its declared type, and calls
 * the private constructor only after every one was found. The first missing view stops bind with
 * an exception carrying its resource name. Both rootView and llRootLayout end up pointing at the
 * same RelativeLayout, so the tree's top element must be of that type.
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

public final class DialogDSectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavIndicator;

  /**
   * Typed as plain View, so any widget under R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final LinearLayout llRoll;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final AdsViewPager vpContainer;

  private DialogDSectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNavIndicator, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEpisode, @NonNull LinearLayout llRoll,
      @NonNull RelativeLayout llRootLayout, @NonNull LinearLayout llWord,
      @NonNull TextView rbEpisode, @NonNull TextView rbRoll, @NonNull TextView rbWord,
      @NonNull RelativeLayout rlNav, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvDownload, @NonNull AdsViewPager vpContainer) {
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
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDownload = tvDownload;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params from the root's layout
    // attributes. The add happens below only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_d_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDSectionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup sets id first, so after a break id names the view that was absent, for example
    // R.id.rl_nav when that layout is not in the tree.
    missingId: {
      id = R.id.iv_nav_indicator;
      ImageView ivNavIndicator = (ImageView) rootView.findViewById(id);
      if (ivNavIndicator == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, so this lookup can fail only by returning null.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = (LinearLayout) rootView.findViewById(id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.ll_roll;
      LinearLayout llRoll = (LinearLayout) rootView.findViewById(id);
      if (llRoll == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no id and cannot break; its cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llRootLayout = (RelativeLayout) rootView;

      id = R.id.ll_word;
      LinearLayout llWord = (LinearLayout) rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.rb_episode;
      TextView rbEpisode = (TextView) rootView.findViewById(id);
      if (rbEpisode == null) {
        break missingId;
      }

      id = R.id.rb_roll;
      TextView rbRoll = (TextView) rootView.findViewById(id);
      if (rbRoll == null) {
        break missingId;
      }

      id = R.id.rb_word;
      TextView rbWord = (TextView) rootView.findViewById(id);
      if (rbWord == null) {
        break missingId;
      }

      id = R.id.rl_nav;
      RelativeLayout rlNav = (RelativeLayout) rootView.findViewById(id);
      if (rlNav == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.vp_container;
      // Throws ClassCastException if the view under this id is not an AdsViewPager; only null
      // leads to the missing-id path.
      AdsViewPager vpContainer = (AdsViewPager) rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the root is passed twice, as
      // rootView and as llRootLayout.
      return new DialogDSectionsBinding((RelativeLayout) rootView, ivNavIndicator, line, llBottom,
          llEpisode, llRoll, llRootLayout, llWord, rbEpisode, rbRoll, rbWord, rlNav, tvCancel,
          tvCount, tvDownload, vpContainer);
    }
    // Resolves the numeric id into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
