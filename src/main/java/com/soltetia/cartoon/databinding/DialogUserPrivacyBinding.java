/*
 * Gives typed access to the seventeen child views of the dialog_user_privacy layout plus its
 * RelativeLayout root. Callers go through inflate or bind. inflate produces the root and hands it
 * to bind. bind runs every lookup before the private constructor stores the results, so no
 * instance ever holds a null field. getRoot returns the view that bind received.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvMobTechPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyOrdinance;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Declared as TextView, so a view with this ID of another class is not accepted by bind.
   */
  @NonNull
  public final TextView tvVLine;

  /**
   * vTitleLine and viewLine are typed as plain View, so any view class with those IDs is accepted.
   */
  @NonNull
  public final View vTitleLine;

  @NonNull
  public final View viewLine;

  /**
   * Takes its arguments in the same order bind finds them and does no checks of its own.
   */
  private DialogUserPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPerson,
      @NonNull LinearLayout layout, @NonNull LinearLayout llBtnLayout, @NonNull LinearLayout llInfo,
      @NonNull ProgressBar pbLoading, @NonNull ScrollView svInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvMobTechPrivacyPolicy,
      @NonNull TextView tvPrivacyOrdinance, @NonNull TextView tvRightBtn,
      @NonNull TextView tvSubInfo, @NonNull TextView tvTitle, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVLine, @NonNull View vTitleLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPerson = ivPerson;
    this.layout = layout;
    this.llBtnLayout = llBtnLayout;
    this.llInfo = llInfo;
    this.pbLoading = pbLoading;
    this.svInfo = svInfo;
    this.tvInfo = tvInfo;
    this.tvLeftBtn = tvLeftBtn;
    this.tvMobTechPrivacyPolicy = tvMobTechPrivacyPolicy;
    this.tvPrivacyOrdinance = tvPrivacyOrdinance;
    this.tvRightBtn = tvRightBtn;
    this.tvSubInfo = tvSubInfo;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVLine = tvVLine;
    this.vTitleLine = vTitleLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the attach branch in the other overload never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the inflater never attaches, which
    // is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_user_privacy, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in ID order from iv_person to view_line. The first null breaks out with id still
    // set to that ID, and later views are never looked up. Example: if only tv_sub_info and
    // tv_title are absent, the message names tv_sub_info.
    missingId: {
      id = R.id.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.layout;
      // findViewById is generic, so a view with ID layout that is not a LinearLayout throws
      // ClassCastException on this assignment rather than reaching the missing-ID path.
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_btn_layout;
      LinearLayout llBtnLayout = rootView.findViewById(id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sv_info;
      ScrollView svInfo = rootView.findViewById(id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_mob_tech_privacy_policy;
      TextView tvMobTechPrivacyPolicy = rootView.findViewById(id);
      if (tvMobTechPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_ordinance;
      TextView tvPrivacyOrdinance = rootView.findViewById(id);
      if (tvPrivacyOrdinance == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = rootView.findViewById(id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_v_line;
      TextView tvVLine = rootView.findViewById(id);
      if (tvVLine == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a RelativeLayout, not just to contain one.
      return new DialogUserPrivacyBinding((RelativeLayout) rootView, ivPerson, layout, llBtnLayout,
          llInfo, pbLoading, svInfo, tvInfo, tvLeftBtn, tvMobTechPrivacyPolicy, tvPrivacyOrdinance,
          tvRightBtn, tvSubInfo, tvTitle, tvUserAgreement, tvVLine, vTitleLine, viewLine);
    }
    // Turns the int ID back into its resource name so the message shows the layout's ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; bind either yields a fully bound instance or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
