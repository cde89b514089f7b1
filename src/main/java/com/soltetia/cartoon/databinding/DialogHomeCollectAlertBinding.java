/*
 * Wraps the dialog_home_collect_alert layout, a LinearLayout holding the app's HorizontalListView,
 * an icon, a go-to-collect text and two title texts. inflate builds the tree and calls bind. bind
 * checks each view by ID in the order of the fields and keeps it in a final field. The first
 * absent ID ends the lookups with a NullPointerException that names it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalListView;

public final class DialogHomeCollectAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own HorizontalListView class, found by ID like the plain widgets.
   */
  @NonNull
  public final HorizontalListView hlvMangaArr;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGotoCollect;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private DialogHomeCollectAlertBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalListView hlvMangaArr, @NonNull ImageView ivIcon,
      @NonNull TextView tvGotoCollect, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.hlvMangaArr = hlvMangaArr;
    this.ivIcon = ivIcon;
    this.tvGotoCollect = tvGotoCollect;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeCollectAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeCollectAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only on request; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_home_collect_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeCollectAlertBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it names the missing view: if hlv_manga_arr and
    // iv_icon are found but tv_goto_collect is not, the message names tv_goto_collect.
    int id;
    missingId: {
      id = R.id.hlv_manga_arr;
      HorizontalListView hlvMangaArr = rootView.findViewById(id);
      if (hlvMangaArr == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_goto_collect;
      TextView tvGotoCollect = rootView.findViewById(id);
      if (tvGotoCollect == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new DialogHomeCollectAlertBinding((LinearLayout) rootView, hlvMangaArr, ivIcon,
          tvGotoCollect, tvTitle1, tvTitle2);
    }
    // Only reached when a lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
