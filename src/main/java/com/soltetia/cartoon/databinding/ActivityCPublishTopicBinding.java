/*
 * Gives typed, direct references to the views of the activity_c_publish_topic layout, so callers
 * do not need repeated findViewById lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by ID, wraps the two
 * included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. All fields are final and set once, and a missing view stops construction with an
 * exception that names the absent ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.AddPicsView;
import com.soltetia.cartoon.common.view.FacialView;

public final class ActivityCPublishTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final FrameLayout flHideLayout;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final FacialView fvFacial;

  /**
   * A nested binding rather than a View: bind wraps the view found at ic_title with
   * LayoutTitleBinding.bind, and the included children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivMoments;

  @NonNull
  public final ImageView ivQzone;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvExpression;

  @NonNull
  public final TextView tvManga;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvUrl;

  /**
   * Also a nested binding, built by ViewCRelevanceMangaBinding.bind from the view found at
   * view_add_manga.
   */
  @NonNull
  public final ViewCRelevanceMangaBinding viewAddManga;

  @NonNull
  public final AddPicsView viewAddpic;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCPublishTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContext, @NonNull FrameLayout flHideLayout,
      @NonNull FrameLayout flPic, @NonNull FacialView fvFacial,
      @NonNull LayoutTitleBinding icTitle, @NonNull ImageView ivMoments,
      @NonNull ImageView ivQzone, @NonNull ImageView ivSina, @NonNull View line1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout rlBottom, @NonNull TextView tvAt,
      @NonNull TextView tvExpression, @NonNull TextView tvManga, @NonNull TextView tvPic,
      @NonNull TextView tvPicCount, @NonNull TextView tvUrl,
      @NonNull ViewCRelevanceMangaBinding viewAddManga, @NonNull AddPicsView viewAddpic) {
    this.rootView = rootView;
    this.etContext = etContext;
    this.flHideLayout = flHideLayout;
    this.flPic = flPic;
    this.fvFacial = fvFacial;
    this.icTitle = icTitle;
    this.ivMoments = ivMoments;
    this.ivQzone = ivQzone;
    this.ivSina = ivSina;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.rlBottom = rlBottom;
    this.tvAt = tvAt;
    this.tvExpression = tvExpression;
    this.tvManga = tvManga;
    this.tvPic = tvPic;
    this.tvPicCount = tvPicCount;
    this.tvUrl = tvUrl;
    this.viewAddManga = viewAddManga;
    this.viewAddpic = viewAddpic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCPublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCPublishTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when the caller asks for attachment.
    // With true, LayoutInflater would return the parent instead of the layout root, and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_c_publish_topic, parent, false);
    // Attachment is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCPublishTopicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order, and the first null breaks out to the throw below; only when
    // all of them succeed is the return reached.
    missingId: {
      id = R.id.et_context;
      EditText etContext = rootView.findViewById(id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.fl_hide_layout;
      FrameLayout flHideLayout = rootView.findViewById(id);
      if (flHideLayout == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.fv_facial;
      FacialView fvFacial = rootView.findViewById(id);
      if (fvFacial == null) {
        break missingId;
      }

      id = R.id.ic_title;
      // Fetched as a plain View because it is the root of an include, and it is handed to
      // LayoutTitleBinding.bind rather than stored directly.
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_moments;
      ImageView ivMoments = rootView.findViewById(id);
      if (ivMoments == null) {
        break missingId;
      }

      id = R.id.iv_qzone;
      ImageView ivQzone = rootView.findViewById(id);
      if (ivQzone == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = rootView.findViewById(id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = rootView.findViewById(id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_expression;
      TextView tvExpression = rootView.findViewById(id);
      if (tvExpression == null) {
        break missingId;
      }

      id = R.id.tv_manga;
      TextView tvManga = rootView.findViewById(id);
      if (tvManga == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_add_manga;
      View viewAddManga = rootView.findViewById(id);
      if (viewAddManga == null) {
        break missingId;
      }
      ViewCRelevanceMangaBinding binding_viewAddManga = ViewCRelevanceMangaBinding.bind(viewAddManga);

      id = R.id.view_addpic;
      AddPicsView viewAddpic = rootView.findViewById(id);
      if (viewAddpic == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a layout root of any other class
      // raises ClassCastException here.
      return new ActivityCPublishTopicBinding((RelativeLayout) rootView, etContext, flHideLayout,
          flPic, fvFacial, binding_icTitle, ivMoments, ivQzone, ivSina, line1, llBottom, rlBottom,
          tvAt, tvExpression, tvManga, tvPic, tvPicCount, tvUrl, binding_viewAddManga, viewAddpic);
    }
    // Turns the numeric ID into its resource name for the message. For example, if every lookup
    // through tv_pic succeeded but tv_pic_count was absent, id still equals R.id.tv_pic_count and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return contract holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
