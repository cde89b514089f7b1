/*
 * Wraps the detail layout: a title bar with back, buy, download, more and up controls, a
 * background image, a list, a section view and an included bottom area. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id in a fixed order, wraps the included
 * bottom area in its own binding, then hands everything to the private constructor. A caller thus
 * gets either a binding with every field set or an exception naming the first id not found.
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
import com.soltetia.cartoon.common.view.SectionListOrGridView;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the other icons this field is a Fresco SimpleDraweeView; the view under iv_buy_book
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBuyBook;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUp;

  /**
   * Holds a nested binding, not a view: bind finds the included root under layout_bottom and
   * passes it to LayoutDetailReadBinding.bind.
   */
  @NonNull
  public final LayoutDetailReadBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SectionListOrGridView viewSection;

  private ActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivBuyBook, @NonNull ImageView ivDownload,
      @NonNull ImageView ivMore, @NonNull ImageView ivUp,
      @NonNull LayoutDetailReadBinding layoutBottom, @NonNull ConstraintLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull SimpleDraweeView sdvBackground,
      @NonNull TextView tvTitle, @NonNull SectionListOrGridView viewSection) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBuyBook = ivBuyBook;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.ivUp = ivUp;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.sdvBackground = sdvBackground;
    this.tvTitle = tvTitle;
    this.viewSection = viewSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root;
    // the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Eleven ids are tried in field order. If iv_more is missing, id holds R.id.iv_more at the
    // break, so iv_up and all lookups after it are skipped and the message names iv_more.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy_book;
      SimpleDraweeView ivBuyBook = rootView.findViewById(id);
      if (ivBuyBook == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Looked up as plain View because only its id is known here; its typed children are resolved
      // by the nested binding.
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs as soon as layout_bottom is found, before layout_title and the later
      // ids are checked.
      LayoutDetailReadBinding binding_layoutBottom = LayoutDetailReadBinding.bind(layoutBottom);

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = rootView.findViewById(id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_section;
      SectionListOrGridView viewSection = rootView.findViewById(id);
      if (viewSection == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a RelativeLayout for this cast, and the nested
      // binding is stored in place of the raw included view.
      return new ActivityDetailBinding((RelativeLayout) rootView, ivBack, ivBuyBook, ivDownload,
          ivMore, ivUp, binding_layoutBottom, layoutTitle, recyclerView, sdvBackground, tvTitle,
          viewSection);
    }
    // Converts the id left at the break into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
