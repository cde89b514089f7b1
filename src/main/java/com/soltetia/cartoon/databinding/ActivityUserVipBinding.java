/*
 * Holds typed references to the views of the activity_user_vip layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. Bind looks up each required child by id, wraps the view at ll_load_data in its own
 * ViewLoadDataBinding, and passes everything to the private constructor. Views are resolved once
 * into final fields, so the binding always points at the tree it was bound to. If any required id
 * is absent, bind throws instead of returning a partial binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * one exists.
 */
public final class ActivityUserVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ViewLoadDataBinding llLoadData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final View viewTitleBg;

  private ActivityUserVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivLeft,
      @NonNull ViewLoadDataBinding llLoadData, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleGap, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvRenewal, @NonNull TextView tvTitle,
      @NonNull SimpleDraweeView userAvatar, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivLeft = ivLeft;
    this.llLoadData = llLoadData;
    this.rlTitle = rlTitle;
    this.rlTitleGap = rlTitleGap;
    this.rvRecyclerView = rvRecyclerView;
    this.tvRenewal = tvRenewal;
    this.tvTitle = tvTitle;
    this.userAvatar = userAvatar;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent-derived layout params, which
    // the caller must attach itself, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches the root itself, while parent is still
    // used to build the root's layout params. Attaching happens below only when asked, and
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the missing one. Lookups run in declaration order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }
      // Bound as soon as its view is found; if a later lookup fails, this nested binding is
      // dropped along with the exception.
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SimpleDraweeView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.view_titleBg;
      View viewTitleBg = rootView.findViewById(id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ActivityUserVipBinding((RelativeLayout) rootView, clBottom, ivLeft,
          binding_llLoadData, rlTitle, rlTitleGap, rvRecyclerView, tvRenewal, tvTitle, userAvatar,
          viewTitleBg);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so an absent
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
