/*
 * Gives typed access to the activity_txt_all_classify_item layout: a SimpleDraweeView for a book
 * cover and three text views for the name, description and content. Each inflate call builds a
 * fresh view tree, so one binding holds exactly one copy of these views. bind checks that all four
 * are present before building the instance, and otherwise raises an error that names the first
 * missing one.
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

public final class ActivityTxtAllClassifyItemBinding implements ViewBinding {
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

  private ActivityTxtAllClassifyItemBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTxtAllClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtAllClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached to it; attaching is a separate
    // addView step that runs only on request.
    View root = inflater.inflate(R.layout.activity_txt_all_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtAllClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was missing. A
    // tree lacking tv_book_describe fails at the third lookup, and tv_book_name is never searched.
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

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityTxtAllClassifyItemBinding((RelativeLayout) rootView, ivBookCover,
          tvBookContent, tvBookDescribe, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
