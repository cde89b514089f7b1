/*
 * Holds typed references to the views of the activity_classification layout, so callers reach its
 * sift labels, sort and nav rows, title scroller and content pager without repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds all
 * twenty-one child views by ID and only then calls the private constructor, so a binding object
 * exists only when every view was found. The root must be a RelativeLayout, and the binding keeps
 * no state beyond final references set once.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

/**
 * Implements the androidx ViewBinding contract, whose getRoot hands back the top view so it can be
 * set as an activity's content or added to a container.
 */
public final class ActivityClassificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and filled once by the constructor, so it can't be null or swapped
   * after bind returns; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final ConstraintLayout clOtherSift;

  @NonNull
  public final HorizontalScrollView hsclvSelectTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLabelMore;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvScanSift;

  @NonNull
  public final TextView tvSiftAllPurchase;

  @NonNull
  public final TextView tvSiftAllStatus;

  @NonNull
  public final TextView tvSiftFinished;

  @NonNull
  public final TextView tvSiftFree;

  @NonNull
  public final TextView tvSiftPay;

  @NonNull
  public final TextView tvSiftSerialize;

  @NonNull
  public final TextView tvSiftVip;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null;
   * parameters follow the order of the lookups in bind.
   */
  private ActivityClassificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clOtherSift, @NonNull HorizontalScrollView hsclvSelectTitle,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llNav, @NonNull LinearLayout llSort,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLabelMore,
      @NonNull TextView tvHot, @NonNull TextView tvNewest, @NonNull TextView tvOver,
      @NonNull TextView tvScanSift, @NonNull TextView tvSiftAllPurchase,
      @NonNull TextView tvSiftAllStatus, @NonNull TextView tvSiftFinished,
      @NonNull TextView tvSiftFree, @NonNull TextView tvSiftPay, @NonNull TextView tvSiftSerialize,
      @NonNull TextView tvSiftVip, @NonNull TextView tvUpdate, @NonNull View vLine,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.clOtherSift = clOtherSift;
    this.hsclvSelectTitle = hsclvSelectTitle;
    this.ivArrow = ivArrow;
    this.llNav = llNav;
    this.llSort = llSort;
    this.rlContent = rlContent;
    this.rlLabelMore = rlLabelMore;
    this.tvHot = tvHot;
    this.tvNewest = tvNewest;
    this.tvOver = tvOver;
    this.tvScanSift = tvScanSift;
    this.tvSiftAllPurchase = tvSiftAllPurchase;
    this.tvSiftAllStatus = tvSiftAllStatus;
    this.tvSiftFinished = tvSiftFinished;
    this.tvSiftFree = tvSiftFree;
    this.tvSiftPay = tvSiftPay;
    this.tvSiftSerialize = tvSiftSerialize;
    this.tvSiftVip = tvSiftVip;
    this.tvUpdate = tvUpdate;
    this.vLine = vLine;
    this.vpContent = vpContent;
  }

  /**
   * Narrows the interface's return type to RelativeLayout, so callers get the layout-specific API
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are not applied until some caller attaches it.
   */
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build layout params for the root, while the false flag stops it
   * from attaching. Attaching is then done here by addView, so bind still receives the layout root
   * rather than the parent. When attachToParent is true, parent must not be null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after addView has already put the root into the parent, leaving that tree
    // attached.
    return bind(root);
  }

  /**
   * Views may sit anywhere under rootView, since findViewById searches the whole subtree. Only the
   * first absent view in lookup order is reported. For example, if tv_hot and tv_update are both
   * absent, id holds R.id.tv_hot at the break and the message names only that one.
   */
  @NonNull
  public static ActivityClassificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_otherSift;
      ConstraintLayout clOtherSift = rootView.findViewById(R.id.cl_otherSift);
      if (clOtherSift == null) {
        break missingId;
      }

      id = R.id.hsclv_select_title;
      // findViewById casts to the variable's type, so a view of another class under this ID fails
      // with ClassCastException rather than the missing-view error.
      HorizontalScrollView hsclvSelectTitle = rootView.findViewById(R.id.hsclv_select_title);
      if (hsclvSelectTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = rootView.findViewById(R.id.ll_nav);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(R.id.ll_sort);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_label_more;
      RelativeLayout rlLabelMore = rootView.findViewById(R.id.rl_label_more);
      if (rlLabelMore == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(R.id.tv_hot);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = rootView.findViewById(R.id.tv_newest);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(R.id.tv_over);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_scanSift;
      TextView tvScanSift = rootView.findViewById(R.id.tv_scanSift);
      if (tvScanSift == null) {
        break missingId;
      }

      id = R.id.tv_siftAllPurchase;
      TextView tvSiftAllPurchase = rootView.findViewById(R.id.tv_siftAllPurchase);
      if (tvSiftAllPurchase == null) {
        break missingId;
      }

      id = R.id.tv_siftAllStatus;
      TextView tvSiftAllStatus = rootView.findViewById(R.id.tv_siftAllStatus);
      if (tvSiftAllStatus == null) {
        break missingId;
      }

      id = R.id.tv_siftFinished;
      TextView tvSiftFinished = rootView.findViewById(R.id.tv_siftFinished);
      if (tvSiftFinished == null) {
        break missingId;
      }

      id = R.id.tv_siftFree;
      TextView tvSiftFree = rootView.findViewById(R.id.tv_siftFree);
      if (tvSiftFree == null) {
        break missingId;
      }

      id = R.id.tv_siftPay;
      TextView tvSiftPay = rootView.findViewById(R.id.tv_siftPay);
      if (tvSiftPay == null) {
        break missingId;
      }

      id = R.id.tv_siftSerialize;
      TextView tvSiftSerialize = rootView.findViewById(R.id.tv_siftSerialize);
      if (tvSiftSerialize == null) {
        break missingId;
      }

      id = R.id.tv_siftVip;
      TextView tvSiftVip = rootView.findViewById(R.id.tv_siftVip);
      if (tvSiftVip == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here,
      // after all lookups succeeded.
      return new ActivityClassificationBinding((RelativeLayout) rootView, clOtherSift,
          hsclvSelectTitle, ivArrow, llNav, llSort, rlContent, rlLabelMore, tvHot, tvNewest, tvOver,
          tvScanSift, tvSiftAllPurchase, tvSiftAllStatus, tvSiftFinished, tvSiftFree, tvSiftPay,
          tvSiftSerialize, tvSiftVip, tvUpdate, vLine, vpContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a package:type/name
    // string, so the message shows the view's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
