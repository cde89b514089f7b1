/*
 * Holds typed references to the views of the search result item layout: a cover image, a divider
 * view, a tag container and three text views, all under a RelativeLayout root. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each child by ID and
 * constructs the holder only when all six are found. Callers then read the public fields directly
 * instead of calling findViewById themselves.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ActivityTxtSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCategoryTag;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookContent;

  @NonNull
  public final TextView tvBookName;

  private ActivityTxtSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull View line,
      @NonNull LinearLayout llCategoryTag, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookContent, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.line = line;
    this.llCategoryTag = llCategoryTag;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookContent = tvBookContent;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root element's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added separately, so the returned root is the
    // inflated layout itself; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_txt_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the first
    // missing view's ID. Lookups run in this fixed order, which decides which ID is reported when
    // several views are absent.
    missingId: {
      id = R.id.iv_book_cover;
      SimpleDraweeView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_category_tag;
      LinearLayout llCategoryTag = rootView.findViewById(id);
      if (llCategoryTag == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_content;
      TextView tvBookContent = rootView.findViewById(id);
      if (tvBookContent == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityTxtSearchItemBinding((RelativeLayout) rootView, ivBookCover, line,
          llCategoryTag, tvBookAuthor, tvBookContent, tvBookName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, in the form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
