/*
 * Holds typed references to the views of the view_left_right_item layout, so callers can reach
 * each child without doing their own lookups. Callers get an instance from inflate, which builds
 * the layout and passes its root to bind, or they call bind directly on a root they already have.
 * Bind looks up every required child by id in a fixed order, builds the nested view_ad_recommend
 * binding through ViewAdRecommendBinding, and passes everything to the private constructor. Once
 * built, an instance only stores these references, and its fields are final, so they never change.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.custom.photodraweeview.PhotoDraweeView;

/**
 * Every field is set once in the constructor, so a binding always refers to the view objects it
 * was built with; inflating the layout again needs a new binding.
 */
public final class ViewLeftRightItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind casts the root it was given to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ImageButton btnBackRead;

  @NonNull
  public final ImageButton btnCollectRead;

  @NonNull
  public final ImageButton btnCommentRead;

  @NonNull
  public final ImageButton btnShareRead;

  @NonNull
  public final RecycledImageView ivCartoonPic1;

  @NonNull
  public final RecycledImageView ivCartoonPic2;

  @NonNull
  public final RecycledImageView ivCartoonPic3;

  @NonNull
  public final ImageView ivInterstitial;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llMangaContent;

  @NonNull
  public final LinearLayout llMangaName;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PhotoDraweeView pvRead;

  @NonNull
  public final RelativeLayout rlLastContent;

  @NonNull
  public final RelativeLayout rlManga1;

  @NonNull
  public final RelativeLayout rlManga2;

  @NonNull
  public final RelativeLayout rlManga3;

  @NonNull
  public final RoundProgressBarWidthNumber rpbMangaProgress;

  @NonNull
  public final TextView tvCartoonName1;

  @NonNull
  public final TextView tvCartoonName2;

  @NonNull
  public final TextView tvCartoonName3;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLoadingSection;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vLine;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view;
   * ViewAdRecommendBinding.bind builds it from the container found under R.id.view_ad_recommend.
   */
  @NonNull
  public final ViewAdRecommendBinding viewAdRecommend;

  @NonNull
  public final RelativeLayout viewLoadPage;

  @NonNull
  public final RelativeLayout viewLoadRecommend;

  @NonNull
  public final RelativeLayout viewLoadSection;

  /**
   * Private, so the only way to create a binding is through bind, which checks that every argument
   * was found before calling it; the parameters follow the same order as the fields.
   */
  private ViewLeftRightItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgain,
      @NonNull ImageButton btnBackRead, @NonNull ImageButton btnCollectRead,
      @NonNull ImageButton btnCommentRead, @NonNull ImageButton btnShareRead,
      @NonNull RecycledImageView ivCartoonPic1, @NonNull RecycledImageView ivCartoonPic2,
      @NonNull RecycledImageView ivCartoonPic3, @NonNull ImageView ivInterstitial,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llLast,
      @NonNull LinearLayout llMangaContent, @NonNull LinearLayout llMangaName,
      @NonNull ProgressBar pbLoading, @NonNull PhotoDraweeView pvRead,
      @NonNull RelativeLayout rlLastContent, @NonNull RelativeLayout rlManga1,
      @NonNull RelativeLayout rlManga2, @NonNull RelativeLayout rlManga3,
      @NonNull RoundProgressBarWidthNumber rpbMangaProgress, @NonNull TextView tvCartoonName1,
      @NonNull TextView tvCartoonName2, @NonNull TextView tvCartoonName3, @NonNull TextView tvLike,
      @NonNull TextView tvLoadingSection, @NonNull TextView tvNumber, @NonNull View vLine,
      @NonNull ViewAdRecommendBinding viewAdRecommend, @NonNull RelativeLayout viewLoadPage,
      @NonNull RelativeLayout viewLoadRecommend, @NonNull RelativeLayout viewLoadSection) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnBackRead = btnBackRead;
    this.btnCollectRead = btnCollectRead;
    this.btnCommentRead = btnCommentRead;
    this.btnShareRead = btnShareRead;
    this.ivCartoonPic1 = ivCartoonPic1;
    this.ivCartoonPic2 = ivCartoonPic2;
    this.ivCartoonPic3 = ivCartoonPic3;
    this.ivInterstitial = ivInterstitial;
    this.llIcon = llIcon;
    this.llLast = llLast;
    this.llMangaContent = llMangaContent;
    this.llMangaName = llMangaName;
    this.pbLoading = pbLoading;
    this.pvRead = pvRead;
    this.rlLastContent = rlLastContent;
    this.rlManga1 = rlManga1;
    this.rlManga2 = rlManga2;
    this.rlManga3 = rlManga3;
    this.rpbMangaProgress = rpbMangaProgress;
    this.tvCartoonName1 = tvCartoonName1;
    this.tvCartoonName2 = tvCartoonName2;
    this.tvCartoonName3 = tvCartoonName3;
    this.tvLike = tvLike;
    this.tvLoadingSection = tvLoadingSection;
    this.tvNumber = tvNumber;
    this.vLine = vLine;
    this.viewAdRecommend = viewAdRecommend;
    this.viewLoadPage = viewLoadPage;
    this.viewLoadRecommend = viewLoadRecommend;
    this.viewLoadSection = viewLoadSection;
  }

  /**
   * Returns the same RelativeLayout that bind received; after inflate, that is the freshly
   * inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes have no container
   * from which to build LayoutParams; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static ViewLeftRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true, so the parent is used
    // only to build layout parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_left_right_item, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws for a missing id, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or taken from an existing hierarchy, as long as it is
   * a RelativeLayout that contains every required id; findViewById searches the root and its
   * descendants.
   */
  @NonNull
  public static ViewLeftRightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared variable before searching, so breaking out of this
    // labeled block leaves id pointing at the first view that was not found and jumps straight to
    // the error below. Lookups run in the order written, so if both btn_again and v_line are
    // missing, only btn_again is reported.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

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
      RecycledImageView ivCartoonPic1 = rootView.findViewById(id);
      if (ivCartoonPic1 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic2;
      RecycledImageView ivCartoonPic2 = rootView.findViewById(id);
      if (ivCartoonPic2 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic3;
      RecycledImageView ivCartoonPic3 = rootView.findViewById(id);
      if (ivCartoonPic3 == null) {
        break missingId;
      }

      id = R.id.iv_interstitial;
      ImageView ivInterstitial = rootView.findViewById(id);
      if (ivInterstitial == null) {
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

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pv_read;
      PhotoDraweeView pvRead = rootView.findViewById(id);
      if (pvRead == null) {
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

      id = R.id.rpb_manga_progress;
      RoundProgressBarWidthNumber rpbMangaProgress = rootView.findViewById(id);
      if (rpbMangaProgress == null) {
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

      id = R.id.tv_loading_section;
      TextView tvLoadingSection = rootView.findViewById(id);
      if (tvLoadingSection == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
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
      // The nested binding is built as soon as its container is found and before the remaining
      // lookups, so anything it throws surfaces before view_load_page, view_load_recommend and
      // view_load_section are checked.
      ViewAdRecommendBinding binding_viewAdRecommend = ViewAdRecommendBinding.bind(viewAdRecommend);

      id = R.id.view_load_page;
      RelativeLayout viewLoadPage = rootView.findViewById(id);
      if (viewLoadPage == null) {
        break missingId;
      }

      id = R.id.view_load_recommend;
      RelativeLayout viewLoadRecommend = rootView.findViewById(id);
      if (viewLoadRecommend == null) {
        break missingId;
      }

      id = R.id.view_load_section;
      RelativeLayout viewLoadSection = rootView.findViewById(id);
      if (viewLoadSection == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout, even when all children were present.
      return new ViewLeftRightItemBinding((RelativeLayout) rootView, btnAgain, btnBackRead,
          btnCollectRead, btnCommentRead, btnShareRead, ivCartoonPic1, ivCartoonPic2, ivCartoonPic3,
          ivInterstitial, llIcon, llLast, llMangaContent, llMangaName, pbLoading, pvRead,
          rlLastContent, rlManga1, rlManga2, rlManga3, rpbMangaProgress, tvCartoonName1,
          tvCartoonName2, tvCartoonName3, tvLike, tvLoadingSection, tvNumber, vLine,
          binding_viewAdRecommend, viewLoadPage, viewLoadRecommend, viewLoadSection);
    }
    // Turns the numeric id left by the failed lookup into its full resource name; for example, a
    // missing pb_loading gives a message ending in the app package followed by :id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a resource or inflation
    // error, so handlers that catch only those other types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
