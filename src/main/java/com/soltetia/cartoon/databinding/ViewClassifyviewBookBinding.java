/*
 * Binds the view_classifyview_book layout, whose RelativeLayout root holds a head row, line and
 * label views, a content pager and four included sub-layouts. The activity, anonymous-login and
 * system-notice sub-layouts are bound with the bindings defined alongside this one, and the
 * video-access sub-layout with LayoutVideoAccessBookBinding. bind finds each include's root by id
 * and passes it to that binding's own bind, so the nested binding searches only inside its
 * include. Ids such as iv_arrow_down that occur in several includes therefore resolve to the right
 * view. A failure anywhere, in this layout or in a nested one, surfaces as an exception from this
 * bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;

public final class ViewClassifyviewBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final View titleBg;

  @NonNull
  public final RelativeLayout vLabel;

  @NonNull
  public final View vLabelBg;

  @NonNull
  public final View vLabelVice;

  @NonNull
  public final ViewClassifyViewBookActivityBinding viewActivityLayout;

  @NonNull
  public final ViewClassifyViewBookAnonymousLoginBinding viewAnonymousLoginLayout;

  @NonNull
  public final ViewClassifyViewBookSystemNoticeBinding viewSystemNoticeLayout;

  @NonNull
  public final LayoutVideoAccessBookBinding viewVideoAccessLayout;

  @NonNull
  public final AdsViewPager vpContent;

  private ViewClassifyviewBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RelativeLayout rlLine, @NonNull View titleBg,
      @NonNull RelativeLayout vLabel, @NonNull View vLabelBg, @NonNull View vLabelVice,
      @NonNull ViewClassifyViewBookActivityBinding viewActivityLayout,
      @NonNull ViewClassifyViewBookAnonymousLoginBinding viewAnonymousLoginLayout,
      @NonNull ViewClassifyViewBookSystemNoticeBinding viewSystemNoticeLayout,
      @NonNull LayoutVideoAccessBookBinding viewVideoAccessLayout, @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rlLine = rlLine;
    this.titleBg = titleBg;
    this.vLabel = vLabel;
    this.vLabelBg = vLabelBg;
    this.vLabelVice = vLabelVice;
    this.viewActivityLayout = viewActivityLayout;
    this.viewAnonymousLoginLayout = viewAnonymousLoginLayout;
    this.viewSystemNoticeLayout = viewSystemNoticeLayout;
    this.viewVideoAccessLayout = viewVideoAccessLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassifyviewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassifyviewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is this layout's root.
    // When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.view_classifyview_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassifyviewBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups and nested binds are interleaved in the order shown. If tv_activity_title inside the
    // activity include is missing and vp_content is missing too, the nested bind throws for
    // tv_activity_title before vp_content is ever checked.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.v_label;
      RelativeLayout vLabel = rootView.findViewById(id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.v_label_bg;
      View vLabelBg = rootView.findViewById(id);
      if (vLabelBg == null) {
        break missingId;
      }

      id = R.id.v_label_vice;
      View vLabelVice = rootView.findViewById(id);
      if (vLabelVice == null) {
        break missingId;
      }

      // The include is first found as a plain View. A null here means the include itself is
      // absent, and it is reported under view_activity_layout.
      id = R.id.view_activity_layout;
      View viewActivityLayout = rootView.findViewById(id);
      if (viewActivityLayout == null) {
        break missingId;
      }
      // Scoping the nested bind to the include root keeps its findViewById calls inside that
      // sub-tree. Any exception it throws, for a missing child or a root that is not a
      // RelativeLayout, propagates out of this bind unchanged.
      ViewClassifyViewBookActivityBinding binding_viewActivityLayout = ViewClassifyViewBookActivityBinding.bind(viewActivityLayout);

      id = R.id.view_anonymous_login_layout;
      View viewAnonymousLoginLayout = rootView.findViewById(id);
      if (viewAnonymousLoginLayout == null) {
        break missingId;
      }
      // Binds inside the anonymous-login include only, so its iv_arrow_down and iv_book_collect
      // are not confused with the views of the same ids in the activity include.
      ViewClassifyViewBookAnonymousLoginBinding binding_viewAnonymousLoginLayout = ViewClassifyViewBookAnonymousLoginBinding.bind(viewAnonymousLoginLayout);

      id = R.id.view_system_notice_layout;
      View viewSystemNoticeLayout = rootView.findViewById(id);
      if (viewSystemNoticeLayout == null) {
        break missingId;
      }
      // Binds inside the system-notice include, with the same scoping and failure propagation as
      // the two nested binds above.
      ViewClassifyViewBookSystemNoticeBinding binding_viewSystemNoticeLayout = ViewClassifyViewBookSystemNoticeBinding.bind(viewSystemNoticeLayout);

      id = R.id.view_video_access_layout;
      View viewVideoAccessLayout = rootView.findViewById(id);
      if (viewVideoAccessLayout == null) {
        break missingId;
      }
      // Binds the video-access include through its own binding class; any failure inside it
      // propagates from here as well.
      LayoutVideoAccessBookBinding binding_viewVideoAccessLayout = LayoutVideoAccessBookBinding.bind(viewVideoAccessLayout);

      // Checked last, so a missing pager is reported only if every include has bound successfully.
      id = R.id.vp_content;
      AdsViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The nested bindings are stored instead of their raw roots, so callers reach, for example,
      // the countdown text views through viewActivityLayout.
      return new ViewClassifyviewBookBinding((RelativeLayout) rootView, llHead, rlLine, titleBg,
          vLabel, vLabelBg, vLabelVice, binding_viewActivityLayout, binding_viewAnonymousLoginLayout,
          binding_viewSystemNoticeLayout, binding_viewVideoAccessLayout, vpContent);
    }
    // id holds the last id assigned before the break, which is always one of this layout's own
    // ids, never one inside an include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
