/*
 * Binds the layout R.layout.activity_download to typed fields. inflate builds the view tree, and
 * bind resolves seven child views by id before calling the private constructor: a confirm button,
 * two RelativeLayout containers, a SectionLabelView and three text views. The first view not found
 * ends the lookup with a NullPointerException carrying its resource name, so every field of a
 * returned instance is set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.SectionLabelView;

/**
 * 章节下载
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmDownload;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final SectionLabelView slvDownload;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSectionCount;

  @NonNull
  public final TextView tvSectionCountTag;

  private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmDownload, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout rlDownload, @NonNull SectionLabelView slvDownload,
      @NonNull TextView tvDownload, @NonNull TextView tvSectionCount,
      @NonNull TextView tvSectionCountTag) {
    this.rootView = rootView;
    this.btnConfirmDownload = btnConfirmDownload;
    this.llContent = llContent;
    this.rlDownload = rlDownload;
    this.slvDownload = slvDownload;
    this.tvDownload = tvDownload;
    this.tvSectionCount = tvSectionCount;
    this.tvSectionCountTag = tvSectionCountTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The checks run in order: btn_confirm_download, ll_content, rl_download, slv_download,
    // tv_download, tv_section_count, tv_section_count_tag. If rl_download is absent, id holds
    // R.id.rl_download when the block is left, and the last four are never searched.
    missingId: {
      id = R.id.btn_confirm_download;
      Button btnConfirmDownload = rootView.findViewById(id);
      if (btnConfirmDownload == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = rootView.findViewById(id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.slv_download;
      SectionLabelView slvDownload = rootView.findViewById(id);
      if (slvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_section_count;
      TextView tvSectionCount = rootView.findViewById(id);
      if (tvSectionCount == null) {
        break missingId;
      }

      id = R.id.tv_section_count_tag;
      TextView tvSectionCountTag = rootView.findViewById(id);
      if (tvSectionCountTag == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDownloadBinding((RelativeLayout) rootView, btnConfirmDownload, llContent,
          rlDownload, slvDownload, tvDownload, tvSectionCount, tvSectionCountTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the one view that stopped
    // the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
