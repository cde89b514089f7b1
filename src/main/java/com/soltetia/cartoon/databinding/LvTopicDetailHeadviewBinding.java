/*
 * Keeps typed references to the views of the lv_topic_detail_headview layout, including a nested
 * binding for the view with id ic_relevance_manga. inflate creates the tree under a RelativeLayout
 * root and passes it to bind. bind looks up 22 child ids in a fixed order, casts each one and
 * hands them, with the root, to the private constructor. The first id that is not found stops the
 * lookups and throws a NullPointerException naming that id. A binding is returned only when all 22
 * ids are found and the nested bind returns.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.LookingView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;

public final class LvTopicDetailHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftHead;

  /**
   * This holds the nested binding object, not the included View, so the views inside are reached
   * through that object.
   */
  @NonNull
  public final ViewRelevanceMangaBinding icRelevanceManga;

  @NonNull
  public final PostHeadView ivLeftHead;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * bind casts ll_looking to LookingView and ll_username to RelativeLayout, so a layout that
   * declares another type there fails with ClassCastException.
   */
  @NonNull
  public final LookingView llLooking;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final View lvDivide;

  @NonNull
  public final View lvDivide3;

  @NonNull
  public final RelativeLayout rlLooking;

  @NonNull
  public final RelativeLayout rlRelevanceManga;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvNiceBtn;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final View vLine;

  private LvTopicDetailHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull ViewRelevanceMangaBinding icRelevanceManga,
      @NonNull PostHeadView ivLeftHead, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull LookingView llLooking, @NonNull LinearLayout llPics,
      @NonNull RelativeLayout llUsername, @NonNull View lvDivide, @NonNull View lvDivide3,
      @NonNull RelativeLayout rlLooking, @NonNull RelativeLayout rlRelevanceManga,
      @NonNull TextView tvAttention, @NonNull TextView tvCenter, @NonNull TextView tvEmpty,
      @NonNull TextView tvLeftName, @NonNull TextView tvLeftTime, @NonNull TextView tvNiceBtn,
      @NonNull TextView tvReport, @NonNull TextView tvUserTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.icRelevanceManga = icRelevanceManga;
    this.ivLeftHead = ivLeftHead;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llLooking = llLooking;
    this.llPics = llPics;
    this.llUsername = llUsername;
    this.lvDivide = lvDivide;
    this.lvDivide3 = lvDivide3;
    this.rlLooking = rlLooking;
    this.rlRelevanceManga = rlRelevanceManga;
    this.tvAttention = tvAttention;
    this.tvCenter = tvCenter;
    this.tvEmpty = tvEmpty;
    this.tvLeftName = tvLeftName;
    this.tvLeftTime = tvLeftTime;
    this.tvNiceBtn = tvNiceBtn;
    this.tvReport = tvReport;
    this.tvUserTag = tvUserTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvTopicDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvTopicDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root for bind. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.lv_topic_detail_headview, parent, false);
    // A null parent with attachToParent true makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvTopicDetailHeadviewBinding bind(@NonNull View rootView) {
    // After a break, id still names the view whose lookup returned null, and the message is built
    // from it.
    int id;
    // Each null lookup breaks out of this labeled block past the constructor call. For example, if
    // line3 is missing, id equals R.id.line3 at the break, and line4 and the ids after it are
    // never queried.
    missingId: {
      id = R.id.fl_left_head;
      FrameLayout flLeftHead = (FrameLayout) rootView.findViewById(id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.ic_relevance_manga;
      // This stays a plain View because it is passed only to the nested bind.
      View icRelevanceManga = rootView.findViewById(id);
      if (icRelevanceManga == null) {
        break missingId;
      }
      // The include is bound here, before iv_left_head and the later ids are checked, so any
      // exception from ViewRelevanceMangaBinding.bind comes before a missing later view would be
      // reported. Only the resulting binding is stored.
      ViewRelevanceMangaBinding icRelevanceMangaBinding = ViewRelevanceMangaBinding.bind(icRelevanceManga);

      id = R.id.iv_left_head;
      PostHeadView ivLeftHead = (PostHeadView) rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_looking;
      LookingView llLooking = (LookingView) rootView.findViewById(id);
      if (llLooking == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout llPics = (LinearLayout) rootView.findViewById(id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = (RelativeLayout) rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.lv_divide;
      View lvDivide = rootView.findViewById(id);
      if (lvDivide == null) {
        break missingId;
      }

      id = R.id.lv_divide3;
      View lvDivide3 = rootView.findViewById(id);
      if (lvDivide3 == null) {
        break missingId;
      }

      id = R.id.rl_looking;
      RelativeLayout rlLooking = (RelativeLayout) rootView.findViewById(id);
      if (rlLooking == null) {
        break missingId;
      }

      id = R.id.rl_relevance_manga;
      RelativeLayout rlRelevanceManga = (RelativeLayout) rootView.findViewById(id);
      if (rlRelevanceManga == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = (TextView) rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = (TextView) rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = (TextView) rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_nice_btn;
      TextView tvNiceBtn = (TextView) rootView.findViewById(id);
      if (tvNiceBtn == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = (TextView) rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the top of the tree is not a RelativeLayout.
      return new LvTopicDetailHeadviewBinding((RelativeLayout) rootView, flLeftHead,
          icRelevanceMangaBinding, ivLeftHead, line2, line3, line4, llLooking, llPics, llUsername,
          lvDivide, lvDivide3, rlLooking, rlRelevanceManga, tvAttention, tvCenter, tvEmpty,
          tvLeftName, tvLeftTime, tvNiceBtn, tvReport, tvUserTag, vLine);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
