/*
 * Wraps the adview_uparpu_comment layout, a RelativeLayout root holding twelve child views: two
 * RecycledImageViews, three ImageViews, a nested RelativeLayout and six text views. Callers obtain
 * an instance through either inflate overload or by passing an existing tree to bind, and the
 * inflate path also ends in bind. bind checks the twelve IDs one after another and builds the
 * binding only when none is missing. A layout that drops or renames any of them therefore makes
 * every entry point throw instead of returning.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdviewUparpuCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivAdImage;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadCover;

  /**
   * Typed and looked up as a RelativeLayout, so the view with ID ll_username must be a
   * RelativeLayout or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final TextView tvAdContext;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommentNice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Parameter order matches the field declarations and the lookup order in bind; swapping two
   * arguments of the same type, such as tvArea and tvTime, would compile yet bind the wrong views.
   */
  private AdviewUparpuCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivAdImage, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivGdt, @NonNull ImageView ivHead, @NonNull ImageView ivHeadCover,
      @NonNull RelativeLayout llUsername, @NonNull TextView tvAdContext, @NonNull TextView tvArea,
      @NonNull TextView tvCommentNice, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivAdTag = ivAdTag;
    this.ivGdt = ivGdt;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.llUsername = llUsername;
    this.tvAdContext = tvAdContext;
    this.tvArea = tvArea;
    this.tvCommentNice = tvCommentNice;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewUparpuCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewUparpuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it is dereferenced at addView.
    View root = inflater.inflate(R.layout.adview_uparpu_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewUparpuCommentBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups follow, each leaving the block on null; for a layout missing only tv_time,
    // the first nine succeed, id becomes R.id.tv_time, and the break sends control to the
    // exception below.
    missingId: {
      id = R.id.iv_ad_image;
      RecycledImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_ad_context;
      TextView tvAdContext = rootView.findViewById(id);
      if (tvAdContext == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_comment_nice;
      TextView tvCommentNice = rootView.findViewById(id);
      if (tvCommentNice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      // All twelve children are non-null at this point; the root cast is the last check and
      // requires a RelativeLayout root.
      return new AdviewUparpuCommentBinding((RelativeLayout) rootView, ivAdImage, ivAdTag, ivGdt,
          ivHead, ivHeadCover, llUsername, tvAdContext, tvArea, tvCommentNice, tvTime, tvUserName,
          tvUserTag);
    }
    // Reports the resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
