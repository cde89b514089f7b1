/*
 * Gives typed access to the views of the activity_video_play layout, including custom danmaku,
 * refresh and vertical pager widgets. Both inflate overloads build the tree and delegate to bind,
 * which resolves nine required ids in a fixed order. The view at rl_title becomes a nested
 * LayoutTitleBinding. The rest are stored as found. A missing id aborts binding with an exception
 * that names it, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.video.component.MyDanmakuView;
import com.soltetia.cartoon.video.widget.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyDanmakuView danmakuView;

  @NonNull
  public final ImageView imgInto;

  @NonNull
  public final ImageView imgVideoGlide;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relVideoGlide;

  /**
   * Nested binding for the title sub-layout found at rl_title; its own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvDescribeTwo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final VerticalViewPager vvp;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull MyDanmakuView danmakuView, @NonNull ImageView imgInto,
      @NonNull ImageView imgVideoGlide, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relVideoGlide, @NonNull LayoutTitleBinding rlTitle,
      @NonNull TextView tvDescribeTwo, @NonNull TextView tvSkip, @NonNull VerticalViewPager vvp) {
    this.rootView = rootView;
    this.danmakuView = danmakuView;
    this.imgInto = imgInto;
    this.imgVideoGlide = imgVideoGlide;
    this.refreshLayout = refreshLayout;
    this.relVideoGlide = relVideoGlide;
    this.rlTitle = rlTitle;
    this.tvDescribeTwo = tvDescribeTwo;
    this.tvSkip = tvSkip;
    this.vvp = vvp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout params, and the caller attaches the
    // result, for example as the activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the root is always handed to bind first. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block to the throw below, carrying the id of the
    // first view not found. The successful path leaves only through the return at its end.
    missingId: {
      id = R.id.danmakuView;
      MyDanmakuView danmakuView = rootView.findViewById(id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.img_into;
      ImageView imgInto = rootView.findViewById(id);
      if (imgInto == null) {
        break missingId;
      }

      id = R.id.img_video_glide;
      ImageView imgVideoGlide = rootView.findViewById(id);
      if (imgVideoGlide == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_video_glide;
      RelativeLayout relVideoGlide = rootView.findViewById(id);
      if (relVideoGlide == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // Built only after the rl_title lookup succeeds; an exception from a later lookup discards
      // it.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_describe_two;
      TextView tvDescribeTwo = rootView.findViewById(id);
      if (tvDescribeTwo == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vvp;
      VerticalViewPager vvp = rootView.findViewById(id);
      if (vvp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another type fails with
      // ClassCastException after all lookups pass.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, danmakuView, imgInto,
          imgVideoGlide, refreshLayout, relVideoGlide, binding_rlTitle, tvDescribeTwo, tvSkip, vvp);
    }
    // Converts the failing id to its resource name so the message identifies the view, e.g. a
    // missing vvp yields a name ending in id/vvp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
