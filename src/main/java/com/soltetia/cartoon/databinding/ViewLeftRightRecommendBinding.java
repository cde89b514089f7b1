/*
 * Holds typed references to the views of the view_left_right_recommend layout and follows the same
 * inflate-then-bind path as the item binding, with a smaller set of children. Bind looks up each
 * required child by id in a fixed order, builds the nested ad-recommend binding, and passes
 * everything to the private constructor. viewLoadRecommend is filled from the root instead of by a
 * lookup, so it and getRoot always return the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Has no retry button, progress views, or page and section loading containers, which the item
 * binding has, and its three cartoon pictures are SimpleDraweeView rather than RecycledImageView.
 */
public final class ViewLeftRightRecommendBinding implements ViewBinding {
  /**
   * Same object as viewLoadRecommend; bind casts the given root to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackRead;

  @NonNull
  public final ImageButton btnCollectRead;

  @NonNull
  public final ImageButton btnCommentRead;

  @NonNull
  public final ImageButton btnShareRead;

  /**
   * Typed as SimpleDraweeView, so each pic child in the layout must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCartoonPic1;

  @NonNull
  public final SimpleDraweeView ivCartoonPic2;

  @NonNull
  public final SimpleDraweeView ivCartoonPic3;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llMangaContent;

  @NonNull
  public final LinearLayout llMangaName;

  @NonNull
  public final RelativeLayout rlLastContent;

  @NonNull
  public final RelativeLayout rlManga1;

  @NonNull
  public final RelativeLayout rlManga2;

  @NonNull
  public final RelativeLayout rlManga3;

  @NonNull
  public final TextView tvCartoonName1;

  @NonNull
  public final TextView tvCartoonName2;

  @NonNull
  public final TextView tvCartoonName3;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final View vLine;

  /**
   * A nested binding, not a view, created from the container found under R.id.view_ad_recommend.
   */
  @NonNull
  public final ViewAdRecommendBinding viewAdRecommend;

  /**
   * Not a separate child: it refers to the root itself, so changing its visibility changes the
   * visibility of the whole layout.
   */
  @NonNull
  public final RelativeLayout viewLoadRecommend;

  /**
   * Private; only bind calls it, after every lookup has succeeded and the root has been cast.
   */
  private ViewLeftRightRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackRead, @NonNull ImageButton btnCollectRead,
      @NonNull ImageButton btnCommentRead, @NonNull ImageButton btnShareRead,
      @NonNull SimpleDraweeView ivCartoonPic1, @NonNull SimpleDraweeView ivCartoonPic2,
      @NonNull SimpleDraweeView ivCartoonPic3, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llMangaContent,
      @NonNull LinearLayout llMangaName, @NonNull RelativeLayout rlLastContent,
      @NonNull RelativeLayout rlManga1, @NonNull RelativeLayout rlManga2,
      @NonNull RelativeLayout rlManga3, @NonNull TextView tvCartoonName1,
      @NonNull TextView tvCartoonName2, @NonNull TextView tvCartoonName3, @NonNull TextView tvLike,
      @NonNull View vLine, @NonNull ViewAdRecommendBinding viewAdRecommend,
      @NonNull RelativeLayout viewLoadRecommend) {
    this.rootView = rootView;
    this.btnBackRead = btnBackRead;
    this.btnCollectRead = btnCollectRead;
    this.btnCommentRead = btnCommentRead;
    this.btnShareRead = btnShareRead;
    this.ivCartoonPic1 = ivCartoonPic1;
    this.ivCartoonPic2 = ivCartoonPic2;
    this.ivCartoonPic3 = ivCartoonPic3;
    this.llIcon = llIcon;
    this.llLast = llLast;
    this.llMangaContent = llMangaContent;
    this.llMangaName = llMangaName;
    this.rlLastContent = rlLastContent;
    this.rlManga1 = rlManga1;
    this.rlManga2 = rlManga2;
    this.rlManga3 = rlManga3;
    this.tvCartoonName1 = tvCartoonName1;
    this.tvCartoonName2 = tvCartoonName2;
    this.tvCartoonName3 = tvCartoonName3;
    this.tvLike = tvLike;
    this.vLine = vLine;
    this.viewAdRecommend = viewAdRecommend;
    this.viewLoadRecommend = viewLoadRecommend;
  }

  /**
   * Returns the root that bind received, the same reference held in viewLoadRecommend.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no container from which to
   * build LayoutParams.
   */
  @NonNull
  public static ViewLeftRightRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftRightRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the root is added
    // afterwards, which needs a non-null parent to avoid a NullPointerException.
    View root = inflater.inflate(R.layout.view_left_right_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout root that contains the required ids; findViewById searches the root
   * and its descendants.
   */
  @NonNull
  public static ViewLeftRightRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id at the first missing
    // view. Only that view is reported even when several are absent, for example btn_back_read
    // rather than a later tv_like.
    missingId: {
      id = R.id.btn_back_read;
      ImageButton btnBackRead = rootView.findViewById(id);
      if (btnBackRead == null) {
        break missingId;
      }

      id = R.id.btn_collect_read;
      ImageButton btnCollectRead = rootView.findViewById(id);
      if (btnCollectRead == null) {
        break missingId;
      }

      id = R.id.btn_comment_read;
      ImageButton btnCommentRead = rootView.findViewById(id);
      if (btnCommentRead == null) {
        break missingId;
      }

      id = R.id.btn_share_read;
      ImageButton btnShareRead = rootView.findViewById(id);
      if (btnShareRead == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic1;
      SimpleDraweeView ivCartoonPic1 = rootView.findViewById(id);
      if (ivCartoonPic1 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic2;
      SimpleDraweeView ivCartoonPic2 = rootView.findViewById(id);
      if (ivCartoonPic2 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic3;
      SimpleDraweeView ivCartoonPic3 = rootView.findViewById(id);
      if (ivCartoonPic3 == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_manga_content;
      LinearLayout llMangaContent = rootView.findViewById(id);
      if (llMangaContent == null) {
        break missingId;
      }

      id = R.id.ll_manga_name;
      LinearLayout llMangaName = rootView.findViewById(id);
      if (llMangaName == null) {
        break missingId;
      }

      id = R.id.rl_last_content;
      RelativeLayout rlLastContent = rootView.findViewById(id);
      if (rlLastContent == null) {
        break missingId;
      }

      id = R.id.rl_manga1;
      RelativeLayout rlManga1 = rootView.findViewById(id);
      if (rlManga1 == null) {
        break missingId;
      }

      id = R.id.rl_manga2;
      RelativeLayout rlManga2 = rootView.findViewById(id);
      if (rlManga2 == null) {
        break missingId;
      }

      id = R.id.rl_manga3;
      RelativeLayout rlManga3 = rootView.findViewById(id);
      if (rlManga3 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name1;
      TextView tvCartoonName1 = rootView.findViewById(id);
      if (tvCartoonName1 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name2;
      TextView tvCartoonName2 = rootView.findViewById(id);
      if (tvCartoonName2 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name3;
      TextView tvCartoonName3 = rootView.findViewById(id);
      if (tvCartoonName3 == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_ad_recommend;
      View viewAdRecommend = rootView.findViewById(id);
      if (viewAdRecommend == null) {
        break missingId;
      }
      // Built before the root is cast for viewLoadRecommend, so it runs even when the root turns
      // out not to be a RelativeLayout.
      ViewAdRecommendBinding binding_viewAdRecommend = ViewAdRecommendBinding.bind(viewAdRecommend);

      // The root layout itself is the recommend loading view
      RelativeLayout viewLoadRecommend = (RelativeLayout) rootView;

      // Reached only after every lookup succeeded; the root is cast twice, here and above for
      // viewLoadRecommend, and the first of these casts throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ViewLeftRightRecommendBinding((RelativeLayout) rootView, btnBackRead,
          btnCollectRead, btnCommentRead, btnShareRead, ivCartoonPic1, ivCartoonPic2, ivCartoonPic3,
          llIcon, llLast, llMangaContent, llMangaName, rlLastContent, rlManga1, rlManga2, rlManga3,
          tvCartoonName1, tvCartoonName2, tvCartoonName3, tvLike, vLine, binding_viewAdRecommend,
          viewLoadRecommend);
    }
    // Converts the recorded numeric id into its full resource name for the message, so a missing
    // ll_icon is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
