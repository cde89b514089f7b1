/*
 * Wraps the newer detail layout: a scrollable header with cover images, a title bar, a section tab
 * row, a tab strip, a view pager, a weekly fan list and an error placeholder. inflate builds the
 * tree and hands its root to bind. bind resolves fifteen ids in a fixed order and wraps three
 * included blocks in their own binding classes. The private constructor stores the results, so
 * every field is set once a binding exists.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MangaDetailViewPager;
import com.soltetia.cartoon.common.view.MyScrollView;

public final class ActivityDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivBuyBook;

  @NonNull
  public final ImageView ivDownload;

  /**
   * A Fresco SimpleDraweeView, as is ivBuyBook; the view under each of these ids must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ImageView ivImageCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llSectionTab;

  /**
   * Here rl_title is a plain RelativeLayout, while the comment layout wraps the same id in
   * IncludeTitleBinding; each field type follows its own layout.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rlWeekFanList, tablayout and viewRequestError hold nested bindings built from included roots,
   * not the raw views.
   */
  @NonNull
  public final LayoutWeekFansListBinding rlWeekFanList;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ViewDTabBinding tablayout;

  @NonNull
  public final RelativeLayout viewMangaDetailHeadviewLayout;

  @NonNull
  public final MangaDetailViewPager viewPager;

  @NonNull
  public final DviewNoDataLayoutBinding viewRequestError;

  private ActivityDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivBuyBook, @NonNull ImageView ivDownload,
      @NonNull SimpleDraweeView ivImage, @NonNull ImageView ivImageCover,
      @NonNull ImageView ivMore, @NonNull ImageView ivUp, @NonNull LinearLayout llSectionTab,
      @NonNull RelativeLayout rlTitle, @NonNull LayoutWeekFansListBinding rlWeekFanList,
      @NonNull MyScrollView scrollView, @NonNull ViewDTabBinding tablayout,
      @NonNull RelativeLayout viewMangaDetailHeadviewLayout, @NonNull MangaDetailViewPager viewPager,
      @NonNull DviewNoDataLayoutBinding viewRequestError) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBuyBook = ivBuyBook;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivImageCover = ivImageCover;
    this.ivMore = ivMore;
    this.ivUp = ivUp;
    this.llSectionTab = llSectionTab;
    this.rlTitle = rlTitle;
    this.rlWeekFanList = rlWeekFanList;
    this.scrollView = scrollView;
    this.tablayout = tablayout;
    this.viewMangaDetailHeadviewLayout = viewMangaDetailHeadviewLayout;
    this.viewPager = viewPager;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the optional attach is a separate step below.
    View root = inflater.inflate(R.layout.activity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order. If rl_week_fan_list is missing, id holds R.id.rl_week_fan_list
    // at the break, so the message names it and scrollView, tablayout, the head view, viewPager
    // and view_request_error are not searched.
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

      id = R.id.iv_image;
      SimpleDraweeView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      ImageView ivImageCover = rootView.findViewById(id);
      if (ivImageCover == null) {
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

      id = R.id.ll_section_tab;
      LinearLayout llSectionTab = rootView.findViewById(id);
      if (llSectionTab == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_week_fan_list;
      // Looked up as plain View; its typed children are resolved by the nested binding built next.
      View rlWeekFanList = rootView.findViewById(id);
      if (rlWeekFanList == null) {
        break missingId;
      }
      // Each nested bind runs right after its included root is found, so it completes before any
      // later id is checked.
      LayoutWeekFansListBinding binding_rlWeekFanList = LayoutWeekFansListBinding.bind(rlWeekFanList);

      // The ids scrollView and viewPager use camel case, unlike the rest; lookups must use these
      // exact names.
      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // Found as plain View and wrapped by ViewDTabBinding.bind on the next line.
      View tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }
      ViewDTabBinding binding_tablayout = ViewDTabBinding.bind(tablayout);

      id = R.id.view_manga_detail_headview_layout;
      RelativeLayout viewMangaDetailHeadviewLayout = rootView.findViewById(id);
      if (viewMangaDetailHeadviewLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MangaDetailViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      // The error placeholder is required like every other view; a layout without
      // view_request_error makes bind throw even though the placeholder may not be shown.
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      DviewNoDataLayoutBinding binding_viewRequestError = DviewNoDataLayoutBinding.bind(viewRequestError);

      // Reached only when all fifteen lookups succeeded; the root must be a RelativeLayout, and
      // the three nested bindings are stored in place of their raw views.
      return new ActivityDetailNewBinding((RelativeLayout) rootView, ivBack, ivBuyBook, ivDownload,
          ivImage, ivImageCover, ivMore, ivUp, llSectionTab, rlTitle, binding_rlWeekFanList,
          scrollView, binding_tablayout, viewMangaDetailHeadviewLayout, viewPager,
          binding_viewRequestError);
    }
    // Converts the id left at the break into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
