/*
 * Binds a book list item layout with a cover image and three text views under a RelativeLayout
 * root. The inflate overloads create the views and delegate to bind, which finds each child by ID
 * and throws if any is absent, so a returned binding has every field non-null. The today-recommend
 * item binding resolves the same four IDs, but each class inflates its own layout resource.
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

public final class ActivityTxtSectionBookListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final TextView tvBookContent;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvBookName;

  private ActivityTxtSectionBookListItemBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTxtSectionBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root element's layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtSectionBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view manually; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_txt_section_book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtSectionBookListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, content, describe, name, and id is updated before each one.
    // For example, if tv_book_content and tv_book_name are both absent, the exception names
    // tv_book_content.
    missingId: {
      id = R.id.iv_book_cover;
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

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityTxtSectionBookListItemBinding((RelativeLayout) rootView, ivBookCover,
          tvBookContent, tvBookDescribe, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
