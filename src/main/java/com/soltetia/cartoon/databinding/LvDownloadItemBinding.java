/*
 * Holds typed references to the root and ten child views of the lv_download_item layout, so
 * callers skip repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * finds each child by ID in a fixed order and builds the instance only when every one is present.
 * Otherwise it throws, naming the first ID that was absent. The root is kept private and is
 * reached through getRoot.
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

public final class LvDownloadItemBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the given view to this type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  @NonNull
  public final ImageView ivNewest;

  @NonNull
  public final ImageView ivSelectItem;

  @NonNull
  public final ImageView ivTxtTag;

  @NonNull
  public final RelativeLayout rlGoonRead;

  @NonNull
  public final TextView tvDownMangaFileSize;

  @NonNull
  public final TextView tvGoonRead;

  @NonNull
  public final TextView tvMangaName;

  private LvDownloadItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoverCorners,
      @NonNull ImageView ivIsOver, @NonNull SimpleDraweeView ivMangaCover,
      @NonNull ImageView ivNewest, @NonNull ImageView ivSelectItem, @NonNull ImageView ivTxtTag,
      @NonNull RelativeLayout rlGoonRead, @NonNull TextView tvDownMangaFileSize,
      @NonNull TextView tvGoonRead, @NonNull TextView tvMangaName) {
    this.rootView = rootView;
    this.ivCoverCorners = ivCoverCorners;
    this.ivIsOver = ivIsOver;
    this.ivMangaCover = ivMangaCover;
    this.ivNewest = ivNewest;
    this.ivSelectItem = ivSelectItem;
    this.ivTxtTag = ivTxtTag;
    this.rlGoonRead = rlGoonRead;
    this.tvDownMangaFileSize = tvDownMangaFileSize;
    this.tvGoonRead = tvGoonRead;
    this.tvMangaName = tvMangaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is the view bind needs. When parent is non-null it still supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.lv_download_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDownloadItemBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_cover_corners;
      // findViewById's result is assigned to a typed local, so a view of another type under this
      // ID fails with ClassCastException rather than taking the missing-ID path.
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = rootView.findViewById(id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.iv_manga_cover;
      SimpleDraweeView ivMangaCover = rootView.findViewById(id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_newest;
      ImageView ivNewest = rootView.findViewById(id);
      if (ivNewest == null) {
        break missingId;
      }

      id = R.id.iv_select_item;
      ImageView ivSelectItem = rootView.findViewById(id);
      if (ivSelectItem == null) {
        break missingId;
      }

      id = R.id.iv_txt_tag;
      ImageView ivTxtTag = rootView.findViewById(id);
      if (ivTxtTag == null) {
        break missingId;
      }

      id = R.id.rl_goon_read;
      RelativeLayout rlGoonRead = rootView.findViewById(id);
      if (rlGoonRead == null) {
        break missingId;
      }

      id = R.id.tv_down_manga_file_size;
      TextView tvDownMangaFileSize = rootView.findViewById(id);
      if (tvDownMangaFileSize == null) {
        break missingId;
      }

      id = R.id.tv_goon_read;
      TextView tvGoonRead = rootView.findViewById(id);
      if (tvGoonRead == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = rootView.findViewById(id);
      if (tvMangaName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new LvDownloadItemBinding((RelativeLayout) rootView, ivCoverCorners, ivIsOver,
          ivMangaCover, ivNewest, ivSelectItem, ivTxtTag, rlGoonRead, tvDownMangaFileSize,
          tvGoonRead, tvMangaName);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
