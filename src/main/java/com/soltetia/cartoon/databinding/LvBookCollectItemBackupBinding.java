/*
 * Binds a LinearLayout root holding three CollectView children, looked up by the ids view_collect1
 * to view_collect3. Both inflate overloads end in bind. bind stores the three views only when each
 * one is found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CollectView;

public final class LvBookCollectItemBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields hold the CollectView widgets directly; a view with one of these ids that is
   * not a CollectView makes bind fail with ClassCastException.
   */
  @NonNull
  public final CollectView viewCollect1;

  @NonNull
  public final CollectView viewCollect2;

  @NonNull
  public final CollectView viewCollect3;

  private LvBookCollectItemBackupBinding(@NonNull LinearLayout rootView,
      @NonNull CollectView viewCollect1, @NonNull CollectView viewCollect2,
      @NonNull CollectView viewCollect3) {
    this.rootView = rootView;
    this.viewCollect1 = viewCollect1;
    this.viewCollect2 = viewCollect2;
    this.viewCollect3 = viewCollect3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookCollectItemBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookCollectItemBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; adding the row to it is done
    // separately below.
    View root = inflater.inflate(R.layout.lv_book_collect_item_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvBookCollectItemBackupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_collect1;
      CollectView viewCollect1 = rootView.findViewById(id);
      if (viewCollect1 == null) {
        break missingId;
      }

      id = R.id.view_collect2;
      CollectView viewCollect2 = rootView.findViewById(id);
      if (viewCollect2 == null) {
        break missingId;
      }

      id = R.id.view_collect3;
      CollectView viewCollect3 = rootView.findViewById(id);
      if (viewCollect3 == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, since it is cast before being stored.
      return new LvBookCollectItemBackupBinding((LinearLayout) rootView, viewCollect1, viewCollect2,
          viewCollect3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
