/*
 * Holds direct references to the views of the fragment_txt_home_rank_section_item_item layout. The
 * root is a ConstraintLayout. It holds a SimpleDraweeView cover image, a LinearLayout named
 * llRankListCoverRoot, and three TextViews for book author, book name and rank list number.
 * inflate produces the tree, and bind resolves the five ids in alphabetical order. The binding
 * exists only if all five are found, so the public fields are never null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class FragmentTxtHomeRankSectionItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as SimpleDraweeView, not ImageView. bind therefore throws
   * ClassCastException if the view with id iv_rank_list_cover is of an incompatible type.
   */
  @NonNull
  public final SimpleDraweeView ivRankListCover;

  @NonNull
  public final LinearLayout llRankListCoverRoot;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvRankListNumber;

  private FragmentTxtHomeRankSectionItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivRankListCover, @NonNull LinearLayout llRankListCoverRoot,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvRankListNumber) {
    this.rootView = rootView;
    this.ivRankListCover = ivRankListCover;
    this.llRankListCoverRoot = llRankListCoverRoot;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvRankListNumber = tvRankListNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_ attributes on the layout's root element are ignored; pass a parent
   * through the other overload to keep them.
   */
  @NonNull
  public static FragmentTxtHomeRankSectionItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxtHomeRankSectionItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attachment happens only in the branch below, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_txt_home_rank_section_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtHomeRankSectionItemItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // The order of checks decides the report: if both tv_book_author and tv_book_name are
      // absent, only tv_book_author appears in the exception.
      id = R.id.iv_rank_list_cover;
      SimpleDraweeView ivRankListCover = rootView.findViewById(id);
      if (ivRankListCover == null) {
        break missingId;
      }

      id = R.id.ll_rank_list_cover_root;
      LinearLayout llRankListCoverRoot = rootView.findViewById(id);
      if (llRankListCoverRoot == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_rank_list_number;
      TextView tvRankListNumber = rootView.findViewById(id);
      if (tvRankListNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentTxtHomeRankSectionItemItemBinding((ConstraintLayout) rootView,
          ivRankListCover, llRankListCoverRoot, tvBookAuthor, tvBookName, tvRankListNumber);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
