/*
 * Keeps typed references to every view of the activity_welfare_detail layout so callers never look
 * them up by id. Both inflate overloads build the layout and pass its root to bind, which finds
 * each required child and wraps the included title bar in its own LayoutTitleBinding. bind then
 * hands everything to the private constructor. bind throws rather than return a partial object, so
 * any instance a caller holds has all its fields non-null. Every field is final and set once, and
 * the outermost view is exposed through getRoot.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class ActivityWelfareDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it gets to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Not a view but the binding of an included title layout, built in bind from the view with id
   * rl_title; that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * tvTask1 to tvTask4 come from ids tv_task1 to tv_task4, and the twelve fields vTask11 to
   * vTask34 come from ids v_task1_1 to v_task3_4, with the digits in each field name following its
   * id.
   */
  @NonNull
  public final TextView tvTask1;

  @NonNull
  public final TextView tvTask2;

  @NonNull
  public final TextView tvTask3;

  @NonNull
  public final TextView tvTask4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvWelfareContent;

  @NonNull
  public final TextView tvWelfareInfo;

  /**
   * Typed as plain View, so a caller needing a subclass method must cast, and a cast to the wrong
   * subclass fails at run time.
   */
  @NonNull
  public final View vTask11;

  @NonNull
  public final View vTask12;

  @NonNull
  public final View vTask13;

  @NonNull
  public final View vTask14;

  @NonNull
  public final View vTask21;

  @NonNull
  public final View vTask22;

  @NonNull
  public final View vTask23;

  @NonNull
  public final View vTask24;

  @NonNull
  public final View vTask31;

  @NonNull
  public final View vTask32;

  @NonNull
  public final View vTask33;

  @NonNull
  public final View vTask34;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so bind is the only way to get an instance, and it only passes views it has already
   * checked for null.
   */
  private ActivityWelfareDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPoint,
      @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvAppInfo, @NonNull TextView tvDownload,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTask1,
      @NonNull TextView tvTask2, @NonNull TextView tvTask3, @NonNull TextView tvTask4,
      @NonNull TextView tvTip, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvValidTime, @NonNull TextView tvWelfareContent,
      @NonNull TextView tvWelfareInfo, @NonNull View vTask11, @NonNull View vTask12,
      @NonNull View vTask13, @NonNull View vTask14, @NonNull View vTask21, @NonNull View vTask22,
      @NonNull View vTask23, @NonNull View vTask24, @NonNull View vTask31, @NonNull View vTask32,
      @NonNull View vTask33, @NonNull View vTask34, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.llPoint = llPoint;
    this.rlTitle = rlTitle;
    this.tvAppInfo = tvAppInfo;
    this.tvDownload = tvDownload;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTask1 = tvTask1;
    this.tvTask2 = tvTask2;
    this.tvTask3 = tvTask3;
    this.tvTask4 = tvTask4;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvValidTime = tvValidTime;
    this.tvWelfareContent = tvWelfareContent;
    this.tvWelfareInfo = tvWelfareInfo;
    this.vTask11 = vTask11;
    this.vTask12 = vTask12;
    this.vTask13 = vTask13;
    this.vTask14 = vTask14;
    this.vTask21 = vTask21;
    this.vTask22 = vTask22;
    this.vTask23 = vTask23;
    this.vTask24 = vTask24;
    this.vTask31 = vTask31;
    this.vTask32 = vTask32;
    this.vTask33 = vTask33;
    this.vTask34 = vTask34;
    this.vpContent = vpContent;
  }

  /**
   * Returns the LinearLayout that bind received, the view to show, for instance through
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Passing false stops the
    // inflater from attaching, because with true inflate returns the parent rather than the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_welfare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching the root and its descendants, so a null result
    // breaks out with id still naming that view and skips every later lookup. For example, if both
    // ll_point and tv_name are absent, only ll_point is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout; its children are
      // resolved by LayoutTitleBinding.bind just below.
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_app_info;
      TextView tvAppInfo = rootView.findViewById(id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_task1;
      TextView tvTask1 = rootView.findViewById(id);
      if (tvTask1 == null) {
        break missingId;
      }

      id = R.id.tv_task2;
      TextView tvTask2 = rootView.findViewById(id);
      if (tvTask2 == null) {
        break missingId;
      }

      id = R.id.tv_task3;
      TextView tvTask3 = rootView.findViewById(id);
      if (tvTask3 == null) {
        break missingId;
      }

      id = R.id.tv_task4;
      TextView tvTask4 = rootView.findViewById(id);
      if (tvTask4 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_validTime;
      TextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.tv_welfare_content;
      TextView tvWelfareContent = rootView.findViewById(id);
      if (tvWelfareContent == null) {
        break missingId;
      }

      id = R.id.tv_welfare_info;
      TextView tvWelfareInfo = rootView.findViewById(id);
      if (tvWelfareInfo == null) {
        break missingId;
      }

      id = R.id.v_task1_1;
      View vTask11 = rootView.findViewById(id);
      if (vTask11 == null) {
        break missingId;
      }

      id = R.id.v_task1_2;
      View vTask12 = rootView.findViewById(id);
      if (vTask12 == null) {
        break missingId;
      }

      id = R.id.v_task1_3;
      View vTask13 = rootView.findViewById(id);
      if (vTask13 == null) {
        break missingId;
      }

      id = R.id.v_task1_4;
      View vTask14 = rootView.findViewById(id);
      if (vTask14 == null) {
        break missingId;
      }

      id = R.id.v_task2_1;
      View vTask21 = rootView.findViewById(id);
      if (vTask21 == null) {
        break missingId;
      }

      id = R.id.v_task2_2;
      View vTask22 = rootView.findViewById(id);
      if (vTask22 == null) {
        break missingId;
      }

      id = R.id.v_task2_3;
      View vTask23 = rootView.findViewById(id);
      if (vTask23 == null) {
        break missingId;
      }

      id = R.id.v_task2_4;
      View vTask24 = rootView.findViewById(id);
      if (vTask24 == null) {
        break missingId;
      }

      id = R.id.v_task3_1;
      View vTask31 = rootView.findViewById(id);
      if (vTask31 == null) {
        break missingId;
      }

      id = R.id.v_task3_2;
      View vTask32 = rootView.findViewById(id);
      if (vTask32 == null) {
        break missingId;
      }

      id = R.id.v_task3_3;
      View vTask33 = rootView.findViewById(id);
      if (vTask33 == null) {
        break missingId;
      }

      id = R.id.v_task3_4;
      View vTask34 = rootView.findViewById(id);
      if (vTask34 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The cast needs rootView to be a LinearLayout and
      // throws ClassCastException otherwise, even though every child was found.
      return new ActivityWelfareDetailBinding((LinearLayout) rootView, ivIcon, llContent, llPoint,
          binding_rlTitle, tvAppInfo, tvDownload, tvInfo, tvName, tvTask1, tvTask2, tvTask3, tvTask4,
          tvTip, tvTip2, tvTip3, tvValidTime, tvWelfareContent, tvWelfareInfo, vTask11, vTask12,
          vTask13, vTask14, vTask21, vTask22, vTask23, vTask24, vTask31, vTask32, vTask33, vTask34,
          vpContent);
    }
    // getResourceName turns the int into its "package:type/entry" form, for example
    // "com.soltetia.cartoon:id/tv_tip2", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails on the first bind, not
    // later at the point where the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
