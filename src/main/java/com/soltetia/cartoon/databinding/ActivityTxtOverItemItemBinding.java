/*
 * Binds the activity_txt_over_item_item layout, a RelativeLayout root with a SimpleDraweeView
 * cover and three TextViews for the book's name, description and content. The inflate overloads
 * produce the view tree and call bind. bind resolves the four ids in order: cover, content,
 * description, name. It returns a binding only when all four are found; otherwise it throws a
 * NullPointerException for the first absent id, so every public field is non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ActivityTxtOverItemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A SimpleDraweeView, so callers load the cover through Fresco rather than setting a bitmap
   * directly.
   */
  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final TextView tvBookContent;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvBookName;

  private ActivityTxtOverItemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull TextView tvBookContent,
      @NonNull TextView tvBookDescribe, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookContent = tvBookContent;
    this.tvBookDescribe = tvBookDescribe;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtOverItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtOverItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching, when requested, happens exactly once through addView.
    View root = inflater.inflate(R.layout.activity_txt_over_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtOverItemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_book_cover;
      // A view with this id but not a SimpleDraweeView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      SimpleDraweeView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_content;
      TextView tvBookContent = rootView.findViewById(id);
      if (tvBookContent == null) {
        break missingId;
      }

      id = R.id.tv_book_describe;
      TextView tvBookDescribe = rootView.findViewById(id);
      if (tvBookDescribe == null) {
        break missingId;
      }

      // Last of the four lookups; e.g. with cover, content and description found but tv_book_name
      // absent, the break leaves id at R.id.tv_book_name.
      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityTxtOverItemItemBinding((RelativeLayout) rootView, ivBookCover,
          tvBookContent, tvBookDescribe, tvBookName);
    }
    // The message carries the full resource name, e.g. com.soltetia.cartoon:id/tv_book_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
