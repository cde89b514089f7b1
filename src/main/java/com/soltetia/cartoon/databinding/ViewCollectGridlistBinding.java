/*
 * Binds a RelativeLayout-rooted layout with a RadioGroup and three RadioButtons, a
 * SwipeToLoadLayout with its HRefreshHeaderView and RecyclerView, a CleanerView, two TextViews,
 * and a nested binding for the child at view_edit. The inflate overloads feed bind, which resolves
 * the ten direct children in order. It then hands the view_edit subtree to
 * ViewBookEditviewBinding.bind, so the outer binding exists only when both levels succeed.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CleanerView;
import com.soltetia.cartoon.common.view.HRefreshHeaderView;

public final class ViewCollectGridlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CleanerView cleanerView;

  @NonNull
  public final TextView ivNoCollect;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCollectEnd;

  @NonNull
  public final RadioButton rbCollectLike;

  @NonNull
  public final RadioButton rbCollectNew;

  @NonNull
  public final HRefreshHeaderView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvHint;

  /**
   * Holds the nested binding object rather than the view found at view_edit; the inner children
   * are reached through its fields.
   */
  @NonNull
  public final ViewBookEditviewBinding viewEdit;

  private ViewCollectGridlistBinding(@NonNull RelativeLayout rootView,
      @NonNull CleanerView cleanerView, @NonNull TextView ivNoCollect,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCollectEnd,
      @NonNull RadioButton rbCollectLike, @NonNull RadioButton rbCollectNew,
      @NonNull HRefreshHeaderView swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvHint,
      @NonNull ViewBookEditviewBinding viewEdit) {
    this.rootView = rootView;
    this.cleanerView = cleanerView;
    this.ivNoCollect = ivNoCollect;
    this.radioGroup = radioGroup;
    this.rbCollectEnd = rbCollectEnd;
    this.rbCollectLike = rbCollectLike;
    this.rbCollectNew = rbCollectNew;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvHint = tvHint;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectGridlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectGridlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so bind always sees the finished tree;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collect_gridlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectGridlistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out with its id for the error below.
    int id;
    missingId: {
      // Eleven ids are checked in this order; if both swipe_target and tv_hint are missing, the
      // error names swipe_target and the search stops there.
      id = R.id.cleaner_view;
      CleanerView cleanerView = rootView.findViewById(id);
      if (cleanerView == null) {
        break missingId;
      }

      id = R.id.iv_no_collect;
      TextView ivNoCollect = rootView.findViewById(id);
      if (ivNoCollect == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_collect_end;
      RadioButton rbCollectEnd = rootView.findViewById(id);
      if (rbCollectEnd == null) {
        break missingId;
      }

      id = R.id.rb_collect_like;
      RadioButton rbCollectLike = rootView.findViewById(id);
      if (rbCollectLike == null) {
        break missingId;
      }

      id = R.id.rb_collect_new;
      RadioButton rbCollectNew = rootView.findViewById(id);
      if (rbCollectNew == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      HRefreshHeaderView swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_edit;
      // Looked up as a plain View because its typed wrapper is built next; this null check only
      // covers the view_edit id being absent.
      View viewEdit = rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method unchanged, after the ten earlier
      // lookups have passed, and the outer binding is then never built.
      ViewBookEditviewBinding binding_viewEdit = ViewBookEditviewBinding.bind(viewEdit);

      return new ViewCollectGridlistBinding((RelativeLayout) rootView, cleanerView, ivNoCollect,
          radioGroup, rbCollectEnd, rbCollectLike, rbCollectNew, swipeRefreshHeader, swipeTarget,
          swipeToLoadLayout, tvHint, binding_viewEdit);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
