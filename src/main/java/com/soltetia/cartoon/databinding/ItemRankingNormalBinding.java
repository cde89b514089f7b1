/*
 * Binds a ranking row: a SimpleDraweeView for the cover image, two image views and six text views
 * under a RelativeLayout root. Callers create it with inflate, which loads the layout and can
 * attach it to a parent. They can also call bind on a view that is already inflated. bind resolves
 * nine ids in declaration order. Any missing id stops construction with a NullPointerException
 * naming that id, so a partly filled binding is never returned.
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

public final class ItemRankingNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCartoonConver;

  @NonNull
  public final ImageView ivNice;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCartoonAuthor;

  @NonNull
  public final TextView tvCartoonContent;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonUpdate;

  @NonNull
  public final TextView tvNiceCount;

  @NonNull
  public final TextView tvRank;

  private ItemRankingNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonConver, @NonNull ImageView ivNice,
      @NonNull ImageView ivRank, @NonNull TextView tvCartoonAuthor,
      @NonNull TextView tvCartoonContent, @NonNull TextView tvCartoonName,
      @NonNull TextView tvCartoonUpdate, @NonNull TextView tvNiceCount, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivCartoonConver = ivCartoonConver;
    this.ivNice = ivNice;
    this.ivRank = ivRank;
    this.tvCartoonAuthor = tvCartoonAuthor;
    this.tvCartoonContent = tvCartoonContent;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonUpdate = tvCartoonUpdate;
    this.tvNiceCount = tvNiceCount;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is called separately. The returned binding therefore
    // always wraps the inflated root, not the parent that inflating with attachToRoot true would
    // return.
    View root = inflater.inflate(R.layout.item_ranking_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingNormalBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Every null lookup below breaks out of this block. It skips the constructor and reaches the
    // throw with id still set to the view that failed.
    missingId: {
      id = R.id.iv_cartoon_conver;
      // If the view with this id has another type, the cast fails with a ClassCastException. A
      // null result passes the cast and is handled by the check below.
      SimpleDraweeView ivCartoonConver = (SimpleDraweeView) rootView.findViewById(id);
      if (ivCartoonConver == null) {
        break missingId;
      }

      id = R.id.iv_nice;
      ImageView ivNice = (ImageView) rootView.findViewById(id);
      if (ivNice == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_author;
      TextView tvCartoonAuthor = (TextView) rootView.findViewById(id);
      if (tvCartoonAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_content;
      TextView tvCartoonContent = (TextView) rootView.findViewById(id);
      if (tvCartoonContent == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = (TextView) rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_update;
      TextView tvCartoonUpdate = (TextView) rootView.findViewById(id);
      if (tvCartoonUpdate == null) {
        break missingId;
      }

      id = R.id.tv_nice_count;
      TextView tvNiceCount = (TextView) rootView.findViewById(id);
      if (tvNiceCount == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null, as the @NonNull fields
      // require. The root must be a RelativeLayout or the cast throws.
      return new ItemRankingNormalBinding((RelativeLayout) rootView, ivCartoonConver, ivNice, ivRank,
          tvCartoonAuthor, tvCartoonContent, tvCartoonName, tvCartoonUpdate, tvNiceCount, tvRank);
    }
    // Example: if tv_rank alone is absent, the eight earlier lookups succeed and id still holds
    // R.id.tv_rank. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
