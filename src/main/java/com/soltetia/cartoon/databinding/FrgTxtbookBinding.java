/*
 * Gives typed access to the frg_txtbook layout: a search icon, a toolbar, a swipe-to-load
 * container with a recycler target, and two included sub-layouts wrapped in their own binding
 * classes. inflate builds the tree from R.layout.frg_txtbook and passes the root to bind. bind
 * checks six IDs in order, and each included layout is bound as soon as it is found. The binding
 * is built only if all six resolve; otherwise bind throws and names the first ID that was missing.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MyRecyclerView;

public final class FrgTxtbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewLoadDataBinding llLoadData;

  @NonNull
  public final HRefreshHeadviewBinding swipeRefreshHeader;

  @NonNull
  public final MyRecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final Toolbar toolbar;

  private FrgTxtbookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ViewLoadDataBinding llLoadData,
      @NonNull HRefreshHeadviewBinding swipeRefreshHeader, @NonNull MyRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llLoadData = llLoadData;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTxtbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTxtbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // attachment happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_txtbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTxtbookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break from this block leaves id at the failed lookup; with the first five views found
    // but no toolbar, id is R.id.toolbar and the thrown message names it.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }
      // Because the nested binding is built here, anything it throws comes out before
      // swipe_refresh_header and the later views are looked up.
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The swipe_refresh_header view is kept only through its own binding, not as a raw View.
      HRefreshHeadviewBinding binding_swipeRefreshHeader = HRefreshHeadviewBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      MyRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six views resolved, and the cast requires a RelativeLayout root.
      return new FrgTxtbookBinding((RelativeLayout) rootView, ivSearch, binding_llLoadData,
          binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout, toolbar);
    }
    // The numeric ID is turned into its resource name so the exception reads as a layout ID
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
