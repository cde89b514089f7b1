/*
 * Wraps the inflated view_manga_detail_headview layout and keeps direct references to its sixteen
 * identified child views, so callers avoid repeated findViewById lookups. Either inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind looks up every
 * child by id and only then calls the private constructor. If any child is absent, bind throws
 * instead of returning a partly filled object, so every public field of a returned instance is
 * non-null and the root is a RelativeLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RotateLoading;

public final class ViewMangaDetailHeadviewBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to RelativeLayout, kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor and refers to a descendant of rootView
   * found by its R.id. The fields are final, so binding a different view tree needs a new instance
   * from bind.
   */
  @NonNull
  public final FrameLayout flDetailImage;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RotateLoading loadingDetail;

  @NonNull
  public final RelativeLayout rlBlueCollectBtn;

  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHadread;

  @NonNull
  public final TextView tvMangaAuthor;

  @NonNull
  public final TextView tvMangaHotnum;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaReadnum;

  @NonNull
  public final TextView tvMangaType;

  /**
   * Private, so bind is the only way to build an instance, and each argument has passed its null
   * check before arriving here. The parameter order must match the order in which bind passes the
   * views.
   */
  private ViewMangaDetailHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDetailImage, @NonNull SimpleDraweeView ivImage,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llName, @NonNull LinearLayout llTag,
      @NonNull RotateLoading loadingDetail, @NonNull RelativeLayout rlBlueCollectBtn,
      @NonNull LinearLayout rlNum, @NonNull TextView tvCollect, @NonNull TextView tvGrade,
      @NonNull TextView tvHadread, @NonNull TextView tvMangaAuthor,
      @NonNull TextView tvMangaHotnum, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaReadnum, @NonNull TextView tvMangaType) {
    this.rootView = rootView;
    this.flDetailImage = flDetailImage;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.llName = llName;
    this.llTag = llTag;
    this.loadingDetail = loadingDetail;
    this.rlBlueCollectBtn = rlBlueCollectBtn;
    this.rlNum = rlNum;
    this.tvCollect = tvCollect;
    this.tvGrade = tvGrade;
    this.tvHadread = tvHadread;
    this.tvMangaAuthor = tvMangaAuthor;
    this.tvMangaHotnum = tvMangaHotnum;
    this.tvMangaName = tvMangaName;
    this.tvMangaReadnum = tvMangaReadnum;
    this.tvMangaType = tvMangaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element yield no
   * LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static ViewMangaDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMangaDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater create LayoutParams suited to
    // that parent while leaving attachment to the next step. When attachToParent is true the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_manga_detail_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMangaDetailHeadviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id and then breaks out of this labeled block on null, skipping
    // the return below. For example, if tv_grade is absent, id still holds R.id.tv_grade when
    // control reaches the error code after the block.
    missingId: {
      id = R.id.fl_detail_image;
      FrameLayout flDetailImage = rootView.findViewById(R.id.fl_detail_image);
      if (flDetailImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.loading_detail;
      RotateLoading loadingDetail = rootView.findViewById(R.id.loading_detail);
      if (loadingDetail == null) {
        break missingId;
      }

      id = R.id.rl_blue_collect_btn;
      RelativeLayout rlBlueCollectBtn = rootView.findViewById(R.id.rl_blue_collect_btn);
      if (rlBlueCollectBtn == null) {
        break missingId;
      }

      id = R.id.rl_num;
      LinearLayout rlNum = rootView.findViewById(R.id.rl_num);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(R.id.tv_collect);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(R.id.tv_grade);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_hadread;
      TextView tvHadread = rootView.findViewById(R.id.tv_hadread);
      if (tvHadread == null) {
        break missingId;
      }

      id = R.id.tv_manga_author;
      TextView tvMangaAuthor = rootView.findViewById(R.id.tv_manga_author);
      if (tvMangaAuthor == null) {
        break missingId;
      }

      id = R.id.tv_manga_hotnum;
      TextView tvMangaHotnum = rootView.findViewById(R.id.tv_manga_hotnum);
      if (tvMangaHotnum == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(R.id.tv_manga_name);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_readnum;
      TextView tvMangaReadnum = rootView.findViewById(R.id.tv_manga_readnum);
      if (tvMangaReadnum == null) {
        break missingId;
      }

      id = R.id.tv_manga_type;
      TextView tvMangaType = rootView.findViewById(R.id.tv_manga_type);
      if (tvMangaType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the inflated root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ViewMangaDetailHeadviewBinding((RelativeLayout) rootView, flDetailImage, ivImage,
          ivVideoPlay, llName, llTag, loadingDetail, rlBlueCollectBtn, rlNum, tvCollect, tvGrade,
          tvHadread, tvMangaAuthor, tvMangaHotnum, tvMangaName, tvMangaReadnum, tvMangaType);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
