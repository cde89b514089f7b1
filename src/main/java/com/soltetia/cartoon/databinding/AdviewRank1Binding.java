/*
 * Wraps the adview_rank1 layout and exposes ten child views of mixed types as final fields next to
 * the RelativeLayout root, among them an AdWebView, a SimpleDraweeView and several text views. The
 * inflate overloads produce the view tree and forward it to bind, which resolves the ten IDs in a
 * fixed order and builds the instance only after every one is found. A single absent view makes
 * bind throw, so callers receive either a fully populated binding or an exception, never a binding
 * with null fields.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * Instances are made only through bind, so every public field is non-null for the binding's whole
 * lifetime and refers to a view inside rootView.
 */
public final class AdviewRank1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final SimpleDraweeView ivAdConver;

  @NonNull
  public final RecycledImageView ivAdMark;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdLook;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvGrade;

  private AdviewRank1Binding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
      @NonNull SimpleDraweeView ivAdConver, @NonNull RecycledImageView ivAdMark,
      @NonNull ImageView ivCoverCorners, @NonNull ImageView ivGdt, @NonNull TextView tvAdClose,
      @NonNull TextView tvAdContent, @NonNull TextView tvAdLook, @NonNull TextView tvAdTitle,
      @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdConver = ivAdConver;
    this.ivAdMark = ivAdMark;
    this.ivCoverCorners = ivCoverCorners;
    this.ivGdt = ivGdt;
    this.tvAdClose = tvAdClose;
    this.tvAdContent = tvAdContent;
    this.tvAdLook = tvAdLook;
    this.tvAdTitle = tvAdTitle;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewRank1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewRank1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the attach decision below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.adview_rank1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewRank1Binding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the order the fields are declared; for example, if iv_gdt and tv_grade are
    // both missing, id equals R.id.iv_gdt when the block is left, and the message names that one.
    missingId: {
      id = R.id.adwebview;
      // findViewById searches rootView and its descendants, so each ID must be unique within the
      // layout for the field to point at the intended view.
      AdWebView adwebview = rootView.findViewById(id);
      if (adwebview == null) {
        break missingId;
      }

      id = R.id.iv_ad_conver;
      SimpleDraweeView ivAdConver = rootView.findViewById(id);
      if (ivAdConver == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      RecycledImageView ivAdMark = rootView.findViewById(id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.tv_ad_close;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_look;
      TextView tvAdLook = rootView.findViewById(id);
      if (tvAdLook == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point; the cast requires the inflated or supplied
      // root to be a RelativeLayout.
      return new AdviewRank1Binding((RelativeLayout) rootView, adwebview, ivAdConver, ivAdMark,
          ivCoverCorners, ivGdt, tvAdClose, tvAdContent, tvAdLook, tvAdTitle, tvGrade);
    }
    // Converts the integer ID to its resource name so the failure names the view, for example an
    // entry ending in iv_ad_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
