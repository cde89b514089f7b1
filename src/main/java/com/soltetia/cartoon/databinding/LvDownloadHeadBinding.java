/*
 * Exposes the views of the lv_download_head layout as typed public fields. The inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and pass the root to bind. bind
 * looks up six child views by id in order and throws a NullPointerException naming the first
 * missing id; otherwise the constructor stores the root, cast to RelativeLayout, with the found
 * views.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvDownloadHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownIcon;

  @NonNull
  public final ImageView ivDownMore;

  /**
   * A ProgressBar, unlike the other fields, so bind's assignment throws ClassCastException if the
   * view under pb_progress has a different class.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvDownMangaProgress;

  @NonNull
  public final TextView tvDownMangaVolume;

  @NonNull
  public final TextView tvDownloadSize;

  /**
   * Private, so only bind builds instances, and only after all six views are found.
   */
  private LvDownloadHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownIcon,
      @NonNull ImageView ivDownMore, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvDownMangaProgress, @NonNull TextView tvDownMangaVolume,
      @NonNull TextView tvDownloadSize) {
    this.rootView = rootView;
    this.ivDownIcon = ivDownIcon;
    this.ivDownMore = ivDownMore;
    this.pbProgress = pbProgress;
    this.tvDownMangaProgress = tvDownMangaProgress;
    this.tvDownMangaVolume = tvDownMangaVolume;
    this.tvDownloadSize = tvDownloadSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDownloadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDownloadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.lv_download_head, parent, false);
    // Passing true requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDownloadHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id first, so a break leaves id at the missing view; for example, if
    // pb_progress is absent after both image views were found, id equals R.id.pb_progress.
    missingId: {
      id = R.id.iv_down_icon;
      ImageView ivDownIcon = rootView.findViewById(id);
      if (ivDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_down_more;
      ImageView ivDownMore = rootView.findViewById(id);
      if (ivDownMore == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_down_manga_progress;
      TextView tvDownMangaProgress = rootView.findViewById(id);
      if (tvDownMangaProgress == null) {
        break missingId;
      }

      id = R.id.tv_down_manga_volume;
      TextView tvDownMangaVolume = rootView.findViewById(id);
      if (tvDownMangaVolume == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LvDownloadHeadBinding((RelativeLayout) rootView, ivDownIcon, ivDownMore,
          pbProgress, tvDownMangaProgress, tvDownMangaVolume, tvDownloadSize);
    }
    // Resolves the int id to its package:id/name resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
