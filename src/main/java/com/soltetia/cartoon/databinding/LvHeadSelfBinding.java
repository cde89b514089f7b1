/*
 * Wraps the lv_head_self layout so callers get typed references to its child views instead of
 * calling findViewById themselves. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id in a fixed order and hands them all to the
 * private constructor. The resulting object holds final references that never change, and getRoot
 * exposes the top view. If any id is absent from the tree, bind throws a NullPointerException
 * naming that id rather than returning a partly filled binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set and
 * non-null once a caller holds one.
 */
public final class LvHeadSelfBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText etAdsHost;

  @NonNull
  public final EditText etClubHost;

  @NonNull
  public final EditText etIpHost;

  @NonNull
  public final EditText etMangaHost;

  @NonNull
  public final EditText etPayHost;

  @NonNull
  public final EditText etSubAccountHost;

  @NonNull
  public final EditText etVerHost;

  /**
   * Declared as TextView even though the neighbouring iv fields are ImageView. The assignment in
   * bind casts the found view to this type, so the layout element with id iv_attention must be a
   * TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAttention;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipHat;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final LinearLayout llVipTag;

  /**
   * Refers to the root view itself rather than a descendant, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlHeadSelf;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvAdsHost;

  @NonNull
  public final TextView tvClubHost;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  /**
   * Typed ImageView despite its tv prefix, so the layout element with id tv_head_bg must be an
   * ImageView or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView tvHeadBg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIpHost;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMangaHost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayHost;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvSubAccountHost;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final TextView tvVLine;

  @NonNull
  public final TextView tvVerHost;

  /**
   * Only stores its arguments. bind passes them in the same order as the parameters, so reordering
   * either list would silently swap views of the same type.
   */
  private LvHeadSelfBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull EditText etAdsHost, @NonNull EditText etClubHost, @NonNull EditText etIpHost,
      @NonNull EditText etMangaHost, @NonNull EditText etPayHost, @NonNull EditText etSubAccountHost,
      @NonNull EditText etVerHost, @NonNull TextView ivAttention, @NonNull ImageView ivBack,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVipHat, @NonNull View lineSpace,
      @NonNull LinearLayout llHost, @NonNull RelativeLayout llUsername,
      @NonNull LinearLayout llVipTag, @NonNull RelativeLayout rlHeadSelf,
      @NonNull RelativeLayout rlLayout, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvAdsHost, @NonNull TextView tvClubHost, @NonNull TextView tvFans,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollow, @NonNull TextView tvFollowCount,
      @NonNull ImageView tvHeadBg, @NonNull TextView tvInfo, @NonNull TextView tvIpHost,
      @NonNull TextView tvLogin, @NonNull TextView tvMangaHost, @NonNull TextView tvName,
      @NonNull TextView tvPayHost, @NonNull TextView tvReg, @NonNull TextView tvSubAccountHost,
      @NonNull TextView tvUserTag, @NonNull TextView tvVLine, @NonNull TextView tvVerHost) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etAdsHost = etAdsHost;
    this.etClubHost = etClubHost;
    this.etIpHost = etIpHost;
    this.etMangaHost = etMangaHost;
    this.etPayHost = etPayHost;
    this.etSubAccountHost = etSubAccountHost;
    this.etVerHost = etVerHost;
    this.ivAttention = ivAttention;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivVipHat = ivVipHat;
    this.lineSpace = lineSpace;
    this.llHost = llHost;
    this.llUsername = llUsername;
    this.llVipTag = llVipTag;
    this.rlHeadSelf = rlHeadSelf;
    this.rlLayout = rlLayout;
    this.sdvHead = sdvHead;
    this.tvAdsHost = tvAdsHost;
    this.tvClubHost = tvClubHost;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvHeadBg = tvHeadBg;
    this.tvInfo = tvInfo;
    this.tvIpHost = tvIpHost;
    this.tvLogin = tvLogin;
    this.tvMangaHost = tvMangaHost;
    this.tvName = tvName;
    this.tvPayHost = tvPayHost;
    this.tvReg = tvReg;
    this.tvSubAccountHost = tvSubAccountHost;
    this.tvUserTag = tvUserTag;
    this.tvVLine = tvVLine;
    this.tvVerHost = tvVerHost;
  }

  /**
   * Returns the RelativeLayout that bind received, not a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the root element's layout_ attributes, so
   * the caller must give the view layout params when adding it somewhere.
   */
  @NonNull
  public static LvHeadSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeadSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false, so layout params are created from the
    // parent without adding the view. Adding is left to the step below, and bind runs on the
    // inflated root either way.
    View root = inflater.inflate(R.layout.lv_head_self, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere, as long as its root is a RelativeLayout
   * and every required id is present somewhere beneath it.
   */
  @NonNull
  public static LvHeadSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the throw below, with id still
    // holding the id that failed. For example, if et_club_host is missing, bottom_line and
    // et_ads_host have already been found, id equals R.id.et_club_host, and no later ids are
    // checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.et_ads_host;
      EditText etAdsHost = rootView.findViewById(id);
      if (etAdsHost == null) {
        break missingId;
      }

      id = R.id.et_club_host;
      EditText etClubHost = rootView.findViewById(id);
      if (etClubHost == null) {
        break missingId;
      }

      id = R.id.et_ip_host;
      EditText etIpHost = rootView.findViewById(id);
      if (etIpHost == null) {
        break missingId;
      }

      id = R.id.et_manga_host;
      EditText etMangaHost = rootView.findViewById(id);
      if (etMangaHost == null) {
        break missingId;
      }

      id = R.id.et_pay_host;
      EditText etPayHost = rootView.findViewById(id);
      if (etPayHost == null) {
        break missingId;
      }

      id = R.id.et_sub_account_host;
      EditText etSubAccountHost = rootView.findViewById(id);
      if (etSubAccountHost == null) {
        break missingId;
      }

      id = R.id.et_ver_host;
      EditText etVerHost = rootView.findViewById(id);
      if (etVerHost == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      // findViewById is generic, so the returned view is cast to the declared type here. A view of
      // the wrong class causes ClassCastException rather than the missing-view error.
      TextView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_hat;
      ImageView ivVipHat = rootView.findViewById(id);
      if (ivVipHat == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = rootView.findViewById(id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = rootView.findViewById(id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.ll_vip_tag;
      LinearLayout llVipTag = rootView.findViewById(id);
      if (llVipTag == null) {
        break missingId;
      }

      // No lookup is done; the root is cast directly. A root that is not a RelativeLayout fails
      // here with ClassCastException, but only after the earlier lookups have succeeded.
      RelativeLayout rlHeadSelf = (RelativeLayout) rootView;

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_ads_host;
      TextView tvAdsHost = rootView.findViewById(id);
      if (tvAdsHost == null) {
        break missingId;
      }

      id = R.id.tv_club_host;
      TextView tvClubHost = rootView.findViewById(id);
      if (tvClubHost == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_head_bg;
      ImageView tvHeadBg = rootView.findViewById(id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ip_host;
      TextView tvIpHost = rootView.findViewById(id);
      if (tvIpHost == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_manga_host;
      TextView tvMangaHost = rootView.findViewById(id);
      if (tvMangaHost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_host;
      TextView tvPayHost = rootView.findViewById(id);
      if (tvPayHost == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = rootView.findViewById(id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_host;
      TextView tvSubAccountHost = rootView.findViewById(id);
      if (tvSubAccountHost == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.tv_v_line;
      TextView tvVLine = rootView.findViewById(id);
      if (tvVLine == null) {
        break missingId;
      }

      id = R.id.tv_ver_host;
      TextView tvVerHost = rootView.findViewById(id);
      if (tvVerHost == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // a null view.
      return new LvHeadSelfBinding((RelativeLayout) rootView, bottomLine, etAdsHost, etClubHost,
          etIpHost, etMangaHost, etPayHost, etSubAccountHost, etVerHost, ivAttention, ivBack,
          ivSetting, ivVipHat, lineSpace, llHost, llUsername, llVipTag, rlHeadSelf, rlLayout,
          sdvHead, tvAdsHost, tvClubHost, tvFans, tvFansCount, tvFollow, tvFollowCount, tvHeadBg,
          tvInfo, tvIpHost, tvLogin, tvMangaHost, tvName, tvPayHost, tvReg, tvSubAccountHost,
          tvUserTag, tvVLine, tvVerHost);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the form
    // package:id/entry, so the error names the missing view. For example, a missing tv_reg yields
    // com.soltetia.cartoon:id/tv_reg.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a layout lacking a required view fails at bind time,
    // not later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
