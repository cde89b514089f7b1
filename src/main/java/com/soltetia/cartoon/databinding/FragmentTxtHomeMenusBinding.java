/*
 * Holds direct references to the views of the fragment_txt_home_menus layout. The root is a
 * RelativeLayout. Its fields fall into four name groups (classify, complete, free, ranking), each
 * with an ImageView, a TextView and a LinearLayout, plus one more LinearLayout, llMenusRoot. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up all thirteen ids, then
 * builds the binding, so each public field is set once and is never null. If a layout lacks any of
 * these ids, bind throws instead of returning a partial binding.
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

public final class FragmentTxtHomeMenusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as RelativeLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final LinearLayout llClassifyRoot;

  @NonNull
  public final LinearLayout llCompleteRoot;

  @NonNull
  public final LinearLayout llFreeRoot;

  @NonNull
  public final LinearLayout llMenusRoot;

  @NonNull
  public final LinearLayout llRankingRoot;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvRanking;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * succeeded.
   */
  private FragmentTxtHomeMenusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClassify, @NonNull ImageView ivComplete, @NonNull ImageView ivFree,
      @NonNull ImageView ivRanking, @NonNull LinearLayout llClassifyRoot,
      @NonNull LinearLayout llCompleteRoot, @NonNull LinearLayout llFreeRoot,
      @NonNull LinearLayout llMenusRoot, @NonNull LinearLayout llRankingRoot,
      @NonNull TextView tvClassify, @NonNull TextView tvComplete, @NonNull TextView tvFree,
      @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.ivClassify = ivClassify;
    this.ivComplete = ivComplete;
    this.ivFree = ivFree;
    this.ivRanking = ivRanking;
    this.llClassifyRoot = llClassifyRoot;
    this.llCompleteRoot = llCompleteRoot;
    this.llFreeRoot = llFreeRoot;
    this.llMenusRoot = llMenusRoot;
    this.llRankingRoot = llRankingRoot;
    this.tvClassify = tvClassify;
    this.tvComplete = tvComplete;
    this.tvFree = tvFree;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentTxtHomeMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentTxtHomeMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the call returns the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_txt_home_menus, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the view is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The ids are checked in alphabetical
   * order, and that order decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentTxtHomeMenusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // Example: if only iv_free is absent, the two lookups before it succeed and id stays
      // R.id.iv_free. The remaining ten lookups are skipped, and the exception names iv_free.
      id = R.id.iv_classify;
      ImageView ivClassify = rootView.findViewById(id);
      if (ivClassify == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = rootView.findViewById(id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.ll_classify_root;
      LinearLayout llClassifyRoot = rootView.findViewById(id);
      if (llClassifyRoot == null) {
        break missingId;
      }

      id = R.id.ll_complete_root;
      LinearLayout llCompleteRoot = rootView.findViewById(id);
      if (llCompleteRoot == null) {
        break missingId;
      }

      id = R.id.ll_free_root;
      LinearLayout llFreeRoot = rootView.findViewById(id);
      if (llFreeRoot == null) {
        break missingId;
      }

      id = R.id.ll_menus_root;
      LinearLayout llMenusRoot = rootView.findViewById(id);
      if (llMenusRoot == null) {
        break missingId;
      }

      id = R.id.ll_ranking_root;
      LinearLayout llRankingRoot = rootView.findViewById(id);
      if (llRankingRoot == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root of the wrong type therefore
      // fails with ClassCastException rather than a missing-view error.
      return new FragmentTxtHomeMenusBinding((RelativeLayout) rootView, ivClassify, ivComplete,
          ivFree, ivRanking, llClassifyRoot, llCompleteRoot, llFreeRoot, llMenusRoot, llRankingRoot,
          tvClassify, tvComplete, tvFree, tvRanking);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
