/*
 * Holds typed references to the fifteen required children of the activity_topic_detail layout,
 * whose root is a CustomRelativeLayout. These include a text field, a FacialView, several images,
 * text views, containers, a list and two included sub-layouts. inflate builds the tree and passes
 * the root to bind, which resolves the ids one by one in the order the fields are declared. It
 * wraps ic_title and view_request_error in their own binding objects. The first id with no match
 * ends the process with a NullPointerException naming it, so no binding exists with a view
 * missing.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CustomRelativeLayout;
import com.soltetia.cartoon.common.view.FacialView;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * Typed as CustomRelativeLayout, so getRoot hands callers that class directly. The layout's top
   * element must be of it.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final FacialView fvFacial;

  /**
   * Wrapped by LayoutTitleBinding.bind from the view carrying the ic_title id.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFacial;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RelativeLayout llMoreLayout;

  @NonNull
  public final ListView lvTopicDetail;

  @NonNull
  public final RelativeLayout rlFacial;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendBg;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vLine;

  /**
   * Wrapped by ViewRequestErrorBinding.bind from the view carrying the view_request_error id; it
   * is the last child resolved.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  /**
   * Parameters follow field declaration order, and bind passes its found views in the same order.
   * Adding a view means keeping the field, the parameter and the bind call aligned.
   */
  private ActivityTopicDetailBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull EditText etSend, @NonNull FacialView fvFacial, @NonNull LayoutTitleBinding icTitle,
      @NonNull ImageView ivBg, @NonNull ImageView ivFacial, @NonNull ImageView ivSend,
      @NonNull RelativeLayout llMoreLayout, @NonNull ListView lvTopicDetail,
      @NonNull RelativeLayout rlFacial, @NonNull TextView tvDel, @NonNull TextView tvSend,
      @NonNull TextView tvSendBg, @NonNull TextView tvShare, @NonNull View vLine,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.fvFacial = fvFacial;
    this.icTitle = icTitle;
    this.ivBg = ivBg;
    this.ivFacial = ivFacial;
    this.ivSend = ivSend;
    this.llMoreLayout = llMoreLayout;
    this.lvTopicDetail = lvTopicDetail;
    this.rlFacial = rlFacial;
    this.tvDel = tvDel;
    this.tvSend = tvSend;
    this.tvSendBg = tvSendBg;
    this.tvShare = tvShare;
    this.vLine = vLine;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind gets the layout root. The parent, if given, only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    // Attaching by hand needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_send;
      EditText etSend = rootView.findViewById(id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.fv_facial;
      // The generic lookup casts on assignment, so a view under fv_facial that is not a FacialView
      // throws a ClassCastException rather than breaking out.
      FacialView fvFacial = rootView.findViewById(id);
      if (fvFacial == null) {
        break missingId;
      }

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // This nested bind runs before the later twelve ids are checked, so it executes even if one
      // of them turns out to be absent.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_facial;
      ImageView ivFacial = rootView.findViewById(id);
      if (ivFacial == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_more_layout;
      // Declared as a RelativeLayout, so the element under ll_more_layout must be one for the
      // assignment to succeed.
      RelativeLayout llMoreLayout = rootView.findViewById(id);
      if (llMoreLayout == null) {
        break missingId;
      }

      id = R.id.lv_topic_detail;
      ListView lvTopicDetail = rootView.findViewById(id);
      if (lvTopicDetail == null) {
        break missingId;
      }

      id = R.id.rl_facial;
      RelativeLayout rlFacial = rootView.findViewById(id);
      if (rlFacial == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_bg;
      TextView tvSendBg = rootView.findViewById(id);
      if (tvSendBg == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // Wrapping happens only after the null check. A missing include therefore reports
      // view_request_error instead of failing inside the nested bind.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // Every child is non-null here. The cast requires the root to be a CustomRelativeLayout, not
      // merely a RelativeLayout.
      return new ActivityTopicDetailBinding((CustomRelativeLayout) rootView, etSend, fvFacial,
          binding_icTitle, ivBg, ivFacial, ivSend, llMoreLayout, lvTopicDetail, rlFacial, tvDel,
          tvSend, tvSendBg, tvShare, vLine, binding_viewRequestError);
    }
    // For example, if all views through tv_send resolve but tv_send_bg does not, id equals
    // R.id.tv_send_bg. The message names it, and tv_share, v_line and view_request_error are never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
