/*
 * Gives typed access to layout_activity_txt_ranking_list_content: a RelativeLayout root holding
 * the ll_left_navigation LinearLayout, a RecyclerView, a SmartRefreshLayout and four text views.
 * Inflation flows from the one-argument inflate to the three-argument one and then to bind, which
 * searches the tree for all seven children in a fixed order and stores them in final fields.
 * Callers therefore get either a fully populated binding or a NullPointerException naming the
 * first id that could not be found; nothing is looked up again later.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutActivityTxtRankingListContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeftNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBestsellerLis;

  @NonNull
  public final TextView tvCollectionList;

  @NonNull
  public final TextView tvRankingListDescribe;

  @NonNull
  public final TextView tvReadingList;

  private LayoutActivityTxtRankingListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeftNavigation, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBestsellerLis,
      @NonNull TextView tvCollectionList, @NonNull TextView tvRankingListDescribe,
      @NonNull TextView tvReadingList) {
    this.rootView = rootView;
    this.llLeftNavigation = llLeftNavigation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBestsellerLis = tvBestsellerLis;
    this.tvCollectionList = tvCollectionList;
    this.tvRankingListDescribe = tvRankingListDescribe;
    this.tvReadingList = tvReadingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityTxtRankingListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityTxtRankingListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; inflation never attaches and the optional add below does
    // the attaching, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.layout_activity_txt_ranking_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityTxtRankingListContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so the error path can report it; e.g. a layout with the
    // navigation, list and refresh views but no tv_bestseller_lis stops there with id equal to
    // R.id.tv_bestseller_lis, leaving the last three views unsearched.
    missingId: {
      id = R.id.ll_left_navigation;
      LinearLayout llLeftNavigation = rootView.findViewById(id);
      if (llLeftNavigation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById is generic, so the declared SmartRefreshLayout type drives the cast; a view
      // with this id of another class raises ClassCastException rather than the missing-view
      // error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bestseller_lis;
      TextView tvBestsellerLis = rootView.findViewById(id);
      if (tvBestsellerLis == null) {
        break missingId;
      }

      id = R.id.tv_collection_list;
      TextView tvCollectionList = rootView.findViewById(id);
      if (tvCollectionList == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_describe;
      TextView tvRankingListDescribe = rootView.findViewById(id);
      if (tvRankingListDescribe == null) {
        break missingId;
      }

      id = R.id.tv_reading_list;
      TextView tvReadingList = rootView.findViewById(id);
      if (tvReadingList == null) {
        break missingId;
      }

      return new LayoutActivityTxtRankingListContentBinding((RelativeLayout) rootView,
          llLeftNavigation, recyclerView, refreshLayout, tvBestsellerLis, tvCollectionList,
          tvRankingListDescribe, tvReadingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
