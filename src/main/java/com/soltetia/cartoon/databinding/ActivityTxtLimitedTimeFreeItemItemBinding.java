/*
 * Binds the activity_txt_limited_time_free_item_item layout: a RelativeLayout root with a
 * SimpleDraweeView cover, an ImageView, and three TextViews for the book name, description and
 * content. inflate produces the view tree and hands it to bind. bind resolves the five children in
 * order: cover, collect icon, content, description, then name. The first one that is absent is
 * reported by resource name in a NullPointerException, so a returned binding always holds five
 * non-null child views.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ActivityTxtLimitedTimeFreeItemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Fresco SimpleDraweeView, so callers can set the cover through its image request
   * API rather than only as a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvBookContent;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvBookName;

  private ActivityTxtLimitedTimeFreeItemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull ImageView ivCollect,
      @NonNull TextView tvBookContent, @NonNull TextView tvBookDescribe,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivCollect = ivCollect;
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
  public static ActivityTxtLimitedTimeFreeItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps parent's layout params on the root; the
    // optional addView below is then the only attachment.
    View root = inflater.inflate(R.layout.activity_txt_limited_time_free_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtLimitedTimeFreeItemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_book_cover;
      // findViewById is generic, so the result is cast on assignment; a view with this id but of
      // another class throws ClassCastException rather than being reported as missing.
      SimpleDraweeView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_book_content;
      TextView tvBookContent = rootView.findViewById(id);
      if (tvBookContent == null) {
        break missingId;
      }

      // The order matters only for the error: with iv_collect present and both text views
      // tv_book_describe and tv_book_name missing, the exception names tv_book_describe.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityTxtLimitedTimeFreeItemItemBinding((RelativeLayout) rootView, ivBookCover,
          ivCollect, tvBookContent, tvBookDescribe, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so it names exactly one id even
    // when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
