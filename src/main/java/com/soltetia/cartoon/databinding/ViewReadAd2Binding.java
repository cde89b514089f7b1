/*
 * Binds the view_read_ad2 layout to typed final fields. It is a RelativeLayout holding title and
 * summary texts, a source label, close and mark images, placeholder containers and a top line
 * view. inflate creates the tree and hands the root to bind, which finds eleven children by id in
 * order and throws at the first one that is absent. The root is exposed twice, through getRoot and
 * through the viewReadAd2 field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewReadAd2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adSummary;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * ivAd2, ivAdClose and ivAdMark are RecycledImageView while ivGdtMark is a plain ImageView; the
   * view found under each id has to be of the declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecycledImageView ivAd2;

  @NonNull
  public final RecycledImageView ivAdClose;

  @NonNull
  public final RecycledImageView ivAdMark;

  @NonNull
  public final ImageView ivGdtMark;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlAdplaceholder;

  @NonNull
  public final TextView tvAdSource;

  /**
   * Typed only as View, so any view class under v_top_line satisfies the lookup.
   */
  @NonNull
  public final View vTopLine;

  /**
   * Holds the same object as rootView, giving the root a field under its layout name in addition
   * to getRoot.
   */
  @NonNull
  public final RelativeLayout viewReadAd2;

  private ViewReadAd2Binding(@NonNull RelativeLayout rootView, @NonNull TextView adSummary,
      @NonNull TextView adTitle, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecycledImageView ivAd2, @NonNull RecycledImageView ivAdClose,
      @NonNull RecycledImageView ivAdMark, @NonNull ImageView ivGdtMark,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlAdplaceholder,
      @NonNull TextView tvAdSource, @NonNull View vTopLine,
      @NonNull RelativeLayout viewReadAd2) {
    this.rootView = rootView;
    this.adSummary = adSummary;
    this.adTitle = adTitle;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAd2 = ivAd2;
    this.ivAdClose = ivAdClose;
    this.ivAdMark = ivAdMark;
    this.ivGdtMark = ivGdtMark;
    this.llText = llText;
    this.rlAdplaceholder = rlAdplaceholder;
    this.tvAdSource = tvAdSource;
    this.vTopLine = vTopLine;
    this.viewReadAd2 = viewReadAd2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_read_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadAd2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id left at that view, so the first missing id in
    // order is the one reported; for example, if iv_gdt_mark is absent, the six lookups before it
    // succeed and later ones such as tv_ad_source are never attempted.
    missingId: {
      id = R.id.ad_summary;
      TextView adSummary = rootView.findViewById(id);
      if (adSummary == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ad2;
      RecycledImageView ivAd2 = rootView.findViewById(id);
      if (ivAd2 == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      RecycledImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      RecycledImageView ivAdMark = rootView.findViewById(id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_gdt_mark;
      ImageView ivGdtMark = rootView.findViewById(id);
      if (ivGdtMark == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_adplaceholder;
      RelativeLayout rlAdplaceholder = rootView.findViewById(id);
      if (rlAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tv_ad_source;
      TextView tvAdSource = rootView.findViewById(id);
      if (tvAdSource == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // No lookup is needed for the root field; the cast requires the root to be a RelativeLayout,
      // and the same cast is repeated for the constructor's first argument.
      RelativeLayout viewReadAd2 = (RelativeLayout) rootView;

      return new ViewReadAd2Binding((RelativeLayout) rootView, adSummary, adTitle, flAdplaceholder,
          ivAd2, ivAdClose, ivAdMark, ivGdtMark, llText, rlAdplaceholder, tvAdSource, vTopLine,
          viewReadAd2);
    }
    // Only a break reaches this line, and getResourceName turns the failing numeric id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
