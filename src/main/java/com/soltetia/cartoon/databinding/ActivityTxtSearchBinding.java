/*
 * Holds typed references to the search screen's views. inflate builds the activity_txt_search
 * layout and passes its root to bind. bind fetches sixteen required children by id in a fixed
 * order and hands them, with the root, to the private constructor. A missing view stops bind with
 * a NullPointerException naming that id, so every field of an instance is non-null. The root must
 * be a LinearLayout, since bind casts it without checking.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CustomFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTxtSearchBinding implements ViewBinding {
  /**
   * Root of the layout; unlike the other fields it is not looked up but is the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTxtSearch;

  @NonNull
  public final ImageView ivRefreshHotKey;

  @NonNull
  public final ImageView ivTxtDeleteSearchHistory;

  @NonNull
  public final ImageView ivTxtSearchDelete;

  @NonNull
  public final LinearLayout llFlowLayoutRoot;

  @NonNull
  public final LinearLayout llHeadRoot;

  @NonNull
  public final LinearLayout llListLayout;

  @NonNull
  public final RecyclerView recyclerDiscoverKeyword;

  @NonNull
  public final RecyclerView recyclerDiscoverSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoDataView;

  @NonNull
  public final RelativeLayout rlRecentRoot;

  @NonNull
  public final RelativeLayout rlSearchRoot;

  @NonNull
  public final CustomFlowLayout searchHotSearchFlowLayout;

  @NonNull
  public final CustomFlowLayout searchRecentFlowLayout;

  @NonNull
  public final TextView tvRightButton;

  /**
   * Private so instances come only from bind, after every argument has passed its null check; it
   * just stores the references.
   */
  private ActivityTxtSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etTxtSearch,
      @NonNull ImageView ivRefreshHotKey, @NonNull ImageView ivTxtDeleteSearchHistory,
      @NonNull ImageView ivTxtSearchDelete, @NonNull LinearLayout llFlowLayoutRoot,
      @NonNull LinearLayout llHeadRoot, @NonNull LinearLayout llListLayout,
      @NonNull RecyclerView recyclerDiscoverKeyword, @NonNull RecyclerView recyclerDiscoverSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoDataView,
      @NonNull RelativeLayout rlRecentRoot, @NonNull RelativeLayout rlSearchRoot,
      @NonNull CustomFlowLayout searchHotSearchFlowLayout,
      @NonNull CustomFlowLayout searchRecentFlowLayout, @NonNull TextView tvRightButton) {
    this.rootView = rootView;
    this.etTxtSearch = etTxtSearch;
    this.ivRefreshHotKey = ivRefreshHotKey;
    this.ivTxtDeleteSearchHistory = ivTxtDeleteSearchHistory;
    this.ivTxtSearchDelete = ivTxtSearchDelete;
    this.llFlowLayoutRoot = llFlowLayoutRoot;
    this.llHeadRoot = llHeadRoot;
    this.llListLayout = llListLayout;
    this.recyclerDiscoverKeyword = recyclerDiscoverKeyword;
    this.recyclerDiscoverSearch = recyclerDiscoverSearch;
    this.refreshLayout = refreshLayout;
    this.rlNoDataView = rlNoDataView;
    this.rlRecentRoot = rlRecentRoot;
    this.rlSearchRoot = rlSearchRoot;
    this.searchHotSearchFlowLayout = searchHotSearchFlowLayout;
    this.searchRecentFlowLayout = searchRecentFlowLayout;
    this.tvRightButton = tvRightButton;
  }

  /**
   * Returns the root as LinearLayout, so callers need no cast to use its layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: false keeps the returned view as the layout's own
    // root, while passing parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.activity_txt_search, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step records its id before the lookup, so a break leaves the id of the view that was
    // not found. If only rl_no_data_view is absent, the ten lookups before it succeed and the
    // exception names rl_no_data_view.
    missingId: {
      id = R.id.et_txt_search;
      EditText etTxtSearch = rootView.findViewById(id);
      if (etTxtSearch == null) {
        break missingId;
      }

      id = R.id.iv_refresh_hot_key;
      ImageView ivRefreshHotKey = rootView.findViewById(id);
      if (ivRefreshHotKey == null) {
        break missingId;
      }

      id = R.id.iv_txt_delete_search_history;
      ImageView ivTxtDeleteSearchHistory = rootView.findViewById(id);
      if (ivTxtDeleteSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_txt_search_delete;
      ImageView ivTxtSearchDelete = rootView.findViewById(id);
      if (ivTxtSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_flow_layout_root;
      LinearLayout llFlowLayoutRoot = rootView.findViewById(id);
      if (llFlowLayoutRoot == null) {
        break missingId;
      }

      id = R.id.ll_head_root;
      LinearLayout llHeadRoot = rootView.findViewById(id);
      if (llHeadRoot == null) {
        break missingId;
      }

      id = R.id.ll_list_layout;
      LinearLayout llListLayout = rootView.findViewById(id);
      if (llListLayout == null) {
        break missingId;
      }

      // The id resource is spelled with a capital K while the field is lowerCamel, so a rename in
      // the layout XML must be mirrored here.
      id = R.id.recycler_discover_Keyword;
      RecyclerView recyclerDiscoverKeyword = rootView.findViewById(id);
      if (recyclerDiscoverKeyword == null) {
        break missingId;
      }

      id = R.id.recycler_discover_search;
      RecyclerView recyclerDiscoverSearch = rootView.findViewById(id);
      if (recyclerDiscoverSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic findViewById result is cast to SmartRefreshLayout at this assignment; a view
      // with this id of another type throws ClassCastException before the null check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_data_view;
      RelativeLayout rlNoDataView = rootView.findViewById(id);
      if (rlNoDataView == null) {
        break missingId;
      }

      id = R.id.rl_recent_root;
      RelativeLayout rlRecentRoot = rootView.findViewById(id);
      if (rlRecentRoot == null) {
        break missingId;
      }

      id = R.id.rl_search_root;
      RelativeLayout rlSearchRoot = rootView.findViewById(id);
      if (rlSearchRoot == null) {
        break missingId;
      }

      id = R.id.search_hot_search_flow_layout;
      CustomFlowLayout searchHotSearchFlowLayout = rootView.findViewById(id);
      if (searchHotSearchFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_recent_flow_layout;
      CustomFlowLayout searchRecentFlowLayout = rootView.findViewById(id);
      if (searchRecentFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is unchecked, so a root that is
      // not a LinearLayout throws ClassCastException here.
      return new ActivityTxtSearchBinding((LinearLayout) rootView, etTxtSearch, ivRefreshHotKey,
          ivTxtDeleteSearchHistory, ivTxtSearchDelete, llFlowLayoutRoot, llHeadRoot, llListLayout,
          recyclerDiscoverKeyword, recyclerDiscoverSearch, refreshLayout, rlNoDataView, rlRecentRoot,
          rlSearchRoot, searchHotSearchFlowLayout, searchRecentFlowLayout, tvRightButton);
    }
    // Converts the failing numeric id to its resource name, in package:type/entry form, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
