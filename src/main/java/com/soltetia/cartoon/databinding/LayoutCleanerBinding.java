/*
 * Wraps the cleaner layout's view tree in one object whose final fields hold its three rows, their
 * check icons and description texts, the completion image and a styled text view, so callers reach
 * them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.layout_cleaner and hand the root to bind. bind finds every required child by id and
 * either returns a filled instance or throws naming the first id it could not find. The root is a
 * ScrollView, held twice: privately for getRoot and publicly as svCleaner.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;

public final class LayoutCleanerBinding implements ViewBinding {
  /**
   * Same object as svCleaner; reached from outside only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCleanComplete;

  @NonNull
  public final ImageView ivCollectSelect;

  @NonNull
  public final ImageView ivDownloadSelect;

  @NonNull
  public final ImageView ivHistorySelect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same ScrollView that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView svCleaner;

  @NonNull
  public final SuperTextView tvCleaner;

  @NonNull
  public final TextView tvCollectDes;

  @NonNull
  public final TextView tvDownloadDes;

  @NonNull
  public final TextView tvHistoryDes;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutCleanerBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCleanComplete,
      @NonNull ImageView ivCollectSelect, @NonNull ImageView ivDownloadSelect,
      @NonNull ImageView ivHistorySelect, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llHistory,
      @NonNull ScrollView svCleaner, @NonNull SuperTextView tvCleaner,
      @NonNull TextView tvCollectDes, @NonNull TextView tvDownloadDes,
      @NonNull TextView tvHistoryDes) {
    this.rootView = rootView;
    this.ivCleanComplete = ivCleanComplete;
    this.ivCollectSelect = ivCollectSelect;
    this.ivDownloadSelect = ivDownloadSelect;
    this.ivHistorySelect = ivHistorySelect;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.llHistory = llHistory;
    this.svCleaner = svCleaner;
    this.tvCleaner = tvCleaner;
    this.tvCollectDes = tvCollectDes;
    this.tvDownloadDes = tvDownloadDes;
    this.tvHistoryDes = tvHistoryDes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding by hand lets the parent supply layout params during inflation
    // while attachment follows the flag; with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, and each null result breaks out of the
   * labelled block, so the code after the block knows which id failed. Lookups run in a fixed
   * order and stop at the first miss: if iv_clean_complete is found but iv_collect_select is not,
   * the exception names iv_collect_select and no later id is checked.
   */
  @NonNull
  public static LayoutCleanerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_clean_complete;
      ImageView ivCleanComplete = rootView.findViewById(id);
      if (ivCleanComplete == null) {
        break missingId;
      }

      id = R.id.iv_collect_select;
      ImageView ivCollectSelect = rootView.findViewById(id);
      if (ivCollectSelect == null) {
        break missingId;
      }

      id = R.id.iv_download_select;
      ImageView ivDownloadSelect = rootView.findViewById(id);
      if (ivDownloadSelect == null) {
        break missingId;
      }

      id = R.id.iv_history_select;
      ImageView ivHistorySelect = rootView.findViewById(id);
      if (ivHistorySelect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      // The root doubles as svCleaner, so no lookup happens here; a root that is not a ScrollView
      // fails with ClassCastException rather than the missing-id exception.
      ScrollView svCleaner = (ScrollView) rootView;

      id = R.id.tv_cleaner;
      SuperTextView tvCleaner = rootView.findViewById(id);
      if (tvCleaner == null) {
        break missingId;
      }

      id = R.id.tv_collect_des;
      TextView tvCollectDes = rootView.findViewById(id);
      if (tvCollectDes == null) {
        break missingId;
      }

      id = R.id.tv_download_des;
      TextView tvDownloadDes = rootView.findViewById(id);
      if (tvDownloadDes == null) {
        break missingId;
      }

      id = R.id.tv_history_des;
      TextView tvHistoryDes = rootView.findViewById(id);
      if (tvHistoryDes == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new LayoutCleanerBinding((ScrollView) rootView, ivCleanComplete, ivCollectSelect,
          ivDownloadSelect, ivHistorySelect, llCollect, llDownload, llHistory, svCleaner, tvCleaner,
          tvCollectDes, tvDownloadDes, tvHistoryDes);
    }
    // Turns the failing integer id into its resource name, so the error shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
