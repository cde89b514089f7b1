/*
 * Gives typed access to the views of the dialog_r_section_new layout, following the same
 * inflate-then-bind path. Either inflate overload creates the tree and hands its root to bind.
 * bind resolves every required child by id in a fixed order and stops at the first absent one with
 * a NullPointerException that names it. The root must be a RelativeLayout: bind stores it as
 * llRootLayout and again as the root that getRoot returns.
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

public final class DialogRSectionNewBinding implements ViewBinding {
  /**
   * Holds the same object as llRootLayout, since both are set from the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSortLeft;

  @NonNull
  public final ImageView ivSortRight;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llRoll;

  /**
   * Has no id lookup of its own; bind sets it to the root view, so changing the root type in the
   * layout would break this field.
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
  public final TextView tvSort;

  @NonNull
  public final View vLabelLine;

  @NonNull
  public final AdsViewPager vpContainer;

  /**
   * Private so that instances exist only after bind has checked each looked-up view for null.
   */
  private DialogRSectionNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSortLeft, @NonNull ImageView ivSortRight, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEpisode, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llRoll, @NonNull RelativeLayout llRootLayout,
      @NonNull LinearLayout llWord, @NonNull TextView rbEpisode, @NonNull TextView rbRoll,
      @NonNull TextView rbWord, @NonNull RelativeLayout rlNav, @NonNull TextView tvSort,
      @NonNull View vLabelLine, @NonNull AdsViewPager vpContainer) {
    this.rootView = rootView;
    this.ivSortLeft = ivSortLeft;
    this.ivSortRight = ivSortRight;
    this.line = line;
    this.llContent = llContent;
    this.llEpisode = llEpisode;
    this.llHead = llHead;
    this.llRoll = llRoll;
    this.llRootLayout = llRootLayout;
    this.llWord = llWord;
    this.rbEpisode = rbEpisode;
    this.rbRoll = rbRoll;
    this.rbWord = rbWord;
    this.rlNav = rlNav;
    this.tvSort = tvSort;
    this.vLabelLine = vLabelLine;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRSectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRSectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment false lets the root take layout params from the
    // parent, and the inflater still returns the layout's own root. Attaching happens by hand
    // below so that bind always searches that root.
    View root = inflater.inflate(R.layout.dialog_r_section_new, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRSectionNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing id; the return inside
    // runs only when every check has passed.
    missingId: {
      id = R.id.iv_sort_left;
      ImageView ivSortLeft = rootView.findViewById(id);
      if (ivSortLeft == null) {
        break missingId;
      }

      id = R.id.iv_sort_right;
      ImageView ivSortRight = rootView.findViewById(id);
      if (ivSortRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = rootView.findViewById(id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_roll;
      LinearLayout llRoll = rootView.findViewById(id);
      if (llRoll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, after the seven lookups above. A root of another
      // type throws ClassCastException only if those seven ids were found.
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

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_label_line;
      View vLabelLine = rootView.findViewById(id);
      if (vLabelLine == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but a different class throws ClassCastException instead of reaching the null check.
      id = R.id.vp_container;
      AdsViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      return new DialogRSectionNewBinding((RelativeLayout) rootView, ivSortLeft, ivSortRight, line,
          llContent, llEpisode, llHead, llRoll, llRootLayout, llWord, rbEpisode, rbRoll, rbWord,
          rlNav, tvSort, vLabelLine, vpContainer);
    }
    // id is whatever was assigned just before the break. For example, if ll_head and tv_sort are
    // both missing, ll_head is named because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
