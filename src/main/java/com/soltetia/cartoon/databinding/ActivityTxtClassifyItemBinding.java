/*
 * Wraps the activity_txt_classify_item layout, a RelativeLayout holding a SimpleDraweeView cover
 * image and two text views for categories and word count. inflate builds a new tree each time and
 * hands it to bind. bind checks the three children in a fixed order and throws on the first one
 * missing, so a returned binding has every field set.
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

public final class ActivityTxtClassifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final TextView tvBookCategorys;

  @NonNull
  public final TextView tvWordCount;

  private ActivityTxtClassifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull TextView tvBookCategorys,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookCategorys = tvBookCategorys;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the root is attached once at most; a
    // null parent is acceptable only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_txt_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_book_cover, tv_book_categorys, tv_word_count. If the cover
    // is missing, the break happens at once and neither text view is searched.
    missingId: {
      id = R.id.iv_book_cover;
      SimpleDraweeView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_categorys;
      TextView tvBookCategorys = rootView.findViewById(id);
      if (tvBookCategorys == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // bind requires a RelativeLayout root, so any other root type throws ClassCastException at
      // this cast.
      return new ActivityTxtClassifyItemBinding((RelativeLayout) rootView, ivBookCover,
          tvBookCategorys, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, which makes the
    // missing view identifiable from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
