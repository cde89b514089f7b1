/*
 * Binds R.layout.activity_read and collects its many children in one object: LeftRightReadView,
 * SliceReadView, VerticalRecyclerView, ReadBottomView, SectionListOrGridView, a WebView, image
 * views, a frame, and two included sections wrapped in their own bindings. inflate creates the
 * tree and passes it to bind. bind looks up each child by id in a fixed order and stops at the
 * first missing one with a NullPointerException that names it; otherwise it calls the private
 * constructor. Unlike the other fields, rlRoot is never searched for, because it is the root
 * itself.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.SectionListOrGridView;
import com.soltetia.cartoon.common.view.read.LeftRightReadView;
import com.soltetia.cartoon.common.view.read.ReadBottomView;
import com.soltetia.cartoon.common.view.read.SliceReadView;
import com.soltetia.cartoon.common.view.read.custom.VerticalRecyclerView;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReward;

  /**
   * Typed as Fresco's SimpleDraweeView: the view with id iv_buy_book must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBuyBook;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivRewardClose;

  @NonNull
  public final ViewRBeginLoadBinding llBeginLoad;

  @NonNull
  public final ViewRBottomInfoBinding llShowInfo;

  /**
   * Same object as rootView, so work done through either field touches the one root layout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LeftRightReadView vLeftRight;

  @NonNull
  public final SliceReadView vSlice;

  @NonNull
  public final ReadBottomView viewReadBottom;

  @NonNull
  public final SectionListOrGridView viewSection;

  @NonNull
  public final VerticalRecyclerView viewTopDownRecycler;

  @NonNull
  public final WebView wvAcgRead;

  private ActivityReadBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flReward,
      @NonNull SimpleDraweeView ivBuyBook, @NonNull ImageView ivReward,
      @NonNull ImageView ivRewardClose, @NonNull ViewRBeginLoadBinding llBeginLoad,
      @NonNull ViewRBottomInfoBinding llShowInfo, @NonNull RelativeLayout rlRoot,
      @NonNull LeftRightReadView vLeftRight, @NonNull SliceReadView vSlice,
      @NonNull ReadBottomView viewReadBottom, @NonNull SectionListOrGridView viewSection,
      @NonNull VerticalRecyclerView viewTopDownRecycler, @NonNull WebView wvAcgRead) {
    this.rootView = rootView;
    this.flReward = flReward;
    this.ivBuyBook = ivBuyBook;
    this.ivReward = ivReward;
    this.ivRewardClose = ivRewardClose;
    this.llBeginLoad = llBeginLoad;
    this.llShowInfo = llShowInfo;
    this.rlRoot = rlRoot;
    this.vLeftRight = vLeftRight;
    this.vSlice = vSlice;
    this.viewReadBottom = viewReadBottom;
    this.viewSection = viewSection;
    this.viewTopDownRecycler = viewTopDownRecycler;
    this.wvAcgRead = wvAcgRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // id is set before each search, so on a break it names the first view that was not found.
    missingId: {
      id = R.id.fl_reward;
      FrameLayout flReward = rootView.findViewById(id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.iv_buy_book;
      SimpleDraweeView ivBuyBook = rootView.findViewById(id);
      if (ivBuyBook == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_reward_close;
      ImageView ivRewardClose = rootView.findViewById(id);
      if (ivRewardClose == null) {
        break missingId;
      }

      id = R.id.ll_begin_load;
      View llBeginLoad = rootView.findViewById(id);
      if (llBeginLoad == null) {
        break missingId;
      }
      // Both included sections are found as plain Views and then wrapped, so callers use the
      // nested bindings rather than the containers.
      ViewRBeginLoadBinding binding_llBeginLoad = ViewRBeginLoadBinding.bind(llBeginLoad);

      id = R.id.ll_show_info;
      View llShowInfo = rootView.findViewById(id);
      if (llShowInfo == null) {
        break missingId;
      }
      ViewRBottomInfoBinding binding_llShowInfo = ViewRBottomInfoBinding.bind(llShowInfo);

      // No lookup happens here, so this step cannot break out of the block. A root that is not a
      // RelativeLayout throws ClassCastException at this point, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.v_left_right;
      LeftRightReadView vLeftRight = rootView.findViewById(id);
      if (vLeftRight == null) {
        break missingId;
      }

      id = R.id.v_slice;
      SliceReadView vSlice = rootView.findViewById(id);
      if (vSlice == null) {
        break missingId;
      }

      id = R.id.view_read_bottom;
      ReadBottomView viewReadBottom = rootView.findViewById(id);
      if (viewReadBottom == null) {
        break missingId;
      }

      id = R.id.view_section;
      SectionListOrGridView viewSection = rootView.findViewById(id);
      if (viewSection == null) {
        break missingId;
      }

      id = R.id.view_top_down_recycler;
      VerticalRecyclerView viewTopDownRecycler = rootView.findViewById(id);
      if (viewTopDownRecycler == null) {
        break missingId;
      }

      id = R.id.wv_acg_read;
      WebView wvAcgRead = rootView.findViewById(id);
      if (wvAcgRead == null) {
        break missingId;
      }

      // Reached only when all twelve searched views were found. The root is passed twice, once as
      // rootView and once as rlRoot.
      return new ActivityReadBinding((RelativeLayout) rootView, flReward, ivBuyBook, ivReward,
          ivRewardClose, binding_llBeginLoad, binding_llShowInfo, rlRoot, vLeftRight, vSlice,
          viewReadBottom, viewSection, viewTopDownRecycler, wvAcgRead);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
